/*
 * Fills a LiveBroadcastFragment's tab strip and pager fields from its inflated layout by id, and
 * unbind clears both fields. unbind may run only once.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradelin.edu.R;
import com.bradelin.edu.widget.ChildViewPager;

public class LiveBroadcastFragment_ViewBinding<T extends LiveBroadcastFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveBroadcastFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view has a different type.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ChildViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.slidingTabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
