/*
 * Connects MyOwnLivesActivity's annotated fields to views found by id in the source hierarchy. It
 * also routes clicks on ll_return and mEmptyLl to the activity's onViewClicked. The constructor
 * does every lookup and listener setup in one pass. unbind undoes this by nulling the fields and
 * removing both listeners. A second call to unbind throws IllegalStateException, because target is
 * already null.
 */
package com.bradelin.edu.ui;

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

public class MyOwnLivesActivity_ViewBinding<T extends MyOwnLivesActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views separately so unbind can remove their listeners after the target
   * fields are nulled.
   */
  private View llReturnView;

  private View mEmptyLlView;

  @UiThread
  public MyOwnLivesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // The view is looked up once as a plain View; the same reference becomes the cast field and
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mEmptyLl, "field 'mEmptyLl' and method 'onViewClicked'");
    target.mEmptyLl = Utils.castView(view, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    mEmptyLlView = view;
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
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mEmptyLl = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    mEmptyLlView.setOnClickListener(null);
    mEmptyLlView = null;

    this.target = null;
  }
}
