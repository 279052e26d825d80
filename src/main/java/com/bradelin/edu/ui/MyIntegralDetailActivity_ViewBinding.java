/*
 * Binds MyIntegralDetailActivity's annotated fields to views found under a source view. Clicks on
 * the back view and on the empty layout go to the activity's onViewClicked. The right-hand title
 * view is only looked up, with no listener. Missing or mistyped views make ButterKnife's Utils
 * throw. unbind clears all seven fields, removes both listeners, and throws if called again.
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
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;

public class MyIntegralDetailActivity_ViewBinding<T extends MyIntegralDetailActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind, which checks it to reject a second call.
   */
  protected T target;

  private View llReturnView;

  /**
   * Kept so unbind can detach the empty layout's listener after the activity's field is cleared.
   */
  private View mEmptyLlView;

  @UiThread
  public MyIntegralDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    target.tvHomeTitle = view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // Debounced, so a fast double tap on the back view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mEmptyLl, "field 'mEmptyLl' and method 'onViewClicked'");
    target.mEmptyLl = Utils.castView(view, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    mEmptyLlView = view;
    // The empty layout gets the same debounced listener, routed to the same onViewClicked.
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
    // A repeated unbind fails fast instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mEmptyLl = null;

    // Clearing listeners stops both views from holding the activity through the listener objects.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    mEmptyLlView.setOnClickListener(null);
    mEmptyLlView = null;
  }
}
