/*
 * Connects ShoppingCatActivity's bound fields and its onViewClicked handler to views found inside
 * the given source view. The constructor looks up each required view by id and casts it to its
 * field's type. For the six clickable ids, it keeps the view in a field and attaches a listener
 * that forwards taps to onViewClicked. unbind reverses this: it nulls each bound field on the
 * activity, removes and drops each stored listener, then clears target so that a second call
 * throws.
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

public class ShoppingCatActivity_ViewBinding<T extends ShoppingCatActivity> implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of the six view fields keeps one clickable view so that unbind can remove its listener.
   * view2131296973 holds ll_return, which has no field on the activity.
   */
  private View view2131296318;

  private View view2131296973;

  private View view2131297506;

  private View view2131297702;

  private View view2131297759;

  private View view2131297466;

  @UiThread
  public ShoppingCatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in one step. Clickable ones are found first,
    // then cast, so the same view can also receive a listener.
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tv_right_more' and method 'onViewClicked'");
    target.tv_right_more = Utils.castView(view, R.id.tv_right_more, "field 'tv_right_more'", TextView.class);
    view2131297702 = view;
    // ButterKnife's debouncing listener calls doClick, which passes the tapped view on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'all_checkBox' and method 'onViewClicked'");
    target.all_checkBox = Utils.castView(view, R.id.all_checkBox, "field 'all_checkBox'", ImageView.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkAll, "field 'tv_checkAll' and method 'onViewClicked'");
    target.tv_checkAll = Utils.castView(view, R.id.tv_checkAll, "field 'tv_checkAll'", TextView.class);
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_productSize = Utils.findRequiredViewAsType(source, R.id.tv_productSize, "field 'tv_productSize'", TextView.class);
    target.tv_productNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tv_productNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toPay, "field 'tv_toPay' and method 'onViewClicked'");
    target.tv_toPay = Utils.castView(view, R.id.tv_toPay, "field 'tv_toPay'", TextView.class);
    view2131297759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.lin_pay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'lin_pay'", LinearLayout.class);
    target.lin_delete = Utils.findRequiredViewAsType(source, R.id.lin_delete, "field 'lin_delete'", LinearLayout.class);
    // ll_return is looked up only for its click, since the activity has no field for it to fill.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    view2131296973 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields drops its references to the views.
    target.rc_list = null;
    target.mEmptyLl = null;
    target.tv_right_more = null;
    target.tv_main_title = null;
    target.all_checkBox = null;
    target.tv_checkAll = null;
    target.tv_productSize = null;
    target.tv_productNumber = null;
    target.tv_toPay = null;
    target.tv_delete = null;
    target.total_price = null;
    target.lin_pay = null;
    target.lin_delete = null;

    // Each listener is removed before its field is cleared, so these views no longer call back
    // into the activity after unbinding.
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297759.setOnClickListener(null);
    view2131297759 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;

    this.target = null;
  }
}
