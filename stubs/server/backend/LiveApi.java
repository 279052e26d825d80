// Stand-in for the app's backend server (not rebuilt): live courses and live rooms (REST).
package backend;

import backend.Server.Fail;
import backend.Server.Req;
import backend.Store.Product;
import backend.Store.RedPacket;
import backend.Store.Room;
import backend.Store.Teacher;
import backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.Server.list;
import static backend.Server.m;

/** 主播开课、推拉流地址、直播间（在线、排行、管理员、禁言、黑名单）、礼物、红包。 */
final class LiveApi {

    static final String[] ATTRS = {"", "付费", "免费", "VIP", "密码"};

    /** 在直播间里的身份：1 主播，2 管理员，0 观众 */
    static String auth(Store st, Product p, int uid) {
        User u = st.users.get(uid);
        if (st.isAnchor(u, p)) return "1";
        return st.room(p.product_id).managers.contains(uid) ? "2" : "0";
    }

    static Product live(Store st, Req r, String key) {
        Product p = st.product(r.id(key));
        if (p.type != 3) throw new Fail("400", "不是直播课程");
        return p;
    }

    /** 已认证讲师；没有讲师资料的先建一份 */
    static User anchor(Store st, Req r) {
        User u = r.me();
        if (u.idcard_status != 1) throw new Fail("400", "请先完成讲师认证");
        if (u.teacher_id == 0 || st.teacher(u.teacher_id) == null) {
            Teacher t = new Teacher();
            t.teacher_id = st.nextId();
            t.uid = u.id;
            t.teacher_name = u.turename.isEmpty() ? u.nickname : u.turename;
            t.teacher_cover = t.teacher_headimg = u.headimg;
            st.teachers.put(t.teacher_id, t);
            u.teacher_id = t.teacher_id;
        }
        return u;
    }

    static Product mine(Store st, Req r, User u) {
        return mine(st, r, u, "product_id");
    }

    static Product mine(Store st, Req r, User u, String key) {
        Product p = live(st, r, key);
        if (!st.isAnchor(u, p) || "-1".equals(p.is_sell)) throw new Fail("400", "直播课程不存在");
        return p;
    }

    static long time(String s) {
        if (s.matches("\\d+")) {
            long v = Long.parseLong(s);
            return v > 100_000_000_000L ? v / 1000 : v;
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime() / 1000;
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    static Map<String, Object> person(User u) {
        return m("uid", u.id, "nickname", u.nickname, "headimg", u.headimg, "vip", u.isVip() ? 1 : 0);
    }

    static List<Object> ranking(Store st, int room) {
        return st.room(room).ranking.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).map(e -> {
            Map<String, Object> m = person(st.users.get(e.getKey()));
            m.put("uton", String.valueOf(e.getValue()));
            return m;
        }).collect(Collectors.toList());
    }

    /** 管理员、禁言、黑名单的列表 */
    static Object people(Store st, Req r, Set<Integer> ids) {
        List<Object> l = ids.stream().map(st.users::get).filter(u -> u != null).map(LiveApi::person).collect(Collectors.toList());
        return list(r.page(l), l.size());
    }

    static Map<String, Object> packet(Store st, RedPacket p, int uton) {
        return m("red_packet_id", p.id, "product_id", String.valueOf(p.product_id), "num", p.num, "pnum", p.grabs.size(),
                "total_uton", String.valueOf(p.total), "uton", uton, "create_time", p.create_time);
    }

    static void register(Server s) {
        Store st = s.store;

        // 开课
        s.on("anchor/getAttr", r -> {
            List<Object> l = new ArrayList<>();
            for (int i = 1; i < ATTRS.length; i++) l.add(m("attr", i, "title", ATTRS[i]));
            return m("info", l);
        });
        s.on("anchor/getProduct", r -> {
            Product p = mine(st, r, anchor(st, r));
            Map<String, Object> m = BrowseApi.pv(st, p, null);
            m.putAll(m("attr_name", ATTRS[p.attr], "password", p.password, "start_time", String.valueOf(p.start_time), "end_time", String.valueOf(p.end_time)));
            return m;
        });
        s.on("anchor/addProduct", r -> {
            User u = anchor(st, r);
            Product p = r.s("product_id").isEmpty() || r.s("product_id").equals("0") ? null : mine(st, r, u);
            int attr = r.i("attr", 0);
            if (r.s("name").isEmpty()) throw new Fail("400", "请输入课程名称");
            if (attr < 1 || attr > 4) throw new Fail("400", "请选择直播属性");
            double price = Math.max(0, r.d("price"));
            if (attr == 1 && price <= 0) throw new Fail("400", "请输入课程价格");
            if (attr == 4 && r.s("password").isEmpty()) throw new Fail("400", "请设置观看密码");
            if (p == null) {
                p = new Product();
                p.product_id = st.nextId();
                p.type = 3;
                p.teacher_id = u.teacher_id;
                p.create_time = Store.now();
                st.products.put(p.product_id, p);
            }
            p.name = r.s("name");
            p.attr = attr;
            p.introduction = r.s("introduction");
            p.content = r.s("content");
            p.class_id = r.i("class_id", p.class_id);
            if (!r.s("cover").isEmpty()) p.cover = r.s("cover");
            p.price = Store.money(attr == 1 || attr == 4 ? price : 0);
            p.start_time = time(r.s("start_time"));
            p.end_time = time(r.s("end_time"));
            p.password = attr == 4 ? r.s("password") : "";
            p.is_sell = r.s("is_sell").equals("1") ? "1" : "0";
            p.time_type = r.i("time_type", 0);
            p.fixed_time = r.s("fixed_time");
            return m("product_id", p.product_id);
        });
        s.on("anchor/myProduct", r -> {
            User u = anchor(st, r);
            List<Product> l = st.products.values().stream().filter(p -> p.type == 3 && p.teacher_id == u.teacher_id && !"-1".equals(p.is_sell)
                    && BrowseApi.eq(r.s("is_sell"), p.is_sell)).collect(Collectors.toList());
            return list(BrowseApi.pvs(st, r.page(l), u), l.size());
        });
        s.on("user/getTeacherLive", r -> {
            User u = r.me();
            List<Product> l = st.products.values().stream().filter(p -> p.type == 3 && u.teacher_id != 0 && p.teacher_id == u.teacher_id && !"-1".equals(p.is_sell)).collect(Collectors.toList());
            return list(BrowseApi.pvs(st, r.page(l), u), l.size());
        });
        s.on("anchor/sellProduct", r -> {
            Product p = mine(st, r, anchor(st, r));
            p.is_sell = r.s("is_sell").equals("1") ? "1" : "0";
            return m();
        });
        s.on("anchor/delProduct", r -> {
            Product p = mine(st, r, anchor(st, r));
            p.is_sell = "-1";
            return m();
        });

        // 推流、拉流
        s.on("Live/pushurl", r -> {
            Product p = mine(st, r, anchor(st, r), "id");
            p.live_status = 2;
            return m("push", Server.encrypt("rtmp://127.0.0.1:" + (s.port() + 2) + "/live/" + p.product_id), "id", p.product_id);
        });
        s.on("Live/pullurl", r -> {
            User u = r.me();
            Product p = live(st, r, "id");
            if (st.room(p.product_id).black.contains(u.id)) throw new Fail("400", "你已被移出该直播间");
            if (!st.canView(u, p)) throw new Fail("400", p.attr == 3 ? "开通VIP后才能观看" : "请先购买该直播课程");
            String url = r.s("type").equalsIgnoreCase("RTMP") || r.s("type").isEmpty() ? "rtmp://127.0.0.1:" + (s.port() + 2) + "/live/" + p.product_id
                    : "http://127.0.0.1:" + s.port() + "/live/" + p.product_id + ".flv";
            return m("pull", Server.encrypt(url));
        });

        // 在线、排行
        s.on("live/liveuserlist", r -> m("live_user_list", s.socket.online(live(st, r, "id").product_id)));
        s.on("live/getgiftranking", r -> m("ranking", ranking(st, live(st, r, "id").product_id)));

        // 权限与管理
        s.on("manage/myAuth", r -> authOf(st, live(st, r, "room_id"), r.me().id));
        s.on("manage/userAuth", r -> authOf(st, live(st, r, "room_id"), r.id("uid")));
        s.on("manage/manageList", r -> people(st, r, st.room(live(st, r, "room_id").product_id).managers));
        s.on("manage/getLimitUserList", r -> {
            Room room = st.room(live(st, r, "room_id").product_id);
            return people(st, r, r.s("type").equals("2") ? room.black : room.muted);
        });
        s.on("manage/limitUser", r -> limit(st, r, true));
        s.on("manage/cancelLimitUser", r -> limit(st, r, false));
        s.on("manage/setManage", r -> manager(st, r, true));
        s.on("manage/cancelSetManage", r -> manager(st, r, false));

        // 礼物
        s.on("gift/infoList", r -> {
            List<Object> l = st.seed.gifts.stream().map(g -> m("gift_id", String.valueOf(g.gift_id), "name", g.name, "image", g.image, "price", g.price,
                    "is_hot", g.is_hot, "is_big", g.is_big, "animation", g.animation)).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });
        s.on("gift/info", r -> st.seed.gifts.stream().filter(g -> g.gift_id == r.i("gift_id", -1)).findFirst()
                .map(g -> m("gift_id", String.valueOf(g.gift_id), "name", g.name, "price", String.valueOf(g.price))).orElseThrow(() -> new Fail("400", "礼物不存在")));
        s.on("gift/send", r -> {
            User u = r.me();
            Product p = live(st, r, "product_id");
            Store.Gift g = st.seed.gifts.stream().filter(x -> x.gift_id == r.i("gift_id", -1)).findFirst().orElseThrow(() -> new Fail("400", "礼物不存在"));
            int n = Math.max(1, r.i("num", 1)), cost = g.price * n;
            st.spendUton(u, cost, "赠送礼物-" + g.name);
            st.room(p.product_id).ranking.merge(u.id, cost, Integer::sum);
            s.socket.giftPaid(p.product_id, u.id, g.gift_id);
            st.income(st.userOfTeacher(p.teacher_id), cost / 10.0, "uton", cost, "礼物收入-" + g.name);
            return m("uton", u.uton);
        });

        // 红包
        s.on("anchor/sendRedPacket", r -> {
            User u = r.me();
            Product p = live(st, r, "product_id");
            if (!st.isAnchor(u, p)) throw new Fail("400", "只有主播可以发红包");
            int total = r.i("uton", 0), num = r.i("num", 0);
            if (num < 1 || total < num) throw new Fail("400", "红包金额不能少于红包个数");
            st.spendUton(u, total, "直播间红包");
            RedPacket rp = new RedPacket();
            rp.id = st.nextId();
            rp.product_id = p.product_id;
            rp.uid = u.id;
            rp.total = rp.left_uton = total;
            rp.num = num;
            rp.create_time = Store.now();
            st.redPackets.put(rp.id, rp);
            return m("red_packet_id", String.valueOf(rp.id));
        });
        s.on("user/grabRedPacket", r -> {
            User u = r.me();
            RedPacket rp = st.redPackets.get(r.i("red_packet_id", -1));
            if (rp == null || rp.product_id != r.i("product_id", rp.product_id)) throw new Fail("400", "红包不存在");
            if (rp.grabs.containsKey(u.id)) throw new Fail("400", "你已经抢过这个红包了");
            int left = rp.num - rp.grabs.size();
            if (left <= 0) throw new Fail("400", "红包已抢完");
            int got = left == 1 ? rp.left_uton : 1 + st.random.nextInt(Math.max(1, Math.min(rp.left_uton - (left - 1), 2 * rp.left_uton / left)));
            rp.left_uton -= got;
            rp.grabs.put(u.id, got);
            u.uton += got;
            st.bill(u, 1, "uton", got, Store.money(got / 10.0), "抢红包", false);
            if (rp.grabs.size() == rp.num) s.socket.packetFinished(rp);
            return m("uton", got);
        });
        s.on("user/grabRedPacketList", r -> {
            User u = r.me();
            RedPacket rp = st.redPackets.get(r.i("red_packet_id", -1));
            if (rp == null) throw new Fail("400", "红包不存在");
            List<Object> l = rp.grabs.entrySet().stream().map(e -> {
                Map<String, Object> m = person(st.users.get(e.getKey()));
                m.put("uton", e.getValue());
                return m;
            }).collect(Collectors.toList());
            return m("count", String.valueOf(rp.grabs.size()), "grab_uton", String.valueOf(rp.grabs.getOrDefault(u.id, 0)),
                    "red_packet_info", m("num", String.valueOf(rp.num), "uton", String.valueOf(rp.total)), "info", r.page(l));
        });
        s.on("anchor/getRedPacketList", r -> {
            User u = r.me();
            int room = r.i("product_id", -1);
            List<Object> l = st.redPackets.values().stream().filter(x -> x.uid == u.id && (room < 0 || x.product_id == room))
                    .map(x -> packet(st, x, x.total - x.left_uton)).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });
        s.on("user/getRedPacketList", r -> {
            User u = r.me();
            int room = r.i("product_id", -1);
            List<Object> l = st.redPackets.values().stream().filter(x -> x.grabs.containsKey(u.id) && (room < 0 || x.product_id == room))
                    .map(x -> packet(st, x, x.grabs.get(u.id))).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });
    }

    static Map<String, Object> authOf(Store st, Product p, int uid) {
        Room room = st.room(p.product_id);
        return m("is_anchor", st.isAnchor(st.users.get(uid), p) ? 1 : 0, "is_manage", room.managers.contains(uid) ? 1 : 0,
                "is_no_words", room.muted.contains(uid) ? 1 : 0, "is_black", room.black.contains(uid) ? 1 : 0);
    }

    /** 禁言(1)、黑名单(2)；主播或管理员可操作，3 为设管理员 */
    static Object limit(Store st, Req r, boolean on) {
        if (r.s("type").equals("3")) return manager(st, r, on);
        User u = r.me();
        Product p = live(st, r, "room_id");
        Room room = st.room(p.product_id);
        int target = r.id("uid");
        String mine = auth(st, p, u.id), his = auth(st, p, target);
        if (mine.equals("0")) throw new Fail("400", "没有管理权限");
        if (his.equals("1") || (mine.equals("2") && his.equals("2"))) throw new Fail("400", "不能对该用户操作");
        if (st.users.get(target) == null) throw new Fail("400", "用户不存在");
        Set<Integer> set = r.s("type").equals("2") ? room.black : room.muted;
        if (on) set.add(target);
        else set.remove(target);
        if (on && set == room.black) room.managers.remove(target);
        return m();
    }

    static Object manager(Store st, Req r, boolean on) {
        User u = r.me();
        Product p = live(st, r, "room_id");
        if (!st.isAnchor(u, p)) throw new Fail("400", "只有主播可以设置管理员");
        int target = r.id("uid");
        if (st.users.get(target) == null || target == u.id) throw new Fail("400", "不能对该用户操作");
        if (on) st.room(p.product_id).managers.add(target);
        else st.room(p.product_id).managers.remove(target);
        return m();
    }
}
