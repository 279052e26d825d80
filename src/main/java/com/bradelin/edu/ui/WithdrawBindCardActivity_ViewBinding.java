/*
 * Attaches a WithdrawBindCardActivity to its layout. Each form view the activity declares is
 * looked up by id and stored on the target. The four clickable views (return, bank selection, bank
 * address and submit) get debounced listeners that all call onViewClicked, which switches on the
 * view id. Those four views are also held here, so unbind can detach their listeners after nulling
 * the target's fields. Calling unbind twice throws, because target is cleared last.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class WithdrawBindCardActivity_ViewBinding<T extends WithdrawBindCardActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  private View llBankSortView;

  private View llBankAddressView;

  private View btnToSubmitView;

  @UiThread
  public WithdrawBindCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the layout lacks the id,
    // so a renamed id fails at bind time rather than at first use.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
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
    // tv_right_more is bound as a field only and gets no listener, matching its absence from the
    // activity's @OnClick list.
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    target.tvUserRealname = Utils.findRequiredViewAsType(source, R.id.tv_user_realname, "field 'tvUserRealname'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.tvBankSort = Utils.findRequiredViewAsType(source, R.id.tv_bank_sort, "field 'tvBankSort'", TextView.class);
    // For each clickable view the view is found once, cast for the field, and reused for the
    // listener, which is also kept in llBankSortView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bank_sort, "field 'llBankSort' and method 'onViewClicked'");
    target.llBankSort = Utils.castView(view, R.id.ll_bank_sort, "field 'llBankSort'", LinearLayout.class);
    llBankSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_address, "field 'llBankAddress' and method 'onViewClicked'");
    target.llBankAddress = Utils.castView(view, R.id.ll_bank_address, "field 'llBankAddress'", LinearLayout.class);
    llBankAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.llBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_submit, "field 'btnToSubmit' and method 'onViewClicked'");
    target.btnToSubmit = Utils.castView(view, R.id.btn_to_submit, "field 'btnToSubmit'", Button.class);
    btnToSubmitView = view;
    // Debouncing means a quick double tap on submit reaches onViewClicked once, so the validation
    // and toBindCard run once for it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to its views; any use of them after
    // unbind meets null.
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.tvUserRealname = null;
    target.etRealName = null;
    target.llRealName = null;
    target.etIdCard = null;
    target.llIdCard = null;
    target.tvBankSort = null;
    target.llBankSort = null;
    target.etBankCard = null;
    target.llBankCard = null;
    target.tvBankAddress = null;
    target.llBankAddress = null;
    target.etBankName = null;
    target.llBankName = null;
    target.btnToSubmit = null;

    // The listeners are detached too, because each one holds the target and would otherwise keep
    // it reachable from the views.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    llBankSortView.setOnClickListener(null);
    llBankSortView = null;
    llBankAddressView.setOnClickListener(null);
    llBankAddressView = null;
    btnToSubmitView.setOnClickListener(null);
    btnToSubmitView = null;

    // Cleared last; the null check at the top of unbind depends on this.
    this.target = null;
  }
}
