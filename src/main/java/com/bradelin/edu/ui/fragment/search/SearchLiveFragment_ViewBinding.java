/*
 * Finds the list, the refresh layout and the empty-state container in the inflated layout and
 * assigns them to SearchLiveFragment's fields, then nulls all three again on unbind.
 */
package com.bradelin.edu.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchLiveFragment_ViewBinding<T extends SearchLiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchLiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing or the view has another type, so
    // the layout must contain all three views.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is cleared at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.mEmptyLl = null;

    this.target = null;
  }
}
