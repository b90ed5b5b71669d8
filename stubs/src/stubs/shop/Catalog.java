package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.shop.ShopServer.Fail;
import static stubs.shop.ShopServer.Req;
import static stubs.shop.ShopServer.m;
import static stubs.shop.ShopServer.money;
import static stubs.shop.ShopServer.now;
import static stubs.shop.ShopServer.page;

/**
 * Part of the stand-in shop server (see ShopServer): the catalogue read from shop.json
 * (3-level categories, brands, places of origin, warehouses, goods with SKUs, stock and pictures),
 * the listings with filters, sort and paging, the home page blocks, search, areas, counsel
 * questions and the H5 pages.
 */
final class Catalog {

    static final int SIZE = 10;

    static final class Cat {
        String id, name, pid;
        int level;
        final List<Cat> child = new ArrayList<>();
    }

    /** One attribute value of one goods (is_mul_sel "1": a choice; "0": an info row). */
    static final class Val {
        String id, attrId, attr, name, mul, photo;
    }

    static final class Sku {
        String id;
        Goods g;
        Val v1, v2;
        double price, lastprice;
        int stock;

        int discount() {
            return lastprice > price ? 1 : 0;
        }

        double taxprice() {
            return Math.round(price * g.tax * 100) / 100.0;
        }
    }

    static final class Goods {
        String id, name, cat, sec, first, brand, place, rep, des, isalone, isnew, ishots;
        double tax;
        int sale;
        long created;
        final List<Val> vals = new ArrayList<>();
        final List<Sku> skus = new ArrayList<>();

        String pic() {
            return "/data/upload/goods/" + id + ".jpg";
        }

        boolean in(String cid) {
            return cid.equals(cat) || cid.equals(sec) || cid.equals(first);
        }
    }

    static final class Area {
        String id, name, pid;
        int level;
        final List<Area> child = new ArrayList<>();
    }

    static final class Counsel {
        String id, goods, uid, content, reply;
        long created, modify;
    }

    final JsonObject seed;
    final Map<String, Cat> cats = new LinkedHashMap<>();
    final List<Cat> top = new ArrayList<>();
    final Map<String, String> brands = new LinkedHashMap<>(), places = new LinkedHashMap<>(), reps = new LinkedHashMap<>();
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<String, Sku> skus = new LinkedHashMap<>();
    final Map<String, Area> areas = new LinkedHashMap<>();
    final List<Counsel> counsel = new ArrayList<>();
    private final long crazyStart = now();
    private int nextCounsel = 1;

    Catalog(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("categories")) top.add(cat(e.getAsJsonObject(), "0", 1));
        names(seed.getAsJsonArray("brands"), brands);
        names(seed.getAsJsonArray("places"), places);
        names(seed.getAsJsonArray("repertories"), reps);
        Map<String, String> attrIds = new LinkedHashMap<>();
        int valId = 1;
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.id = s(o, "id");
            g.name = s(o, "name");
            g.cat = s(o, "cat");
            g.sec = cats.get(g.cat).pid;
            g.first = cats.get(g.sec).pid;
            g.brand = s(o, "brand");
            g.place = s(o, "place");
            g.rep = s(o, "rep");
            g.des = s(o, "des");
            g.isalone = o.has("isalone") ? s(o, "isalone") : "0";
            g.isnew = s(o, "isnew");
            g.ishots = s(o, "ishots");
            g.tax = o.get("tax").getAsDouble();
            g.sale = o.get("sale").getAsInt();
            try {
                g.created = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(s(o, "created")).getTime() / 1000;
            } catch (ParseException ex) {
                throw new IllegalStateException(ex);
            }
            Map<String, Val> byName = new LinkedHashMap<>();
            for (JsonElement a : o.getAsJsonArray("attrs")) {
                JsonObject ao = a.getAsJsonObject();
                for (JsonElement v : ao.getAsJsonArray("vals")) {
                    Val val = val(valId++, attrIds, s(ao, "name"), v.getAsString(), "1", s(ao, "photo"));
                    g.vals.add(val);
                    byName.put(val.name, val);
                }
            }
            for (JsonElement i : o.getAsJsonArray("info")) {
                JsonArray row = i.getAsJsonArray();
                g.vals.add(val(valId++, attrIds, row.get(0).getAsString(), row.get(1).getAsString(), "0", "0"));
            }
            for (JsonElement k : o.getAsJsonArray("skus")) {
                JsonObject ko = k.getAsJsonObject();
                Sku sku = new Sku();
                sku.id = s(ko, "id");
                sku.g = g;
                JsonArray vals = ko.getAsJsonArray("vals");
                sku.v1 = byName.get(vals.get(0).getAsString());
                sku.v2 = vals.size() > 1 ? byName.get(vals.get(1).getAsString()) : sku.v1;
                sku.price = ko.get("price").getAsDouble();
                sku.lastprice = ko.has("lastprice") ? ko.get("lastprice").getAsDouble() : sku.price;
                sku.stock = ko.get("stock").getAsInt();
                g.skus.add(sku);
                skus.put(sku.id, sku);
            }
            goods.put(g.id, g);
        }
        JsonArray root = seed.getAsJsonArray("areas");
        area(root, "0", 0, new int[]{1});
        for (JsonElement e : seed.getAsJsonArray("counsel")) {
            JsonObject o = e.getAsJsonObject();
            Counsel c = add(s(o, "goods"), "0", s(o, "content"), crazyStart - 86400);
            c.reply = s(o, "reply");
            c.modify = crazyStart - 3600;
        }
    }

    private Cat cat(JsonObject o, String pid, int level) {
        Cat c = new Cat();
        c.id = s(o, "id");
        c.name = s(o, "name");
        c.pid = pid;
        c.level = level;
        cats.put(c.id, c);
        if (o.has("child")) {
            for (JsonElement e : o.getAsJsonArray("child")) c.child.add(cat(e.getAsJsonObject(), c.id, level + 1));
        }
        return c;
    }

    private static void names(JsonArray a, Map<String, String> into) {
        for (JsonElement e : a) into.put(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "name"));
    }

    private static Val val(int id, Map<String, String> attrIds, String attr, String name, String mul, String photo) {
        Val v = new Val();
        v.id = String.valueOf(id);
        v.attrId = attrIds.computeIfAbsent(attr, k -> String.valueOf(attrIds.size() + 1));
        v.attr = attr;
        v.name = name;
        v.mul = mul;
        v.photo = photo;
        return v;
    }

    /** Areas: [name, [children...]] or a plain name; ids are given in file order, the root is "1". */
    private Area area(JsonElement e, String pid, int level, int[] next) {
        Area a = new Area();
        a.id = String.valueOf(next[0]++);
        a.pid = pid;
        a.level = level;
        areas.put(a.id, a);
        if (e.isJsonArray()) {
            a.name = e.getAsJsonArray().get(0).getAsString();
            for (JsonElement c : e.getAsJsonArray().get(1).getAsJsonArray()) a.child.add(area(c, a.id, level + 1, next));
        } else {
            a.name = e.getAsString();
        }
        return a;
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    Goods goods(String id) {
        Goods g = id == null ? null : goods.get(id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    /** Province, city, district (and street) names of an area id. */
    String fullName(String areaId) {
        StringBuilder sb = new StringBuilder();
        for (Area a = areas.get(areaId); a != null && a.level > 0; a = areas.get(a.pid)) sb.insert(0, a.name);
        return sb.toString();
    }

    // ---------------------------------------------------------------- views

    static String catPic(String id) {
        return "/data/upload/category/" + id + ".png";
    }

    Map<String, Object> catView(Cat c, boolean withChild) {
        Map<String, Object> v = m("id", c.id, "name", c.name, "pic", catPic(c.id), "parent_id", c.pid, "level", String.valueOf(c.level),
                "isshow", "1", "created", "1480000000", "modify", "1480000000");
        if (withChild) v.put("child", c.child.stream().map(k -> catView(k, false)).collect(Collectors.toList()));
        return v;
    }

    Map<String, Object> brandView(String id) {
        return m("id", id, "brand_id", id, "brandname", brands.get(id), "name", brands.get(id),
                "brandpic", "/data/upload/brand/" + id + ".png", "pic", "/data/upload/brand/" + id + ".png");
    }

    Map<String, Object> placeView(String id) {
        return m("id", id, "name", places.get(id), "pic", "/data/upload/place/" + id + ".png");
    }

    /** A goods as a list row (goods lists, favourites, history). */
    Map<String, Object> item(Goods g) {
        Sku d = g.skus.get(0);
        int stock = g.skus.stream().mapToInt(k -> k.stock).sum();
        return m("id", g.id, "name", g.name, "pic", g.pic(), "pushpic", "", "price", money(d.price), "lastprice", money(d.lastprice),
                "oldprice", money(d.lastprice), "marketprice", money(d.lastprice), "isdiscount", d.discount(), "defautsku_id", d.id,
                "tax", String.valueOf(g.tax), "taxprice", money(d.taxprice()),
                "cat_id", g.cat, "cat_id_first", g.first, "cat_id_sec", g.sec, "cat_id_last", g.cat,
                "brand_id", g.brand, "brandname", brands.get(g.brand), "brandpic", "/data/upload/brand/" + g.brand + ".png",
                "place_id", g.place, "place", places.get(g.place), "placepic", "/data/upload/place/" + g.place + ".png",
                "sale", String.valueOf(g.sale), "sale_base", "0", "isalone", g.isalone, "isnew", g.isnew, "ishots", g.ishots,
                "isdel", "0", "isonsale", "1", "reportid", g.rep, "sku", "SKU" + d.id, "number", String.valueOf(stock),
                "created", String.valueOf(g.created), "modify", String.valueOf(g.created));
    }

    Map<String, Object> productInfo(Goods g) {
        Sku d = g.skus.get(0);
        return m("id", g.id, "name", g.name, "pic", g.pic(), "price", money(d.price), "cat_id", g.cat, "cat_id_first", g.first,
                "cat_id_sec", g.sec, "cat_id_last", g.cat, "brand_id", g.brand, "place_id", g.place, "defautsku_id", d.id,
                "sale", String.valueOf(g.sale), "isnew", g.isnew, "ishots", g.ishots, "isdel", "0", "isonsale", "1",
                "created", String.valueOf(g.created), "modify", String.valueOf(g.created));
    }

    Map<String, Object> attrView(Goods g, Val v) {
        return m("id", v.id, "product_id", g.id, "attr_id", v.attrId, "attr_name", v.attr, "attr_val_id", v.id, "attr_val_name", v.name,
                "is_mul_sel", v.mul, "relative_photo", v.photo, "status", "1", "created", String.valueOf(g.created), "modify", String.valueOf(g.created));
    }

    /** A SKU with its goods and attribute values (details, cart rows, order lines). */
    Map<String, Object> skuView(Sku k) {
        Goods g = k.g;
        return m("id", k.id, "product_id", g.id, "attr_id1", k.v1.id, "attr_id2", k.v2.id, "sku", "SKU" + k.id,
                "number", String.valueOf(k.stock), "price", money(k.price), "lastprice", money(k.lastprice),
                "oldprice", money(k.lastprice), "marketprice", money(k.lastprice), "isdiscount", k.discount(),
                "tax", String.valueOf(g.tax), "taxprice", money(k.taxprice()), "default_pro", k == g.skus.get(0) ? "1" : "0",
                "weight", "1", "width", "10", "height", "10", "status", "1",
                "created", String.valueOf(g.created), "modify", String.valueOf(g.created),
                "productInfo", productInfo(g), "attr1Info", attrView(g, k.v1), "attr2Info", k.v2 == k.v1 ? null : attrView(g, k.v2));
    }

    Map<String, Object> detail(Goods g) {
        Map<String, Object> v = item(g);
        v.put("content", m("content", "<p>" + g.name + "</p><p>" + (g.des.isEmpty() ? g.name : g.des) + "</p><img src=\"/data/upload/goods/"
                + g.id + "_content.jpg\"/>"));
        v.put("des", g.des.isEmpty() ? null : m("des", g.des));
        v.put("attrlist", g.vals.stream().map(x -> attrView(g, x)).collect(Collectors.toList()));
        v.put("defaultsku", skuView(g.skus.get(0)));
        v.put("skulist", g.skus.stream().map(this::skuView).collect(Collectors.toList()));
        List<Object> pics = new ArrayList<>();
        for (Val x : g.vals) {
            if (!"1".equals(x.mul) || !x.attrId.equals(g.vals.get(0).attrId)) continue;
            for (int i = 1; i <= 2; i++) {
                pics.add(m("id", x.id + "0" + i, "pic", "/data/upload/goods/" + g.id + "_" + x.id + "_" + i + ".jpg", "product_attr_id", x.id));
            }
        }
        v.put("piclist", pics);
        v.put("repertory", Arrays.asList(m("id", g.rep, "name", reps.get(g.rep))));
        return v;
    }

    // ---------------------------------------------------------------- listings

    List<Goods> where(Predicate<Goods> p) {
        return goods.values().stream().filter(p).collect(Collectors.toList());
    }

    /** sort: sale | price | created (null: catalogue order); sortby asc|desc (created: newest first unless asc). */
    Map<String, Object> list(List<Goods> in, Req q) {
        List<Goods> l = new ArrayList<>(in);
        String sort = q.opt("sort");
        Comparator<Goods> c = "sale".equals(sort) ? Comparator.comparingInt(x -> x.sale)
                : "price".equals(sort) ? Comparator.comparingDouble(x -> x.skus.get(0).price)
                : "created".equals(sort) ? Comparator.comparingLong(x -> x.created) : null;
        if (c != null) l.sort("asc".equals(q.opt("sortby")) ? c : c.reversed());
        return page(l.stream().map(this::item).collect(Collectors.toList()), q.num("page", 1), SIZE);
    }

    private static Set<String> ids(String csv) {
        return csv == null ? new LinkedHashSet<>() : new LinkedHashSet<>(Arrays.asList(csv.split(",")));
    }

    private List<Goods> inCat(String cid) {
        return where(g -> cid == null || g.in(cid));
    }

    // ---------------------------------------------------------------- home

    private List<Object> block(String name) {
        List<Object> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonObject("home").getAsJsonArray(name);
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            out.add(m("id", String.valueOf(i + 1), "pic", o.has("pic") ? s(o, "pic") : "/data/upload/home/" + name + "_" + (i + 1) + ".jpg",
                    "params_type", s(o, "params_type"), "params_value", s(o, "params_value"), "type", name,
                    "created", "1480000000", "modify", "1480000000"));
        }
        return out;
    }

    private List<Object> banner() {
        List<Object> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonObject("home").getAsJsonArray("banner");
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            String pic = "/data/upload/banner/" + (i + 1) + ".jpg";
            out.add(m("id", String.valueOf(i + 1), "type", s(o, "type"), "param", s(o, "param"), "cid", s(o, "cid"), "name", "",
                    "pic", pic, "bigpic", pic, "status", "1"));
        }
        return out;
    }

    private List<Object> homeBrands() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("home").getAsJsonArray("brand")) {
            JsonObject o = e.getAsJsonObject();
            out.add(m("id", s(o, "param"), "cid", s(o, "cid"), "param", s(o, "param"), "name", brands.get(s(o, "param")),
                    "pic", "/data/upload/brand/" + s(o, "param") + ".png", "status", "1"));
        }
        return out;
    }

    /** The flash sale: one round that ends every "hours" hours after the server started. */
    private Map<String, Object> crazy() {
        JsonObject c = seed.getAsJsonObject("home").getAsJsonObject("crazy");
        long period = c.get("hours").getAsLong() * 3600, end = crazyStart + period;
        while (end <= now()) end += period;
        List<String> ids = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("goods")) ids.add(e.getAsString());
        Map<String, Object> round = m("id", "1", "label", s(c, "label"), "zkname", s(c, "label"), "productid", String.join(",", ids),
                "starttime", String.valueOf(end - period), "endtime", String.valueOf(end), "type", "crazy",
                "product", ids.stream().map(id -> item(goods(id))).collect(Collectors.toList()));
        return m("total", 1, "list", Arrays.asList(round));
    }

    private Map<String, Object> discount() {
        Map<String, Object> out = m("old", m("num", 0, "list", new ArrayList<>()), "now", m("num", 0, "list", new ArrayList<>()),
                "new", m("num", 0, "list", new ArrayList<>()));
        for (JsonElement e : seed.getAsJsonArray("discount")) {
            JsonObject o = e.getAsJsonObject();
            List<Object> products = new ArrayList<>();
            for (JsonElement id : o.getAsJsonArray("goods")) {
                Goods g = goods(id.getAsString());
                Map<String, Object> p = item(g);
                int stock = g.skus.get(0).stock;
                p.put("discountprice", p.get("price"));
                p.put("skunum", String.valueOf(stock));
                p.put("sellprogress", stock == 0 ? 100 : Math.min(99, g.sale * 100 / (g.sale + stock)));
                products.add(p);
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> group = (Map<String, Object>) out.get(s(o, "status"));
            @SuppressWarnings("unchecked")
            List<Object> l = (List<Object>) group.get("list");
            l.add(m("actdate", s(o, "actdate"), "actname", s(o, "actname"), "label", s(o, "label"), "status", s(o, "status"), "productlist", products));
            group.put("num", l.size());
        }
        return out;
    }

    // ---------------------------------------------------------------- counsel

    Counsel add(String goodsId, String uid, String content, long at) {
        Counsel c = new Counsel();
        c.id = String.valueOf(nextCounsel++);
        c.goods = goodsId;
        c.uid = uid;
        c.content = content;
        c.reply = "";
        c.created = at;
        c.modify = at;
        counsel.add(0, c);
        return c;
    }

    // ---------------------------------------------------------------- H5 pages

    String[] h5(String name) {
        JsonObject pages = seed.getAsJsonObject("pages");
        if (!pages.has(name)) return null;
        JsonArray a = pages.getAsJsonArray(name);
        return new String[]{a.get(0).getAsString(), a.get(1).getAsString()};
    }

    /** A small page with the other pages as links, so the WebView has a history to go back in. */
    String html(String name) {
        String[] p = h5(name.endsWith(".html") ? name.substring(0, name.length() - 5) : name);
        if (p == null) return null;
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + p[0] + "</title></head><body><h3>" + p[0] + "</h3><p>" + p[1] + "</p><ul>");
        for (String other : seed.getAsJsonObject("pages").keySet()) {
            if (!other.equals(name)) sb.append("<li><a href=\"/h5/").append(other).append("\">").append(h5(other)[0]).append("</a></li>");
        }
        return sb.append("</ul><p><a href=\"javascript:history.back()\">返回</a></p></body></html>").toString();
    }

    // ---------------------------------------------------------------- routes

    void routes(ShopServer s) {
        Map<String, ShopServer.Route> r = s.routes;
        r.put("/mobile/index", q -> {
            Map<String, Object> v = m("banner", banner());
            for (String b : new String[]{"cate", "quality", "hot", "activity", "country", "market", "h5"}) v.put(b, block(b));
            v.put("brand", homeBrands());
            v.put("crazy", crazy());
            v.put("recommend", list(where(g -> true), q));
            return v;
        });
        r.put("/mobile/recommend", q -> list(where(g -> true), q));
        r.put("/goods/mobile/lists", q -> {
            List<Goods> l = new ArrayList<>();
            for (String id : ids(q.opt("ids"))) if (goods.containsKey(id)) l.add(goods.get(id));
            return list(l, q);
        });
        r.put("/goods/mobile/areas", q -> {
            Set<String> ids = ids(q.opt("placeids"));
            return list(where(g -> ids.contains(g.place)), q);
        });
        r.put("/attr/category", q -> {
            String cid = q.opt("cid");
            List<Cat> l = cid == null ? top : cats.containsKey(cid) ? cats.get(cid).child : new ArrayList<>();
            return l.stream().map(c -> catView(c, true)).collect(Collectors.toList());
        });
        r.put("/category/type", q -> top.stream().map(c -> catView(c, true)).collect(Collectors.toList()));
        r.put("/category/hot", q -> cats.values().stream().filter(c -> c.level == 2 && !where(g -> g.in(c.id) && "1".equals(g.ishots)).isEmpty())
                .map(c -> catView(c, true)).collect(Collectors.toList()));
        r.put("/category/weeksale", q -> {
            q.p.put("sort", "sale");
            return list(where(g -> true), q);
        });
        r.put("/attr/repertory", q -> m("list", inCat(q.opt("cid")).stream().map(g -> g.rep).distinct()
                .map(id -> m("id", id, "name", reps.get(id))).collect(Collectors.toList())));
        r.put("/category/brand", q -> {
            String cid = q.opt("cid");
            return inCat(cid).stream().map(g -> g.brand).distinct().map(id -> {
                Map<String, Object> b = brandView(id);
                b.put("category_id", cid == null ? "0" : cid);
                b.put("created", "1480000000");
                return b;
            }).collect(Collectors.toList());
        });
        r.put("/category/place", q -> inCat(q.opt("cid")).stream().map(g -> g.place).distinct().map(this::placeView).collect(Collectors.toList()));
        r.put("/goods/category", q -> {
            String rep = q.opt("repertoryid"), cid = q.opt("cid"), brand = q.opt("brandid"), place = q.opt("placeid");
            return list(where(g -> (rep == null || rep.equals(g.rep)) && (cid == null || g.in(cid))
                    && (brand == null || brand.equals(g.brand)) && (place == null || place.equals(g.place))), q);
        });
        r.put("/goods/brand", q -> {
            String cid = q.opt("cid"), brand = q.opt("brandid");
            return list(where(g -> (cid == null || g.in(cid)) && (brand == null || brand.equals(g.brand))), q);
        });
        r.put("/goods/search", q -> {
            String k = q.opt("keyword") == null ? "" : q.opt("keyword").toLowerCase(Locale.ROOT);
            return list(where(g -> (g.name + " " + brands.get(g.brand) + " " + places.get(g.place) + " " + cats.get(g.cat).name + " "
                    + cats.get(g.sec).name + " " + cats.get(g.first).name).toLowerCase(Locale.ROOT).contains(k)), q);
        });
        r.put("/goods/detail", q -> {
            Goods g = goods(q.opt("id"));
            Accounts.User u = q.userOrNull();
            if (u != null) s.accounts.browsed(u, g.id);
            return detail(g);
        });
        r.put("/hotwords/index", q -> seed.getAsJsonArray("hotwords"));
        r.put("/home/circle", q -> banner());
        r.put("/home/brand", q -> homeBrands());
        r.put("/active/newgood", q -> list(where(g -> "1".equals(g.isnew)), q));
        r.put("/active/hotgood", q -> list(where(g -> "1".equals(g.ishots)), q));
        r.put("/active/ltimebuy", q -> crazy());
        r.put("/activity", q -> seed.getAsJsonArray("popup"));
        r.put("/activity/draw", q -> s(seed, "draw").isEmpty() ? null : s(seed, "draw"));
        r.put("/activity/discount", q -> discount());
        r.put("/area/childs", q -> {
            Area a = areas.get(q.opt("id") == null ? "1" : q.opt("id"));
            return a == null ? new ArrayList<>() : a.child.stream().map(c -> m("id", c.id, "name", c.name, "pid", c.pid,
                    "level", String.valueOf(c.level), "created", "1480000000", "modify", "1480000000")).collect(Collectors.toList());
        });
        r.put("/counse/index", q -> {
            String id = q.opt("product_id");
            return page(counsel.stream().filter(c -> c.goods.equals(id)).map(c -> m("id", c.id, "product_id", c.goods, "userid", c.uid,
                    "content", c.content, "reply", c.reply, "created", String.valueOf(c.created), "modify", String.valueOf(c.modify),
                    "status", c.reply.isEmpty() ? "0" : "1", "isdel", "0", "ipaddress", "127.0.0.1")).collect(Collectors.toList()),
                    q.num("page", 1), SIZE);
        });
        r.put("/counse/add", q -> {
            Accounts.User u = q.user();
            String content = q.need("content", "请输入咨询内容");
            add(goods(q.opt("product_id")).id, u.id, content, now());
            return "提交成功";
        });
    }
}
