/*
 * Binds the views of a search-audio results screen to the target activity's fields, and sends
 * clicks on the back control to its onViewClicked(View) handler. The constructor looks up each
 * view in source by id and fails if one is missing or has the wrong type. It keeps the back view
 * so that unbind can detach the listener later. unbind clears every field it set and then drops
 * the target, so a binding can be cleared only once.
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

public class SearchAudioListActivity_ViewBinding<T extends SearchAudioListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from the same view it was set on.
   */
  private View llReturnView;

  @UiThread
  public SearchAudioListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    // The description names both the field and the method, so an error for a missing ll_return
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, then passes the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", PtrClassicFrameLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.tvSearchResultNum = Utils.findRequiredViewAsType(source, R.id.tv_search_result_num, "field 'tvSearchResultNum'", TextView.class);
    target.tvSearchResultType = Utils.findRequiredViewAsType(source, R.id.tv_search_result_type, "field 'tvSearchResultType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws here before it reaches
    // llReturnView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.mEmptyLl = null;
    target.tvSearchResultNum = null;
    target.tvSearchResultType = null;

    // Removing the listener releases the anonymous class's reference to the target activity.
    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
