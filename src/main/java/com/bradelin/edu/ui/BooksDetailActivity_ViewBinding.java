/*
 * Assigns BooksDetailActivity's 28 view fields from source, casting each to the field's declared
 * type. Six of them get debouncing click listeners that all call the activity's single
 * onViewClicked with the clicked view: return, collect, share, teacher, apply and follow. Those
 * six views are also kept in private fields because unbind needs them to detach the listeners.
 * unbind nulls every field, removes the six listeners and clears target, and a second call throws
 * IllegalStateException.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigman.wmzx.customcardview.library.CardView;
import com.bradelin.edu.R;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.widget.scollorlayout.ScrollableLayout;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BooksDetailActivity_ViewBinding<T extends BooksDetailActivity> implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Each holds one clickable view found below, kept only so unbind can remove its listener.
     */
    private View view2131296973;
    private View view2131297254;
    private View view2131297286;
    private View view2131297288;
    private View view2131296395;
    private View view2131296396;

    /**
     * Must run on the main thread, as the annotation states, since it reads views and sets
     * listeners.
     */
    @UiThread
    public BooksDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // tvHomeTitle is looked up without a type, so any view at that id is accepted; every other
        // lookup here checks the class.
        target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
        View view;
        // Clickable views are fetched untyped and then cast, so one instance serves both the field
        // and the listener. The description names the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
        target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes p0, the clicked view, which is the only thing telling
                // onViewClicked which of the six sources fired.
                target.onViewClicked(p0);
            }
        });
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        // tvRightMore and llRightImage are bound for display only; no listener is attached to them
        // here.
        target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
        target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
        target.ivBgVideo = Utils.findRequiredViewAsType(source, R.id.iv_bg_video, "field 'ivBgVideo'", ImageView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
        target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        view2131297254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The head image must be the app's own CircleImageView, not a plain ImageView, or the
        // typed lookup throws.
        target.ivCourseAnchorHead = Utils.findRequiredViewAsType(source, R.id.iv_course_anchor_head, "field 'ivCourseAnchorHead'", CircleImageView.class);
        target.tvCourseAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_course_anchor_name, "field 'tvCourseAnchorName'", TextView.class);
        target.tvCourseAnchorIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_course_anchor_introduce, "field 'tvCourseAnchorIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'rlTeacher' and method 'onViewClicked'");
        target.rlTeacher = Utils.castView(view, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
        view2131297288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // CardView here is the imported third-party class, so the layout must declare that class
        // for the cast to succeed.
        target.cdHeader = Utils.findRequiredViewAsType(source, R.id.cd_header, "field 'cdHeader'", CardView.class);
        target.llTrainShow = Utils.findRequiredViewAsType(source, R.id.ll_train_show, "field 'llTrainShow'", LinearLayout.class);
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The apply view must be a Button; castView throws if the view at btn_to_apply has another
        // class.
        view = Utils.findRequiredView(source, R.id.btn_to_apply, "field 'btnToApply' and method 'onViewClicked'");
        target.btnToApply = Utils.castView(view, R.id.btn_to_apply, "field 'btnToApply'", Button.class);
        view2131296395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", RelativeLayout.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvFollows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tvFollows'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_to_follow, "field 'btnToFollow' and method 'onViewClicked'");
        // btnToFollow is cast to TextView, so any TextView subclass, Button included, satisfies
        // it.
        target.btnToFollow = Utils.castView(view, R.id.btn_to_follow, "field 'btnToFollow'", TextView.class);
        view2131296396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing id anywhere in this sequence throws at that point, leaving the fields and
        // listeners set before it in place.
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollLayout'", ScrollableLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise call methods on listener fields
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvHomeTitle = null;
        target.llReturn = null;
        target.tvMainTitle = null;
        target.tvRightMore = null;
        target.llRightImage = null;
        target.ivBgVideo = null;
        target.tvCourseTitle = null;
        target.tvDiscountPrice = null;
        target.tvViews = null;
        target.ivCollect = null;
        target.rlCollect = null;
        target.ivShare = null;
        target.rlShare = null;
        target.ivCourseAnchorHead = null;
        target.tvCourseAnchorName = null;
        target.tvCourseAnchorIntroduce = null;
        target.rlTeacher = null;
        target.cdHeader = null;
        target.llTrainShow = null;
        target.mSlidingTab = null;
        target.viewPager = null;
        target.smartRefreshLayout = null;
        target.btnToApply = null;
        target.llBuy = null;
        target.tvCollect = null;
        target.tvFollows = null;
        target.btnToFollow = null;
        target.mScrollLayout = null;


        // Each anonymous listener holds target, so leaving one attached would keep a reference to
        // the activity from that view.
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131297254.setOnClickListener(null);
        view2131297254 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        view2131297288.setOnClickListener(null);
        view2131297288 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131296396.setOnClickListener(null);
        view2131296396 = null;

        // Clearing target last makes this binding unusable, which the guard above enforces.
        this.target = null;
    }
}
