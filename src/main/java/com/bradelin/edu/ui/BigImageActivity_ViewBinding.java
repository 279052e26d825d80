/*
 * Butter Knife binding that finds BigImageActivity's ViewPager in the inflated layout, assigns it
 * to vpBigImage, and clears that field again in unbind.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class BigImageActivity_ViewBinding<T extends BigImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BigImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view isn't a ViewPager.
    target.vpBigImage = Utils.findRequiredViewAsType(source, R.id.vp_big_image, "field 'vpBigImage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpBigImage = null;

    this.target = null;
  }
}
