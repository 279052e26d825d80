/*
 * Fills OrderCompletedActivity's nine view fields from the given root view and links clicks on the
 * return layout to onViewClicked. Each id must exist in the layout with the expected view type, or
 * construction fails with a message naming the field. unbind must be called at most once: it
 * clears the fields, detaches the one click listener and nulls target, so a second call throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class OrderCompletedActivity_ViewBinding<T extends OrderCompletedActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on the return layout.
     */
    private View view2131296973;

    @UiThread
    public OrderCompletedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
        // One lookup serves as both the ll_return field and the click source, and the message
        // names both.
        View view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onViewClicked'");
        target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
        view2131296973 = view;
        // Clicks pass through a debounced listener to the activity's onViewClicked, which finishes
        // the screen for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining text views are looked up one by one; each lookup stands alone, so their
        // order has no effect.
        target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
        target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
        target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.rc_list = null;
        target.ll_return = null;
        target.tv_main_title = null;
        target.tv_type = null;
        target.tv_orderNumber = null;
        target.tv_payTime = null;
        target.tv_orderTime = null;
        target.tv_price = null;
        target.tv_payType = null;

        // Detaching the listener releases the reference to target held by the anonymous class.
        view2131296973.setOnClickListener(null);
        view2131296973 = null;

        this.target = null;
    }
}
