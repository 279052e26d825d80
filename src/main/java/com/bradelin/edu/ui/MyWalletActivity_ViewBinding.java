/*
 * Connects a MyWalletActivity to its layout: the constructor finds twenty-two views by id in
 * source, checks each against its field type and stores it in the matching target field. Six of
 * them, the return row, the right title text, the top-up and withdraw rows, the income-detail text
 * and the withdraw button, also get a debouncing click listener that forwards to
 * target.onViewClicked, and each of those views is remembered in its own field here. unbind clears
 * all target fields, detaches those six listeners and drops the target, and can run only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Each Clickable field holds the view that received a listener, so unbind can detach it even
   * though the matching target field is nulled first.
   */
  private View llReturnClickable;

  private View tvRightMoreClickable;

  private View rlWalletTopupClickable;

  private View rlWalletWithdrawClickable;

  private View tvIncomeDetailClickable;

  private View btnIncomeWithdrawClickable;

  /**
   * Must run on the UI thread; a missing id or a wrong view type throws here, with the quoted text
   * naming the field and, for clickable views, the onViewClicked method too.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvHomeTitle is declared as a plain View, so it is stored without a type check.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // For clickable views the lookup and the cast are split so the same uncast view can be kept
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnClickable = view;
    // A click dispatched before the main thread has re-enabled the debouncer after the previous
    // one is dropped instead of reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view and switches on its id, so all six listeners can
        // share one method.
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    tvRightMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWallectName = Utils.findRequiredViewAsType(source, R.id.tv_wallect_name, "field 'tvWallectName'", TextView.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.llWalletCoin = Utils.findRequiredViewAsType(source, R.id.ll_wallet_coin, "field 'llWalletCoin'", LinearLayout.class);
    target.tvWalletMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money_amount, "field 'tvWalletMoneyAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet_topup, "field 'rlWalletTopup' and method 'onViewClicked'");
    target.rlWalletTopup = Utils.castView(view, R.id.rl_wallet_topup, "field 'rlWalletTopup'", RelativeLayout.class);
    rlWalletTopupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_withdraw, "field 'rlWalletWithdraw' and method 'onViewClicked'");
    target.rlWalletWithdraw = Utils.castView(view, R.id.rl_wallet_withdraw, "field 'rlWalletWithdraw'", RelativeLayout.class);
    rlWalletWithdrawClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_income_detail, "field 'tvIncomeDetail' and method 'onViewClicked'");
    target.tvIncomeDetail = Utils.castView(view, R.id.tv_income_detail, "field 'tvIncomeDetail'", TextView.class);
    tvIncomeDetailClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAcountStatus = Utils.findRequiredViewAsType(source, R.id.iv_acount_status, "field 'ivAcountStatus'", ImageView.class);
    target.tvAcountStatus = Utils.findRequiredViewAsType(source, R.id.tv_acount_status, "field 'tvAcountStatus'", TextView.class);
    target.llAcountStatus = Utils.findRequiredViewAsType(source, R.id.ll_acount_status, "field 'llAcountStatus'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalUton = Utils.findRequiredViewAsType(source, R.id.tv_total_uton, "field 'tvTotalUton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_income_withdraw, "field 'btnIncomeWithdraw' and method 'onViewClicked'");
    target.btnIncomeWithdraw = Utils.castView(view, R.id.btn_income_withdraw, "field 'btnIncomeWithdraw'", Button.class);
    btnIncomeWithdrawClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two sections are only made visible later, by getInitData, when teacher_id is
    // non-empty.
    target.llLiveIncome = Utils.findRequiredViewAsType(source, R.id.ll_live_income, "field 'llLiveIncome'", LinearLayout.class);
    target.llLiveEnter = Utils.findRequiredViewAsType(source, R.id.ll_live_enter, "field 'llLiveEnter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null only at the very end of a completed unbind, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field leaves the activity holding no references to the bound views.
    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.tvWallectName = null;
    target.ivCoin = null;
    target.llWalletCoin = null;
    target.tvWalletMoneyAmount = null;
    target.rlWalletTopup = null;
    target.rlWalletWithdraw = null;
    target.mRecycler = null;
    target.mEmptyLl = null;
    target.smartRefreshLayout = null;
    target.tvIncomeDetail = null;
    target.ivAcountStatus = null;
    target.tvAcountStatus = null;
    target.llAcountStatus = null;
    target.tvTotalMoney = null;
    target.tvTotalUton = null;
    target.btnIncomeWithdraw = null;
    target.llLiveIncome = null;
    target.llLiveEnter = null;

    // Detaching the listeners cuts the views' references to the anonymous listeners, which capture
    // the target.
    llReturnClickable.setOnClickListener(null);
    llReturnClickable = null;
    tvRightMoreClickable.setOnClickListener(null);
    tvRightMoreClickable = null;
    rlWalletTopupClickable.setOnClickListener(null);
    rlWalletTopupClickable = null;
    rlWalletWithdrawClickable.setOnClickListener(null);
    rlWalletWithdrawClickable = null;
    tvIncomeDetailClickable.setOnClickListener(null);
    tvIncomeDetailClickable = null;
    btnIncomeWithdrawClickable.setOnClickListener(null);
    btnIncomeWithdrawClickable = null;

    this.target = null;
  }
}
