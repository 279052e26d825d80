/*
 * Binds the title, amount label and payment checkbox of the order-pay layout to an
 * OrderPayActivity. Clicks on the return and confirm views go to its onViewClicked, which tells
 * them apart by view id. A lookup throws if a view is missing or has another type. unbind clears
 * the target's fields, removes both listeners and can succeed only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  /**
   * The activity has no fields for the return and confirm views, so these are the only references
   * used to remove their listeners.
   */
  private View llReturnView;

  private View tvConfirmView;

  @UiThread
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tv_orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tv_orderAmount'", TextView.class);
    target.cb_selected = Utils.findRequiredViewAsType(source, R.id.cb_selected, "field 'cb_selected'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMainTitle = null;
    target.tv_orderAmount = null;
    target.cb_selected = null;

    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
