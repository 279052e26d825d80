/*
 * Robolectric tests of audio playback on the course page, in the mini player and in the
 * full-screen player. Playback state lives in the MusicPlayerManager singleton, so it carries from
 * one activity to the next within a test. The media helper registers each file with a duration in
 * milliseconds, and that duration sets the times asserted on screen. The mini player is found as
 * the last non-DecorView window in Robolectric's window manager shadow, which shows whether
 * leaving a page kept or dropped it. Access follows the server store's state: a guest, the user's
 * bought list and the course ids.
 */
package com.bradelin.edu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.LoginActivity;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.MusicWindowManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An audio course on its page with the mini player that stays, and the full-screen player. */
public class AudioPlayerTest extends ShopTestCase {

    static MusicPlayerManager player() {
        return MusicPlayerManager.getInstance();
    }

    /** The mini player's window, as the host's window manager holds it. */
    static View miniPlayer() {
        // Lists every view added to the app's window manager. Activity and dialog windows show up
        // as DecorView instances and are dropped, and the newest remaining view is returned. For
        // [DecorView, X] the result is X; for [DecorView] alone it is null.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        return views.stream().filter(v -> !v.getClass().getName().endsWith("DecorView")).reduce((a, b) -> b).orElse(null);
    }

    /** A free audio course is played from its page (a paid one not bought is not) and sought by dragging; leaving it, the user keeps listening in the mini player, also while allowing it in the settings. */
    @Test
    public void listensAndKeepsListeningInTheMiniPlayer() {
        // 360_000 ms is six minutes, which is why the total time later reads 06:00.
        media("media/a11.mp3", 360_000);
        AudioDetailActivity guest = detail(AudioDetailActivity.class, "11");
        click(guest.findViewById(R.id.item_audio_play_nomal));
        // A guest's tap on play goes to the login screen instead of playing.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000002");
        AudioDetailActivity paid = detail(AudioDetailActivity.class, "10");
        assertEquals("报名", text(paid, R.id.btn_to_apply));
        click(paid.findViewById(R.id.item_audio_play_nomal));
        settle();
        // Course 10 is paid and not bought, so the player must hold either no track or a different
        // one.
        assertTrue("not bought: not loaded", player().getCurrentPlayerMusic() == null || player().getCurrentPlayerMusic().getAudioId() != 10);

        AudioDetailActivity d = detail(AudioDetailActivity.class, "11");
        assertEquals("睡前科普故事", text(d, R.id.tv_course_title));
        assertEquals("免费", text(d, R.id.tv_discount_price));
        assertEquals("陈静", text(d, R.id.tv_course_anchor_name));
        click(d.findViewById(R.id.item_audio_play_nomal));
        waitFor("audio plays", () -> player().isPlaying());
        elapse(30);
        // After 30 s of playback the position text starts with 00:3.
        waitFor("progress shown", () -> text(d, R.id.tv_current_time).startsWith("00:3"));
        assertEquals("06:00", text(d, R.id.tv_total_time));
        SeekBar thumb = d.findViewById(R.id.music_seek_bar);
        // Starts a drag. While it lasts the thumb is moved and two seconds pass, and the progress
        // must stay at 50 rather than being pulled back by playback updates.
        shadowOf(thumb).getOnSeekBarChangeListener().onStartTrackingTouch(thumb);
        thumb.setProgress(50);
        elapse(2);
        assertEquals("the thumb stays under the finger", 50, thumb.getProgress());
        shadowOf(thumb).getOnSeekBarChangeListener().onStopTrackingTouch(thumb);
        elapse(1);
        // Releasing at 50 seeks to the middle, 03:00 of the 06:00 track.
        waitFor("half way", () -> text(d, R.id.tv_current_time).startsWith("03:0"));

        d.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // The back key opens a dialog. Choosing its stop option finishes the page, stops the
        // player and leaves no mini player window.
        clickText(dialogView(), d.getString(R.string.text_music_stop_play));
        assertTrue(d.isFinishing());
        assertFalse(player().isPlaying());
        assertNull(miniPlayer());

        AudioDetailActivity again = detail(AudioDetailActivity.class, "11");
        click(again.findViewById(R.id.item_audio_play_nomal));
        waitFor("audio plays", () -> player().isPlaying());
        click(again.findViewById(R.id.ll_return));
        // The return button asks the same question. Choosing to keep listening sends the user to
        // the overlay settings, and that intent is kept so it can be answered later.
        clickText(dialogView(), again.getString(R.string.text_music_open));
        Intent settings = nextStarted();
        // Stopping the page while the settings screen is in front must not stop playback.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(again);
        assertTrue("still playing in the overlay settings", player().isPlaying());
        // Overlay drawing is allowed before the settings result is delivered, so the page finishes
        // and the mini player window is shown and visible.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(again).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(again.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(again);
        assertTrue("still playing after leaving", player().isPlaying());
        assertTrue(MusicWindowManager.getInstance().isWindowShowing());
        assertEquals(View.VISIBLE, miniPlayer().getVisibility());
    }

    /** The mini player opens the full-screen player: play, pause, seek, previous/next, the play list with its purchase gate, follow. */
    @Test
    public void usesTheFullScreenPlayer() {
        // 500_000 ms is 8:20 and 585_000 ms is 9:45. Course 9 is marked bought before the login.
        media("media/a9.mp3", 500_000);
        media("media/a10.mp3", 585_000);
        synchronized (server.store) {
            server.store.user("13800000002").bought.add(9);
        }
        loginAs("13800000002");
        start(NewMainActivity.class);
        AudioDetailActivity d = detail(AudioDetailActivity.class, "9");
        assertFalse("bought: no buy button", shown(d, R.id.btn_to_apply));
        click(d.findViewById(R.id.item_audio_play_nomal));
        waitFor("audio plays", () -> player().isPlaying());
        // With overlays already allowed, the back key leaves the page straight into the mini
        // player, with no dialog to answer.
        ShadowSettings.setCanDrawOverlays(true);
        d.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // Tapping the mini player asks to start the full-screen player for goods_id 9. The test
        // then starts that screen itself from the recorded intent.
        click(miniPlayer());
        Intent open = nextStarted();
        assertEquals(AudioPlayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9", open.getStringExtra("goods_id"));

        AudioPlayActivity p = start(AudioPlayActivity.class, open);
        waitFor("audio plays", () -> player().isPlaying());
        // The mini player window remains but is hidden while the full-screen player is open.
        assertEquals(View.GONE, miniPlayer().getVisibility());
        assertEquals("李华", text(p, R.id.tv_course_anchor_name));
        assertEquals("关注人数：80", text(p, R.id.tv_teacher_follow_number));
        // The same button toggles playback: the first tap pauses and the second resumes.
        click(p.findViewById(R.id.item_audio_play_nomal));
        assertFalse("paused", player().isPlaying());
        elapse(1);
        click(p.findViewById(R.id.item_audio_play_nomal));
        assertTrue("playing again", player().isPlaying());

        SeekBar bar = p.findViewById(R.id.music_seek_bar);
        bar.setProgress(50);
        // Only the stop-tracking callback is fired here. Progress 50 of 8:20 is 4:10, hence the
        // 04:1 prefix.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        elapse(2);
        waitFor("half way", () -> text(p, R.id.tv_current_time).startsWith("04:1"));
        elapse(1);
        click(p.findViewById(R.id.item_audio_go_fast));
        elapse(3);
        // Course 9 is the only lesson this user may play, so skipping ahead starts it again from
        // 00:0.
        waitFor("the only lesson starts again", () -> text(p, R.id.tv_current_time).startsWith("00:0"));
        assertTrue(player().isPlaying());

        click(p.findViewById(R.id.tv_tableContents));
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("play list", () -> find(list, "财富密码 第2集") != null);
        clickText(list, "财富密码 第2集");
        // Lesson 2 (id 10) is not bought yet, so a toast asks the user to buy it and its detail
        // page is requested instead of playback.
        assertEquals(p.getString(R.string.please_buy_goods), lastToast());
        Intent detail = nextStarted();
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10", detail.getStringExtra("goods_id"));

        // Once lesson 2 is bought on the server, picking the same entry from a freshly opened list
        // plays track 10.
        synchronized (server.store) {
            server.store.user("13800000002").bought.add(10);
        }
        click(p.findViewById(R.id.tv_tableContents));
        View list2 = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("play list", () -> find(list2, "财富密码 第2集") != null);
        clickText(list2, "财富密码 第2集");
        waitFor("lesson 2 plays", () -> player().isPlaying() && player().getCurrentPlayerMusic().getAudioId() == 10);

        click(p.findViewById(R.id.tbn_follow_teacher));
        waitFor("followed", () -> "已关注".equals(text(p, R.id.tbn_follow_teacher)));
        // The follow is checked on the server's user record for teacher 2.
        assertTrue(server.store.user("13800000002").follows.contains(2));
    }
}
