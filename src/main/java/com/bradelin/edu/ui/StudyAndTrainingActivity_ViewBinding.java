/*
 * Binds StudyAndTrainingActivity's title, list, empty-state and refresh views from the layout, and
 * routes clicks on the return and right-more views to the activity's onViewClicked. The two
 * clickable views are kept in fields so unbind can detach their listeners. unbind then nulls every
 * bound field and the target, which is why it can run only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyAndTrainingActivity_ViewBinding<T extends StudyAndTrainingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View viewLlReturn;

  private View viewTvRightMore;

  @UiThread
  public StudyAndTrainingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is needed both as a field and as a click source, so it is found once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    viewTvRightMore = view;
    // The anonymous listener captures target and hands it the clicked view, so onViewClicked can
    // tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Reuses the same local view variable for the second clickable view.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    viewLlReturn = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRightMore = null;
    target.tvMainTitle = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;
    target.llReturn = null;

    // Clearing the listeners drops the captured reference to the activity that each anonymous
    // listener holds.
    viewLlReturn.setOnClickListener(null);
    viewLlReturn = null;
    viewTvRightMore.setOnClickListener(null);
    viewTvRightMore = null;

    this.target = null;
  }
}
