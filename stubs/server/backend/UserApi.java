// Stand-in for the app's backend server (not rebuilt): collect, follow, like, comments, questions, history, messages.
package backend;

import backend.Server.Fail;
import backend.Server.Req;
import backend.Store.Comment;
import backend.Store.Product;
import backend.Store.Question;
import backend.Store.ReadRecord;
import backend.Store.Teacher;
import backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Server.list;
import static backend.Server.m;

/** 收藏、关注、点赞、评价、问答、学习记录、已购内容、消息。 */
final class UserApi {

    static Object comments(Store st, Req r, Predicate<Comment> f) {
        List<Object> l = st.comments.stream().filter(f).map(c -> {
            User u = st.users.get(c.uid);
            return m("content", c.content, "star", String.valueOf(c.star), "user_name", u.nickname, "user_headimg", u.headimg, "create_time", c.create_time);
        }).collect(Collectors.toList());
        return list(r.page(l), l.size());
    }

    static int star(Req r) {
        int s = r.i("star", 5);
        return s < 1 || s > 5 ? 5 : s;
    }

    /** 问题行：问题 + 商品 + 提问者 + 讲师，回复在 child */
    static Map<String, Object> question(Store st, Question q, User me) {
        Product p = st.products.get(q.product_id);
        Map<String, Object> m = p == null ? m() : BrowseApi.pv(st, p, me);
        User asker = st.users.get(q.uid);
        Teacher t = st.teacher(q.teacher_id);
        m.putAll(m("id", q.id, "uid", q.uid, "parent_id", q.parent_id, "product_id", q.product_id, "content", q.content,
                "create_time", String.valueOf(q.create_time), "nickname", asker.nickname, "headimg", asker.headimg, "teacher_id", q.teacher_id,
                "teacher_name", t == null ? "" : t.teacher_name, "teacher_cover", t == null ? "" : t.teacher_cover));
        m.put("child", st.questions.stream().filter(c -> c.parent_id == q.id).map(c -> m("content", c.content, "type", c.from_teacher ? "1" : "2",
                "nickname", c.from_teacher ? (t == null ? "" : t.teacher_name) : asker.nickname,
                "teacher_name", t == null ? "" : t.teacher_name)).collect(Collectors.toList()));
        return m;
    }

    static Object bought(Store st, Req r, int kind) {
        User u = r.me();
        List<Product> l = u.bought.stream().map(st.products::get).filter(p -> p != null && p.type == kind).collect(Collectors.toList());
        return list(BrowseApi.pvs(st, r.page(l), u), l.size());
    }

    static void register(Server s) {
        Store st = s.store;

        // 收藏
        s.on("user/storeProduct", r -> {
            r.me().stores.add(st.product(r.id("product_id")).product_id);
            return m();
        });
        s.on("user/cancelStoreProduct", r -> {
            r.me().stores.remove(r.id("product_id"));
            return m();
        });
        s.on("user/myStore", r -> {
            User u = r.me();
            List<Product> l = u.stores.stream().map(st.products::get).filter(p -> p != null && BrowseApi.eq(r.s("type"), p.type)).collect(Collectors.toList());
            return list(BrowseApi.pvs(st, r.page(l), u), l.size());
        });

        // 关注讲师
        s.on("user/followTeacher", r -> {
            User u = r.me();
            Teacher t = BrowseApi.teacher(st, r);
            if (t.uid == u.id) throw new Fail("400", "不能关注自己");
            u.follows.add(t.teacher_id);
            return m();
        });
        s.on("user/cancelFollowTeacher", r -> {
            r.me().follows.remove(r.id("teacher_id"));
            return m();
        });
        s.on("user/myFollowTeacher", r -> {
            User u = r.me();
            List<Object> l = u.follows.stream().map(st::teacher).filter(t -> t != null).map(t -> BrowseApi.tv(st, t, u)).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });

        // 点赞（再点一次取消）
        s.on("product/click", r -> {
            User u = r.me();
            Product p = st.product(r.id("product_id"));
            if (u.likes.remove(p.product_id)) p.click_num--;
            else {
                u.likes.add(p.product_id);
                p.click_num++;
            }
            return m("is_click", u.likes.contains(p.product_id) ? 1 : 0, "click_num", p.click_num);
        });

        // 评价
        s.on("user/comment", r -> {
            User u = r.me();
            Product p = st.product(r.id("product_id"));
            if (r.s("content").isEmpty()) throw new Fail("400", "请输入评价内容");
            if (!st.canView(u, p)) throw new Fail("400", "购买后才能评价");
            Comment c = new Comment();
            c.id = st.nextId();
            c.uid = u.id;
            c.product_id = p.product_id;
            c.teacher_id = p.teacher_id;
            c.star = star(r);
            c.content = r.s("content");
            c.create_time = Store.now();
            st.comments.add(0, c);
            return m();
        });
        s.on("user/commentTeacher", r -> {
            User u = r.me();
            Teacher t = BrowseApi.teacher(st, r);
            if (r.s("content").isEmpty()) throw new Fail("400", "请输入评价内容");
            Comment c = new Comment();
            c.id = st.nextId();
            c.uid = u.id;
            c.teacher_id = t.teacher_id;
            c.star = star(r);
            c.content = r.s("content");
            c.create_time = Store.now();
            st.comments.add(0, c);
            return m();
        });
        s.on("product/infoDetailComment", r -> {
            int pid = r.id("product_id");
            return comments(st, r, c -> c.product_id == pid);
        });

        // 问答
        s.on("user/askQuestion", r -> {
            User u = r.me();
            if (r.s("content").isEmpty()) throw new Fail("400", "请输入内容");
            Question q = new Question();
            int parent = r.i("parent_id", 0);
            if (parent > 0) {
                Question top = st.questions.stream().filter(x -> x.id == parent && x.uid == u.id).findFirst().orElseThrow(() -> new Fail("400", "问题不存在"));
                q.teacher_id = top.teacher_id;
                q.product_id = top.product_id;
            } else {
                q.teacher_id = BrowseApi.teacher(st, r).teacher_id;
                q.product_id = r.i("product_id", 0);
            }
            q.id = st.nextId();
            q.uid = u.id;
            q.parent_id = parent;
            q.content = r.s("content");
            q.create_time = Store.now();
            st.questions.add(q);
            return m("id", q.id);
        });
        s.on("user/answerQuestion", r -> {
            User u = r.me();
            Question top = st.questions.stream().filter(x -> x.id == r.i("parent_id", -1)).findFirst().orElseThrow(() -> new Fail("400", "问题不存在"));
            if (u.teacher_id == 0 || top.teacher_id != u.teacher_id) throw new Fail("400", "只有被提问的讲师可以回答");
            if (r.s("content").isEmpty()) throw new Fail("400", "请输入内容");
            Question q = new Question();
            q.id = st.nextId();
            q.uid = top.uid;
            q.teacher_id = top.teacher_id;
            q.product_id = top.product_id;
            q.parent_id = top.id;
            q.from_teacher = true;
            q.content = r.s("content");
            q.create_time = Store.now();
            st.questions.add(q);
            st.message(st.users.get(top.uid), "讲师回答了你的问题", q.content);
            return m("id", q.id);
        });
        s.on("user/getUserQuestionList", r -> questions(st, r, q -> q.parent_id == 0 && BrowseApi.eq(r.s("product_id"), q.product_id)));
        s.on("user/getTeacherQuestionList", r -> {
            User u = r.me();
            // 学员的提问与追问，每条一行
            return questions(st, r, q -> !q.from_teacher && u.teacher_id != 0 && q.teacher_id == u.teacher_id);
        });
        s.on("user/userQuestionList", r -> {
            User u = r.me();
            // 讲师给我的回答，每条一行
            return questions(st, r, q -> q.from_teacher && q.uid == u.id);
        });

        // 学习记录
        s.on("user/addReadHistory", r -> {
            User u = r.me();
            Product p = st.product(r.id("product_id"));
            String today = Store.date(Store.now(), "yyyy-MM-dd");
            boolean first = st.reads.stream().noneMatch(x -> x.uid == u.id && Store.date(x.time, "yyyy-MM-dd").equals(today));
            ReadRecord x = new ReadRecord();
            x.uid = u.id;
            x.product_id = p.product_id;
            x.minute = Math.max(0, r.i("minute", 0));
            x.rate = r.s("rate");
            x.time = Store.now();
            st.reads.add(0, x);
            if (first) st.addScore(u, 5, "每日学习");
            return m();
        });
        s.on("user/getReadHistory", r -> {
            User u = r.me();
            List<ReadRecord> mine = st.reads.stream().filter(x -> x.uid == u.id).collect(Collectors.toList());
            String today = Store.date(Store.now(), "yyyy-MM-dd");
            long days = mine.stream().map(x -> Store.date(x.time, "yyyy-MM-dd")).distinct().count();
            int minutes = mine.stream().filter(x -> Store.date(x.time, "yyyy-MM-dd").equals(today)).mapToInt(x -> x.minute).sum();
            List<Product> recent = lastRead(st, mine).keySet().stream().map(st.products::get).limit(10).collect(Collectors.toList());
            return m("all_days", String.valueOf(days), "all_history_count", String.valueOf(lastRead(st, mine).size()),
                    "today_all_minute", String.valueOf(minutes), "info", BrowseApi.pvs(st, recent, u));
        });
        s.on("user/getReadHistoryType", r -> {
            User u = r.me();
            List<Object> l = lastRead(st, st.reads.stream().filter(x -> x.uid == u.id).collect(Collectors.toList())).keySet().stream()
                    .map(id -> st.products.get(id).train_type).distinct().map(t -> m("train_type", t, "type_name", trainName(st, t))).collect(Collectors.toList());
            return m("info", l);
        });
        s.on("user/myReadProduct", r -> {
            User u = r.me();
            Map<Integer, Long> last = lastRead(st, st.reads.stream().filter(x -> x.uid == u.id).collect(Collectors.toList()));
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : last.entrySet()) {
                Product p = st.products.get(e.getKey());
                if (!BrowseApi.eq(r.s("train_type"), p.train_type)) continue;
                Map<String, Object> m = BrowseApi.pv(st, p, u);
                m.put("the_last_read_time", Store.date(e.getValue(), "yyyy-MM-dd HH:mm"));
                l.add(m);
            }
            return list(r.page(l), l.size());
        });

        // 已购内容
        s.on("user/myVideo", r -> bought(st, r, 1));
        s.on("user/myAudio", r -> bought(st, r, 4));
        s.on("user/myBooks", r -> bought(st, r, 2));
        s.on("user/myLive", r -> bought(st, r, 3));
        s.on("user/myVideoDetail", r -> {
            User u = r.me();
            Product p = st.product(r.id("product_id"));
            return BrowseApi.detail(st, p, u);
        });

        // 消息：type 1 全部，2 已读，3 未读
        s.on("message/infoList", r -> {
            User u = r.me();
            String t = r.s("type");
            List<Object> l = st.messages.stream().filter(x -> x.uid == u.id && (t.equals("2") ? x.is_read == 1 : !t.equals("3") || x.is_read == 0))
                    .map(x -> m("id", x.id, "title", x.title, "content", x.content, "is_read", x.is_read, "update_time", x.update_time)).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });
        s.on("message/changeReadStatus", r -> {
            User u = r.me();
            int id = r.i("id", -1) > 0 ? r.i("id", -1) : r.id("type");
            Store.Message x = st.messages.stream().filter(y -> y.id == id && y.uid == u.id).findFirst().orElseThrow(() -> new Fail("400", "消息不存在"));
            x.is_read = 1;
            return m();
        });
    }

    static Object questions(Store st, Req r, Predicate<Question> f) {
        User me = r.user();
        List<Object> l = st.questions.stream().filter(f).map(q -> question(st, q, me)).collect(Collectors.toList());
        java.util.Collections.reverse(l);
        return list(r.page(l), l.size());
    }

    /** 每个商品最近一次学习时间，新的在前 */
    static Map<Integer, Long> lastRead(Store st, List<ReadRecord> reads) {
        Map<Integer, Long> m = new LinkedHashMap<>();
        for (ReadRecord x : reads) m.putIfAbsent(x.product_id, x.time);
        return m;
    }

    static String trainName(Store st, String t) {
        try {
            return st.seed.train_types.get(Integer.parseInt(t));
        } catch (Exception e) {
            return "";
        }
    }
}
