package com.bradelin.live.ui.anchor.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.ui.PayDialogActivity;
import com.bradelin.live.biz.websocket.AnchorJWebSocketClientService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Store;

import static com.bradelin.edu.ui.AnchorCoursesTest.clickText;
import static com.bradelin.edu.ui.AnchorCoursesTest.dialog;
import static com.bradelin.edu.ui.AnchorCoursesTest.find;
import static com.bradelin.edu.ui.AnchorCoursesTest.freshEventBus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 58-62: the anchor's live room. */
@Config(shadows = AnchorLiveTest.HostActivityManager.class)
public class AnchorLiveTest extends AppTestCase {

    /** The host lists its running services in an ArrayList, as Android does (the app casts it). */
    @Implements(ActivityManager.class)
    public static class HostActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
            return new ArrayList<>(super.getRunningServices(maxNum));
        }
    }

    /**
     * Plays the host's part for the live-room socket service: a start request creates the service
     * and delivers the start command before the bind callback (as Android does); a stop request
     * destroys it.
     */
    public static class SocketHost {
        ServiceController<AnchorJWebSocketClientService> service;

        ShadowActivityManager manager() {
            return shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        }

        @Subscribe(priority = 1)
        public void onStart(EventBusBean bean) {
            if (!"START__WEBSOCKET_SERVICE".equals(bean.getType())) return;
            stop();
            service = Robolectric.buildService(AnchorJWebSocketClientService.class).create();
            ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), AnchorJWebSocketClientService.class);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.get().onBind(null));
            // 与 Android 一样，启动命令稍后在主线程送达（先于绑定回调）
            final ServiceController<AnchorJWebSocketClientService> started = service;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (service == started) started.startCommand(0, 1);
            });
        }

        @Subscribe(priority = -1)
        public void onAfter(EventBusBean bean) {
            boolean stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null;
            if ("START__WEBSOCKET_SERVICE".equals(bean.getType())) {
                ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
                running.service = new ComponentName(RuntimeEnvironment.getApplication(), AnchorJWebSocketClientService.class);
                manager().setServices(Collections.singletonList(running));
            } else if (stopped) {
                stop();
            }
        }

        void stop() {
            if (service == null) return;
            service.destroy();
            service = null;
            manager().setServices(Collections.emptyList());
        }
    }

    /** Another device in the room: a plain websocket client that joins as a viewer. */
    class Viewer extends WebSocketClient {
        final List<JSONObject> frames = new CopyOnWriteArrayList<>();
        final String room, uid;

        Viewer(String room, String uid) throws Exception {
            super(new URI("ws://127.0.0.1:" + (server.port() + 1)));
            this.room = room;
            this.uid = uid;
            connectBlocking();
        }

        @Override
        public void onOpen(ServerHandshake h) {
            send("{\"room_id\":\"" + room + "\",\"message_type\":\"2\",\"message\":\"connet\",\"user_id\":\"" + uid + "\",\"count\":0}");
        }

        @Override
        public void onMessage(String s) {
            try {
                frames.add(new JSONObject(s));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        boolean got(String type) {
            return frames.stream().anyMatch(f -> type.equals(f.optString("message_type")));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception e) {
        }
    }

    SocketHost host = new SocketHost();
    Viewer viewer;

    @Before
    public void newProcess() throws Exception {
        freshEventBus();
    }

    @After
    public void leave() throws Exception {
        if (viewer != null) viewer.closeBlocking();
        host.stop();
        freshEventBus();
    }

    HnAnchorActivity goLive(String phone, String room) {
        loginAs(phone);
        EventBus.getDefault().register(host);
        start(NewMainActivity.class);
        HnAnchorActivity anchor = start(HnAnchorActivity.class, new Intent(RuntimeEnvironment.getApplication(), HnAnchorActivity.class).putExtra("product_id", room));
        waitFor("in the room", () -> anchor.findViewById(R.id.tv_online_num) != null && !text(anchor, R.id.tv_online_num).isEmpty());
        return anchor;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static JSONObject frame(Viewer viewer, String type) {
        return viewer.frames.stream().filter(f -> type.equals(f.optString("message_type"))).findFirst().get();
    }

    /** Job 58: the anchor goes live with the pusher; a viewer joining is counted on the anchor's screen. */
    @Test
    public void goesLive() throws Exception {
        HnAnchorActivity anchor = goLive("13800000001", "15");
        assertEquals(2, server.store.products.get(15).live_status);
        assertEquals("1人观看", text(anchor, R.id.tv_online_num));
        assertEquals("王老师", text(anchor, R.id.tv_name));
        viewer = new Viewer("15", "2");
        waitFor("viewer counted", () -> text(anchor, R.id.tv_online_num).equals("2人观看"));
        assertEquals(2, frame(viewer, "2").getInt("count"));
    }

    /** Job 58's gate: a user who is not an approved teacher gets no push address. */
    @Test
    public void onlyApprovedTeachersPush() throws Exception {
        loginAs("13800000002");
        EventBus.getDefault().register(host);
        start(NewMainActivity.class);
        start(HnAnchorActivity.class, new Intent(RuntimeEnvironment.getApplication(), HnAnchorActivity.class).putExtra("product_id", "15"));
        waitFor("refused", () -> "请先完成讲师认证".equals(lastToast()));
        assertEquals(1, server.store.products.get(15).live_status);
    }

    /** Job 59: the stop button ends the live; the audience hears it and the anchor leaves the room. */
    @Test
    public void stopsTheLive() throws Exception {
        HnAnchorActivity anchor = goLive("13800000001", "15");
        viewer = new Viewer("15", "2");
        waitFor("viewer counted", () -> text(anchor, R.id.tv_online_num).equals("2人观看"));
        click(anchor.findViewById(R.id.tv_close));
        assertTrue(anchor.isFinishing());
        waitFor("audience told", () -> viewer.got("5"));
        assertEquals("exit", frame(viewer, "5").getString("message"));
        assertEquals(3, server.store.products.get(15).live_status);
        waitFor("anchor's socket closed", () -> viewer.got("3"));
        assertEquals("1", frame(viewer, "3").getString("user_id"));
    }

    /** Job 60: a red packet to the room: empty or too large amounts are refused, a good one is paid and announced. */
    @Test
    public void sendsARedPacket() throws Exception {
        HnAnchorActivity anchor = goLive("13800000001", "12");
        viewer = new Viewer("12", "2");
        click(anchor.findViewById(R.id.redEnvlope));
        clickText(dialog(), "发红包");
        View sheet = dialog();
        waitFor("balance", () -> text(sheet, R.id.tv_uton_amount).equals("5000"));
        click(sheet.findViewById(R.id.btn_submit));
        assertEquals("请输入金额", lastToast());
        type(sheet, R.id.et_input_num, "6000");
        type(sheet, R.id.et_red_num, "5");
        click(sheet.findViewById(R.id.btn_submit));
        assertEquals("U币不足，请充值", lastToast());
        assertEquals(PayDialogActivity.class.getName(), nextStarted().getComponent().getClassName());
        type(sheet, R.id.et_input_num, "100");
        click(sheet.findViewById(R.id.btn_submit));
        Store.User me = server.store.user("13800000001");
        waitFor("sent", () -> "红包发送成功".equals(lastToast()));
        assertEquals(4900, me.uton);
        Store.RedPacket packet = server.store.redPackets.values().iterator().next();
        assertEquals(5, packet.num);
        waitFor("audience told", () -> viewer.got("11"));
        assertEquals(String.valueOf(packet.id), frame(viewer, "11").getString("message"));
    }

    /** Job 61: the anchor's red-packet records, and who grabbed one. */
    @Test
    public void showsRedPacketRecords() throws Exception {
        Store.RedPacket packet = new Store.RedPacket();
        synchronized (server.store) {
            packet.id = 9001;
            packet.product_id = 12;
            packet.uid = 1;
            packet.total = 100;
            packet.num = 5;
            packet.left_uton = 70;
            packet.grabs.put(2, 30);
            packet.create_time = Store.now();
            server.store.redPackets.put(packet.id, packet);
        }
        HnAnchorActivity anchor = goLive("13800000001", "12");
        click(anchor.findViewById(R.id.redEnvlope));
        clickText(dialog(), "红包记录");
        View records = dialog();
        waitFor("record", () -> find(records, "1人参与") != null);
        assertTrue(find(records, "30U币") != null);
        clickText(records, "1人参与");
        View grabs = dialog();
        waitFor("grabs", () -> find(grabs, "小林") != null);
        assertEquals("已领取1/5,", text(grabs, R.id.tv_already_get));
    }

    /** Job 62: the room's managers, muted and blacklisted users, each released from its list. */
    @Test
    public void managesTheRoomsLists() throws Exception {
        Store.Room room;
        synchronized (server.store) {
            room = new Store.Room();
            room.product_id = 12;
            room.managers.add(2);
            room.muted.add(4);
            room.black.add(3);
            server.store.rooms.put(12, room);
        }
        HnAnchorActivity anchor = goLive("13800000001", "12");
        viewer = new Viewer("12", "2");
        waitFor("viewer counted", () -> text(anchor, R.id.tv_online_num).equals("2人观看"));
        click(anchor.findViewById(R.id.manager));
        clickText(dialog(), "管理");
        View lists = dialog();

        clickText(lists, "管理员名单");
        View managers = dialog();
        assertEquals("管理员", text(managers, R.id.tv_title));
        waitFor("managers", () -> find(managers, "小林") != null);
        clickText(managers, "撤销");
        waitFor("manager released", room.managers::isEmpty);
        waitFor("manager told", () -> viewer.got("7"));
        assertEquals("2", frame(viewer, "7").getString("to_uid"));

        clickText(lists, "禁言名单");
        View muted = dialog();
        waitFor("muted", () -> find(muted, "小周") != null);
        clickText(muted, "撤销");
        waitFor("unmuted", room.muted::isEmpty);

        clickText(lists, "黑名单");
        View black = dialog();
        waitFor("blacklist", () -> find(black, "求知教育机构") != null);
        clickText(black, "撤销");
        waitFor("released", room.black::isEmpty);
    }
}
