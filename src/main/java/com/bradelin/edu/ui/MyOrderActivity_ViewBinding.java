/*
 * Binds MyOrderActivity's four view fields from the layout and routes the back button's clicks to
 * onViewClicked. The return view is kept so unbind can remove its listener. unbind then nulls the
 * fields and the target, and a second call throws IllegalStateException.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.bradelin.edu.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  private View returnClickView;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vp_orderList = Utils.findRequiredViewAsType(source, R.id.vp_orderList, "field 'vp_orderList'", ViewPager.class);
    target.tl_orderType = Utils.findRequiredViewAsType(source, R.id.tl_orderType, "field 'tl_orderType'", SlidingTabLayout.class);
    // ll_return is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, when returnClickView would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_orderList = null;
    target.tl_orderType = null;
    target.llReturn = null;
    target.tvMainTitle = null;

    // Dropping the listener releases its reference to the activity.
    returnClickView.setOnClickListener(null);
    returnClickView = null;

    this.target = null;
  }
}
