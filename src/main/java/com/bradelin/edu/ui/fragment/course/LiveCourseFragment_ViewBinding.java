/*
 * Connects LiveCourseFragment's three @BindView fields to views found by id under a given root
 * view, and clears them again. The constructor fetches mRecycler, mRefresh and mEmptyLl with
 * Utils.findRequiredViewAsType, which requires each view to exist with the expected type. unbind
 * nulls those fields and releases the target.
 */
package com.bradelin.edu.ui.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;

public class LiveCourseFragment_ViewBinding<T extends LiveCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is dropped on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mEmptyLl = null;
  }
}
