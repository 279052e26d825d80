/*
 * Finds each view BlockchainTechnologyActivity declares with @BindView in source, casts it to the
 * field's type and assigns it. Clicks on the return and more views are routed to the activity's
 * onViewClicked through debouncing listeners. Those two views are also held in private fields so
 * unbind can detach their listeners. unbind nulls all six target fields, removes both listeners
 * and clears target; a second call throws IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlockchainTechnologyActivity_ViewBinding<T extends BlockchainTechnologyActivity> implements Unbinder {
    protected T target;

    private View view2131297702;
    private View view2131296973;

    @UiThread
    public BlockchainTechnologyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is missing from source, naming the quoted
        // field in the message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        // Clickable views are found untyped first, so the same instance can be cast into the field
        // and also given a listener.
        view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
        target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        view2131296973 = view;
        // The debouncing listener forwards the clicked view to onViewClicked while dropping clicks
        // that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
        target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
        view2131297702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecycler = null;
        target.mEmptyLl = null;
        target.smartRefreshLayout = null;
        target.llReturn = null;
        target.tvMainTitle = null;
        target.tvRightMore = null;


        // Removing the listeners drops the views' references to target, which each anonymous
        // listener captures.
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131297702.setOnClickListener(null);
        view2131297702 = null;


        this.target = null;
    }
}
