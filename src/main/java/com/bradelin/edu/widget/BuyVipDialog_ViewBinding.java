/*
 * ButterKnife binding for BuyVipDialog. The constructor finds ll_close in the source view and
 * assigns it to target.llClose, failing if the view is missing or of another type. unbind clears
 * that field and the target, and a second unbind throws.
 */
package com.bradelin.edu.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class BuyVipDialog_ViewBinding<T extends BuyVipDialog> implements Unbinder {
  protected T target;

  @UiThread
  public BuyVipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llClose = null;

    this.target = null;
  }
}
