/*
 * Connects MyCourseListActivity to its inflated layout: it fills each bound field from source and
 * routes back-control clicks to onViewClicked along with the clicked view. unbind clears the
 * fields and the listener and may be called only once.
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

public class MyCourseListActivity_ViewBinding<T extends MyCourseListActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  @UiThread
  public MyCourseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    // One lookup serves both the llReturn field and the click listener; the description names
    // both, so a missing id reports both of its users.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // Passes the clicked view on so the activity's switch can match its id. The debouncing base
    // ignores a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The refresh frame must bind here because getInitData configures it; a missing id throws
    // during binding instead.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise use the already cleared llReturnView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mSlidingTab = null;
    target.viewPager = null;
    target.mRefresh = null;

    // Detaching the listener drops the reference the view held back to target.
    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
