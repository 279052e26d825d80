/*
 * Connects StudentLearnCourseActivity to its inflated layout. The constructor looks up each
 * required view by id in source, casts it, and writes it into the activity's package-visible
 * fields. It also routes clicks on the back button through a debouncing listener to onViewClicked.
 * unbind reverses this by clearing those fields and the listener, then dropping the target, so
 * calling unbind a second time throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

public class StudentLearnCourseActivity_ViewBinding<T extends StudentLearnCourseActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  @UiThread
  public StudentLearnCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is absent or the view has another type; the quoted text names the
    // field in that error.
    target.rc_learned = Utils.findRequiredViewAsType(source, R.id.rc_learned, "field 'rc_learned'", RecyclerView.class);
    target.tv_todayAllMinute = Utils.findRequiredViewAsType(source, R.id.tv_todayAllMinute, "field 'tv_todayAllMinute'", TextView.class);
    target.tv_allMinute = Utils.findRequiredViewAsType(source, R.id.tv_allMinute, "field 'tv_allMinute'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", FrescoImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_allHistoryCount = Utils.findRequiredViewAsType(source, R.id.tv_allHistoryCount, "field 'tv_allHistoryCount'", TextView.class);
    target.customSlidingTablayout = Utils.findRequiredViewAsType(source, R.id.customSlidingTablayout, "field 'customSlidingTablayout'", CustomSlidingTablayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ChildViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its click listener.
    llReturnView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps makes one call.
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
    // target is set to null at the end of unbind, so this check makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_learned = null;
    target.tv_todayAllMinute = null;
    target.tv_allMinute = null;
    target.iv_icon = null;
    target.tv_nickName = null;
    target.tv_allHistoryCount = null;
    target.customSlidingTablayout = null;
    target.viewPager = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
