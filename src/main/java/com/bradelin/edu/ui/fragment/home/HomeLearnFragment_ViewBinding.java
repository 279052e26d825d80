/*
 * Connects HomeLearnFragment to its layout: the constructor finds each view by id in source, casts
 * it, assigns it to the fragment's field, and attaches click listeners that forward to
 * onViewClicked. The clickable views are also kept in this object so unbind can remove their
 * listeners. unbind then nulls the fragment's fields and this object's references, so it can run
 * only once per binding.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigman.wmzx.customcardview.library.CardView;
import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

public class HomeLearnFragment_ViewBinding<T extends HomeLearnFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    protected T target;

    /**
     * Each of these five view fields holds one clickable view, kept only so unbind can detach its
     * listener.
     */
    private View view2131296786;

    private View view2131297477;

    private View view2131296705;

    private View view2131297231;

    private View view2131296973;

    @UiThread
    public HomeLearnFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is absent from
        // source or the view has another type.
        target.customSlidingTablayout = Utils.findRequiredViewAsType(source, R.id.customSlidingTablayout, "field 'customSlidingTablayout'", CustomSlidingTablayout.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", FrescoImageView.class);
        // lastStudy is both a field and a click target, so it is found once, then cast for the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.lastStudy, "field 'lastStudy' and method 'onViewClicked'");
        target.lastStudy = Utils.castView(view, R.id.lastStudy, "field 'lastStudy'", CardView.class);
        view2131296786 = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to the fragment,
        // so a double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin_lastStudy = Utils.findRequiredViewAsType(source, R.id.lin_lastStudy, "field 'lin_lastStudy'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ChildViewPager.class);
        target.tv_todayAllMinute = Utils.findRequiredViewAsType(source, R.id.tv_todayAllMinute, "field 'tv_todayAllMinute'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        // Assigned as a plain View, so no cast or type check is done.
        target.view_red_point = Utils.findRequiredView(source, R.id.view_red_point, "field 'view_red_point'");
        // tv_collect has no field in the fragment; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        view2131297477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_follows, "method 'onViewClicked'");
        view2131296705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_message, "method 'onViewClicked'");
        view2131297231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
        view2131296973 = view;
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
        // A second unbind fails here instead of dereferencing the nulled fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every bound field so the fragment no longer points at views of a destroyed
        // layout.
        target.customSlidingTablayout = null;
        target.iv_icon = null;
        target.lastStudy = null;
        target.lin_lastStudy = null;
        target.tv_title = null;
        target.tv_class = null;
        target.tv_introduction = null;
        target.viewPager = null;
        target.tv_todayAllMinute = null;
        target.tv_number = null;
        target.view_red_point = null;

        // Removes each listener, since each one captures target and would keep the fragment
        // reachable from the view.
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
        view2131297477.setOnClickListener(null);
        view2131297477 = null;
        view2131296705.setOnClickListener(null);
        view2131296705 = null;
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;

        // Marks this binding as used up for the check at the top of unbind.
        this.target = null;
    }
}
