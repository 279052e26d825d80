/*
 * Assigns the mRecycler RecyclerView from the inflated layout to the fragment, and unbind releases
 * it by nulling the field and the stored target.
 */
package com.bradelin.edu.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class CityFragment_ViewBinding<T extends CityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
