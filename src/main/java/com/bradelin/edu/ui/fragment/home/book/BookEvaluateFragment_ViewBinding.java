/*
 * Connects BookEvaluateFragment's list and empty-layout fields to views in its inflated layout and
 * releases them again. The constructor looks both views up by id in source, and unbind sets both
 * fields back to null.
 */
package com.bradelin.edu.ui.fragment.home.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class BookEvaluateFragment_ViewBinding<T extends BookEvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BookEvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // source or the view has another class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mEmptyLl = null;

    this.target = null;
  }
}
