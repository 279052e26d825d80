/*
 * Looks up VideoCataFragment's empty placeholder, frame layout and RecyclerView by id within the
 * given view and assigns them to the fragment's fields. Each lookup throws if its id is absent or
 * the view has a different type. unbind nulls all three fields and forgets the target, so the
 * fragment no longer holds views after teardown.
 */
package com.bradelin.edu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class VideoCataFragment_ViewBinding<T extends VideoCataFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoCataFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind runs only once: after the first call, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyLl = null;
    target.flMain = null;
    target.mRecycler = null;

    this.target = null;
  }
}
