/*
 * Binds VipOfMonthActivity's three views and sends taps on ll_go_to_buy and btn_close to its
 * onViewClicked; unbind undoes all of it once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class VipOfMonthActivity_ViewBinding<T extends VipOfMonthActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the fields; null after unbind marks the bindings as released.
     */
    protected T target;
    private View llGoToBuyView;
    private View btnCloseView;

    @UiThread
    public VipOfMonthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Missing ids throw IllegalStateException here with the description string. The raw View
        // is kept so unbind can remove its debouncing listener.
        view = Utils.findRequiredView(source, R.id.ll_go_to_buy, "field 'llGoToBuy' and method 'onViewClicked'");
        target.llGoToBuy = Utils.castView(view, R.id.ll_go_to_buy, "field 'llGoToBuy'", LinearLayout.class);
        llGoToBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlMain gets a field but no click handling.
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A subclass override must call super. A second call throws because target is null by then.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llGoToBuy = null;
        target.rlMain = null;
        target.btnClose = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        llGoToBuyView.setOnClickListener(null);
        llGoToBuyView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;

        this.target = null;
    }
}
