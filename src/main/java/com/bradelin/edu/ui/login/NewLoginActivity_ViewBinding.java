/*
 * Wires the login screen's views into a NewLoginActivity instance and routes their clicks back to
 * it, then undoes all of that on request. The constructor looks up each view by id in the supplied
 * root, casts it where a typed field is needed, and stores it on the target. For the eight
 * clickable views it also installs a debouncing listener that forwards to target.onViewClicked,
 * keeping a private reference to each so the listener can be removed later. unbind reverses this
 * in a fixed order: target fields, then listeners, then the target reference itself, which also
 * marks the binding as spent.
 */
package com.bradelin.edu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

/**
 * T is bounded by NewLoginActivity so the constructor can assign its package-visible view fields
 * and call onViewClicked directly.
 */
public class NewLoginActivity_ViewBinding<T extends NewLoginActivity> implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null and uses that as its "already
   * unbound" marker.
   */
  protected T target;

  /**
   * Each private View field below holds a clickable view only so unbind can clear its listener,
   * including views that have no field on the target.
   */
  private View llReturnView;

  private View btnLoginSubmitView;

  private View tvGetSmsCodeView;

  private View tvGoToModifyPswView;

  private View llPswShowHintView;

  private View ibWeChatLoginView;

  private View tvSoftwareLagelView;

  private View tvPrivacyPolicyView;

  @UiThread
  public NewLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // description string is what appears in that error.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws on a mismatch rather than
    // failing later with a ClassCastException in the activity.
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click's
    // handling has been re-enabled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btnLoginSubmit' and method 'onViewClicked'");
    target.btnLoginSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'btnLoginSubmit'", Button.class);
    btnLoginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHomeTitle is assigned as a plain View with no cast, so any view type at this id is
    // accepted.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.iv_cipherText = Utils.findRequiredViewAsType(source, R.id.iv_cipherText, "field 'iv_cipherText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
    tvGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewPhone = Utils.findRequiredView(source, R.id.viewPhone, "field 'viewPhone'");
    view = Utils.findRequiredView(source, R.id.tv_go_to_modify_psw, "field 'tvGoToModifyPsw' and method 'onViewClicked'");
    target.tvGoToModifyPsw = Utils.castView(view, R.id.tv_go_to_modify_psw, "field 'tvGoToModifyPsw'", TextView.class);
    tvGoToModifyPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_psw_show_hint, "field 'llPswShowHint' and method 'onViewClicked'");
    target.llPswShowHint = Utils.castView(view, R.id.ll_psw_show_hint, "field 'llPswShowHint'", LinearLayout.class);
    llPswShowHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.lin_code = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'lin_code'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rb_pwdLogin = Utils.findRequiredViewAsType(source, R.id.rb_pwdLogin, "field 'rb_pwdLogin'", RadioButton.class);
    target.rb_codeLogin = Utils.findRequiredViewAsType(source, R.id.rb_codeLogin, "field 'rb_codeLogin'", RadioButton.class);
    target.rl_input_psw = Utils.findRequiredViewAsType(source, R.id.rl_input_psw, "field 'rl_input_psw'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_weChatLogin, "field 'ib_weChatLogin' and method 'onViewClicked'");
    target.ib_weChatLogin = Utils.castView(view, R.id.ib_weChatLogin, "field 'ib_weChatLogin'", ImageButton.class);
    ibWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the privacy-policy view below get a click listener but no field on the target,
    // so the activity can only tell them apart by id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_software_lagel, "method 'onViewClicked'");
    tvSoftwareLagelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    tvPrivacyPolicyView = view;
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
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llReturn = null;
    target.btnLoginSubmit = null;
    target.tvHomeTitle = null;
    target.etPhone = null;
    target.etPassword = null;
    target.iv_cipherText = null;
    target.tvGetSmsCode = null;
    target.view = null;
    target.viewPhone = null;
    target.tvGoToModifyPsw = null;
    target.llPswShowHint = null;
    target.etSmsCode = null;
    target.lin_code = null;
    target.radioGroup = null;
    target.rb_pwdLogin = null;
    target.rb_codeLogin = null;
    target.rl_input_psw = null;
    target.ib_weChatLogin = null;

    // Each listener is an anonymous class that captured the final target parameter, so clearing it
    // stops the views from keeping the activity reachable after unbind.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    btnLoginSubmitView.setOnClickListener(null);
    btnLoginSubmitView = null;
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    tvGoToModifyPswView.setOnClickListener(null);
    tvGoToModifyPswView = null;
    llPswShowHintView.setOnClickListener(null);
    llPswShowHintView = null;
    ibWeChatLoginView.setOnClickListener(null);
    ibWeChatLoginView = null;
    tvSoftwareLagelView.setOnClickListener(null);
    tvSoftwareLagelView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;

    // Cleared last so an exception in an earlier step leaves the binding still marked as live.
    this.target = null;
  }
}
