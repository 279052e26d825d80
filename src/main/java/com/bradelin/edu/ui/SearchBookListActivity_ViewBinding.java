/*
 * Binds the book results screen's views to the fields of SearchBookListActivity and sends
 * back-control clicks to onViewClicked(View). Each lookup by id throws if the view is absent or
 * has another type, so the layout must contain all seven ids. unbind clears those fields, detaches
 * the back listener it kept and drops the target, after which a second unbind throws.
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

public class SearchBookListActivity_ViewBinding<T extends SearchBookListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View llReturnView;

  @UiThread
  public SearchBookListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.tvSearchResultNum = Utils.findRequiredViewAsType(source, R.id.tv_search_result_num, "field 'tvSearchResultNum'", TextView.class);
    target.tvSearchResultType = Utils.findRequiredViewAsType(source, R.id.tv_search_result_type, "field 'tvSearchResultType'", TextView.class);
    // The refresh layout is bound here, but the activity registers itself as its listener only
    // later, in getInitData.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llReturn = null;
    target.tvMainTitle = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.tvSearchResultNum = null;
    target.tvSearchResultType = null;
    target.smartRefreshLayout = null;

    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
