/*
 * Robolectric tests of what starting NewMainActivity does against the in-process test server. The
 * seeded version code and file path decide whether an UpdateDialog appears. Accepting the dialog
 * fires DownAPKService, which the test then runs by hand. The outcome is either an install intent
 * for the saved APK or a retry message on the same dialog. A third test checks that the start
 * resumes push and copies the server's user fields into PrefUtils. Each test begins with the
 * privacy flag set by the @Before method.
 */
package com.bradelin.edu.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.receiver.DownAPKService;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.views.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app update offered on start, and what the start sets up. */
public class AppStartTest extends AppTestCase {

    @Before
    public void agreed() {
        // Set before each test so the start flow runs with the privacy choice already stored as
        // "1".
        PrefUtils.setString("PRIVACY_AGREED", "1");
    }

    void serverVersion(String code, String file) {
        // The write holds the store's monitor, as the other writes to server.store in these tests
        // do, because the object is shared with the server.
        synchronized (server.store) {
            server.store.seed.version_code = code;
            server.store.seed.version_url = file;
        }
    }

    static UpdateDialog updateOffered() {
        // Passes only once the most recent dialog is an UpdateDialog, so the cast below has a
        // matching type.
        waitFor("update offered", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    static String shown(Dialog d, String text) {
        // Returns the text itself when a view showing it is found under the dialog's decor view,
        // and null otherwise, so callers can use it with assertNotNull, assertNull or a waitFor
        // condition.
        return find(d.getWindow().getDecorView(), text) == null ? null : text;
    }

    /** The user agrees to update: storage is granted, the download service is started as the host would. */
    Intent update(UpdateDialog offer) {
        // Storage is granted before the click so the dialog's update path proceeds as it would
        // with the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickText(offer.getWindow().getDecorView(), "立即更新");
        // Robolectric only records the started service. The intent is checked to target
        // DownAPKService, then the service is created and given one start command with startId 1,
        // which is what actually runs the download.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownAPKService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownAPKService.class, service).create().startCommand(0, 1);
        return service;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        serverVersion("2", "files/edu-2.apk");
        start(NewMainActivity.class);
        UpdateDialog offer = updateOffered();
        assertNotNull(shown(offer, "发现新版本"));
        Intent service = update(offer);
        // The seeded relative path files/edu-2.apk comes back as an absolute URL on the local
        // server's host and port.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/edu-2.apk", service.getStringExtra("apk_url"));
        waitFor("installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is given a content URI from the app's file provider rather than a file
        // path, which is why the read grant is checked next.
        assertEquals("content://com.bradelin.edu.fileProvider/external/download/edu-2.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(Environment.getExternalStorageDirectory(), "download/edu-2.apk");
        // The saved file must be exactly as long as the string "PK apk /files/edu-2.apk", that is
        // 23 bytes, the body expected for that path.
        assertEquals("PK apk /files/edu-2.apk".length(), apk.length());
        assertFalse(offer.isShowing());
    }

    @Test
    public void sameVersionOffersNothingAndAFailedDownloadCanBeRetried() {
        serverVersion("1", "files/edu-1.apk");
        start(NewMainActivity.class);
        // With an equal version there is no dialog to wait for, so the stored UPDATE_URL ending in
        // the seeded path is what shows the check has finished.
        waitFor("version checked", () -> PrefUtils.getString("UPDATE_URL", "").endsWith("/files/edu-1.apk"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // This is a newer version whose file is expected to fail to download, so the dialog must
        // stay up with its update button offered again.
        serverVersion("3", "files/edu-3.zip");
        start(NewMainActivity.class);
        UpdateDialog offer = updateOffered();
        update(offer);
        waitFor("failure shown", () -> shown(offer, "下载失败，请重试") != null);
        assertNotNull(shown(offer, "立即更新"));
        assertTrue(offer.isShowing());
        // A failed download must not start the installer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void startResumesPushAndRefreshesTheUserCache() {
        loginAs("13800000002");
        synchronized (server.store) {
            server.store.user("13800000002").nickname = "林同学";
            server.store.user("13800000002").vip = "1";
        }
        // Push is stopped first, so the assertion after start shows that starting turned it back
        // on.
        JPushInterface.stopPush(RuntimeEnvironment.getApplication());
        start(NewMainActivity.class);
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        waitFor("user cached", () -> PrefUtils.getString("NICKNAME", "").equals("林同学"));
        assertEquals("1", PrefUtils.getString("VIP", ""));
    }
}
