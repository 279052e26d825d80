/*
 * Connects MyCollectListActivity to its inflated layout. The constructor looks up each required
 * view in source, stores it in the matching field of target and attaches the back control's click
 * handler; unbind reverses all of this. Construction must happen before the activity touches any
 * bound field, and unbind may run only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

public class MyCollectListActivity_ViewBinding<T extends MyCollectListActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  @UiThread
  public MyCollectListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // a layout missing any of these ids cannot bind.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    // Kept so that unbind can still detach the listener after target's field has been cleared.
    llReturnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.customSlidingTablayout = Utils.findRequiredViewAsType(source, R.id.customSlidingTablayout, "field 'customSlidingTablayout'", CustomSlidingTablayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ChildViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.customSlidingTablayout = null;
    target.viewPager = null;

    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
