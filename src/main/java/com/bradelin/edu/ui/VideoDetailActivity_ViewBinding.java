/*
 * Binds VideoDetailActivity's layout to its view fields and routes taps on fourteen views to the
 * activity's single onViewClicked method. The constructor runs once with the inflated root as
 * source. It looks up each id, stores the typed view in the target's field and, for clickable ids,
 * also keeps the raw View privately so unbind can later detach its listener. unbind clears every
 * target field, removes each listener and then drops the target. It may therefore run only once
 * after construction; a second call throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.CustomScrollView;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;

/**
 * T lets a subclass of VideoDetailActivity reuse this binding, because every assignment only needs
 * the fields and onViewClicked that the base type declares.
 */
public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
    /**
     * Held so unbind can reach the same fields the constructor filled. It becomes null after
     * unbind, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Each of these private Views holds a view that received a click listener. mLlReturnTopView
     * and llShowTipView have no field on the target, so these references are the only way unbind
     * can reach them.
     */
    private View itemPlayNomalView;
    private View rlPriseView;
    private View rlCollectView;
    private View rlShareView;
    private View tvToBuySingleView;
    private View tvToBuyOtherView;
    private View rlTeacherJumpView;
    private View llReturnView;
    private View llShareView;
    private View tvLongHelpBuyView;
    private View tvLimitJumpView;
    private View rlLimitShowView;
    private View mLlReturnTopView;
    private View llShowTipView;

    /**
     * Must run on the main thread. Every lookup throws IllegalStateException carrying its
     * description string if the id is missing from source, so a layout without one of these ids
     * fails here instead of with a later null dereference. Fields assigned before a failing lookup
     * stay set.
     */
    @UiThread
    public VideoDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step. A view of the wrong
        // class also throws, and the message names the field.
        target.ivBgVideo = Utils.findRequiredViewAsType(source, R.id.iv_bg_video, "field 'ivBgVideo'", ImageView.class);
        View view;
        // For clickable ids the raw View is fetched once and then cast, so the same object serves
        // both the field and the listener. The description names both the field and the method so
        // that a failure points at both bindings.
        view = Utils.findRequiredView(source, R.id.item_play_nomal, "field 'itemPlayNomal' and method 'onViewClicked'");
        target.itemPlayNomal = Utils.castView(view, R.id.item_play_nomal, "field 'itemPlayNomal'", ImageView.class);
        itemPlayNomalView = view;
        // The debouncing listener passes on only the first of several rapid taps. Every listener
        // here forwards to the same onViewClicked, so the activity must tell the sources apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must declare this player view class at video_player, otherwise the cast
        // throws at bind time.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", VideoDetailsPlayerTrackView.class);
        target.rlVideoPlayTip = Utils.findRequiredViewAsType(source, R.id.rl_video_play_tip, "field 'rlVideoPlayTip'", RelativeLayout.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
        target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
        target.tvPriseNun = Utils.findRequiredViewAsType(source, R.id.tv_prise_nun, "field 'tvPriseNun'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_prise, "field 'rlPrise' and method 'onViewClicked'");
        target.rlPrise = Utils.castView(view, R.id.rl_prise, "field 'rlPrise'", RelativeLayout.class);
        rlPriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollectNun = Utils.findRequiredViewAsType(source, R.id.tv_collect_nun, "field 'tvCollectNun'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
        target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        rlCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin_top = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'lin_top'", LinearLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        // The field llBuy is bound to the id rl_bottom_show as a RelativeLayout. Renaming either
        // side means changing this line and the matching null assignment in unbind.
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.rl_bottom_show, "field 'llBuy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_to_buy_single, "field 'tvToBuySingle' and method 'onViewClicked'");
        target.tvToBuySingle = Utils.castView(view, R.id.tv_to_buy_single, "field 'tvToBuySingle'", TextView.class);
        tvToBuySingleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fetched as a plain View with no cast, so any widget type at tv_home_title is accepted.
        target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
        target.tvVideoPlayTip = Utils.findRequiredViewAsType(source, R.id.tv_video_play_tip, "field 'tvVideoPlayTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_buy_other, "field 'tvToBuyOther' and method 'onViewClicked'");
        target.tvToBuyOther = Utils.castView(view, R.id.tv_to_buy_other, "field 'tvToBuyOther'", TextView.class);
        tvToBuyOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassTag = Utils.findRequiredViewAsType(source, R.id.tv_class_tag, "field 'tvClassTag'", TextView.class);
        target.tvTotalClass = Utils.findRequiredViewAsType(source, R.id.tv_total_class, "field 'tvTotalClass'", TextView.class);
        target.ivCourseVipTastus = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_tastus, "field 'ivCourseVipTastus'", ImageView.class);
        target.holderTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'holderTabLayout'", TabLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.realTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'realTabLayout'", TabLayout.class);
        target.ivTeacherJump = Utils.findRequiredViewAsType(source, R.id.iv_teacher_jump, "field 'ivTeacherJump'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_teacher_jump, "field 'rlTeacherJump' and method 'onViewClicked'");
        target.rlTeacherJump = Utils.castView(view, R.id.rl_teacher_jump, "field 'rlTeacherJump'", RelativeLayout.class);
        rlTeacherJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
        target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        llReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_long_help_buy, "field 'tvLongHelpBuy' and method 'onViewClicked'");
        target.tvLongHelpBuy = Utils.castView(view, R.id.tv_long_help_buy, "field 'tvLongHelpBuy'", TextView.class);
        tvLongHelpBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // statusBarFix and titleBarBg are also plain Views; titleBarBg maps to the id bg.
        target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
        target.titleBarBg = Utils.findRequiredView(source, R.id.bg, "field 'titleBarBg'");
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_limit_jump, "field 'tvLimitJump' and method 'onViewClicked'");
        target.tvLimitJump = Utils.castView(view, R.id.tv_limit_jump, "field 'tvLimitJump'", TextView.class);
        tvLimitJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_limit_show, "field 'rlLimitShow' and method 'onViewClicked'");
        target.rlLimitShow = Utils.castView(view, R.id.rl_limit_show, "field 'rlLimitShow'", RelativeLayout.class);
        rlLimitShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
        // This id and ll_show_tip get only a click binding and no field, which is why their
        // descriptions mention just the method.
        view = Utils.findRequiredView(source, R.id.mLlReturnTop, "method 'onViewClicked'");
        mLlReturnTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_show_tip, "method 'onViewClicked'");
        llShowTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A subclass that overrides this must call super. Calling it a second time throws because
     * target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views. Any activity code that
        // runs after unbind sees null in these fields.
        target.ivBgVideo = null;
        target.itemPlayNomal = null;
        target.mVideoPlayer = null;
        target.rlVideoPlayTip = null;
        target.tvCourseTitle = null;
        target.tvDiscountPrice = null;
        target.tvViews = null;
        target.ivPrise = null;
        target.tvPriseNun = null;
        target.rlPrise = null;
        target.ivCollect = null;
        target.tvCollectNun = null;
        target.rlCollect = null;
        target.lin_top = null;
        target.ivShare = null;
        target.rlShare = null;
        target.scrollView = null;
        target.llBuy = null;
        target.tvToBuySingle = null;
        target.tvHomeTitle = null;
        target.tvVideoPlayTip = null;
        target.tvToBuyOther = null;
        target.tvClassTag = null;
        target.tvTotalClass = null;
        target.ivCourseVipTastus = null;
        target.holderTabLayout = null;
        target.container = null;
        target.realTabLayout = null;
        target.ivTeacherJump = null;
        target.rlTeacherJump = null;
        target.llReturn = null;
        target.llShare = null;
        target.tvLongHelpBuy = null;
        target.statusBarFix = null;
        target.titleBarBg = null;
        target.tvMainTitle = null;
        target.tvLimitJump = null;
        target.rlLimitShow = null;
        target.mRecycler = null;
        target.mEmptyLl = null;

        // Each anonymous listener captures target, so clearing it breaks the link from the view
        // back to the activity. No null checks are needed because the constructor either set all
        // fourteen references or threw.
        itemPlayNomalView.setOnClickListener(null);
        itemPlayNomalView = null;
        rlPriseView.setOnClickListener(null);
        rlPriseView = null;
        rlCollectView.setOnClickListener(null);
        rlCollectView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        tvToBuySingleView.setOnClickListener(null);
        tvToBuySingleView = null;
        tvToBuyOtherView.setOnClickListener(null);
        tvToBuyOtherView = null;
        rlTeacherJumpView.setOnClickListener(null);
        rlTeacherJumpView = null;
        llReturnView.setOnClickListener(null);
        llReturnView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        tvLongHelpBuyView.setOnClickListener(null);
        tvLongHelpBuyView = null;
        tvLimitJumpView.setOnClickListener(null);
        tvLimitJumpView = null;
        rlLimitShowView.setOnClickListener(null);
        rlLimitShowView = null;
        mLlReturnTopView.setOnClickListener(null);
        mLlReturnTopView = null;
        llShowTipView.setOnClickListener(null);
        llShowTipView = null;

        // Cleared last so that a repeat call hits the guard above.
        this.target = null;
    }
}
