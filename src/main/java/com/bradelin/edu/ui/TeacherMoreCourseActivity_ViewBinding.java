/*
 * Fills TeacherMoreCourseActivity's view fields from its layout, including the SmartRefreshLayout
 * that drives its paging, and sends clicks on the return area and the right-hand text to
 * onViewClicked(View). The constructor must run before unbind. unbind nulls every bound field,
 * detaches both listeners and drops the target, so a second unbind throws.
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

public class TeacherMoreCourseActivity_ViewBinding<T extends TeacherMoreCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Stored apart from target.llReturn because unbind nulls that field first and still needs the
   * view to remove its listener.
   */
  private View llReturnClick;

  private View tvRightMoreClick;

  @UiThread
  public TeacherMoreCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnClick = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled by a task
    // posted to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    tvRightMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    // Like every lookup here, this throws if the id is absent or the view is not a
    // SmartRefreshLayout, naming the field from the quoted text.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    // Removing the listeners breaks the reference each view holds back to target through its
    // anonymous listener.
    llReturnClick.setOnClickListener(null);
    llReturnClick = null;
    tvRightMoreClick.setOnClickListener(null);
    tvRightMoreClick = null;

    this.target = null;
  }
}
