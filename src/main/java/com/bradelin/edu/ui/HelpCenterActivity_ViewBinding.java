/*
 * Binds the views of HelpCenterActivity's layout to the activity's fields and routes clicks on the
 * return and right-image containers to its onViewClicked method. The constructor looks up every
 * view by id in source, failing if one is missing, and keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears all of these fields and then the target, so it
 * must run once, after the constructor; a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on the return container.
   */
  private View llReturnClickView;

  private View llRightImageClickView;

  @UiThread
  public HelpCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // tvHomeTitle is bound as a plain View with no cast, so a view of any type with this id is
    // accepted.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnClickView = view;
    // DebouncingOnClickListener drops further clicks that come in quick succession; both
    // containers forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_image, "field 'llRightImage' and method 'onViewClicked'");
    target.llRightImage = Utils.castView(view, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    llRightImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvHotQuestion = Utils.findRequiredViewAsType(source, R.id.tv_hot_question, "field 'tvHotQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;
    target.tvHotQuestion = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into an unbound activity.
    llReturnClickView.setOnClickListener(null);
    llReturnClickView = null;
    llRightImageClickView.setOnClickListener(null);
    llRightImageClickView = null;

    this.target = null;
  }
}
