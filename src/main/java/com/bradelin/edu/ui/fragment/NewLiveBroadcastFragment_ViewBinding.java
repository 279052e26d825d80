/*
 * Connects the four views that NewLiveBroadcastFragment declares with @BindView, the title row,
 * the product list, the empty view and the refresh layout, to their ids in the inflated layout,
 * and clears them again on unbind.
 */
package com.bradelin.edu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewLiveBroadcastFragment_ViewBinding<T extends NewLiveBroadcastFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewLiveBroadcastFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has a different type, so the layout must
    // provide all four views.
    target.rc_titleList = Utils.findRequiredViewAsType(source, R.id.rc_titleList, "field 'rc_titleList'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_titleList = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
