/*
 * Connects MyFollowsListAcitivity to its inflated layout: each bound field is filled from source,
 * back-control clicks go to onViewClicked with the clicked view, and unbind clears everything
 * once.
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

public class MyFollowsListAcitivity_ViewBinding<T extends MyFollowsListAcitivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  @UiThread
  public MyFollowsListAcitivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Found as a plain view first, so the same instance is cast into llReturn and also receives
    // the click listener. The description names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // Debounced, so a second tap arriving before the first has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    // Every field here is required; a layout lacking any of these ids makes binding throw before
    // the activity can use them.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llReturn = null;
    target.tvMainTitle = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    // Removing the listener and the stored view reference lets go of the activity from the layout
    // side.
    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
