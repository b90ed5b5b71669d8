/*
 * Accounts, tokens, SMS codes, addresses and red packets are kept only in this object's in-memory
 * maps. They are all lost when the server process stops, unlike a real shop server, which keeps
 * accounts between runs.
 */
package stubs.shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubs.shop.Catalog.s;
import static stubs.shop.ShopServer.Fail;
import static stubs.shop.ShopServer.Req;
import static stubs.shop.ShopServer.day;
import static stubs.shop.ShopServer.log;
import static stubs.shop.ShopServer.m;
import static stubs.shop.ShopServer.now;

/**
 * Part of the stand-in shop server (see ShopServer): accounts (phone + password, or QQ / Weibo /
 * WeChat stand-in accounts), SMS codes, tokens with expiry, profile, addresses with a default,
 * favourites, browsing history and red packets.
 */
final class Accounts {

    static final int EXPIRE = 7 * 24 * 3600;
    static final int CODE_TTL = 600;

    static final class Address {
        String id, name, tel, idcard, areaid, detail, fullname, def;
        long created, modify;
    }

    static final class RedPacket {
        String id, amount, minamount, catename, cat;
        long start, end;
        boolean used;
    }

    static final class User {
        String id, phone, password, type, key, nickname, head, sex = "0", signature = "", babybirthday = "", babysex = "0", deviceToken;
        long created;
        final List<Address> addresses = new ArrayList<>();
        final LinkedList<String> favourites = new LinkedList<>(), history = new LinkedList<>();
        final List<RedPacket> redpackets = new ArrayList<>();
        final Map<String, Integer> cart = new LinkedHashMap<>();
    }

    private final ShopServer s;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 10001, nextAddress = 1, nextPacket = 1;

    Accounts(ShopServer s) {
        this.s = s;
    }

    // ---------------------------------------------------------------- sessions

    /** The user of a token that has not run out, else null. */
    User session(String token) {
        Long until = token == null ? null : sessions.get(token);
        return until != null && until > now() ? tokens.get(token) : null;
    }

    User user(String token) {
        User u = session(token);
        if (u == null) throw new Fail(ShopServer.TIMEOUT);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        throw new IllegalArgumentException("no account for " + phone);
    }

    void expireSessions(String phone) {
        User u = byPhone(phone);
        tokens.forEach((t, v) -> {
            if (v == u) sessions.put(t, 0L);
        });
    }

    private Object login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, now() + EXPIRE);
        tokens.put(token, u);
        String[] lv = level();
        return m("id", u.id, "expire", EXPIRE, "level", lv[0], "levelname", lv[1], "token", token, "nickname", u.nickname,
                "head", u.head, "type", u.type);
    }

    private String[] level() {
        return new String[]{s.catalog.seed.getAsJsonArray("level").get(0).getAsString(), s.catalog.seed.getAsJsonArray("level").get(1).getAsString()};
    }

    private User create(String type, String key, String phone, String password, String nickname, String head) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.type = type;
        u.key = key;
        u.phone = phone;
        u.password = password;
        u.nickname = nickname;
        u.head = head;
        u.created = now();
        for (JsonElement e : s.catalog.seed.getAsJsonArray("redpackets")) {
            JsonObject o = e.getAsJsonObject();
            RedPacket p = new RedPacket();
            p.id = String.valueOf(nextPacket++);
            p.amount = s(o, "amount");
            p.minamount = s(o, "minamount");
            p.catename = s(o, "catename");
            p.cat = s(o, "cat");
            int days = o.get("days").getAsInt();
            p.start = u.created - (days < 0 ? 60 : 0) * 86400L;
            p.end = u.created + days * 86400L;
            u.redpackets.add(p);
        }
        users.put(u.id, u);
        return u;
    }

    private User third(String type, String key, Req q, String label) {
        for (User u : users.values()) if (type.equals(u.type) && key.equals(u.key)) return u;
        return create(type, key, null, null, label + (nextUser % 10000), q.base + "/data/upload/head/" + type + ".png");
    }

    // ---------------------------------------------------------------- SMS codes

    String smsCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    private static void phone(String tel) {
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) throw new Fail("手机号码格式错误");
    }

    private static void password(String pw) {
        if (pw == null || pw.length() < 6 || pw.length() > 20) throw new Fail("密码长度为6-20位");
    }

    /** Checks and uses up the phone's SMS code. */
    private void code(String tel, String code) {
        String[] c = codes.get(tel);
        if (code == null) throw new Fail("请输入验证码");
        if (c == null || !c[0].equals(code)) throw new Fail("验证码错误");
        if (Long.parseLong(c[1]) < now()) throw new Fail("验证码已过期");
        codes.remove(tel);
    }

    private boolean registered(String tel) {
        for (User u : users.values()) if (tel.equals(u.phone)) return true;
        return false;
    }

    // ---------------------------------------------------------------- views

    private Object profile(User u) {
        return m("id", u.id, "nickname", u.nickname, "head", u.head, "sex", u.sex, "signature", u.signature,
                "babybirthday", u.babybirthday, "babysex", u.babysex, "created", String.valueOf(u.created), "modify", String.valueOf(u.created));
    }

    private Object tel(User u) {
        return u.phone == null ? null : m("id", u.id, "tel", u.phone, "created", String.valueOf(u.created), "modify", String.valueOf(u.created));
    }

    Map<String, Object> address(User u, Address a) {
        return a == null ? null : m("id", a.id, "uid", u.id, "name", a.name, "tel", a.tel, "idcard", a.idcard, "areaid", a.areaid,
                "detail", a.detail, "fullname", a.fullname, "def", a.def, "status", "1", "quote", "",
                "created", String.valueOf(a.created), "modify", String.valueOf(a.modify));
    }

    Address findAddress(User u, String id) {
        for (Address a : u.addresses) if (a.id.equals(id)) return a;
        throw new Fail("地址不存在");
    }

    Address defaultAddress(User u) {
        for (Address a : u.addresses) if ("1".equals(a.def)) return a;
        return null;
    }

    /** Usable red packets: not used, in their time window. */
    static boolean valid(RedPacket p) {
        return !p.used && p.start <= now() && p.end > now();
    }

    private Object packet(RedPacket p) {
        return m("id", p.id, "amount", p.amount, "minamount", p.minamount, "catename", p.catename,
                "starttime", day(p.start), "endtime", day(p.end), "status", valid(p) ? "1" : "0");
    }

    void browsed(User u, String goodsId) {
        u.history.remove(goodsId);
        u.history.addFirst(goodsId);
        while (u.history.size() > 50) u.history.removeLast();
    }

    private List<Object> goodsList(List<String> ids) {
        return ids.stream().map(id -> s.catalog.item(s.catalog.goods.get(id))).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- routes

    void routes(ShopServer srv) {
        Map<String, ShopServer.Route> r = srv.routes;
        r.put("/verify", q -> {
            String tel = q.opt("tel");
            phone(tel);
            String type = q.opt("type");
            if ((type == null || "reg".equals(type)) && registered(tel)) throw new Fail("该手机号已注册");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(tel, new String[]{code, String.valueOf(now() + CODE_TTL)});
            // The code is only written to the server log, not sent by text message as a real
            // service would send it. It can be read from that log or through smsCode.
            log("SMS to " + tel + ": 验证码 " + code);
            return "验证码已发送";
        });
        r.put("/user/reg", q -> {
            String tel = q.opt("tel"), pw = q.opt("password");
            phone(tel);
            if (registered(tel)) throw new Fail("该手机号已注册");
            password(pw);
            code(tel, q.opt("verify"));
            create("tel", tel, tel, pw, "用户" + tel.substring(7), "/data/upload/head/default.png");
            return "注册成功";
        });
        r.put("/user/login", q -> {
            String tel = q.opt("username"), pw = q.opt("password");
            if (tel == null) throw new Fail("手机号码不能为空");
            if (pw == null) throw new Fail("密码不能为空");
            for (User u : users.values()) if (tel.equals(u.phone) && pw.equals(u.password)) return login(u);
            throw new Fail("用户名或密码错误");
        });
        r.put("/user/logout", q -> {
            if (q.opt("token") != null) sessions.remove(q.opt("token"));
            return "退出成功";
        });
        r.put("/user/reset", q -> {
            String tel = q.opt("tel"), pw = q.opt("password");
            phone(tel);
            if (!registered(tel)) throw new Fail("该手机号未注册");
            password(pw);
            code(tel, q.opt("verify"));
            byPhone(tel).password = pw;
            return "密码重置成功";
        });
        // Whatever value arrives as the code is taken as the account key as it comes, with no call
        // to QQ, Weibo or WeChat to check it. A real server would check it with the sign-in
        // provider first. Any new value therefore makes a new account.
        r.put("/third/qq/callback", q -> login(third("qq", q.need("code", "授权失败"), q, "QQ用户")));
        r.put("/third/weibo/callback", q -> login(third("weibo", q.opt("uid") != null ? q.opt("uid") : q.need("code", "授权失败"), q, "微博用户")));
        r.put("/third/weixin/callback", q -> login(third("weixin", q.need("code", "授权失败"), q, "微信用户")));
        r.put("/devicetoken/add", q -> {
            q.user().deviceToken = q.opt("device_token");
            return "ok";
        });
        r.put("/member/password", q -> {
            User u = q.user();
            String tel = q.opt("tel"), pw = q.opt("password");
            if (tel == null || !tel.equals(u.phone)) throw new Fail("手机号码与账号不符");
            password(pw);
            code(tel, q.opt("verify"));
            u.password = pw;
            return "密码修改成功";
        });
        r.put("/member/bind/tel", q -> {
            User u = q.user();
            String tel = q.opt("tel"), pw = q.opt("password");
            if (u.phone != null) throw new Fail("该账号已绑定手机号");
            phone(tel);
            if (registered(tel)) throw new Fail("该手机号已被其他账号绑定");
            password(pw);
            code(tel, q.opt("verify"));
            u.phone = tel;
            u.password = pw;
            return "绑定成功";
        });
        r.put("/member/user", q -> {
            User u = q.user();
            String[] lv = level();
            return m("id", u.id, "type", u.type, "level", lv[0], "levelname", lv[1], "userprofile", profile(u), "usertel", tel(u));
        });
        r.put("/member/user/profile", q -> profile(q.user()));
        r.put("/member/user/tel", q -> tel(q.user()));
        r.put("/member/user/name", q -> q.user().nickname);
        r.put("/member/user/balance", q -> {
            q.user();
            // The balance is the fixed text 0.00 for every signed-in account, where a real server
            // would return that account's own balance.
            return "0.00";
        });
        r.put("/member/user/credit", q -> String.valueOf(s.orders.credit(q.user())));
        r.put("/member/user/email", q -> {
            q.user();
            return null;
        });
        for (String t : new String[]{"qq", "weibo", "weixin"}) {
            r.put("/member/user/" + t, q -> {
                User u = q.user();
                return t.equals(u.type) ? m("openid", u.key, "nickname", u.nickname) : null;
            });
        }
        r.put("/member/profile", q -> {
            User u = q.user();
            if (q.p.containsKey("nickname") && q.opt("nickname") == null) throw new Fail("昵称不能为空");
            if (q.opt("nickname") != null) u.nickname = q.opt("nickname");
            if (q.opt("head") != null) u.head = q.opt("head");
            if (q.opt("sex") != null) u.sex = q.opt("sex");
            if (q.p.containsKey("signature")) u.signature = q.opt("signature") == null ? "" : q.opt("signature");
            if (q.opt("babybirthday") != null) u.babybirthday = q.opt("babybirthday");
            if (q.opt("babysex") != null) u.babysex = q.opt("babysex");
            return "修改成功";
        });

        r.put("/member/address", q -> {
            User u = q.user();
            return u.addresses.stream().map(a -> address(u, a)).collect(Collectors.toList());
        });
        r.put("/member/address/detail", q -> {
            User u = q.user();
            return address(u, findAddress(u, q.opt("id")));
        });
        r.put("/member/address/getdefault", q -> {
            User u = q.user();
            return address(u, defaultAddress(u));
        });
        r.put("/member/address/setdefault", q -> {
            User u = q.user();
            Address a = findAddress(u, q.opt("id"));
            u.addresses.forEach(x -> x.def = x == a ? "1" : "0");
            return "设置成功";
        });
        r.put("/member/address/add", q -> {
            User u = q.user();
            String name = q.need("name", "请输入收货人姓名"), tel = q.opt("tel"), idcard = q.opt("idcard"), areaid = q.opt("areaid");
            phone(tel);
            if (idcard == null || !idcard.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号码格式错误");
            if (areaid == null || !s.catalog.areas.containsKey(areaid) || s.catalog.areas.get(areaid).level < 3) throw new Fail("请选择所在地区");
            Address a;
            if (q.opt("id") != null) {
                a = findAddress(u, q.opt("id"));
            } else {
                a = new Address();
                a.id = String.valueOf(nextAddress++);
                a.created = now();
                u.addresses.add(a);
            }
            a.name = name;
            a.tel = tel;
            a.idcard = idcard.toUpperCase();
            a.areaid = areaid;
            a.fullname = s.catalog.fullName(areaid);
            a.detail = q.opt("detail") == null ? "" : q.opt("detail");
            a.modify = now();
            a.def = "0";
            if ("1".equals(q.opt("def")) || defaultAddress(u) == null) u.addresses.forEach(x -> x.def = x == a ? "1" : "0");
            return "保存成功";
        });
        r.put("/member/address/del", q -> {
            User u = q.user();
            Address a = findAddress(u, q.opt("id"));
            u.addresses.remove(a);
            if (defaultAddress(u) == null && !u.addresses.isEmpty()) u.addresses.get(0).def = "1";
            return "删除成功";
        });

        r.put("/member/collect/get", q -> goodsList(q.user().favourites));
        r.put("/member/collect/add", q -> {
            User u = q.user();
            String id = s.catalog.goods(q.opt("id")).id;
            u.favourites.remove(id);
            u.favourites.addFirst(id);
            return "收藏成功";
        });
        r.put("/member/collect/cancel", q -> {
            q.user().favourites.remove(q.opt("id"));
            return "取消收藏成功";
        });
        r.put("/member/collect/clean", q -> {
            q.user().favourites.clear();
            return "清空成功";
        });
        r.put("/member/browse/get", q -> goodsList(q.user().history));
        r.put("/member/browse/cancel", q -> {
            q.user().history.remove(q.opt("id"));
            return "删除成功";
        });
        r.put("/member/browse/clean", q -> {
            q.user().history.clear();
            return "清空成功";
        });

        r.put("/member/bonus", q -> {
            User u = q.user();
            List<Object> unused = new ArrayList<>(), used = new ArrayList<>(), overdue = new ArrayList<>();
            for (RedPacket p : u.redpackets) (p.used ? used : valid(p) ? unused : p.end <= now() ? overdue : unused).add(packet(p));
            return m("num", m("unusednum", unused.size(), "usednum", used.size(), "overduenum", overdue.size()),
                    "unused", unused, "used", used, "overdue", overdue);
        });
    }

    /** Red packets offered at order confirmation ("1": usable; none is with discounted goods in the order). */
    List<Object> packetsFor(User u, double price, java.util.Set<String> cats, boolean discounted) {
        List<Object> out = new ArrayList<>();
        for (RedPacket p : u.redpackets) {
            if (!valid(p)) continue;
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) packet(p);
            v.put("status", !discounted && usable(p, price, cats) ? "1" : "0");
            out.add(v);
        }
        return out;
    }

    static boolean usable(RedPacket p, double price, java.util.Set<String> cats) {
        return valid(p) && price >= Double.parseDouble(p.minamount) && (p.cat.isEmpty() || cats.contains(p.cat));
    }
}
