/*
 * Binds the review list and empty-view fields of AudioEvaluateFragment from an inflated layout,
 * and clears them on unbind.
 */
package com.bradelin.edu.ui.fragment.home.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class AudioEvaluateFragment_ViewBinding<T extends AudioEvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AudioEvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or points to a view of another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the binding holds no target after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mEmptyLl = null;

    this.target = null;
  }
}
