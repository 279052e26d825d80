/*
 * Attaches LivesOtherCourseFragment's mRecycler and mEmptyLl fields to the matching views under
 * the given root, and detaches them in unbind. Both lookups are required, so a layout that lacks
 * either id, or holds a different view type there, fails in the constructor.
 */
package com.bradelin.edu.ui.fragment.home.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class LivesOtherCourseFragment_ViewBinding<T extends LivesOtherCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LivesOtherCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; the first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mEmptyLl = null;

    this.target = null;
  }
}
