/*
 * Connects a LivesDetailActivity instance to its inflated layout. The constructor looks up each
 * view by resource id and stores it in the activity's matching field. For nine clickable views it
 * also installs a listener that forwards clicks to the activity's onViewClicked, and keeps those
 * views in this object's own fields. unbind reverses all of this: it nulls the activity fields,
 * removes the listeners and drops the target, and it can succeed only once per binding.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.bradelin.edu.widget.richtext.XRichText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivesDetailActivity_ViewBinding<T extends LivesDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It also serves as the bound/unbound flag, since unbind
   * treats null as already cleared.
   */
  protected T target;

  /**
   * Each of these nine View fields holds a clickable view as found, before any cast. This lets
   * unbind clear its listener even after the activity's own field has been nulled.
   */
  private View llReturnView;

  private View ivBgVideoView;

  private View itemPlayNomalView;

  private View btnStartTimeView;

  private View btnToApplyView;

  private View rlCollectView;

  private View rlShareView;

  private View rlTeacherView;

  private View btnToFollowView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type stops binding with an
   * exception that names the field. The layout must therefore contain all of these ids with
   * compatible view classes.
   */
  @UiThread
  public LivesDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // tvHomeTitle is stored as a plain View, so no type check is made for it.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    // Clickable views take two steps. First comes an untyped lookup whose description names both
    // the field and onViewClicked, then a cast to the field's type, so any error message
    // identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    // Kept untyped for unbind, which clears listeners through these fields rather than through the
    // activity.
    llReturnView = view;
    // DebouncingOnClickListener lets only the first click of a rapid burst reach doClick. Every
    // clickable view here routes to the same onViewClicked, which must tell them apart by the
    // passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bg_video, "field 'ivBgVideo' and method 'onViewClicked'");
    target.ivBgVideo = Utils.castView(view, R.id.iv_bg_video, "field 'ivBgVideo'", ImageView.class);
    ivBgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_play_nomal, "field 'itemPlayNomal' and method 'onViewClicked'");
    target.itemPlayNomal = Utils.castView(view, R.id.item_play_nomal, "field 'itemPlayNomal'", ImageView.class);
    itemPlayNomalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onViewClicked'");
    target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", Button.class);
    btnStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlVideo is only stored; it gets no listener, unlike the play and start-time views bound just
    // above.
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_apply, "field 'btnToApply' and method 'onViewClicked'");
    target.btnToApply = Utils.castView(view, R.id.btn_to_apply, "field 'btnToApply'", Button.class);
    btnToApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", RelativeLayout.class);
    target.llTrainShow = Utils.findRequiredViewAsType(source, R.id.ll_train_show, "field 'llTrainShow'", LinearLayout.class);
    target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The cast target is the imported library CardView class, so the layout element under
    // cd_header must be that class or a subclass for castView to succeed.
    target.cdHeader = Utils.findRequiredViewAsType(source, R.id.cd_header, "field 'cdHeader'", CardView.class);
    target.ivCourseAnchorHead = Utils.findRequiredViewAsType(source, R.id.iv_course_anchor_head, "field 'ivCourseAnchorHead'", CircleImageView.class);
    target.tvCourseAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_course_anchor_name, "field 'tvCourseAnchorName'", TextView.class);
    target.tvCourseAnchorIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_course_anchor_introduce, "field 'tvCourseAnchorIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'rlTeacher' and method 'onViewClicked'");
    target.rlTeacher = Utils.castView(view, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    rlTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_course_title_2, "field 'tvCourseTitle2'", TextView.class);
    // tvVideoIntroduce is typed XRichText rather than TextView, so the element under this id must
    // be that rich text view.
    target.tvVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_video_introduce, "field 'tvVideoIntroduce'", XRichText.class);
    target.ivCoursePicture = Utils.findRequiredViewAsType(source, R.id.iv_course_picture, "field 'ivCoursePicture'", ImageView.class);
    target.tvBuyTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip_title, "field 'tvBuyTipTitle'", TextView.class);
    target.tvBuyTipContent = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip_content, "field 'tvBuyTipContent'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tvFollows'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_follow, "field 'btnToFollow' and method 'onViewClicked'");
    // btnToFollow is cast to TextView rather than Button, so the layout may use any TextView
    // subclass for it.
    target.btnToFollow = Utils.castView(view, R.id.btn_to_follow, "field 'btnToFollow'", TextView.class);
    btnToFollowView = view;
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
    // A second call fails fast here instead of reaching the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field the constructor set releases the activity's references to the views.
    // Using any of them after this point gives a NullPointerException.
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.ivBgVideo = null;
    target.itemPlayNomal = null;
    target.btnStartTime = null;
    target.rlVideo = null;
    target.btnToApply = null;
    target.llBuy = null;
    target.llTrainShow = null;
    target.llRightImage = null;
    target.tvCourseTitle = null;
    target.tvDiscountPrice = null;
    target.tvViews = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.ivShare = null;
    target.rlShare = null;
    target.cdHeader = null;
    target.ivCourseAnchorHead = null;
    target.tvCourseAnchorName = null;
    target.tvCourseAnchorIntroduce = null;
    target.rlTeacher = null;
    target.tvCourseTitle2 = null;
    target.tvVideoIntroduce = null;
    target.ivCoursePicture = null;
    target.tvBuyTipTitle = null;
    target.tvBuyTipContent = null;
    target.smartRefreshLayout = null;
    target.tvFollows = null;
    target.btnToFollow = null;

    // Listeners are removed through the saved views because each anonymous listener captures
    // target. Without this, a view outliving the activity would keep it reachable.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    ivBgVideoView.setOnClickListener(null);
    ivBgVideoView = null;
    itemPlayNomalView.setOnClickListener(null);
    itemPlayNomalView = null;
    btnStartTimeView.setOnClickListener(null);
    btnStartTimeView = null;
    btnToApplyView.setOnClickListener(null);
    btnToApplyView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
    btnToFollowView.setOnClickListener(null);
    btnToFollowView = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
