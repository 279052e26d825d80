/*
 * Binds LoginBindPhoneActivity's fields to views in its layout by id. Clicks on the return,
 * send-code and register views are routed to the activity's onViewClicked. Those three clickable
 * views are also kept here so unbind can remove their listeners. unbind clears the activity fields
 * and this object's reference, and throws if called a second time.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.zhibo.ClearEditText;

public class LoginBindPhoneActivity_ViewBinding<T extends LoginBindPhoneActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  private View tvSendCodeView;

  private View tvRegisterView;

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    // hetPhone and hetPsw are cast to ClearEditText, so the layout's het_Phone and het_code
    // elements must be that class or a subclass.
    target.hetPhone = Utils.findRequiredViewAsType(source, R.id.het_Phone, "field 'hetPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // Debounced like the other two clicks, so a quick double tap on send code reaches
    // onViewClicked once, ahead of the activity's own isSend check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hetPsw = Utils.findRequiredViewAsType(source, R.id.het_code, "field 'hetPsw'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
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
    // A second call fails here, before any listener field is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.hetPhone = null;
    target.tvSendCode = null;
    target.hetPsw = null;
    target.tvRegister = null;

    // Listeners are cleared through the saved views because the activity's fields were just nulled
    // above.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
