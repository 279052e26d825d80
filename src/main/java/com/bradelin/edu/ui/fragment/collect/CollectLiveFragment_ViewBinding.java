/*
 * Connects CollectLiveFragment to its layout with ButterKnife. The constructor finds the recycler,
 * the pull-to-refresh frame and the empty-state layout by id in source and fills the fragment's
 * fields. unbind resets those fields to null.
 */
package com.bradelin.edu.ui.fragment.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;

public class CollectLiveFragment_ViewBinding<T extends CollectLiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectLiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view does not match the requested
    // type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mRefresh = null;
    target.mEmptyLl = null;

    // A null target marks this binding as spent.
    this.target = null;
  }
}
