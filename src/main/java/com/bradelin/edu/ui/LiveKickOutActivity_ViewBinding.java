/*
 * Binds LiveKickOutActivity's two views, ll_tip and tv_return, into its fields and routes
 * debounced clicks on each to target.onViewClicked. unbind undoes both steps, once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class LiveKickOutActivity_ViewBinding<T extends LiveKickOutActivity> implements Unbinder{
    protected T target;

    private View view2131297001;
    private View view2131297699;

    /**
     * Each view is fetched with findRequiredView and then cast. A missing id or a view of the
     * wrong class therefore fails here with an IllegalStateException quoting the field
     * description, not later as a null field.
     */
    @UiThread
    public LiveKickOutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onViewClicked'");
        target.llTip = Utils.castView(view, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        view2131297001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        view2131297699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call finds target already null and throws. The first call clears the target's
     * fields, then removes the listeners, whose closures capture target, so neither side keeps the
     * other alive.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.llTip = null;
        target.tvReturn = null;

        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131297699.setOnClickListener(null);
        view2131297699 = null;
        this.target = null;
    }
}
