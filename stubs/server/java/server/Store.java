package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (not served): the in-memory data of {@link StubServer}, loaded from the
 * seed file (stubs/server/data/seed.json). Objects are stored per collection ("users", "articles", ...);
 * a string "@kind/id" inside an object points at another stored object and is resolved when rendered, so
 * an edit shows everywhere. Per-viewer fields (favorite, subStatus, Loved, subscribe, ...) are computed at
 * read time from the favs, loves and orders stored here.
 */
public class Store {

    static final Set<String> SECRETS = new HashSet<>(Arrays.asList(
            "password", "originalPassword", "confirmPassword", "code", "thirdId", "blacklisted"));
    private static final Pattern REL_TIME = Pattern.compile("^([+-]\\d+)([dhm])$");

    final Map<String, LinkedHashMap<String, JsonObject>> db = new HashMap<>();
    /** "uid|kind|id": user uid favours (follows, for kind user) object id of that kind. */
    final Set<String> favs = new LinkedHashSet<>();
    /** "uid|commentId": user uid likes that comment. */
    final Set<String> loves = new LinkedHashSet<>();
    /** "uid|messageId": user uid has listed that message (read it). */
    final Set<String> reads = new HashSet<>();
    /** session token → uid */
    final Map<String, String> sessions = new HashMap<>();
    /** mobile → last SMS code sent */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    JsonObject config = new JsonObject();
    private long seq = 1000;
    long loadTime;

    public Store(Reader seed) {
        load(seed);
    }

    /** Forgets everything and loads the seed. */
    void load(Reader seed) {
        for (Map<?, ?> m : Arrays.asList(db, sessions, smsCodes, files, searchCounts)) m.clear();
        favs.clear();
        loves.clear();
        reads.clear();
        loadTime = System.currentTimeMillis();
        JsonObject root = new JsonParser().parse(seed).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            String kind = e.getKey();
            if (kind.equals("config")) {
                config = e.getValue().getAsJsonObject();
            } else if (kind.equals("favs")) {
                for (JsonElement f : e.getValue().getAsJsonArray()) {
                    JsonObject o = f.getAsJsonObject();
                    favs.add(o.get("user").getAsString() + "|" + o.get("kind").getAsString() + "|" + o.get("id").getAsString());
                }
            } else if (kind.equals("loves")) {
                for (JsonElement f : e.getValue().getAsJsonArray()) {
                    JsonObject o = f.getAsJsonObject();
                    loves.add(o.get("user").getAsString() + "|" + o.get("id").getAsString());
                }
            } else if (e.getValue().isJsonArray()) {
                int i = 0;
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    JsonObject o = item.getAsJsonObject();
                    if (!o.has("id")) o.addProperty("id", kind + (i + 1));
                    if (!o.has("ct")) o.addProperty("ct", loadTime - i * 60_000L);
                    times(o);
                    coll(kind).put(o.get("id").getAsString(), o);
                    i++;
                }
            }
        }
    }

    /** Turns "+3d", "-2h", "-30m" in time fields into ms relative to the load time. */
    private void times(JsonObject o) {
        for (String k : new String[]{"ct", "st", "et", "dt", "pt"}) {
            if (o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsJsonPrimitive().isString()) {
                Matcher m = REL_TIME.matcher(o.get(k).getAsString());
                if (m.matches()) {
                    long unit = m.group(2).equals("d") ? 86_400_000L : m.group(2).equals("h") ? 3_600_000L : 60_000L;
                    o.addProperty(k, loadTime + Long.parseLong(m.group(1)) * unit);
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonObject()) times(e.getValue().getAsJsonObject());
            else if (e.getValue().isJsonArray())
                for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) times(x.getAsJsonObject());
        }
    }

    LinkedHashMap<String, JsonObject> coll(String kind) {
        return db.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    JsonObject get(String kind, String id) {
        return id == null ? null : coll(kind).get(id);
    }

    JsonObject need(String kind, String id) {
        JsonObject o = get(kind, id);
        if (o == null) throw new StubServer.Http(404, "不存在");
        return o;
    }

    /** Stores o under a new id with ct = now; returns it. */
    JsonObject add(String kind, JsonObject o) {
        String id = kind.substring(0, 1) + (++seq);
        o.addProperty("id", id);
        if (!o.has("ct")) o.addProperty("ct", System.currentTimeMillis());
        coll(kind).put(id, o);
        return o;
    }

    List<JsonObject> all(String kind) {
        return new ArrayList<>(coll(kind).values());
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : coll(kind).values()) if (p.test(o)) l.add(o);
        return l;
    }

    static String ref(String kind, String id) {
        return "@" + kind + "/" + id;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        try {
            return Long.parseLong(s(o, k));
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s(o, k));
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject o) -> l(o, "ct")).reversed());
        return l;
    }

    boolean fav(String uid, String kind, String id) {
        return uid != null && favs.contains(uid + "|" + kind + "|" + id);
    }

    int favCount(String kind, String id) {
        int n = 0;
        String tail = "|" + kind + "|" + id;
        for (String f : favs) if (f.endsWith(tail)) n++;
        return n;
    }

    /** ids of the objects of a kind that uid favours, newest fav last. */
    List<String> favIds(String uid, String kind) {
        List<String> ids = new ArrayList<>();
        String head = uid + "|" + kind + "|";
        for (String f : favs) if (f.startsWith(head)) ids.add(f.substring(head.length()));
        return ids;
    }

    /** uid holds a paid (or later) order for the object. */
    boolean bought(String uid, int type, String gid) {
        if (uid == null) return false;
        for (JsonObject o : coll("orders").values())
            if (s(o, "user").equals(ref("users", uid)) && l(o, "type") == type && s(o, "gid").equals(gid)
                    && l(o, "status") >= 2 && l(o, "status") <= 5) return true;
        return false;
    }

    int buyers(int type, String gid) {
        Set<String> u = new HashSet<>();
        for (JsonObject o : coll("orders").values())
            if (l(o, "type") == type && s(o, "gid").equals(gid) && l(o, "status") >= 2 && l(o, "status") <= 4)
                u.add(s(o, "user"));
        return u.size();
    }

    List<JsonObject> comments(String target) {
        return newestFirst(where("comments", c -> s(c, "target").equals(target)));
    }

    // ------------------------------------------------------------------ render

    JsonObject render(String kind, JsonObject o, String viewer) {
        return render(kind, o, viewer, 0);
    }

    JsonArray renderAll(String kind, List<JsonObject> l, String viewer) {
        return renderAll(kind, l, viewer, 0);
    }

    private JsonArray renderAll(String kind, List<JsonObject> l, String viewer, int depth) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(render(kind, o, viewer, depth));
        return a;
    }

    private JsonObject render(String kind, JsonObject o, String viewer, int depth) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (SECRETS.contains(e.getKey())) continue;
            c.add(e.getKey(), resolve(e.getValue(), viewer, depth));
        }
        if (kind != null) viewerFields(kind, s(o, "id"), c, viewer, depth);
        return c;
    }

    private JsonElement resolve(JsonElement v, String viewer, int depth) {
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@")) {
            String r = v.getAsString();
            int slash = r.indexOf('/');
            if (slash < 0) return v;
            JsonObject target = get(r.substring(1, slash), r.substring(slash + 1));
            if (target == null || depth >= 3) return JsonNull.INSTANCE;
            return render(r.substring(1, slash), target, viewer, depth + 1);
        }
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : v.getAsJsonArray()) a.add(resolve(x, viewer, depth));
            return a;
        }
        if (v.isJsonObject()) return render(null, v.getAsJsonObject(), viewer, depth);
        return v;
    }

    private void viewerFields(String kind, String id, JsonObject c, String viewer, int depth) {
        switch (kind) {
            case "users": {
                c.addProperty("subStatus", fav(viewer, "user", id) ? 1 : 0);
                c.addProperty("favCount", favCount("user", id));
                c.addProperty("concernsCount", favIds(id, "user").size());
                String me = ref("users", id);
                c.addProperty("articleCount", where("articles", a -> s(a, "user").equals(me)).size());
                c.addProperty("activityCount", where("activities", a -> s(a, "user").equals(me)).size());
                c.addProperty("liveCount", where("lives", a -> s(a, "user").equals(me)).size());
                c.addProperty("collectionCount", favIds(id, "article").size() + favIds(id, "activity").size()
                        + favIds(id, "goods").size() + favIds(id, "live").size());
                if (!c.has("mobile") || !id.equals(viewer)) c.addProperty("mobile", "");
                // the user's invite link, the points rule and the rating prompt's flag
                c.addProperty("inviteUrl", "http://acme.example/invite/" + id);
                c.addProperty("integralRuleUrl", "http://acme.example/integral/rule");
                c.addProperty("functionFlag", "1");
                break;
            }
            case "articles":
                c.addProperty("favorite", fav(viewer, "article", id) ? 1 : 0);
                c.addProperty("favcount", favCount("article", id));
                c.addProperty("commentCount", comments("article/" + id).size());
                // a subscriber reads every issue of the column
                if (!s(c, "columnId").isEmpty() && bought(viewer, 3, s(c, "columnId"))) c.addProperty("freeRead", 1);
                break;
            case "activities":
                c.addProperty("favorite", fav(viewer, "activity", id) ? 1 : 0);
                c.addProperty("favCount", favCount("activity", id));
                c.addProperty("commentCount", comments("activity/" + id).size());
                c.addProperty("numAttendees", (int) l(c, "numAttendees") + buyers(1, id));
                c.addProperty("attended", bought(viewer, 1, id) ? 1 : 0);
                if (depth == 0) {
                    // the newest comments, as the detail shows them
                    List<JsonObject> cmts = comments("activity/" + id);
                    c.add("comments", renderAll("comments", cmts.subList(0, Math.min(3, cmts.size())), viewer, 1));
                }
                break;
            case "lives":
                c.addProperty("favorite", fav(viewer, "live", id) ? 1 : 0);
                c.addProperty("numAttendees", (int) l(c, "numAttendees") + buyers(2, id));
                c.addProperty("attended", bought(viewer, 2, id) || s(c, "user").equals(ref("users", viewer)) ? 1 : 0);
                break;
            case "columns":
                c.addProperty("subscribe", bought(viewer, 3, id) ? 1 : 0);
                if (depth == 0) {
                    // the newest issue and comments, as list rows and the detail show them
                    List<JsonObject> issues = newestFirst(where("articles", a -> s(a, "columnId").equals(id)));
                    c.add("articles", renderAll("articles", issues.subList(0, Math.min(1, issues.size())), viewer, 1));
                    List<JsonObject> cmts = comments("column/" + id);
                    c.add("comments", renderAll("comments", cmts.subList(0, Math.min(3, cmts.size())), viewer, 1));
                }
                break;
            case "goods":
                c.addProperty("favorite", fav(viewer, "goods", id) ? 1 : 0);
                break;
            case "orders":
                if (l(c, "type") == 1) {
                    // activityStatus: 0 signed up (unpaid), 1 to attend (paid or free); once the activity ended
                    // 7 done (it was paid) or 5 expired
                    JsonObject act = get("activities", s(c, "gid"));
                    boolean paid = l(c, "status") >= 2 && l(c, "status") <= 4;
                    boolean ended = act != null && act.has("et") && l(act, "et") < System.currentTimeMillis();
                    c.addProperty("activityStatus", ended ? (paid ? 7 : 5) : paid ? 1 : 0);
                }
                break;
            case "messages":
                if (viewer != null && reads.contains(viewer + "|" + id)) c.addProperty("new", 0);
                break;
            case "topics":
                c.addProperty("favorite", fav(viewer, "topic", id) ? 1 : 0);
                break;
            case "dynamics":
                c.addProperty("commentCount", comments("community/" + id).size());
                break;
            case "comments": {
                JsonArray who = new JsonArray();
                for (String lv : loves) if (lv.endsWith("|" + id)) who.add(new JsonPrimitive(lv.substring(0, lv.indexOf('|'))));
                c.add("love", who);
                c.addProperty("LoveCount", who.size());
                c.addProperty("Loved", viewer != null && loves.contains(viewer + "|" + id) ? 1 : 0);
                List<JsonObject> replies = comments("community/" + id);
                c.addProperty("commentCount", replies.size());
                if (depth == 0 && !replies.isEmpty()) c.add("comments", renderAll("comments", replies, viewer, 1));
                break;
            }
            default:
        }
    }
}
