/*
 * Binds the six views of the pay-dialog layout to a PayDialogActivity by id and type, and clears
 * them again in unbind. No click listeners are attached here; the activity sets its own listener
 * on llGiftPayClose. A missing view or a view of another type makes the lookup throw, and a second
 * unbind throws IllegalStateException.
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
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class PayDialogActivity_ViewBinding<T extends PayDialogActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks this binding as used up.
   */
  protected T target;

  @UiThread
  public PayDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPayCoin = Utils.findRequiredViewAsType(source, R.id.iv_pay_coin, "field 'ivPayCoin'", ImageView.class);
    target.tvMyCoin = Utils.findRequiredViewAsType(source, R.id.tv_my_coin, "field 'tvMyCoin'", TextView.class);
    target.ivGiftPayClose = Utils.findRequiredViewAsType(source, R.id.iv_gift_pay_close, "field 'ivGiftPayClose'", ImageView.class);
    target.llGiftPayClose = Utils.findRequiredViewAsType(source, R.id.ll_gift_pay_close, "field 'llGiftPayClose'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.llViewBottom = Utils.findRequiredViewAsType(source, R.id.ll_view_Bottom, "field 'llViewBottom'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPayCoin = null;
    target.tvMyCoin = null;
    target.ivGiftPayClose = null;
    target.llGiftPayClose = null;
    target.mRecycler = null;
    target.llViewBottom = null;

    this.target = null;
  }
}
