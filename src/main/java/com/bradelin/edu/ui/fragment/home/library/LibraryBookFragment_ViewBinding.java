/*
 * Butter Knife binding that finds the fragment's list, refresh frame and empty layout by id in the
 * inflated view and stores them in its package-visible fields. unbind sets those fields back to
 * null. The constructor must run before the fields are used, and unbind can succeed only once.
 */
package com.bradelin.edu.ui.fragment.home.library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;

public class LibraryBookFragment_ViewBinding<T extends LibraryBookFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LibraryBookFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception that names the field when the id is absent from the layout or the
    // view has another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mRefresh = null;
    target.mEmptyLl = null;

    this.target = null;
  }
}
