/*
 * Drives the profile settings screen against the backend store. It edits nickname and sex through
 * the row dialogs, takes a camera photo as the avatar, and rebinds the phone with an SMS code.
 * Each change is then read back from server.store. Every test logs in as the same seeded user.
 * settings() walks from the main screen's second tab into SettingActivity and waits for the masked
 * phone, so the profile request has answered before any dialog opens. The two rule tests start
 * SettingActivity directly, since they only check input rules and server refusals.
 */
package com.bradelin.edu.zhibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AboutUsActivity;
import com.bradelin.edu.ui.NewMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile settings (avatar, nickname, sex) and changing the bound phone number. */
public class SettingsTest extends AppTestCase {

    static SettingActivity settings() {
        NewMainActivity main = start(NewMainActivity.class);
        click(main.findViewById(R.id.ll_tab_two));
        click(main.findViewById(R.id.rl_setting));
        SettingActivity setting = next(SettingActivity.class);
        // The phone field is filled only after the profile call returns. Waiting on it keeps later
        // dialog steps from racing that load.
        waitFor("profile", () -> !text(setting, R.id.tv_phone).isEmpty());
        return setting;
    }

    /** Opens the setting's dialog (nickname, phone or sex) by tapping its row. */
    static CustomAlertDialog dialog(Activity a, int row) {
        click(a.findViewById(row));
        // The cast expects the tapped row to have opened a CustomAlertDialog that is now the
        // newest dialog Robolectric has seen. A row that opens anything else fails here with
        // ClassCastException.
        return (CustomAlertDialog) ShadowDialog.getLatestDialog();
    }

    Store.User me() {
        // Looks the user up by phone in the store, so assertions see what the server saved rather
        // than what the screen shows.
        return server.store.user("13800000002");
    }

    @Test
    public void editsAvatarNicknameAndSex() {
        loginAs("13800000002");
        SettingActivity setting = settings();
        assertEquals("小林", text(setting, R.id.tv_nickName));
        // The phone is masked as its first three digits, four asterisks and its last four, so
        // 13800000002 shows as 138****0002.
        assertEquals("138****0002", text(setting, R.id.tv_phone));

        CustomAlertDialog name = dialog(setting, R.id.lin_userNameSet);
        ((android.widget.TextView) name.findViewById(R.id.et_userName)).setText("林同学");
        click(name.findViewById(R.id.tv_confirm));
        waitFor("nickname", () -> text(setting, R.id.tv_nickName).equals("林同学"));
        assertEquals("修改成功", lastToast());
        assertEquals("林同学", me().nickname);

        CustomAlertDialog sex = dialog(setting, R.id.lin_changeSex);
        ((RadioButton) sex.findViewById(R.id.rb_woman)).setChecked(true);
        click(sex.findViewById(R.id.tv_confirm));
        waitFor("sex", () -> text(setting, R.id.tv_sex).equals("女"));
        // The store keeps sex as a number: checking rb_woman saves 2, while the screen shows 女.
        assertEquals(2, me().sex);

        click(setting.findViewById(R.id.rel_userAvatar));
        // The avatar picker is a DialogFragment added under the tag "header". Its first child is
        // the row that starts an ACTION_IMAGE_CAPTURE intent for result.
        DialogFragment picker = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("header");
        click(((ViewGroup) picker.getView()).getChildAt(0));
        Intent camera = shadowOf(setting).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Answers the capture with an 8x8 bitmap under the "data" extra, the form a camera
        // thumbnail result takes, so the screen goes on to upload it.
        shadowOf(setting).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor("avatar saved", () -> "设置头像成功".equals(lastToast()));
        // The upload is handled by the server, so the user record and the uploads map are read
        // under the store's lock. The saved avatar path must start with upload/ and must name an
        // entry in uploads.
        synchronized (server.store) {
            assertTrue(me().headimg.startsWith("upload/"));
            assertNotNull(server.store.uploads.get(me().headimg));
        }

        click(setting.findViewById(R.id.lin_about));
        next(AboutUsActivity.class);
    }

    @Test
    public void nicknameRules() {
        loginAs("13800000002");
        SettingActivity setting = start(SettingActivity.class);
        CustomAlertDialog name = dialog(setting, R.id.lin_userNameSet);
        // An empty nickname gets a toast and leaves the dialog open. A one-character name then
        // fails the 2 to 8 length rule. Neither attempt reaches the store, so the nickname is
        // still 小林.
        click(name.findViewById(R.id.tv_confirm));
        assertEquals("请输入昵称", lastToast());
        assertTrue(name.isShowing());
        ((android.widget.TextView) name.findViewById(R.id.et_userName)).setText("林");
        click(name.findViewById(R.id.tv_confirm));
        assertEquals("请输入2-8位昵称", lastToast());
        assertEquals("小林", me().nickname);
    }

    @Test
    public void changesTheBoundPhone() {
        loginAs("13800000002");
        SettingActivity setting = settings();
        CustomAlertDialog phone = dialog(setting, R.id.lin_modifyPhone);
        ((android.widget.TextView) phone.findViewById(R.id.et_phone)).setText("13900000011");
        click(phone.findViewById(R.id.tv_sendCode));
        // The store records the code it would text to each number. The test waits for it, then
        // types it into the code field.
        waitFor("code sent", () -> server.store.lastSmsCode("13900000011") != null);
        ((android.widget.TextView) phone.findViewById(R.id.et_code)).setText(server.store.lastSmsCode("13900000011"));
        click(phone.findViewById(R.id.tv_confirm));
        waitFor("changed", setting::isFinishing);
        assertEquals("修改成功", lastToast());
        // The new number is checked on the store's user entry 2, after the screen has finished
        // with the success toast.
        assertEquals("13900000011", server.store.users.get(2).phone);
    }

    @Test
    public void phoneChangeRules() {
        loginAs("13800000002");
        SettingActivity setting = start(SettingActivity.class);
        CustomAlertDialog phone = dialog(setting, R.id.lin_modifyPhone);
        // The client checks run in order, each stopping before any request: an empty phone, then
        // an empty code. After that, the server refuses to send a code to 13800000004, a number
        // another seeded account logs in with.
        click(phone.findViewById(R.id.tv_confirm));
        assertEquals("请输入手机号", lastToast());
        ((android.widget.TextView) phone.findViewById(R.id.et_phone)).setText("13800000004");
        click(phone.findViewById(R.id.tv_confirm));
        assertEquals("请输入验证码", lastToast());
        click(phone.findViewById(R.id.tv_sendCode));
        waitFor("server's answer", () -> "该手机号已被绑定".equals(lastToast()));

        ((android.widget.TextView) phone.findViewById(R.id.et_phone)).setText("13900000012");
        click(phone.findViewById(R.id.tv_sendCode));
        waitFor("code sent", () -> server.store.lastSmsCode("13900000012") != null);
        ((android.widget.TextView) phone.findViewById(R.id.et_code)).setText("000000");
        click(phone.findViewById(R.id.tv_confirm));
        waitFor("server's answer", () -> "验证码错误".equals(lastToast()));
        assertEquals("13800000002", me().phone);
    }
}
