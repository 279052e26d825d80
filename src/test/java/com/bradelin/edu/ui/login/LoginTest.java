/*
 * Robolectric tests for the account screens. They cover password, SMS-code and WeChat login,
 * binding a phone after WeChat, registering, resetting a password, and the two legal texts. Each
 * test types into fields, clicks, then checks the toast, the token and phone kept in `PrefUtils`,
 * the screen started next, and the users held in `server.store`. SMS codes are read back from the
 * store only after the success toast shows, so the code exists by then. WeChat is faked by
 * `weChatAnswers`, which feeds a response to `WXEntryActivity`, catches the event it posts, then
 * hands a token answer to the login screen.
 */
package com.bradelin.edu.ui.login;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.LoginBindPhoneActivity;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.ui.bean.WeChatTokenBean;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: log in (password, SMS code, WeChat), bind a phone, register, reset the password, legal texts. */
public class LoginTest extends AppTestCase {

    /**
     * The last code the store recorded for this phone, read under the store lock.
     */
    String sms(String phone) {
        synchronized (server.store) {
            return server.store.lastSmsCode(phone);
        }
    }

    /** The code the server sent by SMS, once the screen has its answer. */
    String codeSent(String phone) {
        // The success toast comes only after the send request is answered, so waiting for it first
        // keeps the code from being read before the store has it.
        waitFor("code sent", () -> toasted(RuntimeEnvironment.getApplication().getString(R.string.send_success)));
        return sms(phone);
    }

    static String token() {
        // The login token kept in preferences. An empty string means no one is logged in, which
        // the failure tests assert.
        return PrefUtils.getString("TOKEN", "");
    }

    void assertLoggedInAs(String phone) {
        // The wait ends only when a token is stored and some screen has been started, since both
        // happen after the server answers.
        waitFor("login", () -> !token().isEmpty() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Store.User u = server.store.byToken(token());
        assertNotNull("server knows the token", u);
        // The server's user for the token, and the stored phone, must both match the phone that
        // logged in.
        assertEquals(phone, u.phone);
        assertEquals(phone, PrefUtils.getString("PHONE", ""));
        // The screen started after login must be the main screen.
        assertEquals(NewMainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
    }

    /** The main screen the login began on, from its my page. */
    NewMainActivity main;

    /** The login brings that main screen back: one main screen stands, and no login screen under or above it. */
    void backOnMain() {
        // The started main screen must be the same instance the test began on, not a new one.
        assertSame(main, next(NewMainActivity.class));
        assertEquals(Collections.singletonList(main), screens());
    }

    static void toast(Activity a, int res) {
        // Passes only if the most recent toast is this resource's text, so a check must follow the
        // click that shows it.
        assertEquals(a.getString(res), lastToast());
    }

    @Test
    public void logsInWithPasswordFromMyPage() {
        // `main` is set here so that `backOnMain` can compare against it.
        LoginActivity login = loginFromMyPage(main = start(NewMainActivity.class));
        submitLogin(login, "13800000002");
        assertLoggedInAs("13800000002");
        assertEquals("小林", PrefUtils.getString("NICKNAME", ""));
        // The login screen closes itself after a successful login.
        assertTrue(login.isFinishing());
        backOnMain();
    }

    @Test
    public void passwordLoginRules() {
        LoginActivity login = start(LoginActivity.class);
        // The checks fire in order: empty phone, then a short phone, then a password outside 6 to
        // 16 characters. Only after all three pass does the request reach the server.
        click(login.findViewById(R.id.btn_login_submit));
        toast(login, R.string.please_input_your_phone);
        type(login, R.id.et_phone, "1380000");
        click(login.findViewById(R.id.btn_login_submit));
        toast(login, R.string.please_input_your_phone_ensure);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pwd, "12345");
        click(login.findViewById(R.id.btn_login_submit));
        toast(login, R.string.please_input_from_six_to_sixteen_psw);
        type(login, R.id.et_pwd, "654321");
        click(login.findViewById(R.id.btn_login_submit));
        // A well-formed but wrong password is refused by the server, and the screen shows the
        // server's message.
        waitFor("server's answer", () -> "手机号或密码错误".equals(lastToast()));
        assertEquals("", token());
        // A failed login leaves no token and keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void newLoginScreenWithCaptchaLinksAndCodeMode() {
        NewLoginActivity login = start(NewLoginActivity.class);
        synchronized (server.store) {
            // Opening this screen asks the server for one captcha.
            assertEquals("captcha asked on open", 1, server.store.captchas.size());
        }
        click(login.findViewById(R.id.tv_privacy_policy));
        // The privacy link opens the legal screen with type "1", and the software terms link with
        // type "0".
        assertEquals("1", next(HsLagelDetailActivity.class).getIntent().getStringExtra("type"));
        click(login.findViewById(R.id.tv_software_lagel));
        assertEquals("0", next(HsLagelDetailActivity.class).getIntent().getStringExtra("type"));

        type(login, R.id.et_phone, "13800000004");
        type(login, R.id.et_password, "12345");
        // In password mode the length rule still applies before anything is sent.
        click(login.findViewById(R.id.btn_login_submit));
        toast(login, R.string.please_input_from_six_to_sixteen_psw);

        ((RadioButton) login.findViewById(R.id.rb_codeLogin)).setChecked(true);
        // After switching to code mode, the code is requested and then typed in as the server
        // recorded it.
        click(login.findViewById(R.id.tv_get_sms_code));
        type(login, R.id.et_sms_code, codeSent("13800000004"));
        click(login.findViewById(R.id.btn_login_submit));
        assertLoggedInAs("13800000004");
    }

    @Test
    public void logsInWithSmsCode() {
        LoginActivity login = loginFromMyPage(main = start(NewMainActivity.class));
        // The code-login link opens a separate screen, and the login still ends back on the
        // original main screen.
        click(login.findViewById(R.id.tv_codeLogin));
        CodeLoginActivity code = next(CodeLoginActivity.class);
        type(code, R.id.et_phone, "13800000002");
        click(code.findViewById(R.id.btn_send));
        type(code, R.id.et_code, codeSent("13800000002"));
        click(code.findViewById(R.id.btn_login_submit));
        assertLoggedInAs("13800000002");
        backOnMain();
    }

    @Test
    public void smsLoginRules() {
        CodeLoginActivity code = start(CodeLoginActivity.class);
        // Sending a code with no phone is refused locally.
        click(code.findViewById(R.id.btn_send));
        toast(code, R.string.please_input_your_phone);
        type(code, R.id.et_phone, "13800000002");
        click(code.findViewById(R.id.btn_login_submit));
        toast(code, R.string.sms_code_not_empty);
        // A code with a letter fails the format check before anything is sent.
        type(code, R.id.et_code, "12a4");
        click(code.findViewById(R.id.btn_login_submit));
        toast(code, R.string.sms_code_format_error);
        type(code, R.id.et_code, "1234");
        // A well-formed code that the server did not send is refused with its message.
        click(code.findViewById(R.id.btn_login_submit));
        waitFor("server's answer", () -> "验证码错误".equals(lastToast()));
        type(code, R.id.et_phone, "13900000000");
        // An unknown phone is refused by the server, and the token stays empty.
        click(code.findViewById(R.id.btn_login_submit));
        waitFor("server's answer", () -> "该手机号未注册".equals(lastToast()));
        assertEquals("", token());
    }

    /** Catches what WXEntryActivity hands to the login screens. */
    public static class WxEvents {
        /**
         * The URL from the last WeChat login event; it stays null if no such event came.
         */
        String url;

        @Subscribe
        public void on(EventBusBean bean) {
            // Only events of type WECHAT_LOGIN_SUCCESS are kept, and their payload is taken as the
            // URL string.
            if ("WECHAT_LOGIN_SUCCESS".equals(bean.getType())) url = (String) bean.getObj();
        }
    }

    /** WeChat answers as the SDK would (it is not installed here): the login result, then its token answer. */
    static <T extends Activity & com.bradelin.edu.ui.callback.ILoginView> void weChatAnswers(T screen, String unionid) {
        WxEvents events = new WxEvents();
        // The catcher is registered before `onResp` and unregistered after it, so only events
        // posted during that call are caught.
        EventBus.getDefault().register(events);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wxcode1";
        // A real `WXEntryActivity` is created and given a successful response carrying the code
        // "wxcode1", as the SDK would deliver it.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        EventBus.getDefault().unregister(events);
        // The posted URL must be WeChat's access-token endpoint and carry the code from the
        // response.
        assertTrue(events.url, events.url.startsWith("https://api.weixin.qq.com/sns/oauth2/access_token?") && events.url.contains("code=wxcode1"));
        // The token answer uses openid "o-" plus the unionid, so "union-9" gives "o-union-9",
        // which the binding test later finds stored.
        screen.onGetWechatTokenSuccess(new Gson().fromJson("{\"openid\":\"o-" + unionid + "\",\"unionid\":\"" + unionid + "\"}", WeChatTokenBean.class));
    }

    @Test
    public void logsInWithBoundWeChat() {
        synchronized (server.store) {
            // Links user 13800000002 to "union-2", so a WeChat login with that unionid is already
            // bound.
            server.store.user("13800000002").unionid = "union-2";
        }
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.ib_weChatLogin));
        // The button's own attempt only reports that WeChat is not installed, so the answer is fed
        // in by hand.
        assertEquals("您还未安装微信客户端", lastToast());
        weChatAnswers(login, "union-2");
        assertLoggedInAs("13800000002");
        // A bound WeChat login also marks the WECHAT_BING preference as "1".
        assertEquals("1", PrefUtils.getString("WECHAT_BING", ""));
    }

    @Test
    public void firstWeChatLoginBindsPhone() {
        CodeLoginActivity code = start(CodeLoginActivity.class);
        weChatAnswers(code, "union-9");
        // An unknown unionid leads to the phone-binding screen rather than a login.
        waitFor("bind screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LoginBindPhoneActivity bind = next(LoginBindPhoneActivity.class);
        assertEquals("union-9", bind.getIntent().getStringExtra("unionid"));
        type(bind, R.id.het_Phone, "13900000009");
        click(bind.findViewById(R.id.tv_register));
        // Registering with a phone but no code is refused locally.
        toast(bind, R.string.please_enter_verification_code);
        click(bind.findViewById(R.id.tv_send_code));
        codeSent("13900000009");
        // A wrong code is sent first, to see the server refuse it, before the real one is typed.
        type(bind, R.id.het_code, "0000");
        click(bind.findViewById(R.id.tv_register));
        waitFor("server's answer", () -> "验证码错误".equals(lastToast()));
        type(bind, R.id.het_code, sms("13900000009"));
        click(bind.findViewById(R.id.tv_register));
        assertLoggedInAs("13900000009");
        Store.User u = server.store.user("13900000009");
        // After binding, the new user holds both WeChat ids from the token answer.
        assertEquals("union-9", u.unionid);
        assertEquals("o-union-9", u.openid);
    }

    @Test
    public void registersAndLogsIn() {
        LoginActivity login = loginFromMyPage(main = start(NewMainActivity.class));
        click(login.findViewById(R.id.tv_go_to_regist));
        NewRegisterActivity reg = next(NewRegisterActivity.class);
        type(reg, R.id.et_phone, "13900000001");
        click(reg.findViewById(R.id.btn_send));
        type(reg, R.id.et_code, codeSent("13900000001"));
        type(reg, R.id.et_pwd, "abc12345");
        type(reg, R.id.et_promote, "S00002");
        click(reg.findViewById(R.id.btn_submit));
        // Submitting without ticking the agreement box is refused with this toast.
        assertEquals("请勾选用户协议和隐私协议", lastToast());
        ((CheckBox) reg.findViewById(R.id.cb_check)).setChecked(true);
        click(reg.findViewById(R.id.btn_submit));
        waitFor("registered", () -> reg.isFinishing());
        // On success the screen shows the success toast, closes, and opens a login screen.
        toast(reg, R.string.regist_success);
        LoginActivity again = next(LoginActivity.class);
        Store.User u = server.store.user("13900000001");
        assertEquals("abc12345", u.password);
        // The invite code "S00002" records user 2 as the inviter.
        assertEquals(2, u.inviter_id);
        type(again, R.id.et_phone, "13900000001");
        type(again, R.id.et_pwd, "abc12345");
        click(again.findViewById(R.id.btn_login_submit));
        assertLoggedInAs("13900000001");
        backOnMain();
    }

    @Test
    public void registerRules() {
        NewRegisterActivity reg = start(NewRegisterActivity.class);
        type(reg, R.id.et_phone, "13800000002");
        click(reg.findViewById(R.id.btn_send));
        // Asking for a code for a phone that is already registered is refused by the server.
        waitFor("server's answer", () -> "该手机号已注册".equals(lastToast()));
        type(reg, R.id.et_phone, "13900000002");
        type(reg, R.id.et_pwd, "12345");
        click(reg.findViewById(R.id.btn_submit));
        // The password length is checked before the code is asked for.
        toast(reg, R.string.please_input_from_six_to_sixteen_psw);
        click(reg.findViewById(R.id.btn_send));
        codeSent("13900000002");
        type(reg, R.id.et_pwd, "123456");
        type(reg, R.id.et_code, sms("13900000002"));
        type(reg, R.id.et_promote, "NOPE");
        ((CheckBox) reg.findViewById(R.id.cb_check)).setChecked(true);
        click(reg.findViewById(R.id.btn_submit));
        // An unknown invite code makes the server refuse, so the screen stays open and no user is
        // created.
        waitFor("server's answer", () -> "邀请码不存在".equals(lastToast()));
        assertFalse(reg.isFinishing());
        assertEquals(null, server.store.user("13900000002"));
    }

    @Test
    public void oldRegisterScreenShowsItsImageCode() {
        RegistActivity reg = start(RegistActivity.class);
        synchronized (server.store) {
            assertEquals(1, server.store.captchas.size());
        }
        type(reg, R.id.et_phone, "13900000003");
        click(reg.findViewById(R.id.tv_get_sms_code));
        toast(reg, R.string.picture_code_not_empty);
        // Counts the toasts so far, so the next click can be shown to add none.
        int toasts = ShadowToast.shownToastCount();
        type(reg, R.id.et_identify_code, "1234");
        click(reg.findViewById(R.id.tv_get_sms_code));
        // With an image code typed, asking for the SMS code shows no further toast.
        assertEquals("image code id decrypted, nothing left to complain about", toasts, ShadowToast.shownToastCount());
        // The privacy link on this older screen also opens the legal screen with type "1".
        click(reg.findViewById(R.id.tv_privacyPolicy));
        assertEquals("1", next(HsLagelDetailActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void resetsForgottenPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_go_to_modify_psw));
        ModifyPswActivity psw = next(ModifyPswActivity.class);
        type(psw, R.id.et_phone, "13800000004");
        click(psw.findViewById(R.id.btn_send));
        type(psw, R.id.et_code, codeSent("13800000004"));
        click(psw.findViewById(R.id.btn_submit));
        // A correct code closes this screen and opens the one for setting a new password.
        waitFor("code checked", () -> psw.isFinishing());
        SetNewPwdActivity set = next(SetNewPwdActivity.class);
        type(set, R.id.et_new_pwd, "newpass1");
        type(set, R.id.et_confirm_pwd, "newpass2");
        click(set.findViewById(R.id.btn_submit));
        // Two different passwords are refused locally before anything is sent.
        assertEquals("两次输入的密码不一致", lastToast());
        type(set, R.id.et_confirm_pwd, "newpass1");
        click(set.findViewById(R.id.btn_submit));
        waitFor("password set", () -> set.isFinishing());
        // The store now holds the new password, and logging in with it succeeds below.
        assertEquals("newpass1", server.store.user("13800000004").password);
        LoginActivity again = next(LoginActivity.class);
        type(again, R.id.et_phone, "13800000004");
        type(again, R.id.et_pwd, "newpass1");
        click(again.findViewById(R.id.btn_login_submit));
        assertLoggedInAs("13800000004");
    }

    @Test
    public void resetRules() {
        ModifyPswActivity psw = start(ModifyPswActivity.class);
        click(psw.findViewById(R.id.btn_send));
        toast(psw, R.string.please_input_your_phone);
        type(psw, R.id.et_phone, "13900000005");
        click(psw.findViewById(R.id.btn_send));
        // Resetting for an unknown phone is refused by the server.
        waitFor("server's answer", () -> "该手机号未注册".equals(lastToast()));
        type(psw, R.id.et_phone, "13800000004");
        click(psw.findViewById(R.id.btn_submit));
        // Submitting without a code is refused locally.
        toast(psw, R.string.please_input_your_sms);
        click(psw.findViewById(R.id.btn_send));
        codeSent("13800000004");
        type(psw, R.id.et_code, "0000");
        click(psw.findViewById(R.id.btn_submit));
        waitFor("server's answer", () -> "验证码错误".equals(lastToast()));
        assertFalse(psw.isFinishing());
        // After the refused code, the user's stored password is still "123456".
        assertEquals("123456", server.store.user("13800000004").password);
    }

    @Test
    public void readsBothLegalTexts() {
        NewRegisterActivity reg = start(NewRegisterActivity.class);
        click(reg.findViewById(R.id.tv_software_lagel));
        HsLagelDetailActivity terms = next(HsLagelDetailActivity.class);
        // Each link opens its own legal screen, and the title is the matching string resource.
        assertEquals(terms.getString(R.string.bradelin_soft_registration_agreement), text(terms, R.id.tv_main_title));
        click(reg.findViewById(R.id.tv_privacy_policy));
        HsLagelDetailActivity privacy = next(HsLagelDetailActivity.class);
        assertEquals(privacy.getString(R.string.uton_soft_privacy_policy), text(privacy, R.id.tv_main_title));
        // Both texts are longer than 100 characters and differ from each other, so each link shows
        // its own body.
        assertTrue(text(terms, R.id.tv_hs_lage).length() > 100);
        assertTrue(text(privacy, R.id.tv_hs_lage).length() > 100);
        assertFalse(text(terms, R.id.tv_hs_lage).equals(text(privacy, R.id.tv_hs_lage)));
    }
}
