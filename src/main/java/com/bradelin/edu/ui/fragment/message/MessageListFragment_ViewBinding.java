/*
 * Binds MessageListFragment's RecyclerView, refresh layout and empty-view container when
 * ButterKnife.bind is called with the inflated view, and clears them on unbind. ButterKnife finds
 * this class from the fragment's class name. Each field must be present in the layout with the
 * right type.
 */
package com.bradelin.edu.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;

public class MessageListFragment_ViewBinding<T extends MessageListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MessageListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a mismatched view class makes this throw, with the quoted field name in
        // the message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
        target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a repeated call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycler = null;
        target.mRefresh = null;
        target.mEmptyLl = null;

        this.target = null;
    }
}
