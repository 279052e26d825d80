/*
 * Links WithdrawResultActivity's annotated fields and onViewClicked to views in a source view. The
 * constructor finds each required view by id and casts it to the field's type. It sets a
 * debouncing listener on ll_return, ll_withdraw_acount and btn_to_submit that forwards to
 * target.onViewClicked, and keeps those views for later cleanup. unbind clears all the assigned
 * fields and the three listeners, and throws if called again.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class WithdrawResultActivity_ViewBinding<T extends WithdrawResultActivity> implements Unbinder {
  /**
   * Bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * ll_return view, kept so its listener can be removed.
   */
  private View view2131296973;

  /**
   * ll_withdraw_acount view, kept for unbind.
   */
  private View view2131297016;

  /**
   * btn_to_submit view, kept for unbind.
   */
  private View view2131296398;

  /**
   * UI-thread only. Each lookup throws with the quoted field description if the source lacks that
   * id.
   */
  @UiThread
  public WithdrawResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    // The debouncing listener ignores a click that follows another before the first is processed,
    // so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
    target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tvMoneyAmount'", TextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    target.tvWithdrawBank = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank, "field 'tvWithdrawBank'", TextView.class);
    // The account row is both a field and a click target, so it gets a cast and a listener.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_acount, "field 'llWithdrawAcount' and method 'onViewClicked'");
    target.llWithdrawAcount = Utils.castView(view, R.id.ll_withdraw_acount, "field 'llWithdrawAcount'", LinearLayout.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawShow = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_show, "field 'tvWithdrawShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_submit, "field 'btnToSubmit' and method 'onViewClicked'");
    target.btnToSubmit = Utils.castView(view, R.id.btn_to_submit, "field 'btnToSubmit'", Button.class);
    view2131296398 = view;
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
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.tvWithdrawTip = null;
    target.tvMoneyAmount = null;
    target.tvWithdrawAccount = null;
    target.tvWithdrawBank = null;
    target.llWithdrawAcount = null;
    target.tvWithdrawShow = null;
    target.btnToSubmit = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;

    this.target = null;
  }
}
