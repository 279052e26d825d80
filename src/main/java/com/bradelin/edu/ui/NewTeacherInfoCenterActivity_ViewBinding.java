/*
 * Looks up the teacher info center activity's views inside a source view and stores each one into
 * the matching field of the target. It also wires the return row and the attention row so that a
 * click reaches the target's onViewClicked. The constructor must run before the target reads any
 * of those fields. unbind reverses the work: it nulls every field and detaches both listeners, and
 * it may run only once per binding.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewTeacherInfoCenterActivity_ViewBinding<T extends NewTeacherInfoCenterActivity> implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind resets it to null, which unbind
   * then treats as the already-unbound marker.
   */
  protected T target;

  /**
   * Holds the return view so unbind can still detach its click listener after it has nulled the
   * target's own field for it.
   */
  private View view2131624049;

  /**
   * Same role as the field above, for the attention row.
   */
  private View view2131624800;

  @UiThread
  public NewTeacherInfoCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout lacking any of these
    // ids fails here rather than leaving a null field. tvHomeTitle is kept as a plain View, with
    // no cast.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // The view is fetched once as a plain View. It is cast for the target field and also kept
    // uncast for the listener, so the same instance serves both.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131624049 = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes the listener. DebouncingOnClickListener ignores further clicks until its
    // posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also throws if the found view is not of the given class, for example
    // if tv_main_title were not a TextView.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    target.fivTeacherCover = Utils.findRequiredViewAsType(source, R.id.fiv_teacher_cover, "field 'fivTeacherCover'", FrescoImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduce, "field 'tvTeacherIntroduce'", TextView.class);
    target.llTeacherIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_teacher_introduce, "field 'llTeacherIntroduce'", LinearLayout.class);
    target.tvTeacherCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_num, "field 'tvTeacherCourseNum'", TextView.class);
    target.tvTeacherPriseNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_prise_num, "field 'tvTeacherPriseNum'", TextView.class);
    target.tvTeacherFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_follow_num, "field 'tvTeacherFollowNum'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.iv_attention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    // Both listeners call the same onViewClicked, so the target must tell the two clicks apart by
    // the view passed in, such as by its id.
    view = Utils.findRequiredView(source, R.id.lin_attention, "field 'lin_attention' and method 'onViewClicked'");
    target.lin_attention = Utils.castView(view, R.id.lin_attention, "field 'lin_attention'", LinearLayout.class);
    view2131624800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.fivTeacherCover = null;
    target.tvTeacherName = null;
    target.tvTeacherIntroduce = null;
    target.llTeacherIntroduce = null;
    target.tvTeacherCourseNum = null;
    target.tvTeacherPriseNum = null;
    target.tvTeacherFollowNum = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.iv_attention = null;
    target.tv_attention = null;
    target.lin_attention = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the listener's captured reference to target. The field is nulled
    // only afterwards, since swapping the two steps would call setOnClickListener on null.
    view2131624049.setOnClickListener(null);
    view2131624049 = null;
    view2131624800.setOnClickListener(null);
    view2131624800 = null;

    // Cleared last, so the check at the top catches any repeated call.
    this.target = null;
  }
}
