/*
 * Binds the adapter's four title and score TextView fields to views found by id inside a given
 * source view, and clears them again on unbind. The constructor is marked for the UI thread. Each
 * Butterknife lookup throws if the id is missing or the view is not a TextView.
 */
package com.bradelin.edu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class MyIntegralCommonAdapter_ViewBinding<T extends MyIntegralCommonAdapter> implements Unbinder {
    protected T target;

    @UiThread
    public MyIntegralCommonAdapter_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTimeOrIntegral = Utils.findRequiredViewAsType(source, R.id.tv_time_or_integral, "field 'tvTimeOrIntegral'", TextView.class);
        target.tvStartTask = Utils.findRequiredViewAsType(source, R.id.tv_start_task, "field 'tvStartTask'", TextView.class);
        target.tvScoreDetail = Utils.findRequiredViewAsType(source, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvTimeOrIntegral = null;
        target.tvStartTask = null;
        target.tvScoreDetail = null;

        this.target = null;
    }
}
