/*
 * Connects NewsTypeFragment's list, empty-placeholder and refresh-layout fields to views looked up
 * by id inside the given root view, and clears them again. findRequiredViewAsType throws if an id
 * is missing from source or the view has a different type. unbind nulls the three fields and drops
 * the target.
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

public class NewsTypeFragment_ViewBinding<T extends NewsTypeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
