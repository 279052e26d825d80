/*
 * Binds the three views NewHomeFragment uses and routes clicks on the search bar to its
 * onViewClicked, then undoes both in unbind. The search view is kept in llSearchView so that
 * unbind can detach its listener; calling unbind a second time throws.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.MarqueeView;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  protected T target;

  private View llSearchView;

  @UiThread
  public NewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.customSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.customSlidingTabLayout, "field 'customSlidingTabLayout'", CustomSlidingTablayout.class);
    target.mAnoMarquee = Utils.findRequiredViewAsType(source, R.id.mAnoMarquee, "field 'mAnoMarquee'", MarqueeView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ChildViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    // DebouncingOnClickListener ignores clicks that follow one another before it re-enables
    // itself, so a quick double tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customSlidingTabLayout = null;
    target.mAnoMarquee = null;
    target.viewPager = null;

    // The listener captures target, so it is removed here; otherwise the view would keep the
    // fragment reachable after unbinding.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
