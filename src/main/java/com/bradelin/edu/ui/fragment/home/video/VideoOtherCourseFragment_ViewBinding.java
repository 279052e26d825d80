/*
 * Connects the mRecycler and mEmptyLl fields of a VideoOtherCourseFragment to the matching views
 * in source, and later releases them. The constructor looks up each id and assigns the result to
 * the fragment. unbind clears both fields and the target, so a second unbind throws.
 */
package com.bradelin.edu.ui.fragment.home.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class VideoOtherCourseFragment_ViewBinding<T extends VideoOtherCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoOtherCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type. The quoted text names
    // the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mEmptyLl = null;

    this.target = null;
  }
}
