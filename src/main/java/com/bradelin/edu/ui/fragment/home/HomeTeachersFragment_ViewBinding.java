/*
 * Connects a HomeTeachersFragment to its inflated layout. The constructor looks up four views by
 * id into the fragment's fields and puts click listeners on the search and cart containers, and
 * both listeners forward to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it works only once: it sets target to null, so a second call throws.
 */
package com.bradelin.edu.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;

public class HomeTeachersFragment_ViewBinding<T extends HomeTeachersFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener, because the fragment holds no field for this
   * view.
   */
  private View llSearchView;

  private View llCartView;

  @UiThread
  public HomeTeachersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name in its message if the id is missing from the
    // layout or the view has another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not start
    // the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onViewClicked'");
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecycler = null;
    target.mRefresh = null;
    target.mEmptyLl = null;
    target.tvHomeTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;

    this.target = null;
  }
}
