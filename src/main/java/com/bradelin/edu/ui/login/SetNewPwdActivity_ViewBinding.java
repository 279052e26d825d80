/*
 * Wires a SetNewPwdActivity to its layout. The constructor finds the title and the two password
 * inputs by id, stores them in the target's fields, and sends clicks on the submit button to
 * target.onViewClicked. unbind must follow the constructor exactly once: it nulls those fields,
 * removes the click listener and drops the target.
 */
package com.bradelin.edu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class SetNewPwdActivity_ViewBinding<T extends SetNewPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View viewBtnSubmit;

  @UiThread
  public SetNewPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so a layout mismatch
    // fails at bind time rather than at first use.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    // A second call fails here rather than dereferencing the already-nulled button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMainTitle = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
