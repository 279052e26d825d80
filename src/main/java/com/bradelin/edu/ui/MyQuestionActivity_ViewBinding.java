/*
 * Looks up MyQuestionActivity's four view fields by id. It also installs debouncing click
 * listeners on ll_return and tv_right_more that call onViewClicked. Those two clickable views are
 * not fields of the activity, so this class keeps them in llReturnView and tvRightMoreView for
 * unbind. unbind nulls the fields, removes both listeners, and throws IllegalStateException on a
 * second call.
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

public class MyQuestionActivity_ViewBinding<T extends MyQuestionActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  private View tvRightMoreView;

  @UiThread
  public MyQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    // Found with findRequiredView only, because ll_return is bound to a method and not to a field
    // here.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right_more is looked up the same way, so the layout must contain it or the constructor
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_right_more, "method 'onViewClicked'");
    tvRightMoreView = view;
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
    // target is nulled at the end of the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMainTitle = null;
    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.mEmptyLl = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvRightMoreView.setOnClickListener(null);
    tvRightMoreView = null;

    this.target = null;
  }
}
