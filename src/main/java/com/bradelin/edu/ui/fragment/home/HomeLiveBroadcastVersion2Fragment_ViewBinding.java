/*
 * Binds HomeLiveBroadcastVersion2Fragment's tab strip and pager from the inflated layout by id.
 * unbind clears those fields and the target, and can succeed only once.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

public class HomeLiveBroadcastVersion2Fragment_ViewBinding<T extends HomeLiveBroadcastVersion2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeLiveBroadcastVersion2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.customSlidingTablayout = Utils.findRequiredViewAsType(source, R.id.customSlidingTablayout, "field 'customSlidingTablayout'", CustomSlidingTablayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ChildViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customSlidingTablayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
