/*
 * Binds the live results screen's views to the fields of SearchLivesListActivity and sends
 * back-control clicks to its no-argument onViewClicked. Each id is looked up in source and must
 * exist with the expected type, or construction throws. unbind reverses this: it nulls eight
 * fields, removes the back listener and drops the target, so any later unbind throws
 * IllegalStateException.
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
import com.bradelin.edu.widget.CustomSlidingTablayout;

public class SearchLivesListActivity_ViewBinding<T extends SearchLivesListActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  @UiThread
  public SearchLivesListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, which matches the target's View field.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The clicked view is not passed on because the handler takes no argument. Debouncing drops
    // repeat clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    // The field name differs from the id mSlidingTab; errors for this view report the field name.
    target.customSlidingTablayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'customSlidingTablayout'", CustomSlidingTablayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSearchResultNum = Utils.findRequiredViewAsType(source, R.id.tv_search_result_num, "field 'tvSearchResultNum'", TextView.class);
    target.tvSearchResultType = Utils.findRequiredViewAsType(source, R.id.tv_search_result_type, "field 'tvSearchResultType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.customSlidingTablayout = null;
    target.viewPager = null;
    target.tvSearchResultNum = null;
    target.tvSearchResultType = null;

    // Detaching the listener drops the anonymous class's hold on the target.
    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
