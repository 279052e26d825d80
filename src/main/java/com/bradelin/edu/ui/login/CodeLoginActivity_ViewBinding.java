/*
 * Connects CodeLoginActivity to its layout: it looks up the three input views by id and assigns
 * them to the activity's fields, then attaches click listeners on five controls that all call
 * onViewClicked, which tells them apart by view id. unbind undoes this, clearing the fields and
 * listeners, and may run only once.
 */
package com.bradelin.edu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.HsSendVerifyCodeButtonNoBg;

public class CodeLoginActivity_ViewBinding<T extends CodeLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view2131296380;

  private View view2131296870;

  private View view2131297678;

  private View view2131296639;

  private View view2131296630;

  @UiThread
  public CodeLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time if the layout lacks the id or the view has another type,
    // so layout and fields must stay in step.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", HsSendVerifyCodeButtonNoBg.class);
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "method 'onViewClicked'");
    view2131296380 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit sends a
    // single login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwdLogin, "method 'onViewClicked'");
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_weChatLogin, "method 'onViewClicked'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_delete, "method 'onViewClicked'");
    view2131296630 = view;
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
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.btn_send = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
