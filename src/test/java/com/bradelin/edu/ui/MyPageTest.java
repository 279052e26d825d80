/*
 * Tests of the "my" tab of the main screen. They cover the profile counts, the earnings screen, a
 * points withdrawal across three activities, entries that need login, withdrawal rules, about us,
 * the help centre, customer service and the language screen. myPage starts NewMainActivity and
 * taps the second tab. earnings polls private fields through field until the data a withdrawal
 * checks has loaded. bindCard attaches a bank card to a user in the store under its lock.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.LoginActivity;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The "my" page, its earnings and points withdrawal, about us, help, customer service, language. */
public class MyPageTest extends AppTestCase {

    /** Opens the "my" tab of the main screen. */
    static NewMainActivity myPage() {
        NewMainActivity main = start(NewMainActivity.class);
        click(main.findViewById(R.id.ll_tab_two));
        return main;
    }

    /**
     * Reads the text of a view inside a laid-out child row, so the row must already be on screen.
     */
    static String row(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The earnings screen once what a withdrawal checks has come: the balances, the account kind, the bound card. */
    static MyManagementActivity earnings(String mechanism, boolean card) {
        MyManagementActivity m = start(MyManagementActivity.class);
        // Three conditions are required: the money model is loaded, the account kind equals
        // mechanism, and a bound card is present exactly when card is true. The withdrawal tap
        // then meets all three.
        waitFor("balances, account kind and card", () -> field(m, "mMyMoneyModel") != null
                && mechanism.equals(field(m, "mechanism")) && (field(m, "mBindCardModel") != null) == card);
        return m;
    }

    void bindCard(String phone) {
        synchronized (server.store) {
            Store.Bank b = new Store.Bank();
            b.bank_id = 2;
            b.bank_name = "中国建设银行";
            // Shown masked as "6222****0128": the first four and the last four digits.
            b.bank_card = "6222021234567890128";
            server.store.user(phone).bank = b;
        }
    }

    @Test
    public void myPageEarningsAndPointsWithdrawal() {
        synchronized (server.store) {
            Store.User u = server.store.user("13800000002");
            // Both balances are set to 12.5, which the earnings screen formats as "12.50".
            u.integral = u.integral_withdrawal = 12.5;
            u.stores.add(1);
            u.follows.add(1);
        }
        bindCard("13800000002");
        loginAs("13800000002");
        NewMainActivity main = myPage();
        // A wallet of "1000.00" shows that the profile request has come back.
        waitFor("profile", () -> text(main, R.id.tv_walletNumber).equals("1000.00"));
        assertEquals("小林", text(main, R.id.tv_user_name));
        assertEquals("1", text(main, R.id.tv_favoritesNumber));
        assertEquals("1", text(main, R.id.tv_attentionNumber));

        click(main.findViewById(R.id.fiv_user_head));
        String[] images = next(BigImageActivity.class).getIntent().getStringArrayExtra("images");
        assertTrue(images[0].endsWith("/img/user2.png"));

        click(main.findViewById(R.id.tv_invitationRecord));
        MyManagementActivity earnings = next(MyManagementActivity.class);
        waitFor("earnings", () -> text(earnings, R.id.tv_integral).equals("12.50"));
        assertEquals("1", text(earnings, R.id.tv_size));
        assertEquals("小周", row(earnings.findViewById(R.id.rc_list), 0, R.id.tv_name));
        assertEquals("50", text(earnings, R.id.tv_user_integrel));
        assertEquals("≈ 12.50 CNY", text(earnings, R.id.tv_integral_money));

        click(earnings.findViewById(R.id.ll_withdraw_integrel));
        WithdrawFirstActivity first = next(WithdrawFirstActivity.class);
        // Type "2" marks a points withdrawal, and the stored withdrawal has type 2 as well.
        assertEquals("2", first.getIntent().getStringExtra("type"));
        // Withdrawing 10 of 12.5 leaves 2.5, which the store check below confirms.
        type(first, R.id.tv_live_price, "10");
        click(first.findViewById(R.id.btn_to_submit));
        WithdrawSecondActivity second = next(WithdrawSecondActivity.class);
        waitFor("card", () -> text(second, R.id.tv_bank_num).equals("6222****0128"));
        click(second.findViewById(R.id.ll_bank_card_chance));
        WithdrawSubmitActivity submit = next(WithdrawSubmitActivity.class);
        click(submit.findViewById(R.id.btn_to_submit));
        waitFor("submitted", submit::isFinishing);
        synchronized (server.store) {
            assertEquals(2, server.store.withdrawals.get(0).type);
            assertEquals(2.5, server.store.user("13800000002").integral_withdrawal, 0.001);
        }

        click(earnings.findViewById(R.id.ll_acount_detail));
        IntegralDetailListActivity detail = next(IntegralDetailListActivity.class);
        RecyclerView list = detail.findViewById(R.id.rc_list);
        // At least two rows are needed, because the new withdrawal is read from row 1.
        waitFor("withdrawals", () -> list.getChildCount() > 1);
        assertEquals("+10.00", row(list, 1, R.id.tv_change_coin));
        assertEquals("正在审核", row(list, 1, R.id.tv_money_status));
        // The handle time must look like yyyy/MM/dd HH:mm:ss.
        assertTrue(row(list, 1, R.id.tv_handle_time).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void myPageEntriesAskForLogin() {
        NewMainActivity main = myPage();
        // When nobody is logged in, each of these five entries opens LoginActivity.
        for (int entry : new int[]{R.id.tv_invitationRecord, R.id.tv_favorites, R.id.tv_attention, R.id.tv_learn, R.id.tv_invite}) {
            click(main.findViewById(entry));
            next(LoginActivity.class);
        }
    }

    @Test
    public void withdrawalRules() {
        // 13800000003 is a mechanism account (kind "1"), so withdrawing points is refused with a
        // toast.
        loginAs("13800000003");
        MyManagementActivity mechanism = earnings("1", false);
        click(mechanism.findViewById(R.id.ll_withdraw_integrel));
        assertEquals("机构积分不能提现", lastToast());

        loginAs("13800000002");
        // Without a bound card, the tap goes to the card-binding screen.
        MyManagementActivity noCard = earnings("0", false);
        click(noCard.findViewById(R.id.ll_withdraw_integrel));
        next(WithdrawBindCardActivity.class);

        synchronized (server.store) {
            // With a card but only 0.5 in points, the tap shows a toast and starts no activity.
            server.store.user("13800000002").integral_withdrawal = 0.5;
        }
        bindCard("13800000002");
        MyManagementActivity little = earnings("0", true);
        click(little.findViewById(R.id.ll_withdraw_integrel));
        assertEquals("请输入提现金额", lastToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void aboutUsOpensTheCompanySite() {
        click(myPage().findViewById(R.id.tv_aboutUs));
        AboutUsActivity about = next(AboutUsActivity.class);
        assertEquals("公司网址：http://www.example.com", text(about, R.id.tv_show_net));
        click(about.findViewById(R.id.ll_jump_to_net));
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("公司网址", text(web, R.id.tv_main_title));
        assertEquals("http://www.example.com", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void helpCenterListDetailAndContacts() {
        click(myPage().findViewById(R.id.tv_helpCenter));
        HelpCenterActivity help = next(HelpCenterActivity.class);
        RecyclerView list = help.findViewById(R.id.mRecycler);
        // Four rows are expected; the VIP question is read from row 1 and tapped below.
        waitFor("questions", () -> list.getChildCount() == 4);
        assertEquals("如何开通VIP？", row(list, 1, R.id.item_name));
        assertEquals("400-000-0000", text(help, R.id.tv_contact_phone));
        assertEquals("QQ:800000000", text(help, R.id.tv_contact_qq));

        // QQ is not installed under Robolectric, so a toast appears. The phone entry starts an
        // ACTION_DIAL Intent with R.string.phone.
        click(help.findViewById(R.id.ll_contact_qq));
        assertEquals("请安装QQ后联系客服", lastToast());
        click(help.findViewById(R.id.ll_contact_phone));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + help.getString(R.string.phone), dial.getDataString());

        list.getChildAt(1).performClick();
        HelpCenterDetailActivity detail = next(HelpCenterDetailActivity.class);
        waitFor("answer", () -> text(detail, R.id.tv_question_title).equals("如何开通VIP？"));
        assertEquals("在我的页面点击开通VIP，选择会员类型后支付。", text(detail, R.id.tv_question_content).trim());
    }

    @Test
    public void customerServiceDialsOrAsksForQq() {
        CustomerServiceActivity service = start(CustomerServiceActivity.class);
        assertEquals("客服", text(service, R.id.tv_main_title));
        click(service.findViewById(R.id.lin_modifyPhone));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + service.getString(R.string.phone), dial.getDataString());
        click(service.findViewById(R.id.lin_qq));
        assertEquals("请安装QQ后联系客服", lastToast());
    }

    @Test
    public void languageScreenOpensWithItsList() {
        LanguageSetActivity language = start(LanguageSetActivity.class);
        RecyclerView list = language.findViewById(R.id.mRecycler);
        // The list starts empty, and the return button finishes the activity.
        assertEquals(0, list.getAdapter().getItemCount());
        click(language.findViewById(R.id.ll_return));
        assertTrue(language.isFinishing());
    }
}
