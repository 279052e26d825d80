/*
 * Binds the form of AnchorSetRedPInfoDialog by finding twelve views in the inflated layout,
 * assigning them to the dialog's fields and routing clicks on return, the charge row and submit to
 * onViewClicked. The other views are looked up only for display or text entry. unbind reverses
 * this by nulling every field, detaching the three listeners and clearing target.
 */
package com.bradelin.live.ui.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class AnchorSetRedPInfoDialog_ViewBinding<T extends AnchorSetRedPInfoDialog> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * dialog's own fields are nulled.
   */
  private View view2131296973;

  private View view2131297291;

  private View view2131296393;

  @UiThread
  public AnchorSetRedPInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not the named class, so a
    // layout change that swaps a widget type fails here.
    target.tvUtonAmount = Utils.findRequiredViewAsType(source, R.id.tv_uton_amount, "field 'tvUtonAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_charge_uton, "field 'rlToChargeUton' and method 'onViewClicked'");
    target.rlToChargeUton = Utils.castView(view, R.id.rl_to_charge_uton, "field 'rlToChargeUton'", RelativeLayout.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.etInputNum = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'etInputNum'", EditText.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvRedNumName = Utils.findRequiredViewAsType(source, R.id.tv_red_num_name, "field 'tvRedNumName'", TextView.class);
    target.etRedNum = Utils.findRequiredViewAsType(source, R.id.et_red_num, "field 'etRedNum'", EditText.class);
    target.tvRedNum = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tvRedNum'", TextView.class);
    target.tvRedShowTip = Utils.findRequiredViewAsType(source, R.id.tv_red_show_tip, "field 'tvRedShowTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296393 = view;
    // Submit clicks are debounced like the others, and repeat sends are also guarded by the dialog
    // disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dismiss area is stored untyped and gets no listener; the dialog adds a touch listener in
    // initView.
    target.mViewDis = Utils.findRequiredView(source, R.id.mViewDis, "field 'mViewDis'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llReturn = null;
    target.tvUtonAmount = null;
    target.rlToChargeUton = null;
    target.tvApplyNum = null;
    target.etInputNum = null;
    target.tvPeopleNum = null;
    target.tvRedNumName = null;
    target.etRedNum = null;
    target.tvRedNum = null;
    target.tvRedShowTip = null;
    target.btnSubmit = null;
    target.mViewDis = null;

    // Listeners are detached so the views no longer call back into the dialog after unbinding.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;

    this.target = null;
  }
}
