/*
 * Fills RecordingActivity's five view fields from views found by id in a source view, and routes
 * clicks on the return layout to target.onViewClicked. The return view is kept in a field so
 * unbind can remove its click listener. unbind then nulls every bound field and may run only once.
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

public class RecordingActivity_ViewBinding<T extends RecordingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the return view so unbind can still detach its listener after the target's fields are
   * cleared.
   */
  private View view2131296973;

  @UiThread
  public RecordingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    // Debouncing listener whose doClick forwards to the activity, which calls finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rc_list = null;
    target.mEmptyLl = null;
    target.llReturn = null;
    target.tvMainTitle = null;

    // Removing the listener drops the anonymous class's hold on the target, which it captured
    // through the final constructor parameter.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
