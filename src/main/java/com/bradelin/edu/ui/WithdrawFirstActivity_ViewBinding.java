/*
 * Links WithdrawFirstActivity's annotated fields and onViewClicked to views found in a source
 * view. The constructor looks up each required view by id and casts it when the field is narrower
 * than View. It gives ll_return, btn_to_submit and tv_submit a debouncing listener that forwards
 * to target.onViewClicked, and keeps those three views in fields. unbind nulls every bound field,
 * detaches the three listeners and can succeed only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class WithdrawFirstActivity_ViewBinding<T extends WithdrawFirstActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Holds the ll_return view so unbind can remove its listener.
   */
  private View view2131296973;

  /**
   * Holds the btn_to_submit view for unbind.
   */
  private View view2131296398;

  /**
   * Holds the tv_submit view for unbind.
   */
  private View view2131297731;

  /**
   * Must run on the UI thread. A missing id makes Utils.findRequiredView throw, and the quoted
   * text names the field or method in that error.
   */
  @UiThread
  public WithdrawFirstActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.tvLivePrice = Utils.findRequiredViewAsType(source, R.id.tv_live_price, "field 'tvLivePrice'", EditText.class);
    target.llLivePrice = Utils.findRequiredViewAsType(source, R.id.ll_live_price, "field 'llLivePrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_submit, "field 'btnToSubmit' and method 'onViewClicked'");
    target.btnToSubmit = Utils.castView(view, R.id.btn_to_submit, "field 'btnToSubmit'", Button.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_title, "field 'tvWithdrawTitle'", TextView.class);
    target.tvIntegralSign = Utils.findRequiredViewAsType(source, R.id.tv_integral_sign, "field 'tvIntegralSign'", TextView.class);
    target.tvUserTip = Utils.findRequiredViewAsType(source, R.id.tv_user_tip, "field 'tvUserTip'", TextView.class);
    // tv_submit has a handler but no field, so this reference is kept only to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297731 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.tvLivePrice = null;
    target.llLivePrice = null;
    target.btnToSubmit = null;
    target.tvWithdrawTitle = null;
    target.tvIntegralSign = null;
    target.tvUserTip = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // classes.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131297731.setOnClickListener(null);
    view2131297731 = null;

    this.target = null;
  }
}
