/*
 * Binds NewChargeMoneyActivity's views. The title and amount TextViews go into the activity's
 * fields. ll_return and tv_confirm get only debouncing click listeners that forward to
 * onViewClicked. unbind nulls the fields, detaches both listeners and clears target, and throws if
 * it is called a second time.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class NewChargeMoneyActivity_ViewBinding<T extends NewChargeMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Neither clickable view has an activity field, so these references exist only so unbind can
   * detach their listeners.
   */
  private View mLlReturnView;

  private View mTvConfirmView;

  @UiThread
  public NewChargeMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tv_orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tv_orderAmount'", TextView.class);
    // findRequiredView throws when the id is missing from source, using the description string in
    // its message.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    mLlReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    mTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMainTitle = null;
    target.tv_orderAmount = null;

    // Listeners are removed before the references are dropped.
    mLlReturnView.setOnClickListener(null);
    mLlReturnView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;

    this.target = null;
  }
}
