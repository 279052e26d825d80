/*
 * Tests the audience side of a live room: entry from the course page, playing the pull address,
 * chat, gifts, red packets, following, ranking, sharing, mute and kick, a login elsewhere and the
 * end of a live. enterRoom logs in from the main screen, lets SocketHost serve the socket service,
 * attaches an observer that records pull events, and taps into room 12, then waits for the viewer
 * count and the room's notice. The anchor is a Peer with its own token, and the anchor's REST
 * calls go straight to the server through OkHttp. Checks read the screen, the peers' frames and
 * server.store.
 */
package com.bradelin.live.ui.audience.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.LiveBroadcastEndActivity;
import com.bradelin.edu.ui.LiveFullScreenActivity;
import com.bradelin.edu.ui.LiveKickOutActivity;
import com.bradelin.edu.ui.LiveRankListActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.ui.PayDialogActivity;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.live.biz.tencent.pull.HnTXPullLiveObserver;
import com.bradelin.live.LiveTestCase;
import com.bradelin.live.biz.tencent.pull.HnTxPullLiveManager;
import com.bradelin.live.model.HnLiveListModel;
import com.bradelin.live.model.bean.HnReceiveSocketBean;
import com.google.gson.JsonParser;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live rooms as audience, against the backend stand-in and its live-room websocket. */
public class LiveAudienceTest extends LiveTestCase {

    /**
     * Set by anchor() and sent as the token header by anchorApi, so anchorApi depends on anchor()
     * having run first.
     */
    private String anchorToken;

    /** The anchor: signed in for REST first (a new login squeezes older room connections off), then in the room. */
    private Peer anchor() throws Exception {
        synchronized (server.store) {
            // The order matters: a token issued after the Peer joined would count as a new login
            // and push that Peer out of the room.
            anchorToken = server.store.newToken(server.store.users.get(1));
        }
        return new Peer("12", 1);
    }

    /** The anchor's own REST calls, with the anchor's token. */
    private String anchorApi(String path, String... form) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        // form holds alternating names and values. An odd count makes form[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < form.length; i += 2) b.add(form[i], form[i + 1]);
        // Posts to /api/ plus path on the HTTP port and returns the raw body. The HTTP status is
        // not checked.
        return new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/" + path)
                .header("token", anchorToken).post(b.build()).build()).execute().body().string();
    }

    private Store.Room room12() {
        synchronized (server.store) {
            return server.store.room(12);
        }
    }

    /**
     * Holds every success or failure event code the pull manager reports to the observer below.
     * Tests wait for 2001 to appear in it.
     */
    private final List<Integer> playEvents = new CopyOnWriteArrayList<>();
    private final HnTXPullLiveObserver player = new HnTXPullLiveObserver() {
        @Override public void onStartPullLiveIng() { }
        @Override public void onPullSuccess(int event, String msg, Object object) { playEvents.add(event); }
        @Override public void onPulliveFail(int event, String msg, Object e) { playEvents.add(event); }
        @Override public void onNetWorkState(int event) { }
    };

    /** Logs in from the main screen's my page, back on that one main screen, and walks from the live course page into room 12, as the user does. */
    private HnAudienceActivity enterRoom(String phone) {
        NewMainActivity main = start(NewMainActivity.class);
        submitLogin(loginFromMyPage(main), phone);
        // assertSame shows that login returns to this same main screen rather than starting a new
        // one.
        assertSame(main, next(NewMainActivity.class));
        // Registered after login and before the room opens, so the room's request for the socket
        // service is answered.
        hostServices();
        LivesDetailActivity detail = openDetail("12");
        // The observer is attached before entering, so the first play events are recorded.
        HnTxPullLiveManager.getInstance().attach(player);
        click(detail.findViewById(R.id.btn_start_time));
        HnAudienceActivity room = next(HnAudienceActivity.class);
        // The count starts with 1 for this viewer alone. The null check covers the layout not
        // being in place yet.
        waitFor("joined", () -> room.findViewById(R.id.tv_online_num) != null && text(room, R.id.tv_online_num).startsWith("1"));
        // The room's own notice comes 3 s after entering.
        waitFor("live notice", () -> lastChat(room).equals(room.getString(R.string.live_notify_msg)));
        return room;
    }

    private LivesDetailActivity openDetail(String id) {
        LivesDetailActivity detail = start(LivesDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivesDetailActivity.class).putExtra("goods_id", id));
        // The page is only tapped once both the start button is visible and the title is filled,
        // so the course has loaded first.
        waitFor("live detail", () -> detail.findViewById(R.id.btn_start_time).getVisibility() == View.VISIBLE && text(detail, R.id.tv_course_title).length() > 0);
        return detail;
    }

    /** Taps a gift in the gift dialog, then its send button. */
    private static void sendGift(View dialog, String name) {
        View row = find(dialog, name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
        View send = row.findViewById(R.id.tv_item_select_sned);
        // The send button shows only after its row is selected.
        waitFor("gift selected", send::isShown);
        click(send);
    }

    private static String lastChat(HnAudienceActivity room) {
        ListView list = room.findViewById(R.id.lv_message);
        // With no adapter or no items the result is an empty string, so waits can compare it
        // without a null check.
        if (list.getAdapter() == null || list.getAdapter().getCount() == 0) return "";
        // The last adapter item is the newest message.
        return ((HnReceiveSocketBean) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getMessage();
    }

    private static void sendChat(HnAudienceActivity room, String message) {
        click(room.findViewById(R.id.tv_input_msg));
        // Robolectric reports focus only as a test sets it; the field has it once tapped.
        shadowOf(room).setCurrentFocus(room.findViewById(R.id.message_input_et));
        type(room, R.id.message_input_et, message);
        click(room.findViewById(R.id.message_send_tv));
    }

    /** From the live course page into the room; the app decrypts the pull address and plays it. Also LiveFullScreenActivity. */
    @Test
    public void watchesLiveRoom() {
        HnAudienceActivity room = enterRoom("13800000002");
        assertEquals("王明", text(room, R.id.tv_name));
        assertEquals("粉丝：120", text(room, R.id.tv_online));
        assertEquals("1人观看", text(room, R.id.tv_online_num));
        HnLiveListModel.LiveListBean bean = room.getSupportFragmentManager().getFragments().get(0).getArguments().getParcelable("data");
        // The pull address handed to the player fragment uses the port two above the HTTP port,
        // with room 12 in its path.
        assertEquals("rtmp://127.0.0.1:" + (server.port() + 2) + "/live/12", bean.getPullUrl());
        // The same check is repeated for LiveFullScreenActivity after clearing the recorded
        // events, so only the full-screen player's 2001 counts.
        waitFor("playing", () -> playEvents.contains(2001));

        playEvents.clear();
        start(LiveFullScreenActivity.class, new Intent(room, LiveFullScreenActivity.class).putExtra("goods_id", "12"));
        waitFor("full screen playing", () -> playEvents.contains(2001));
    }

    /** The gates to the room: the server refuses the pull address without a purchase; a blacklisted viewer is stopped on the course page. */
    @Test
    public void entryIsGated() {
        loginAs("13800000004");
        // User 4 has not bought product 13, so the server refuses the pull address. Adding user 4
        // to room 12's blacklist then makes the course page refuse too. Neither path starts an
        // activity.
        click(openDetail("13").findViewById(R.id.btn_start_time));
        waitFor("refused", () -> "请先购买该直播课程".equals(lastToast()));
        room12().black.add(4);
        click(openDetail("12").findViewById(R.id.btn_start_time));
        waitFor("blacklisted", () -> "您已被拉黑，无法进入该直播".equals(lastToast()));
        settle();
        assertNull(nextStarted());
    }

    /** A message goes through the websocket to the others in the room, and theirs come back. */
    @Test
    public void chatsInRoom() throws Exception {
        HnAudienceActivity room = enterRoom("13800000002");
        Peer anchor = anchor();
        waitFor("anchor joined", () -> text(room, R.id.tv_online_num).equals("2人观看"));
        sendChat(room, "老师好");
        // Chat frames are type 1. The viewer's message shows in its own list and reaches the
        // anchor's Peer, and the anchor's reply comes back into that list.
        assertEquals("老师好", anchor.frame("1").get("message").getAsString());
        assertEquals("老师好", lastChat(room));
        anchor.say("1", "同学好", "");
        waitFor("anchor's message", () -> lastChat(room).equals("同学好"));
        sendChat(room, "请问课件在哪");
        // The second message is counted among the anchor's type 1 frames, because frame() returns
        // only the first.
        waitFor("second message", () -> anchor.frames.stream().filter(f -> "1".equals(f.get("message_type").getAsString())).count() == 2);
        // The absence of the disconnect toast shows the socket stayed up through the chat.
        assertFalse(toasted(room.getString(R.string.connet_was_disconnet_please_restart_app)));
    }

    /** A gift costs coins, reaches the room and enters the ranking; a gift dearer than the balance is refused. */
    @Test
    public void sendsGift() throws Exception {
        HnAudienceActivity room = enterRoom("13800000004");
        Peer anchor = anchor();
        click(room.findViewById(R.id.ib_gift));
        View dialog = sheet(room, "gift");
        // User 4 starts with 100. 鲜花 goes out as type 4 with message 1 and costs 1, taking both
        // the store and app balances to 99 and giving user 4 a ranking score of 1.
        waitFor("balance", () -> ((TextView) dialog.findViewById(R.id.tv_gift_coin)).getText().toString().startsWith("100"));
        sendGift(dialog, "鲜花");
        assertEquals("1", anchor.frame("4").get("message").getAsString());
        waitFor("coins spent", () -> server.store.users.get(4).uton == 99 && EduApplication.getmCoin() == 99);
        assertEquals(Integer.valueOf(1), room12().ranking.get(4));
        waitFor("ranking row", () -> ((RecyclerView) room.findViewById(R.id.recy_online)).getAdapter().getItemCount() == 1);

        // 火箭 is refused at a balance of 99 and opens PayDialogActivity, and the store balance
        // stays at 99.
        sendGift(dialog, "火箭");
        assertEquals("U币不足，请充值", lastToast());
        assertEquals(PayDialogActivity.class.getName(), nextStarted().getComponent().getClassName());
        settle();
        assertEquals(99, server.store.users.get(4).uton);
    }

    /** A big gift plays its animation, shipped in the app's assets, in the room. */
    @Test
    public void bigGiftPlaysItsAnimation() throws Exception {
        HnAudienceActivity room = enterRoom("13800000002");
        Peer anchor = anchor();
        click(room.findViewById(R.id.ib_gift));
        sendGift(sheet(room, "gift"), "火箭");
        // 火箭 goes out as type 4 with message 7. Its animation has to load from the app's assets
        // into an SVGADrawable, with no can_not_pley_now toast.
        assertEquals("7", anchor.frame("4").get("message").getAsString());
        SVGAImageView animation = room.findViewById(R.id.svgaImageView);
        waitFor("animation", () -> animation.isShown() && animation.getDrawable() instanceof SVGADrawable);
        assertFalse(toasted(room.getString(R.string.can_not_pley_now)));
    }

    /** The anchor's red packet shows up; the first grab gets a share and then the packet is finished. */
    @Test
    public void grabsRedPacket() throws Exception {
        HnAudienceActivity room = enterRoom("13800000002");
        Peer anchor = anchor();
        // The anchor creates a packet of 10 in one share through REST, then announces its id in a
        // type 11 frame, which brings up the packet icon.
        String sent = anchorApi("anchor/sendRedPacket", "product_id", "12", "uton", "10", "num", "1");
        String id = JsonParser.parseString(sent).getAsJsonObject().getAsJsonObject("data").get("red_packet_id").getAsString();
        anchor.say("11", id, "");
        waitFor("red packet shown", () -> room.findViewById(R.id.rl_red_pakage).isShown());
        click(room.findViewById(R.id.rl_red_pakage));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_get_pakage));
        waitFor("grabbed", () -> "红包领取成功".equals(lastToast()));
        // The single share takes all 10: user 2's grab is 10 and the balance reaches 2010. With no
        // share left, the icon then hides.
        assertEquals(Integer.valueOf(10), server.store.redPackets.get(Integer.valueOf(id)).grabs.get(2));
        assertEquals(2010, server.store.users.get(2).uton);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得U币：  10", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        waitFor("packet finished", () -> !room.findViewById(R.id.rl_red_pakage).isShown());
        click(result.findViewById(R.id.btn_submit));
        // Closing the result dialog opens the red-packet records sheet, which lists the grab by
        // the grabber's name.
        View records = sheet(room, "redpakage");
        waitFor("grab record", () -> find(records, "小林") != null);
    }

    /** Follow and unfollow the anchor from the room; a new anchor's only fan leaving takes the count to 0. */
    @Test
    public void followsAnchor() {
        // Seeding 0 fans makes the count exactly 1 after following and 0 after unfollowing.
        synchronized (server.store) { server.store.teachers.get(1).fans = 0; }
        HnAudienceActivity room = enterRoom("13800000002");
        click(room.findViewById(R.id.tv_follow));
        waitFor("followed", () -> text(room, R.id.tv_follow).equals("已关注"));
        assertTrue(server.store.users.get(2).follows.contains(1));
        assertEquals("粉丝：1", text(room, R.id.tv_online));
        click(room.findViewById(R.id.tv_follow));
        waitFor("unfollowed", () -> text(room, R.id.tv_follow).equals("关注"));
        assertFalse(server.store.users.get(2).follows.contains(1));
        assertEquals("粉丝：0", text(room, R.id.tv_online));
    }

    /** The room's gift ranking and its online viewers. */
    @Test
    public void seesRankingAndViewers() throws Exception {
        // User 4 gets 100 points in room 12's ranking before entry, so the ranking page has a row
        // to show.
        room12().ranking.put(4, 100);
        HnAudienceActivity room = enterRoom("13800000002");
        anchor();
        waitFor("anchor joined", () -> text(room, R.id.tv_online_num).equals("2人观看"));
        click(room.findViewById(R.id.iv_more_rank_list));
        Intent intent = nextStarted();
        assertEquals("12", intent.getStringExtra("product_id"));
        // A viewer opens the ranking page with the room id and is_anchor 0. Its second page lists
        // online viewers, here the anchor and this viewer.
        assertEquals("0", intent.getStringExtra("is_anchor"));
        LiveRankListActivity ranks = start(LiveRankListActivity.class, intent);
        waitFor("ranking", () -> find(ranks.getWindow().getDecorView(), "小周") != null);
        ((android.support.v4.view.ViewPager) ranks.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor("online viewers", () -> find(ranks.getWindow().getDecorView(), "王老师") != null && find(ranks.getWindow().getDecorView(), "小林") != null);
    }

    /** Share the room to WeChat (not installed here) or copy its link. */
    @Test
    public void sharesLiveRoom() {
        HnAudienceActivity room = enterRoom("13800000002");
        click(room.findViewById(R.id.ib_share));
        click(sheet(room, "share").findViewById(R.id.ll_share_wechat));
        assertEquals("未安装微信", lastToast());
        click(room.findViewById(R.id.ib_share));
        click(sheet(room, "share").findViewById(R.id.ll_share_url));
        assertEquals("链接已复制", lastToast());
        ClipboardManager cm = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts room 12's share link on the clipboard. opensLiveFromSharedLink resolves the
        // same link.
        assertEquals("http://share.live.example/app/?id=12", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A room manager mutes and unmutes a viewer from the online list; managers get no blacklist. */
    @Test
    public void managerMutesViewer() throws Exception {
        // User 2 is made a manager before entering, so the room grants manage rights.
        room12().managers.add(2);
        HnAudienceActivity room = enterRoom("13800000002");
        Peer viewer = new Peer("12", 4);
        waitFor("viewer joined", () -> text(room, R.id.tv_online_num).equals("2人观看"));
        click(room.findViewById(R.id.ll_main_online_num));
        LiveRankListActivity ranks = start(LiveRankListActivity.class, nextStarted());
        ((android.support.v4.view.ViewPager) ranks.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Runs twice on the same viewer row, first muting and then unmuting. Each pass checks that
        // the dialog hides live_black and offers the expected label, that muted follows and the
        // dialog closes, and that the viewer gets a type 9 or type 10 frame.
        for (String label : new String[]{"禁言", "解除禁言"}) {
            boolean mute = label.equals("禁言");
            View[] row = new View[1];
            // The one-element array lets the lambda hand back the row it found.
            waitFor("viewer row", () -> (row[0] = find(ranks.getWindow().getDecorView(), "小周")) != null);
            while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
            click(row[0]);
            View dialog = sheet(ranks, "manage");
            assertFalse(dialog.findViewById(R.id.live_black).isShown());
            waitFor(label, () -> find(dialog, label) != null);
            click(dialog.findViewById(R.id.ll_live_forbidden));
            waitFor(label + " done", () -> room12().muted.contains(4) == mute && !dialog.isShown());
            viewer.frame(mute ? "9" : "10");
        }
    }

    /** Muted and unmuted by the anchor, put on the blacklist and kicked out. */
    @Test
    public void mutedAndKickedOut() throws Exception {
        HnAudienceActivity room = enterRoom("13800000002");
        Peer anchor = anchor();
        waitFor("anchor joined", () -> text(room, R.id.tv_online_num).equals("2人观看"));
        // The change is made through the anchor's REST call and then announced by a socket frame.
        // With REST type 1, the type 9 frame sets the app's forbidden flag to 1 and the type 10
        // frame sets it back to 0. REST type 2 adds the user to the blacklist, and the type 8
        // frame kicks the user out.
        anchorApi("manage/limitUser", "room_id", "12", "uid", "2", "type", "1");
        anchor.say("9", "manage", "2");
        waitFor("muted", () -> "1".equals(com.bradelin.edu.base.BaseApplication.getLiveHandlePermissionModel().getForbiden()));
        click(room.findViewById(R.id.tv_input_msg));
        assertEquals("您已被管理员禁言", lastToast());
        // While muted, tapping the input only toasts, and the input bar stays hidden.
        assertFalse(room.findViewById(R.id.rl_message).isShown());
        anchorApi("manage/cancelLimitUser", "room_id", "12", "uid", "2", "type", "1");
        anchor.say("10", "manage", "2");
        waitFor("unmuted", () -> "0".equals(com.bradelin.edu.base.BaseApplication.getLiveHandlePermissionModel().getForbiden()));
        sendChat(room, "谢谢老师");
        assertEquals("谢谢老师", anchor.frame("1").get("message").getAsString());

        anchorApi("manage/limitUser", "room_id", "12", "uid", "2", "type", "2");
        anchor.say("8", "manage", "2");
        waitFor("kicked out", () -> room.isFinishing());
        assertEquals(LiveKickOutActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(room12().black.contains(2));
    }

    /** The same account logs in on another device; the room shows the notice and the login is wiped. */
    @Test
    public void loggedInElsewhere() {
        HnAudienceActivity room = enterRoom("13800000002");
        synchronized (server.store) {
            // Issuing a new token for user 2 acts as a login elsewhere. The room shows the notice
            // dialog, the saved TOKEN is cleared, and the room stays open.
            server.store.newToken(server.store.users.get(2));
        }
        waitFor("notice", () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下线通知") != null);
        assertEquals("", PrefUtils.getString("TOKEN", ""));
        assertFalse(room.isFinishing());
    }

    /** The anchor ends the live: the end card, then home after 5 s; the back key leaves the room. Also the end screen. */
    @Test
    public void liveEndsAndViewerLeaves() throws Exception {
        HnAudienceActivity room = enterRoom("13800000002");
        Peer anchor = anchor();
        waitFor("anchor joined", () -> text(room, R.id.tv_online_num).equals("2人观看"));
        anchor.say("5", "exit", "");
        // The type 5 exit frame ends the live: the end card shows the anchor and 2 viewers,
        // live_status becomes 3, and a main-screen start follows later.
        waitFor("end card", () -> room.findViewById(R.id.ll_content_finish).isShown());
        assertEquals("王明", text(room, R.id.tv_teacherName));
        assertEquals("2人", text(room, R.id.tv_viewers));
        assertEquals(3, server.store.products.get(12).live_status);
        Intent[] home = new Intent[1];
        // nextStarted is polled inside the wait, and the array keeps the intent it returned.
        waitFor("home", () -> (home[0] = nextStarted()) != null);
        assertEquals(NewMainActivity.class.getName(), home[0].getComponent().getClassName());

        // The back key followed by an idle main looper finishes the room. The room's stop request
        // lets SocketHost destroy the service, and the anchor receives this viewer's leave frame
        // of type 3.
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
        assertFalse("the app stopped the room's socket service", host.running());
        assertEquals("小林", anchor.frame("3").get("user_name").getAsString());

        LiveBroadcastEndActivity end = start(LiveBroadcastEndActivity.class);
        assertTrue(find(end.getWindow().getDecorView(), "本场直播已结束") != null);
    }

    /** A shared live link opens the live course page through the main screen. */
    @Test
    public void opensLiveFromSharedLink() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.live.example/app/?id=12"));
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // resolveActivity returns null when no manifest filter matches the link.
        assertNotNull("the manifest gives NewMainActivity a VIEW intent-filter for the share link", target);
        assertEquals(NewMainActivity.class.getName(), target.activityInfo.name);
        // setClass sends the VIEW intent straight to NewMainActivity, which then starts the course
        // detail with goods_id 12.
        start(NewMainActivity.class, view.setClass(RuntimeEnvironment.getApplication(), NewMainActivity.class));
        Intent detail = nextStarted();
        assertEquals(LivesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("goods_id"));
        LivesDetailActivity page = start(LivesDetailActivity.class, detail);
        waitFor("course", () -> text(page, R.id.tv_course_title).equals("区块链技术公开课"));
    }
}
