/*
 * Covers the invite poster, the invitation record, the points screens and the invite QR dialog for
 * a logged-in user. QR images are read back by decoding their bitmap with ZXing, so the tests
 * check the encoded invite link and not pixels. Poster actions are throttled through a static
 * last-click time in CommonUtils. pause waits out that window before each poster tap so the tap is
 * not ignored.
 */
package com.bradelin.edu.ui;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.views.QrCodeShowDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

import static com.bradelin.edu.ui.MyContentTest.row;
import static com.bradelin.edu.ui.MyPageTest.myPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite poster, the invitation record, points tasks and details, the invite QR code. */
public class PointsInviteTest extends AppTestCase {

    /** The text a QR code image holds. */
    static String qr(ImageView image) throws Exception {
        // Assumes the ImageView holds a BitmapDrawable. The pixels are copied with a stride equal
        // to the width, turned into luminance, binarized and decoded; decode throws when no code
        // is found.
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** The poster actions ignore a second tap within a second: the user waits that long. */
    static void pause() throws Exception {
        // lastClickTime is a private static field, so it is read by reflection with a null
        // receiver.
        java.lang.reflect.Field f = CommonUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        long last = f.getLong(null);
        // A click stored at time t allows the next poster tap once the wall clock reaches t + 1000
        // ms.
        waitFor("a second after the last poster action", () -> System.currentTimeMillis() - last >= 1000);
    }

    @Test
    public void invitePosterSharedAndSaved() throws Exception {
        loginAs("13800000002");
        NewMainActivity main = myPage();
        // A filled-in wallet number shows the profile has loaded, which is needed for the invite
        // tap to carry the invite code.
        waitFor("profile", () -> !text(main, R.id.tv_walletNumber).isEmpty());
        click(main.findViewById(R.id.tv_invite));
        InviteFriendActivity invite = next(InviteFriendActivity.class);
        assertEquals("S00002", invite.getIntent().getStringExtra("invite_code"));
        waitFor("posters", () -> invite.findViewById(R.id.iv_qr_code) != null);
        // Two posters are expected in the banner's inner pager.
        assertEquals(2, first(invite.findViewById(R.id.banner), ViewPager.class).getAdapter().getCount());
        assertEquals("https://m.edu-app.example/#/pages/remerb/reg/invitereg?code=S00002", qr(invite.findViewById(R.id.iv_qr_code)));

        // Storage is granted up front, so share and save run without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pause();
        click(invite.findViewById(R.id.ll_share_wechat));
        assertEquals("未安装微信", lastToast());
        pause();
        click(invite.findViewById(R.id.ll_saveImg));
        assertEquals("图片已保存", lastToast());
        // Saving announces the file with a media-scan broadcast. The last broadcast's data path
        // names the saved image, which must be non-empty and sit under DCIM/Camera.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        assertTrue(saved.getParent().endsWith("/DCIM/Camera") && saved.length() > 0);

        click(invite.findViewById(R.id.tv_right_more));
        next(MyManagementActivity.class);
    }

    @Test
    public void posterNeedsStoragePermission() throws Exception {
        loginAs("13800000002");
        InviteFriendActivity invite = start(InviteFriendActivity.class);
        waitFor("posters", () -> invite.findViewById(R.id.iv_qr_code) != null);
        pause();
        click(invite.findViewById(R.id.ll_saveImg));
        // Storage is not granted here, so saving requests it, and the denial is passed back
        // through onRequestPermissionsResult with the same permission array.
        String[] asked = shadowOf(invite).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        invite.onRequestPermissionsResult(321, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请授予权限", lastToast());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // The negative button of the dialog shown after the denial closes the invite screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void invitationRecord() {
        loginAs("13800000002");
        InviteFriendListActivity record = start(InviteFriendListActivity.class);
        assertEquals("邀请记录", text(record, R.id.tv_main_title));
        // The record loads asynchronously, so the test waits for a count of one invited friend.
        waitFor("count", () -> text(record, R.id.tv_invite_num).equals("1"));
        android.view.View who = row(record.findViewById(R.id.mRecycler), "小周");
        // The friend's phone number is shown with its middle digits masked.
        assertEquals("138****0004", ((android.widget.TextView) who.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void pointsTasksAndDetails() {
        loginAs("13800000002");
        MyIntegralActivity points = start(MyIntegralActivity.class);
        ViewPager pager = points.findViewById(R.id.view_pager);
        assertNotNull(find(points.findViewById(R.id.mSlidingTab), "每日任务"));
        // Both the daily and the newcomer task pages show the empty placeholder, and choosing the
        // second tab moves the pager to item 1.
        assertNotNull(find(pager.getChildAt(0), "暂无数据"));
        clickText(points.findViewById(R.id.mSlidingTab), "新手任务");
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(find(pager.getChildAt(1), "暂无数据"));
        click(points.findViewById(R.id.tv_right_more));
        MyIntegralDetailActivity detail = next(MyIntegralDetailActivity.class);
        assertEquals("积分明细", text(detail, R.id.tv_main_title));
        assertNotNull(find(detail.findViewById(R.id.mEmptyLl), "暂无数据"));
    }

    @Test
    public void inviteQrCodeShownAndCopied() throws Exception {
        loginAs("13800000002");
        InviteFriendActivity host = start(InviteFriendActivity.class);
        // The dialog is built directly with the invite code and shown over the invite screen as
        // its host.
        QrCodeShowDialog dialog = new QrCodeShowDialog(host, "S00002", null);
        dialog.show();
        assertEquals("S00002", ((android.widget.TextView) dialog.findViewById(R.id.tv_invite_code)).getText().toString());
        // Only the tail of the decoded link is checked, which is the invite path and the code.
        assertTrue(qr(dialog.findViewById(R.id.iv_qr_code)).endsWith("/invitereg?code=S00002"));
        click(dialog.findViewById(R.id.tv_copy_code));
        assertEquals("邀请码已复制", lastToast());
        ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("S00002", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
