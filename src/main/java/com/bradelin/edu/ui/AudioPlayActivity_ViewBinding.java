/*
 * Binds the views of an AudioPlayActivity layout into the activity's fields and routes clicks on
 * fourteen of those views to its single onViewClicked method. The constructor finds each required
 * view in source, casts it to the field's declared type, and keeps every clickable view in a
 * private field. unbind reverses all of this: it nulls the activity's 35 view fields, removes the
 * fourteen listeners, and clears target. After that, a second unbind throws. The binding and the
 * unbinding have to happen on the same instance, in that order.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.bradelin.edu.widget.MusicSpectrumBar;
import com.bradelin.edu.widget.richtext.XRichText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded by AudioPlayActivity, so the binder also accepts subclasses that inherit the same
 * fields and onViewClicked.
 */
public class AudioPlayActivity_ViewBinding<T extends AudioPlayActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. Null here is the marker that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Fourteen private View fields, one per view with a click listener. They are read only by
   * unbind, which has no other way back to listener-only views such as lin_introduction.
   */
  private View view2131296898;

  private View view2131296563;

  private View view2131296564;

  private View view2131296565;

  private View view2131296611;

  private View view2131296616;

  private View view2131296911;

  private View view2131296763;

  private View view2131296694;

  private View view2131296363;

  private View view2131296755;

  private View view2131296916;

  private View view2131296931;

  private View view2131296936;

  /**
   * UI-thread only. Each Utils lookup is required, so a layout missing any listed id, or a view of
   * another class, makes construction throw IllegalStateException with the quoted field text.
   * Fields assigned before that point stay set.
   */
  @UiThread
  public AudioPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Assigned straight from findRequiredView with no castView, so no type check is made and the
    // field must accept a plain View.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // ll_return gets a field but no listener in this binder, so taps on it do not reach
    // onViewClicked from here.
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    View view;
    // The recurring sequence for clickable views is to find once, cast for the field, store the
    // same instance for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_bg_video, "field 'ivBgVideo' and method 'onViewClicked'");
    target.ivBgVideo = Utils.castView(view, R.id.iv_bg_video, "field 'ivBgVideo'", ImageView.class);
    view2131296898 = view;
    // DebouncingOnClickListener suppresses a further click until it re-enables itself. This keeps
    // double taps from calling onViewClicked twice, for example on the send or apply buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binder forwards to the same onViewClicked, so the activity has to
        // dispatch on the clicked view, for example by its id.
        target.onViewClicked(v);
      }
    });
    // fall_back, play_nomal and go_fast are three separate clickable ImageViews. Each has its own
    // listener and its own stored view, but all three reach the same handler.
    view = Utils.findRequiredView(source, R.id.item_audio_fall_back, "field 'itemAudioFallBack' and method 'onViewClicked'");
    target.itemAudioFallBack = Utils.castView(view, R.id.item_audio_fall_back, "field 'itemAudioFallBack'", ImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_audio_play_nomal, "field 'itemAudioPlayNomal' and method 'onViewClicked'");
    target.itemAudioPlayNomal = Utils.castView(view, R.id.item_audio_play_nomal, "field 'itemAudioPlayNomal'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_audio_go_fast, "field 'itemAudioGoFast' and method 'onViewClicked'");
    target.itemAudioGoFast = Utils.castView(view, R.id.item_audio_go_fast, "field 'itemAudioGoFast'", ImageView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The spectrum bar is bound as a field only. Its updates are driven elsewhere by the activity,
    // not by a listener here.
    target.msbAudio = Utils.findRequiredViewAsType(source, R.id.msb_audio, "field 'msbAudio'", MusicSpectrumBar.class);
    // The field is typed CircleImageView, so the view with this id must be that class or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_course_anchor_head, "field 'ivCourseAnchorHead' and method 'onViewClicked'");
    target.ivCourseAnchorHead = Utils.castView(view, R.id.iv_course_anchor_head, "field 'ivCourseAnchorHead'", CircleImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_anchor_name, "field 'tvCourseAnchorName' and method 'onViewClicked'");
    target.tvCourseAnchorName = Utils.castView(view, R.id.tv_course_anchor_name, "field 'tvCourseAnchorName'", TextView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTeacherFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_teacher_follow_number, "field 'tvTeacherFollowNumber'", TextView.class);
    // Bound as a Button and made clickable. A layout change to another view class would fail the
    // cast at construction time.
    view = Utils.findRequiredView(source, R.id.tbn_follow_teacher, "field 'tbnFollowTeacher' and method 'onViewClicked'");
    target.tbnFollowTeacher = Utils.castView(view, R.id.tbn_follow_teacher, "field 'tbnFollowTeacher'", Button.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAnchorName = Utils.findRequiredViewAsType(source, R.id.ll_anchor_name, "field 'llAnchorName'", RelativeLayout.class);
    // etPri is bound as a TextView, which accepts an EditText subclass, but only the TextView API
    // is visible through the field.
    target.etPri = Utils.findRequiredViewAsType(source, R.id.et_pri, "field 'etPri'", TextView.class);
    // privateChatSend is clickable and sends through onViewClicked. The debounce above keeps a
    // quick double tap from reaching it twice.
    view = Utils.findRequiredView(source, R.id.private_chat_send, "field 'privateChatSend' and method 'onViewClicked'");
    target.privateChatSend = Utils.castView(view, R.id.private_chat_send, "field 'privateChatSend'", Button.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound without a listener here, so checked-state changes are not forwarded by
    // this binder.
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llColoect = Utils.findRequiredViewAsType(source, R.id.ll_coloect, "field 'llColoect'", LinearLayout.class);
    target.tvStudyPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_study_people_num, "field 'tvStudyPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_apply, "field 'btnToApply' and method 'onViewClicked'");
    target.btnToApply = Utils.castView(view, R.id.btn_to_apply, "field 'btnToApply'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", RelativeLayout.class);
    // Two pairs of time TextViews are bound: music_current_time/music_total_time and
    // tv_current_time/tv_total_time. They are separate fields, so the activity must update
    // whichever pair is on screen.
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.music_current_time, "field 'mCurrentTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.music_total_time, "field 'mTotalTime'", TextView.class);
    target.musicSeekTime = Utils.findRequiredViewAsType(source, R.id.music_seek_time, "field 'musicSeekTime'", LinearLayout.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // XRichText is a custom view class. If the layout uses a different class for this id, the cast
    // fails during binding.
    target.tv_video_introduce = Utils.findRequiredViewAsType(source, R.id.tv_video_introduce, "field 'tv_video_introduce'", XRichText.class);
    target.lin_similarCourses = Utils.findRequiredViewAsType(source, R.id.lin_similarCourses, "field 'lin_similarCourses'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // The last three ids get listeners only, with no field on the activity. The stored views below
    // are their sole references for unbind.
    view = Utils.findRequiredView(source, R.id.lin_introduction, "method 'onViewClicked'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tableContents, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "method 'onViewClicked'");
    view2131296936 = view;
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
    // Guards against a second call: target is null only after a completed unbind, and in that case
    // this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears all 35 fields assigned in the constructor, including the one bound without a type
    // check, so the activity keeps no view references after teardown.
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.ivBgVideo = null;
    target.itemAudioFallBack = null;
    target.itemAudioPlayNomal = null;
    target.itemAudioGoFast = null;
    target.msbAudio = null;
    target.ivCourseAnchorHead = null;
    target.tvCourseAnchorName = null;
    target.tvTeacherFollowNumber = null;
    target.tbnFollowTeacher = null;
    target.llAnchorName = null;
    target.etPri = null;
    target.privateChatSend = null;
    target.llComment = null;
    target.cbCollect = null;
    target.tvCollect = null;
    target.llColoect = null;
    target.tvStudyPeopleNum = null;
    target.btnToApply = null;
    target.llBuy = null;
    target.mCurrentTime = null;
    target.mSeekBar = null;
    target.mTotalTime = null;
    target.musicSeekTime = null;
    target.llAudio = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.btnBack = null;
    target.tv_video_introduce = null;
    target.lin_similarCourses = null;
    target.smartRefreshLayout = null;
    target.mRecycler = null;

    // Each stored view first loses its listener, releasing the captured target, and then is
    // dropped from this binder. All fourteen views are handled, including the three without
    // activity fields.
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;

    // Done last, so a failure partway through leaves target set and the "already cleared" check is
    // never reached early.
    this.target = null;
  }
}
