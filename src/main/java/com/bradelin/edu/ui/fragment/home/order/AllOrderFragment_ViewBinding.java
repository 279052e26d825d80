/*
 * Connects AllOrderFragment's rc_list, mEmptyLl and smartRefreshLayout fields to views under the
 * given root, and clears them in unbind. Each lookup is required, so a missing id or the wrong
 * view type fails in the constructor, before any fragment code touches these fields.
 */
package com.bradelin.edu.ui.fragment.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderFragment_ViewBinding<T extends AllOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first call sets target to null, and any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_list = null;
    target.mEmptyLl = null;
    // Nulling the three fields drops the fragment's references to views that are no longer bound.
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
