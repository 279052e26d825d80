/*
 * Binds HomeLiveFragment's views by id and sends clicks on the search and cart layouts to
 * onViewClicked through debouncing listeners. The constructor keeps those two clickable views in
 * fields so unbind can detach their listeners. unbind nulls every bound field and the target, and
 * throws if called again.
 */
package com.bradelin.edu.ui.fragment.home;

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
import com.bradelin.edu.widget.spinner.NiceSpinner;
import com.bradelin.edu.widget.tab.SlidingTabLayout;

public class HomeLiveFragment_ViewBinding<T extends HomeLiveFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the search layout so unbind can remove its click listener.
   */
  private View view2131296977;

  /**
   * Keeps the cart layout for the same reason.
   */
  private View view2131296884;

  @UiThread
  public HomeLiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then cast into the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131296977 = view;
    // The debouncing listener drops a click that comes too soon after another, then passes the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound without listeners, and each lookup throws if its id is absent
    // or has another type.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.npSpinner = Utils.findRequiredViewAsType(source, R.id.np_spinner, "field 'npSpinner'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.llCart = null;
    target.mSlidingTab = null;
    target.viewPager = null;
    target.mRefresh = null;
    target.tvHomeTitle = null;
    target.npSpinner = null;

    // Clearing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;

    this.target = null;
  }
}
