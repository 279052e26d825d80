/*
 * Binds IndustrialRevolutionActivity's list, empty view, refresh layout and title bar views to its
 * fields, and routes clicks on the return container and the right-more text to onViewClicked.
 * Every id must be present in source, and the list is looked up under rc_list although the field
 * is named mRecycler. unbind clears these fields, detaches both click listeners and nulls target,
 * so it may run only once.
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

public class IndustrialRevolutionActivity_ViewBinding<T extends IndustrialRevolutionActivity> implements Unbinder {
  protected T target;

  private View llReturnClickView;

  /**
   * Stored so unbind can remove the listener on the right-more text view.
   */
  private View tvRightMoreClickView;

  @UiThread
  public IndustrialRevolutionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, failing when the view with that id is
    // not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    tvRightMoreClickView = view;
    // Debounced like the return handler; both share onViewClicked, which branches on view id.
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

    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;

    // Each listener is cleared before its reference is dropped, so the views stop calling into the
    // unbound activity.
    llReturnClickView.setOnClickListener(null);
    llReturnClickView = null;
    tvRightMoreClickView.setOnClickListener(null);
    tvRightMoreClickView = null;

    this.target = null;
  }
}
