/*
 * Binds MyIntegralActivity's annotated fields, including the tab strip, pager and refresh
 * container, to views found under a source view. Clicks on the back and right-hand views go to the
 * activity's onViewClicked. Lookups throw through ButterKnife's Utils when a view is missing or
 * has the wrong type. unbind clears every field, detaches both click listeners and may be called
 * once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.tab.SlidingTabLayout;

public class MyIntegralActivity_ViewBinding<T extends MyIntegralActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Holds the clickable view separately so its listener can be removed after the activity's field
   * is cleared.
   */
  private View llReturnView;

  private View tvRightMoreView;

  @UiThread
  public MyIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    target.tvHomeTitle = view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // Debounced, so repeated taps before the main thread runs again produce one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // These views have no click handlers and are found and cast in one call.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mSlidingTab = null;
    target.viewPager = null;
    target.mRefresh = null;

    // Dropping the listeners releases the views' references to the activity held by the anonymous
    // listener objects.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvRightMoreView.setOnClickListener(null);
    tvRightMoreView = null;
  }
}
