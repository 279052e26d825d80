/*
 * Connects ClassificationTypeActivity's bound fields to views found in source by ID, and routes
 * clicks on ll_return and tv_right_more to target.onViewClicked through debouncing listeners. The
 * constructor runs once per target. unbind then nulls every bound field, detaches both click
 * listeners and drops target, so a second unbind throws IllegalStateException.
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

public class ClassificationTypeActivity_ViewBinding<T extends ClassificationTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Only the views that received click listeners are kept, so unbind can remove those listeners;
   * the other bound views need no reference here.
   */
  private View view2131296973;

  private View view2131297702;

  @UiThread
  public ClassificationTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks the ID, and the quoted text names the field and
    // method in the error.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    // castView also checks that the found view is a LinearLayout before assigning it to the field.
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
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
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.rcList = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    // Removing the listeners as well as nulling the references stops these views from calling into
    // a finished activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;

    this.target = null;
  }
}
