/*
 * ButterKnife binding that, when constructed, finds the tab layout and view pager in the given
 * root view and stores them in the fragment's fields; unbind clears both and drops the fragment
 * reference. Lookup throws if either id is missing or the view has another type. A second unbind
 * call throws IllegalStateException.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.CustomSlidingTablayout;

public class ClassificationVerison2Fragment_ViewBinding<T extends ClassificationVerison2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassificationVerison2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", CustomSlidingTablayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTab = null;
    target.viewPager = null;

    this.target = null;
  }
}
