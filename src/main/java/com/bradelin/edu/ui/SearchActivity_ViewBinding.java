/*
 * Connects a SearchActivity's view fields to the views in its layout and routes three click
 * targets to onViewClicked. The constructor looks up each id in source and stores each view in the
 * matching field. It also keeps the three clickable views so unbind can detach their listeners.
 * unbind nulls every field and listener and then clears target, so a second call throws
 * IllegalStateException.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View linDeleteView;

  private View ibSearchDeleteView;

  private View tvCancelView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rc_popularSearchList = Utils.findRequiredViewAsType(source, R.id.rc_popularSearchList, "field 'rc_popularSearchList'", RecyclerView.class);
    target.rc_historySearchList = Utils.findRequiredViewAsType(source, R.id.rc_historySearchList, "field 'rc_historySearchList'", RecyclerView.class);
    target.rc_searchResultList = Utils.findRequiredViewAsType(source, R.id.rc_searchResultList, "field 'rc_searchResultList'", RecyclerView.class);
    View view;
    // lin_delete is both a field and a click target, so it is looked up untyped, cast separately,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_delete, "field 'lin_delete' and method 'onViewClicked'");
    target.lin_delete = Utils.castView(view, R.id.lin_delete, "field 'lin_delete'", LinearLayout.class);
    linDeleteView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_searchLayout = Utils.findRequiredViewAsType(source, R.id.lin_searchLayout, "field 'lin_searchLayout'", LinearLayout.class);
    target.ll_searchResult = Utils.findRequiredViewAsType(source, R.id.ll_searchResult, "field 'll_searchResult'", LinearLayout.class);
    target.tv_historySearch = Utils.findRequiredViewAsType(source, R.id.tv_historySearch, "field 'tv_historySearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_searchDelete, "field 'ib_searchDelete' and method 'onViewClicked'");
    target.ib_searchDelete = Utils.castView(view, R.id.ib_searchDelete, "field 'ib_searchDelete'", ImageButton.class);
    ibSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    // tv_cancel has no field, so the view is held only so that its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    // Guards against a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_search = null;
    target.rc_popularSearchList = null;
    target.rc_historySearchList = null;
    target.rc_searchResultList = null;
    target.lin_delete = null;
    target.lin_searchLayout = null;
    target.ll_searchResult = null;
    target.tv_historySearch = null;
    target.ib_searchDelete = null;
    target.mRecycler = null;
    target.mEmptyLl = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    linDeleteView.setOnClickListener(null);
    linDeleteView = null;
    ibSearchDeleteView.setOnClickListener(null);
    ibSearchDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
