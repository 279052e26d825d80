/*
 * Binds TechnologyHumanitiesFragment's tab strip and pager from a root view and clears them on
 * unbind. Both views are required, and unbind may run only once.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradelin.edu.R;
import com.bradelin.edu.widget.ChildViewPager;

public class TechnologyHumanitiesFragment_ViewBinding<T extends TechnologyHumanitiesFragment> implements Unbinder {
    protected T target;

    /**
     * Both ids must exist under the source view, or the lookup fails.
     */
    @UiThread
    public TechnologyHumanitiesFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ChildViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because target is nulled once the first one finishes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.slidingTabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}
