/*
 * Connects HomeLibraryFragment to its layout: the constructor finds required views by id, assigns
 * them to the fragment's fields, and sends clicks on search and cart to onViewClicked through
 * debouncing listeners. unbind reverses this once, and a second call throws.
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

public class HomeLibraryFragment_ViewBinding<T extends HomeLibraryFragment> implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding is spent.
   */
  protected T target;

  /**
   * The two view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131296977;

  private View view2131296884;

  @UiThread
  public HomeLibraryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ll_search is both a field and a click target, so the view is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Missing ids or wrong view types fail here with a message naming the field.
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
    // Guards against a second unbind after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.llCart = null;
    target.mSlidingTab = null;
    target.viewPager = null;
    target.mRefresh = null;
    target.tvHomeTitle = null;
    target.npSpinner = null;

    // Detaching the listeners drops their reference to target, so the views no longer keep the
    // fragment reachable.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;

    this.target = null;
  }
}
