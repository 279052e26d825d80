/*
 * Connects the registration screen's layout to a NewRegisterActivity: the constructor finds seven
 * views and stores them, typed, on the target, then attaches debouncing click listeners to six
 * further views that all forward to target.onViewClicked. Those six are kept only in private
 * fields here so unbind can detach them. unbind clears the target's fields, removes the listeners
 * and drops the target, and may be called only once.
 */
package com.bradelin.edu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.HsSendVerifyCodeButtonNoBg;

public class NewRegisterActivity_ViewBinding<T extends NewRegisterActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View softwareLagelView;

  private View privacyPolicyView;

  private View submitView;

  private View deleteView;

  private View cipherTextView;

  /**
   * Every lookup throws if its id is missing from source or the view has the wrong type, so a
   * layout without any of these ids fails here, at bind time.
   */
  @UiThread
  public NewRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The typed fields are bound before any click listener is installed.
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_promote = Utils.findRequiredViewAsType(source, R.id.et_promote, "field 'et_promote'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", HsSendVerifyCodeButtonNoBg.class);
    target.iv_cipherText = Utils.findRequiredViewAsType(source, R.id.iv_cipherText, "field 'iv_cipherText'", ImageButton.class);
    // These six views carry only a listener, so NewRegisterActivity.onViewClicked must switch on
    // the view id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_software_lagel, "method 'onViewClicked'");
    softwareLagelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click target is ll_cipherText while the icon whose background changes is iv_cipherText,
    // bound above as a separate field.
    view = Utils.findRequiredView(source, R.id.ll_cipherText, "method 'onViewClicked'");
    cipherTextView = view;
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
    // Calling unbind a second time throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cb_check = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_promote = null;
    target.et_pwd = null;
    target.btn_send = null;
    target.iv_cipherText = null;

    // Removing each listener releases the anonymous classes that captured the final target, so the
    // views no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    softwareLagelView.setOnClickListener(null);
    softwareLagelView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cipherTextView.setOnClickListener(null);
    cipherTextView = null;

    // Nulling target last is what makes the check at the top of unbind reject a later call.
    this.target = null;
  }
}
