/*
 * Connects a LiveRedPakageRecordDialog to its inflated views. The constructor looks up each
 * required view by id, stores it in the dialog's fields and routes the return and submit clicks to
 * onViewClicked, and unbind undoes all of it. It must be constructed after the layout is inflated,
 * and unbind may run only once.
 */
package com.bradelin.live.ui.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRedPakageRecordDialog_ViewBinding<T extends LiveRedPakageRecordDialog> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View llReturnView;

  private View llSubmitView;

  @UiThread
  public LiveRedPakageRecordDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this text naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    // The debouncing listener ignores a click that comes before the previous click's posted reset,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType finds and casts in one step, failing if the view is missing or of
    // another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycler'", RecyclerView.class);
    target.mViewDis = Utils.findRequiredView(source, R.id.mViewDis, "field 'mViewDis'");
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.tvAlreadyGet = Utils.findRequiredViewAsType(source, R.id.tv_already_get, "field 'tvAlreadyGet'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llReturn = null;
    target.llSubmit = null;
    target.mRecycler = null;
    target.mViewDis = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;
    target.rlDialog = null;
    target.tvAlreadyGet = null;
    target.tvTotalMoney = null;
    target.tvTime = null;

    // The anonymous listeners hold the dialog, so clearing them drops that reference from the
    // views.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;

    this.target = null;
  }
}
