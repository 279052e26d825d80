/*
 * Looks up the views of an AudioDetailActivity layout from a root view, stores them in the
 * activity's fields, and attaches click listeners that all forward to the activity's
 * onViewClicked. The constructor does the whole binding in one pass. unbind later undoes it: it
 * nulls every field it set, detaches each listener it attached, and then clears target. The nine
 * private View fields exist only so unbind can reach the clickable views again. The order is
 * fixed: construct once, unbind at most once.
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
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.widget.scollorlayout.ScrollableLayout;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded by AudioDetailActivity, so any subclass of that activity can be bound with the same
 * field and method names.
 */
public class AudioDetailActivity_ViewBinding<T extends AudioDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats null as "already unbound".
   */
  protected T target;

  /**
   * Each private View field holds one view that got a click listener, and is used only by unbind
   * to detach it. Views bound without a listener are not kept here.
   */
  private View view2131296571;

  private View view2131296898;

  private View view2131296425;

  private View view2131296615;

  private View view2131296563;

  private View view2131296694;

  private View view2131296906;

  private View view2131296364;

  private View view2131296663;

  /**
   * Must run on the UI thread. Every lookup is "required", so if source lacks any of the ids, or a
   * view has the wrong class, Butter Knife throws IllegalStateException using the quoted field
   * description. In that case the fields bound before the failure stay set.
   */
  @UiThread
  public AudioDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Unlike the other fields, this one is assigned the plain View with no castView or type check,
    // so the field must accept a View.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    // Clickable views follow one pattern: find the view once, cast it for the field, keep it for
    // unbind, then attach the listener to that same instance.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296571 = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // rapid double taps reach onViewClicked once. The anonymous class captures target, so the view
    // holds the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onViewClicked with the clicked view, so the activity
        // must tell the sources apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bg_video, "field 'ivBgVideo' and method 'onViewClicked'");
    target.ivBgVideo = Utils.castView(view, R.id.iv_bg_video, "field 'ivBgVideo'", ImageView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_anchor_name, "field 'tvCourseAnchorName' and method 'onViewClicked'");
    target.tvCourseAnchorName = Utils.castView(view, R.id.tv_course_anchor_name, "field 'tvCourseAnchorName'", TextView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only for the field. A missing or wrongly typed view fails here just like a
    // clickable one.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Only the view is fetched here; the playback state it controls belongs to the activity's
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_audio_play_nomal, "field 'itemAudioPlayNomal' and method 'onViewClicked'");
    target.itemAudioPlayNomal = Utils.castView(view, R.id.item_audio_play_nomal, "field 'itemAudioPlayNomal'", ImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seek bar is bound without a click listener. Any change listener is the activity's
    // concern.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tvFollows'", TextView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollLayout'", ScrollableLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_apply, "field 'btnToApply' and method 'onViewClicked'");
    target.btnToApply = Utils.castView(view, R.id.btn_to_apply, "field 'btnToApply'", Button.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", RelativeLayout.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_follow, "field 'btnToFollow' and method 'onViewClicked'");
    // The field is typed TextView even though the field name suggests a button, so code in the
    // activity can only use it through the TextView API.
    target.btnToFollow = Utils.castView(view, R.id.btn_to_follow, "field 'btnToFollow'", TextView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCourseAnchorHead = Utils.findRequiredViewAsType(source, R.id.iv_course_anchor_head, "field 'ivCourseAnchorHead'", CircleImageView.class);
    target.tvCourseAnchorIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_course_anchor_introduce, "field 'tvCourseAnchorIntroduce'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.llTrainShow = Utils.findRequiredViewAsType(source, R.id.ll_train_show, "field 'llTrainShow'", LinearLayout.class);
    // rl_teacher only gets a listener and has no field on the activity. view2131296663 is
    // therefore the only reference kept, and the only way unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onViewClicked'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls each of the 28 fields the constructor set, so the activity stops referencing its views
    // after teardown.
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.ivBgVideo = null;
    target.rlShare = null;
    target.tvCourseAnchorName = null;
    target.mSlidingTab = null;
    target.viewPager = null;
    target.itemAudioPlayNomal = null;
    target.mSeekBar = null;
    target.tvFollows = null;
    target.mScrollLayout = null;
    target.tvCollect = null;
    target.btnToApply = null;
    target.llBuy = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.btnToFollow = null;
    target.tvDiscountPrice = null;
    target.smartRefreshLayout = null;
    target.tvCourseTitle = null;
    target.ivCollect = null;
    target.rlCollect = null;
    target.ivCourseAnchorHead = null;
    target.tvCourseAnchorIntroduce = null;
    target.tvViews = null;
    target.llTrainShow = null;

    // Removing each listener releases the anonymous objects that capture target. Nulling the
    // stored view afterwards drops this binder's own reference to it.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;

    // Cleared last, so the null check at the top of unbind only trips once every earlier step has
    // run.
    this.target = null;
  }
}
