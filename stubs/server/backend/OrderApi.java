// Stand-in for the app's backend server (not rebuilt): cart, orders, payments, VIP, wallet, bank cards, withdrawals.
package backend;

import backend.Server.Fail;
import backend.Server.Req;
import backend.Store.Order;
import backend.Store.Product;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.Server.list;
import static backend.Server.m;

/** 购物车、订单、支付（余额、U币、微信）、会员、钱包、充值、银行卡、提现、收入。 */
final class OrderApi {

    static void register(Server s) {
        Store st = s.store;

        // 购物车
        s.on("cart/addProduct", r -> {
            User u = r.me();
            Product p = st.product(r.id("product_id"));
            if (st.owns(u, p)) throw new Fail("400", "您已购买该商品");
            if (st.cart.stream().noneMatch(c -> c.uid == u.id && c.product_id == p.product_id)) {
                Store.CartItem c = new Store.CartItem();
                c.cart_id = st.nextId();
                c.uid = u.id;
                c.product_id = p.product_id;
                st.cart.add(c);
            }
            return m();
        });
        s.on("cart/deleteProduct", r -> {
            User u = r.me();
            List<String> ids = new ArrayList<>();
            for (String x : r.s("product_ids").replace("[", "").replace("]", "").split(",")) ids.add(x.trim());
            st.cart.removeIf(c -> c.uid == u.id && ids.contains(String.valueOf(c.product_id)));
            return m();
        });
        s.on("cart/myCart", r -> {
            User u = r.me();
            List<Object> l = st.cart.stream().filter(c -> c.uid == u.id).map(c -> {
                Product p = st.products.get(c.product_id);
                return m("cart_id", c.cart_id, "product_id", p.product_id, "name", p.name, "cover", p.cover, "price", p.price, "type", String.valueOf(p.type));
            }).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });

        // 下单
        s.on("order/createOrder", r -> createOrder(st, r, r.me(), r.me()));
        s.on("order/createOrderOther", r -> {
            User to = st.users.get(r.id("uid"));
            if (to == null) throw new Fail("400", "用户不存在");
            return createOrder(st, r, r.me(), to);
        });
        s.on("order/cancelOrder", r -> {
            Order o = mine(st, r, false);
            if (o.status != 0) throw new Fail("400", "该订单不能取消");
            o.status = -1;
            return m();
        });
        s.on("user/myOrder", r -> {
            User u = r.me();
            List<Order> l = st.orders.stream().filter(o -> (o.uid == u.id || o.for_uid == u.id) && BrowseApi.eq(r.s("order_status"), o.status)).collect(Collectors.toList());
            return list(r.page(l).stream().map(o -> orderRow(st, o, u)).collect(Collectors.toList()), l.size());
        });
        s.on("user/myOrderDetail", r -> {
            Order o = mine(st, r, true);
            List<Object> items = o.items.stream().map(st.products::get).map(p -> m("product_name", p.name, "product_cover", p.cover, "product_price", p.price,
                    "product_type", String.valueOf(p.type), "product_attr", String.valueOf(p.attr))).collect(Collectors.toList());
            return m("order_id", o.id, "order_sn", o.order_sn, "order_price", Store.money(o.price), "order_status", String.valueOf(o.status),
                    "order_time", String.valueOf(o.order_time), "pay_time", o.pay_time == 0 ? "" : String.valueOf(o.pay_time), "pay_type", o.pay_type,
                    "order_product", items);
        });
        s.on("user/vippay", r -> {
            User u = r.me();
            return r.page(st.orders.stream().filter(o -> o.kind == 2 && o.status == 1 && (o.uid == u.id || o.for_uid == u.id))
                    .map(o -> m("create_date", Store.date(o.pay_time, "yyyy-MM-dd"), "total_fee", Store.money(o.price), "type", o.pay_type)).collect(Collectors.toList()));
        });

        // 课程支付：余额、U币、微信（0 元订单直接完成）
        s.on("pay/balancePay", r -> payBalance(st, r, false));
        s.on("pay/balancePayOther", r -> payBalance(st, r, true));
        s.on("order/payOrder", r -> {
            Order o = unpaid(st, r, "order_id", false);
            int cost = (int) Math.round(o.price * 10);
            st.spendUton(st.users.get(o.uid), cost, "订单支付");
            st.settle(o, "5");
            return m();
        });
        s.on("pay/wxapp", r -> {
            Order o = unpaid(st, r, "id", false);
            if (o.price <= 0) {
                st.settle(o, "2");
                return m("info", m(), "order_id", String.valueOf(o.id));
            }
            return st.wechatParams(o);
        });
        s.on("pay/wxappother", r -> st.wechatParams(unpaid(st, r, "id", true)));

        // 会员
        s.on("pay/vipBalance", r -> vip(st, r, r.me(), true));
        s.on("pay/vip", r -> vip(st, r, r.me(), false));
        s.on("pay/vipBalanceOther", r -> vip(st, r, other(st, r), true));
        s.on("pay/vipOther", r -> vip(st, r, other(st, r), false));

        // 充值：余额、U币（微信，未到账前订单为未付）
        s.on("pay/balance", r -> {
            double price = r.d("price");
            if (price <= 0) throw new Fail("400", "请输入充值金额");
            return st.wechatParams(st.newOrder(r.me(), 1, price));
        });
        s.on("pay/utonapp", r -> {
            Store.CoinPack c = st.seed.coin_packs.stream().filter(x -> x.id == r.i("id", -1) || String.valueOf(x.uton).equals(r.s("id"))).findFirst()
                    .orElseThrow(() -> new Fail("400", "充值档位不存在"));
            Order o = st.newOrder(r.me(), 5, Double.parseDouble(c.price));
            o.uton = c.uton;
            return st.wechatParams(o);
        });
        s.on("gift/rechlist", r -> m("list", st.seed.coin_packs.stream().map(c -> m("id", c.id, "uton", c.uton, "price", c.price)).collect(Collectors.toList())));

        // 钱包
        s.on("account/utonlist", r -> {
            User u = r.me();
            return m("account", m("balance", Store.money(u.balance), "money", String.valueOf(u.uton), "withdrawal", Store.money(u.withdrawal)));
        });
        s.on("user/myaccount", r -> {
            User u = r.me();
            return m("info", m("uton", u.uton, "score", String.valueOf(u.score), "integral", Store.money(u.integral), "integral_withdrawal", Store.money(u.integral_withdrawal)));
        });
        s.on("account/getDetailList", r -> bills(st, r, true));
        s.on("account/getBillList", r -> bills(st, r, false));

        // 银行卡、提现
        s.on("account/getBank", r -> {
            Store.Bank b = r.me().bank;
            return b == null ? m("bank_card", "", "bank_id", "", "bank_name", "", "name", "")
                    : m("bank_card", b.bank_card, "bank_id", String.valueOf(b.bank_id), "bank_name", b.bank_name, "name", b.name);
        });
        s.on("account/bindBank", r -> {
            User u = r.me();
            Store.Named bank = st.seed.banks.stream().filter(b -> b.id == r.i("id", -1)).findFirst().orElseThrow(() -> new Fail("400", "请选择开户银行"));
            if (!r.s("bank_card").matches("\\d{12,19}")) throw new Fail("400", "请输入正确的银行卡号");
            if (r.s("name").isEmpty()) throw new Fail("400", "请输入持卡人姓名");
            if (u.idcard_status == 1 && !u.turename.equals(r.s("name"))) throw new Fail("400", "持卡人须与实名认证一致");
            Store.Bank b = new Store.Bank();
            b.bank_id = bank.id;
            b.bank_name = bank.name;
            b.bank_card = r.s("bank_card");
            b.name = r.s("name");
            b.id_card = r.s("id_card");
            b.addr = r.s("addr");
            b.p_id = r.i("p_id", 0);
            b.c_id = r.i("c_id", 0);
            u.bank = b;
            return m();
        });
        s.on("account/withdrawal", r -> {
            User u = r.me();
            double money = r.d("money");
            if (u.bank == null) throw new Fail("400", "请先绑定银行卡");
            if (money < 1) throw new Fail("400", "提现金额不能少于1元");
            boolean points = r.s("type").equals("2");
            if ("1".equals(u.mechanism) && points) throw new Fail("400", "机构账号不能提现积分");
            if (money > (points ? u.integral_withdrawal : u.withdrawal) + 1e-9) throw new Fail("400", "可提现金额不足");
            if (points) u.integral_withdrawal -= money;
            else u.withdrawal -= money;
            Store.Withdrawal w = new Store.Withdrawal();
            w.id = st.nextId();
            w.uid = u.id;
            w.type = points ? 2 : 1;
            w.bank_id = u.bank.bank_id;
            w.money = Store.money(money);
            w.create_time = String.valueOf(Store.now());
            st.withdrawals.add(0, w);
            st.bill(u, -1, points ? "integral" : "money", money, Store.money(money), points ? "积分提现" : "收入提现", true);
            st.message(u, "提现申请已提交", "提现 ¥" + w.money + " 已提交，等待审核");
            return m("id", w.id);
        });
        s.on("account/getWithdrawalList", r -> {
            User u = r.me();
            List<Object> l = st.withdrawals.stream().filter(w -> w.uid == u.id && BrowseApi.eq(r.s("type"), w.type))
                    .map(w -> m("money", w.money, "create_time", w.create_time, "w_status", String.valueOf(w.w_status))).collect(Collectors.toList());
            return list(r.page(l), l.size());
        });
    }

    static Object bills(Store st, Req r, boolean incomeOnly) {
        User u = r.me();
        List<Object> l = st.bills.stream().filter(b -> b.uid == u.id && (!incomeOnly || b.income)).map(b -> m("add_sub", b.add_sub, "coin", b.coin,
                "todo_amount", b.todo_amount, "true_money", b.true_money, "type_name", b.type_name, "created_at", b.created_at)).collect(Collectors.toList());
        return list(r.page(l), l.size());
    }

    /** products 为 JSON 数组文本：[{product_id, num, cart_id, product_password}] */
    static Object createOrder(Store st, Req r, User payer, User to) {
        JsonArray arr;
        try {
            JsonElement e = JsonParser.parseString(r.s("products"));
            arr = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            if (e.isJsonObject()) arr.add(e);
        } catch (Exception e) {
            throw new Fail("400", "商品参数错误");
        }
        if (arr.size() == 0) throw new Fail("400", "请选择商品");
        List<Product> items = new ArrayList<>();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            Product p = st.product((int) Double.parseDouble(o.get("product_id").getAsString()));
            if (!"1".equals(p.is_sell)) throw new Fail("400", p.name + " 已下架");
            if (p.attr == 3 && !to.isVip()) throw new Fail("400", "该课程为VIP专享，请先开通VIP");
            if (p.type == 3 && p.attr == 4) {
                String pwd = o.has("product_password") && !o.get("product_password").isJsonNull() ? o.get("product_password").getAsString() : "";
                if (!p.password.equals(pwd)) throw new Fail("400", "密码错误");
            }
            if (!st.owns(to, p) && !items.contains(p)) items.add(p);
        }
        if (items.isEmpty()) return m("order_id", "", "order_pay", true);
        double price = items.stream().mapToDouble(p -> p.attr == 2 ? 0 : Double.parseDouble(p.price)).sum();
        Order o = st.newOrder(payer, 3, price);
        o.for_uid = to.id;
        for (Product p : items) o.items.add(p.product_id);
        return m("order_id", String.valueOf(o.id), "order_pay", false, "order_price", Store.money(price));
    }

    static Map<String, Object> orderRow(Store st, Order o, User me) {
        Product first = o.items.isEmpty() ? null : st.products.get(o.items.get(0));
        String title, name;
        if (o.kind == 3) {
            title = first.name + (o.items.size() > 1 ? " 等" + o.items.size() + "件" : "");
            name = BrowseApi.KINDS[first.type];
        } else if (o.kind == 2) {
            title = st.vipType(o.vip_type).name;
            name = "会员";
        } else {
            title = o.kind == 1 ? "余额充值" : o.uton + " U币";
            name = "充值";
        }
        String other = "", tips = "";
        if (o.uid != o.for_uid) {
            other = o.uid == me.id ? "1" : "2";
            User x = st.users.get(o.uid == me.id ? o.for_uid : o.uid);
            tips = (o.uid == me.id ? "帮 " : "由 ") + x.nickname + (o.uid == me.id ? " 付款" : " 代付");
        }
        return m("id", o.id, "order_sn", o.order_sn, "order_price", Store.money(o.price), "order_status", String.valueOf(o.status),
                "order_time", String.valueOf(o.order_time), "cover", first == null ? "" : first.cover, "title", title, "name", name,
                "products_num", String.valueOf(Math.max(1, o.items.size())), "type", String.valueOf(o.kind == 5 ? 1 : o.kind), "other", other, "tips", tips);
    }

    /** 我付款或为我购买的订单 */
    static Order mine(Store st, Req r, boolean forMeToo) {
        User u = r.me();
        Order o = st.order(r.id("order_id"));
        if (o.uid != u.id && !(forMeToo && o.for_uid == u.id)) throw new Fail("400", "订单不存在");
        return o;
    }

    static Order unpaid(Store st, Req r, String key, boolean other) {
        User u = r.me();
        Order o = st.order(r.id(key));
        if (o.uid != u.id) throw new Fail("400", "订单不存在");
        if (other && o.for_uid == u.id) throw new Fail("400", "请选择代付好友");
        if (o.status == 1) throw new Fail("400", "订单已支付");
        if (o.status == -1) throw new Fail("400", "订单已取消");
        return o;
    }

    static Object payBalance(Store st, Req r, boolean other) {
        Order o = unpaid(st, r, "id", other);
        User u = st.users.get(o.uid);
        st.pay(u, o.price, o.kind == 3 ? "购买课程" : "订单支付");
        st.settle(o, "4");
        return m("order_id", String.valueOf(o.id));
    }

    static User other(Store st, Req r) {
        User to = st.users.get(r.i("uid", -1));
        if (to == null) throw new Fail("400", "请选择代付好友");
        return to;
    }

    static Object vip(Store st, Req r, User to, boolean balance) {
        User u = r.me();
        Store.VipType v = st.vipType(r.s("type"));
        if (to.isVip() && to.vip_expire == 0) throw new Fail("400", to == u ? "您已经是永久会员" : "对方已经是永久会员");
        if (balance && u.balance + 1e-9 < Double.parseDouble(v.price)) throw new Fail("400", "余额不足");
        Order o = st.newOrder(u, 2, Double.parseDouble(v.price));
        o.for_uid = to.id;
        o.vip_type = v.type;
        if (!balance) return st.wechatParams(o);
        st.pay(u, o.price, v.name);
        st.settle(o, "4");
        return m("order_id", String.valueOf(o.id));
    }
}
