/*
 * Binds TechnologyHumanitiesActivity's tab strip, pager and title, and makes a tap on the return
 * area call its no-argument onViewClicked(). The constructor must run before unbind, which may run
 * only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.CustomSlidingTablayout;
import com.bradelin.edu.widget.NoScrollViewPager;

public class TechnologyHumanitiesActivity_ViewBinding<T extends TechnologyHumanitiesActivity> implements Unbinder {
  protected T target;

  private View llReturnClick;

  @UiThread
  public TechnologyHumanitiesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.customSlidingTablayout = Utils.findRequiredViewAsType(source, R.id.customSlidingTablayout, "field 'customSlidingTablayout'", CustomSlidingTablayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tv_mainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_mainTitle'", TextView.class);
    View view;
    // The return area gets no field, only a listener, so the view is found without a cast and kept
    // in llReturnClick for unbind.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    llReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customSlidingTablayout = null;
    target.viewPager = null;
    target.tv_mainTitle = null;

    // Detaching the listener stops the view holding target through the anonymous class.
    llReturnClick.setOnClickListener(null);
    llReturnClick = null;

    this.target = null;
  }
}
