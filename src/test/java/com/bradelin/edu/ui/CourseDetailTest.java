/*
 * Robolectric tests of the course detail screens for video, audio, e-book and live courses, run
 * against the server's store. Each test opens pages through detail or from another screen and
 * drives them with clicks and elapsed playback time. It then checks both the screen and the
 * server's user record (bought, stores, likes, follows, reads), so each change is seen on both
 * sides. Video access depends on the user's purchases and VIP flag, which are set on the store
 * under its lock before a login. The 180-second trial is probed from both sides by elapsing a
 * little under it and a little over it.
 */
package com.bradelin.edu.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.LoginActivity;
import com.video.player.lib.base.IMediaPlayer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course pages, video playback and its trial, lessons, favourites, likes, shares, follows, e-books. */
public class CourseDetailTest extends ShopTestCase {

    Store.User user(String phone) {
        // Reads the server's record for a phone number without taking the store lock, unlike the
        // writes.
        return server.store.user(phone);
    }

    /** A guest opens a paid course from the home page; the video plays for the 3 minute trial, then the buy prompt. */
    @Test
    public void guestWatchesTheTrialOfAPaidCourse() {
        // 750_000 ms makes a 12:30 video for course 1.
        media("media/v1.mp4", 750_000);
        NewMainActivity main = start(NewMainActivity.class);
        // The home page entry text joins category and title, so this exact string opens lesson 1.
        clickText(main.getWindow().getDecorView(), "区块链技术丨区块链入门 第1讲");
        NewVideosDetailActivity d = next(NewVideosDetailActivity.class);
        // Waits until both the title and the three lessons of the series have arrived.
        waitFor("the course and its lessons", () -> text(d, R.id.tv_course_title).equals("区块链入门 第1讲")
                && ((RecyclerView) d.findViewById(R.id.mRecycler)).getAdapter().getItemCount() == 3);
        assertEquals("¥ 99.00", text(d, R.id.tv_discount_price));
        waitFor("video plays", () -> IMediaPlayer.getInstance().isPlaying());

        // 170 s is under the three-minute trial, so playback must go on and the limit layer stay
        // hidden.
        elapse(170);
        settle();
        assertTrue("still in the trial", IMediaPlayer.getInstance().isPlaying());
        assertFalse(shown(d, R.id.rl_limit_show));
        // 15 s more makes 185 s, past the 180 s trial, so the limit layer appears, playback stops
        // and the guest tip is shown.
        elapse(15);
        waitFor("trial ends", () -> shown(d, R.id.rl_limit_show));
        assertFalse(IMediaPlayer.getInstance().isPlaying());
        assertEquals(d.getString(R.string.video_detail_tip_5), text(d, R.id.tv_video_play_tip));
        // For a guest, the jump on the limit layer leads to login.
        click(d.findViewById(R.id.tv_limit_jump));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The playback rules: a bought course and a VIP course for a VIP play in full, a VIP course for others only as trial, attr 4 not at all; watching is recorded. */
    @Test
    public void boughtOrVipPlaysInFullOthersOnlyTheTrial() {
        media("media/v1.mp4", 750_000);
        media("media/v5.mp4", 1_800_000);
        synchronized (server.store) {
            // Course 1 is marked bought before the login so the page sees the purchase.
            user("13800000002").bought.add(1);
        }
        loginAs("13800000002");
        NewVideosDetailActivity bought = detail(NewVideosDetailActivity.class, "1");
        assertEquals(bought.getString(R.string.video_detail_tip_6), text(bought, R.id.tv_video_play_tip));
        waitFor("video plays", () -> IMediaPlayer.getInstance().isPlaying());
        elapse(200);
        settle();
        assertTrue(IMediaPlayer.getInstance().isPlaying());
        assertFalse(shown(bought, R.id.rl_limit_show));
        // Pausing the page makes it report the watch time. The 200 s of playback are expected to
        // be stored as minute 3, the whole minutes in 3:20.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(bought);
        waitFor("history", () -> server.store.reads.stream().anyMatch(r -> r.product_id == 1 && r.minute == 3));

        // Course 5 is VIP-only and this user is not yet VIP, so after 185 s it stops just as a
        // trial does.
        NewVideosDetailActivity vipCourse = detail(NewVideosDetailActivity.class, "5");
        assertEquals("VIP专享", text(vipCourse, R.id.tv_discount_price));
        waitFor("video plays", () -> IMediaPlayer.getInstance().isPlaying());
        elapse(185);
        waitFor("trial ends", () -> shown(vipCourse, R.id.rl_limit_show));
        assertEquals(vipCourse.getString(R.string.video_detail_tip_4), text(vipCourse, R.id.tv_video_play_tip));

        // Course 3 may not be played at all: a toast appears, the play button stays shown and
        // nothing plays.
        NewVideosDetailActivity locked = detail(NewVideosDetailActivity.class, "3");
        assertEquals(locked.getString(R.string.you_have_not_buy_this_goods), lastToast());
        assertTrue(shown(locked, R.id.item_play_nomal));
        assertFalse(IMediaPlayer.getInstance().isPlaying());

        synchronized (server.store) {
            user("13800000002").vip = "1";
        }
        // The login is repeated after the server change so the app has the user's new VIP flag
        // before course 5 opens again.
        loginAs("13800000002");
        NewVideosDetailActivity vip = detail(NewVideosDetailActivity.class, "5");
        assertEquals(vip.getString(R.string.video_detail_tip_2), text(vip, R.id.tv_video_play_tip));
        waitFor("video plays", () -> IMediaPlayer.getInstance().isPlaying());
        // This time 200 s pass with no limit layer, the same as for a bought course.
        elapse(200);
        settle();
        assertTrue(IMediaPlayer.getInstance().isPlaying());
        assertFalse(shown(vip, R.id.rl_limit_show));
    }

    /** Another lesson of the series is picked in the catalog and opens marked as playing; each lesson keeps its own gate. */
    @Test
    public void switchesToAnotherLessonOfTheSeries() {
        media("media/v2.mp4", 910_000);
        NewVideosDetailActivity first = detail(NewVideosDetailActivity.class, "1");
        // Catalog rows read as title and intro together, so the click uses the combined text.
        clickText(first.findViewById(R.id.mRecycler), "区块链入门 第2讲 课程简介：区块链入门 第2讲");
        NewVideosDetailActivity second = next(NewVideosDetailActivity.class);
        assertEquals("2", second.getIntent().getStringExtra("goods_id"));
        RecyclerView catalog = second.findViewById(R.id.mRecycler);
        waitFor("lesson 2 and its catalog", () -> text(second, R.id.tv_course_title).equals("区块链入门 第2讲") && catalog.getChildCount() > 1);
        // The opened lesson's row (child 1) carries the playing mark, and the first row does not.
        assertTrue("lesson 2 marked", catalog.getChildAt(1).findViewById(R.id.iv_playing).getVisibility() == View.VISIBLE);
        assertFalse(catalog.getChildAt(0).findViewById(R.id.iv_playing).getVisibility() == View.VISIBLE);
        waitFor("lesson 2 plays", () -> IMediaPlayer.getInstance().isPlaying());

        clickText(catalog, "区块链入门 第3讲 课程简介：区块链入门 第3讲");
        NewVideosDetailActivity third = next(NewVideosDetailActivity.class);
        waitFor("lesson 3", () -> text(third, R.id.tv_course_title).equals("区块链入门 第3讲"));
        // Lesson 3 is not bought, so it shows the not-bought toast and the play button instead of
        // playing.
        assertEquals(third.getString(R.string.you_have_not_buy_this_goods), lastToast());
        assertTrue(shown(third, R.id.item_play_nomal));
    }

    /** Favourite and like a video course, then undo both; the server keeps them. A guest is sent to log in. */
    @Test
    public void favouritesAndLikesAVideoCourse() {
        NewVideosDetailActivity guest = detail(NewVideosDetailActivity.class, "1");
        // Both favourite and like first send a guest to login.
        click(guest.findViewById(R.id.rl_collect));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(guest.findViewById(R.id.rl_prise));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000002");
        NewVideosDetailActivity d = detail(NewVideosDetailActivity.class, "1");
        click(d.findViewById(R.id.rl_collect));
        // Each toggle waits for its toast, then checks the count on the page and the id in the
        // user's set on the server.
        waitFor("collected", () -> "收藏成功".equals(lastToast()));
        assertEquals("1", text(d, R.id.tv_collect_nun));
        assertTrue(user("13800000002").stores.contains(1));
        click(d.findViewById(R.id.rl_prise));
        waitFor("liked", () -> "点赞成功".equals(lastToast()));
        assertEquals("1", text(d, R.id.tv_prise_nun));
        assertTrue(user("13800000002").likes.contains(1));

        // Reopening shows the count kept by the server. The same buttons now undo, dropping the
        // counts to 0 and removing the ids from the server's sets.
        d = detail(NewVideosDetailActivity.class, "1");
        assertEquals("1", text(d, R.id.tv_collect_nun));
        click(d.findViewById(R.id.rl_collect));
        waitFor("uncollected", () -> "取消收藏".equals(lastToast()));
        assertEquals("0", text(d, R.id.tv_collect_nun));
        assertFalse(user("13800000002").stores.contains(1));
        click(d.findViewById(R.id.rl_prise));
        waitFor("unliked", () -> "取消点赞".equals(lastToast()));
        assertEquals("0", text(d, R.id.tv_prise_nun));
        assertFalse(user("13800000002").likes.contains(1));
    }

    /** Favourites on the audio, e-book and live pages. */
    @Test
    public void favouritesAudioBookAndLiveCourses() {
        loginAs("13800000002");
        android.app.Activity[] pages = {detail(AudioDetailActivity.class, "9"), detail(BooksDetailActivity.class, "7"), detail(LivesDetailActivity.class, "13")};
        // These ids must line up with the pages array: audio 9, e-book 7, live 13.
        int[] ids = {9, 7, 13};
        for (int i = 0; i < pages.length; i++) {
            // The values are copied into per-iteration locals because the waitFor lambdas may only
            // capture effectively final variables, and the loop index is not one.
            android.app.Activity page = pages[i];
            int id = ids[i];
            assertEquals(page.getString(R.string.not_collect), text(page, R.id.tv_collect));
            click(page.findViewById(R.id.rl_collect));
            // A collect click flips the label to 已收藏 and a second click flips it back, each change
            // mirrored in the server's stores set.
            waitFor("collected", () -> "已收藏".equals(text(page, R.id.tv_collect)));
            assertTrue(user("13800000002").stores.contains(id));
            click(page.findViewById(R.id.rl_collect));
            waitFor("uncollected", () -> !"已收藏".equals(text(page, R.id.tv_collect)));
            assertFalse(user("13800000002").stores.contains(id));
        }
    }

    /** The share sheet copies the course link; sharing to WeChat ends at the SDK's answer. */
    @Test
    public void sharesACourse() {
        NewVideosDetailActivity d = detail(NewVideosDetailActivity.class, "1");
        click(d.findViewById(R.id.rl_share));
        // The share sheet is fetched through sheet, and its copy entry puts the course link on the
        // clipboard.
        View sheet = sheet(d, "share");
        click(sheet.findViewById(R.id.ll_share_url));
        assertEquals(d.getString(R.string.copy_link_success), lastToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the link is checked: the video page path with id 1.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("videoInfo?id=1"));

        AudioDetailActivity audio = detail(AudioDetailActivity.class, "9");
        click(audio.findViewById(R.id.rl_share));
        click(sheet(audio, "share").findViewById(R.id.ll_share_wechat));
        // Without WeChat installed, the SDK's answer is a toast and nothing more.
        assertEquals(audio.getString(R.string.you_has_not_install_wechat), lastToast());
    }

    /** Follow the teacher from the audio, e-book and live pages, and unfollow; a guest is sent to log in. */
    @Test
    public void followsTheTeacherFromACoursePage() {
        AudioDetailActivity guest = detail(AudioDetailActivity.class, "9");
        click(guest.findViewById(R.id.btn_to_follow));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000004");
        android.app.Activity[] pages = {detail(AudioDetailActivity.class, "9"), detail(BooksDetailActivity.class, "7"), detail(LivesDetailActivity.class, "13")};
        // Teachers pair with pages by index: audio 9 with teacher 2, e-book 7 with teacher 1, live
        // 13 with teacher 2.
        int[] teachers = {2, 1, 2};
        for (int i = 0; i < pages.length; i++) {
            android.app.Activity page = pages[i];
            int teacher = teachers[i];
            assertEquals("关注", text(page, R.id.btn_to_follow));
            String fans = text(page, R.id.tv_follows);
            click(page.findViewById(R.id.btn_to_follow));
            waitFor("followed", () -> "已关注".equals(text(page, R.id.btn_to_follow)));
            assertTrue(user("13800000004").follows.contains(teacher));
            // The fan count is read by stripping every non-digit from the label, before and after
            // the click, and must rise by one, for example from 80 to 81.
            assertEquals(Integer.parseInt(fans.replaceAll("\\D", "")) + 1, Integer.parseInt(text(page, R.id.tv_follows).replaceAll("\\D", "")));
            click(page.findViewById(R.id.btn_to_follow));
            waitFor("unfollowed", () -> "关注".equals(text(page, R.id.btn_to_follow)));
            assertFalse(user("13800000004").follows.contains(teacher));
        }
    }

    /** A free e-book is downloaded by the system's download manager and opened in a PDF viewer; a paid one goes to payment first. */
    @Test
    public void downloadsAnEbookAndOpensIt() throws java.io.IOException {
        BooksDetailActivity guest = detail(BooksDetailActivity.class, "8");
        click(guest.findViewById(R.id.btn_to_apply));
        // A guest's apply click on an e-book leads to login.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000002");
        BooksDetailActivity paid = detail(BooksDetailActivity.class, "7");
        assertEquals("报名", text(paid, R.id.btn_to_apply));
        click(paid.findViewById(R.id.btn_to_apply));
        // A paid e-book goes to the payment screen showing ¥29.90 and starts no download service.
        assertEquals("¥29.90", text(next(OrderPayActivity.class), R.id.tv_orderAmount));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        BooksDetailActivity free = detail(BooksDetailActivity.class, "8");
        assertEquals("科普读物合集", text(free, R.id.tv_course_title));
        assertEquals("免费", text(free, R.id.tv_discount_price));
        assertEquals(1, ((RecyclerView) free.findViewById(R.id.mRecycler)).getAdapter().getItemCount());
        click(free.findViewById(R.id.btn_to_apply));
        // Even a free e-book passes through a ¥0.00 order. Confirming it finishes the screen and
        // records the purchase on the server.
        OrderPayActivity pay = next(OrderPayActivity.class);
        assertEquals("¥0.00", text(pay, R.id.tv_orderAmount));
        click(pay.findViewById(R.id.tv_confirm));
        waitFor("free order done", pay::isFinishing);
        assertTrue(user("13800000002").bought.contains(8));

        free = detail(BooksDetailActivity.class, "8");
        // Once the book is bought, the same button reads 下载 and starts the download service.
        assertEquals("下载", text(free, R.id.btn_to_apply));
        click(free.findViewById(R.id.btn_to_apply));
        // A one-slot array lets the waitFor lambda keep the service intent it polls for, since a
        // lambda cannot assign a local variable.
        android.content.Intent[] service = new android.content.Intent[1];
        waitFor("download service", () -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals("the stand-in is asked for the file", "http://127.0.0.1:" + server.port() + "/files/book8.pdf", service[0].getStringExtra("book_url"));
        // The file URL is fetched directly to check that the server answers it with a PDF body
        // starting with %PDF.
        try (okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(service[0].getStringExtra("book_url")).build()).execute()) {
            assertTrue(file.body().string().startsWith("%PDF"));
        }
        // Robolectric only records the service start, so the service is created and run here.
        org.robolectric.Robolectric.buildService(com.bradelin.edu.server.DownLoadService.class, service[0]).create().startCommand(0, 1);
        assertEquals(free.getString(R.string.download_in_background), lastToast());
        android.app.DownloadManager dm = (android.app.DownloadManager) free.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request the service just enqueued is taken as the newest one, whose id is the
        // request count minus one.
        long id = shadowOf(dm).getRequestCount() - 1;
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        assertEquals(service[0].getStringExtra("book_url"), request.getUri().toString());
        assertEquals("科普读物合集.pdf", request.getTitle().toString());
        // Marking the request done and then broadcasting completion with that id is what makes the
        // app open the file.
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);

        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        android.content.Intent viewer = nextStarted();
        assertEquals(android.content.Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The viewer is given the fixed name update.pdf under down, not the book's title.
        assertTrue(viewer.getData().getPath().endsWith("/down/update.pdf"));
    }

    /** Live course pages show the schedule, price by kind and the training block; a VIP-only live asks a non-VIP to become VIP. */
    @Test
    public void showsLiveCoursePages() {
        loginAs("13800000002");
        LivesDetailActivity camp = detail(LivesDetailActivity.class, "13");
        assertEquals("Go语言实战训练营", text(camp, R.id.tv_course_title));
        assertEquals("¥ 299.00", text(camp, R.id.tv_discount_price));
        // The schedule label keeps its leading space.
        assertEquals(" 开播时间：每周六 20:00", text(camp, R.id.btn_start_time));
        assertTrue(shown(camp, R.id.ll_train_show));
        assertEquals("李华", text(camp, R.id.tv_course_anchor_name));
        assertEquals("报名", text(camp, R.id.btn_to_apply));

        LivesDetailActivity free = detail(LivesDetailActivity.class, "12");
        assertEquals("免费", text(free, R.id.tv_discount_price));
        // A free live course hides the buy bar and the training block.
        assertFalse(shown(free, R.id.ll_buy));
        assertFalse(shown(free, R.id.ll_train_show));
        // Course 14 shows 密码 in the price field instead of an amount.
        assertEquals("密码", text(detail(LivesDetailActivity.class, "14"), R.id.tv_discount_price));

        LivesDetailActivity vipOnly = detail(LivesDetailActivity.class, "15");
        assertEquals("VIP专享", text(vipOnly, R.id.tv_discount_price));
        click(vipOnly.findViewById(R.id.btn_to_apply));
        // For a non-VIP, applying to the VIP-only live asks for confirmation and then opens the
        // VIP membership screen, and no purchase is recorded.
        clickText(dialogView(), vipOnly.getString(R.string.confirm));
        assertEquals(NewVipMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(user("13800000002").bought.isEmpty());
    }

    /** Older screens nothing opens: the first video page plays and lists the lessons; the play page shows the course, keeps favourites and the purchase rules. */
    @Test
    public void olderVideoScreens() {
        media("media/v4.mp4", 1_500_000);
        // VideoDetailActivity is opened directly here; free course 4 shows one lesson and plays.
        VideoDetailActivity old = detail(VideoDetailActivity.class, "4");
        assertEquals("科学简史：宇宙的起源", text(old, R.id.tv_course_title));
        assertEquals("免费", text(old, R.id.tv_discount_price));
        assertEquals(1, ((RecyclerView) old.findViewById(R.id.mRecycler)).getAdapter().getItemCount());
        waitFor("video plays", () -> IMediaPlayer.getInstance().isPlaying());

        loginAs("13800000002");
        // FullScreenPlayActivity loads course 1 and keeps favourites on the server, as the newer
        // page does.
        FullScreenPlayActivity play = detail(FullScreenPlayActivity.class, "1");
        assertEquals("区块链入门 第1讲", text(play, R.id.tv_course_title));
        assertEquals("¥ 99.00", text(play, R.id.tv_discount_price));
        click(play.findViewById(R.id.rl_collect));
        waitFor("collected", () -> "收藏成功".equals(lastToast()));
        assertEquals("1", text(play, R.id.tv_collect_nun));
        assertTrue(user("13800000002").stores.contains(1));
        detail(FullScreenPlayActivity.class, "3");
        // Course 3 is not bought, so it gets the not-bought toast.
        assertEquals(play.getString(R.string.you_have_not_buy_this_goods), lastToast());
    }
}
