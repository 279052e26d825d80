/*
 * Binds the three views of ClassificationHumanFragment and releases them later. The constructor
 * looks up the list, the empty view and the refresh layout by id in the inflated root and fails if
 * any is missing or has the wrong type. unbind nulls all three fields and the stored target.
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

public class ClassificationHumanFragment_ViewBinding<T extends ClassificationHumanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassificationHumanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
