/*
 * Connects the @BindView fields and the @OnClick method of AnchorRedPackageRecordListDialog to the
 * views of its inflated layout, and later undoes that connection. ButterKnife.bind(this, view) in
 * the dialog builds an instance of this class. Its constructor fills every field from source and
 * routes clicks on ll_return and ll_submit to target.onViewClicked. The dialog keeps this object
 * as its Unbinder and calls unbind from onDestroyView, which nulls the same fields and detaches
 * the two click listeners.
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

public class AnchorRedPackageRecordListDialog_ViewBinding<T extends AnchorRedPackageRecordListDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the ll_return view so that unbind can detach its click listener. The next field does the
   * same for ll_submit.
   */
  private View view2131296973;

  private View view2131296990;

  @UiThread
  public AnchorRedPackageRecordListDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131296973 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlreadyGet = Utils.findRequiredViewAsType(source, R.id.tv_already_get, "field 'tvAlreadyGet'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.mViewDis = Utils.findRequiredView(source, R.id.mViewDis, "field 'mViewDis'");
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llReturn = null;
    target.llSubmit = null;
    target.tvAlreadyGet = null;
    target.tvTotalMoney = null;
    target.tvTime = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;
    target.rlDialog = null;
    target.mViewDis = null;
    target.rlMain = null;

    // Detaching the listeners drops their captured reference to target, so these views no longer
    // keep the dialog reachable.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;

    this.target = null;
  }
}
