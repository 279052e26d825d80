/*
 * Connects RegistActivity's annotated fields and click handler to the views of a laid-out
 * hierarchy. The constructor looks up each id under source, casts the view to the field's type,
 * and writes it straight into the activity's package-private fields. For the ten clickable ids it
 * also keeps the view and attaches a listener that forwards to onViewClicked. unbind reverses this
 * by nulling every field, detaching each stored listener and clearing target, so a second call
 * throws. A missing view or a wrong type makes the lookup throw, with the quoted field description
 * in the message.
 */
package com.bradelin.edu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.zhibo.ClearEditText;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.widget.spinner.NiceSpinner;

/**
 * Typed on T so the binding accepts RegistActivity or any subclass and writes fields on it
 * directly.
 */
public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which reads it to detect a repeated call.
   */
  protected T target;

  /**
   * Each click field keeps the view that received a listener, so unbind can remove the listener
   * even though the matching activity field is nulled first.
   */
  private View llReturnClickView;
  private View ivLoginLogoClickView;
  private View llRegistNameClickView;
  private View llReturnLoginNameClickView;
  private View tvGetSmsCodeClickView;
  private View tvRegistLagelClickView;
  private View tvPrivacyPolicyClickView;
  private View btnRegistSubmitClickView;
  private View llInputPswShowHintClickView;
  private View fivIdentifyCodeClickView;

  @UiThread
  public RegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // tvHomeTitle is declared as a plain View, so it is stored without a cast.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    // Clickable views are fetched as View, cast for the activity field, then kept locally. Their
    // description names both the field and the method so that a lookup error points at either.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself, so
    // a quick double tap reaches onViewClicked once. The clicked view is passed on, and the
    // activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_logo, "field 'ivLoginLogo' and method 'onViewClicked'");
    target.ivLoginLogo = Utils.castView(view, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    ivLoginLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler need only one find-and-cast call and no stored reference.
    target.tvRegistName = Utils.findRequiredViewAsType(source, R.id.tv_regist_name, "field 'tvRegistName'", TextView.class);
    target.tvRegistBaseline = Utils.findRequiredViewAsType(source, R.id.tv_regist_baseline, "field 'tvRegistBaseline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_regist_name, "field 'llRegistName' and method 'onViewClicked'");
    target.llRegistName = Utils.castView(view, R.id.ll_regist_name, "field 'llRegistName'", LinearLayout.class);
    llRegistNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReturnLoginName = Utils.findRequiredViewAsType(source, R.id.tv_return_login_name, "field 'tvReturnLoginName'", TextView.class);
    target.tvReturnLoginBaseline = Utils.findRequiredViewAsType(source, R.id.tv_return_login_baseline, "field 'tvReturnLoginBaseline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_return_login_name, "field 'llReturnLoginName' and method 'onViewClicked'");
    target.llReturnLoginName = Utils.castView(view, R.id.ll_return_login_name, "field 'llReturnLoginName'", LinearLayout.class);
    llReturnLoginNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.rlInputPhone = Utils.findRequiredViewAsType(source, R.id.rl_input_phone, "field 'rlInputPhone'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", ClearEditText.class);
    target.rlInputPsw = Utils.findRequiredViewAsType(source, R.id.rl_input_psw, "field 'rlInputPsw'", RelativeLayout.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // The SMS button gets the same forwarding listener, and onViewClicked decides whether a send
    // is allowed from isSend.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
    tvGetSmsCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlInputCode = Utils.findRequiredViewAsType(source, R.id.rl_input_code, "field 'rlInputCode'", RelativeLayout.class);
    target.cbRegistLagel = Utils.findRequiredViewAsType(source, R.id.cb_regist_lagel, "field 'cbRegistLagel'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_lagel, "field 'tvRegistLagel' and method 'onViewClicked'");
    target.tvRegistLagel = Utils.castView(view, R.id.tv_regist_lagel, "field 'tvRegistLagel'", TextView.class);
    tvRegistLagelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "field 'tv_privacyPolicy' and method 'onViewClicked'");
    target.tv_privacyPolicy = Utils.castView(view, R.id.tv_privacyPolicy, "field 'tv_privacyPolicy'", TextView.class);
    tvPrivacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist_submit, "field 'btnRegistSubmit' and method 'onViewClicked'");
    target.btnRegistSubmit = Utils.castView(view, R.id.btn_regist_submit, "field 'btnRegistSubmit'", Button.class);
    btnRegistSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbInputPswShowHint = Utils.findRequiredViewAsType(source, R.id.cb_input_psw_show_hint, "field 'cbInputPswShowHint'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_input_psw_show_hint, "field 'llInputPswShowHint' and method 'onViewClicked'");
    target.llInputPswShowHint = Utils.castView(view, R.id.ll_input_psw_show_hint, "field 'llInputPswShowHint'", LinearLayout.class);
    llInputPswShowHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The image-code row: the icon and text field are plain lookups, and the image view is
    // clickable so a tap can request a new code.
    target.ivIdentifyCodeIcon = Utils.findRequiredViewAsType(source, R.id.iv_identify_code_icon, "field 'ivIdentifyCodeIcon'", ImageView.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fiv_identify_code, "field 'fivIdentifyCode' and method 'onViewClicked'");
    target.fivIdentifyCode = Utils.castView(view, R.id.fiv_identify_code, "field 'fivIdentifyCode'", FrescoImageView.class);
    fivIdentifyCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlIdentifyCode = Utils.findRequiredViewAsType(source, R.id.rl_identify_code, "field 'rlIdentifyCode'", RelativeLayout.class);
    // The spinner is only bound here; the activity sets its item listener once the country list
    // arrives.
    target.npSpinner = Utils.findRequiredViewAsType(source, R.id.np_spinner, "field 'npSpinner'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of dereferencing the nulled click
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.ivLoginLogo = null;
    target.tvRegistName = null;
    target.tvRegistBaseline = null;
    target.llRegistName = null;
    target.tvReturnLoginName = null;
    target.tvReturnLoginBaseline = null;
    target.llReturnLoginName = null;
    target.etPhone = null;
    target.rlInputPhone = null;
    target.etPassword = null;
    target.etInviteCode = null;
    target.rlInputPsw = null;
    target.etSmsCode = null;
    target.tvGetSmsCode = null;
    target.rlInputCode = null;
    target.cbRegistLagel = null;
    target.tvRegistLagel = null;
    target.tv_privacyPolicy = null;
    target.btnRegistSubmit = null;
    target.cbInputPswShowHint = null;
    target.llInputPswShowHint = null;
    target.ivIdentifyCodeIcon = null;
    target.etIdentifyCode = null;
    target.fivIdentifyCode = null;
    target.rlIdentifyCode = null;
    target.npSpinner = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener's captured target.
    llReturnClickView.setOnClickListener(null);
    llReturnClickView = null;
    ivLoginLogoClickView.setOnClickListener(null);
    ivLoginLogoClickView = null;
    llRegistNameClickView.setOnClickListener(null);
    llRegistNameClickView = null;
    llReturnLoginNameClickView.setOnClickListener(null);
    llReturnLoginNameClickView = null;
    tvGetSmsCodeClickView.setOnClickListener(null);
    tvGetSmsCodeClickView = null;
    tvRegistLagelClickView.setOnClickListener(null);
    tvRegistLagelClickView = null;
    tvPrivacyPolicyClickView.setOnClickListener(null);
    tvPrivacyPolicyClickView = null;
    btnRegistSubmitClickView.setOnClickListener(null);
    btnRegistSubmitClickView = null;
    llInputPswShowHintClickView.setOnClickListener(null);
    llInputPswShowHintClickView = null;
    fivIdentifyCodeClickView.setOnClickListener(null);
    fivIdentifyCodeClickView = null;

    // Clearing target marks the binding as used, which is what the check at the top of unbind
    // tests.
    this.target = null;
  }
}
