/*
 * Connects SearchSchoolActivity's annotated fields to views found under a given root view and
 * routes clicks on the return button to its onViewClicked. unbind undoes this: it clears those
 * fields, removes the click listener and drops the activity reference, and it can run only once.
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

public class SearchSchoolActivity_ViewBinding<T extends SearchSchoolActivity> implements Unbinder {
  protected T target;

  private View llReturnView;

  @UiThread
  public SearchSchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.tvSearchResultNum = Utils.findRequiredViewAsType(source, R.id.tv_search_result_num, "field 'tvSearchResultNum'", TextView.class);
    target.tvSearchResultType = Utils.findRequiredViewAsType(source, R.id.tv_search_result_type, "field 'tvSearchResultType'", TextView.class);
    // The return button has no activity field, so it is kept only here for unbind to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    llReturnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before one reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMainTitle = null;
    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.mEmptyLl = null;
    target.tvSearchResultNum = null;
    target.tvSearchResultType = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
