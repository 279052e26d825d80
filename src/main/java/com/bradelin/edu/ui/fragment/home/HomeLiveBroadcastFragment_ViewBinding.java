/*
 * ButterKnife binding that finds the fragment's tab layout and a NoScrollViewPager by id in the
 * root view and writes them into the fragment's fields.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.CustomSlidingTablayout;
import com.bradelin.edu.widget.NoScrollViewPager;

public class HomeLiveBroadcastFragment_ViewBinding<T extends HomeLiveBroadcastFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeLiveBroadcastFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.customSlidingTablayout = Utils.findRequiredViewAsType(source, R.id.customSlidingTablayout, "field 'customSlidingTablayout'", CustomSlidingTablayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here makes a second call fail instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customSlidingTablayout = null;
    target.viewPager = null;

    // Clearing target is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
