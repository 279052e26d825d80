/*
 * Connects PopularListActivity's three view fields to views looked up by id in a source view, and
 * clears them again. The constructor fills the fields and fails if a required view is missing or
 * has the wrong type. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PopularListActivity_ViewBinding<T extends PopularListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PopularListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call reach the
    // IllegalStateException above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ib_back = null;
  }
}
