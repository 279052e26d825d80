/*
 * Connects the views of an order-details layout to fields of an OrderDetailsActivity and sends
 * clicks on four of those views to its onViewClicked method. The constructor finds each view by id
 * in source, casts it and assigns it to the target. A missing view or a view of the wrong type
 * makes the Butter Knife lookup throw. The four clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after it has cleared the target's fields. unbind
 * can succeed only once per instance.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are held here as well as on the target, so their listeners can still be
   * removed in unbind after the target's fields are nulled.
   */
  private View allCheckBoxView;

  private View tvToPayView;

  private View llReturnView;

  /**
   * The activity has no field for tv_checkAll, so this is the only reference to it and the only
   * way to remove its listener.
   */
  private View tvCheckAllView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'all_checkBox' and method 'onViewClicked'");
    target.all_checkBox = Utils.castView(view, R.id.all_checkBox, "field 'all_checkBox'", ImageView.class);
    allCheckBoxView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toPay, "field 'tv_toPay' and method 'onViewClicked'");
    target.tv_toPay = Utils.castView(view, R.id.tv_toPay, "field 'tv_toPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onViewClicked'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Only a click handler is bound for this view, so no cast or target assignment follows.
    view = Utils.findRequiredView(source, R.id.tv_checkAll, "method 'onViewClicked'");
    tvCheckAllView = view;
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
    // A second call throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_list = null;
    target.all_checkBox = null;
    target.tv_toPay = null;
    target.ll_return = null;
    target.tv_main_title = null;
    target.tv_type = null;
    target.tv_orderNumber = null;
    target.total_price = null;
    target.tv_orderTime = null;
    target.tv_price = null;

    // Removing the listeners stops the views from holding on to the target through the anonymous
    // listener classes.
    allCheckBoxView.setOnClickListener(null);
    allCheckBoxView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;

    this.target = null;
  }
}
