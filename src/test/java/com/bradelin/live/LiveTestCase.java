/*
 * Base class for live-room tests. SocketHost answers the app's EventBus requests for
 * AnchorJWebSocketClientService: it creates, starts, binds and destroys the service through
 * Robolectric's ServiceController, and keeps the activity manager's running-services list in step.
 * Peer is a plain Java-WebSocket client on the port one above the test server's HTTP port; it
 * joins a room and keeps each JSON frame it receives. Tests call hostServices before the app asks
 * for the service. After each test, every peer is closed and the service is stopped.
 */
package com.bradelin.live;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.live.biz.websocket.AnchorJWebSocketClientService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivityManager;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/** Live-room tests: the host's part for the room's socket service, and other devices in a room. */
public abstract class LiveTestCase extends AppTestCase {

    /**
     * Plays the host's part for the live-room socket service: a start request creates the service
     * and delivers the start command before the bind callback (as Android does) and lists it as
     * running; a stop request destroys it.
     */
    public static class SocketHost {
        /**
         * The running service, or null while none runs. running() reads this field, and the posted
         * start command compares against it.
         */
        ServiceController<AnchorJWebSocketClientService> service;

        static ShadowActivityManager manager() {
            return shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        }

        /**
         * With priority 1, this subscriber is called before default-priority subscribers of the
         * same thread mode. The service and its bind target therefore exist before the app binds.
         */
        @Subscribe(priority = 1)
        public void onStart(EventBusBean bean) {
            if (!"START__WEBSOCKET_SERVICE".equals(bean.getType())) return;
            // Any earlier instance is destroyed first, so repeated start requests leave exactly
            // one service.
            stop();
            service = Robolectric.buildService(AnchorJWebSocketClientService.class).create();
            ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), AnchorJWebSocketClientService.class);
            // Registers the service's binder for this component, so a bindService from the app
            // receives it. onBind is called directly here, with a null intent.
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.get().onBind(null));
            // 与 Android 一样，启动命令稍后在主线程送达（先于绑定回调）
            final ServiceController<AnchorJWebSocketClientService> started = service;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The command is skipped if the service was stopped or replaced before the post
                // ran, so a superseded instance never gets a start command.
                if (service == started) started.startCommand(0, 1);
            });
        }

        /**
         * With priority -1, this subscriber runs after the app's own subscribers have handled the
         * event. A start request lists the service as running. Any other event destroys the
         * service if the app issued a stopService while handling it.
         */
        @Subscribe(priority = -1)
        public void onAfter(EventBusBean bean) {
            // The shadow's next stopped service is taken on every event, including start requests.
            // A stop request is therefore used up by the event during which it was issued.
            boolean stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null;
            if ("START__WEBSOCKET_SERVICE".equals(bean.getType())) {
                ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
                running.service = new ComponentName(RuntimeEnvironment.getApplication(), AnchorJWebSocketClientService.class);
                manager().setServices(Collections.singletonList(running));
            } else if (stopped) {
                stop();
            }
        }

        /** Whether the service runs (started and not stopped since). */
        public boolean running() {
            return service != null;
        }

        /**
         * Does nothing when no service runs, so leaveRooms can call it after a test has already
         * stopped the service. Otherwise it destroys the service and empties the running list.
         */
        void stop() {
            if (service == null) return;
            service.destroy();
            service = null;
            manager().setServices(Collections.emptyList());
        }
    }

    protected final SocketHost host = new SocketHost();
    /**
     * Filled by Peer constructors and walked in leaveRooms to close every room connection.
     */
    private final List<Peer> peers = new CopyOnWriteArrayList<>();

    /** The host answers the app's service requests from now on. */
    protected void hostServices() {
        EventBus.getDefault().register(host);
    }

    @After
    public void leaveRooms() throws InterruptedException {
        for (Peer p : peers) p.closeBlocking();
        host.stop();
    }

    /** Another device in a room: a plain websocket client that joins it as the user. */
    protected class Peer extends WebSocketClient {
        public final List<JsonObject> frames = new CopyOnWriteArrayList<>();
        final String room;
        final int uid;

        public Peer(String room, int uid) throws Exception {
            // The room socket listens on the port one above the HTTP server.
            super(new URI("ws://127.0.0.1:" + (server.port() + 1)));
            this.room = room;
            this.uid = uid;
            peers.add(this);
            // connectBlocking waits for the handshake, so the join frame below goes out on an open
            // socket. A type 2 frame with "connet" joins the room, and the type 2 frame the server
            // sends back carries the room's count.
            connectBlocking();
            say("2", "connet", "");
        }

        public void say(String type, String message, String toUid) {
            JsonObject o = new JsonObject();
            o.addProperty("room_id", room);
            o.addProperty("message_type", type);
            o.addProperty("message", message);
            o.addProperty("user_id", String.valueOf(uid));
            o.addProperty("to_uid", toUid);
            send(o.toString());
        }

        public boolean got(String type) {
            // A frame without message_type makes get return null, and getAsString then throws
            // NullPointerException.
            return frames.stream().anyMatch(f -> type.equals(f.get("message_type").getAsString()));
        }

        /** The first frame of the type, once it has come. */
        public JsonObject frame(String type) {
            // Waits until a match exists, then returns the earliest one, so later frames of the
            // same type are not seen here.
            waitFor("frame " + type, () -> got(type));
            return frames.stream().filter(f -> type.equals(f.get("message_type").getAsString())).findFirst().get();
        }

        @Override public void onOpen(ServerHandshake h) { }
        /**
         * Messages are added from the client's thread while the test thread scans the list, which
         * is why frames is a copy-on-write list.
         */
        @Override public void onMessage(String s) { frames.add(JsonParser.parseString(s).getAsJsonObject()); }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception e) { }
    }
}
