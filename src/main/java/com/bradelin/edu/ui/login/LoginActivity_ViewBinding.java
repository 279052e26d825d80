/*
 * Binds the views in LoginActivity's layout to its fields and sends clicks on eight views to
 * LoginActivity.onViewClicked. The constructor looks up each view in source, casts the ones that
 * have fields, and attaches a DebouncingOnClickListener that forwards the click to the activity.
 * Every clickable view is also kept in a numbered field so that unbind can detach its listener.
 * unbind clears all of this exactly once.
 */
package com.bradelin.edu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which makes a second unbind call fail.
   */
  protected T target;

  /**
   * Each numbered field holds one clickable view, kept only so unbind can remove its listener.
   */
  private View view2131296870;

  private View view2131296380;

  private View view2131297537;

  private View view2131296639;

  private View view2131296630;

  private View view2131296689;

  private View view2131297538;

  private View view2131297475;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing from the layout or the view has a
    // different type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.lin_lastLogin = Utils.findRequiredViewAsType(source, R.id.lin_lastLogin, "field 'lin_lastLogin'", LinearLayout.class);
    // The same view is stored in the activity field, kept here for unbind, and given the click
    // forwarder.
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btnLoginSubmit' and method 'onViewClicked'");
    target.btnLoginSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'btnLoginSubmit'", Button.class);
    view2131296380 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_modify_psw, "field 'tvGoToModifyPsw' and method 'onViewClicked'");
    target.tvGoToModifyPsw = Utils.castView(view, R.id.tv_go_to_modify_psw, "field 'tvGoToModifyPsw'", TextView.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_regist, "field 'tvGoToRegist' and method 'onViewClicked'");
    target.tvGoToRegist = Utils.castView(view, R.id.tv_go_to_regist, "field 'tvGoToRegist'", TextView.class);
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cipherText, "field 'iv_cipherText' and method 'onViewClicked'");
    target.iv_cipherText = Utils.castView(view, R.id.iv_cipherText, "field 'iv_cipherText'", ImageButton.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no activity field; they are looked up only to receive the click
    // forwarder.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296870 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_codeLogin, "method 'onViewClicked'");
    view2131297475 = view;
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
    // Guards against a second unbind after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.et_phone = null;
    target.et_pwd = null;
    target.lin_lastLogin = null;
    target.btnLoginSubmit = null;
    target.tvGoToModifyPsw = null;
    target.tvGoToRegist = null;
    target.iv_cipherText = null;

    // Removing each listener breaks the link from the view back to the activity before the
    // reference is dropped.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;

    this.target = null;
  }
}
