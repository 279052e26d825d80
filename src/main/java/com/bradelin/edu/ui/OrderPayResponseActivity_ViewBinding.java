/*
 * Binds the eight views of the payment-result layout to an OrderPayResponseActivity and sends
 * clicks on the return area and the home button to its onViewClicked. Each clickable view is
 * looked up once, cast for its field and kept here, so unbind can remove its listener later. A
 * missing id or a wrong view type makes the lookup throw. unbind clears every field and throws if
 * it is called a second time.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class OrderPayResponseActivity_ViewBinding<T extends OrderPayResponseActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  private View btnReturnHomeView;

  @UiThread
  public OrderPayResponseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No type cast is done here because the activity declares tvHomeTitle as a plain View.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.ivPaySuccess = Utils.findRequiredViewAsType(source, R.id.iv_pay_success, "field 'ivPaySuccess'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_return_home, "field 'btnReturnHome' and method 'onViewClicked'");
    target.btnReturnHome = Utils.castView(view, R.id.btn_return_home, "field 'btnReturnHome'", Button.class);
    btnReturnHomeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.ivPaySuccess = null;
    target.tvPayStatus = null;
    target.tvMoney = null;
    target.btnReturnHome = null;

    // The listeners are removed through the references kept here, because the target's fields were
    // already nulled above.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    btnReturnHomeView.setOnClickListener(null);
    btnReturnHomeView = null;

    this.target = null;
  }
}
