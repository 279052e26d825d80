/*
 * Drives the main screen and settings through AppTestCase helpers against the test backend. It
 * checks the privacy consent dialog, logging out, and what happens when the server no longer knows
 * the saved token.
 */
package com.bradelin.edu.ui;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.HsLagelDetailActivity;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.views.PermissionAndPrivacyDialogTip;
import com.bradelin.edu.zhibo.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Account jobs: the privacy consent on start, logging out, and being sent to log in when the login expired. */
public class AccountTest extends AppTestCase {

    /**
     * Only the most recent dialog is checked. Null means no consent dialog is showing, so a test
     * can assert its absence with null.
     */
    static PermissionAndPrivacyDialogTip privacyTip() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof PermissionAndPrivacyDialogTip && d.isShowing() ? (PermissionAndPrivacyDialogTip) d : null;
    }

    @Test
    public void privacyConsentOnFirstStart() {
        NewMainActivity main = start(NewMainActivity.class);
        PermissionAndPrivacyDialogTip tip = privacyTip();
        assertNotNull("consent asked on first start", tip);
        TextView content = tip.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each of the two links must open the legal detail screen, and that screen's title must
        // appear within the link's own text.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String label = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(content);
            HsLagelDetailActivity legal = next(HsLagelDetailActivity.class);
            assertTrue(label, label.contains(text(legal, R.id.tv_main_title)));
        }
        click(tip.findViewById(R.id.tv_Ok));
        assertFalse(tip.isShowing());
        assertFalse(main.isFinishing());

        // Reset so the latest dialog is not the one from the first start; the second start then
        // shows none, since consent was given.
        ShadowDialog.reset();
        start(NewMainActivity.class);
        assertEquals("asked once", null, privacyTip());

        // Emptying PRIVACY_AGREED brings the prompt back, and cancelling it finishes the activity.
        PrefUtils.setString("PRIVACY_AGREED", "");
        NewMainActivity again = start(NewMainActivity.class);
        click(privacyTip().findViewById(R.id.tv_cancel));
        assertTrue("no consent, no app", again.isFinishing());
    }

    @Test
    public void logsOutFromSettings() {
        loginAs("13800000002");
        NewMainActivity main = start(NewMainActivity.class);
        click(main.findViewById(R.id.ll_tab_two));
        click(main.findViewById(R.id.rl_setting));
        SettingActivity setting = next(SettingActivity.class);
        click(setting.findViewById(R.id.tv_exit));
        assertEquals("", PrefUtils.getString("TOKEN", ""));
        assertEquals("", PrefUtils.getString("PHONE", ""));
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void expiredLoginSendsToLogin() {
        loginAs("13800000002");
        synchronized (server.store) {
            // Clearing the server's tokens under the store's lock leaves the app's saved token
            // unknown to the server.
            server.store.tokens.clear();
        }
        NewMainActivity main = start(NewMainActivity.class);
        settle();
        // The token still being present after settling shows nothing was requested before consent.
        // Accepting consent lets the first request run and clear the login.
        assertFalse("no request before consent", PrefUtils.getString("TOKEN", "").isEmpty());
        click(privacyTip().findViewById(R.id.tv_Ok));
        waitFor("login data cleared on code 109", () -> PrefUtils.getString("TOKEN", "").isEmpty());
        loginFromMyPage(main);
    }
}
