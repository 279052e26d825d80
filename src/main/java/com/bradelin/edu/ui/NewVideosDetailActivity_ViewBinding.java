/*
 * Finds the video detail activity's views inside a source view and assigns each to its field on
 * the target, covering player, counters, tabs, buy buttons and title bar. Fourteen clickable views
 * get a debouncing listener that forwards the click to the target's single onViewClicked method.
 * Each of those views is also kept in a private field of this binding. unbind later uses those
 * fields to detach the listeners after it has nulled the target's fields. The constructor must
 * complete before the activity uses its fields, and unbind may be called only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.player.lib.view.VideoDetailsPlayerTrackView;

public class NewVideosDetailActivity_ViewBinding<T extends NewVideosDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, which uses that null to reject a
   * second call.
   */
  protected T target;

  /**
   * Each of these fourteen fields holds one clickable view found in the constructor, matching the
   * fourteen setOnClickListener calls there. unbind uses them to remove the listeners.
   */
  private View view2131624645;

  private View view2131625315;

  private View view2131625317;

  private View view2131625369;

  private View view2131625370;

  private View view2131625366;

  private View view2131625363;

  /**
   * Holds the same view instance that is assigned to target.llReturn, which unbind nulls before it
   * reaches this field.
   */
  private View view2131624049;

  private View view2131624574;

  private View view2131624369;

  private View view2131625380;

  private View view2131625375;

  /**
   * This field and the next hold views that no target field receives, so they are the only
   * references unbind has for detaching those two listeners.
   */
  private View view2131624696;

  private View view2131625376;

  @UiThread
  public NewVideosDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // class. A layout change that drops or retypes any of these ids therefore fails at binding
    // time.
    target.ivBgVideo = Utils.findRequiredViewAsType(source, R.id.iv_bg_video, "field 'ivBgVideo'", ImageView.class);
    // Fetched once as a plain View so the same instance is both cast into itemPlayNomal and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.item_play_nomal, "field 'itemPlayNomal' and method 'onViewClicked'");
    target.itemPlayNomal = Utils.castView(view, R.id.item_play_nomal, "field 'itemPlayNomal'", ImageView.class);
    view2131624645 = view;
    // The anonymous listener captures target and holds it until unbind clears the listener.
    // Debouncing ignores further clicks until its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast is checked against VideoDetailsPlayerTrackView, so the layout must declare exactly
    // that view class, or a subclass of it, under video_player.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", VideoDetailsPlayerTrackView.class);
    target.rlVideoPlayTip = Utils.findRequiredViewAsType(source, R.id.rl_video_play_tip, "field 'rlVideoPlayTip'", RelativeLayout.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
    target.tvPriseNun = Utils.findRequiredViewAsType(source, R.id.tv_prise_nun, "field 'tvPriseNun'", TextView.class);
    // Every clickable view follows the same four steps: fetch it, cast it into the field, remember
    // it here, and attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_prise, "field 'rlPrise' and method 'onViewClicked'");
    target.rlPrise = Utils.castView(view, R.id.rl_prise, "field 'rlPrise'", RelativeLayout.class);
    view2131625315 = view;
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
    view2131625317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated by the activity get a field but no listener and no
    // stored copy.
    target.lin_top = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'lin_top'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    view2131625369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    // llBuy is filled from the rl_bottom_show id and typed RelativeLayout, so the activity's field
    // must accept a RelativeLayout.
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.rl_bottom_show, "field 'llBuy'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The two buy buttons and the help-buy view all route to onViewClicked. The target
    // distinguishes them only by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_to_buy_single, "field 'tvToBuySingle' and method 'onViewClicked'");
    target.tvToBuySingle = Utils.castView(view, R.id.tv_to_buy_single, "field 'tvToBuySingle'", TextView.class);
    view2131625370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHomeTitle, statusBarFix and titleBarBg are bound as plain View with no type check.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    target.tvVideoPlayTip = Utils.findRequiredViewAsType(source, R.id.tv_video_play_tip, "field 'tvVideoPlayTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy_other, "field 'tvToBuyOther' and method 'onViewClicked'");
    target.tvToBuyOther = Utils.castView(view, R.id.tv_to_buy_other, "field 'tvToBuyOther'", TextView.class);
    view2131625366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassTag = Utils.findRequiredViewAsType(source, R.id.tv_class_tag, "field 'tvClassTag'", TextView.class);
    target.tvTotalClass = Utils.findRequiredViewAsType(source, R.id.tv_total_class, "field 'tvTotalClass'", TextView.class);
    target.ivCourseVipTastus = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_tastus, "field 'ivCourseVipTastus'", ImageView.class);
    // Two separate TabLayouts are bound, one from tablayout_holder and one from tablayout_real.
    // Both must exist in the layout.
    target.holderTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'holderTabLayout'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.realTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'realTabLayout'", TabLayout.class);
    target.ivTeacherJump = Utils.findRequiredViewAsType(source, R.id.iv_teacher_jump, "field 'ivTeacherJump'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher_jump, "field 'rlTeacherJump' and method 'onViewClicked'");
    target.rlTeacherJump = Utils.castView(view, R.id.rl_teacher_jump, "field 'rlTeacherJump'", RelativeLayout.class);
    view2131625363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return row works as it does on the teacher screen: its click also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131624049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131624574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_help_buy, "field 'tvLongHelpBuy' and method 'onViewClicked'");
    target.tvLongHelpBuy = Utils.castView(view, R.id.tv_long_help_buy, "field 'tvLongHelpBuy'", TextView.class);
    view2131624369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    // titleBarBg comes from the id bg, not from an id that matches its field name.
    target.titleBarBg = Utils.findRequiredView(source, R.id.bg, "field 'titleBarBg'");
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_limit_jump, "field 'tvLimitJump' and method 'onViewClicked'");
    target.tvLimitJump = Utils.castView(view, R.id.tv_limit_jump, "field 'tvLimitJump'", TextView.class);
    view2131625380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlLimitShow and tvLimitJump each get their own listener, so a tap on either calls
    // onViewClicked with that view.
    view = Utils.findRequiredView(source, R.id.rl_limit_show, "field 'rlLimitShow' and method 'onViewClicked'");
    target.rlLimitShow = Utils.castView(view, R.id.rl_limit_show, "field 'rlLimitShow'", RelativeLayout.class);
    view2131625375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    // mLlReturnTop and ll_show_tip are bound only for their click. The description string names no
    // field, and only this binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.mLlReturnTop, "method 'onViewClicked'");
    view2131624696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. If any earlier lookup threw, this point is never reached and no listener is
    // attached to the remaining views.
    view = Utils.findRequiredView(source, R.id.ll_show_tip, "method 'onViewClicked'");
    view2131625376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call throws instead of dereferencing the already-nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every one of the forty-one fields assigned in the constructor is nulled here. A new binding
    // needs a matching line in both places.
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
    target.smartRefreshLayout = null;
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

    // Each listener is removed before its field is nulled. Removing it drops the captured target
    // reference, and reversing the two lines would call setOnClickListener on null.
    view2131624645.setOnClickListener(null);
    view2131624645 = null;
    view2131625315.setOnClickListener(null);
    view2131625315 = null;
    view2131625317.setOnClickListener(null);
    view2131625317 = null;
    view2131625369.setOnClickListener(null);
    view2131625369 = null;
    view2131625370.setOnClickListener(null);
    view2131625370 = null;
    view2131625366.setOnClickListener(null);
    view2131625366 = null;
    view2131625363.setOnClickListener(null);
    view2131625363 = null;
    // The return view is reached here through this field, because target.llReturn was already
    // nulled above.
    view2131624049.setOnClickListener(null);
    view2131624049 = null;
    view2131624574.setOnClickListener(null);
    view2131624574 = null;
    view2131624369.setOnClickListener(null);
    view2131624369 = null;
    view2131625380.setOnClickListener(null);
    view2131625380 = null;
    view2131625375.setOnClickListener(null);
    view2131625375 = null;
    // The two click-only views can be reached only through these fields. Skipping them would leave
    // listeners that still hold target.
    view2131624696.setOnClickListener(null);
    view2131624696 = null;
    view2131625376.setOnClickListener(null);
    view2131625376 = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
