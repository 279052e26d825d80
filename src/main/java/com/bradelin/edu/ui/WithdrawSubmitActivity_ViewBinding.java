/*
 * Connects WithdrawSubmitActivity's annotated fields to views in a layout and routes clicks back
 * to it. The constructor looks up each required view in source and assigns it to the target's
 * field. For the return row, the account row and the submit button, it also keeps the view and
 * attaches a DebouncingOnClickListener that calls onViewClicked. unbind undoes all of this: it
 * nulls every target field, detaches the three listeners and clears the target, so a second call
 * throws IllegalStateException.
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

public class WithdrawSubmitActivity_ViewBinding<T extends WithdrawSubmitActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; unbind uses its null state to detect a
     * repeated call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners from these three views.
     */
    private View view2131297016;
    private View view2131296973;
    private View view2131296398;

    @UiThread
    public WithdrawSubmitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the view is missing; the quoted string names the field in
        // that error message.
        target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
        View view;
        // Found as a plain View first so the same reference can be cast into the field, kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
        target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        view2131296973 = view;
        // Forwards the clicked view itself, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
        target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tvMoneyAmount'", TextView.class);
        target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
        target.tvWithdrawBank = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank, "field 'tvWithdrawBank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_withdraw_acount, "field 'llWithdrawAcount' and method 'onViewClicked'");
        target.llWithdrawAcount = Utils.castView(view, R.id.ll_withdraw_acount, "field 'llWithdrawAcount'", LinearLayout.class);
        view2131297016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_to_submit, "field 'btnToSubmit' and method 'onViewClicked'");
        target.btnToSubmit = Utils.castView(view, R.id.btn_to_submit, "field 'btnToSubmit'", Button.class);
        view2131296398 = view;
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


        target.tvHomeTitle = null;
        target.llReturn = null;
        target.tvMainTitle = null;
        target.tvRightMore = null;
        target.tvMoneyAmount = null;
        target.tvWithdrawAccount = null;
        target.tvWithdrawBank = null;
        target.llWithdrawAcount = null;
        target.tvWithdrawTip = null;
        target.btnToSubmit = null;

        // The listeners are removed before the references are dropped, so the views stop holding
        // the target through the anonymous listeners.
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
        view2131296398.setOnClickListener(null);
        view2131296398 = null;

        this.target = null;
    }
}
