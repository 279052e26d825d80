// Stand-in for the app's backend server (not rebuilt): home, categories, course detail, search, teachers, schools, news, help.
package backend;

import backend.Store.Product;
import backend.Store.Teacher;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Server.list;
import static backend.Server.m;

/** 首页、分类、课程详情、目录、搜索、讲师、学校、新闻、帮助、工具数据。 */
final class BrowseApi {

    static final String[] KINDS = {"", "视频", "电子书", "直播", "音频"};
    /** 课程页"全部"的 train_type：不按类别筛选 */
    static final String ALL = "0";

    /** 商品在各列表中的通用字段 */
    static Map<String, Object> pv(Store st, Product p, User u) {
        Teacher t = st.teacher(p.teacher_id);
        String chapters = String.valueOf(p.group_id == 0 ? 1 : st.products.values().stream().filter(x -> x.group_id == p.group_id).count());
        String cls = st.seed.categories.stream().filter(c -> c.class_id == p.class_id).map(c -> c.class_name).findFirst().orElse("");
        Map<String, Object> m = m("product_id", p.product_id, "name", p.name, "title", p.name, "cover", p.cover, "attr", p.attr,
                "type", String.valueOf(p.type), "price", p.price, "introduction", p.introduction, "content", p.content,
                "chapters_num", chapters, "view_num", p.view_num, "sell_num", p.sell_num, "score", Math.round(score(st, p.product_id, 0)),
                "live_status", p.live_status, "start_time", p.start_time, "end_time", p.end_time, "fixed_time", p.fixed_time,
                "time_type", p.time_type, "class_id", p.class_id, "class_name", cls, "train_type", p.train_type,
                "teacher_id", p.teacher_id, "teacher_name", t == null ? "" : t.teacher_name, "teacher_cover", t == null ? "" : t.teacher_cover,
                "teacher_headimg", t == null ? "" : t.teacher_headimg, "teacher_score", String.format(java.util.Locale.ROOT, "%.1f", score(st, 0, p.teacher_id)),
                "file_id", String.valueOf(p.product_id), "duration", p.duration, "is_sell", p.is_sell, "mingjia", p.mingjia,
                "is_buy", st.owns(u, p) ? 1 : 0);
        m.put("product_cover", p.cover);
        m.put("product_name", p.name);
        m.put("product_introduction", p.introduction);
        m.put("product_chapters_num", chapters);
        return m;
    }

    static List<Object> pvs(Store st, List<Product> ps, User u) {
        return ps.stream().map(p -> pv(st, p, u)).collect(Collectors.toList());
    }

    static Map<String, Object> tv(Store st, Teacher t, User u) {
        long fans = t.fans + st.users.values().stream().filter(x -> x.follows.contains(t.teacher_id)).count();
        String school = st.seed.schools.stream().filter(s -> s.school_id == t.school_id).map(s -> s.school_name).findFirst().orElse("");
        return m("teacher_id", t.teacher_id, "teacher_name", t.teacher_name, "teacher_cover", t.teacher_cover, "teacher_headimg", t.teacher_headimg,
                "teacher_desc", t.teacher_desc, "teacher_label", t.teacher_label, "label", t.teacher_label, "teacher_title", t.teacher_title,
                "badge", t.badge, "school_id", t.school_id, "school_name", school, "teacher_fans_num", fans, "fans_num", fans,
                "is_follow", u != null && u.follows.contains(t.teacher_id) ? 1 : 0);
    }

    /** 平均评分（商品或讲师） */
    static double score(Store st, int productId, int teacherId) {
        return st.comments.stream().filter(c -> productId != 0 ? c.product_id == productId : c.teacher_id == teacherId && c.product_id == 0)
                .mapToInt(c -> c.star).average().orElse(5);
    }

    /** 公开在售的商品 */
    static List<Product> listed(Store st, Predicate<Product> f) {
        return st.products.values().stream().filter(p -> "1".equals(p.is_sell)).filter(f).collect(Collectors.toList());
    }

    /** 直播状态筛选：空或 "1" 不限，"2" 未开始、"3" 直播中、"4" 已结束（商品状态 1、2、3） */
    static boolean liveIs(Product p, String s) {
        return s.isEmpty() || s.equals("1") || s.equals(String.valueOf(p.live_status + 1));
    }

    static boolean eq(String filter, Object v) {
        return filter.isEmpty() || filter.equals(String.valueOf(v));
    }

    static Map<String, Object> detail(Store st, Product p, User u) {
        Map<String, Object> m = pv(st, p, u);
        Teacher t = st.teacher(p.teacher_id);
        m.putAll(t == null ? m("teacher_desc", "", "teacher_label", "", "teacher_fans_num", 0, "follow_num", 0, "is_follow", 0) : tv(st, t, u));
        m.put("follow_num", String.valueOf(m.get("teacher_fans_num")));
        m.put("teacher_fans_num", String.valueOf(m.get("teacher_fans_num")));
        m.put("is_buy", st.owns(u, p) ? "1" : "0");
        m.put("group_id", p.group_id);
        m.put("click_num", String.valueOf(p.click_num));
        m.put("is_click", u != null && u.likes.contains(p.product_id) ? 1 : 0);
        m.put("is_store", u != null && u.stores.contains(p.product_id) ? 1 : 0);
        m.put("store_num", String.valueOf(st.users.values().stream().filter(x -> x.stores.contains(p.product_id)).count()));
        m.put("is_into_cart", u != null && st.cart.stream().anyMatch(c -> c.uid == u.id && c.product_id == p.product_id) ? 1 : 0);
        m.put("is_login", u == null ? "0" : "1");
        m.put("screen", p.screen);
        m.put("start_time", String.valueOf(p.start_time));
        List<Object> cat = catalog(st, p).stream().map(x -> m("file_id", String.valueOf(x.product_id), "product_id", x.product_id)).collect(Collectors.toList());
        m.put("catalog", m("info", cat));
        return m;
    }

    static List<Product> catalog(Store st, Product p) {
        if (p.group_id == 0) return new ArrayList<>(java.util.Collections.singletonList(p));
        return st.products.values().stream().filter(x -> x.group_id == p.group_id).collect(Collectors.toList());
    }

    static void register(Server s) {
        Store st = s.store;

        s.on("index/index", r -> {
            User u = r.user();
            List<Object> banners = st.seed.banners.stream().map(b -> m("title", b.title, "img", b.img, "href", b.href)).collect(Collectors.toList());
            // 推荐与热门行都按视频打开：只含视频
            List<Product> all = listed(st, p -> p.type == 1);
            List<Object> newest = all.stream().sorted(Comparator.comparingLong((Product p) -> p.create_time).reversed()).limit(6).map(p -> pv(st, p, u)).collect(Collectors.toList());
            List<Object> hot = r.page(all.stream().sorted(Comparator.comparingInt((Product p) -> -p.view_num)).collect(Collectors.toList()))
                    .stream().map(p -> pv(st, p, u)).collect(Collectors.toList());
            List<Object> roll = hotWords(st).stream().limit(5).map(w -> m("name", w)).collect(Collectors.toList());
            return m("banner", m("info", banners), "new_video", m("info", newest), "hot_video", m("info", hot), "roll_search", m("info", roll));
        });
        s.on("index/version", r -> m("versionCode", st.seed.version_code, "url", st.seed.version_url.isEmpty() ? "" : st.base + "/" + st.seed.version_url));
        // 发现页：课程分类名（不含"全部"），顺序与发现页的分类图块一致
        s.on("product/find", r -> m("info", st.seed.course_titles.stream().filter(c -> !c.train_type.equals(ALL))
                .map(c -> m("name", c.name)).collect(Collectors.toList())));
        s.on("product/getTopTenList", r -> m("info", pvs(st, listed(st, p -> p.type == 1).stream()
                .sorted(Comparator.comparingInt((Product p) -> -p.view_num)).limit(10).collect(Collectors.toList()), r.user())));

        // 分类
        s.on("product/showClassType", r -> m("info", st.seed.course_titles.stream().map(c -> m("class_id", c.class_id, "name", c.name,
                "train_type", c.train_type, "mingjia", c.mingjia, "live_status", c.live_status)).collect(Collectors.toList())));
        s.on("product/getProductClass", r -> {
            List<Object> l = st.seed.categories.stream().filter(c -> !r.s("type").matches("[1-4]") || r.s("type").equals(String.valueOf(c.type)))
                    .map(c -> m("class_id", c.class_id, "class_name", c.class_name, "class_cover", c.class_cover)).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });
        s.on("pro/getSelectList", r -> {
            List<Object> l = new ArrayList<>();
            for (int k = 1; k <= 4; k++) l.add(m("option", String.valueOf(k), "title", KINDS[k]));
            return m("info", l);
        });
        s.on("pro/getClassList", r -> m("info", st.seed.categories.stream().filter(c -> eq(r.s("option"), c.type) && c.class_name.contains(r.s("keywords")))
                .map(c -> m("id", c.class_id, "name", c.class_name)).collect(Collectors.toList())));
        s.on("product/getList", r -> {
            User u = r.user();
            String kind = r.s("live_status").isEmpty() ? (r.s("type").isEmpty() ? r.s("option") : r.s("type")) : "3";
            String cls = r.s("class_id").isEmpty() || r.s("class_id").equals("0") ? r.s("id") : r.s("class_id");
            String train = r.s("train_type").equals(ALL) ? "" : r.s("train_type");
            List<Product> l = listed(st, p -> eq(kind, p.type) && eq(cls, p.class_id) && eq(train, p.train_type) && eq(r.s("teacher_id"), p.teacher_id)
                    && eq(r.s("school_id"), p.school_id) && eq(r.s("major_id"), p.major_id) && eq(r.s("mingjia"), p.mingjia) && liveIs(p, r.s("live_status")));
            Teacher t = st.teacher(r.i("teacher_id", 0));
            Map<String, Object> detail = t == null ? m("id", "", "name", "", "cover", "", "fans_num", "0", "is_follow", "0")
                    : m("id", t.teacher_id, "name", t.teacher_name, "cover", t.teacher_cover, "fans_num", String.valueOf(tv(st, t, u).get("fans_num")),
                    "is_follow", u != null && u.follows.contains(t.teacher_id) ? "1" : "0");
            Map<String, Object> out = list(pvs(st, r.page(l), u), l.size());
            out.put("detail", detail);
            return out;
        });
        s.on("product/infoList", r -> {
            List<Product> l = listed(st, p -> eq(r.s("class_id"), p.class_id) && eq(r.s("type"), p.type) && liveIs(p, r.s("live_status")));
            return list(pvs(st, r.page(l), r.user()), l.size());
        });

        // 详情、目录、其它课程、下载地址
        s.on("product/infoDetail", r -> {
            Product p = st.product(r.id("product_id"));
            p.view_num++;
            return detail(st, p, r.user());
        });
        s.on("product/infoDetailCatalog", r -> {
            List<Product> l = catalog(st, st.product(r.id("product_id")));
            return list(pvs(st, r.page(l), r.user()), l.size());
        });
        s.on("product/infoDetailOther", r -> {
            Product p = st.product(r.id("product_id"));
            List<Product> l = listed(st, x -> x.product_id != p.product_id && (x.group_id == 0 || x.group_id != p.group_id)
                    && (x.teacher_id == p.teacher_id || x.class_id == p.class_id));
            return list(pvs(st, r.page(l), r.user()), l.size());
        });
        s.on("product/getfile", r -> download(st, r, false));
        s.on("files/view", r -> download(st, r, true));

        // 搜索
        s.on("index/searchList", r -> {
            User u = r.user();
            String kw = r.s("keyword");
            if (!kw.isEmpty()) {
                st.hotWords.merge(kw, 1, Integer::sum);
                User who = u != null ? u : st.users.get(r.i("uid", -1));
                if (who != null && r.has("uid")) {
                    who.searches.remove(kw);
                    who.searches.addFirst(kw);
                    while (who.searches.size() > 10) who.searches.removeLast();
                }
            }
            String type = r.s("type");
            if (type.equals("5") || type.equals("6")) {
                List<Object> l;
                if (type.equals("5")) {
                    l = st.teachers.values().stream().filter(t -> t.teacher_name.contains(kw) || t.teacher_label.contains(kw)).map(t -> tv(st, t, u)).collect(Collectors.toList());
                } else {
                    l = st.seed.schools.stream().filter(x -> x.school_name.contains(kw)).map(x -> m("school_id", x.school_id, "school_name", x.school_name,
                            "badge", x.school_cover, "teacher_cover", x.school_cover, "teacher_id", "", "teacher_name", x.school_name, "teacher_label", "", "is_follow", "0")).collect(Collectors.toList());
                }
                return list(r.page(l), l.size());
            }
            List<Product> l = listed(st, p -> eq(type, p.type) && liveIs(p, r.s("live_status")) && (p.name.contains(kw) || p.introduction.contains(kw)));
            return list(pvs(st, r.page(l), u), l.size());
        });
        s.on("Index/searchHotHistory", r -> {
            User u = st.users.get(r.i("uid", -1));
            if (u == null) u = r.user();
            List<String> hot = hotWords(st);
            List<Object> h = new ArrayList<>();
            for (int i = 0; i < hot.size() && i < 10; i++) h.add(m("keyword", hot.get(i), "is_special_identification", i < 3 ? 1 : 0));
            List<Object> his = u == null ? new ArrayList<>() : u.searches.stream().map(w -> m("keyword", w)).collect(Collectors.toList());
            return m("hot", h, "history", his);
        });
        s.on("Index/deleteSearchHistory", r -> {
            r.me().searches.clear();
            return m();
        });

        // 讲师
        s.on("teacher/infoList", r -> {
            User u = r.user();
            List<Teacher> l = st.teachers.values().stream().filter(t -> eq(r.s("school_id"), t.school_id)).collect(Collectors.toList());
            List<Object> out = new ArrayList<>();
            for (Teacher t : r.page(l)) {
                Map<String, Object> m = tv(st, t, u);
                m.put("video", m("info", pvs(st, listed(st, p -> p.teacher_id == t.teacher_id && p.type == 1), u)));
                out.add(m);
            }
            return list(out, l.size());
        });
        s.on("teacher/infoDetail", r -> {
            User u = r.user();
            Teacher t = teacher(st, r);
            Map<String, Object> m = tv(st, t, u);
            List<Product> mine = listed(st, p -> p.teacher_id == t.teacher_id);
            String kind = r.s("type").matches("[1-4]") ? r.s("type") : "1";
            m.put("video", m("info", pvs(st, r.page(mine.stream().filter(p -> eq(kind, p.type)).collect(Collectors.toList())), u)));
            m.put("audio", m("info", pvs(st, mine.stream().filter(p -> p.type == 4).collect(Collectors.toList()), u)));
            m.put("live", m("info", pvs(st, mine.stream().filter(p -> p.type == 3).collect(Collectors.toList()), u)));
            m.put("class_count", String.valueOf(mine.size()));
            m.put("total_click_num", mine.stream().mapToInt(p -> p.view_num).sum());
            return m;
        });
        for (String[] k : new String[][]{{"teacher/video", "1"}, {"teacher/audio", "4"}, {"teacher/live", "3"}}) {
            s.on(k[0], r -> {
                Teacher t = teacher(st, r);
                List<Product> l = listed(st, p -> p.teacher_id == t.teacher_id && String.valueOf(p.type).equals(k[1]));
                return list(pvs(st, r.page(l), r.user()), l.size());
            });
        }
        s.on("teacher/comment", r -> {
            Teacher t = teacher(st, r);
            return UserApi.comments(st, r, c -> c.teacher_id == t.teacher_id && c.product_id == 0);
        });

        // 学校
        s.on("product/getSchool", r -> m("info", st.seed.schools.stream().filter(x -> x.school_name.contains(r.s("keywords")))
                .map(x -> m("school_id", x.school_id, "school_name", x.school_name)).collect(Collectors.toList())));
        s.on("school/getList", r -> {
            List<Object> l = st.seed.schools.stream().filter(x -> eq(r.s("type"), x.type))
                    .map(x -> m("school_id", x.school_id, "school_name", x.school_name, "school_cover", x.school_cover)).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });
        s.on("product/getSchoolInfo", r -> {
            Store.School x = st.seed.schools.stream().filter(y -> y.school_id == r.i("school_id", -1)).findFirst().orElseThrow(() -> new Server.Fail("400", "学校不存在"));
            return m("school_name", x.school_name, "detail_img", x.detail_img, "school_introduction", x.school_introduction,
                    "similar", m("info", pvs(st, listed(st, p -> p.school_id == x.school_id), r.user())));
        });
        s.on("school/getMajorList", r -> {
            List<Object> l = st.seed.majors.stream().filter(x -> eq(r.s("school_id"), x.school_id)).map(x -> m("major_id", x.major_id, "name", x.name)).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });

        // 新闻、帮助
        s.on("news/getCategoryList", r -> st.seed.news_categories.stream().map(c -> m("category_id", c.category_id, "name", c.name)).collect(Collectors.toList()));
        s.on("news/getList", r -> {
            List<Object> l = st.seed.news.stream().filter(n -> eq(r.s("type"), n.category_id)).map(n -> m("news_id", n.news_id, "title", n.title,
                    "img", n.img, "content", n.content, "create_time", n.create_time, "view_num", String.valueOf(n.view_num))).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });
        s.on("news/detail", r -> {
            Store.News n = st.seed.news.stream().filter(x -> x.news_id == r.i("news_id", -1)).findFirst().orElseThrow(() -> new Server.Fail("400", "新闻不存在"));
            n.view_num++;
            return m("title", n.title, "img", n.img, "content", n.content, "create_time", n.create_time, "view_num", String.valueOf(n.view_num));
        });
        s.on("helpcenter/infolist", r -> {
            List<Object> l = st.seed.help.stream().map(h -> m("help_id", h.help_id, "question_title", h.question_title)).collect(Collectors.toList());
            Map<String, Object> out = list(r.page(l), l.size());
            out.put("qq", st.seed.help_qq);
            out.put("tel", st.seed.help_tel);
            return out;
        });
        s.on("helpcenter/infodetail", r -> st.seed.help.stream().filter(h -> h.help_id == r.i("help_id", -1))
                .map(h -> m("question_title", h.question_title, "content", h.content)).findFirst().orElseThrow(() -> new Server.Fail("400", "文章不存在")));

        // 工具数据
        s.on("tool/getProvince", r -> m("info", st.seed.provinces.stream().map(p -> m("id", p.id, "name", p.name, "pid", 0)).collect(Collectors.toList())));
        s.on("tool/getCity", r -> m("info", st.seed.provinces.stream().filter(p -> p.id == r.i("id", -1)).flatMap(p -> p.cities.stream())
                .map(c -> m("id", c.id, "name", c.name)).collect(Collectors.toList())));
        s.on("tool/getBank", r -> m("info", st.seed.banks.stream().map(b -> m("id", b.id, "name", b.name)).collect(Collectors.toList())));
        s.on("login/getCodeCountry", r -> m("info", st.seed.countries.stream().map(c -> m("country_short_en", c.country_short_en, "mobile_prefix", c.mobile_prefix)).collect(Collectors.toList())));
    }

    static List<String> hotWords(Store st) {
        return st.hotWords.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    static Teacher teacher(Store st, Server.Req r) {
        Teacher t = st.teacher(r.i("teacher_id", -1));
        if (t == null) throw new Server.Fail("400", "讲师不存在");
        return t;
    }

    /** 播放/下载地址：视频音频为完整地址，电子书为相对路径 */
    static Object download(Store st, Server.Req r, boolean login) {
        User u = login ? r.me() : r.user();
        int id = r.i("product_id", -1) > 0 ? r.i("product_id", -1) : r.id("files_id");
        Product p = st.product(id);
        if (r.i("files_id", -1) > 0 && r.i("files_id", -1) != id) {
            Product f = st.product(r.i("files_id", -1));
            if (f.group_id != 0 && f.group_id == p.group_id) p = f;
        }
        boolean ok = login ? st.canView(u, p) : (p.attr != 4 && p.attr != 6) || st.owns(u, p);
        if (!ok) throw new Server.Fail("400", "您还没有购买该商品");
        if (p.file.isEmpty()) throw new Server.Fail("400", "该商品没有可下载的文件");
        return m("url", st.fileUrl(p), "codeX", "200", "msgX", "ok");
    }
}
