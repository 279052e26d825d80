// Stand-in for the app's backend server (not rebuilt): accounts, SMS codes, passwords, profile, invitations.
package backend;

import backend.Server.Fail;
import backend.Store.User;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.Server.list;
import static backend.Server.m;

/** 登录注册、验证码、密码、个人资料、实名认证、上传、邀请、机构代购。 */
final class AccountApi {

    /** LoginModel.info */
    static Map<String, Object> info(User u, String token) {
        return m("id", String.valueOf(u.id), "token", token, "phone", u.phone, "nickname", u.nickname, "headimg", u.headimg, "sex", u.sex,
                "vip", u.isVip() ? "1" : "0", "invit", u.invit, "binding_wx", u.unionid.isEmpty() ? "0" : "1", "country", u.country,
                "create_time", u.create_time, "update_time", u.update_time, "status", u.status, "idcard", u.idcard,
                "idcard_status", u.idcard_status, "idcard_type", 1, "turename", u.turename);
    }

    static Map<String, Object> login(Store st, User u) {
        if (u.status != 1) throw new Fail("400", "账号已被禁用");
        return m("info", info(u, st.newToken(u)));
    }

    static void checkPhone(String phone) {
        if (!phone.matches("\\d{6,15}")) throw new Fail("400", "手机号格式不正确");
    }

    static void checkPassword(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 17) throw new Fail("400", "密码长度为6-17位");
    }

    static void register(Server s) {
        Store st = s.store;

        s.on("login/getCode", r -> {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            st.captchas.put(id, String.format("%04d", st.random.nextInt(10000)));
            return m("id", Server.encrypt(id));
        });
        s.on("login/sendCode", r -> {
            String phone = r.s("phone"), type = r.s("code_type");
            checkPhone(phone);
            User u = st.user(phone);
            if (type.equals("2") && u != null) throw new Fail("400", "该手机号已注册");
            if (type.equals("3") && u == null) throw new Fail("400", "该手机号未注册");
            if (type.equals("4") && u != null) throw new Fail("400", "该手机号已被绑定");
            if (!type.matches("[1-4]")) throw new Fail("400", "验证码类型错误");
            st.sendSms(phone, type);
            return m();
        });
        s.on("login/register", r -> {
            String phone = r.s("phone");
            checkPhone(phone);
            checkPassword(r.s("password"));
            if (st.user(phone) != null) throw new Fail("400", "该手机号已注册");
            User inviter = r.s("invit_code").isEmpty() ? null : st.byInvite(r.s("invit_code"));
            if (!r.s("invit_code").isEmpty() && inviter == null) throw new Fail("400", "邀请码不存在");
            st.useSms(phone, "2", r.s("code"));
            User u = st.newUser(phone, r.s("password"));
            if (inviter != null) {
                u.inviter_id = inviter.id;
                st.addScore(inviter, 20, "邀请好友");
                st.message(inviter, "邀请成功", u.nickname + " 通过你的邀请注册了账号");
            }
            return m("id", String.valueOf(u.id));
        });
        s.on("login/do", r -> {
            User u = st.user(r.s("phone"));
            if (u == null || u.password.isEmpty() || !u.password.equals(r.s("password"))) throw new Fail("400", "手机号或密码错误");
            return login(st, u);
        });
        s.on("login/codeDo", r -> {
            User u = st.user(r.s("phone"));
            if (u == null) throw new Fail("400", "该手机号未注册");
            st.useSms(u.phone, "1", r.s("code"));
            return login(st, u);
        });
        s.on("login/checkCode", r -> {
            User u = st.user(r.s("phone"));
            if (u == null) throw new Fail("400", "该手机号未注册");
            st.checkSms(u.phone, "3", r.s("code"), false);
            u.resetUntil = Store.now() + 600;
            return m("uid", String.valueOf(u.id));
        });
        s.on("login/changePassword", r -> {
            User u = st.user(r.s("phone"));
            if (u == null || !String.valueOf(u.id).equals(r.s("uid")) || u.resetUntil < Store.now()) throw new Fail("400", "请先验证手机号");
            checkPassword(r.s("password"));
            u.password = r.s("password");
            u.resetUntil = 0;
            st.tokens.values().removeIf(id -> id == u.id);
            return m();
        });
        s.on("login/resetPassword", r -> {
            User u = st.user(r.s("phone"));
            if (u == null) throw new Fail("400", "该手机号未注册");
            if (!r.s("password").equals(r.s("repassword"))) throw new Fail("400", "两次输入的密码不一致");
            checkPassword(r.s("password"));
            st.useSms(u.phone, "3", r.s("code"));
            u.password = r.s("password");
            st.tokens.values().removeIf(id -> id == u.id);
            return m();
        });
        // 微信：unionid 已绑定则直接登录（该接口应答按原样解析，code 为数字）
        s.on("login/checkExistByWx", r -> {
            String union = r.s("unionid");
            User u = union.isEmpty() ? null : st.users.values().stream().filter(x -> union.equals(x.unionid)).findFirst().orElse(null);
            return m("is_exist", u != null, "info", u == null ? m() : login(st, u).get("info"));
        });
        s.on("login/registerByWx", r -> {
            String phone = r.s("phone");
            checkPhone(phone);
            if (r.s("unionid").isEmpty()) throw new Fail("400", "微信授权失败");
            st.useSms(phone, "1", r.s("code"));
            User u = st.user(phone);
            if (u == null) u = st.newUser(phone, "");
            u.unionid = r.s("unionid");
            u.openid = r.s("openid");
            return login(st, u);
        });
        s.on("login/unRegisterByWx", r -> {
            User u = r.me();
            u.unionid = u.openid = "";
            return m("unRegister", true);
        });

        // 个人资料
        s.on("user/info", r -> {
            User u = r.me();
            long orders = st.orders.stream().filter(o -> o.status == 1 && (o.uid == u.id || o.for_uid == u.id)).count();
            return m("nickname", u.nickname, "headimg", u.headimg, "phone", u.phone, "sex", u.sex, "vip", u.isVip() ? "1" : "0",
                    "balance", Store.money(u.balance), "score", String.valueOf(u.score), "invit", u.invit, "mechanism", u.mechanism,
                    "gold_key", u.gold_key, "order_num", String.valueOf(orders), "store_num", String.valueOf(u.stores.size()),
                    "follow_num", String.valueOf(u.follows.size()), "teacher_id", u.teacher_id,
                    "vip_expire", u.vip_expire);
        });
        s.on("user/setUserInfo", r -> {
            User u = r.me();
            if (!r.s("headimg").isEmpty()) u.headimg = r.s("headimg");
            if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname");
            if (!r.s("sex").isEmpty()) u.sex = r.i("sex", u.sex);
            u.update_time = Store.now();
            return m();
        });
        s.on("user/changePhone", r -> {
            User u = r.me();
            String phone = r.s("phone");
            checkPhone(phone);
            if (st.user(phone) != null) throw new Fail("400", "该手机号已被绑定");
            st.useSms(phone, "4", r.s("code"));
            u.phone = phone;
            return m();
        });
        s.on("upload/do", r -> {
            User u = r.me();
            if (r.files.isEmpty()) throw new Fail("400", "请选择图片");
            Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
            String ext = f.getKey().contains(".") ? f.getKey().substring(f.getKey().lastIndexOf('.')) : ".png";
            String path = "upload/" + u.id + "_" + st.nextId() + ext;
            st.uploads.put(path, f.getValue());
            return m("file", path);
        });
        s.on("user/addUserIdCard", r -> {
            User u = r.me();
            if (r.s("name").isEmpty() || !r.s("id_card").matches("\\d{17}[\\dXx]")) throw new Fail("400", "请填写正确的姓名和身份证号");
            if (r.s("positive").isEmpty() || r.s("other_side").isEmpty()) throw new Fail("400", "请上传身份证照片");
            if (u.idcard_status == 1) throw new Fail("400", "已通过认证");
            u.turename = r.s("name");
            u.idcard = r.s("id_card");
            u.idcard_front = r.s("positive");
            u.idcard_back = r.s("other_side");
            u.idcard_status = 0;
            u.remark = "";
            return m();
        });
        s.on("user/getExamineStatus", r -> {
            User u = r.me();
            return m("is_ok", String.valueOf(u.idcard_status), "name", u.turename, "remark", u.remark);
        });

        // 邀请
        s.on("user/myinvit", r -> {
            User u = r.me();
            List<Object> l = st.users.values().stream().filter(x -> x.inviter_id == u.id).map(x -> m("nickname", x.nickname, "headimg", x.headimg,
                    "phone", mask(x.phone), "vip", x.isVip() ? "1" : "0", "create_time", x.create_time)).collect(Collectors.toList());
            Map<String, Object> out = list(r.page(l), l.size());
            out.put("count", String.valueOf(l.size()));
            return out;
        });
        s.on("user/inviteBackgrounds", r -> {
            r.me();
            return m("info", st.seed.invite_backgrounds.stream().map(i -> m("img", i)).collect(Collectors.toList()));
        });
        // 代付好友：我邀请的人和邀请我的人
        s.on("user/myInvitPay", r -> {
            User u = r.me();
            List<Object> l = st.users.values().stream().filter(x -> x.inviter_id == u.id || x.id == u.inviter_id)
                    .map(x -> m("id", String.valueOf(x.id), "nickname", x.nickname, "headimg", x.headimg, "phone", x.phone, "vip", x.isVip() ? "1" : "0"))
                    .collect(Collectors.toList());
            return m("info", r.page(l));
        });

        // 机构代购
        s.on("mechanism/searchUser", r -> {
            mechanism(r.me());
            User x = st.user(r.s("phone"));
            if (x == null) throw new Fail("400", "用户不存在");
            return m("id", String.valueOf(x.id), "nickname", x.nickname, "headimg", x.headimg, "phone", x.phone);
        });
        s.on("mechanism/replaceBuy", r -> {
            User u = r.me();
            mechanism(u);
            User to = st.users.get(r.id("uid"));
            if (to == null) throw new Fail("400", "用户不存在");
            Store.VipType v = st.vipType(r.s("vip"));
            double price = r.d("price") >= 0 ? r.d("price") : Double.parseDouble(v.price);
            Store.Order o = st.newOrder(u, 2, price);
            o.for_uid = to.id;
            o.vip_type = v.type;
            st.settle(o, "3");
            return m("order_id", String.valueOf(o.id));
        });
    }

    static void mechanism(User u) {
        if (!"1".equals(u.mechanism)) throw new Fail("400", "仅机构账号可以代购");
    }

    static String mask(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
