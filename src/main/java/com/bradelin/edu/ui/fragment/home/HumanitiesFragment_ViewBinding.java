/*
 * Fills a HumanitiesFragment's three view fields from its inflated layout by id, and unbind sets
 * them back to null. unbind may run only once.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HumanitiesFragment_ViewBinding<T extends HumanitiesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HumanitiesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has a different
    // type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind call fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.smartRefreshLayout = null;
    target.mRecycler = null;
    target.mEmptyLl = null;

    this.target = null;
  }
}
