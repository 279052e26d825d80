/*
 * Stores the rc_list RecyclerView found in the inflated layout on the fragment, and unbind
 * releases it by setting the field and target to null.
 */
package com.bradelin.edu.ui.fragment.myvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class MyVideoCatalogFragment_ViewBinding<T extends MyVideoCatalogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyVideoCatalogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_list = null;

    this.target = null;
  }
}
