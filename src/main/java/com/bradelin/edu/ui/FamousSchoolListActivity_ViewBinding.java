/*
 * Binds the school-list screen's title views, list, empty view and refresh layout to the activity,
 * and sends clicks on the return row to onViewClicked. unbind nulls the seven fields and the one
 * listener, and it works only once.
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

public class FamousSchoolListActivity_ViewBinding<T extends FamousSchoolListActivity> implements Unbinder {
  protected T target;

  /**
   * Only the return row gets a click listener, so it is the only view kept for unbind.
   */
  private View llReturnView;

  @UiThread
  public FamousSchoolListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvHomeTitle is typed as a plain View, so this lookup skips the castView type check that the
    // other fields get.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    // Every lookup is required, so a layout missing any of these ids fails here, naming the field
    // in the error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.rcList = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;

    llReturnView.setOnClickListener(null);
    llReturnView = null;

    this.target = null;
  }
}
