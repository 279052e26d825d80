/*
 * Binds eight fields of AnchorLiveListActivity to views in its layout and sends clicks on the
 * return and add views to its onViewClicked. The constructor finds each view by id and casts it to
 * the field's type, throwing an error that names the field if a view is missing. unbind nulls the
 * fields, detaches both listeners, and can run only once.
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
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

public class AnchorLiveListActivity_ViewBinding<T extends AnchorLiveListActivity> implements Unbinder {
    /**
     * Null after unbind, which the guard there uses to reject a second call.
     */
    protected T target;

    /**
     * Both views keep listeners that capture target, so they are held here for unbind to clear.
     */
    private View returnClickView;
    private View addLiveClickView;

    @UiThread
    public AnchorLiveListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
        View view;
        // The view is found untyped once, then cast into llReturn and given the listener, so both
        // refer to the same object.
        view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
        target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        returnClickView = view;
        // The debouncing listener ignores a click that comes before the previous debounced click
        // has been handled, so a double tap cannot finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
        // slidingTabLayout and viewPager must be set before initTab runs, because it calls
        // setAdapter and setViewPager on them.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'",
                CustomSlidingTablayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ChildViewPager.class);
        target.btnToAdd = Utils.findRequiredViewAsType(source, R.id.btn_to_add, "field 'btnToAdd'", TextView.class);
        // The add view follows the same find, cast and listen steps as the return view, and calls
        // the same handler.
        view = Utils.findRequiredView(source, R.id.ll_live_add, "field 'llLiveAdd' and method 'onViewClicked'");
        target.llLiveAdd = Utils.castView(view, R.id.ll_live_add, "field 'llLiveAdd'", LinearLayout.class);
        addLiveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // Throws if unbind runs a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling these fields leaves the activity with no references into the view tree.
        target.tvHomeTitle = null;
        target.llReturn = null;
        target.tvMainTitle = null;
        target.tvRightMore = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.btnToAdd = null;
        target.llLiveAdd = null;

        // Removes the listeners that capture target, so the views no longer keep the activity
        // reachable.
        returnClickView.setOnClickListener(null);
        returnClickView = null;
        addLiveClickView.setOnClickListener(null);
        addLiveClickView = null;

        // Cleared last, so any later unbind hits the guard.
        this.target = null;
    }
}
