// Stand-in for the app's backend server (not rebuilt): stored state, seed data and shared rules.
package backend;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The backend stand-in's stored state (loaded from /backend/seed.json) and the rules shared by the
 * handlers. Everything is public so tests in the same JVM can read and change it; lock on the store
 * when doing so while the server runs.
 */
public final class Store {

    public static final class User {
        public int id;
        public String phone = "", password = "", nickname = "", headimg = "img/avatar.png", invit = "";
        public int sex, score, gold_key, inviter_id, teacher_id, status = 1, country = 86;
        public String vip = "0", vip_type = "", mechanism = "0", unionid = "", openid = "";
        public long vip_expire, create_time, update_time;
        public double balance, money, withdrawal, integral, integral_withdrawal;
        public int uton;
        /** 实名认证：9 未提交，0 审核中，1 通过，-1 驳回 */
        public int idcard_status = 9;
        public String turename = "", idcard = "", idcard_front = "", idcard_back = "", remark = "";
        public Bank bank;
        public Set<Integer> bought = new LinkedHashSet<>(), stores = new LinkedHashSet<>(), follows = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
        public LinkedList<String> searches = new LinkedList<>();
        public Map<String, String> device = new HashMap<>();
        public long resetUntil;

        public boolean isVip() {
            return !"0".equals(vip) && (vip_expire == 0 || vip_expire > now());
        }
    }

    public static final class Bank {
        public int bank_id, p_id, c_id;
        public String bank_name = "", bank_card = "", name = "", id_card = "", addr = "";
    }

    public static final class Teacher {
        public int teacher_id, uid, school_id, fans;
        public String teacher_name = "", teacher_cover = "", teacher_headimg = "", teacher_desc = "", teacher_label = "", teacher_title = "", badge = "";
    }

    public static final class Product {
        public int product_id, type, attr, class_id, teacher_id, school_id, major_id, group_id, time_type, live_status = 1, view_num, sell_num, click_num;
        public String name = "", cover = "", price = "0.00", introduction = "", content = "", duration = "", train_type = "0", file = "",
                mingjia = "0", is_sell = "1", fixed_time = "", password = "", screen = "1";
        public long start_time, end_time, create_time;
    }

    public static final class Category {
        public int class_id, type;
        public String class_name = "", class_cover = "";
    }

    public static final class CourseTitle {
        public String class_id = "", name = "", train_type = "", mingjia = "", live_status = "";
    }

    public static final class School {
        public int school_id, type;
        public String school_name = "", school_cover = "", detail_img = "", school_introduction = "";
    }

    public static final class Major {
        public int major_id, school_id;
        public String name = "";
    }

    public static final class News {
        public int news_id, category_id, view_num;
        public String title = "", img = "", content = "", create_time = "";
    }

    public static final class NewsCategory {
        public int category_id;
        public String name = "";
    }

    public static final class Banner {
        public String title = "", img = "", href = "";
    }

    public static final class Help {
        public int help_id;
        public String question_title = "", content = "";
    }

    public static final class Gift {
        public int gift_id, price, is_hot, is_big;
        public String name = "", image = "", animation = "";
    }

    public static final class Country {
        public String country_short_en = "", mobile_prefix = "";
    }

    public static final class Named {
        public int id;
        public String name = "";
        public List<Named> cities = new ArrayList<>();
    }

    public static final class CoinPack {
        public int id, uton;
        public String price = "";
    }

    public static final class VipType {
        public String type = "", name = "", price = "";
        public int days;
    }

    public static final class Seed {
        public List<User> users = new ArrayList<>();
        public List<Teacher> teachers = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<Category> categories = new ArrayList<>();
        public List<CourseTitle> course_titles = new ArrayList<>();
        public List<School> schools = new ArrayList<>();
        public List<Major> majors = new ArrayList<>();
        public List<News> news = new ArrayList<>();
        public List<NewsCategory> news_categories = new ArrayList<>();
        public List<Banner> banners = new ArrayList<>();
        public List<Help> help = new ArrayList<>();
        public List<Gift> gifts = new ArrayList<>();
        public List<Country> countries = new ArrayList<>();
        public List<Named> banks = new ArrayList<>(), provinces = new ArrayList<>();
        public List<CoinPack> coin_packs = new ArrayList<>();
        public List<Bill> bills = new ArrayList<>();
        public List<VipType> vip_types = new ArrayList<>();
        public List<String> hot_words = new ArrayList<>(), invite_backgrounds = new ArrayList<>(), train_types = new ArrayList<>();
        public String help_qq = "", help_tel = "", version_code = "1", version_url = "";
    }

    public static final class Order {
        public int id, uid, for_uid;
        /** 1 充值 2 会员 3 课程 5 U币 */
        public int kind;
        /** -1 已取消 0 未支付 1 已支付 */
        public int status;
        public String order_sn = "", vip_type = "", pay_type = "", prepayid = "";
        public double price;
        public int uton;
        public List<Integer> items = new ArrayList<>();
        public long order_time, pay_time;
    }

    /** 账目：余额、收入、积分、U币的每一笔变动 */
    public static final class Bill {
        public int uid, add_sub;
        public String coin = "money", todo_amount = "", true_money = "", type_name = "", created_at = "";
        public boolean income;
    }

    public static final class Withdrawal {
        public int id, uid, type, bank_id, w_status;
        public String money = "", create_time = "";
    }

    public static final class CartItem {
        public int cart_id, uid, product_id;
    }

    public static final class Comment {
        public int id, uid, product_id, teacher_id, star;
        public String content = "";
        public long create_time;
    }

    public static final class Question {
        public int id, uid, teacher_id, product_id, parent_id;
        public boolean from_teacher;
        public String content = "";
        public long create_time;
    }

    public static final class ReadRecord {
        public int uid, product_id, minute;
        public String rate = "";
        public long time;
    }

    public static final class Message {
        public int id, uid, is_read;
        public String title = "", content = "", update_time = "";
    }

    public static final class RedPacket {
        public int id, product_id, uid, total, num, left_uton;
        public boolean finished_sent;
        public long create_time;
        public Map<Integer, Integer> grabs = new LinkedHashMap<>();
    }

    public static final class Room {
        public int product_id;
        public Set<Integer> managers = new LinkedHashSet<>(), muted = new LinkedHashSet<>(), black = new LinkedHashSet<>();
        public Map<Integer, Integer> ranking = new HashMap<>();
    }

    public static final class Sms {
        public String phone, code, type;
        public long time;
    }

    // ------------------------------------------------------------ state
    public final String base;
    public final Seed seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** token -> user id */
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<Integer, Teacher> teachers = new LinkedHashMap<>();
    public final Map<Integer, Product> products = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<CartItem> cart = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Question> questions = new ArrayList<>();
    public final List<ReadRecord> reads = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<Integer, RedPacket> redPackets = new LinkedHashMap<>();
    public final Map<Integer, Room> rooms = new HashMap<>();
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<String, String> captchas = new HashMap<>();
    public final Map<String, Integer> hotWords = new LinkedHashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    LiveSocket socket;
    private int seq = 1000;
    final Random random = new Random();

    Store(String base) {
        this.base = base;
        seed = Server.GSON.fromJson(new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8), Seed.class);
        for (User u : seed.users) {
            if (u.create_time == 0) u.create_time = now();
            users.put(u.id, u);
        }
        for (Teacher t : seed.teachers) teachers.put(t.teacher_id, t);
        for (Product p : seed.products) {
            if (p.start_time == 0 && p.type == 3) p.start_time = now() + 3600;
            products.put(p.product_id, p);
        }
        for (String w : seed.hot_words) hotWords.put(w, 0);
        bills.addAll(seed.bills);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long secs, String fmt) {
        return new SimpleDateFormat(fmt).format(new Date(secs * 1000));
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    int nextId() {
        return ++seq;
    }

    // ------------------------------------------------------------ lookups for tests and handlers

    public User user(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    public User byToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** 最近一次发给该手机号的短信验证码 */
    public synchronized String lastSmsCode(String phone) {
        Sms best = null;
        for (Sms s : sms.values()) if (s.phone.equals(phone) && (best == null || s.time >= best.time)) best = s;
        return best == null ? null : best.code;
    }

    /** 新会话：旧 token 作废，旧的直播间连接收到"在别处登录" */
    public String newToken(User u) {
        tokens.values().removeIf(id -> id == u.id);
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        if (socket != null) socket.squeezeOff(u.id);
        return t;
    }

    Teacher teacher(int id) {
        return teachers.get(id);
    }

    Teacher teacherOfUser(User u) {
        for (Teacher t : teachers.values()) if (t.uid == u.id) return t;
        return null;
    }

    User userOfTeacher(int teacherId) {
        Teacher t = teachers.get(teacherId);
        return t == null ? null : users.get(t.uid);
    }

    Product product(int id) {
        Product p = products.get(id);
        if (p == null) throw new Server.Fail("400", "商品不存在");
        return p;
    }

    public Room room(int productId) {
        Room r = rooms.get(productId);
        if (r == null) {
            r = new Room();
            r.product_id = productId;
            rooms.put(productId, r);
        }
        return r;
    }

    boolean isAnchor(User u, Product p) {
        return u != null && u.teacher_id != 0 && u.teacher_id == p.teacher_id;
    }

    boolean owns(User u, Product p) {
        return u != null && (u.bought.contains(p.product_id) || isAnchor(u, p));
    }

    /** 能否看全部内容：免费、已购、VIP 课程且是 VIP、训练营课程且是 VIP */
    boolean canView(User u, Product p) {
        if (p.attr == 2 || owns(u, p)) return true;
        return u != null && u.isVip() && (p.attr == 3 || (p.attr == 1 && "1".equals(p.train_type)));
    }

    String fileUrl(Product p) {
        if (p.file.isEmpty()) return "";
        return p.type == 2 ? p.file : base + "/" + p.file;
    }

    // ------------------------------------------------------------ SMS

    String sendSms(String phone, String type) {
        String code = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1000000));
        Sms s = new Sms();
        s.phone = phone;
        s.code = code;
        s.type = type;
        s.time = System.currentTimeMillis();
        sms.put(phone + "#" + type, s);
        // The code is only printed to standard output and kept in memory for lastSmsCode to read;
        // unlike a production backend, which hands it to an SMS gateway, no text message reaches
        // the phone.
        System.out.println("[SMS] phone " + phone + " type " + type + " code " + code);
        return code;
    }

    /** 校验验证码（10 分钟内有效），consume 时用掉 */
    void checkSms(String phone, String type, String code, boolean consume) {
        Sms s = sms.get(phone + "#" + type);
        if (s == null || !s.code.equals(code) || System.currentTimeMillis() - s.time > 600_000) throw new Server.Fail("400", "验证码错误");
        if (consume) sms.remove(phone + "#" + type);
    }

    void useSms(String phone, String type, String code) {
        checkSms(phone, type, code, true);
    }

    // ------------------------------------------------------------ accounts

    User newUser(String phone, String password) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        String code;
        do {
            code = String.valueOf(100000 + random.nextInt(900000));
        } while (byInvite(code) != null);
        u.invit = code;
        u.create_time = u.update_time = now();
        users.put(u.id, u);
        addScore(u, 10, "新用户注册");
        message(u, "欢迎", "欢迎加入，祝你学习愉快！");
        return u;
    }

    User byInvite(String code) {
        for (User u : users.values()) if (u.invit.equalsIgnoreCase(code)) return u;
        return null;
    }

    // ------------------------------------------------------------ money

    Bill bill(User u, int sign, String coin, double amount, String money, String typeName, boolean income) {
        Bill b = new Bill();
        b.uid = u.id;
        b.add_sub = sign;
        b.coin = coin;
        b.todo_amount = money(amount);
        b.true_money = money;
        b.type_name = typeName;
        b.income = income;
        b.created_at = date(now(), "yyyy-MM-dd HH:mm:ss");
        bills.add(0, b);
        return b;
    }

    void addScore(User u, int n, String why) {
        u.score += n;
        bill(u, 1, "integral", n, "0.00", why, false);
    }

    /** 讲师收入：课程售价的 70%，礼物 10 U币 = 1 元 */
    void income(User teacherUser, double yuan, String coin, double amount, String why) {
        if (teacherUser == null || yuan <= 0) return;
        teacherUser.money += yuan;
        teacherUser.withdrawal += yuan;
        bill(teacherUser, 1, coin, amount, money(yuan), why, true);
    }

    /** 邀请人拿 10% 积分佣金 */
    void commission(User buyer, double paid) {
        User inv = users.get(buyer.inviter_id);
        if (inv == null || paid <= 0) return;
        double c = Math.round(paid * 10) / 100.0;
        inv.integral += c;
        inv.integral_withdrawal += c;
        bill(inv, 1, "integral", c, money(c), "好友消费奖励", true);
    }

    void pay(User u, double price, String why) {
        if (u.balance + 1e-9 < price) throw new Server.Fail("400", "余额不足");
        u.balance -= price;
        bill(u, -1, "money", price, money(price), "消费-" + why, false);
    }

    void spendUton(User u, int n, String why) {
        if (u.uton < n) throw new Server.Fail("400", "U币余额不足");
        u.uton -= n;
        bill(u, -1, "uton", n, money(n / 10.0), why, false);
    }

    Order newOrder(User u, int kind, double price) {
        Order o = new Order();
        o.id = nextId();
        o.uid = o.for_uid = u.id;
        o.kind = kind;
        o.price = price;
        o.order_time = now();
        o.order_sn = date(o.order_time, "yyyyMMddHHmmss") + o.id;
        orders.add(0, o);
        return o;
    }

    Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        throw new Server.Fail("400", "订单不存在");
    }

    /** 订单到账：开通课程/会员/余额/U币，讲师收入，邀请佣金，站内消息 */
    public void settle(Order o, String payType) {
        o.status = 1;
        o.pay_type = payType;
        o.pay_time = now();
        User payer = users.get(o.uid), to = users.get(o.for_uid);
        if (o.kind == 3) {
            for (int pid : o.items) {
                Product p = products.get(pid);
                to.bought.add(pid);
                p.sell_num++;
                Teacher t = teachers.get(p.teacher_id);
                if (t != null) income(users.get(t.uid), Double.parseDouble(p.price) * 0.7, "money", Double.parseDouble(p.price) * 0.7, "课程收入-" + p.name);
            }
            cart.removeIf(c -> c.uid == to.id && o.items.contains(c.product_id));
            commission(to, o.price);
            message(to, "课程已开通", "订单 " + o.order_sn + " 的课程已开通");
        } else if (o.kind == 2) {
            VipType v = vipType(o.vip_type);
            long from = to.isVip() && to.vip_expire > 0 ? to.vip_expire : now();
            to.vip_expire = v.days == 0 || (to.isVip() && to.vip_expire == 0) ? 0 : from + v.days * 86400L;
            to.vip = "1";
            to.vip_type = v.type;
            User inv = users.get(to.inviter_id);
            if (inv != null) inv.gold_key++;
            commission(to, o.price);
            message(to, "会员已开通", v.name + " 已开通");
        } else if (o.kind == 1) {
            payer.balance += o.price;
            bill(payer, 1, "money", o.price, money(o.price), "余额充值", false);
        } else if (o.kind == 5) {
            payer.uton += o.uton;
            bill(payer, 1, "uton", o.uton, money(o.price), "U币充值", false);
        }
        if (payer != to) message(payer, "代付成功", "已为 " + to.nickname + " 付款 ¥" + money(o.price));
    }

    VipType vipType(String type) {
        for (VipType v : seed.vip_types) if (v.type.equals(type)) return v;
        throw new Server.Fail("400", "会员类型错误");
    }

    void message(User u, String title, String content) {
        Message m = new Message();
        m.id = nextId();
        m.uid = u.id;
        m.title = title;
        m.content = content;
        m.update_time = date(now(), "yyyy-MM-dd HH:mm");
        messages.add(0, m);
    }

    /** 微信支付参数（APP 调起支付用）。没有真实商户，订单保持未付。 */
    Map<String, Object> wechatParams(Order o) {
        // The prepay id is made locally from a random UUID rather than requested from the WeChat
        // Pay order API, so the signed parameters refer to no payment WeChat knows about.
        o.prepayid = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String ts = String.valueOf(now());
        String sign = md5("appid=wxstandin&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid=" + o.prepayid + "&timestamp=" + ts + "&key=standin").toUpperCase();
        return Server.m("info", Server.m("appid", "wxstandin", "partnerid", "1900000000", "prepayid", o.prepayid, "noncestr", nonce,
                "timestamp", ts, "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", sign), "order_id", String.valueOf(o.id));
    }

    private static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
