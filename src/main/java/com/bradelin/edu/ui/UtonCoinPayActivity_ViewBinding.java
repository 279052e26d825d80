/*
 * Connects UtonCoinPayActivity to its views. The title, amount and checkbox fields are looked up
 * as required views. ll_return and tv_confirm get debounced listeners that forward to
 * onViewClicked. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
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

public class UtonCoinPayActivity_ViewBinding<T extends UtonCoinPayActivity> implements Unbinder {
  protected T target;

  /**
   * These two keep the clickable views so that unbind can detach their listeners. The numbers in
   * the names are used as they stand.
   */
  private View view2131296973;

  private View view2131297480;

  @UiThread
  public UtonCoinPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tv_orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tv_orderAmount'", TextView.class);
    // A missing or wrongly typed view fails here with the quoted field description.
    target.cb_selected = Utils.findRequiredViewAsType(source, R.id.cb_selected, "field 'cb_selected'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    view2131296973 = view;
    // Quick repeated taps on confirm are dropped by the debouncing listener, which keeps a second
    // payment request from being sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297480 = view;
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
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMainTitle = null;
    target.tv_orderAmount = null;
    target.cb_selected = null;

    // The listeners are detached so the views stop calling into the activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;

    this.target = null;
  }
}
