/*
 * Binds RecommendFragment's views and click handlers to a root view and releases them on unbind.
 * The constructor fills five required view fields of the fragment. It attaches debouncing click
 * listeners to tv_more, tv_hotMore and iv_vip, and each one forwards to onViewClicked. Those three
 * views are kept so that unbind can detach their listeners. unbind then nulls every field, and it
 * may run only once per binding.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.zhibo.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
    protected T target;

    private View view2131297624;
    private View view2131297553;
    private View view2131296769;

    /**
     * The source view must contain every id looked up here, since these lookups are the required
     * kind and fail when a view is absent.
     */
    @UiThread
    public RecommendFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.bannerPort = Utils.findRequiredViewAsType(source, R.id.banner_port, "field 'bannerPort'", Banner.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rc_recommended = Utils.findRequiredViewAsType(source, R.id.rc_recommended, "field 'rc_recommended'", RecyclerView.class);
        target.rc_hot = Utils.findRequiredViewAsType(source, R.id.rc_hot, "field 'rc_hot'", RecyclerView.class);
        view2131297624 = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        // The debouncing listener drops repeated rapid taps, so one tap starts at most one
        // activity or event.
        view2131297624.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297553 = Utils.findRequiredView(source, R.id.tv_hotMore, "method 'onViewClicked'");
        view2131297553.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296769 = Utils.findRequiredView(source, R.id.iv_vip, "method 'onViewClicked'");
        view2131296769.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is cleared at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.bannerPort = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.rc_recommended = null;
        target.rc_hot = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
        view2131297553.setOnClickListener(null);
        view2131297553 = null;
        view2131296769.setOnClickListener(null);
        view2131296769 = null;

        this.target = null;
    }
}
