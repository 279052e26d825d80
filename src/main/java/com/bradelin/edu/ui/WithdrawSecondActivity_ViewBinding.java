/*
 * Links WithdrawSecondActivity's annotated fields and onViewClicked to views in a source view. The
 * constructor finds each required view by id and casts it to the field's type. It gives ll_return,
 * btn_to_submit and ll_bank_card_chance a debouncing listener that forwards to
 * target.onViewClicked, and keeps those three views for cleanup. unbind nulls every field and
 * listener it set and can succeed only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class WithdrawSecondActivity_ViewBinding<T extends WithdrawSecondActivity> implements Unbinder {
  /**
   * Bound activity; nulled by unbind and checked there to reject a second call.
   */
  protected T target;

  /**
   * ll_return view, kept so unbind can remove its listener.
   */
  private View view2131296973;

  /**
   * btn_to_submit view, kept for unbind.
   */
  private View view2131296398;

  /**
   * ll_bank_card_chance view, kept for unbind.
   */
  private View view2131296874;

  /**
   * UI-thread only. A missing id throws with the quoted field text.
   */
  @UiThread
  public WithdrawSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_submit, "field 'btnToSubmit' and method 'onViewClicked'");
    target.btnToSubmit = Utils.castView(view, R.id.btn_to_submit, "field 'btnToSubmit'", Button.class);
    view2131296398 = view;
    // The debounce keeps a quick double tap from starting WithdrawBindCardActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card row is both a field and a click target, so it receives a cast and a listener.
    view = Utils.findRequiredView(source, R.id.ll_bank_card_chance, "field 'llBankCardChance' and method 'onViewClicked'");
    target.llBankCardChance = Utils.castView(view, R.id.ll_bank_card_chance, "field 'llBankCardChance'", LinearLayout.class);
    view2131296874 = view;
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

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.tvUserName = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.btnToSubmit = null;
    target.llBankCardChance = null;

    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    // Clearing the listeners stops the views from referencing the activity after unbind.
    view2131296874.setOnClickListener(null);
    view2131296874 = null;

    this.target = null;
  }
}
