/*
 * Connects FamousTeacherMediaActivity's view fields to views found in a source layout, and sends
 * clicks on the return layout and the right-hand more text to the activity's onViewClicked. The
 * constructor looks up every view and fails with an error naming the field when an id is missing
 * or has the wrong type. It keeps the two clickable views so their listeners can be removed later.
 * unbind must be called once after the constructor; it clears the fields, detaches both listeners
 * and drops the target.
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

public class FamousTeacherMediaActivity_ViewBinding<T extends FamousTeacherMediaActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the return layout.
   */
  private View view2131296973;

  private View view2131297702;

  @UiThread
  public FamousTeacherMediaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // One lookup serves both the field and the click handler, so the listener is set on the same
    // view instance the field holds.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once.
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
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reach the activity after unbinding.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;

    this.target = null;
  }
}
