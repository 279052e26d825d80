/*
 * Binds the order-commit screen's views to fields of a NewOrderCommitActivity and routes clicks
 * from seven views to its single onViewClicked handler. The constructor looks up each view by id
 * in the source view, casts it to the widget type of its field, and stores it on the target. For
 * each clickable view it also keeps the raw View in a private field, so the listener can be
 * detached later. The constructor must run first, and unbind runs at most once: it nulls every
 * target field, removes each saved listener, then drops the target, so a second call throws.
 */
package com.bradelin.edu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.edu.R;
import com.bradelin.edu.views.FrescoImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewOrderCommitActivity_ViewBinding<T extends NewOrderCommitActivity> implements Unbinder {
  /**
   * Held until unbind runs. Its being null is how unbind tells that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * These View fields exist only so unbind can remove the click listeners. The matching target
   * fields, such as llReturn, are nulled separately.
   */
  private View viewLlReturn;

  private View viewRlItemGoods;

  private View viewLlBalancePay;

  private View viewLlWechatPay;

  private View viewRlMore;

  private View viewLlToBuySingle;

  private View viewLlClose;

  @UiThread
  public NewOrderCommitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvHomeTitle is declared as a plain View on the target, so it is stored without a cast.
    target.tvHomeTitle = Utils.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    // For a clickable view the id is looked up once as a plain View. That one object is cast for
    // the field and reused for the listener, so the field and the listener always refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    viewLlReturn = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the first
    // one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvRightMore = Utils.findRequiredViewAsType(source, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    target.llRightImage = Utils.findRequiredViewAsType(source, R.id.ll_right_image, "field 'llRightImage'", LinearLayout.class);
    target.fivCover = Utils.findRequiredViewAsType(source, R.id.fiv_cover, "field 'fivCover'", FrescoImageView.class);
    target.fivGoodsSubscribe = Utils.findRequiredViewAsType(source, R.id.fivGoodsSubscribe, "field 'fivGoodsSubscribe'", FrescoImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'tvGoodsTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_goods, "field 'rlItemGoods' and method 'onViewClicked'");
    target.rlItemGoods = Utils.castView(view, R.id.rl_item_goods, "field 'rlItemGoods'", RelativeLayout.class);
    viewRlItemGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.cbBalanceChance = Utils.findRequiredViewAsType(source, R.id.cb_balance_chance, "field 'cbBalanceChance'", CheckBox.class);
    // The error text uses the underscore name ll_balance_pay, which matches the field name on the
    // target.
    view = Utils.findRequiredView(source, R.id.ll_balance_pay, "field 'll_balance_pay' and method 'onViewClicked'");
    target.ll_balance_pay = Utils.castView(view, R.id.ll_balance_pay, "field 'll_balance_pay'", LinearLayout.class);
    viewLlBalancePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
    target.cbWechatChance = Utils.findRequiredViewAsType(source, R.id.cb_wechat_chance, "field 'cbWechatChance'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onViewClicked'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    viewLlWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewRlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.tvToBuySingle = Utils.findRequiredViewAsType(source, R.id.tv_to_buy_single, "field 'tvToBuySingle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_buy_single, "field 'llToBuySingle' and method 'onViewClicked'");
    target.llToBuySingle = Utils.castView(view, R.id.ll_to_buy_single, "field 'llToBuySingle'", LinearLayout.class);
    viewLlToBuySingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomShow = Utils.findRequiredViewAsType(source, R.id.rl_bottom_show, "field 'rlBottomShow'", RelativeLayout.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", FrescoImageView.class);
    target.tvLiveUserName = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name, "field 'tvLiveUserName'", TextView.class);
    target.ivLiveUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_live_user_level, "field 'ivLiveUserLevel'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llHelpBuy = Utils.findRequiredViewAsType(source, R.id.ll_help_buy, "field 'llHelpBuy'", LinearLayout.class);
    target.rlSelectWho = Utils.findRequiredViewAsType(source, R.id.rl_select_who, "field 'rlSelectWho'", RelativeLayout.class);
    target.llHeadHelpBuy = Utils.findRequiredViewAsType(source, R.id.ll_head_help_buy, "field 'llHeadHelpBuy'", LinearLayout.class);
    target.ivMoreShow = Utils.findRequiredViewAsType(source, R.id.iv_more_show, "field 'ivMoreShow'", ImageView.class);
    // ll_close has no field on the target, so only its listener is bound, and the view is kept
    // just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    viewLlClose = view;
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
    // A second call fails here, because the last step of a successful unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTitle = null;
    target.llReturn = null;
    target.tvMainTitle = null;
    target.tvRightMore = null;
    target.llRightImage = null;
    target.fivCover = null;
    target.fivGoodsSubscribe = null;
    target.rlImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvGoodsTag = null;
    target.rlItemGoods = null;
    target.tvOrderMoney = null;
    target.cbBalanceChance = null;
    target.ll_balance_pay = null;
    target.tvWechatPay = null;
    target.cbWechatChance = null;
    target.llWechatPay = null;
    target.rlMore = null;
    target.tvBottomPrice = null;
    target.tvToBuySingle = null;
    target.llToBuySingle = null;
    target.rlBottomShow = null;
    target.userHeader = null;
    target.tvLiveUserName = null;
    target.ivLiveUserLevel = null;
    target.tvPhone = null;
    target.smartRefreshLayout = null;
    target.llHelpBuy = null;
    target.rlSelectWho = null;
    target.llHeadHelpBuy = null;
    target.ivMoreShow = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewLlReturn.setOnClickListener(null);
    viewLlReturn = null;
    viewRlItemGoods.setOnClickListener(null);
    viewRlItemGoods = null;
    viewLlBalancePay.setOnClickListener(null);
    viewLlBalancePay = null;
    viewLlWechatPay.setOnClickListener(null);
    viewLlWechatPay = null;
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewLlToBuySingle.setOnClickListener(null);
    viewLlToBuySingle = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;

    // Cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
