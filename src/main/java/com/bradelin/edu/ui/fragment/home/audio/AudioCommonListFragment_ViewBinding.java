/*
 * Binds the three view fields of AudioCommonListFragment from an inflated layout and clears them
 * again on unbind. Each instance can be unbound once.
 */
package com.bradelin.edu.ui.fragment.home.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;

public class AudioCommonListFragment_ViewBinding<T extends AudioCommonListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AudioCommonListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field description is used in that error message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycler = null;
        target.mRefresh = null;
        target.mEmptyLl = null;

        // Dropping the reference marks the binding as cleared, which the check above relies on.
        this.target = null;
    }
}
