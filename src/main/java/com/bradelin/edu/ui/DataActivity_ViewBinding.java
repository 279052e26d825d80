/*
 * Binds DataActivity's title, tab strip and pager fields, and forwards debounced clicks on
 * ll_return to target.onViewClicked(), which takes no view argument. unbind reverses this and
 * throws if it is called twice.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradelin.edu.R;
import com.bradelin.edu.widget.ChildViewPager;

public class DataActivity_ViewBinding<T extends DataActivity> implements Unbinder {
  protected T target;

  private View view2131296973;

  @UiThread
  public DataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_mainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_mainTitle'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ChildViewPager.class);
    // ll_return has no field in DataActivity. It is looked up only to attach the listener and is
    // kept in view2131296973 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.tv_mainTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    view2131296973.setOnClickListener(null);
    view2131296973 = null;

    this.target = null;
  }
}
