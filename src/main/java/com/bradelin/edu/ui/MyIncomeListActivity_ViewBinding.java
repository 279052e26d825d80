/*
 * Binds MyIncomeListActivity's annotated fields to views found under a source view, and sends
 * clicks on the back and right-hand views to its onViewClicked. The constructor looks up each view
 * by id, and ButterKnife's Utils throws if a view is missing or has the wrong type. The two
 * clickable views are also kept here, so unbind can detach their listeners. unbind clears every
 * bound field on the activity and may run only once.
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

public class MyIncomeListActivity_ViewBinding<T extends MyIncomeListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  protected T target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after clearing
   * that field.
   */
  private View llReturnView;

  private View tvRightMoreView;

  @UiThread
  public MyIncomeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    target.tvHomeTitle = view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener ignores repeat clicks until the main thread has run once more, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    tvRightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvRightMoreView.setOnClickListener(null);
    tvRightMoreView = null;
  }
}
