/*
 * Covers buying VIP through ShopTestCase's shop helpers: for oneself from the balance, monthly
 * through WeChat, for a friend picked from the friends sheet, by an institution for a student
 * found by phone, and the records list. Where a screen offers buying while logged out, the test
 * first checks it leads to a login screen. After paying it checks the user record in server.store:
 * isVip(), vip_type and balance. WeChat isn't installed on the host, so wechatPays settles the
 * order and hands the SDK answer to WXPayEntryActivity.
 */
package com.bradelin.edu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.ui.login.NewLoginActivity;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** VIP for myself or a friend, an institution's effective order, VIP records. */
public class VipTest extends ShopTestCase {

    /** A VIP-only live leads a non-VIP to the VIP page; a tier bought for myself from the balance. */
    @Test
    public void buysVipForMyself() {
        // Logged out, the tier button leads to LoginActivity.
        NewVipMemberActivity vip = start(NewVipMemberActivity.class);
        click(vip.findViewById(R.id.btn_buy_vip_0));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000002");
        LivesDetailActivity vipOnly = detail(LivesDetailActivity.class, "15");
        // The VIP-only live's apply button brings up a dialog; confirming it opens the VIP page.
        click(vipOnly.findViewById(R.id.btn_to_apply));
        clickText(dialogView(), "确定");
        vip = next(NewVipMemberActivity.class);
        click(vip.findViewById(R.id.btn_buy_vip_0));
        View sheet = sheet(vip, "help_buy_vip");
        assertEquals("体验卡：", ((TextView) sheet.findViewById(R.id.tv_price_head)).getText().toString());
        // Tier 0's sheet shows its label and a price of 99.
        assertEquals("￥99", ((TextView) sheet.findViewById(R.id.tv_bottom_price)).getText().toString());
        click(sheet.findViewById(R.id.btn_submit));
        // paying() waits until the balance line has loaded, so choosing the balance way below is
        // not done too early.
        NewOrderCommitActivity commit = paying();
        assertEquals("开通EDUX在线体验卡", text(commit, R.id.tv_title));
        click(commit.findViewById(R.id.ll_balance_pay));
        click(commit.findViewById(R.id.ll_to_buy_single));
        // The order screen finishing marks a successful payment.
        waitFor("paid", commit::isFinishing);
        Store.User u = server.store.user("13800000002");
        assertTrue(u.isVip());
        assertEquals("4", u.vip_type);
        // 1000 − 99 = 901: the tier's price is taken from the balance, which the wallet test also
        // reads as 1000.00 for this user.
        assertEquals(901.0, u.balance, 1e-6);

        // 我的页的“开通VIP”也是给自己买,不问好友
        NewMainActivity main = start(NewMainActivity.class);
        click(main.findViewById(R.id.ll_tab_two));
        click(main.findViewById(R.id.tv_openVip));
        click(sheet(main, "buy_vip").findViewById(R.id.btn_submit));
        // Opening VIP from the my page buys for oneself, so the help-buy row stays hidden.
        assertEquals(View.GONE, paying().findViewById(R.id.ll_help_buy).getVisibility());
    }

    /** The monthly VIP page pays by WeChat, which stays unpaid until WeChat pays; the detail page opens. */
    @Test
    public void monthlyVipPaysByWechat() {
        VipOfMonthActivity month = start(VipOfMonthActivity.class);
        click(month.findViewById(R.id.ll_go_to_buy));
        // This page sends logged-out users to NewLoginActivity rather than LoginActivity.
        assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000004");
        month = start(VipOfMonthActivity.class);
        click(month.findViewById(R.id.ll_go_to_buy));
        // The app fails to open WeChat and toasts; the order stays unpaid and the user not VIP
        // until wechatPays settles it.
        waitFor("WeChat answer", () -> toasted("未安装微信"));
        Store.User u = server.store.user("13800000004");
        assertEquals(false, u.isVip());
        wechatPays(lastPrepayId(), 0);
        assertTrue(u.isVip());
        assertEquals("4", u.vip_type);

        VipOnlineDetailActivity detail = start(VipOnlineDetailActivity.class);
        // The detail page opens with its main title hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_main_title).getVisibility());
    }

    /** VIP opened for a friend from the my page; the friend is asked for before paying. */
    @Test
    public void opensVipForFriend() {
        loginAs("13800000002");
        NewMainActivity main = start(NewMainActivity.class);
        click(main.findViewById(R.id.ll_tab_two));
        click(main.findViewById(R.id.tv_helpOpenVip));
        View sheet = sheet(main, "buy_vip");
        // Picks the year tier row by its text instead of the default tier.
        clickRow(sheet.findViewById(R.id.mRecycler), "年卡");
        click(sheet.findViewById(R.id.btn_submit));
        NewOrderCommitActivity commit = paying();
        assertEquals("开通EDUX在线年卡", text(commit, R.id.tv_title));
        click(commit.findViewById(R.id.ll_balance_pay));
        click(commit.findViewById(R.id.ll_to_buy_single));
        // Paying before a friend is chosen brings up a dialog; its right button leads to the
        // friends sheet.
        click(dialogView().findViewById(R.id.mTvRight));
        click(friends(commit).findViewById(R.id.btn_submit));
        // After the friend is confirmed, the order shows the friend's name.
        assertEquals("小周", text(commit, R.id.tv_live_user_name));
        click(commit.findViewById(R.id.ll_to_buy_single));
        waitFor("paid", commit::isFinishing);
        Store.User friend = server.store.user("13800000004");
        assertTrue(friend.isVip());
        assertEquals("3", friend.vip_type);
        // The friend becomes VIP with tier "3" while the payer's balance is what gets charged.
        assertEquals(303.0, server.store.user("13800000002").balance, 1e-6);
    }

    /** An institution opens VIP for a student it looks up by phone; other accounts see no entry. */
    @Test
    public void institutionOpensVipForStudent() {
        loginAs("13800000002");
        // An ordinary account doesn't see the effective-order entry.
        assertEquals(View.GONE, start(MyManagementActivity.class).findViewById(R.id.tv_effectiveOrder).getVisibility());

        loginAs("13800000003");
        MyManagementActivity manage = start(MyManagementActivity.class);
        click(manage.findViewById(R.id.tv_effectiveOrder));
        EffectiveOrderSearchActivity search = next(EffectiveOrderSearchActivity.class);
        click(search.findViewById(R.id.btn_search_submit));
        // The phone lookup refuses an empty field locally, then an unknown phone after the server
        // answers.
        assertTrue(toasted("请输入手机号"));
        type(search, R.id.et_search_keyword, "13900000000");
        click(search.findViewById(R.id.btn_search_submit));
        waitFor("no such user", () -> toasted("用户不存在"));
        type(search, R.id.et_search_keyword, "13800000004");
        click(search.findViewById(R.id.btn_search_submit));
        // A known phone opens the order page for that student.
        EffectiveOrderActivity order = next(EffectiveOrderActivity.class);
        assertEquals("小周", text(order, R.id.tv_name));
        click(order.findViewById(R.id.tv_submit));
        // Submitting before a tier is picked asks to confirm the order.
        assertTrue(toasted("请确认订单"));
        click(order.findViewById(R.id.ll_uton_online));
        // Picking the online tier shows its points cost.
        assertEquals("1968", text(order, R.id.tv_integral));
        click(order.findViewById(R.id.tv_submit));
        clickText(dialogView(), "确定");
        waitFor("done", order::isFinishing);
        Store.User student = server.store.user("13800000004");
        assertTrue(student.isVip());
        assertEquals("1", student.vip_type);
    }

    /** The VIP purchase records with amount, opening time and pay way. */
    @Test
    public void showsVipRecords() {
        loginAs("13800000002");
        // An unpaid kind-2 order with price 99 and no products, settled with pay way "4", which
        // the row below shows as the balance label.
        Store.Order o = order("13800000002", 2, 99, new int[0]);
        o.vip_type = "4";
        synchronized (server.store) {
            server.store.settle(o, "4");
        }
        RecordingActivity records = start(RecordingActivity.class);
        RecyclerView list = records.findViewById(R.id.rc_list);
        waitFor("records", () -> count(list) == 1);
        View row = row(list, 0);
        assertEquals("¥99.00", ((TextView) row.findViewById(R.id.tv_totalFee)).getText().toString());
        assertEquals("支付方式： 账户余额", ((TextView) row.findViewById(R.id.tv_payType)).getText().toString());
        // Only the prefix is checked because the time comes from Store.now().
        assertTrue(((TextView) row.findViewById(R.id.tv_openingTime)).getText().toString().startsWith("开通时间 20"));
    }
}
