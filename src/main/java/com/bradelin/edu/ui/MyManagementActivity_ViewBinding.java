/*
 * Connects MyManagementActivity's annotated fields and click handler to its layout, and
 * disconnects them again. The constructor looks up each view by id from source, casts it to the
 * field's type, and keeps the five clickable views so unbind can reach them. Each listener
 * forwards to target.onViewClicked, which switches on the view id. ButterKnife's
 * DebouncingOnClickListener lets only one of several rapid clicks through. unbind clears every
 * field and listener and then the target, so a second call throws.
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

/**
 * T lets a subclass of the activity reuse this binding.
 */
public class MyManagementActivity_ViewBinding<T extends MyManagementActivity> implements Unbinder {
  /**
   * Set from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept separately because withdraw, account detail and invite friends have no matching field in
   * the activity, yet their listeners still need removing.
   */
  private View returnClickView;
  private View effectiveOrderClickView;
  private View withdrawClickView;
  private View accountDetailClickView;
  private View inviteFriendsClickView;

  @UiThread
  public MyManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view has another type.
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // ll_return is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tvGoldKey = Utils.findRequiredViewAsType(source, R.id.tv_gold_key, "field 'tvGoldKey'", TextView.class);
    target.llGoldKey = Utils.findRequiredViewAsType(source, R.id.ll_gold_key, "field 'llGoldKey'", LinearLayout.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
    target.tvUserIntegrel = Utils.findRequiredViewAsType(source, R.id.tv_user_integrel, "field 'tvUserIntegrel'", TextView.class);
    target.llUserIntegrel = Utils.findRequiredViewAsType(source, R.id.ll_user_integrel, "field 'llUserIntegrel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_effectiveOrder, "field 'tv_effectiveOrder' and method 'onViewClicked'");
    target.tv_effectiveOrder = Utils.castView(view, R.id.tv_effectiveOrder, "field 'tv_effectiveOrder'", TextView.class);
    effectiveOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    // Click-only ids are looked up without a cast, since only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_integrel, "method 'onViewClicked'");
    withdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_acount_detail, "method 'onViewClicked'");
    accountDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "method 'onViewClicked'");
    inviteFriendsClickView = view;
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
    // Stops a second unbind, since the fields and views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.mEmptyLl = null;
    target.rcList = null;
    target.smartRefreshLayout = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvSize = null;
    target.tv_integral = null;
    target.tvGoldKey = null;
    target.llGoldKey = null;
    target.tvIntegralMoney = null;
    target.tvUserIntegrel = null;
    target.llUserIntegrel = null;
    target.tv_effectiveOrder = null;
    target.tv_withdraw = null;

    // Removing each listener drops its reference to target, so these views no longer call into the
    // activity.
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    effectiveOrderClickView.setOnClickListener(null);
    effectiveOrderClickView = null;
    withdrawClickView.setOnClickListener(null);
    withdrawClickView = null;
    accountDetailClickView.setOnClickListener(null);
    accountDetailClickView = null;
    inviteFriendsClickView.setOnClickListener(null);
    inviteFriendsClickView = null;

    this.target = null;
  }
}
