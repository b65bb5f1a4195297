package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;

import static server.Store.l;
import static server.Store.newestFirst;
import static server.Store.ref;
import static server.Store.s;

/**
 * Stand-in for the app's backend (not served): the routes of {@link StubServer}, one line each, with the
 * work behind them. Paths and parameters are those of com.rennoro.nuts.net.NutsLoading, FileUpLoad and the
 * older request/* classes. A handler returns the payload (JSON, text, or null for none); A-routes call
 * r.need(), which answers 401 without a session.
 */
class Api {

    private final StubServer srv;
    private final Store db;
    private final Random random = new Random();

    Api(StubServer srv, Store db) {
        this.srv = srv;
        this.db = db;
    }

    void register() {
        // ---- pub / auth
        srv.on("POST", "/api/pub/login", this::login);
        srv.on("POST", "/api/pub/logout", this::logout);
        srv.on("POST", "/api/pub/reg", this::reg);
        srv.on("POST", "/api/pub/password", this::resetPassword);
        srv.on("GET", "/api/pub/mobile/reg/code", r -> sms(r, "reg"));
        srv.on("GET", "/api/pub/mobile/passwd/reset/code", r -> sms(r, "reset"));
        srv.on("GET", "/api/pub/mobile/apply/activity/code", r -> sms(r, "any"));
        srv.on("GET", "/api/pub/mobile/bind/code", r -> sms(r, "bind"));
        srv.on("GET", "/api/pub/mobileLogin/code", r -> sms(r, "any"));
        srv.on("POST", "/api/user/mobileLogin", this::loginWithPhone);
        srv.on("POST", "/api/pub/thirdParty/login", this::loginThird);
        srv.on("GET", "/api/pub/share", r -> s(db.config, "shareUrl"));
        srv.on("GET", "/api/pub/version", r -> db.config.get("version"));
        srv.on("POST", "/api/pub/syslog", r -> record(r, "syslog"));
        srv.on("GET", "/stub/sms", r -> {
            String code = db.smsCodes.get(r.p("mobile"));
            if (code == null) throw new StubServer.Http(404, "no code sent to " + r.p("mobile"));
            return new StubServer.Raw(code.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        });

        // ---- me / user / author
        srv.on("GET", "/api/me", r -> user(db.need("users", r.need()), r));
        srv.on("POST", "/api/me", this::updateMe);
        srv.on("GET", "/api/user/{id}", this::author);
        srv.on("POST|DELETE", "/api/user/{id}/fav", r -> fav(r, "user", "users"));
        srv.on("POST", "/api/user/remove/fav", r -> unfavMany(r, "user"));
        srv.on("GET", "/api/user/{id}/fav/users", r -> list(r, "users", ids("users", reverse(db.favIds(r.id(), "user")))));
        srv.on("GET", "/api/me/unreadColumn", r -> String.valueOf(unreadColumn(r.need())));
        srv.on("GET", "/api/unread", this::unread);
        srv.on("GET", "/api/author/recommend", r -> list(r, "users", authors(r, u -> l(u, "recommend") == 1)));
        srv.on("GET", "/api/author/recommend/page", r -> list(r, "users", authors(r, u -> l(u, "recommend") == 1)));
        srv.on("GET", "/api/author", this::allAuthors);
        srv.on("POST", "/api/author/apply", this::authorApply);
        srv.on("POST", "/api/feedback", r -> {
            if (r.p("text").trim().isEmpty()) throw new StubServer.Http(400, "内容不能为空");
            return record(r, "feedback");
        });
        srv.on("GET", "/api/community/user/{id}", r -> wrap("data", list(r, "dynamics",
                newestFirst(db.where("dynamics", d -> s(d, "user").equals(ref("users", r.id())))))));
        srv.on("POST", "/api/order/checkProtect", r -> {
            JsonObject u = db.get("users", r.p("id"));
            if (u != null && l(u, "blacklisted") == 1) throw new StubServer.Http(403, "账号已被限制");
            return null;
        });
        srv.on("GET", "/api/cities", r -> {
            JsonObject g = new JsonObject();
            g.add("cities", db.renderAll(null, db.where("cities", c -> l(c, "pending") != 1), r.uid));
            g.add("pendingCities", db.renderAll(null, db.where("cities", c -> l(c, "pending") == 1), r.uid));
            return g;
        });

        // ---- article
        srv.on("GET", "/api/article", r -> list(r, "articles", newestFirst(db.where("articles", a -> articleMatches(r, a)))));
        srv.on("GET", "/api/article/category", r -> db.renderAll("categories", db.all("categories"), r.uid));
        srv.on("GET", "/api/article/{id}", this::article);
        srv.on("GET", "/api/user/{id}/articles", r -> list(r, "articles", byUser("articles", r.id())));
        srv.on("GET", "/api/user/{id}/fav/articles", this::favArticles);
        srv.on("POST|DELETE", "/api/article/{id}/fav", r -> fav(r, "article", "articles"));
        srv.on("POST", "/api/article/remove/fav", r -> unfavMany(r, "article"));
        srv.on("GET", "/api/article/{id}/aboutArticles", r -> {
            JsonObject a = db.need("articles", r.id());
            return about(r, "articles", db.where("articles", o -> o != a
                    && (s(o, "catId").equals(s(a, "catId")) || !Collections.disjoint(tags(o), tags(a)))));
        });
        srv.on("GET", "/api/article/{id}/comments", r -> comments(r, "article", "articles"));
        srv.on("POST", "/api/article/{id}/comment", r -> newComment(r, "article", "articles"));
        srv.on("DELETE", "/api/article/comment/{id}", this::deleteComment);
        srv.on("POST|DELETE", "/api/article/comment/{id}/love", this::love);
        srv.on("POST", "/api/article/comment/{id}/report", r -> {
            r.need();
            return report(r, "comments");
        });

        // ---- topic / column / home blocks / share
        srv.on("GET", "/api/topic", r -> list(r, "topics", newestFirst(db.all("topics"))));
        srv.on("GET", "/api/topic/{id}", r -> db.render("topics", db.need("topics", r.id()), r.uid));
        srv.on("POST|DELETE", "/api/topic/{id}/fav", r -> fav(r, "topic", "topics"));
        srv.on("POST", "/api/topic/remove/fav", r -> unfavMany(r, "topic"));
        srv.on("GET", "/api/v1/column/{id}/articles", r -> {
            db.need("columns", r.id());
            List<JsonObject> arts = columnArticles(r.id());
            boolean sub = db.bought(r.uid, 3, r.id()); // a subscriber gets every issue in normalArticle
            JsonObject m = new JsonObject();
            m.add("normalArticle", list(r, "articles", filter(arts, a -> sub || l(a, "freeRead") != 1)));
            m.add("freeArticle", db.renderAll("articles", filter(arts, a -> l(a, "freeRead") == 1), r.uid));
            return m;
        });
        srv.on("GET", "/api/v1/column/articles", r -> {
            List<JsonObject> arts = new ArrayList<>();
            for (JsonObject c : myColumns(r.need())) arts.addAll(columnArticles(s(c, "id")));
            return list(r, "articles", newestFirst(arts));
        });
        srv.on("GET", "/api/v2/column/articles", r -> {
            JsonObject me = db.need("users", r.need());
            me.addProperty("columnSeen", System.currentTimeMillis());
            return list(r, "columns", myColumns(r.uid));
        });
        srv.on("GET", "/api/me/columns", r -> list(r, "columns", myColumns(r.need())));
        srv.on("GET", "/api/column/{id}/comments", r -> comments(r, "column", "columns"));
        srv.on("POST", "/api/column/{id}/comment", r -> newComment(r, "column", "columns"));
        srv.on("GET", "/api/column/latestColumn", r -> db.renderAll("columns", first(newestFirst(db.all("columns")), 10), r.uid));
        srv.on("GET", "/api/columns", r -> list(r, "columns", newestFirst(db.where("columns", c ->
                (!r.has("catId") || s(c, "catId").equals(r.p("catId")))
                        && (!r.has("columnType") || num(c, "type").equals(r.p("columnType")))))));
        srv.on("GET", "/api/categorys", r -> db.renderAll("categories", db.all("categories"), r.uid));
        srv.on("GET", "/api/column/{id}", r -> db.render("columns", db.need("columns", r.id()), r.uid));
        srv.on("GET", "/api/user/{id}/columns", r -> list(r, "columns", byUser("columns", r.id())));
        srv.on("GET", "/api/column/{id}/articles", r -> {
            db.need("columns", r.id());
            return list(r, "articles", columnArticles(r.id()));
        });
        srv.on("GET", "/api/column/{id}/audios", r -> {
            db.need("columns", r.id());
            JsonObject m = new JsonObject();
            m.add("articles", db.renderAll("articles", filter(columnArticles(r.id()), a -> a.has("audio")), r.uid));
            m.addProperty("sub", db.bought(r.uid, 3, r.id()));
            return m;
        });
        srv.on("GET", "/api/recommendblocks", r -> list(r, "recommendblocks", db.where("recommendblocks", b -> city(r, b))));
        srv.on("GET", "/api/home", this::home);
        srv.on("POST", "/api/share/{id}/shareCallback", this::shareCallback);

        // ---- activity
        srv.on("GET", "/api/activity", r -> list(r, "activities", newestFirst(db.where("activities", a -> activityMatches(r, a)))));
        srv.on("POST", "/api/activity", this::newActivity);
        srv.on("GET", "/api/activity/recommend", r -> db.renderAll("activities", first(newestFirst(db.where("activities",
                a -> l(a, "recommend") == 1 && city(r, a))), 10), r.uid));
        srv.on("GET", "/api/activity/{id}", r -> db.render("activities", db.need("activities", r.id()), r.uid));
        srv.on("GET", "/api/activity/{id}/aboutActivities", r -> {
            JsonObject a = db.need("activities", r.id());
            return about(r, "activities", db.where("activities", o -> o != a
                    && (s(o, "classId").equals(s(a, "classId")) || s(o, "city").equals(s(a, "city")))));
        });
        srv.on("POST", "/api/activity/{id}/alarm", r -> {
            db.need("activities", r.id());
            return record(r, "alarms");
        });
        srv.on("GET", "/api/activity/{id}/order", r -> myOrderFor(r, 1, "activities"));
        srv.on("GET", "/api/user/{id}/activities", r -> list(r, "activities", byUser("activities", r.id())));
        srv.on("GET", "/api/user/{id}/fav/activities", r -> list(r, "activities", ids("activities", reverse(db.favIds(r.id(), "activity")))));
        srv.on("POST|DELETE", "/api/activity/{id}/fav", r -> fav(r, "activity", "activities"));
        srv.on("POST", "/api/activity/remove/fav", r -> unfavMany(r, "activity"));
        srv.on("GET", "/api/activity/lbs", this::nearby);
        srv.on("GET", "/api/activity/calendar", this::byDate);
        srv.on("GET", "/api/activity/calendar/date", this::calendarDays);
        srv.on("GET", "/api/activity/pastActivities", r -> list(r, "activities", newestFirst(db.where("activities",
                a -> l(a, "et") < System.currentTimeMillis() && city(r, a)))));
        srv.on("GET", "/api/activity/ongoingActivities", r -> wrap("data", list(r, "activities", newestFirst(db.where("activities",
                a -> l(a, "et") >= System.currentTimeMillis() && l(a, "st") <= System.currentTimeMillis() && city(r, a)
                        && (!r.has("catId") || s(a, "classId").equals(r.p("catId"))))))));
        srv.on("GET", "/api/pub/brandclass", r -> list(r, "brandclasses", db.all("brandclasses")));
        srv.on("GET", "/api/activity/{id}/comments", r -> comments(r, "activity", "activities"));
        srv.on("POST", "/api/activity/{id}/comment", r -> newComment(r, "activity", "activities"));
        srv.on("DELETE", "/api/activity/comment/{id}", this::deleteComment);
        srv.on("POST|DELETE", "/api/activity/comment/{id}/love", this::love);
        srv.on("POST", "/api/activity/comment/{id}/report", r -> {
            r.need();
            return report(r, "comments");
        });

        // ---- live
        srv.on("GET", "/api/live", r -> list(r, "lives", newestFirst(db.all("lives"))));
        srv.on("GET", "/api/live/unread", this::liveUnread);
        srv.on("GET", "/api/live/{id}", r -> db.render("lives", db.need("lives", r.id()), r.uid));
        srv.on("GET", "/api/user/{id}/post/lives", r -> list(r, "lives", byUser("lives", r.id())));
        srv.on("GET", "/api/user/{id}/lives", r -> list(r, "lives", ids("lives", reverse(db.favIds(r.id(), "live")))));
        srv.on("GET", "/api/live/{id}/attendees", r -> {
            db.need("lives", r.id());
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject o : newestFirst(db.where("orders", o -> l(o, "type") == 2 && s(o, "gid").equals(r.id())
                    && l(o, "status") >= 2 && l(o, "status") <= 4))) {
                JsonObject u = db.get("users", s(o, "user").substring("@users/".length()));
                if (u != null && !users.contains(u)) users.add(u);
            }
            return list(r, "users", users);
        });
        srv.on("POST|DELETE", "/api/live/{id}/fav", r -> fav(r, "live", "lives"));
        srv.on("GET", "/api/live/{id}/message", this::liveMessages);
        srv.on("POST", "/api/live/{id}/message/ask", r -> liveMessage(r, false));
        srv.on("POST", "/api/live/{id}/message/answer", r -> liveMessage(r, true));
        srv.on("POST", "/api/live/message/{id}/report", r -> report(r, "liveMessages"));
        srv.on("POST", "/api/live/message/{id}/played", r -> {
            JsonObject m = db.need("liveMessages", r.id());
            if (r.uid != null) m.addProperty("played", 1);
            return null;
        });

        // ---- goods / order / address / pay
        srv.on("GET", "/api/goods/{id}", r -> db.render("goods", db.need("goods", r.id()), r.uid));
        srv.on("POST|DELETE", "/api/goods/{id}/fav", r -> fav(r, "goods", "goods"));
        srv.on("POST", "/api/goods/remove/fav", r -> unfavMany(r, "goods"));
        srv.on("GET", "/api/user/{id}/fav/goods", r -> list(r, "goods", ids("goods", reverse(db.favIds(r.id(), "goods")))));
        srv.on("GET", "/api/goods/{id}/order", r -> myOrderFor(r, 0, "goods"));
        srv.on("POST", "/api/order", this::newOrder);
        srv.on("POST", "/api/order/{id}/status", this::orderStatus);
        srv.on("GET", "/api/order/{id}", r -> db.render("orders", myOrder(r), r.uid));
        srv.on("GET", "/api/me/orders", this::myOrders);
        srv.on("GET", "/api/me/liveorders", r -> list(r, "orders", orders(r.need(), o -> l(o, "type") == 2)));
        srv.on("GET", "/api/user/{id}/orders", r -> list(r, "orders", orders(r.id(), r.has("type") ? o -> num(o, "type").equals(r.p("type")) : o -> true)));
        srv.on("GET", "/api/order/address", r -> {
            String me = ref("users", r.need());
            return db.renderAll("addresses", newestFirst(db.where("addresses", a -> s(a, "user").equals(me))), r.uid);
        });
        srv.on("POST", "/api/order/address", r -> db.render("addresses", saveAddress(r, null), r.uid));
        srv.on("POST", "/api/order/address/{id}", r -> {
            saveAddress(r, myAddress(r));
            return null;
        });
        srv.on("POST", "/api/order/address/{id}/default", r -> {
            JsonObject a = myAddress(r);
            for (JsonObject o : db.where("addresses", o -> s(o, "user").equals(s(a, "user")))) o.addProperty("isDefault", 0);
            a.addProperty("isDefault", 1);
            return null;
        });
        srv.on("POST", "/api/order/address/remove", r -> {
            String me = ref("users", r.need());
            for (String id : idList(r)) {
                JsonObject a = db.get("addresses", id);
                if (a != null && s(a, "user").equals(me)) db.coll("addresses").remove(id);
            }
            return null;
        });
        srv.on("POST", "/api/coupon/findCode", r -> {
            JsonObject coupon = r.body.has("coupon") ? r.body.getAsJsonObject("coupon") : new JsonObject();
            String code = s(coupon, "couponCode").isEmpty() ? r.p("couponCode") : s(coupon, "couponCode");
            for (JsonObject c : db.all("coupons"))
                if (s(c, "couponCode").equals(code) && (!c.has("gid") || s(c, "gid").equals(r.p("gid"))))
                    return db.render("coupons", c, r.uid);
            throw new StubServer.Http(404, "优惠码无效");
        });
        srv.on("POST", "/weixin/order/{id}", this::prepay);

        // ---- search
        srv.on("POST", "/api/search", this::searchAll);
        srv.on("POST", "/api/search/author", r -> list(r, "users", search(r, "users")));
        srv.on("POST", "/api/search/article", r -> list(r, "articles", search(r, "articles")));
        srv.on("POST", "/api/search/activity", r -> list(r, "activities", search(r, "activities")));
        srv.on("POST", "/api/search/live", r -> list(r, "lives", search(r, "lives")));
        srv.on("POST", "/api/search/columns", r -> list(r, "columns", search(r, "columns")));
        srv.on("GET", "/api/search/q", r -> keywords("keywords"));
        srv.on("GET", "/api/search/author/q", r -> keywords("authorKeywords"));

        // ---- banner / advert / messages / integral
        srv.on("GET", "/api/banner", r -> db.renderAll("banners", db.all("banners"), r.uid));
        srv.on("GET", "/api/advert/homeTopic", r -> db.renderAll("homeTopics", db.all("homeTopics"), r.uid));
        srv.on("GET", "/api/advert/openscreen", r -> {
            for (JsonObject a : db.all("openAds"))
                if (!r.has("advertkind") || num(a, "advertkind").equals(r.p("advertkind"))) return db.render("openAds", a, r.uid);
            return null;
        });
        srv.on("GET", "/api/messages", r -> {
            String me = r.need();
            List<JsonObject> l = page(r, newestFirst(db.where("messages", m -> !m.has("userTo") || s(m, "userTo").equals(me))));
            JsonArray out = db.renderAll("messages", l, me);
            // listed = read by the caller: the unread count falls
            for (JsonObject m : l) db.reads.add(me + "|" + s(m, "id"));
            return out;
        });
        srv.on("GET", "/api/me/integral", r -> {
            String me = ref("users", r.need());
            JsonObject inner = new JsonObject();
            inner.add("integrals", list(r, "integrals", newestFirst(db.where("integrals", i -> s(i, "user").equals(me)))));
            return wrap("message", inner);
        });
        srv.on("GET", "/api/integral/goods", r -> wrap("message", db.renderAll("gifts", db.all("gifts"), r.uid)));

        // ---- every-day picture (draw)
        srv.on("GET", "/api/pub/userSign", r -> {
            long now = System.currentTimeMillis();
            List<JsonObject> today = db.where("draws", d -> l(d, "st") <= now && now <= l(d, "et"));
            JsonObject d = today.isEmpty() ? first(newestFirst(db.all("draws")), 1).get(0) : today.get(0);
            d.addProperty("openNum", l(d, "openNum") + 1);
            return db.render("draws", d, r.uid);
        });
        srv.on("GET", "/api/pub/sign/{id}", r -> db.render("draws", db.need("draws", r.id()), r.uid));
        srv.on("GET", "/api/draw/{id}/comments", r -> comments(r, "draw", "draws"));
        srv.on("POST", "/api/draw/{id}/comment", r -> newComment(r, "draw", "draws"));
        srv.on("DELETE", "/api/draw/{id}/comment", this::deleteComment);
        srv.on("POST|DELETE", "/api/draw/{id}/comment/fav", this::love);
        srv.on("POST", "/api/draw/{id}/report", r -> report(r, "comments"));

        // ---- community (forum): posts are "dynamics"; comments on a post or on a comment target community/{id}
        srv.on("GET", "/api/community", r -> wrap("data", list(r, "dynamics", newestFirst(db.all("dynamics")))));
        srv.on("GET", "/api/community/{id}/dynamic", r -> {
            int status = r.i("status", 0);
            return wrap("data", list(r, "comments", filter(db.comments("community/" + r.id()),
                    c -> status == 4 ? l(c, "top") == 1 : status != 3 || l(c, "top") != 1)));
        });
        srv.on("POST", "/api/community/{id}/dynamic", r -> newComment(r, "community", null));
        srv.on("DELETE", "/api/community/{id}/dynamic", this::deleteComment);
        srv.on("POST", "/api/community/{id}/dynamic/report", r -> report(r, "comments"));
        srv.on("POST|DELETE", "/api/community/{id}/dynamic/love", this::love);
        srv.on("POST", "/api/community/{id}/comment", r -> newComment(r, "community", null));
        srv.on("POST|DELETE", "/api/community/{id}/comment/love", this::love);
        srv.on("POST", "/api/community/{id}/comment/report", r -> report(r, "comments"));
        srv.on("DELETE", "/api/community/{id}/comment", this::deleteComment);

        // ---- uploads
        srv.on("POST", "/api/pub/up", this::upload);
        srv.on("POST", "/api/pub/upv", this::upload);
        srv.on("GET", "/files/{name}", this::file);
        srv.on("GET", "/article/{name}", this::template);
    }

    // ================================================================== helpers

    /** Pages l as the request asks: since/until on ct (inclusive) + count, from + count, or page (0-based) + pageSize. */
    static List<JsonObject> page(StubServer.Req r, List<JsonObject> l) {
        long since = r.l("since", 0), until = r.l("until", 0);
        int count = r.i("count", 0);
        List<JsonObject> out = new ArrayList<>();
        if (since > 0 || until > 0) {
            for (JsonObject o : l)
                if ((since <= 0 || l(o, "ct") >= since) && (until <= 0 || l(o, "ct") <= until)) out.add(o);
            return count > 0 ? first(out, count) : out;
        }
        if (r.has("from")) {
            int from = Math.max(0, r.i("from", 0));
            return from >= l.size() ? out : first(l.subList(from, l.size()), count > 0 ? count : 20);
        }
        if (r.has("page")) {
            int size = r.i("pageSize", count > 0 ? count : 20);
            if (size <= 0) size = 20;
            int start = Math.max(0, r.i("page", 0)) * size;
            return start >= l.size() ? out : new ArrayList<>(l.subList(start, Math.min(l.size(), start + size)));
        }
        return count > 0 ? first(l, count) : l;
    }

    private JsonArray list(StubServer.Req r, String kind, List<JsonObject> l) {
        return db.renderAll(kind, page(r, l), r.uid);
    }

    static List<JsonObject> first(List<JsonObject> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) out.add(o);
        return out;
    }

    private static List<String> reverse(List<String> l) {
        Collections.reverse(l);
        return l;
    }

    private List<JsonObject> ids(String kind, List<String> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) if (db.get(kind, id) != null) l.add(db.get(kind, id));
        return l;
    }

    private List<JsonObject> byUser(String kind, String uid) {
        return newestFirst(db.where(kind, o -> s(o, "user").equals(ref("users", uid))));
    }

    private static JsonObject wrap(String key, JsonElement e) {
        JsonObject o = new JsonObject();
        o.add(key, e);
        return o;
    }

    /** A number field as text, absent = "0". */
    private static String num(JsonObject o, String k) {
        String v = s(o, k);
        if (v.isEmpty()) return "0";
        try {
            return String.valueOf((long) Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return v;
        }
    }

    private static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> tags(JsonObject o) {
        List<String> t = new ArrayList<>();
        if (o.has("tags") && o.get("tags").isJsonArray()) for (JsonElement e : o.getAsJsonArray("tags")) t.add(e.getAsString());
        return t;
    }

    private static boolean city(StubServer.Req r, JsonObject o) {
        String c = r.p("city");
        return c.isEmpty() || !o.has("city") || s(o, "city").equals(c) || s(o, "cityName").equals(c);
    }

    private JsonObject user(JsonObject u, StubServer.Req r) {
        return db.render("users", u, r.uid);
    }

    private Object record(StubServer.Req r, String kind) {
        JsonObject o = r.body.deepCopy();
        for (String k : r.query.keySet()) o.addProperty(k, r.query.get(k));
        if (!r.vars.isEmpty()) o.addProperty("target", r.id());
        if (r.uid != null) o.addProperty("user", ref("users", r.uid));
        db.add(kind, o);
        return null;
    }

    private Object report(StubServer.Req r, String kind) {
        db.need(kind, r.id());
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("target", r.id());
        if (r.uid != null) o.addProperty("user", ref("users", r.uid));
        db.add("reports", o);
        return null;
    }

    // ================================================================== auth

    private JsonObject session(StubServer.Req r, JsonObject u) {
        String token = UUID.randomUUID().toString();
        db.sessions.put(token, s(u, "id"));
        r.uid = s(u, "id");
        r.ex.getResponseHeaders().add("Set-Cookie", StubServer.COOKIE + "=" + token + "; Path=/; HttpOnly");
        return user(u, r);
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : db.all("users")) if (!mobile.isEmpty() && s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    private Object login(StubServer.Req r) {
        JsonObject u = byMobile(r.p("mobile"));
        if (u == null || !s(u, "password").equals(r.p("password")))
            throw new StubServer.Http(401, "手机号或密码错误");
        return session(r, u);
    }

    private Object logout(StubServer.Req r) {
        if (r.token != null) db.sessions.remove(r.token);
        r.ex.getResponseHeaders().add("Set-Cookie", StubServer.COOKIE + "=; Path=/; Max-Age=0");
        return null;
    }

    private void checkCode(String mobile, String code) {
        String sent = db.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new StubServer.Http(400, "验证码错误");
        db.smsCodes.remove(mobile);
    }

    private static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new StubServer.Http(400, "手机号格式不正确");
    }

    private Object sms(StubServer.Req r, String purpose) {
        String mobile = r.p("mobile");
        checkMobile(mobile);
        JsonObject u = byMobile(mobile);
        if (purpose.equals("reg") && u != null) throw new StubServer.Http(409, "该手机号已注册");
        if (purpose.equals("reset") && u == null) throw new StubServer.Http(404, "该手机号未注册");
        if (purpose.equals("bind") && u != null && !s(u, "id").equals(r.uid)) throw new StubServer.Http(403, "该手机号已被绑定");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        db.smsCodes.put(mobile, code);
        System.out.println("SMS " + mobile + " " + code);
        return null;
    }

    private Object reg(StubServer.Req r) {
        String mobile = r.p("mobile");
        checkMobile(mobile);
        if (byMobile(mobile) != null) throw new StubServer.Http(409, "该手机号已注册");
        if (r.p("password").length() < 6) throw new StubServer.Http(400, "密码至少6位");
        checkCode(mobile, r.p("code"));
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("password", r.p("password"));
        u.addProperty("nick", r.has("nick") ? r.p("nick") : mobile.substring(0, 3) + "****" + mobile.substring(7));
        u.addProperty("tp", 0);
        db.add("users", u);
        return session(r, u);
    }

    private Object resetPassword(StubServer.Req r) {
        JsonObject u = byMobile(r.p("mobile"));
        if (u == null) throw new StubServer.Http(404, "该手机号未注册");
        if (r.p("password").length() < 6) throw new StubServer.Http(400, "密码至少6位");
        checkCode(r.p("mobile"), r.p("code"));
        u.addProperty("password", r.p("password"));
        return null;
    }

    private Object loginWithPhone(StubServer.Req r) {
        String mobile = r.p("mobile");
        checkMobile(mobile);
        checkCode(mobile, r.p("code"));
        JsonObject u = byMobile(mobile);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("mobile", mobile);
            u.addProperty("nick", mobile.substring(0, 3) + "****" + mobile.substring(7));
            u.addProperty("tp", 0);
            db.add("users", u);
        }
        return session(r, u);
    }

    private Object loginThird(StubServer.Req r) {
        if (!r.has("id")) throw new StubServer.Http(400, "缺少第三方账号");
        for (JsonObject u : db.all("users"))
            if (s(u, "source").equals(r.p("source")) && s(u, "thirdId").equals(r.p("id"))) return session(r, u);
        JsonObject u = new JsonObject();
        u.addProperty("nick", r.p("nick"));
        u.addProperty("icon", r.p("iconUrl"));
        u.addProperty("source", r.i("source", 0));
        u.addProperty("thirdId", r.p("id"));
        if (r.has("unionId")) u.addProperty("unionId", r.p("unionId"));
        u.addProperty("mobile", "");
        u.addProperty("tp", 0);
        db.add("users", u);
        return session(r, u);
    }

    private Object updateMe(StubServer.Req r) {
        JsonObject u = db.need("users", r.need());
        if (r.has("password")) {
            if (!s(u, "password").equals(r.p("originalPassword"))) throw new StubServer.Http(400, "原密码错误");
            if (r.has("confirmPassword") && !r.p("confirmPassword").equals(r.p("password")))
                throw new StubServer.Http(400, "两次密码不一致");
            if (r.p("password").length() < 6) throw new StubServer.Http(400, "密码至少6位");
        }
        if (r.has("mobile")) {
            checkMobile(r.p("mobile"));
            JsonObject other = byMobile(r.p("mobile"));
            if (other != null && other != u) throw new StubServer.Http(409, "该手机号已被绑定");
            checkCode(r.p("mobile"), r.p("code"));
            u.addProperty("mobile", r.p("mobile"));
        }
        if (r.has("password")) u.addProperty("password", r.p("password"));
        for (String k : new String[]{"nick", "icon", "desc", "signature", "weibo"})
            if (r.has(k)) u.addProperty(k, r.p(k));
        if (r.has("showSocialInfo")) u.addProperty("showSocialInfo", r.i("showSocialInfo", 0));
        return user(u, r);
    }

    // ================================================================== users, authors

    private List<JsonObject> authors(StubServer.Req r, Predicate<JsonObject> p) {
        return db.where("users", u -> l(u, "tp") == 1 && p.test(u));
    }

    private Object allAuthors(StubServer.Req r) {
        List<JsonObject> l = authors(r, u -> (!r.has("authorTp") || num(u, "authorTp").equals(r.p("authorTp")))
                && (!r.has("catId") || s(u, "catId").equals(r.p("catId")))
                && (!r.has("authorAttribute") || num(u, "authorAttribute").equals(r.p("authorAttribute"))));
        JsonObject o = new JsonObject();
        o.add("users", list(r, "users", l));
        o.addProperty("total", l.size());
        return o;
    }

    /** A user's page: the profile with the newest few of the articles, activities and lives the user posted. */
    private Object author(StubServer.Req r) {
        JsonObject u = user(db.need("users", r.id()), r);
        for (String kind : new String[]{"articles", "activities", "lives"})
            u.add(kind, db.renderAll(kind, first(byUser(kind, r.id()), 3), r.uid));
        return u;
    }

    private Object authorApply(StubServer.Req r) {
        JsonObject u = db.need("users", r.need());
        JsonObject apply = r.body.deepCopy();
        apply.addProperty("user", ref("users", r.uid));
        db.add("authorApplies", apply);
        u.addProperty("authorApplied", 1);
        return user(u, r);
    }

    private int unreadColumn(String uid) {
        long seen = l(db.get("users", uid), "columnSeen");
        int n = 0;
        for (JsonObject c : myColumns(uid))
            for (JsonObject a : columnArticles(s(c, "id"))) if (l(a, "ct") > seen) n++;
        return n;
    }

    private Object unread(StubServer.Req r) {
        String me = r.need();
        JsonObject o = new JsonObject();
        o.addProperty("id", me);
        int unreadMessages = db.where("messages", m -> (!m.has("userTo") || s(m, "userTo").equals(me)) && l(m, "new") == 1
                && !db.reads.contains(me + "|" + s(m, "id"))).size();
        o.addProperty("message", unreadMessages);
        o.addProperty("msg", unreadMessages);
        o.addProperty("column", unreadColumn(me));
        return o;
    }

    // ================================================================== favourites, comments, likes

    private Object fav(StubServer.Req r, String favKind, String kind) {
        String me = r.need();
        db.need(kind, r.id());
        if (favKind.equals("user") && r.id().equals(me)) throw new StubServer.Http(400, "不能关注自己");
        String key = me + "|" + favKind + "|" + r.id();
        if (r.method.equals("POST")) db.favs.add(key);
        else db.favs.remove(key);
        return null;
    }

    /** ids: ["id", ...] or [{id, type}, ...] with type 0 article, 2 topic, 5 column. */
    private List<String> idList(StubServer.Req r) {
        List<String> ids = new ArrayList<>();
        JsonElement e = r.body.get("ids");
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray()) ids.add(x.isJsonObject() ? s(x.getAsJsonObject(), "id") : x.getAsString());
        return ids;
    }

    private Object unfavMany(StubServer.Req r, String favKind) {
        String me = r.need();
        JsonElement e = r.body.get("ids");
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray()) {
                String kind = favKind;
                String id;
                if (x.isJsonObject()) {
                    long type = l(x.getAsJsonObject(), "type");
                    kind = type == 2 ? "topic" : type == 5 ? "column" : favKind;
                    id = s(x.getAsJsonObject(), "id");
                } else {
                    id = x.getAsString();
                }
                db.favs.remove(me + "|" + kind + "|" + id);
            }
        return null;
    }

    /**
     * The articles user {id} favours, newest first, as BannerModel (type 0 + the article); the older layer's
     * list (FavoritePageItem) also takes topics and columns (type 2 / 5 + the object).
     */
    private Object favArticles(StubServer.Req r) {
        List<JsonObject> l = new ArrayList<>();
        List<String> all = new ArrayList<>(db.favs);
        Collections.reverse(all);
        for (String f : all) {
            String[] p = f.split("\\|");
            if (!p[0].equals(r.id())) continue;
            String kind = p[1].equals("article") ? "articles" : p[1].equals("topic") ? "topics" : p[1].equals("column") ? "columns" : null;
            if (kind == null || db.get(kind, p[2]) == null || (!r.old && !kind.equals("articles"))) continue;
            JsonObject b = new JsonObject();
            b.addProperty("id", p[2]);
            b.addProperty("type", kind.equals("articles") ? 0 : kind.equals("topics") ? 2 : 5);
            b.addProperty(p[1], ref(kind, p[2]));
            l.add(b);
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : page(r, l)) out.add(db.render(null, b, r.uid));
        return out;
    }

    private Object comments(StubServer.Req r, String target, String kind) {
        db.need(kind, r.id());
        return list(r, "comments", db.comments(target + "/" + r.id()));
    }

    private Object newComment(StubServer.Req r, String target, String kind) {
        String me = r.need();
        if (kind != null) db.need(kind, r.id());
        else if (db.get("dynamics", r.id()) == null) db.need("comments", r.id());
        JsonArray images = new JsonArray();
        JsonElement img = r.body.get("image");
        if (img != null && img.isJsonArray())
            for (JsonElement x : img.getAsJsonArray()) {
                JsonObject res = new JsonObject();
                res.addProperty("tp", 0);
                res.addProperty("id", x.getAsString());
                res.addProperty("url", x.getAsString());
                images.add(res);
            }
        if (r.p("text").trim().isEmpty() && images.size() == 0) throw new StubServer.Http(400, "内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("target", target + "/" + r.id());
        c.addProperty("text", r.p("text"));
        c.add("image", images);
        c.addProperty("user", ref("users", me));
        if (r.has("replyUid") && db.get("users", r.p("replyUid")) != null) c.addProperty("replyUser", ref("users", r.p("replyUid")));
        c.addProperty("status", 3);
        db.add("comments", c);
        return db.render("comments", c, me);
    }

    private Object deleteComment(StubServer.Req r) {
        String me = r.need();
        JsonObject c = db.need("comments", r.id());
        if (!s(c, "user").equals(ref("users", me)) && l(db.get("users", me), "tp") != 3)
            throw new StubServer.Http(403, "只能删除自己的评论");
        db.coll("comments").remove(r.id());
        for (JsonObject reply : db.comments("community/" + r.id())) db.coll("comments").remove(s(reply, "id"));
        return null;
    }

    private Object love(StubServer.Req r) {
        String me = r.need();
        db.need("comments", r.id());
        if (r.method.equals("POST")) db.loves.add(me + "|" + r.id());
        else db.loves.remove(me + "|" + r.id());
        return null;
    }

    // ================================================================== articles, columns, home

    private boolean articleMatches(StubServer.Req r, JsonObject a) {
        return (!r.has("catId") || s(a, "catId").equals(r.p("catId")))
                && (!r.has("isTopic") || num(a, "isTopic").equals(r.p("isTopic")))
                && (!r.has("isColumn") || (r.p("isColumn").equals("1") == !s(a, "columnId").isEmpty()))
                && (!r.has("valid") || num(a, "valid").equals(r.p("valid")))
                && (!r.has("type") || num(a, "type").equals(r.p("type")) || num(a, "findType").equals(r.p("type")))
                && (!r.has("columnType") || columnType(a).equals(r.p("columnType")))
                && (!r.has("tag") || tags(a).contains(r.p("tag")));
    }

    /** The type of the column an article is an issue of (0 free, 1 paid, as ColumnModel reads it). */
    private String columnType(JsonObject a) {
        JsonObject c = s(a, "columnId").isEmpty() ? null : db.get("columns", s(a, "columnId"));
        return c == null ? num(a, "columnType") : num(c, "type");
    }

    /** An article; one of a column also gets map{last, next}: the issues before and after it. */
    private Object article(StubServer.Req r) {
        JsonObject a = db.need("articles", r.id());
        JsonObject out = db.render("articles", a, r.uid);
        if (!s(a, "columnId").isEmpty()) {
            List<JsonObject> issues = columnArticles(s(a, "columnId"));
            issues.sort((x, y) -> Long.compare(l(x, "nper"), l(y, "nper")));
            int i = issues.indexOf(a);
            JsonObject map = new JsonObject();
            if (i > 0) map.add("last", db.render("articles", issues.get(i - 1), r.uid));
            if (i >= 0 && i < issues.size() - 1) map.add("next", db.render("articles", issues.get(i + 1), r.uid));
            out.add("map", map);
        }
        return out;
    }

    private List<JsonObject> columnArticles(String cid) {
        return newestFirst(db.where("articles", a -> s(a, "columnId").equals(cid)));
    }

    private List<JsonObject> myColumns(String uid) {
        return db.where("columns", c -> db.bought(uid, 3, s(c, "id")));
    }

    /** A related list, 3 a page; the page number wraps around. */
    private Object about(StubServer.Req r, String kind, List<JsonObject> l) {
        newestFirst(l);
        int size = 3;
        int pages = Math.max(1, (l.size() + size - 1) / size);
        int page = Math.floorMod(r.i("page", 0), pages);
        JsonObject o = new JsonObject();
        o.add("data", db.renderAll(kind, l.subList(Math.min(l.size(), page * size), Math.min(l.size(), page * size + size)), r.uid));
        o.addProperty("total", l.size());
        o.addProperty("size", size);
        return o;
    }

    /** The older home feed: articles, activities and topics newest first, as {id, ct, type, article|activity|topic}. */
    private Object home(StubServer.Req r) {
        List<JsonObject> l = new ArrayList<>();
        String[][] kinds = {{"articles", "article", "0"}, {"activities", "activity", "1"}, {"topics", "topic", "2"}};
        for (String[] k : kinds)
            for (JsonObject o : db.all(k[0])) {
                JsonObject item = new JsonObject();
                item.addProperty("id", k[1] + "-" + s(o, "id"));
                item.addProperty("ct", l(o, "ct"));
                item.addProperty("type", Integer.parseInt(k[2]));
                item.addProperty(k[1], ref(k[0], s(o, "id")));
                l.add(item);
            }
        JsonArray out = new JsonArray();
        for (JsonObject o : page(r, newestFirst(l))) out.add(db.render(null, o, r.uid));
        return out;
    }

    private Object shareCallback(StubServer.Req r) {
        String me = r.need();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        int today = db.where("integrals", i -> s(i, "user").equals(ref("users", me)) && s(i, "type").equals("3")
                && s(i, "specifyTime").startsWith(day)).size();
        JsonObject res = new JsonObject();
        if (today >= (db.config.has("shareLimitPerDay") ? db.config.get("shareLimitPerDay").getAsInt() : 5)) {
            res.addProperty("code", "500");
            return res;
        }
        int num = db.config.has("shareIntegral") ? db.config.get("shareIntegral").getAsInt() : 5;
        JsonObject i = new JsonObject();
        i.addProperty("user", ref("users", me));
        i.addProperty("desc", "分享《" + r.p("title") + "》");
        i.addProperty("specifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        i.addProperty("type", "3");
        i.addProperty("num", num);
        i.addProperty("target", r.id());
        db.add("integrals", i);
        JsonObject u = db.need("users", me);
        u.addProperty("userIntegral", l(u, "userIntegral") + num);
        res.addProperty("code", "200");
        return res;
    }

    // ================================================================== activities

    private boolean activityMatches(StubServer.Req r, JsonObject a) {
        return city(r, a)
                && (!r.has("type") || num(a, "type").equals(r.p("type")) || s(a, "category").equals(r.p("type")))
                && (!r.has("tag") || tags(a).contains(r.p("tag")))
                && (!r.has("classId") || s(a, "classId").equals(r.p("classId")))
                && (!r.has("catId") || s(a, "catId").equals(r.p("catId")));
    }

    private Object newActivity(StubServer.Req r) {
        String me = r.need();
        if (!r.has("name")) throw new StubServer.Http(400, "请填写活动名称");
        JsonObject a = r.body.deepCopy();
        JsonObject cat = db.get("categories", r.p("category"));
        if (cat != null) a.addProperty("category", s(cat, "name")); // kept by name, as the seed's
        a.addProperty("user", ref("users", me));
        a.addProperty("status", 0);
        // stored as the seed's records: each with an id, an image's uploaded URL (sent as its id) in url
        List<JsonElement> res = new ArrayList<>();
        for (String k : new String[]{"cover", "topImage"}) if (a.has(k)) res.add(a.get(k));
        if (a.has("resource")) a.getAsJsonArray("resource").forEach(res::add);
        for (JsonElement e : res) {
            JsonObject o = e.getAsJsonObject();
            if (l(o, "tp") == 0 && !o.has("url")) o.add("url", o.remove("id"));
            if (!o.has("id")) o.addProperty("id", "res-" + UUID.randomUUID());
        }
        db.add("activities", a);
        return db.render("activities", a, me);
    }

    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private Object nearby(StubServer.Req r) {
        double lng = Double.parseDouble(r.has("longitude") ? r.p("longitude") : "0");
        double lat = Double.parseDouble(r.has("latitude") ? r.p("latitude") : "0");
        long min = r.l("minDistance", 0), max = r.l("maxDistance", 0);
        List<Object[]> found = new ArrayList<>();
        for (JsonObject a : db.where("activities", a -> city(r, a))) {
            JsonObject geo = a.has("geo") && a.get("geo").isJsonObject() ? a.getAsJsonObject("geo") : null;
            if (geo == null || !geo.has("coordinates")) continue;
            JsonObject c = geo.getAsJsonObject("coordinates");
            double d = distance(lng, lat, c.get("longitude").getAsDouble(), c.get("latitude").getAsDouble());
            if ((min <= 0 || d > min) && (max <= 0 || d <= max)) found.add(new Object[]{d, a});
        }
        found.sort((x, y) -> Double.compare((Double) x[0], (Double) y[0]));
        int count = r.i("count", 20);
        JsonArray out = new JsonArray();
        int last = (int) min;
        for (Object[] f : found.subList(0, Math.min(count, found.size()))) {
            out.add(db.render("activities", (JsonObject) f[1], r.uid));
            last = (int) Math.ceil((Double) f[0]);
        }
        JsonObject o = new JsonObject();
        o.add("activities", out);
        o.addProperty("lastDistance", last);
        return o;
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(ms));
    }

    private Object byDate(StubServer.Req r) {
        String date = r.p("date");
        List<JsonObject> l = newestFirst(db.where("activities", a -> city(r, a)
                && day(l(a, "st")).compareTo(date) <= 0 && day(Math.max(l(a, "et"), l(a, "st"))).compareTo(date) >= 0));
        return list(r, "activities", l);
    }

    private Object calendarDays(StubServer.Req r) {
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject a : db.where("activities", a -> city(r, a) && a.has("st"))) days.add(day(l(a, "st")));
        JsonArray d = new JsonArray();
        for (String x : days) d.add(new JsonPrimitive(x));
        return wrap("days", d).toString();
    }

    // ================================================================== lives

    private Object liveMessages(StubServer.Req r) {
        db.need("lives", r.id());
        boolean hostOnly = r.p("hostOnly").equals("1");
        List<JsonObject> l = newestFirst(db.where("liveMessages", m -> s(m, "liveId").equals(r.id())
                && (!hostOnly || l(m, "fromHost") == 1)));
        long since = r.l("since", 0), until = r.l("until", 0);
        int count = r.i("count", 20);
        List<JsonObject> out;
        if (since > 0 && until <= 0) {
            Collections.reverse(l);
            out = first(filter(l, m -> l(m, "ct") >= since), count);
        } else {
            out = first(filter(l, m -> until <= 0 || l(m, "ct") <= until), count);
            Collections.reverse(out);
        }
        return db.renderAll("liveMessages", out, r.uid);
    }

    private Object liveMessage(StubServer.Req r, boolean answer) {
        String me = r.need();
        JsonObject live = db.need("lives", r.id());
        boolean host = s(live, "user").equals(ref("users", me));
        if (answer && !host) throw new StubServer.Http(403, "只有主持人可以回答");
        if (!answer && !host && l(live, "canAsk") == 0 && live.has("canAsk")) throw new StubServer.Http(403, "本场直播不能提问");
        JsonObject m = new JsonObject();
        m.addProperty("liveId", r.id());
        m.addProperty("user", ref("users", me));
        m.addProperty("fromHost", host ? 1 : 0);
        if (r.body.has("image") && r.body.get("image").isJsonObject()) {
            m.addProperty("type", 1);
            m.add("image", resource(r.body.getAsJsonObject("image")));
        } else if (r.body.has("voice") && r.body.get("voice").isJsonObject()) {
            m.addProperty("type", 2);
            m.add("voice", resource(r.body.getAsJsonObject("voice")));
        } else {
            if (r.p("text").trim().isEmpty()) throw new StubServer.Http(400, "内容不能为空");
            m.addProperty("type", 0);
            m.addProperty("text", r.p("text"));
        }
        if (answer && r.has("questionId")) {
            JsonObject q = db.get("liveMessages", r.p("questionId"));
            if (q != null) {
                m.addProperty("type", 3);
                m.addProperty("qid", s(q, "id"));
                m.addProperty("question", s(q, "text"));
                q.addProperty("aid", "answered");
            }
        }
        db.add("liveMessages", m);
        if (!answer) live.addProperty("numAskAttendees", l(live, "numAskAttendees") + 1);
        return db.render("liveMessages", m, me);
    }

    private static JsonObject resource(JsonObject in) {
        JsonObject res = in.deepCopy();
        if (!res.has("url") && res.has("id")) res.addProperty("url", s(res, "id"));
        return res;
    }

    private Object liveUnread(StubServer.Req r) {
        long ct = r.l("ct", 0);
        JsonObject o = new JsonObject();
        o.addProperty("unread", db.where("liveMessages", m -> l(m, "ct") > ct
                && (r.uid == null || !s(m, "user").equals(ref("users", r.uid)))).size());
        return o;
    }

    // ================================================================== orders, addresses, pay

    private static final String[] ORDER_KINDS = {"goods", "activities", "lives", "columns"};
    private static final String[] ORDER_FIELDS = {"goods", "activity", "live", "column"};

    private Object newOrder(StubServer.Req r) {
        String me = r.need();
        int type = r.i("type", -1);
        if (type < 0 || type > 3) throw new StubServer.Http(400, "订单类型错误");
        JsonObject target = db.need(ORDER_KINDS[type], r.p("gid"));
        int quantity = type >= 2 ? 1 : Math.max(1, r.i("quantity", 1));
        if (type == 0 && (r.p("name").isEmpty() || r.p("address").isEmpty())) throw new StubServer.Http(400, "请填写收货地址");
        if (type != 0 && type != 3 && r.p("mobile").isEmpty()) throw new StubServer.Http(400, "请填写手机号");
        if (type >= 2 && db.bought(me, type, r.p("gid"))) throw new StubServer.Http(409, "已购买");
        if (type == 1 && r.has("code") && !r.p("code").equals(db.smsCodes.get(r.p("mobile"))))
            throw new StubServer.Http(400, "验证码错误", "activity_code_failed");
        if (type == 1 && l(target, "maxAttendees") > 0
                && l(target, "numAttendees") + db.buyers(1, r.p("gid")) + quantity > l(target, "maxAttendees"))
            throw new StubServer.Http(400, "报名人数达到上限", "over_max_attendees");
        double price = unitPrice(r, type, target);
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("gid", r.p("gid"));
        o.addProperty("user", ref("users", me));
        o.add(ORDER_FIELDS[type], new JsonPrimitive(ref(ORDER_KINDS[type], r.p("gid"))));
        o.addProperty("title", r.has("title") ? r.p("title") : s(target, target.has("title") ? "title" : "name"));
        o.addProperty("price", price);
        o.addProperty("quantity", quantity);
        // nothing to pay: done at once; anything else waits for a payment this stand-in never makes
        o.addProperty("status", price <= 0 ? 2 : 0);
        for (String k : new String[]{"name", "mobile", "address", "age", "gender", "memo", "subid", "ticketid", "subType"})
            if (r.has(k)) o.addProperty(k, r.p(k));
        if (r.body.has("coupon")) o.addProperty("couponCode", s(r.body.getAsJsonObject("coupon"), "couponCode"));
        if (type == 1 && r.has("subid") && target.has("items"))
            for (JsonElement it : target.getAsJsonArray("items"))
                if (s(it.getAsJsonObject(), "id").equals(r.p("subid"))) o.add("activityItem", it.deepCopy());
        o.addProperty("tradeNo", String.valueOf(System.currentTimeMillis()) + (100 + random.nextInt(900)));
        o.addProperty("vcode", String.format(Locale.ROOT, "%08d", random.nextInt(100_000_000)));
        if (type == 1) {
            // the entry ticket: its number in the activity and the text of its QR code
            o.addProperty("ticketNo", db.where("orders", x -> l(x, "type") == 1 && s(x, "gid").equals(r.p("gid"))).size() + 1);
            o.addProperty("vcodeQrUrl", "http://acme.example/ticket/" + s(o, "vcode"));
        }
        o.addProperty("defaultPassword", String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        db.add("orders", o);
        return db.render("orders", o, me);
    }

    /** The price the stand-in charges: the ticket's, or the goods spec's that the buyer asked, less a valid coupon. */
    private double unitPrice(StubServer.Req r, int type, JsonObject target) {
        double price = dbl(target, "price");
        if ((type == 0 || type == 1) && target.has("items"))
            for (JsonElement it : target.getAsJsonArray("items")) {
                JsonObject item = it.getAsJsonObject();
                boolean chosen = type == 1 ? s(item, "id").equals(r.p("subid"))
                        : r.has("price") && Double.parseDouble(r.p("price")) == dbl(item, "price");
                if (chosen) price = dbl(item, "price");
            }
        if (r.body.has("coupon") && r.body.get("coupon").isJsonObject()) {
            String code = s(r.body.getAsJsonObject("coupon"), "couponCode");
            for (JsonObject c : db.all("coupons"))
                if (!code.isEmpty() && s(c, "couponCode").equals(code) && (!c.has("gid") || s(c, "gid").equals(r.p("gid"))))
                    price = Math.max(0, price - dbl(c, "price"));
        }
        return price;
    }

    private JsonObject myOrder(StubServer.Req r) {
        String me = r.need();
        JsonObject o = db.need("orders", r.id());
        if (!s(o, "user").equals(ref("users", me))) throw new StubServer.Http(404, "订单不存在");
        return o;
    }

    private Object myOrderFor(StubServer.Req r, int type, String kind) {
        String me = r.need();
        db.need(kind, r.id());
        for (JsonObject o : orders(me, o -> l(o, "type") == type && s(o, "gid").equals(r.id())))
            return db.render("orders", o, me);
        return null;
    }

    /** The caller's orders of a type; of columns (type 3) the ones bought, each column once: what it subscribes. */
    private Object myOrders(StubServer.Req r) {
        String me = r.need();
        List<JsonObject> l = orders(me, r.has("type") ? o -> num(o, "type").equals(r.p("type")) : o -> true);
        if (r.p("type").equals("3")) {
            List<String> seen = new ArrayList<>();
            l = filter(l, o -> l(o, "status") >= 2 && l(o, "status") <= 5 && !seen.contains(s(o, "gid")) && seen.add(s(o, "gid")));
        }
        return list(r, "orders", l);
    }

    private List<JsonObject> orders(String uid, Predicate<JsonObject> p) {
        return newestFirst(db.where("orders", o -> s(o, "user").equals(ref("users", uid)) && p.test(o)));
    }

    /**
     * The buyer may cancel an unpaid order, confirm receipt of a delivered one, or ask a refund. "Paid" (2) is
     * taken only for an order with nothing to pay: a payment would be confirmed by the pay service, which this
     * stand-in never does.
     */
    private Object orderStatus(StubServer.Req r) {
        JsonObject o = myOrder(r);
        long from = l(o, "status");
        int to = r.i("status", -1);
        boolean free = dbl(o, "price") <= 0;
        boolean ok = (to == 1 && from == 0) || (to == 2 && free && from <= 2) || (to == 4 && from == 3)
                || (to == 5 && from >= 2 && from <= 4);
        if (!ok) throw new StubServer.Http(403, "订单状态不能修改");
        o.addProperty("status", to);
        return null;
    }

    private JsonObject myAddress(StubServer.Req r) {
        String me = r.need();
        JsonObject a = db.need("addresses", r.id());
        if (!s(a, "user").equals(ref("users", me))) throw new StubServer.Http(404, "地址不存在");
        return a;
    }

    private JsonObject saveAddress(StubServer.Req r, JsonObject a) {
        String me = ref("users", r.need());
        if (r.p("name").isEmpty() || r.p("mobile").isEmpty() || r.p("address").isEmpty())
            throw new StubServer.Http(400, "请填写完整地址");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("user", me);
            a.addProperty("isDefault", db.where("addresses", o -> s(o, "user").equals(me)).isEmpty() ? 1 : 0);
            db.add("addresses", a);
        }
        for (String k : new String[]{"name", "mobile", "address", "province", "city", "region"}) a.addProperty(k, r.p(k));
        return a;
    }

    /** WeChat prepay parameters for an unpaid order of the caller; the order stays unpaid. */
    private Object prepay(StubServer.Req r) {
        JsonObject o = myOrder(r);
        if (l(o, "status") != 0) throw new StubServer.Http(400, "订单无需支付");
        JsonObject p = new JsonObject();
        p.addProperty("appid", s(db.config, "wxAppId"));
        p.addProperty("partnerid", "stub-partner");
        p.addProperty("prepayid", "stub-prepay-" + s(o, "id"));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is fixed text and partnerid and prepayid are made up, whereas real WeChat Pay
        // computes the sign over the other fields with the merchant key, so a payment started with
        // these parameters would not go through.
        p.addProperty("sign", "stub");
        return p;
    }

    // ================================================================== search

    private List<JsonObject> search(StubServer.Req r, String kind) {
        String q = r.p("q").trim().toLowerCase(Locale.ROOT);
        if (!q.isEmpty()) db.searchCounts.merge(q, 1, Integer::sum);
        return newestFirst(db.where(kind, o -> {
            if (kind.equals("users") && l(o, "tp") != 1) return false;
            if (r.has("catId") && !s(o, "catId").equals(r.p("catId"))) return false;
            for (String k : new String[]{"title", "name", "nick", "desc", "text"})
                if (s(o, k).toLowerCase(Locale.ROOT).contains(q)) return true;
            return q.isEmpty();
        }));
    }

    private Object searchAll(StubServer.Req r) {
        JsonObject o = new JsonObject();
        String[][] parts = {{"articles", "articles", "articleCount"}, {"columns", "columns", "collumnCount"},
                {"users", "users", "userCount"}, {"activities", "activities", "activityCount"}, {"lives", "lives", "liveCount"}};
        for (String[] p : parts) {
            List<JsonObject> l = search(r, p[0]);
            o.add(p[1], db.renderAll(p[0], first(l, 3), r.uid));
            o.addProperty(p[2], l.size());
        }
        return o;
    }

    /** Seed keywords first, then what users searched most. */
    private Object keywords(String key) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        if (db.config.has(key)) for (JsonElement e : db.config.getAsJsonArray(key)) seen.add(e.getAsString());
        if (key.equals("keywords")) {
            List<String> searched = new ArrayList<>(db.searchCounts.keySet());
            searched.sort((a, b) -> db.searchCounts.get(b) - db.searchCounts.get(a));
            for (String s : searched) if (!seen.contains(s)) seen.add(s);
        }
        for (String s : firstStrings(seen, 10)) out.add(new JsonPrimitive(s));
        return out;
    }

    private static List<String> firstStrings(List<String> l, int n) {
        return l.subList(0, Math.min(n, l.size()));
    }

    // ================================================================== files

    private Object upload(StubServer.Req r) {
        Object[] part = StubServer.multipartFile(r, "bin");
        byte[] data = part != null ? (byte[]) part[0] : r.raw;
        if (data.length == 0) throw new StubServer.Http(400, "没有文件");
        String fileName = part != null ? (String) part[1] : "";
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : r.path.endsWith("upv") ? ".amr" : ".jpg";
        String name = UUID.randomUUID().toString().replace("-", "") + ext.toLowerCase(Locale.ROOT);
        db.files.put(name, data);
        String url = "http://" + (r.host == null ? "127.0.0.1" : r.host) + "/files/" + name;
        return new StubServer.Raw(url.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    private Object file(StubServer.Req r) {
        String name = r.id();
        byte[] data = db.files.get(name);
        if (data == null) data = name.endsWith(".wav") ? Placeholder.wav(name) : Placeholder.png(name);
        if (data == null) throw new StubServer.Http(404, "没有文件");
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".amr") ? "audio/amr" : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".wav") ? "audio/wav"
                : "application/octet-stream";
        return new StubServer.Raw(data, type);
    }

    /** An article's templateUrl: a plain page of its stored title, texts and images. */
    private Object template(StubServer.Req r) {
        for (JsonObject a : db.where("articles", a -> s(a, "templateUrl").endsWith(r.path))) {
            StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(html(s(a, "title"))).append("</title></head><body><h1>").append(html(s(a, "title"))).append("</h1>");
            for (JsonElement e : a.has("resource") ? a.getAsJsonArray("resource") : new JsonArray()) {
                JsonObject res = e.getAsJsonObject();
                if (l(res, "tp") == 2) h.append("<p>").append(html(s(res, "txt"))).append("</p>");
                if (l(res, "tp") == 0) h.append("<p><img src=\"").append(html(s(res, "url"))).append("\"></p>");
            }
            return new StubServer.Raw(h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        throw new StubServer.Http(404, "不存在");
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
