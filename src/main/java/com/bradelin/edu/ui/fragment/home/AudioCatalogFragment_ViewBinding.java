/*
 * Binds the two views of AudioCatalogFragment and releases them later. The constructor looks up
 * mRecycler and mEmptyLl by id in the inflated root and fails if either is missing or has the
 * wrong type. unbind nulls both fields.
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

public class AudioCatalogFragment_ViewBinding<T extends AudioCatalogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AudioCatalogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mEmptyLl = null;

    this.target = null;
  }
}
