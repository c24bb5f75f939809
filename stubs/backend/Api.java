// Part of the stand-in for the app's REST server: the endpoints (paths, verbs, request and response
// fields as the app's ApiClient, AuditionApi and beans use them), the response envelope
// {code, message, msg, data, meta, total} and the token check. Business errors are HTTP 200 with the
// code in the JSON; code 401 for a missing or unknown token where a login is needed.
package backend;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backend.Store.*;

final class Api {
    private Api() {
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement run(Req r);
    }

    record Route(String verbs, Pattern re, boolean auth, Handler handler) {
    }

    static final List<Route> ROUTES = new ArrayList<>();

    static final class Req {
        List<String> pathArgs = new ArrayList<>();
        Map<String, List<String>> query;
        JsonObject body, me, meta;
        String verb, message;

        /** A request argument: JSON/form body field first, then query parameter. */
        String arg(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        long argLong(String k) {
            return getLong(obj("v", arg(k)), "v");
        }

        int argInt(String k) {
            return (int) argLong(k);
        }

        /** A list argument: a JSON array, repeated k[] / k query values, or a comma list. */
        List<Long> list(String k) {
            List<String> v = new ArrayList<>();
            JsonElement e = body.get(k);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> v.add(x.getAsString()));
            else v.addAll(query.getOrDefault(k, List.of(arg(k))));
            List<Long> r = new ArrayList<>();
            for (String s : v)
                for (String t : s.split("[,&]")) {
                    t = t.substring(t.indexOf('=') + 1).replaceAll("\\D", "");
                    if (!t.isEmpty()) r.add(Long.parseLong(t));
                }
            return r;
        }

        long pathArg(int i) {
            return getLong(obj("v", pathArgs.get(i)), "v");
        }

        long uid() {
            return me == null ? 0 : getLong(me, "id");
        }

        int page() {
            return Math.max(1, argInt("page"));
        }

        int size() {
            int s = argInt("size") > 0 ? argInt("size") : argInt("pageSize");
            return s > 0 ? s : 10;
        }
    }

    static Store store() {
        return BackendServer.store;
    }

    static void on(String verbs, String path, boolean auth, Handler handler) {
        ROUTES.add(new Route("|" + verbs + "|", Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), auth, handler));
    }

    static JsonObject dispatch(String verb, String path, String query, byte[] body, String ctype, String auth) {
        Req r = new Req();
        r.verb = verb;
        r.query = BackendServer.parseQuery(query);
        try {
            r.body = parseBody(body, ctype);
        } catch (Fail f) {
            return env(f.code, f.getMessage(), null, null);
        }
        String token = auth == null ? "" : auth.replaceFirst("(?i)^(Token|Bearer)\\s+", "").trim();
        JsonObject t = token.isEmpty() ? null : store().find("tokens", "token", token);
        r.me = t == null ? null : store().get("users", getLong(t, "user_id"));
        if (r.me != null && getInt(r.me, "deleted") == 1) r.me = null;
        for (Route rt : ROUTES) {
            Matcher m = rt.re.matcher(path);
            if (!m.matches() || !(rt.verbs.contains("|" + verb + "|") || rt.verbs.equals("|*|"))) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.pathArgs.add(m.group(i));
            if (rt.auth && r.me == null) return env(401, "登录已失效，请重新登录", null, null);
            try {
                JsonElement d = rt.handler.run(r);
                return env(200, r.message == null ? "success" : r.message, d, r.meta);
            } catch (Fail f) {
                return env(f.code, f.getMessage(), null, null);
            }
        }
        return env(404, "接口不存在: " + verb + " " + path, null, null);
    }

    static JsonObject env(int code, String msg, JsonElement data, JsonObject meta) {
        JsonObject o = obj("code", code, "message", msg, "msg", msg, "data", data);
        if (meta != null) {
            o.add("meta", meta);
            o.add("total", meta.get("total"));
            o.add("count", meta.get("total"));
        }
        return o;
    }

    private static JsonObject parseBody(byte[] body, String ctype) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) {
            try {
                return JsonParser.parseString(s).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(422, "请求格式错误");
            }
        }
        JsonObject o = new JsonObject();
        if (ctype != null && ctype.contains("urlencoded"))
            BackendServer.parseQuery(s).forEach((k, v) -> o.add(k, v.size() == 1 ? new JsonPrimitive(v.get(0)) : BackendServer.GSON.toJsonTree(v)));
        return o;
    }

    // ---- small builders and views ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : v instanceof Collection ? BackendServer.GSON.toJsonTree(v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> c) {
        JsonArray a = new JsonArray();
        c.forEach(a::add);
        return a;
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    static boolean has(String v, String text) {
        return text.isEmpty() || v.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    static JsonObject user(long id) {
        JsonObject u = store().get("users", id);
        return u == null || getInt(u, "deleted") == 1 ? null : u;
    }

    static JsonObject mustUser(long id) {
        JsonObject u = user(id);
        if (u == null) throw fail(404, "用户不存在");
        return u;
    }

    static List<JsonObject> users() {
        return store().where("users", u -> getInt(u, "deleted") == 0);
    }

    static JsonArray tags(List<Long> ids) {
        return arr(ids.stream().map(id -> store().get("tags", id)).filter(Objects::nonNull)
                .map(t -> obj("id", getLong(t, "id"), "name", getString(t, "name"))).collect(Collectors.toList()));
    }

    static JsonElement userTag(JsonObject u) {
        JsonObject t = store().get("user_tags", getLong(u, "user_tag_id"));
        return t == null ? JsonNull.INSTANCE : t;
    }

    static boolean follows(long a, long b) {
        return store().count("follows", f -> getLong(f, "user_id") == a && getLong(f, "following_id") == b) > 0;
    }

    /** The user fields that list rows show (MusicianBean, GroupMemberBean, UserFansBean …). */
    static JsonObject brief(JsonObject u, Req r) {
        return obj("id", getLong(u, "id"), "nick_name", getString(u, "nick_name"), "real_name", getString(u, "real_name"), "avatar", getString(u, "avatar"),
                "identity", getInt(u, "identity"), "user_tag", userTag(u), "auth_tags", tags(ids(u, "auth_tags")),
                "is_follow", r.me != null && follows(r.uid(), getLong(u, "id")) ? 1 : 0);
    }

    static JsonObject mini(JsonObject u) {
        return u == null ? null : obj("id", getLong(u, "id"), "nick_name", getString(u, "nick_name"), "avatar", getString(u, "avatar"), "real_name", getString(u, "real_name"));
    }

    static JsonObject song(JsonObject s, Req r, boolean projectList) {
        JsonObject o = s.deepCopy();
        long id = getLong(s, "id");
        o.add("tags", tags(ids(s, "tags")));
        JsonObject b = store().get("brands", getLong(s, "project_id"));
        JsonObject p = b == null ? null : obj("id", getLong(b, "id"), "name", getString(b, "name"), "cover", getString(b, "cover"), "status", 1);
        o.add("project", projectList ? arr(p == null ? List.of() : List.of(p)) : p);
        o.add("user", mini(user(getLong(s, "user_id"))));
        o.addProperty("is_collection", r.me != null && collected(r.uid(), id) ? 1 : 0);
        o.addProperty("listen_count", store().count("listens", x -> getLong(x, "activity_id") == id));
        o.addProperty("share_count", store().count("shares", x -> getLong(x, "subject_id") == id));
        o.addProperty("public_audio_count", store().count("auditions", x -> getLong(x, "activity_id") == id && getInt(x, "status") > 0 && getInt(x, "is_tidings") == 1));
        o.addProperty("is_master", r.me != null && b != null && manager(r.uid(), b));
        if (b != null) {
            JsonObject bv = brand(b, r);
            o.add("comfirm_time", bv.get("comfirm_time"));
            o.add("total_song_count", bv.get("total_song_count"));
            o.add("online_song_count", bv.get("online_song_count"));
        }
        return o;
    }

    static boolean collected(long uid, long sid) {
        return store().count("collections", c -> getLong(c, "user_id") == uid && getLong(c, "activity_id") == sid) > 0;
    }

    static JsonObject mustSong(long id) {
        JsonObject s = store().get("songs", id);
        if (s == null) throw fail(404, "歌曲不存在");
        return s;
    }

    static JsonObject brand(JsonObject b, Req r) {
        JsonObject o = b.deepCopy();
        long id = getLong(b, "id");
        List<JsonObject> songs = store().where("songs", s -> getLong(s, "project_id") == id && getInt(s, "song_type") != 2);
        o.addProperty("total_song_count", songs.size());
        o.addProperty("online_song_count", songs.stream().filter(s -> getInt(s, "status") == 1).count());
        o.add("comfirm_time", obj("project_id", id, "average_day", getLong(b, "average_day")));
        o.addProperty("member_count", store().count("project_members", m -> getLong(m, "project_id") == id));
        o.addProperty("visitor_count", store().where("project_visits", v -> getLong(v, "project_id") == id).stream().map(v -> getLong(v, "user_id")).distinct().count());
        o.add("master", mini(user(getLong(b, "master_id"))));
        o.addProperty("is_master", r.me != null && getLong(b, "master_id") == r.uid());
        return o;
    }

    static JsonObject mustBrand(long id) {
        JsonObject b = store().get("brands", id);
        if (b == null) throw fail(404, "厂牌不存在");
        return b;
    }

    static JsonObject membership(long pid, long uid) {
        for (JsonObject m : store().all("project_members")) if (getLong(m, "project_id") == pid && getLong(m, "user_id") == uid) return m;
        return null;
    }

    static boolean manager(long uid, JsonObject b) {
        JsonObject m = membership(getLong(b, "id"), uid);
        return getLong(b, "master_id") == uid || m != null && getInt(m, "is_manager") == 1;
    }

    static JsonObject needManager(Req r, long pid) {
        JsonObject b = mustBrand(pid);
        if (!manager(r.uid(), b)) throw fail(403, "仅厂牌管理员可操作");
        return b;
    }

    static long leaderOf(JsonObject u) {
        return getLong(u, "business_id") > 0 ? getLong(u, "business_id") : getLong(u, "id");
    }

    static List<JsonObject> team(long leader) {
        return store().where("users", u -> getInt(u, "deleted") == 0 && getLong(u, "business_id") == leader);
    }

    static JsonObject singer(JsonObject u) {
        long id = getLong(u, "id");
        JsonObject o = brief(u, new Req());
        o.add("tags", tags(ids(u, "style_tag")));
        for (String k : new String[]{"rate", "company", "province", "city"}) o.addProperty(k, getString(u, k));
        o.addProperty("chat_mode", getInt(u, "chat_mode"));
        o.addProperty("attend_count", store().count("auditions", a -> getLong(a, "user_id") == id && getInt(a, "status") > 0));
        o.addProperty("check_count", store().count("auditions", a -> getLong(a, "user_id") == id && getInt(a, "status") == 2));
        o.add("business", mini(user(getLong(u, "business_id"))));
        return o;
    }

    static JsonObject price(long uid, long aid) {
        for (JsonObject p : store().all("prices")) if (getLong(p, "user_id") == uid && getLong(p, "activity_id") == aid) return p;
        return null;
    }

    static JsonObject priceView(JsonObject p) {
        if (p == null) return null;
        JsonObject o = p.deepCopy(), city = null, prov = null;
        for (JsonObject pr : store().all("regions"))
            for (JsonElement c : pr.getAsJsonArray("children"))
                if (getLong(c.getAsJsonObject(), "id") == getLong(p, "address_id") && getLong(p, "address_id") > 0) {
                    city = c.getAsJsonObject();
                    prov = pr;
                }
        o.add("address", city == null ? null : obj("id", getLong(city, "id"), "name", getString(city, "name"), "province", getString(prov, "name"), "city", getString(city, "name"),
                "parent", obj("id", getLong(prov, "id"), "name", getString(prov, "name"))));
        return o;
    }

    static void savePrice(long uid, long aid, JsonObject sp, JsonObject extra) {
        if (sp == null || !sp.isJsonObject()) return;
        JsonObject p = price(uid, aid);
        if (p == null) p = store().add("prices", obj("user_id", uid, "activity_id", aid));
        for (Map.Entry<String, JsonElement> e : sp.entrySet()) if (!e.getKey().equals("address")) p.add(e.getKey(), e.getValue());
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) p.add(e.getKey(), e.getValue());
    }

    /** A submitted take as SingerAuditionSubmit / SingerAuditionVersion show it. */
    static JsonObject take(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject s = store().get("songs", getLong(a, "activity_id")), u = user(getLong(a, "user_id"));
        o.addProperty("song_name", getString(s, "song_name"));
        o.add("user", u == null ? null : singer(u));
        o.add("self_price", priceView(price(getLong(a, "user_id"), getLong(a, "activity_id"))));
        o.addProperty("is_take", getInt(a, "status") == 2);
        o.addProperty("type", getInt(a, "status") == 0 ? "Save" : "Submit"); // a version's type is how it was joined
        o.addProperty("is_new", false);
        return o;
    }

    /** One page of items: sets the envelope meta and returns the mapped rows. */
    static JsonArray page(Req r, List<JsonObject> items, Function<JsonObject, JsonElement> f) {
        int from = Math.min(items.size(), (r.page() - 1) * r.size()), to = Math.min(items.size(), from + r.size());
        r.meta = obj("page", r.page(), "size", r.size(), "total", items.size());
        return arr(items.subList(from, to).stream().map(f).collect(Collectors.toList()));
    }

    static JsonObject list(Req r, String key, List<JsonObject> items, Function<JsonObject, JsonElement> f) {
        return obj(key, page(r, items, f), "count", items.size());
    }

    static JsonObject withIdentifier(Req r, JsonObject o) {
        o.addProperty("identifier", r.arg("identifier").isEmpty() ? Long.toHexString(BackendServer.RND.nextLong()) : r.arg("identifier"));
        return o;
    }

    static Comparator<JsonObject> desc(String k) {
        return Comparator.comparing((JsonObject x) -> getString(x, k)).reversed();
    }

    static Comparator<JsonObject> top(String k) {
        return Comparator.comparingLong((JsonObject x) -> -getLong(x, k));
    }

    /** Latest row per key value, newest first. */
    static List<JsonObject> latestBy(List<JsonObject> rows, String key) {
        Map<Long, JsonObject> m = new LinkedHashMap<>();
        rows.stream().sorted(desc("created_at")).forEach(x -> m.putIfAbsent(getLong(x, key), x));
        return new ArrayList<>(m.values());
    }

    static JsonArray config(String identifier) {
        return arr(store().where("configs", c -> getString(c, "identifier").equals(identifier)));
    }

    static String sms(String phone, String type) {
        String code = String.valueOf(100000 + BackendServer.RND.nextInt(900000));
        BackendServer.SMS.put(phone, code);
        store().add("sms", obj("phone", phone, "type", type, "code", code));
        System.out.println("[backend] SMS " + type + " code for " + phone + ": " + code);
        return code;
    }

    static void checkSms(String phone, String code) {
        List<JsonObject> l = store().where("sms", x -> getString(x, "phone").equals(phone) && getInt(x, "used") == 0);
        if (code.isEmpty() || l.isEmpty() || !getString(l.get(l.size() - 1), "code").equals(code.trim())) throw fail(422, "验证码错误或已过期");
        l.get(l.size() - 1).addProperty("used", 1);
    }

    static String issueToken(long uid) {
        String t = UUID.randomUUID().toString().replace("-", "");
        store().add("tokens", obj("token", t, "user_id", uid));
        return t;
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k));
    }

    static String day(JsonObject x) {
        return getString(x, "created_at").length() >= 10 ? getString(x, "created_at").substring(0, 10) : "";
    }

    // ---- team statistics: events of a trend type (1 listen, 2 collection, 3 sing, 4 cooperate) by the members of my team ----

    static List<JsonObject> events(int type, long uid) {
        return switch (type) {
            case 1 -> store().where("listens", x -> getLong(x, "user_id") == uid);
            case 2 -> store().where("collections", x -> getLong(x, "user_id") == uid);
            case 3 -> store().where("auditions", x -> getLong(x, "user_id") == uid);
            default -> store().where("auditions", x -> getLong(x, "user_id") == uid && getInt(x, "status") == 2);
        };
    }

    /** Member statistics types: 1 login, 2 listen, 3 sing, 4 cooperate. */
    static boolean active(JsonObject u, int type) {
        return type == 1 ? !getString(u, "last_login").isEmpty() : !events(type == 2 ? 1 : type, getLong(u, "id")).isEmpty();
    }

    static {
        Routes.register();
    }
}
