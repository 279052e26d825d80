/*
 * Runs the app's RequestClient and ProgressSubscriber against a local HTTP server that records the
 * token and system headers and replies with a JSON envelope each test chooses. Each test sets the
 * reply, subscribes, and drives the main looper until onFinish runs. It then checks what onNext
 * got, which toasts appeared and which login prefs were cleared.
 */
package com.bradelin.edu.api;

import android.os.Looper;

import com.bradelin.edu.AppData;
import com.bradelin.edu.ui.bean.UserInfoModel;
import com.bradelin.edu.utils.PrefUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The envelope rules every job rests on: headers and token sent, error codes, and the codes that end a login. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {
    private HttpServer http;
    /**
     * The test thread writes this and the server's handler thread reads it, hence volatile; the
     * header fields flow the other way.
     */
    private volatile String answer;
    private volatile String tokenSent, systemSent;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free loopback port; the chosen port is then published as
        // edu.server, which stop clears.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            tokenSent = ex.getRequestHeaders().getFirst("token");
            systemSent = ex.getRequestHeaders().getFirst("system");
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        http.start();
        System.setProperty("edu.server", "127.0.0.1:" + http.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty("edu.server");
        http.stop(0);
    }

    /** Calls user/info through RequestClient with the app's ProgressSubscriber; returns what onNext got. */
    private UserInfoModel call(String envelope) {
        answer = envelope;
        // The reply is set before subscribing, and toasts are reset so the assertions see only
        // this call's toasts.
        ShadowToast.reset();
        AtomicBoolean done = new AtomicBoolean();
        // A one-slot array lets the anonymous subscriber store its value; it stays null when
        // onNext never runs, as with an error envelope.
        UserInfoModel[] got = new UserInfoModel[1];
        RequestClient.getInstance().getUserInfo().subscribe(new ProgressSubscriber<UserInfoModel>(RuntimeEnvironment.getApplication(), false) {
            @Override public void onNext(UserInfoModel m) { got[0] = m; }
            @Override public void onFinish() { done.set(true); }
        });
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper in 20 ms steps until onFinish marks the call done or 10 seconds
        // pass; the assertion below then fails a call that never finished.
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("request finished", done.get());
        return got[0];
    }

    private static void loggedIn() {
        PrefUtils.setString("TOKEN", "t0k3n");
        PrefUtils.setString("LoginMessage", "x");
    }

    @Test
    public void successSendsHeadersAndTokenAndUnwrapsData() {
        loggedIn();
        UserInfoModel m = call("{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"info\":{}}}");
        assertTrue(m != null);
        assertEquals("t0k3n", tokenSent);
        assertEquals("android", systemSent.toLowerCase());
    }

    @Test
    public void errorCodesToastOrStayQuiet() {
        // A code of 400 yields no data and toasts the envelope's msg, while -200 finishes without
        // any toast.
        assertNull(call("{\"code\":\"400\",\"msg\":\"参数错误\",\"data\":{}}"));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        call("{\"code\":\"-200\",\"msg\":\"quiet\",\"data\":{}}");
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void loginEndsOnTokenErrorOrUnlogin() {
        // Both cases send code 109 and differ only in msg, which is taken from the app's string
        // resources. The token_error text must clear the login model and LoginMessage. The
        // account_unlogin text must clear TOKEN and show no toast.
        String tokenError = RuntimeEnvironment.getApplication().getString(com.bradelin.edu.R.string.token_error);
        loggedIn();
        call("{\"code\":\"109\",\"msg\":\"" + tokenError + "\",\"data\":{}}");
        assertNull(AppData.getInstance().getLoginModel());
        assertEquals("", PrefUtils.getString("LoginMessage", ""));

        String unlogin = RuntimeEnvironment.getApplication().getString(com.bradelin.edu.R.string.account_unlogin);
        loggedIn();
        call("{\"code\":\"109\",\"msg\":\"" + unlogin + "\",\"data\":{}}");
        assertEquals("", PrefUtils.getString("TOKEN", ""));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
