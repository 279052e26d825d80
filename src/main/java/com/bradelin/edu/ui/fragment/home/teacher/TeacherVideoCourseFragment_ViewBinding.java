/*
 * Connects the video-course fragment's two view fields to views found by id in its layout, and
 * clears them on unbind.
 */
package com.bradelin.edu.ui.fragment.home.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class TeacherVideoCourseFragment_ViewBinding<T extends TeacherVideoCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherVideoCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is not found under source or the view found there is not of the requested
    // class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Nulling target first makes a second unbind call throw instead of clearing the fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEmptyLl = null;
  }
}
