/*
 * Connects UploadInformationActivity to its views. The constructor looks up each required view in
 * source and stores it, cast, in the matching target field. For the six clickable views it also
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked. Those six views are
 * kept in the view… fields so unbind can detach their listeners. unbind clears every field and
 * listener, and it can run only once, because a second call throws IllegalStateException.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class UploadInformationActivity_ViewBinding<T extends UploadInformationActivity> implements Unbinder {
  /**
   * Held until unbind. unbind also uses it as the flag showing that the bindings are still live.
   */
  protected T target;

  /**
   * Each view… field keeps one clickable view so that unbind can remove its listener. The number
   * in the name is used as it stands.
   */
  private View view2131296687;

  private View view2131296686;

  private View view2131297675;

  private View view2131296973;

  private View view2131296393;

  private View view2131296387;

  @UiThread
  public UploadInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when the id is missing or has the wrong type. The
    // quoted description names the field in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // Views that are both fields and click targets are looked up once with findRequiredView and
    // then cast. This way the same instance serves as the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.iv_cardFront, "field 'iv_cardFront' and method 'onViewClicked'");
    target.iv_cardFront = Utils.castView(view, R.id.iv_cardFront, "field 'iv_cardFront'", ImageView.class);
    view2131296687 = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one. This
    // keeps a double tap from opening the picker or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cardBack, "field 'iv_cardBack' and method 'onViewClicked'");
    target.iv_cardBack = Utils.castView(view, R.id.iv_cardBack, "field 'iv_cardBack'", ImageView.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.lin_application = Utils.findRequiredViewAsType(source, R.id.lin_application, "field 'lin_application'", LinearLayout.class);
    target.lin_underReview = Utils.findRequiredViewAsType(source, R.id.lin_underReview, "field 'lin_underReview'", LinearLayout.class);
    target.lin_auditFailure = Utils.findRequiredViewAsType(source, R.id.lin_auditFailure, "field 'lin_auditFailure'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.cb_isAgree = Utils.findRequiredViewAsType(source, R.id.cb_isAgree, "field 'cb_isAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onViewClicked'");
    target.tv_protocol = Utils.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // ll_return, btn_submit and btn_resubmit only take clicks. No activity field receives them, so
    // they are stored just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resubmit, "method 'onViewClicked'");
    view2131296387 = view;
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
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.tvMainTitle = null;
    target.iv_cardFront = null;
    target.iv_cardBack = null;
    target.tv_reason = null;
    target.lin_application = null;
    target.lin_underReview = null;
    target.lin_auditFailure = null;
    target.et_name = null;
    target.cb_isAgree = null;
    target.tv_protocol = null;
    target.etIdcard = null;

    // The listeners are detached so that views outliving the binding no longer call into the
    // activity.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;

    // Cleared last so that any later call hits the guard above.
    this.target = null;
  }
}
