/*
 * Connects a FullScreenPlayActivity to its inflated layout. The constructor finds each required
 * child of the source view, type-checks or casts it and stores it in a field of the target. It
 * gives thirteen views a debounced click listener, and every one of them calls
 * target.onViewClicked, so that method must branch on the clicked view. Those thirteen views are
 * also kept in private fields so that unbind can remove their listeners. unbind clears all 38
 * target fields in the order they were set, then the listeners, then the target, and it throws if
 * called a second time.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class FullScreenPlayActivity_ViewBinding<T extends FullScreenPlayActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is what makes a second
   * unbind throw.
   */
  protected T target;

  /**
   * Each of the thirteen View fields that follow holds one click-bound view, kept only so unbind
   * can detach its listener and drop the reference.
   */
  private View view2131296669;

  private View view2131297281;

  private View view2131297254;

  private View view2131297286;

  private View view2131297761;

  private View view2131297760;

  private View view2131297290;

  private View view2131296973;

  private View view2131296980;

  private View view2131297611;

  private View view2131297591;

  private View view2131297044;

  private View view2131296986;

  @UiThread
  public FullScreenPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBgVideo = Utils.findRequiredViewAsType(source, R.id.iv_bg_video, "field 'ivBgVideo'", ImageView.class);
    // Found once as a plain View, then cast to ImageView for the field, so the field and the
    // listener refer to the same view; the same pattern repeats for every click target that also
    // has a field.
    view = Utils.findRequiredView(source, R.id.item_play_nomal, "field 'itemPlayNomal' and method 'onViewClicked'");
    target.itemPlayNomal = Utils.castView(view, R.id.item_play_nomal, "field 'itemPlayNomal'", ImageView.class);
    view2131296669 = view;
    // The debounced listener filters rapid repeated taps; doClick passes the tapped view on so the
    // shared onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideoPlayTip = Utils.findRequiredViewAsType(source, R.id.rl_video_play_tip, "field 'rlVideoPlayTip'", RelativeLayout.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
    target.tvPriseNun = Utils.findRequiredViewAsType(source, R.id.tv_prise_nun, "field 'tvPriseNun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_prise, "field 'rlPrise' and method 'onViewClicked'");
    target.rlPrise = Utils.castView(view, R.id.rl_prise, "field 'rlPrise'", RelativeLayout.class);
    view2131297281 = view;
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
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_top = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'lin_top'", RelativeLayout.class);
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
    // The layout must hold a CustomScrollView at this id, or findRequiredViewAsType throws with
    // the quoted field name in its message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    // The field llBuy is bound to the id rl_bottom_show and typed as RelativeLayout, so the layout
    // element there has to be a RelativeLayout.
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.rl_bottom_show, "field 'llBuy'", RelativeLayout.class);
    // The type check also applies to library widgets: the view at this id must be a
    // SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy_single, "field 'tvToBuySingle' and method 'onViewClicked'");
    target.tvToBuySingle = Utils.castView(view, R.id.tv_to_buy_single, "field 'tvToBuySingle'", TextView.class);
    view2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a type, so tvHomeTitle stays a plain View whatever widget the layout uses
    // at tv_home_title.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    target.tvVideoPlayTip = Utils.findRequiredViewAsType(source, R.id.tv_video_play_tip, "field 'tvVideoPlayTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy_other, "field 'tvToBuyOther' and method 'onViewClicked'");
    target.tvToBuyOther = Utils.castView(view, R.id.tv_to_buy_other, "field 'tvToBuyOther'", TextView.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassTag = Utils.findRequiredViewAsType(source, R.id.tv_class_tag, "field 'tvClassTag'", TextView.class);
    target.tvTotalClass = Utils.findRequiredViewAsType(source, R.id.tv_total_class, "field 'tvTotalClass'", TextView.class);
    target.ivCourseVipTastus = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_tastus, "field 'ivCourseVipTastus'", ImageView.class);
    // Two separate TabLayout fields are bound: holderTabLayout from tablayout_holder here, and
    // realTabLayout from tablayout_real below.
    target.holderTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'holderTabLayout'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.realTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'realTabLayout'", TabLayout.class);
    target.ivTeacherJump = Utils.findRequiredViewAsType(source, R.id.iv_teacher_jump, "field 'ivTeacherJump'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher_jump, "field 'rlTeacherJump' and method 'onViewClicked'");
    target.rlTeacherJump = Utils.castView(view, R.id.rl_teacher_jump, "field 'rlTeacherJump'", RelativeLayout.class);
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_help_buy, "field 'tvLongHelpBuy' and method 'onViewClicked'");
    target.tvLongHelpBuy = Utils.castView(view, R.id.tv_long_help_buy, "field 'tvLongHelpBuy'", TextView.class);
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // statusBarFix and titleBarBg are untyped View lookups as well, and titleBarBg comes from the
    // id bg rather than an id matching its name.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.titleBarBg = Utils.findRequiredView(source, R.id.bg, "field 'titleBarBg'");
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_limit_jump, "field 'tvLimitJump' and method 'onViewClicked'");
    target.tvLimitJump = Utils.castView(view, R.id.tv_limit_jump, "field 'tvLimitJump'", TextView.class);
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLimitShow = Utils.findRequiredViewAsType(source, R.id.rl_limit_show, "field 'rlLimitShow'", RelativeLayout.class);
    // mLlReturnTop and ll_show_tip get only a click listener and no target field, so their lookup
    // text names only the method.
    view = Utils.findRequiredView(source, R.id.mLlReturnTop, "method 'onViewClicked'");
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_tip, "method 'onViewClicked'");
    view2131296986 = view;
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
    // Stops a repeated unbind before it would call setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here in the same order, so adding a
    // binding above needs a matching line in this list.
    target.ivBgVideo = null;
    target.itemPlayNomal = null;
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

    // Each click-bound view has its listener removed before its holder field is nulled; reversing
    // the two steps would throw a NullPointerException.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;

    // Cleared last, so the guard above rejects any further unbind.
    this.target = null;
  }
}
