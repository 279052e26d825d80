/*
 * Binds VipOnlineDetailActivity's three fields and sends taps on ll_return and tv_right_more to
 * its onViewClicked; unbind clears the fields and listeners once.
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

public class VipOnlineDetailActivity_ViewBinding<T extends VipOnlineDetailActivity> implements Unbinder {
    /**
     * Held for unbind; set to null once unbind has run.
     */
    protected T target;
    /**
     * These two Views have no field on the target, so these are the only references unbind can use
     * to detach their listeners.
     */
    private View llReturnView;
    private View tvRightMoreView;

    @UiThread
    public VipOnlineDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // tvHomeTitle is taken as a plain View with no cast. A missing id throws
        // IllegalStateException naming the field.
        target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
        View view;
        // Clickable views are found with a description that mentions only the method, since no
        // field is bound for them.
        view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
        llReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_more, "method 'onViewClicked'");
        tvRightMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A subclass override must call super. A second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHomeTitle = null;
        target.tvMainTitle = null;
        target.llRightImage = null;

        // Each listener captures target, so removing them breaks the link from the views back to
        // the activity.
        llReturnView.setOnClickListener(null);
        llReturnView = null;
        tvRightMoreView.setOnClickListener(null);
        tvRightMoreView = null;

        this.target = null;
    }
}
