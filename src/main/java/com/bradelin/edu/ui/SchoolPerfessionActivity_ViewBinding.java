/*
 * Ties SchoolPerfessionActivity's view fields to views under the given root, including the
 * RecyclerView, empty-state layout and SmartRefreshLayout. Clicks on the return bar and the
 * right-hand text go to onViewClicked. Each lookup fails if the view is absent or has the wrong
 * type. The two clickable views are kept so unbind can detach their listeners, and unbind throws
 * if it is called twice.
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

public class SchoolPerfessionActivity_ViewBinding<T extends SchoolPerfessionActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's listener.
   */
  private View llReturnView;

  private View tvRightMoreView;

  @UiThread
  public SchoolPerfessionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so only its presence is checked.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // Looked up once and used as both the llReturn field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener drops a click that comes too soon after another, and forwards the
    // clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    tvRightMoreView = view;
    // The activity's handler has an empty case for this id, so the click has no effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity sets up the adapter and empty view with these fields, so they have to be bound
    // before its setup runs.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    // getList finishes refresh and load-more through this field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so this second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    // Listeners are removed so the views no longer call into the activity.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvRightMoreView.setOnClickListener(null);
    tvRightMoreView = null;

    // Clearing target last makes a later unbind fail at the check above.
    this.target = null;
  }
}
