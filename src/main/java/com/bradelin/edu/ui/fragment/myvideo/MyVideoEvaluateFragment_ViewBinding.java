/*
 * Connects three views of MyVideoEvaluateFragment to its fields and later releases them. The
 * constructor looks up mRecycler, mRefresh and mEmptyLl by id in the source view, requiring each
 * to exist and have the stated type. unbind sets those fields and the stored target back to null.
 */
package com.bradelin.edu.ui.fragment.myvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;

public class MyVideoEvaluateFragment_ViewBinding<T extends MyVideoEvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyVideoEvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mRefresh = null;
    target.mEmptyLl = null;

    this.target = null;
  }
}
