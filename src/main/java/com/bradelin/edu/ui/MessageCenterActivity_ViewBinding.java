/*
 * Connects MessageCenterActivity to its inflated layout: the constructor looks up each view by id,
 * stores it in the activity's fields and routes clicks on ll_return to onViewClicked. The clicked
 * view is kept in llReturnView so that unbind can remove the listener. unbind clears every field
 * it set and may be called only once.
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
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.tab.SlidingTabLayout;

/**
 * The generic target lets the binding also serve subclasses of the activity.
 */
public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View llReturnView;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field in that error.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned.
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener drops rapid repeat clicks, so finish() is not run several times in a
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mSlidingTab = null;
    target.viewPager = null;
    target.mRefresh = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
