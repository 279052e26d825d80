/*
 * Looks up the five views that LiveRankListActivity uses for its tab bar, header and pager, and
 * assigns them to its fields. No click listeners are bound, so unbind only has fields to null.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.tab.SlidingTabLayout;

public class LiveRankListActivity_ViewBinding<T extends LiveRankListActivity> implements Unbinder{
    protected T target;

    @UiThread
    public LiveRankListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if source lacks the id or the
        // view is not the stated class, so the layout must contain all five.
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.tvHeadOnline = Utils.findRequiredViewAsType(source, R.id.tv_head_online, "field 'tvHeadOnline'", TextView.class);
        target.tvHeadOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_head_online_num, "field 'tvHeadOnlineNum'", TextView.class);
        target.llHeadTip = Utils.findRequiredViewAsType(source, R.id.ll_head_tip, "field 'llHeadTip'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws, since the first call sets target to null.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSlidingTab = null;
        target.tvHeadOnline = null;
        target.tvHeadOnlineNum = null;
        target.llHeadTip = null;
        target.viewPager = null;

        this.target = null;
    }
}
