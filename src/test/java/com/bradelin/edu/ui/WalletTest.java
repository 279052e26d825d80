/*
 * Tests the wallet screens: balance top-up by WeChat and its input checks, buying U coins, income
 * and account lists, binding a bank card and withdrawing. WeChat is not installed on the host, so
 * the app stops at a toast after getting pay parameters. payByTest then settles the order and
 * gives WXPayEntryActivity a success answer. Where a screen must reload after returning, the test
 * keeps its ActivityController and runs pause then resume. fillCard drives the bank and city
 * pickers and returns the city picker's result to the bind form by hand.
 */
package com.bradelin.edu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance top-up, virtual coins, income and account activity, bank card and withdrawal. */
public class WalletTest extends AppTestCase {

    /** Opens the "my" tab of the main screen and taps one of its entries; returns the intent it sent. */
    private static Intent fromMyPage(int id) {
        NewMainActivity main = start(NewMainActivity.class);
        click(main.findViewById(R.id.ll_tab_two));
        click(main.findViewById(id));
        // Returns the intent the tap started without starting it, so callers choose how to start
        // the screen.
        return nextStarted();
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // row is a child index among laid-out views, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The newest order the app asked WeChat pay parameters for. */
    private Store.Order wechatOrder(int kind) {
        synchronized (server.store) {
            // A non-empty prepayid marks an order the app got WeChat parameters for; the first
            // such order of the kind in store order, or null if none.
            return server.store.orders.stream().filter(o -> o.kind == kind && !o.prepayid.isEmpty()).findFirst().orElse(null);
        }
    }

    /** WeChat is not installed here: the test settles the order and hands WXPayEntryActivity a paid result. */
    private void payByTest(Store.Order order) {
        synchronized (server.store) {
            // The order is settled in the store before the answer, so screens that reload after it
            // see it paid.
            server.store.settle(order, "2");
        }
        // The entry activity is only created, enough to call onResp directly.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = order.prepayid;
        entry.onResp(resp);
        Intent result = nextStarted();
        assertEquals(OrderPayResponseActivity.class.getName(), result.getComponent().getClassName());
        // A success answer must open the pay result screen with pay_status "0".
        assertEquals("0", result.getStringExtra("pay_status"));
    }

    @Test
    public void topsUpTheBalanceByWechat() {
        loginAs("13800000002");
        Intent intent = fromMyPage(R.id.tv_wallet);
        // The controller is kept so the wallet can be paused and resumed later to reload the
        // balance.
        ActivityController<NewMyWalletActivity> c = Robolectric.buildActivity(NewMyWalletActivity.class, intent).setup();
        NewMyWalletActivity wallet = c.get();
        waitFor("balance", () -> text(wallet, R.id.tv_wallet_money_amount).equals("1000.00"));
        RecyclerView presets = list(wallet, R.id.rc_list);
        waitFor("presets", () -> presets.getChildCount() == 6);
        assertEquals("¥1000.00", rowText(presets, 1, R.id.tv_money_pay));

        click(presets.getChildAt(1));
        click(wallet.findViewById(R.id.tv_submit));
        waitFor("pay parameters", () -> wechatOrder(1) != null);
        waitFor("no WeChat", () -> "未安装微信".equals(lastToast()));
        Store.Order order = wechatOrder(1);
        // The top-up order is unpaid (status 0) and the balance unchanged until it is settled.
        assertEquals(1000.0, order.price, 0.001);
        assertEquals(0, order.status);
        assertEquals(1000.0, server.store.user("13800000002").balance, 0.001);

        payByTest(order);
        // pause and resume make the screen reload the balance: 1000 + 1000 = 2000.00.
        c.pause().resume();
        waitFor("new balance", () -> text(wallet, R.id.tv_wallet_money_amount).equals("2000.00"));
    }

    @Test
    public void topUpNeedsAnAmountInRangeAndAPayMethod() {
        loginAs("13800000002");
        NewMyWalletActivity wallet = start(NewMyWalletActivity.class);
        // 99 gets the same toast as no amount, and 50001 the over-limit one.
        type(wallet, R.id.et_money_input, "99");
        click(wallet.findViewById(R.id.tv_submit));
        assertEquals("请输入充值金额", lastToast());
        type(wallet, R.id.et_money_input, "50001");
        click(wallet.findViewById(R.id.tv_submit));
        assertEquals("充值金额超出上限", lastToast());
        // With the amount cleared and the WeChat row tapped, submit still refuses with the pay-way
        // toast.
        type(wallet, R.id.et_money_input, "");
        click(wallet.findViewById(R.id.rl_wechat_chance));
        click(wallet.findViewById(R.id.tv_submit));
        assertEquals("请勾选支付方式", lastToast());
        settle();
        // settle() lets pending requests finish before checking that no top-up order was created.
        assertNull(wechatOrder(1));
    }

    @Test
    public void buysCoinsByWechat() {
        loginAs("13800000002");
        MyWalletActivity wallet = start(MyWalletActivity.class, fromMyPage(R.id.tv_uCoin));
        waitFor("coin packs", () -> list(wallet, R.id.rc_list).getChildCount() == 4);
        waitFor("coins", () -> text(wallet, R.id.tv_total_uton).equals("U币总额：2000"));
        RecyclerView packs = list(wallet, R.id.rc_list);
        assertEquals("60", rowText(packs, 0, R.id.my_coin_));
        // The first pack gives 60 coins for 6.00.
        assertEquals("6.00元", rowText(packs, 0, R.id.tv_money_pay));

        click(packs.getChildAt(0));
        UtonCoinPayActivity pay = start(UtonCoinPayActivity.class, nextStarted());
        assertEquals("¥6", text(pay, R.id.tv_orderAmount));
        // The checkbox starts ticked: the first tap unticks it, so confirm asks for a pay way, and
        // the second tap ticks it again.
        click(pay.findViewById(R.id.cb_selected));
        click(pay.findViewById(R.id.tv_confirm));
        assertEquals("请选择支付方式", lastToast());
        click(pay.findViewById(R.id.cb_selected));
        click(pay.findViewById(R.id.tv_confirm));
        waitFor("pay parameters", () -> wechatOrder(5) != null);
        waitFor("no WeChat", () -> "未安装微信".equals(lastToast()));
        Store.Order order = wechatOrder(5);
        assertEquals(60, order.uton);
        assertEquals(6.0, order.price, 0.001);
        // Coins stay at 2000 until the order is paid.
        assertEquals(2000, server.store.user("13800000002").uton);

        payByTest(order);
        PayDialogActivity dialog = start(PayDialogActivity.class);
        // After payment the pay dialog shows 2000 + 60 = 2060.
        waitFor("coins", () -> text(dialog, R.id.tv_my_coin).equals("2060"));
        assertEquals(4, list(dialog, R.id.mRecycler).getAdapter().getItemCount());
    }

    @Test
    public void showsIncomeDetailsAndAccountActivity() {
        loginAs("13800000001");
        MyWalletActivity wallet = start(MyWalletActivity.class, fromMyPage(R.id.tv_uCoin));
        // This account has income; its total shows 238.60.
        waitFor("income", () -> text(wallet, R.id.tv_total_money).equals("¥ 238.60"));

        click(wallet.findViewById(R.id.tv_income_detail));
        MyIncomeListActivity income = start(MyIncomeListActivity.class, nextStarted());
        RecyclerView rows = list(income, R.id.rc_list);
        waitFor("income rows", () -> rows.getChildCount() == 4);
        assertEquals("礼物收入   1000.00 U币", rowText(rows, 1, R.id.tv_income_title));
        assertEquals("+100.00", rowText(rows, 1, R.id.tv_income_amount));
        assertEquals("课程收入-区块链入门 第2讲   69.30 元", rowText(rows, 2, R.id.tv_income_title));
        assertEquals("2025-01-12", rowText(rows, 2, R.id.tv_income_time));

        click(wallet.findViewById(R.id.tv_right_more));
        MyWalletAcountActivity account = start(MyWalletAcountActivity.class, nextStarted());
        RecyclerView bills = list(account, R.id.rc_list);
        waitFor("bills", () -> bills.getChildCount() == 4);
        assertEquals("课程收入-区块链入门 第1讲   69.30 元", rowText(bills, 3, R.id.tv_acount_status));
        assertEquals("+69.30", rowText(bills, 3, R.id.tv_change_coin));

        // 没有收入的学员看到空列表
        loginAs("13800000002");
        // Started without an intent, the income list for a user with no income shows the empty
        // view.
        MyIncomeListActivity none = start(MyIncomeListActivity.class);
        waitFor("empty view", () -> none.findViewById(R.id.mEmptyLl).getVisibility() == View.VISIBLE);
    }

    /** Fills the bind-card form the way the user does, picking bank 2 and 广东省 深圳市. */
    private static WithdrawBindCardActivity fillCard(String name, String card) {
        WithdrawBindCardActivity bind = start(WithdrawBindCardActivity.class);
        type(bind, R.id.et_real_name, name);
        type(bind, R.id.et_id_card, "110101198001010010");
        type(bind, R.id.et_bank_card, card);
        type(bind, R.id.et_bank_name, "深圳科技园支行");
        click(bind.findViewById(R.id.ll_bank_sort));
        Dialog banks = ShadowDialog.getLatestDialog();
        RecyclerView bankRows = (RecyclerView) banks.findViewById(R.id.mRecycler);
        // More than one row is needed because row 1, the second bank, is picked.
        waitFor("banks", () -> bankRows.getChildCount() > 1);
        click(bankRows.getChildAt(1));
        click(banks.findViewById(R.id.ll_submit));
        assertEquals("中国建设银行", text(bind, R.id.tv_bank_sort));

        click(bind.findViewById(R.id.ll_bank_address));
        Intent pick = nextStarted();
        // Built through a controller so it can be destroyed once finished.
        ActivityController<SelectBankCityActivity> picker = Robolectric.buildActivity(SelectBankCityActivity.class, pick).setup();
        SelectBankCityActivity city = picker.get();
        RecyclerView places = (RecyclerView) city.findViewById(R.id.content_layout).findViewById(R.id.mRecycler);
        waitFor("provinces", () -> places.getAdapter().getItemCount() == 3);
        click(places.getChildAt(1));
        // Cities show in whichever child of content_layout is visible, not in the provinces list.
        waitFor("cities", () -> visibleList(city).getAdapter().getItemCount() == 2);
        click(visibleList(city).getChildAt(1));
        click(city.findViewById(R.id.ll_submit));
        assertTrue(city.isFinishing());
        // The picker's result goes back to the form by hand, with pick as the request intent.
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        picker.destroy(); // 宿主在 finish 后销毁页面，它才从 EventBus 注销
        assertEquals("广东省  深圳市", text(bind, R.id.tv_bank_address));
        return bind;
    }

    /**
     * Returns the list inside the first visible child of content_layout, or null if none is
     * visible.
     */
    private static RecyclerView visibleList(Activity a) {
        ViewGroup content = a.findViewById(R.id.content_layout);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) return content.getChildAt(i).findViewById(R.id.mRecycler);
        }
        return null;
    }

    @Test
    public void bindsACardAndWithdrawsIncome() {
        loginAs("13800000001");
        ActivityController<NewMyWalletActivity> c = Robolectric.buildActivity(NewMyWalletActivity.class, fromMyPage(R.id.tv_wallet)).setup();
        NewMyWalletActivity wallet = c.get();
        waitFor("income", () -> text(wallet, R.id.tv_total_money).equals("¥ 238.60"));
        // With no card bound yet, withdrawing leads to the bind-card screen.
        click(wallet.findViewById(R.id.btn_income_withdraw));
        assertEquals(WithdrawBindCardActivity.class.getName(), nextStarted().getComponent().getClassName());

        WithdrawBindCardActivity bind = fillCard("王明", "6222021234567890128");
        assertEquals("绑定王明的银行卡", text(bind, R.id.tv_user_realname));
        click(bind.findViewById(R.id.btn_to_submit));
        waitFor("bound", bind::isFinishing);
        assertEquals("银行卡绑定成功", lastToast());
        Store.Bank bank = server.store.user("13800000001").bank;
        assertEquals("中国建设银行", bank.bank_name);
        assertEquals("6222021234567890128", bank.bank_card);
        // The server stores the chosen bank and card on the user with c_id 202.
        assertEquals(202, bank.c_id);

        c.pause().resume();
        // Waits through the field helper until the reloaded wallet holds the bound card, since
        // withdrawing needs it.
        waitFor("bound card", () -> field(wallet, "mBindCardModel") != null);
        click(wallet.findViewById(R.id.btn_income_withdraw));
        WithdrawFirstActivity first = start(WithdrawFirstActivity.class, nextStarted());
        // A lone "." counts as no amount.
        type(first, R.id.tv_live_price, ".");
        click(first.findViewById(R.id.btn_to_submit));
        assertEquals("请输入提现金额", lastToast());
        type(first, R.id.tv_live_price, "100");
        click(first.findViewById(R.id.btn_to_submit));
        WithdrawSecondActivity second = start(WithdrawSecondActivity.class, nextStarted());
        // The card number is masked to its first and last four digits.
        waitFor("card", () -> text(second, R.id.tv_bank_num).equals("6222****0128"));
        assertEquals("中国建设银行", text(second, R.id.tv_bank_name));
        click(second.findViewById(R.id.ll_bank_card_chance));
        WithdrawSubmitActivity submit = start(WithdrawSubmitActivity.class, nextStarted());
        // The amount shows as "¥100.0" here but as "100.00" in the stored withdrawal.
        assertEquals("¥100.0", text(submit, R.id.tv_money_amount));
        click(submit.findViewById(R.id.btn_to_submit));
        waitFor("submitted", submit::isFinishing);
        assertEquals("您的申请已提交", lastToast());
        WithdrawResultActivity result = start(WithdrawResultActivity.class, nextStarted());
        assertEquals("¥ 100.0", text(result, R.id.tv_money_amount));
        assertEquals("6222****0128", text(result, R.id.tv_withdraw_bank));

        // 238.60 − 100 = 138.6 remains withdrawable.
        assertEquals(138.6, server.store.user("13800000001").withdrawal, 0.001);
        assertEquals("100.00", server.store.withdrawals.get(0).money);
    }

    @Test
    public void refusesABadCardAnotherHolderAndAnAmountOverTheIncome() {
        loginAs("13800000001");
        WithdrawBindCardActivity bind = fillCard("王明", "6222021234567890123");
        click(bind.findViewById(R.id.btn_to_submit));
        // A card number that fails the form's check is refused at once, before any request.
        assertEquals("请输入银行卡号", lastToast());
        type(bind, R.id.et_bank_card, "6222021234567890128");
        type(bind, R.id.et_real_name, "张三");
        click(bind.findViewById(R.id.btn_to_submit));
        // A valid card whose holder name differs is refused only after the server answers, and no
        // card is stored.
        waitFor("server answer", () -> "持卡人须与实名认证一致".equals(lastToast()));
        assertFalse(bind.isFinishing());
        assertNull(server.store.user("13800000001").bank);

        // Started directly with the withdrawable amount and type as extras, with no card bound.
        WithdrawFirstActivity first = start(WithdrawFirstActivity.class, new Intent(bind, WithdrawFirstActivity.class)
                .putExtra("money_amount", "238.60").putExtra("type", "1"));
        type(first, R.id.tv_live_price, "300");
        click(first.findViewById(R.id.btn_to_submit));
        assertEquals("提现金额超出可提现余额", lastToast());
        // An amount over 238.60 is refused and the field cleared, and no next screen starts.
        assertEquals("", text(first, R.id.tv_live_price));
        assertNull(nextStarted());
    }
}
