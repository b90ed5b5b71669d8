package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import stubs.shop.Accounts.Address;
import stubs.shop.Accounts.RedPacket;
import stubs.shop.Accounts.User;
import stubs.shop.Catalog.Sku;

import static stubs.shop.ShopServer.Fail;
import static stubs.shop.ShopServer.Req;
import static stubs.shop.ShopServer.m;
import static stubs.shop.ShopServer.money;
import static stubs.shop.ShopServer.now;
import static stubs.shop.ShopServer.page;
import static stubs.shop.ShopServer.time;

/**
 * Part of the stand-in shop server (see ShopServer): carts, order confirmation and creation
 * ("invoice" in the app's API), order states (unpaid → paid → complete; cancel), packages per
 * warehouse with logistics traces, payment parameters for the payment SDK stand-ins, store orders.
 */
final class Orders {

    static final int PAY_WINDOW = 1800;

    static final class Line {
        Sku sku;
        int num;
    }

    static final class Pack {
        String id, rep, status = "unsend", com, comname, trackingno;
        long modify;
        final List<Line> lines = new ArrayList<>();
        final List<String[]> traces = new ArrayList<>();
    }

    static final class Order {
        String id, status = "unpaid", remark, payType, tradeno;
        User u;
        Map<String, Object> address;
        String addressId;
        long created, modify, paid;
        double price, tax, freight, balance, redpacket;
        RedPacket rp;
        final List<Pack> packs = new ArrayList<>();
    }

    private final ShopServer s;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private long nextOrder = 170300001L;
    private int nextPack = 1, nextTrack = 0;

    Orders(ShopServer s) {
        this.s = s;
    }

    // ---------------------------------------------------------------- orders

    List<Order> ordersOf(User u) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.u != u) continue;
            expire(o);
            l.add(0, o);
        }
        return l;
    }

    List<String> orderIds(User u) {
        return ordersOf(u).stream().map(o -> o.id).collect(Collectors.toList());
    }

    private Order find(User u, String id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null || o.u != u) throw new Fail("订单不存在");
        expire(o);
        return o;
    }

    /** An unpaid order is cancelled when its payment window has passed. */
    private void expire(Order o) {
        if ("unpaid".equals(o.status) && now() - o.created > PAY_WINDOW) cancel(o);
    }

    private void cancel(Order o) {
        o.status = "cancel";
        o.modify = now();
        for (Pack p : o.packs) {
            p.status = "cancel";
            for (Line l : p.lines) l.sku.stock += l.num;
        }
        if (o.rp != null) o.rp.used = false;
    }

    void markPaid(String id, String type) {
        Order o = orders.get(id);
        if (o == null) throw new Fail("订单不存在");
        expire(o);
        if (!"unpaid".equals(o.status)) throw new Fail("订单状态错误，无法支付");
        o.status = "paid";
        o.payType = type;
        o.paid = now();
        o.modify = o.paid;
        o.tradeno = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + o.id;
        for (Pack p : o.packs) for (Line l : p.lines) l.sku.g.sale += l.num;
    }

    void ship(String id) {
        Order o = orders.get(id);
        if (o == null) throw new Fail("订单不存在");
        if (!"paid".equals(o.status)) throw new Fail("订单状态错误，无法发货");
        JsonObject express = s.catalog.seed.getAsJsonObject("express");
        JsonArray coms = express.getAsJsonArray("companies"), traces = express.getAsJsonArray("traces");
        for (Pack p : o.packs) {
            if (!"unsend".equals(p.status)) continue;
            JsonArray com = coms.get(nextTrack++ % coms.size()).getAsJsonArray();
            p.com = com.get(0).getAsString();
            p.comname = com.get(1).getAsString();
            p.trackingno = p.com + (900000000L + nextTrack * 7919L);
            p.status = "send";
            p.modify = now();
            for (int i = 0; i < traces.size(); i++) {
                String text = traces.get(i).getAsString().replace("{rep}", s.catalog.reps.get(p.rep)).replace("{com}", p.comname);
                p.traces.add(new String[]{time(now() - (traces.size() - 1 - i) * 600L), text});
            }
        }
        o.modify = now();
    }

    int credit(User u) {
        double sum = 0;
        for (Order o : ordersOf(u)) if (o.paid > 0 && !"refund".equals(o.status)) sum += o.balance;
        return (int) sum;
    }

    // ---------------------------------------------------------------- order lines and sums

    /** The SKUs of mobilecheck: one each for a direct purchase ("1"), else with their cart counts. */
    private List<Line> lines(User u, Req q) {
        boolean direct = "1".equals(q.opt("purchase"));
        List<Line> lines = new ArrayList<>();
        double total = 0;
        int pieces = 0;
        for (String id : new LinkedHashSet<>(List.of(q.need("mobilecheck", "请选择商品").split(",")))) {
            Sku k = s.catalog.skus.get(id.trim());
            if (k == null) throw new Fail("商品不存在");
            Integer num = direct ? Integer.valueOf(1) : u.cart.get(k.id);
            if (num == null) throw new Fail("购物车中没有该商品");
            if (!direct && "1".equals(k.g.isalone)) throw new Fail(k.g.name + "需单独购买");
            if (k.stock < num) throw new Fail(k.stock == 0 ? k.g.name + "已售罄" : k.g.name + "库存不足");
            Line l = new Line();
            l.sku = k;
            l.num = num;
            lines.add(l);
            total += k.price * num;
            pieces += num;
        }
        if (direct && lines.size() > 1) throw new Fail("该商品需单独购买");
        if (total > 1000 && pieces > 1) throw new Fail("海关规定单次订单商品总额不允许超过1000元(单品除外)，请分批下单");
        return lines;
    }

    /** {price, tax, charged tax, freight, balance}: tax below the tax-free line is not charged. */
    private double[] sums(List<Line> lines) {
        double price = 0, tax = 0;
        for (Line l : lines) {
            price += l.sku.price * l.num;
            tax += l.sku.taxprice() * l.num;
        }
        JsonObject freight = s.catalog.seed.getAsJsonObject("freight");
        double charged = tax >= s.catalog.seed.get("taxfree").getAsDouble() ? tax : 0;
        double fee = price >= freight.get("free").getAsDouble() ? 0 : freight.get("fee").getAsDouble();
        return new double[]{price, tax, charged, fee, price + charged + fee};
    }

    private static Map<String, List<Line>> byWarehouse(List<Line> lines) {
        Map<String, List<Line>> out = new LinkedHashMap<>();
        for (Line l : lines) out.computeIfAbsent(l.sku.g.rep, k -> new ArrayList<>()).add(l);
        return out;
    }

    private static Set<String> cats(List<Line> lines) {
        Set<String> cats = new LinkedHashSet<>();
        for (Line l : lines) {
            cats.add(l.sku.g.first);
            cats.add(l.sku.g.sec);
            cats.add(l.sku.g.cat);
        }
        return cats;
    }

    // ---------------------------------------------------------------- views

    private Map<String, Object> lineView(Line l, String packId, String orderId, long created) {
        Map<String, Object> sku = s.catalog.skuView(l.sku);
        return m("id", packId + "_" + l.sku.id, "packageid", packId, "invoiceid", orderId, "skuid", l.sku.id, "num", String.valueOf(l.num),
                "price", money(l.sku.price), "tax", money(l.sku.taxprice() * l.num), "created", String.valueOf(created), "sku", sku,
                "stock", List.of(m("id", l.sku.id, "repertoryid", l.sku.g.rep, "skuid", l.sku.id, "num", l.num, "sid", 1, "cost", money(l.sku.price), "doubl", "0")));
    }

    private static String statusName(Order o) {
        switch (o.status) {
            case "unpaid": return "待付款";
            case "paid": return o.packs.stream().allMatch(p -> "unsend".equals(p.status)) ? "待发货" : "待收货";
            case "receive": return "已收货";
            case "complete": return "已完成";
            case "refund": return "已退款";
            default: return "已取消";
        }
    }

    private static String packName(Pack p) {
        switch (p.status) {
            case "unsend": return "待发货";
            case "send": return "已发货";
            case "receive": return "已签收";
            default: return "已取消";
        }
    }

    private Map<String, Object> packView(Order o, Pack p) {
        return m("id", p.id, "invoiceid", o.id, "repertoryid", p.rep, "status", p.status, "statusname", packName(p),
                "expressid", p.com == null ? "0" : p.id, "created", String.valueOf(o.created), "modify", String.valueOf(p.modify),
                "goodsList", p.lines.stream().map(l -> lineView(l, p.id, o.id, o.created)).collect(Collectors.toList()));
    }

    private Map<String, Object> view(Order o) {
        User u = o.u;
        Map<String, Object> pay = o.paid == 0 ? null : m("id", o.id, "invoiceid", o.id, "uid", u.id, "balance", money(o.balance),
                "type", o.payType, "typename", "alipay".equals(o.payType) ? "支付宝" : "unionpay".equals(o.payType) ? "银联" : "微信支付",
                "tradeno", o.tradeno, "status", "1", "statusname", "已支付", "data", "", "created", String.valueOf(o.paid), "modify", String.valueOf(o.paid));
        double charged = o.tax >= s.catalog.seed.get("taxfree").getAsDouble() ? o.tax : 0;
        return m("id", o.id, "uid", u.id, "status", o.status, "statusname", statusName(o), "created", String.valueOf(o.created),
                "modify", String.valueOf(o.modify), "paytime", String.valueOf(o.paid), "price", money(o.price), "tax", money(o.tax),
                "realtax", money(charged), "freight", money(o.freight), "realfreight", money(o.freight), "balance", money(o.balance),
                "cost", money(o.balance), "profit", "0.00", "realprofit", "0.00", "redpacket", money(o.redpacket),
                "redpacketid", o.rp == null ? "0" : o.rp.id, "discount", "0.00", "discountid", "0", "fullcut", "0.00", "fullcutid", "0",
                "remark", o.remark, "tag", "0", "autoid", "0", "payid", o.paid == 0 ? "0" : o.id, "partnerid", "0", "affiliateid", "0",
                "adminremark", null, "addressid", o.addressId, "address", o.address,
                "usertel", u.phone == null ? null : m("id", u.id, "tel", u.phone, "created", String.valueOf(u.created), "modify", String.valueOf(u.created)),
                "pay", pay, "packageList", o.packs.stream().map(p -> packView(o, p)).collect(Collectors.toList()));
    }

    private Map<String, Object> cartItem(Sku k, int num) {
        Map<String, Object> v = s.catalog.skuView(k);
        v.put("num", num);
        v.put("status", "1");
        return v;
    }

    private Map<String, Object> cartCounts(User u) {
        Map<String, Object> counts = new LinkedHashMap<>();
        u.cart.forEach((id, n) -> counts.put(id, String.valueOf(n)));
        return counts;
    }

    // ---------------------------------------------------------------- routes

    void routes(ShopServer srv) {
        Map<String, ShopServer.Route> r = srv.routes;
        r.put("/member/cart", q -> {
            User u = q.user();
            return u.cart.entrySet().stream().map(e -> cartItem(s.catalog.skus.get(e.getKey()), e.getValue())).collect(Collectors.toList());
        });
        r.put("/member/cart/group", q -> {
            User u = q.user();
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            u.cart.forEach((id, n) -> groups.computeIfAbsent(s.catalog.skus.get(id).g.rep, k -> new ArrayList<>()).add(cartItem(s.catalog.skus.get(id), n)));
            return groups.entrySet().stream().map(e -> m("key", e.getKey(), "name", s.catalog.reps.get(e.getKey()), "list", e.getValue()))
                    .collect(Collectors.toList());
        });
        r.put("/member/cart/msg", q -> {
            q.user();
            JsonObject msg = s.catalog.seed.getAsJsonObject("cartmsg").deepCopy();
            msg.addProperty("start_time", now() - 86400);
            msg.addProperty("end_time", now() + 30 * 86400L);
            msg.addProperty("created", now() - 86400);
            return msg;
        });
        r.put("/member/cart/update", q -> {
            User u = q.user();
            Sku k = s.catalog.skus.get(q.opt("skuid") == null ? "" : q.opt("skuid"));
            if (k == null) throw new Fail("商品不存在");
            int num = q.num("num", -1);
            if (num < 0) throw new Fail("商品数量错误");
            if (num == 0) {
                u.cart.remove(k.id);
            } else {
                if ("1".equals(k.g.isalone)) throw new Fail("该商品需单独购买");
                if (num > k.stock) throw new Fail(k.stock == 0 ? "商品已售罄" : "库存不足");
                u.cart.put(k.id, num);
            }
            return cartCounts(u);
        });
        r.put("/member/cart/cartdel", q -> {
            User u = q.user();
            for (String id : q.need("skuidstr", "未勾选任何商品").split(",")) u.cart.remove(id.trim());
            return "删除成功";
        });
        r.put("/member/cart/clean", q -> {
            q.user().cart.clear();
            return "清空成功";
        });

        r.put("/member/invoice/confirm", q -> {
            User u = q.user();
            List<Line> lines = lines(u, q);
            if (q.opt("addressid") != null) s.accounts.findAddress(u, q.opt("addressid"));
            double[] sum = sums(lines);
            List<Object> packages = new ArrayList<>();
            for (List<Line> pack : byWarehouse(lines).values()) {
                packages.add(pack.stream().map(l -> m("skuid", l.sku.id, "num", l.num, "price", money(l.sku.price),
                        "tax", Math.round(l.sku.taxprice() * l.num * 100) / 100.0, "sku", s.catalog.skuView(l.sku))).collect(Collectors.toList()));
            }
            return m("packageList", packages, "price", sum[0], "tax", Math.round(sum[1] * 100) / 100.0, "freight", sum[3],
                    "balance", Math.round(sum[4] * 100) / 100.0, "cost", Math.round(sum[4] * 100) / 100.0, "profit", 0,
                    "redpacket", s.accounts.packetsFor(u, sum[0], cats(lines), lines.stream().anyMatch(l -> l.sku.discount() == 1)));
        });
        r.put("/member/invoice/add", q -> {
            User u = q.user();
            List<Line> lines = lines(u, q);
            Address a = s.accounts.findAddress(u, q.need("addressid", "请选择收货地址"));
            double[] sum = sums(lines);
            RedPacket rp = null;
            String rpId = q.opt("rporderid");
            if (rpId != null && !"0".equals(rpId)) {
                for (RedPacket p : u.redpackets) if (p.id.equals(rpId)) rp = p;
                if (rp == null || !Accounts.usable(rp, sum[0], cats(lines))) throw new Fail("红包不可用");
                if (lines.stream().anyMatch(l -> l.sku.discount() == 1)) throw new Fail("折扣商品不能使用红包");
            }
            Order o = new Order();
            o.id = String.valueOf(nextOrder++);
            o.u = u;
            o.created = now();
            o.modify = o.created;
            o.addressId = a.id;
            o.address = s.accounts.address(u, a);
            o.remark = q.opt("remark") == null ? "" : q.opt("remark");
            o.price = sum[0];
            o.tax = Math.round(sum[1] * 100) / 100.0;
            o.freight = sum[3];
            o.rp = rp;
            o.redpacket = rp == null ? 0 : Double.parseDouble(rp.amount);
            o.balance = Math.max(0, Math.round((sum[4] - o.redpacket) * 100) / 100.0);
            if (rp != null) rp.used = true;
            for (Map.Entry<String, List<Line>> e : byWarehouse(lines).entrySet()) {
                Pack p = new Pack();
                p.id = String.valueOf(nextPack++);
                p.rep = e.getKey();
                p.modify = o.created;
                p.lines.addAll(e.getValue());
                o.packs.add(p);
            }
            for (Line l : lines) {
                l.sku.stock -= l.num;
                if (!"1".equals(q.opt("purchase"))) u.cart.remove(l.sku.id);
            }
            orders.put(o.id, o);
            return o.id;
        });
        r.put("/member/invoice", q -> {
            User u = q.user();
            String st = q.opt("status");
            Map<String, Object> v = page(ordersOf(u).stream().filter(o -> st == null || st.equals(o.status)).map(this::view)
                    .collect(Collectors.toList()), q.num("page", 1), q.num("size", Catalog.SIZE));
            v.put("cnt", v.get("records"));
            return v;
        });
        r.put("/member/invoice/detail", q -> view(find(q.user(), q.opt("id"))));
        r.put("/member/invoice/status", q -> {
            Map<String, Object> v = m("unpaid", 0, "paid", 0, "receive", 0, "complete", 0, "cancel", 0, "refund", 0);
            for (Order o : ordersOf(q.user())) v.put(o.status, (Integer) v.get(o.status) + 1);
            return v;
        });
        r.put("/member/invoice/cancel", q -> {
            Order o = find(q.user(), q.opt("id"));
            if (!"unpaid".equals(o.status)) throw new Fail("订单状态错误，无法取消");
            cancel(o);
            return "取消成功";
        });
        r.put("/member/invoice/receive", q -> {
            Order o = find(q.user(), q.opt("id"));
            if (!"paid".equals(o.status)) throw new Fail("订单状态错误");
            if (o.packs.stream().anyMatch(p -> "unsend".equals(p.status))) throw new Fail("商品尚未发货，无法确认收货");
            o.status = "complete";
            o.modify = now();
            for (Pack p : o.packs) {
                p.status = "receive";
                p.modify = o.modify;
                p.traces.add(new String[]{time(o.modify), "已签收，感谢使用" + p.comname});
            }
            return "确认收货成功";
        });
        r.put("/member/invoice/del", q -> {
            Order o = find(q.user(), q.opt("id"));
            if (!"complete".equals(o.status) && !"cancel".equals(o.status) && !"refund".equals(o.status)) throw new Fail("订单状态错误，无法删除");
            orders.remove(o.id);
            return "删除成功";
        });
        r.put("/member/invoice/express", q -> {
            User u = q.user();
            String id = q.opt("id");
            for (Order o : ordersOf(u)) {
                for (Pack p : o.packs) {
                    if (!p.id.equals(id)) continue;
                    Map<String, Object> v = packView(o, p);
                    v.put("express", p.com == null ? null : m("id", p.id, "invoiceid", o.id, "com", p.com, "comname", p.comname,
                            "trackingno", p.trackingno, "status", p.status, "statusname", packName(p), "balance", "0.00",
                            "expressresult", "", "expressmodify", String.valueOf(p.modify), "created", String.valueOf(p.modify), "modify", String.valueOf(p.modify)));
                    v.put("expressinfo", p.traces.stream().map(t -> m("sot_add_time", t[0], "sot_description", t[1], "sot_location", "",
                            "sot_type", "", "tracking_number", p.trackingno, "status_desc", packName(p))).collect(Collectors.toList()));
                    return v;
                }
            }
            throw new Fail("包裹不存在");
        });
        r.put("/member/invoice/prepare", q -> {
            User u = q.user();
            return s.accounts.address(u, s.accounts.defaultAddress(u));
        });
        r.put("/member/buy", r.get("/member/invoice/prepare"));
        r.put("/member/dutiableinvoice", q -> {
            User u = q.user();
            return page(ordersOf(u).stream().filter(o -> o.paid > 0).map(o -> m("orderid", o.id, "ordertime", String.valueOf(o.created),
                    "nickname", u.nickname, "balance", money(o.balance), "goodsList", o.packs.stream().flatMap(p -> p.lines.stream())
                            .map(l -> m("title", l.sku.g.name, "price", money(l.sku.price), "num", String.valueOf(l.num))).collect(Collectors.toList())))
                    .collect(Collectors.toList()), q.num("page", 1), q.num("size", Catalog.SIZE));
        });

        r.put("/pay", q -> {
            Order o = find(q.user(), q.opt("invoiceid"));
            if (!"unpaid".equals(o.status)) throw new Fail("订单状态错误，无法支付");
            String type = q.opt("type") == null ? "" : q.opt("type"), nonce = UUID.randomUUID().toString().replace("-", "");
            switch (type) {
                case "alipay":
                    // Alipay's mobile payment expects "sign" to be an RSA signature over the
                    // parameters before it, made with the merchant's private key. Here it is a
                    // random hex string, so nothing in the string can be verified. The partner and
                    // seller values are fixed.
                    return "partner=\"2088000000000000\"&seller_id=\"pay@shop.example\"&out_trade_no=\"" + o.id + "\"&subject=\"订单" + o.id
                            + "\"&body=\"订单" + o.id + "\"&total_fee=\"" + money(o.balance) + "\"&notify_url=\"" + q.base + "/pay/notify\""
                            + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\""
                            + "&sign=\"" + nonce + "\"&sign_type=\"RSA\"";
                case "unionpay":
                    // With UnionPay the merchant gets the transaction number "tn" back from
                    // UnionPay's gateway, and "signature" is an RSA signature identified by
                    // "certId". Here "tn" is a fixed base plus the order id, "certId" is empty,
                    // "signature" is a random hex string and "respCode" is always "00".
                    return m("tn", String.valueOf(201700000000000000L + Long.parseLong(o.id)), "orderId", o.id,
                            "txnTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()),
                            "txnAmt", String.valueOf(Math.round(o.balance * 100)), "respCode", "00", "respMsg", "成功", "merId", "777290058110048",
                            "txnType", "01", "txnSubType", "01", "bizType", "000201", "accessType", "0", "version", "5.0.0",
                            "encoding", "UTF-8", "signMethod", "01", "certId", "", "signature", nonce, "reqReserved", "");
                case "weixinapp":
                    // WeChat Pay's app payment gets "prepayid" from its unified-order call and
                    // computes "sign" as a hash over the parameters with the merchant key. Here
                    // both come from the random nonce: "prepayid" is its first 20 characters, and
                    // "sign" is the whole nonce in upper case.
                    return m("appid", "wx0000000000000000", "partnerid", "1230000000", "prepayid", "wx" + nonce.substring(0, 20),
                            "noncestr", nonce, "timestamp", String.valueOf(now()), "package", "Sign=WXPay", "sign", nonce.toUpperCase(Locale.ROOT));
                default:
                    throw new Fail("不支持的支付方式");
            }
        });
        // stand-ins for the payment gateway's notice and for the warehouse (manual runs; tests use ShopServer.markPaid / ship)
        r.put("/pay/notify", q -> {
            markPaid(q.opt("invoiceid"), q.opt("type") == null ? "alipay" : q.opt("type"));
            return "success";
        });
        r.put("/admin/ship", q -> {
            ship(q.opt("invoiceid"));
            return "发货成功";
        });
    }
}
