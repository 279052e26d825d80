/*
 * Finds each view that NewsTypeActivity declares with @BindView inside the given root view, writes
 * it into the matching activity field, and connects the return and right-image layouts to
 * onViewClicked. Every lookup is required, so a layout missing any of these ids fails during
 * construction. unbind clears the seven fields, detaches both click listeners and nulls target, so
 * a second call throws an IllegalStateException.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.tab.SlidingTabLayout;

public class NewsTypeActivity_ViewBinding<T extends NewsTypeActivity> implements Unbinder {
    protected T target;
    /**
     * The two clicked views, kept only so unbind can remove their listeners.
     */
    private View view2131296973;
    private View view2131296975;

    @UiThread public NewsTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Uses plain findRequiredView because the field is typed as View, so no cast is needed.
        target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
        // The same view becomes the llReturn field and the click source; the message names both so
        // a failure says which binding was missing.
        View view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
        target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        view2131296973 = view;
        // The debounced listener forwards to the activity, whose switch on view id picks the
        // action; for this id it finishes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right_image, "field 'llRightImage' and method 'onViewClicked'");
        target.llRightImage = Utils.castView(view, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
        view2131296975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSlidingTab = null;
        target.viewPager = null;
        target.tvHomeTitle = null;
        target.llReturn = null;
        target.tvMainTitle = null;
        target.tvRightMore = null;
        target.llRightImage = null;

        // Removing the listeners drops their captured reference to target.
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131296975.setOnClickListener(null);
        view2131296975 = null;

        this.target = null;
    }
}
