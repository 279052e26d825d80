/*
 * Buys courses through the detail screens and checks the result both on screen and in the server
 * store. detail opens a detail screen and paying opens the order commit screen; both are inherited
 * from ShopTestCase. A balance payment finishes the commit screen directly. A WeChat payment stops
 * at the missing-WeChat toast until wechatPays answers the last prepay id. The bought and balance
 * assertions show which account was charged and which one received the course.
 */
package com.bradelin.edu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.widget.HelpBuyCourseDialog;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying a course for myself or a friend, password lives, the pay result. */
public class PurchaseTest extends ShopTestCase {

    /** A video course bought from the detail page and paid from the balance. */
    @Test
    public void buysCourseWithBalance() {
        loginAs("13800000002");
        // Course 6 costs 199.00 against a shown balance of 1000.00, so paying from the balance
        // succeeds and leaves 801.00.
        NewVideosDetailActivity detail = detail(NewVideosDetailActivity.class, "6");
        click(detail.findViewById(R.id.tv_to_buy_single));
        NewOrderCommitActivity commit = paying();
        assertEquals("Go语言基础精讲", text(commit, R.id.tv_title));
        assertEquals("¥199.00", text(commit, R.id.tv_price));
        assertEquals("余额（￥1000.00 ）", text(commit, R.id.tv_order_money));
        click(commit.findViewById(R.id.ll_balance_pay));
        click(commit.findViewById(R.id.ll_to_buy_single));
        // The commit screen finishing marks the order as settled, and the success toast follows.
        waitFor("paid", commit::isFinishing);
        assertEquals("操作成功", lastToast());
        Store.User u = server.store.user("13800000002");
        assertTrue(u.bought.contains(6));
        assertEquals(801.0, u.balance, 1e-6);
    }

    /** The purchase rules: no login, a short balance (WeChat preselected, the wallet offered, WeChat pays), a free course. */
    @Test
    public void buyingNeedsLoginAndEnoughBalance() {
        // No one is logged in yet, so buying leads to the login screen.
        NewVideosDetailActivity detail = detail(NewVideosDetailActivity.class, "6");
        click(detail.findViewById(R.id.tv_to_buy_single));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000004");
        detail = detail(NewVideosDetailActivity.class, "6");
        click(detail.findViewById(R.id.tv_to_buy_single));
        NewOrderCommitActivity commit = paying();
        // This account's balance does not cover the course, so WeChat is preselected.
        assertTrue(((CheckBox) commit.findViewById(R.id.cb_wechat_chance)).isChecked());
        click(commit.findViewById(R.id.ll_balance_pay));
        // Choosing the balance raises a dialog whose left button offers the wallet screen. The
        // commit screen stays open, and ordering with the balance still selected is refused as too
        // short.
        click(dialogView().findViewById(R.id.mrlLeft));
        assertEquals(NewMyWalletActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(commit.findViewById(R.id.ll_to_buy_single));
        waitFor("answer", () -> toasted("余额不足"));
        click(commit.findViewById(R.id.ll_wechat_pay));
        click(commit.findViewById(R.id.ll_to_buy_single));
        waitFor("WeChat answer", () -> toasted("未安装微信"));
        // The course is not bought until WeChat answers.
        assertFalse(server.store.user("13800000004").bought.contains(6));
        // Code 0 is the success answer: it finishes the commit screen, opens the result screen and
        // records the purchase.
        wechatPays(lastPrepayId(), 0);
        assertTrue(commit.isFinishing());
        assertEquals("支付成功", text(next(OrderPayResponseActivity.class), R.id.tv_pay_status));
        assertTrue(server.store.user("13800000004").bought.contains(6));

        // Live 12 is free, so its order is 0.00 and confirming it finishes without any WeChat
        // step.
        LivesDetailActivity free = detail(LivesDetailActivity.class, "12");
        click(free.findViewById(R.id.btn_to_apply));
        OrderPayActivity pay = next(OrderPayActivity.class);
        assertEquals("¥0.00", text(pay, R.id.tv_orderAmount));
        click(pay.findViewById(R.id.tv_confirm));
        waitFor("free order done", pay::isFinishing);
        assertTrue(server.store.user("13800000004").bought.contains(12));
    }

    /** WeChat pay stays unpaid until WeChat pays; its answer opens the result screen. */
    @Test
    public void wechatPayEndsAtTheResultScreen() {
        loginAs("13800000002");
        AudioDetailActivity detail = detail(AudioDetailActivity.class, "9");
        click(detail.findViewById(R.id.btn_to_apply));
        OrderPayActivity pay = next(OrderPayActivity.class);
        assertEquals("¥19.90", text(pay, R.id.tv_orderAmount));
        click(pay.findViewById(R.id.tv_confirm));
        waitFor("WeChat answer", () -> toasted("未安装微信"));
        // The prepay id is kept so several WeChat answers can be sent for the same order.
        String prepayId = lastPrepayId();
        assertFalse(server.store.user("13800000002").bought.contains(9));

        // Code -2 shows the cancelled status and -1 the failed one; neither records the purchase,
        // so the later success answer still applies.
        wechatPays(prepayId, -2);
        OrderPayResponseActivity result = next(OrderPayResponseActivity.class);
        assertEquals("支付已取消", text(result, R.id.tv_pay_status));
        click(result.findViewById(R.id.ll_return));
        assertTrue(result.isFinishing());
        wechatPays(prepayId, -1);
        assertEquals("支付失败", text(next(OrderPayResponseActivity.class), R.id.tv_pay_status));

        wechatPays(prepayId, 0);
        result = next(OrderPayResponseActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_pay_status));
        // The result screen writes the amount with a colon after the currency sign.
        assertEquals("¥:19.90", text(result, R.id.tv_money));
        assertTrue(server.store.user("13800000002").bought.contains(9));
        click(result.findViewById(R.id.btn_return_home));
        assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A course bought for an invited friend picked in the friends sheet; without friends it invites. */
    @Test
    public void buysCourseForFriend() {
        loginAs("13800000003");
        NewVideosDetailActivity lonely = detail(NewVideosDetailActivity.class, "6");
        click(lonely.findViewById(R.id.tv_to_buy_other));
        // An account with no invited friends gets the help_buy sheet, whose button turns into an
        // invite prompt that opens the invite screen.
        View none = sheet(lonely, "help_buy");
        waitFor("no friends", () -> "立即邀请好友加入".equals(((TextView) none.findViewById(R.id.btn_submit)).getText().toString()));
        click(none.findViewById(R.id.btn_submit));
        assertEquals(InviteFriendActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000002");
        NewVideosDetailActivity detail = detail(NewVideosDetailActivity.class, "6");
        click(detail.findViewById(R.id.tv_to_buy_other));
        View sheet = friends(detail);
        // The chosen friend receives the course while the buyer pays: the friend's bought set
        // gains course 6 and the buyer's balance goes from 1000.00 to 801.00.
        clickRow(sheet.findViewById(R.id.mRecycler), "小周");
        click(sheet.findViewById(R.id.btn_submit));
        NewOrderCommitActivity commit = paying();
        assertEquals("小周", text(commit, R.id.tv_live_user_name));
        assertEquals("¥199.00", text(commit, R.id.tv_bottom_price));
        click(commit.findViewById(R.id.ll_balance_pay));
        click(commit.findViewById(R.id.ll_to_buy_single));
        waitFor("paid", commit::isFinishing);
        assertTrue(server.store.user("13800000004").bought.contains(6));
        assertFalse(server.store.user("13800000002").bought.contains(6));
        assertEquals(801.0, server.store.user("13800000002").balance, 1e-6);

        // ten more friends: the first page lists ten, a pull up adds the eleventh once
        synchronized (server.store) {
            for (int i = 0; i < 10; i++) {
                Store.User f = new Store.User();
                f.id = 100 + i;
                // inviter_id 2 ties each new user to the buyer, as the eleven rows reached below
                // show.
                f.inviter_id = 2;
                server.store.users.put(f.id, f);
            }
        }
        click(detail.findViewById(R.id.tv_to_buy_other));
        View many = friends(detail);
        RecyclerView list = many.findViewById(R.id.mRecycler);
        assertEquals(10, count(list));
        ((HelpBuyCourseDialog) detail.getSupportFragmentManager().findFragmentByTag("help_buy")).onLoadmore(null);
        waitFor("the eleventh friend", () -> count(list) == 11);
        click(many.findViewById(R.id.btn_submit));
        // Submitting again is refused by the server with the already-bought toast.
        waitFor("already bought", () -> toasted("该商品已经购买过"));
    }

    /** A password-protected live: a short or wrong password is refused, the right one orders it. */
    @Test
    public void passwordLiveNeedsItsPassword() {
        loginAs("13800000002");
        LivesDetailActivity detail = detail(LivesDetailActivity.class, "14");
        click(detail.findViewById(R.id.btn_to_apply));
        EditText pwd = passwordField();
        // A four-digit password is refused on the device before any request is made.
        pwd.setText("8888");
        clickText(dialogView(), "确定");
        assertTrue(toasted("密码必须为6位"));
        // Six digits pass the local check, but the server rejects this password and no screen is
        // started.
        pwd.setText("123456");
        clickText(dialogView(), "确定");
        waitFor("refused", () -> toasted("密码错误"));
        assertEquals(null, nextStarted());

        click(detail.findViewById(R.id.btn_to_apply));
        // The accepted password orders the live at 9.90, with live 14 as the order's first item.
        passwordField().setText("888888");
        clickText(dialogView(), "确定");
        OrderPayActivity pay = next(OrderPayActivity.class);
        assertEquals("¥9.90", text(pay, R.id.tv_orderAmount));
        assertEquals(14, (int) server.store.orders.get(0).items.get(0));
    }

    private static EditText passwordField() {
        // The password input is the first EditText in the current dialog's view.
        return first(dialogView(), EditText.class);
    }
}
