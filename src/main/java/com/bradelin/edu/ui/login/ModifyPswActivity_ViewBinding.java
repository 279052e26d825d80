/*
 * Binds ModifyPswActivity's views and click handling. The constructor looks up the phone, code and
 * send-button views on the given source view and stores them on the target. It then gives the
 * submit, back and delete views debounced click listeners that all forward to
 * target.onViewClicked, so one method handles all three by view id. unbind reverses this and may
 * succeed only once per instance.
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

public class ModifyPswActivity_ViewBinding<T extends ModifyPswActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the three view fields keeps a clicked view (submit here, then back, then delete) so
   * unbind can detach its listener later.
   */
  private View view2131296393;

  private View view2131296870;

  private View view2131296630;

  @UiThread
  public ModifyPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", HsSendVerifyCodeButtonNoBg.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296393 = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the earlier one has been
    // dispatched, so a quick double tap reaches onViewClicked once.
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
    // target is nulled at the end of unbind, so a second call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_code = null;
    target.btn_send = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;

    this.target = null;
  }
}
