package stubs.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the shop's backend server (the HTTP API the app reaches at the config keys
 * "address", "picAddress", "uploadAddress" and "h5Address"; the real one is not to be had).
 * A small in-memory server on 127.0.0.1: the catalogue comes from stubs/resources/shop/shop.json,
 * users, carts, addresses, orders and the rest live in memory. Every answer is
 * {"status":"ok","msg":...} or {"status":"error","msg":"text"} in UTF-8. SMS codes (stand-in for
 * the SMS gateway) are written to the log and readable through {@link #smsCode(String)}.
 * Picture paths get one placeholder PNG, /h5/... gets small HTML pages.
 * Seeded account (made at start through the server's own routes): phone 13800000000, password 123456
 * ({@link #SEED_PHONE}, {@link #SEED_PASSWORD}), with a default address, one order in each state
 * (unpaid, 待发货, 待收货, 已完成; the unpaid one is cancelled after Orders.PAY_WINDOW), a favourite and
 * a browsed goods.
 * Start: java stubs.shop.ShopServer [port]   (default 8765)
 */
public class ShopServer {

    /** Text of a token failure; the app logs the user out on "登录已超时". */
    static final String TIMEOUT = "登录已超时，请重新登录";

    static final String SEED_PHONE = "13800000000", SEED_PASSWORD = "123456";

    interface Route {
        Object call(Req q);
    }

    /** A refused request: answered as {"status":"error","msg":message}. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** One request: its parameters (query string and form body) and the caller's address base. */
    static class Req {
        final Map<String, String> p;
        final String base;
        private final ShopServer s;

        Req(ShopServer s, Map<String, String> p, String base) {
            this.s = s;
            this.p = p;
            this.base = base;
        }

        /** The value, or null when absent, empty or the text "null" (the app sends token=null). */
        String opt(String k) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() || "null".equals(v) ? null : v.trim();
        }

        String need(String k, String error) {
            String v = opt(k);
            if (v == null) throw new Fail(error);
            return v;
        }

        int num(String k, int def) {
            try {
                return opt(k) == null ? def : Integer.parseInt(opt(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user of the token, else the session-timeout failure. */
        Accounts.User user() {
            return s.accounts.user(opt("token"));
        }

        /** The user of a valid token, or null (for calls that work logged out as well). */
        Accounts.User userOrNull() {
            return s.accounts.session(opt("token"));
        }
    }

    final Map<String, Route> routes = new HashMap<>();
    final Catalog catalog;
    final Accounts accounts;
    final Orders orders;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final byte[] png;
    private HttpServer http;

    public ShopServer() {
        JsonObject seed;
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop/shop.json")) {
            if (in == null) throw new IllegalStateException("shop/shop.json is not on the class path");
            seed = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        catalog = new Catalog(seed);
        accounts = new Accounts(this);
        orders = new Orders(this);
        catalog.routes(this);
        accounts.routes(this);
        orders.routes(this);
        routes.put("/version/check", q -> m("version", "1.0", "update", "0", "msg", "已是最新版本"));
        routes.put("/version/get", q -> m("version", "1.0", "content", "当前版本：1.0"));
        png = placeholder();
        seed();
    }

    /** The seeded account, made as the app makes one: register, log in, add an address, buy, browse, favour. */
    private void seed() {
        call("/verify", "tel", SEED_PHONE, "type", "reg");
        call("/user/reg", "tel", SEED_PHONE, "password", SEED_PASSWORD, "verify", accounts.smsCode(SEED_PHONE));
        String t = (String) ((Map<?, ?>) call("/user/login", "username", SEED_PHONE, "password", SEED_PASSWORD)).get("token");
        call("/member/address/add", "token", t, "name", "张三", "tel", SEED_PHONE, "idcard", "110101199003071234", "areaid", "4",
                "detail", "幸福路1号", "def", "1");
        String address = (String) ((Map<?, ?>) call("/member/address/getdefault", "token", t)).get("id");
        List<String> ids = new ArrayList<>();
        for (String skus : new String[]{"5017", "5017,5010", "5010", "5017"}) {
            for (String sku : skus.split(",")) call("/member/cart/update", "token", t, "skuid", sku, "num", "1");
            ids.add((String) call("/member/invoice/add", "token", t, "addressid", address, "mobilecheck", skus));
        }
        for (int i = 0; i < 3; i++) markPaid(ids.get(i));
        ship(ids.get(0));
        ship(ids.get(1));
        call("/member/invoice/receive", "token", t, "id", ids.get(0));
        call("/member/collect/add", "token", t, "id", "1007");
        call("/goods/detail", "token", t, "id", "1010");
    }

    private Object call(String path, String... kv) {
        Map<String, String> p = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return routes.get(path).call(new Req(this, p, "http://127.0.0.1"));
    }

    // ---------------------------------------------------------------- start / stop / test API

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::exchange);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        log("listening on http://127.0.0.1:" + s.port());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the phone (null if none is pending). */
    public synchronized String smsCode(String phone) {
        return accounts.smsCode(phone);
    }

    /** Payment notice as the payment gateway would send it: the unpaid order becomes paid. */
    public synchronized void markPaid(String orderId) {
        orders.markPaid(orderId, "alipay");
    }

    /** The warehouse ships every package of a paid order (express company, tracking number, traces). */
    public synchronized void ship(String orderId) {
        orders.ship(orderId);
    }

    /** Every session of this phone's account runs out (next member call: "登录已超时"). */
    public synchronized void expireSessions(String phone) {
        accounts.expireSessions(phone);
    }

    /** Order ids of this phone's account, newest first. */
    public synchronized List<String> orderIds(String phone) {
        return orders.orderIds(accounts.byPhone(phone));
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String raw = ex.getRequestURI().getRawQuery();
        try {
            Map<String, String> p = new LinkedHashMap<>();
            parse(raw, p);
            if ("POST".equals(ex.getRequestMethod())) {
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), p);
            }
            Route route = routes.get(path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
            if (route != null) {
                String host = ex.getRequestHeaders().getFirst("Host");
                Req q = new Req(this, p, "http://" + (host != null ? host : "127.0.0.1:" + port()));
                JsonObject env = new JsonObject();
                String note;
                try {
                    Object msg;
                    synchronized (this) {
                        msg = route.call(q);
                    }
                    env.addProperty("status", "ok");
                    env.add("msg", msg == null ? JsonNull.INSTANCE : gson.toJsonTree(msg));
                    note = "ok";
                } catch (Fail f) {
                    env.addProperty("status", "error");
                    env.addProperty("msg", f.getMessage());
                    note = "error " + f.getMessage();
                }
                log(ex.getRequestMethod() + " " + path + (raw != null ? "?" + raw : "") + " -> " + note);
                send(ex, 200, "application/json; charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5") || catalog.h5(path.substring(1)) != null) {
                String html = catalog.html((path.startsWith("/h5") ? path.substring(3) : path).replaceFirst("^/", ""));
                send(ex, html != null ? 200 : 404, "text/html; charset=UTF-8",
                        (html != null ? html : "<html><body><p>页面不存在</p><a href=\"/h5/aboutus\">关于我们</a></body></html>")
                                .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/data/") || path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) {
                send(ex, 200, "image/png", png);
            } else {
                log(ex.getRequestMethod() + " " + path + " -> 404");
                send(ex, 404, "application/json; charset=UTF-8",
                        "{\"status\":\"error\",\"msg\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=UTF-8",
                    "{\"status\":\"error\",\"msg\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query or form text into p; raw non-ASCII bytes (an unencoded value) are read as UTF-8. */
    private static void parse(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        raw = new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                v = URLDecoder.decode(v, "UTF-8");
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                // a stray '%': keep the text as sent
            }
            p.put(k, v);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain 64x64 grey PNG, built by hand (no AWT): signature, IHDR, IDAT, IEND. */
    private static byte[] placeholder() {
        byte[] rows = new byte[64 * (1 + 64 * 3)];
        for (int i = 0; i < rows.length; i++) rows[i] = (byte) (i % 193 == 0 ? 0 : 0xD8);
        Deflater z = new Deflater();
        z.setInput(rows);
        z.finish();
        byte[] buf = new byte[4096];
        int n = z.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- small helpers

    static void log(String line) {
        System.out.println("[shop] " + line);
    }

    /** An ordered map from key/value pairs (a JSON object). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000));
    }

    /** The page-th slice (1-based, clamped to the last page) of all as {records,pages,page,paging,list}. */
    static Map<String, Object> page(List<?> all, int page, int size) {
        int pages = Math.max(1, (all.size() + size - 1) / size);
        page = Math.min(Math.max(page, 1), pages);
        List<Object> list = new ArrayList<>(all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size())));
        return m("records", String.valueOf(all.size()), "pages", pages, "page", page, "paging", String.valueOf(size), "list", list);
    }
}
