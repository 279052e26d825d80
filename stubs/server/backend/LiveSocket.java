// Stand-in for the app's backend server (not rebuilt): live-room websocket server.
package backend;

import backend.Store.Product;
import backend.Store.RedPacket;
import backend.Store.Room;
import backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static backend.Server.m;

/**
 * Live-room websocket: join (2), chat relayed to the others (1), leave (3), gifts with the ranking
 * once paid by gift/send (4), live closed (5), manager/mute/blacklist to the target only (6-10, target in "to_uid"),
 * red packets sent (11), grabbed (12) and finished (13), logged in elsewhere (14).
 */
final class LiveSocket extends WebSocketServer {

    /** 一个连接进了哪个直播间、是谁 */
    static final class Conn {
        int room, uid;
        String name = "", img = "", vip = "0";
    }

    private final Store st;
    private final Map<String, Deque<JsonObject>> giftFrames = new HashMap<>();
    private final Map<String, Integer> giftPaid = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    LiveSocket(Server server, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.st = server.store;
        setReuseAddr(true);
    }

    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || failure != null) throw new IllegalStateException("websocket did not start", failure);
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (st) {
            leave(conn);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        if ("ping".equals(text)) return;
        JsonObject o;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) return;
            o = e.getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        synchronized (st) {
            Product p = st.products.get(num(str(o, "room_id")));
            if (p == null || p.type != 3) return;
            String type = str(o, "message_type");
            if (type.equals("2")) {
                join(conn, o, p);
                return;
            }
            Conn c = conn.getAttachment();
            if (c == null || c.room != p.product_id) return;
            Room room = st.room(p.product_id);
            User me = st.users.get(c.uid);
            boolean anchor = st.isAnchor(me, p), manager = anchor || room.managers.contains(c.uid);
            fill(o, c, p);
            switch (type) {
                case "1":
                    if (room.muted.contains(c.uid)) conn.send(json(frame(c, p, "0", "你已被禁言")));
                    else send(p.product_id, o, conn);
                    break;
                case "4":
                    giftFrames.computeIfAbsent(p.product_id + ":" + c.uid + ":" + str(o, "message"), k -> new ArrayDeque<>()).add(o);
                    relayGifts(p.product_id, c.uid, str(o, "message"));
                    break;
                case "5":
                    if (!anchor) return;
                    p.live_status = 3;
                    send(p.product_id, o, conn);
                    break;
                case "6":
                case "7":
                case "8":
                    if (!anchor) return;
                case "9":
                case "10":
                    if (!manager) return;
                    int target = num(str(o, "to_uid"));
                    for (WebSocket w : getConnections()) {
                        Conn x = w.getAttachment();
                        if (x != null && x.room == p.product_id && x.uid == target) w.send(json(o));
                    }
                    break;
                case "11":
                    if (anchor) send(p.product_id, o, conn);
                    break;
                case "12":
                    RedPacket rp = st.redPackets.get(num(str(o, "message")));
                    if (rp != null && rp.grabs.size() >= rp.num) packetFinished(rp);
                    break;
                default:
                    break;
            }
        }
    }

    /** 礼物通知(4)与 gift/send 扣费配对后才转发，排行已含这次礼物；未付费的礼物不转发 */
    void giftPaid(int room, int uid, int giftId) {
        giftPaid.merge(room + ":" + uid + ":" + giftId, 1, Integer::sum);
        relayGifts(room, uid, String.valueOf(giftId));
    }

    private void relayGifts(int room, int uid, String giftId) {
        String k = room + ":" + uid + ":" + giftId;
        Deque<JsonObject> q = giftFrames.get(k);
        while (q != null && !q.isEmpty() && giftPaid.getOrDefault(k, 0) > 0) {
            giftPaid.merge(k, -1, Integer::sum);
            JsonObject o = q.poll();
            o.addProperty("rank_list", Server.GSON.toJson(LiveApi.ranking(st, room)));
            send(room, o, null);
        }
    }

    private void join(WebSocket conn, JsonObject o, Product p) {
        int uid = num(str(o, "user_id"));
        if (uid <= 0) return;
        Conn old = conn.getAttachment();
        if (old != null && old.room == p.product_id && old.uid == uid) return;
        if (old != null) leave(conn);
        Conn c = new Conn();
        c.room = p.product_id;
        c.uid = uid;
        User u = st.users.get(uid);
        c.name = u != null ? u.nickname : str(o, "user_name");
        c.img = u != null ? u.headimg : str(o, "user_img");
        c.vip = u != null ? (u.isVip() ? "1" : "0") : str(o, "vip");
        Room room = st.room(p.product_id);
        if (room.black.contains(uid)) {
            Map<String, Object> f = frame(c, p, "8", "manage");
            f.put("to_uid", String.valueOf(uid));
            conn.send(json(f));
            return;
        }
        boolean already = present(p.product_id, uid);
        conn.setAttachment(c);
        if (st.isAnchor(u, p)) p.live_status = 2;
        if (!already) broadcast(p.product_id, frame(c, p, "2", c.name + " 进入直播间"), null);
    }

    private void leave(WebSocket conn) {
        Conn c = conn.getAttachment();
        if (c == null) return;
        conn.setAttachment(null);
        Product p = st.products.get(c.room);
        if (p != null && !present(c.room, c.uid)) broadcast(c.room, frame(c, p, "3", c.name + " 离开直播间"), null);
    }

    /** 同一账号在别处登录：通知旧连接 */
    void squeezeOff(int uid) {
        for (WebSocket w : new ArrayList<>(getConnections())) {
            Conn c = w.getAttachment();
            if (c == null || c.uid != uid) continue;
            Product p = st.products.get(c.room);
            if (p == null) continue;
            w.send(json(frame(c, p, "14", "您的账号已在其他设备登录")));
            leave(w);
        }
    }

    void packetFinished(RedPacket rp) {
        if (rp.finished_sent) return;
        rp.finished_sent = true;
        Product p = st.products.get(rp.product_id);
        User u = st.users.get(rp.uid);
        Conn c = new Conn();
        c.room = rp.product_id;
        c.uid = rp.uid;
        c.name = u.nickname;
        c.img = u.headimg;
        c.vip = u.isVip() ? "1" : "0";
        broadcast(rp.product_id, frame(c, p, "13", String.valueOf(rp.id)), null);
    }

    /** 在线用户（每人一条） */
    List<Object> online(int room) {
        Map<Integer, Object> m = new LinkedHashMap<>();
        Product p = st.products.get(room);
        for (WebSocket w : getConnections()) {
            Conn c = w.getAttachment();
            if (c != null && c.room == room) m.putIfAbsent(c.uid, m("user_id", String.valueOf(c.uid), "user_name", c.name, "user_img", c.img, "vip", c.vip,
                    "auth", LiveApi.auth(st, p, c.uid), "is_no_words", st.room(room).muted.contains(c.uid) ? "1" : "0"));
        }
        return new ArrayList<>(m.values());
    }

    private boolean present(int room, int uid) {
        for (WebSocket w : getConnections()) {
            Conn c = w.getAttachment();
            if (c != null && c.room == room && c.uid == uid) return true;
        }
        return false;
    }

    private Map<String, Object> frame(Conn c, Product p, String type, String message) {
        return m("room_id", String.valueOf(p.product_id), "message_type", type, "message", message, "user_id", String.valueOf(c.uid),
                "user_name", c.name, "user_img", c.img, "vip", c.vip, "count", online(p.product_id).size(),
                "auth", LiveApi.auth(st, p, c.uid), "is_no_words", st.room(p.product_id).muted.contains(c.uid) ? "1" : "0");
    }

    /** 转发时补上发送者的身份、禁言状态和在线人数 */
    private void fill(JsonObject o, Conn c, Product p) {
        Map<String, Object> f = frame(c, p, "", "");
        for (String k : new String[]{"user_id", "user_name", "user_img", "vip"}) if (!o.has(k) || str(o, k).isEmpty()) o.addProperty(k, (String) f.get(k));
        o.addProperty("count", (Integer) f.get("count"));
        o.addProperty("auth", (String) f.get("auth"));
        o.addProperty("is_no_words", (String) f.get("is_no_words"));
    }

    private void broadcast(int room, Object frame, WebSocket except) {
        String s = json(frame);
        for (WebSocket w : getConnections()) {
            Conn c = w.getAttachment();
            if (c != null && c.room == room && w != except && w.isOpen()) w.send(s);
        }
    }

    private void send(int room, JsonObject o, WebSocket except) {
        broadcast(room, o, except);
    }

    private static String json(Object o) {
        return o instanceof String ? (String) o : Server.GSON.toJson(o);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
