/*
 * Connects a wallet screen's layout to its activity. The constructor looks up 27 views by resource
 * id in the given root view and stores each one in a field of the target. It also attaches a click
 * listener to nine of those views, and every listener forwards to the target's single
 * onViewClicked handler. unbind reverses this by nulling the target's view fields and detaching
 * the nine listeners, so it must follow the constructor and may run only once.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target plus the nine clickable views, because unbind needs those exact views to remove
 * their listeners even after the target's fields are nulled.
 */
public class NewMyWalletActivity_ViewBinding<T extends NewMyWalletActivity> implements Unbinder {
  /**
   * The target is non-null from construction until unbind. Its null state is what unbind checks to
   * reject a second call.
   */
  protected T target;

  /**
   * Each of these nine fields is set only in the constructor, to the same view given a click
   * listener, and is read only in unbind.
   */
  private View llReturnBoundView;

  private View tvRightMoreBoundView;

  private View rlWalletTopupBoundView;

  private View rlWalletWithdrawBoundView;

  private View tvIncomeDetailBoundView;

  private View btnIncomeWithdrawBoundView;

  private View rlWechatChanceBoundView;

  private View llChargeMonryLegBoundView;

  private View tvSubmitBoundView;

  /**
   * Must run on the UI thread after the layout is inflated under source. A missing id or a view of
   * the wrong class fails here with an exception that carries the quoted field description, rather
   * than leaving a null field.
   */
  @UiThread
  public NewMyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // tvHomeTitle goes through findRequiredView with no cast, so this id is never checked against
    // a widget class.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // This local is reused for each clickable view: it is looked up once, cast into the target
    // field, saved in a bound-view field, and then given its listener.
    View view;
    // The description names both the field and the click method, so an error for this id points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnBoundView = view;
    // The debouncing listener drops repeat clicks that land before the main thread re-enables
    // clicking, which stops a fast double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so onViewClicked must
        // tell the views apart, for example by their ids.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are fetched and cast in one call and need no bound-view field,
    // since unbind only nulls them.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    tvRightMoreBoundView = view;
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
    rlWalletTopupBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_withdraw, "field 'rlWalletWithdraw' and method 'onViewClicked'");
    target.rlWalletWithdraw = Utils.castView(view, R.id.rl_wallet_withdraw, "field 'rlWalletWithdraw'", RelativeLayout.class);
    rlWalletWithdrawBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mRecycler field is bound to the rc_list id, so the field name and the resource name
    // differ here.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.mEmptyLl, "field 'mEmptyLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_income_detail, "field 'tvIncomeDetail' and method 'onViewClicked'");
    target.tvIncomeDetail = Utils.castView(view, R.id.tv_income_detail, "field 'tvIncomeDetail'", TextView.class);
    tvIncomeDetailBoundView = view;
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
    btnIncomeWithdrawBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLiveIncome = Utils.findRequiredViewAsType(source, R.id.ll_live_income, "field 'llLiveIncome'", LinearLayout.class);
    // llLiveEnter is cast to RelativeLayout, not LinearLayout. Changing this view's class in the
    // layout means changing the class here too.
    target.llLiveEnter = Utils.findRequiredViewAsType(source, R.id.ll_live_enter, "field 'llLiveEnter'", RelativeLayout.class);
    target.etMoneyInput = Utils.findRequiredViewAsType(source, R.id.et_money_input, "field 'etMoneyInput'", EditText.class);
    target.cbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cbCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_chance, "field 'rlWechatChance' and method 'onViewClicked'");
    target.rlWechatChance = Utils.castView(view, R.id.rl_wechat_chance, "field 'rlWechatChance'", RelativeLayout.class);
    rlWechatChanceBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_monry_leg, "field 'llChargeMonryLeg' and method 'onViewClicked'");
    target.llChargeMonryLeg = Utils.castView(view, R.id.ll_charge_monry_leg, "field 'llChargeMonryLeg'", LinearLayout.class);
    llChargeMonryLegBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitBoundView = view;
    // tvSubmit is the ninth and last clickable view, matching the ninth bound-view field that
    // unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers that override this must call through to it, as CallSuper requires. It clears the
   * target's fields first and the listeners second, then drops the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing, so repeated
    // teardown shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling all 27 fields releases the target's references to the view tree. Code that touches
    // these fields after unbind will therefore hit null.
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
    target.etMoneyInput = null;
    target.cbCheckbox = null;
    target.rlWechatChance = null;
    target.llChargeMonryLeg = null;
    target.tvSubmit = null;

    // Each listener holds the target through its anonymous class, so removing it breaks the link
    // from the view back to the activity. Nulling the field afterward lets the view itself be
    // released.
    llReturnBoundView.setOnClickListener(null);
    llReturnBoundView = null;
    tvRightMoreBoundView.setOnClickListener(null);
    tvRightMoreBoundView = null;
    rlWalletTopupBoundView.setOnClickListener(null);
    rlWalletTopupBoundView = null;
    rlWalletWithdrawBoundView.setOnClickListener(null);
    rlWalletWithdrawBoundView = null;
    tvIncomeDetailBoundView.setOnClickListener(null);
    tvIncomeDetailBoundView = null;
    btnIncomeWithdrawBoundView.setOnClickListener(null);
    btnIncomeWithdrawBoundView = null;
    rlWechatChanceBoundView.setOnClickListener(null);
    rlWechatChanceBoundView = null;
    llChargeMonryLegBoundView.setOnClickListener(null);
    llChargeMonryLegBoundView = null;
    tvSubmitBoundView.setOnClickListener(null);
    tvSubmitBoundView = null;

    // This is done last so the null check above guards the whole teardown. Until this line runs, a
    // failure partway through would leave the target set.
    this.target = null;
  }
}
