// Part of the stand-in for the app's REST server: one handler per endpoint the app calls
// (account, home lists, songs and auditions, profiles and media, teams, brands, staff screens).
package backend;

import com.google.gson.*;

import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static backend.Api.*;
import static backend.Store.*;

final class Routes {
    private Routes() {
    }

    static void register() {
        account();
        home();
        songs();
        profiles();
        teams();
        brands();
        staff();
    }

    // ---------------- account, session, settings ----------------

    static void account() {
        on("POST", "provider/sms", false, r -> {
            String phone = r.arg("phone").trim(), type = r.arg("type");
            if (!phone.matches("\\d{5,15}")) throw fail(422, "请输入正确的手机号");
            boolean taken = store().find("users", "phone", phone) != null;
            if (taken && (type.equals("register") || type.equals("changePhone"))) throw fail(422, "该手机号已注册");
            sms(phone, type);
            r.message = "验证码已发送";
            return null;
        });
        on("POST", "provider/login", false, r -> {
            String phone = r.arg("phone").trim();
            JsonObject u = store().find("users", "phone", phone);
            checkSms(phone, r.arg("code"));
            if (u == null) throw fail(422, "该手机号未注册，请先注册");
            if (getInt(u, "deleted") == 1) throw fail(407, "该账号已注销");
            return obj("access_token", issueToken(getLong(u, "id")), "nick_name", getString(u, "nick_name"), "type", "phone");
        });
        on("POST", "app/auth/register", false, r -> {
            String phone = r.arg("phone").trim();
            if (r.arg("nick_name").isBlank()) throw fail(422, "请填写昵称");
            if (store().find("users", "phone", phone) != null) throw fail(422, "该手机号已注册");
            checkSms(phone, r.arg("code"));
            JsonObject u = store().add("users", obj("phone", phone, "area_code", r.arg("area_code"), "nick_name", r.arg("nick_name").trim(),
                    "real_name", r.arg("real_name"), "email", r.arg("email"), "register_type", r.argInt("register_type"),
                    "register_remark", r.arg("register_remark"), "inviter_id", r.argLong("inviter_id"), "avatar", BackendServer.base + "media/avatar-new.png",
                    "auth_status", 3, "identity", 0, "permissions", obj("listen", 1, "sing", 0, "demo", 0, "is_white", 0)));
            return obj("id", getLong(u, "id"), "nick_name", getString(u, "nick_name"), "access_token", issueToken(getLong(u, "id")));
        });
        on("GET", "app/auth", true, r -> {
            JsonObject u = r.me, o = u.deepCopy();
            long id = getLong(u, "id");
            o.addProperty("im_usersig", BackendServer.userSig(String.valueOf(id)));
            o.add("user_tag", userTag(u));
            o.add("auth_tags", tags(ids(u, "auth_tags")));
            o.add("art_tag", tags(ids(u, "art_tag")));
            o.add("has_tags", arr(ids(u, "has_tags").stream().map(t -> obj("id", t, "tag_id", t, "user_id", id,
                    "tags", store().get("tags", t))).collect(Collectors.toList())));
            o.addProperty("member_count", team(id).size());
            if (getLong(u, "business_id") > 0 && getInt(u, "group_status") == 0) o.addProperty("group_status", 1); // in a team: Settings offers applying to leave (2 = applied)
            o.add("business", mini(user(getLong(u, "business_id"))));
            JsonObject m = store().where("project_members", x -> getLong(x, "user_id") == id).stream().findFirst().orElse(null);
            JsonObject b = m == null ? null : store().get("brands", getLong(m, "project_id"));
            o.addProperty("project_name", getString(b, "name"));
            o.addProperty("project_status", m == null ? 0 : getInt(m, "out_status") == 1 ? 3 : 1);   // 1 member, 3 exit applied
            o.addProperty("is_project_master", b != null && getLong(b, "master_id") == id);
            o.addProperty("auth_count", getInt(u, "scope") == 1 ? store().count("auth_infos", a -> getInt(a, "status") == 0) : 0);
            o.addProperty("is_intercept_auth", false);
            o.addProperty("home_red_dot", store().count("follows", f -> getLong(f, "following_id") == id && getInt(f, "is_read") == 0) > 0);
            return o;
        });
        on("GET", "app/auth/permissions", true, r -> {
            JsonObject p = r.me.getAsJsonObject("permissions");
            return obj("listen", getLong(p, "listen"), "sing", getLong(p, "sing"), "demo", getLong(p, "demo"), "is_white", getLong(p, "is_white"));
        });
        on("POST", "app/auth/sync", true, r -> {
            r.me.addProperty("synced_at", now());
            return null;
        });
        on("POST", "app/user/login/log", true, r -> {
            store().add("login_logs", obj("user_id", r.uid(), "device", r.arg("device"), "os", r.arg("os"), "system_version", r.arg("system_version"), "app_version", r.arg("app_version")));
            r.me.addProperty("last_login", now());
            return null;
        });
        on("PUT", "app/auth/change-phone", true, r -> {
            String phone = r.arg("phone").trim();
            if (store().find("users", "phone", phone) != null) throw fail(422, "该手机号已注册");
            checkSms(phone, r.arg("code"));
            r.me.addProperty("phone", phone);
            r.me.addProperty("area_code", r.arg("area_code").replace("+", ""));
            r.message = "手机号已更换";
            return null;
        });
        on("GET", "api/app/version", false, r -> {
            JsonObject v = store().root.getAsJsonObject("version").deepCopy();
            r.message = compare(r.arg("app_version"), getString(v, "app_ver")) < 0 ? "发现新版本" : "已是最新版本";
            return v;
        });
        // No exchange with WeChat's authorization service takes place. Login here only compares
        // vx_code with the wechat_code that api/user/bind saved on the user, so the same code can
        // be used again on every call.
        on("*", "api/wechat/auth", false, r -> {
            List<JsonObject> l = store().where("users", u -> getInt(u, "deleted") == 0 && !r.arg("vx_code").isEmpty() && getString(u, "wechat_code").equals(r.arg("vx_code")));
            if (l.isEmpty()) throw fail(422, "该微信未绑定账号，请使用手机号登录");
            return arr(l.stream().map(u -> obj("token", issueToken(getLong(u, "id")), "avatar", getString(u, "avatar"), "nick_name", getString(u, "nick_name"),
                    "phone", getString(u, "phone"), "real_name", getString(u, "real_name"))).collect(Collectors.toList()));
        });
        on("*", "api/user/bind", true, r -> {
            if (r.arg("vx_code").isEmpty()) throw fail(422, "微信授权失败");
            r.me.addProperty("wechat_code", r.arg("vx_code"));
            r.me.addProperty("is_band", true);
            return null;
        });
        on("*", "api/user/unbind", true, r -> {
            r.me.remove("wechat_code");
            r.me.addProperty("is_band", false);
            r.message = "解绑成功";
            return null;
        });
        on("*", "api/user/delete", true, r -> {
            r.me.addProperty("deleted", 1);
            store().remove("tokens", t -> getLong(t, "user_id") == r.uid());
            return null;
        });
        on("*", "api/customer_service", false, r -> {
            JsonObject u = store().find("users", "is_service", "1");
            JsonArray c = config("customer_service");
            return u == null ? null : obj("id", getLong(u, "id"), "nick_name", getString(u, "nick_name"), "avatar", getString(u, "avatar"),
                    "info", c.isEmpty() ? "" : getString(c.get(0).getAsJsonObject(), "content"));
        });
        on("GET", "provider/configs", false, r -> config(r.arg("identifier")));
        on("GET", "app/country/regions", false, r -> store().root.get("regions"));
        on("GET", "app/country/ip", true, r -> {
            List<JsonObject> p = store().all("regions");
            // The province is not looked up from the address. It is picked from the seeded regions
            // by the hash of the ip string, so the same ip always gives the same province and that
            // province's first city.
            JsonObject prov = p.get(Math.floorMod(r.arg("ip").hashCode(), p.size()));
            return obj("ip", r.arg("ip"), "country", "中国", "region", getString(prov, "name"), "city", getString(prov.getAsJsonArray("children").get(0).getAsJsonObject(), "name"));
        });
        on("POST", "app/upload", true, r -> {
            String name = r.arg("fileName").replaceAll("[^\\w.\\-]", "_");
            if (name.isEmpty()) name = "file";
            String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String view = BackendServer.base + "files/" + key + "/" + name;
            store().add("uploads", obj("key", key, "user_id", r.uid(), "name", name, "content_type", r.arg("contentType"), "view_url", view));
            return obj("upload_url", BackendServer.base + "upload/" + key, "view_url", view);
        });
        on("POST", "app/upload-report", true, r -> {
            store().add("upload_reports", obj("user_id", r.uid(), "name", r.arg("name"), "url", r.arg("url")));
            return null;
        });
        on("POST", "app/qrcodeLogin", true, r -> {
            if (r.arg("code").isBlank()) throw fail(422, "二维码无效");
            store().add("qr_logins", obj("code", r.arg("code"), "user_id", r.uid(), "token", issueToken(r.uid())));
            r.message = "授权成功";
            return null;
        });
        on("POST", "app/auth/reports", true, r -> {
            if (r.arg("link_id").isEmpty()) throw fail(422, "举报对象不能为空");
            store().add("reports", obj("user_id", r.uid(), "type", r.argInt("type"), "link_id", r.arg("link_id"), "intro", r.arg("intro")));
            r.message = "举报成功";
            return null;
        });
        on("*", "api/action", false, r -> {
            store().add("events", obj("user_id", r.uid(), "event_name", r.arg("event_name"), "activity_id", r.arg("activity_id"),
                    "shared_id", r.arg("shared_id"), "start_at", r.arg("start_at"), "end_at", r.arg("end_at")));
            return null;
        });
        on("GET", "app/index/notification/listen", true, r -> {
            Set<Long> read = store().where("notification_reads", x -> getLong(x, "user_id") == r.uid()).stream().map(x -> getLong(x, "notification_id")).collect(Collectors.toSet());
            return store().where("notifications", n -> (getLong(n, "user_id") == 0 || getLong(n, "user_id") == r.uid()) && getInt(n, "is_alert") == 1 && !read.contains(getLong(n, "id")))
                    .stream().findFirst().orElse(null);
        });
        on("POST", "app/system-notifications", true, r -> {
            JsonElement items = r.body.get("items");
            if (items != null && items.isJsonArray())
                for (JsonElement e : items.getAsJsonArray())
                    store().add("notification_reads", obj("user_id", r.uid(), "notification_id", getLong(e.getAsJsonObject(), "value"), "type", getString(e.getAsJsonObject(), "type")));
            return null;
        });
        on("*", "api/notifica/read_message", true, r -> {
            store().add("message_reads", obj("user_id", r.uid(), "type", r.argInt("type"), "sender_id", r.argLong("sender_id"), "activity_id", r.argLong("activity_id"), "is_bind", r.argInt("is_bind")));
            return null;
        });
        on("GET", "app/user/black_list", true, r -> {
            Set<Long> ids = new HashSet<>(r.list("id"));
            return arr(users().stream().filter(u -> ids.contains(getLong(u, "id")) && has(getString(u, "nick_name"), r.arg("text")))
                    .map(u -> obj("id", getLong(u, "id"), "nick_name", getString(u, "nick_name"), "avatar", getString(u, "avatar"), "identity", getInt(u, "identity")))
                    .collect(Collectors.toList()));
        });
        // The accounts this server imports into the IM server (its REST account_import: UserID, Nick, FaceUrl);
        // the IM stand-in reads them here.
        on("GET", "im/accounts", false, r -> arr(users().stream()
                .map(u -> obj("UserID", getString(u, "id"), "Nick", getString(u, "nick_name"), "FaceUrl", getString(u, "avatar"))).collect(Collectors.toList())));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            long p = k < x.length ? getLong(obj("v", x[k]), "v") : 0, q = k < y.length ? getLong(obj("v", y[k]), "v") : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    // ---------------- home, discovery, search ----------------

    static void home() {
        on("GET", "app/banners", false, r -> arr(store().all("banners").stream().map(b -> obj("id", getLong(b, "id"), "name", getString(b, "name"), "type", getInt(b, "type"),
                "content_picture", getString(b, "content_picture"), "cover", getString(b, "cover"))).collect(Collectors.toList())));
        on("GET", "api/banner/detail", false, r -> {
            JsonObject b = store().get("banners", r.argLong("id"));
            if (b == null) throw fail(404, "内容不存在");
            return b;
        });
        Handler feed = r -> {
            Set<Long> tagIds = new HashSet<>(r.list("tag"));
            Set<Long> heard = store().where("listens", x -> getLong(x, "user_id") == r.uid()).stream().map(x -> getLong(x, "activity_id")).collect(Collectors.toSet());
            List<JsonObject> l = store().where("songs", s -> getInt(s, "song_type") != 2 && getInt(s, "status") == 1
                    && (tagIds.isEmpty() || ids(s, "tags").stream().anyMatch(tagIds::contains))
                    && (r.arg("sex").isEmpty() || List.of(r.arg("sex").split(",")).contains(getString(s, "sex")))
                    && (r.arg("lang").isEmpty() || Arrays.stream(r.arg("lang").split(",")).anyMatch(g -> s.getAsJsonArray("lang").contains(new JsonPrimitive(g))))
                    && (r.argInt("filter_listen") != 1 || !heard.contains(getLong(s, "id")))
                    && has(getString(s, "song_name"), r.arg("song_name")));
            l.sort(r.arg("sort_field").equals("latest") ? desc("publish_at") : top("weight").thenComparing(desc("publish_at")));
            JsonObject o = withIdentifier(r, list(r, "has_activitys", l, s -> song(s, r, true)));
            o.addProperty("publish_count", store().count("songs", s -> getInt(s, "song_type") != 2 && !getString(s, "publish_at").isEmpty()));
            return o;
        };
        on("*", "app/recommend/activity", false, feed);
        on("GET", "app/activitys", false, feed);
        on("GET", "app/index/public_audition", false, r -> {
            List<JsonObject> l = store().where("auditions", a -> getInt(a, "status") > 0 && getInt(a, "is_tidings") == 1 && getInt(a, "is_hide") == 0);
            l.sort(desc("submit_at"));
            return withIdentifier(r, list(r, "works", l, a -> {
                JsonObject s = store().get("songs", getLong(a, "activity_id"));
                return obj("id", getLong(a, "id"), "user_id", getLong(a, "user_id"), "activity_id", getLong(a, "activity_id"), "submit_at", getString(a, "submit_at"),
                        "demo_url", getString(a, "demo_url"), "durations", getLong(a, "durations"), "user", mini(user(getLong(a, "user_id"))),
                        "activity", obj("id", getLong(s, "id"), "cover", getString(s, "cover"), "sub_title", getString(s, "sub_title"), "song_name", getString(s, "song_name")));
            }));
        });
        on("GET", "app/activity/submit_audio", false, r -> {
            List<JsonObject> l = store().where("auditions", a -> getLong(a, "activity_id") == r.argLong("activity_id") && getInt(a, "status") > 0 && getInt(a, "is_tidings") == 1);
            l.sort(desc("submit_at"));
            return list(r, "data", l, a -> obj("id", getLong(a, "id"), "user_id", getLong(a, "user_id"), "activity_id", getLong(a, "activity_id"), "submit_at", getString(a, "submit_at"),
                    "demo_url", getString(a, "demo_url"), "durations", getLong(a, "durations"), "user", mini(user(getLong(a, "user_id")))));
        });
        on("GET", "app/index/band/list", false, r -> {
            List<JsonObject> l = store().all("brands");
            l.sort(r.arg("sort_field").equals("comfirm_time") ? Comparator.comparingLong(b -> getLong(b, "average_day")) : desc("created_at"));
            return withIdentifier(r, list(r, "data", l, b -> {
                JsonObject o = brand(b, r);
                o.addProperty("average_day", getLong(b, "average_day"));
                return o;
            }));
        });
        on("GET", "app/recommend/user", false, r -> {
            Set<Long> tagIds = new HashSet<>(r.list("tag"));
            int type = r.argInt("type");
            List<JsonObject> l = store().where("users", u -> getInt(u, "deleted") == 0 && getInt(u, "is_service") == 0 && getLong(u, "id") != r.uid()
                    && (type == 0 || (getInt(u, "identity") & type) != 0)
                    && (tagIds.isEmpty() || ids(u, "auth_tags").stream().anyMatch(tagIds::contains))
                    && (has(getString(u, "nick_name"), r.arg("search")) || has(getString(u, "real_name"), r.arg("search"))));
            String sort = r.arg("sort_field");
            l.sort(sort.equals("activation") ? desc("last_login") : sort.isEmpty() ? top("identity").thenComparing(desc("created_at")) : desc("created_at"));
            return withIdentifier(r, list(r, "data", l, u -> brief(u, r)));
        });
        on("GET", "app/index/search", true, r -> {
            String t = r.arg("text").trim();
            List<JsonObject> songs = store().where("songs", s -> getInt(s, "song_type") != 2 && getInt(s, "status") == 1 && (has(getString(s, "song_name"), t) || has(getString(s, "sub_title"), t)));
            List<JsonObject> brands = store().where("brands", b -> has(getString(b, "name"), t));
            List<JsonObject> us = store().where("users", u -> getInt(u, "deleted") == 0 && getInt(u, "is_service") == 0 && has(getString(u, "nick_name"), t));
            JsonObject o = switch (r.argInt("type")) {
                case 2 -> list(r, "data", brands, b -> brand(b, r));
                case 3 -> list(r, "data", us, u -> brief(u, r));
                default -> list(r, "has_activitys", songs, s -> song(s, r, true));
            };
            o.addProperty("activity_count", songs.size());
            o.addProperty("project_count", brands.size());
            o.addProperty("user_count", us.size());
            return o;
        });
        on("GET", "app/tags", false, r -> arr(store().where("tags", t -> (r.arg("type").isEmpty() || getInt(t, "type") == r.argInt("type"))
                && (r.argInt("index_filter") == 0 || getInt(t, "index_filter") == 1))));
        on("*", "api/user/tag_list", false, r -> arr(store().where("tags", t -> getInt(t, "type") == (r.arg("type").isEmpty() ? 1 : r.argInt("type")))));
        on("GET", "app/user_tags", false, r -> store().root.get("user_tags"));
        on("*", "api/user/set_tag", true, r -> {
            List<Long> t = r.list("tags");
            r.me.add("has_tags", BackendServer.GSON.toJsonTree(t));
            return new JsonObject();
        });
        on("GET", "app/materials", false, r -> {
            List<JsonObject> l = store().where("materials", m -> getInt(m, "type") == r.argInt("type"));
            Collections.shuffle(l, BackendServer.RND);
            return arr(l.subList(0, Math.min(l.size(), r.argInt("size") > 0 ? r.argInt("size") : 4)));
        });
    }

    // ---------------- songs, demos, collections, auditions ----------------

    static void songs() {
        on("GET", "app/activitys/{id}", false, r -> song(mustSong(r.pathArg(0)), r, false));
        on("*", "api/activity/view", true, r -> {
            JsonObject s = mustSong(r.argLong("activity_id"));
            store().add("listens", obj("user_id", r.uid(), "activity_id", getLong(s, "id")));
            s.addProperty("view_count", getLong(s, "view_count") + 1);
            return null;
        });
        on("GET", "app/activitys/{id}/send-mail", true, r -> {
            JsonObject s = mustSong(r.pathArg(0));
            if (getString(r.me, "email").isBlank()) throw fail(422, "请先在个人资料中填写邮箱");
            store().add("mails", obj("user_id", r.uid(), "activity_id", getLong(s, "id"), "email", getString(r.me, "email")));
            // No mail is sent. The request is only recorded in mails and printed to standard
            // output, even though the reply tells the user it was sent to their mailbox.
            System.out.println("[backend] mail: materials of " + getString(s, "song_name") + " to " + getString(r.me, "email"));
            r.message = "已发送至邮箱 " + getString(r.me, "email");
            return null;
        });
        on("GET", "app/activitys/{id}/listenUsers", true, r -> {
            long id = r.pathArg(0);
            List<JsonObject> l = latestBy(store().where("listens", x -> getLong(x, "activity_id") == id), "user_id");
            return list(r, "data", l, x -> {
                JsonObject o = brief(mustUser(getLong(x, "user_id")), r);
                o.addProperty("listen_count", store().count("listens", y -> getLong(y, "activity_id") == id && getLong(y, "user_id") == getLong(x, "user_id")));
                return o;
            });
        });
        on("GET", "app/activitys/{id}/shareUsers", true, r -> {
            long id = r.pathArg(0);
            return list(r, "data", latestBy(store().where("shares", x -> getLong(x, "subject_id") == id), "from_id"), x -> {
                JsonObject o = brief(mustUser(getLong(x, "from_id")), r);
                JsonArray items = new JsonArray();
                store().where("shares", y -> getLong(y, "subject_id") == id && getLong(y, "from_id") == getLong(x, "from_id")).forEach(y -> {
                    JsonObject u = user(getLong(y, "to_id"));
                    items.add(obj("id", getLong(y, "to_id"), "nick_name", getString(u, "nick_name"), "avatar", getString(u, "avatar"), "share_at", getString(y, "created_at")));
                });
                o.add("items", items);
                return o;
            });
        });
        on("GET", "app/activitys/{id}/shareUsers/{userId}", true, r -> list(r, "data",
                store().where("shares", x -> getLong(x, "subject_id") == r.pathArg(0) && getLong(x, "from_id") == r.pathArg(1)), x -> {
                    JsonObject u = user(getLong(x, "to_id"));
                    return obj("id", getLong(x, "to_id"), "nick_name", getString(u, "nick_name"), "avatar", getString(u, "avatar"), "share_at", getString(x, "created_at"));
                }));
        on("POST", "app/audition/collection", true, r -> {
            JsonObject s = mustSong(r.argLong("activity_id"));
            if (!collected(r.uid(), getLong(s, "id"))) store().add("collections", obj("user_id", r.uid(), "activity_id", getLong(s, "id")));
            r.message = "收藏成功";
            return null;
        });
        on("DELETE", "app/audition/collection", true, r -> {
            store().remove("collections", c -> getLong(c, "user_id") == r.uid() && getLong(c, "activity_id") == r.argLong("activity_id"));
            r.message = "已取消收藏";
            return null;
        });
        on("GET", "app/audition/collection", true, r -> {
            List<JsonObject> l = store().where("collections", c -> getLong(c, "user_id") == r.uid()).stream().sorted(desc("created_at")).filter(c -> {
                JsonObject s = store().get("songs", getLong(c, "activity_id"));
                return s != null && (r.arg("song_type").isEmpty() || getInt(s, "song_type") == r.argInt("song_type"))
                        && (!r.arg("status").equals("active") || getInt(s, "status") == 1) && has(getString(s, "song_name"), r.arg("text"));
            }).collect(Collectors.toList());
            return list(r, "activitys", l, c -> {
                JsonObject o = song(store().get("songs", getLong(c, "activity_id")), r, true);
                o.addProperty("collection_at", getString(c, "created_at"));
                o.addProperty("is_take", store().count("auditions", a -> getLong(a, "user_id") == r.uid() && getLong(a, "activity_id") == getLong(c, "activity_id") && getInt(a, "status") == 2) > 0);
                return o;
            });
        });
        on("GET", "app/user/listen", true, r -> {
            List<JsonObject> l = latestBy(store().where("listens", x -> getLong(x, "user_id") == r.uid()), "activity_id").stream().filter(x -> {
                JsonObject s = store().get("songs", getLong(x, "activity_id"));
                return s != null && (r.arg("song_type").isEmpty() || getInt(s, "song_type") == r.argInt("song_type"));
            }).collect(Collectors.toList());
            return list(r, "activitys", l, x -> {
                JsonObject o = song(store().get("songs", getLong(x, "activity_id")), r, false);
                o.addProperty("listen_at", getString(x, "created_at"));
                return o;
            });
        });
        on("GET", "app/activity_demos", true, r -> {
            List<JsonObject> l = store().where("songs", s -> getInt(s, "song_type") == 2 && getInt(s, "status") == 1
                    && (r.argInt("demo_type") == 0 || getInt(s, "demo_type") == r.argInt("demo_type")) && has(getString(s, "song_name"), r.arg("song_name")));
            l.sort(desc("created_at"));
            return list(r, "data", l, s -> song(s, r, false));
        });
        on("GET", "app/auth/share_demos", true, r -> {
            Set<Long> mine = store().where("project_members", m -> getLong(m, "user_id") == r.uid()).stream().map(m -> getLong(m, "project_id")).collect(Collectors.toSet());
            List<JsonObject> l = store().where("songs", s -> getInt(s, "song_type") == 2 && getInt(s, "status") == 1 && has(getString(s, "song_name"), r.arg("search"))
                    && (getLong(s, "user_id") == r.uid() || mine.contains(getLong(s, "project_id")) || collected(r.uid(), getLong(s, "id"))));
            return list(r, "data", l, s -> song(s, r, false));
        });
        on("GET", "app/user_activities", true, r -> {
            long uid = r.argLong("user_id") > 0 ? r.argLong("user_id") : r.uid();
            int type = r.arg("songType").isEmpty() ? 2 : r.argInt("songType");
            List<JsonObject> l = store().where("songs", s -> getLong(s, "user_id") == uid && getInt(s, "song_type") == type && has(getString(s, "song_name"), r.arg("songName")));
            l.sort(top("is_top").thenComparing(desc("created_at")));
            return list(r, "data", l, s -> song(s, r, false));
        });
        on("PUT", "app/user_activities/{id}/top", true, r -> {
            JsonObject s = mustSong(r.pathArg(0));
            if (getLong(s, "user_id") != r.uid()) throw fail(403, "只能置顶自己的Demo");
            s.addProperty("is_top", r.argInt("status"));
            return null;
        });
        on("POST", "api/audition/join", true, r -> {
            JsonObject s = mustSong(r.argLong("activity_id"));
            if (getInt(s, "status") != 1) throw fail(422, "该歌曲已停止试音");
            if (getLong(r.me.getAsJsonObject("permissions"), "sing") <= 0) throw fail(403, "暂无试唱权限，请先完成认证");
            if (r.arg("url").isBlank()) throw fail(422, "请先上传音频");
            boolean submit = r.arg("join_type").equalsIgnoreCase("Submit");
            JsonObject a = store().add("auditions", obj("user_id", r.uid(), "activity_id", getLong(s, "id"), "type", "Online", "mode", 0, "sing_type", r.arg("sing_type"),
                    "demo_url", r.arg("url"), "durations", 0, "status", submit ? 1 : 0, "submit_at", submit ? now() : "", "is_tidings", r.argInt("is_tidings"),
                    "is_hide", r.argInt("is_hide"), "is_top", 0, "syn_status", 1,
                    "version", store().count("auditions", x -> getLong(x, "user_id") == r.uid() && getLong(x, "activity_id") == getLong(s, "id")) + 1));
            if (r.body.has("self_price")) savePrice(r.uid(), getLong(s, "id"), r.body.getAsJsonObject("self_price"), obj("is_hide", r.arg("is_hide")));
            r.message = submit ? "提交成功" : "保存成功";
            return obj("id", getLong(a, "id"), "activity_id", getLong(s, "id"), "demo_url", getString(a, "demo_url"));
        });
        on("*", "api/audition/auto_submit", true, r -> {   // AudioCommitRequest: url, wav_url, wav_durations (ms), type Save|Submit, is_tidings, is_hide, self_price
            JsonObject s = mustSong(r.argLong("activity_id"));
            if (r.arg("url").isBlank()) throw fail(422, "请先上传音频");
            JsonObject a = store().add("auditions", obj("user_id", r.uid(), "activity_id", getLong(s, "id"), "type", "Offline", "mode", 1, "sing_type", "Full", "status", 0,
                    "is_tidings", 0, "is_hide", 0, "is_top", 0, "syn_status", 1, "submit_at", "",
                    "version", store().count("auditions", x -> getLong(x, "user_id") == r.uid() && getLong(x, "activity_id") == getLong(s, "id")) + 1));
            a.addProperty("demo_url", r.arg("url"));
            a.addProperty("durations", Math.round(r.argLong("wav_durations") / 1000.0));   // stored in seconds, as the takes show it
            if (r.arg("type").equalsIgnoreCase("Submit")) {
                a.addProperty("status", 1);
                a.addProperty("submit_at", now());
                a.addProperty("is_tidings", r.argInt("is_tidings"));
                a.addProperty("is_hide", r.argInt("is_hide"));
            }
            if (r.body.has("self_price")) savePrice(r.uid(), getLong(s, "id"), r.body.getAsJsonObject("self_price"), null);
            return obj("id", getLong(a, "id"), "activity_id", String.valueOf(getLong(s, "id")), "demo_url", getString(a, "demo_url"));
        });
        on("PUT", "api/user/activity_sumbit", true, r -> {
            JsonObject a = store().get("auditions", r.argLong("has_id"));
            if (a == null || getLong(a, "user_id") != r.uid()) throw fail(404, "版本不存在");
            if (getInt(a, "status") != 0) throw fail(422, "该版本已提交");
            a.addProperty("status", 1);
            a.addProperty("submit_at", now());
            a.addProperty("is_tidings", r.argInt("is_tidings"));
            a.addProperty("is_hide", r.argInt("is_hide"));
            if (r.body.has("self_price")) savePrice(r.uid(), getLong(a, "activity_id"), r.body.getAsJsonObject("self_price"), obj("is_hide", r.arg("is_hide")));
            r.message = "提交成功";
            return null;
        });
        on("DELETE", "api/user/remove_save", true, r -> {
            JsonObject a = store().get("auditions", r.argLong("id"));
            if (a == null || getLong(a, "user_id") != r.uid()) throw fail(404, "版本不存在");
            if (getInt(a, "status") != 0) throw fail(422, "已提交的版本不能删除");
            store().remove("auditions", x -> x == a);
            return null;
        });
        on("PUT", "api/user/avtivitys/price", true, r -> {
            if (price(r.uid(), r.argLong("activity_id")) == null && store().count("auditions", a -> getLong(a, "user_id") == r.uid() && getLong(a, "activity_id") == r.argLong("activity_id")) == 0)
                throw fail(404, "尚未参与该歌曲试音");
            JsonObject p = r.body.deepCopy();
            p.remove("activity_id");
            savePrice(r.uid(), r.argLong("activity_id"), p, null);
            r.message = "报价已修改";
            return null;
        });
        on("GET", "api/avtivitys/price_info", true, r -> obj("price_info", priceView(price(r.uid(), r.argLong("activity_id")))));
        on("GET", "api/v2/user/activity_detail", true, r -> {
            JsonObject s = song(mustSong(r.argLong("activity_id")), r, true);
            List<JsonObject> mine = store().where("auditions", a -> getLong(a, "user_id") == r.uid() && getLong(a, "activity_id") == r.argLong("activity_id"));
            s.addProperty("is_take", mine.stream().anyMatch(a -> getInt(a, "status") == 2));
            mine.sort(top("version"));
            return obj("activity", s, "self_price", priceView(price(r.uid(), r.argLong("activity_id"))),
                    "list", arr(mine.stream().map(Api::take).collect(Collectors.toList())));
        });
        on("GET", "app/user/activities", true, r -> {
            List<JsonObject> l = latestBy(store().where("auditions", a -> getLong(a, "user_id") == r.uid()), "activity_id");
            return list(r, "activities", l, a -> {
                long sid = getLong(a, "activity_id");
                List<JsonObject> mine = store().where("auditions", x -> getLong(x, "user_id") == r.uid() && getLong(x, "activity_id") == sid);
                JsonObject o = song(mustSong(sid), r, false);
                o.addProperty("save_count", mine.stream().filter(x -> getInt(x, "status") == 0).count());
                o.addProperty("submit_count", mine.stream().filter(x -> getInt(x, "status") > 0).count());
                o.addProperty("submit_status", mine.stream().anyMatch(x -> getInt(x, "status") == 2) ? 1 : mine.stream().anyMatch(x -> getInt(x, "status") == 3) ? 2 : 0);   // 1 adopted, 2 reviewed and not adopted
                o.addProperty("is_take", mine.stream().anyMatch(x -> getInt(x, "status") == 2));
                o.addProperty("created_at", getString(a, "created_at"));
                return o;
            });
        });
        on("GET", "app/user/onsite_works", false, r -> {
            long uid = r.argLong("id") > 0 ? r.argLong("id") : r.uid();
            List<JsonObject> l = store().where("auditions", a -> getLong(a, "user_id") == uid && getInt(a, "status") > 0 && (uid == r.uid() || getInt(a, "is_hide") == 0));
            l.sort(top("is_top").thenComparing(desc("submit_at")));
            return list(r, "works", l, a -> {
                JsonObject o = a.deepCopy(), s = song(mustSong(getLong(a, "activity_id")), r, false);
                o.add("activity", s);
                o.addProperty("project_id", getLong(s, "project_id"));
                o.addProperty("activity_name", getString(s, "song_name"));
                o.addProperty("activity_status", getInt(s, "status"));
                o.addProperty("like_count", store().count("likes", x -> getLong(x, "work_id") == getLong(a, "id")));
                o.addProperty("is_like_exists", store().count("likes", x -> getLong(x, "work_id") == getLong(a, "id") && getLong(x, "user_id") == r.uid()) > 0);
                return o;
            });
        });
        on("POST", "app/user/onsite_work/interact", true, r -> {
            JsonObject a = store().get("auditions", r.argLong("id"));
            if (a == null || getLong(a, "user_id") != r.uid()) throw fail(403, "只能操作自己的作品");
            if (!r.arg("field").equals("is_top") && !r.arg("field").equals("is_hide")) throw fail(422, "参数错误");
            a.addProperty(r.arg("field"), r.argInt("status"));
            return null;
        });
        on("PUT|POST", "api/community/tidings/interacts", true, r -> {   // POST likes, PUT takes the like back
            long id = r.argLong("type_id");
            if (store().get("auditions", id) == null) throw fail(404, "作品不存在");
            store().remove("likes", x -> getLong(x, "work_id") == id && getLong(x, "user_id") == r.uid());
            if (r.verb.equals("POST")) store().add("likes", obj("user_id", r.uid(), "work_id", id));
            return null;
        });
    }

    // ---------------- profiles, follows, personal media ----------------

    static void profiles() {
        on("PUT", "api/user/editor", true, r -> {
            if (r.body.has("nick_name") && r.arg("nick_name").isBlank()) throw fail(422, "昵称不能为空");
            if (r.body.has("email") && !r.arg("email").isEmpty() && !r.arg("email").contains("@")) throw fail(422, "邮箱格式不正确");
            copy(r.body, r.me, "avatar", "cover", "nick_name", "intro", "wechat_account", "rate", "email", "style_tag", "art_tag", "province", "city", "company");
            if (r.body.has("sex")) r.me.addProperty("sex", r.argInt("sex"));
            r.message = "保存成功";
            return null;
        });
        on("POST|PUT", "api/user/follow", true, r -> {   // POST follows, PUT unfollows
            JsonObject u = mustUser(r.argLong("following_id"));
            long id = getLong(u, "id");
            if (id == r.uid()) throw fail(422, "不能关注自己");
            if (r.verb.equals("PUT")) {
                store().remove("follows", f -> getLong(f, "user_id") == r.uid() && getLong(f, "following_id") == id);
                r.message = "已取消关注";
            } else {
                if (!follows(r.uid(), id)) store().add("follows", obj("user_id", r.uid(), "following_id", id, "is_read", 0));
                r.message = "关注成功";
            }
            return null;
        });
        on("GET", "app/users/{id}", true, r -> {
            JsonObject u = mustUser(r.pathArg(0)), o = u.deepCopy(), perm = u.getAsJsonObject("permissions");
            long id = getLong(u, "id");
            boolean mine = id == r.uid();
            if (!mine) store().add("visits", obj("user_id", id, "visitor_id", r.uid(), "is_read", 0));
            o.remove("permissions");
            if (!mine) for (String k : new String[]{"phone", "email", "wechat_account", "area_code"}) o.addProperty(k, "");
            o.addProperty("is_mine", mine ? 1 : 0);
            o.addProperty("is_follow", follows(r.uid(), id) ? 1 : 0);
            o.addProperty("visitor_count", store().count("visits", v -> getLong(v, "user_id") == id));
            o.addProperty("new_visitor_count", store().count("visits", v -> getLong(v, "user_id") == id && getInt(v, "is_read") == 0));
            o.addProperty("follower_count", store().count("follows", f -> getLong(f, "following_id") == id));
            o.addProperty("new_follower_count", store().count("follows", f -> getLong(f, "following_id") == id && getInt(f, "is_read") == 0));
            o.addProperty("following_count", store().count("follows", f -> getLong(f, "user_id") == id));
            o.addProperty("member_count", team(id).size());
            o.add("group", obj("status", getInt(u, "group_status"), "new_audition_count", 0));
            JsonObject ai = store().where("auth_infos", a -> getLong(a, "user_id") == id).stream().max(Comparator.comparingLong(a -> getLong(a, "id"))).orElse(null);
            o.add("auth_status", ai == null ? null : obj("status", getInt(ai, "status"), "reason", getString(ai, "reason")));
            o.add("auth_tags", tags(ids(u, "auth_tags")));
            o.add("style_tag", tags(ids(u, "style_tag")));
            o.add("art_tag", tags(ids(u, "art_tag")));
            o.add("user_tag", userTag(u));
            JsonObject m = store().where("project_members", x -> getLong(x, "user_id") == id).stream().findFirst().orElse(null);
            JsonObject b = m == null ? null : store().get("brands", getLong(m, "project_id"));
            o.add("project", b == null ? null : obj("id", getLong(b, "id"), "name", getString(b, "name"), "status", 1));
            o.add("broker", mini(user(getLong(u, "business_id"))));
            // profile completeness: the share of the profile's fields that are filled, and those still missing
            String[][] fields = {{"avatar", "头像"}, {"cover", "封面"}, {"nick_name", "昵称"}, {"intro", "简介"}, {"province", "地区"},
                    {"email", "邮箱"}, {"wechat_account", "微信号"}, {"style_tag", "风格标签"}};
            List<String> missing = new ArrayList<>();
            for (String[] f : fields) if (f[0].endsWith("_tag") ? ids(u, f[0]).isEmpty() : getString(u, f[0]).isEmpty()) missing.add(f[1]);
            o.add("info_source", obj("number", (fields.length - missing.size()) * 100 / fields.length,
                    "text", missing.isEmpty() ? "资料已完善" : "待完善：" + String.join("、", missing), "is_intercept_auth", 0));
            boolean staff = getInt(u, "scope") == 1;
            o.addProperty("is_white", getLong(perm, "is_white"));
            o.addProperty("show_demo", getLong(perm, "demo") > 0 ? 1 : 0);
            o.addProperty("show_platform_demo", mine && (staff || getLong(perm, "is_white") > 0) ? 1 : 0);
            o.addProperty("show_user_certify", mine && staff ? 1 : 0);
            o.addProperty("new_user_certify_count", staff ? store().count("auth_infos", a -> getInt(a, "status") == 0) : 0);
            o.addProperty("show_platform_activity", mine && (staff || store().count("brands", x -> getLong(x, "master_id") == id) > 0) ? 1 : 0);
            o.addProperty("new_platform_activity_count", 0);
            return o;
        });
        on("GET", "app/users/{id}/followers", true, r -> {
            long id = r.pathArg(0);
            List<JsonObject> l = store().where("follows", f -> getLong(f, "following_id") == id && user(getLong(f, "user_id")) != null
                    && has(getString(user(getLong(f, "user_id")), "nick_name"), r.arg("text")));
            l.sort(desc("created_at"));
            JsonObject res = list(r, "data", l, f -> {
                JsonObject o = brief(user(getLong(f, "user_id")), r);
                o.addProperty("follower_at", getString(f, "created_at"));
                o.addProperty("is_read", getInt(f, "is_read"));
                return o;
            });
            if (id == r.uid()) l.forEach(f -> f.addProperty("is_read", 1));
            return res;
        });
        on("GET", "app/users/{id}/followings", true, r -> {
            List<JsonObject> l = store().where("follows", f -> getLong(f, "user_id") == r.pathArg(0) && user(getLong(f, "following_id")) != null
                    && has(getString(user(getLong(f, "following_id")), "nick_name"), r.arg("text")));
            l.sort(desc("created_at"));
            return list(r, "data", l, f -> {
                JsonObject o = brief(user(getLong(f, "following_id")), r);
                o.addProperty("follower_at", getString(f, "created_at"));
                o.addProperty("is_following", 1);
                o.addProperty("is_read", 1);
                return o;
            });
        });
        on("GET", "app/users/{id}/visitors", true, r -> {
            long id = r.pathArg(0);
            List<JsonObject> all = store().where("visits", v -> getLong(v, "user_id") == id && user(getLong(v, "visitor_id")) != null);
            JsonObject res = list(r, "data", latestBy(all, "visitor_id"), v -> {
                JsonObject o = brief(user(getLong(v, "visitor_id")), r);
                o.addProperty("last_visitor_at", getString(v, "created_at"));
                o.addProperty("visitor_at", getString(v, "created_at"));
                o.addProperty("is_read", getInt(v, "is_read"));
                return o;
            });
            if (id == r.uid()) all.forEach(v -> v.addProperty("is_read", 1));
            return res;
        });
        on("GET", "app/users/{id}/activities", true, r -> list(r, "data",
                latestBy(store().where("auditions", a -> getLong(a, "user_id") == r.pathArg(0) && getInt(a, "status") > 0), "activity_id"), a -> {
                    JsonObject o = song(mustSong(getLong(a, "activity_id")), r, false);
                    o.addProperty("submit_status", getInt(a, "status") == 2 ? 1 : getInt(a, "status") == 3 ? 2 : 0);   // 1 adopted, 2 reviewed and not adopted
                    o.addProperty("submit_url", getString(a, "demo_url"));
                    o.addProperty("submit_at", getString(a, "submit_at"));
                    return o;
                }));
        on("GET", "app/dynamics", true, r -> {
            long uid = r.argLong("user_id") > 0 ? r.argLong("user_id") : r.uid();
            List<JsonObject> l = store().where("dynamics", d -> getLong(d, "user_id") == uid && (r.arg("type").isEmpty() || getString(d, "type").equals(r.arg("type"))));
            l.sort(top("is_top").thenComparing(desc("created_at")));
            return page(r, l, d -> d);
        });
        on("POST", "app/dynamics", true, r -> addDynamic(r, "dynamics", obj("user_id", r.uid())));
        on("DELETE", "app/dynamics/{id}", true, r -> {
            ownDynamic(r, r.pathArg(0));
            store().remove("dynamics", d -> getLong(d, "id") == r.pathArg(0));
            return null;
        });
        on("PUT", "app/dynamics/{id}", true, r -> {
            ownDynamic(r, r.pathArg(0)).addProperty("is_top", r.argInt("is_top"));
            return null;
        });
        on("GET", "app/home/project/list", true, r -> {
            long uid = r.argLong("id") > 0 ? r.argLong("id") : r.uid();
            List<JsonObject> l = store().where("project_members", m -> getLong(m, "user_id") == uid && store().get("brands", getLong(m, "project_id")) != null);
            return list(r, "data", l, m -> brand(store().get("brands", getLong(m, "project_id")), r));
        });
    }

    static JsonObject ownDynamic(Req r, long id) {
        JsonObject d = store().get("dynamics", id);
        if (d == null) throw fail(404, "内容不存在");
        if (getLong(d, "user_id") != r.uid()) throw fail(403, "只能操作自己的内容");
        return d;
    }

    static JsonElement addDynamic(Req r, String coll, JsonObject d) {
        String type = r.arg("type");
        if (!List.of("image", "audio", "video").contains(type)) throw fail(422, "类型错误");
        JsonElement p = r.body.get("properties");
        if (p == null || !p.isJsonObject() || getString(p.getAsJsonObject(), "url").isBlank()) throw fail(422, "请先上传文件");
        d.addProperty("type", type);
        d.addProperty("intro", r.arg("intro"));
        d.add("properties", p);
        d.addProperty("is_top", 0);
        store().add(coll, d);
        r.message = "发布成功";
        return null;
    }

    // ---------------- team (团队) and brokers ----------------

    static int limit(JsonObject leader) {
        return getLong(leader, "team_limit") > 0 ? getInt(leader, "team_limit") : 50;
    }

    static void teams() {
        on("GET", "app/user/group/members", true, r -> {
            JsonObject u = r.argLong("id") > 0 ? mustUser(r.argLong("id")) : r.me;
            long leader = leaderOf(u);
            List<JsonObject> l = team(leader);
            if (!l.isEmpty() && user(leader) != null) l.add(0, user(leader));
            l.removeIf(x -> !has(getString(x, "nick_name"), r.arg("text")) || r.arg("type").equals("1") && getLong(x, "id") == r.uid());
            l.sort(Comparator.comparing((JsonObject x) -> getLong(x, "id") != leader).thenComparing(top("group_top")));
            return list(r, "data", l, x -> {
                JsonObject o = brief(x, r);
                o.addProperty("is_self", getLong(x, "id") == r.uid());
                o.addProperty("is_top", getInt(x, "group_top") == 1);
                o.addProperty("is_showMore", leader == r.uid() && getLong(x, "id") != leader); // the leader manages the other rows
                return o;
            });
        });
        on("PUT", "app/user/group/members_top", true, r -> {
            JsonObject m = mustUser(r.argLong("member_id"));
            if (getLong(m, "business_id") != r.uid()) throw fail(405, "仅团队长可操作");
            m.addProperty("group_top", r.argInt("status"));
            return null;
        });
        on("PUT", "app/home/group/out", true, r -> {
            int type = r.argInt("type");
            if (type == 1) {
                JsonObject leader = user(getLong(r.me, "business_id"));
                if (leader == null) throw fail(402, "你当前不在团队中");
                if (r.arg("status").equals("2")) {   // 2 applies to leave (the leader agrees), 1 takes the application back
                    r.me.addProperty("group_status", 2);
                    r.message = "已申请退出团队";
                } else {
                    r.me.addProperty("group_status", 1);
                    r.message = "已取消退出申请";
                }
                return mini(leader);
            }
            JsonObject m = mustUser(r.argLong("user_id"));
            if (getLong(m, "business_id") != r.uid()) throw fail(405, "对方不是你的团队成员");
            if (type == 2 && getInt(m, "group_status") != 2) throw fail(422, "对方未申请退出团队");
            m.addProperty("business_id", 0);
            m.addProperty("group_status", 0);
            return mini(m);
        });
        on("GET", "app/user/group/follow", true, r -> {
            boolean fans = r.arg("type").equals("fans");
            List<JsonObject> l = store().where("follows", f -> (fans ? getLong(f, "following_id") : getLong(f, "user_id")) == r.uid()
                    && user(fans ? getLong(f, "user_id") : getLong(f, "following_id")) != null);
            return list(r, "data", l, f -> {
                JsonObject u = user(fans ? getLong(f, "user_id") : getLong(f, "following_id")), o = brief(u, r);
                o.addProperty("is_invite", getLong(u, "business_id") == r.uid() || store().count("group_invites", g -> getLong(g, "from_id") == r.uid()
                        && getLong(g, "to_id") == getLong(u, "id") && getInt(g, "type") == 1 && getInt(g, "status") == 1) > 0);
                return o;
            });
        });
        on("POST", "app/user/group/invite", true, r -> {
            JsonObject u = mustUser(r.argLong("user_id"));
            long id = getLong(u, "id");
            int type = r.argInt("type") == 2 ? 2 : 1;
            if (id == r.uid()) throw fail(422, "不能邀请自己");
            JsonObject member = type == 1 ? u : r.me, leader = type == 1 ? r.me : u;
            if (getLong(member, "business_id") > 0) throw fail(402, type == 1 ? "对方已加入其他团队" : "你已加入其他团队");
            if (type == 1 && getLong(r.me, "business_id") > 0) throw fail(405, "你不是团队长，无法邀请");
            if (team(getLong(leader, "id")).size() >= limit(leader)) throw fail(403, "团队人数已达上限");
            if (store().count("group_invites", g -> getLong(g, "from_id") == r.uid() && getLong(g, "to_id") == id && getInt(g, "status") == 1) > 0)
                throw fail(422, "已发送过申请，请等待对方处理");
            store().add("group_invites", obj("from_id", r.uid(), "to_id", id, "type", type, "status", 1));
            r.message = type == 1 ? "邀请已发送" : "申请已发送";
            return null;
        });
        on("PUT", "app/user/group/invite_handle", true, r -> {
            long peer = r.argLong("user_id");
            int type = r.argInt("type");
            JsonObject g = store().where("group_invites", x -> getLong(x, "from_id") == peer && getLong(x, "to_id") == r.uid() && getInt(x, "type") == type && getInt(x, "status") == 1)
                    .stream().reduce((a, b) -> b).orElseThrow(() -> fail(422, "该邀请已失效"));
            JsonObject p = user(peer);
            if (p == null) throw fail(407, "对方账号已注销");
            if (r.argInt("status") == 2) {
                JsonObject member = type == 1 ? r.me : p, leader = type == 1 ? p : r.me;
                if (type == 1 && getLong(r.me, "business_id") > 0) throw fail(402, "你已加入其他团队");
                if (type == 2 && getLong(p, "business_id") > 0) throw fail(406, "对方已加入其他团队");
                if (type == 2 && getLong(r.me, "business_id") > 0) throw fail(405, "你不是团队长，无法同意");
                if (team(getLong(leader, "id")).size() >= limit(leader)) throw fail(403, "团队人数已达上限");
                member.addProperty("business_id", getLong(leader, "id"));
                member.addProperty("group_status", 0);
            }
            g.addProperty("status", r.argInt("status") == 2 ? 2 : 3);
            return null;
        });
        on("GET", "app/auth/chat/relation/{id}", true, r -> {
            JsonObject p = mustUser(r.pathArg(0));
            long peer = getLong(p, "id");
            List<JsonObject> inv = store().where("project_invites", x -> getLong(x, "inviter_id") == peer && getLong(x, "user_id") == r.uid() && getInt(x, "status") == 1);
            JsonObject ib = inv.isEmpty() ? null : store().get("brands", getLong(inv.get(0), "project_id"));
            JsonObject out = store().where("project_members", m -> getLong(m, "user_id") == peer && getInt(m, "out_status") == 1
                    && getLong(store().get("brands", getLong(m, "project_id")), "master_id") == r.uid()).stream().findFirst().orElse(null);
            JsonObject ob = out == null ? null : store().get("brands", getLong(out, "project_id"));
            return obj("identity", getInt(p, "identity") == 0 ? "" : String.valueOf(getInt(p, "identity")), "user_tag", userTag(p),
                    "is_invite", store().count("group_invites", g -> getLong(g, "from_id") == peer && getLong(g, "to_id") == r.uid() && getInt(g, "type") == 1 && getInt(g, "status") == 1) > 0 ? 1 : 0,
                    "is_request", store().count("group_invites", g -> getLong(g, "from_id") == peer && getLong(g, "to_id") == r.uid() && getInt(g, "type") == 2 && getInt(g, "status") == 1) > 0 ? 1 : 0,
                    "is_group_out", getLong(p, "business_id") == r.uid() && getInt(p, "group_status") == 2 ? 1 : 0,
                    "project_invite_info", ib == null ? null : obj("id", getLong(ib, "id"), "name", getString(ib, "name"), "count", inv.size()),
                    "project_out_info", ob == null ? null : obj("id", getLong(ob, "id"), "name", getString(ob, "name"), "limit_count", "7", "is_out", 1));
        });
        on("POST", "app/auth/chat-group-transfer", true, r -> {
            mustUser(r.argLong("user_id"));
            if (r.arg("group_id").isBlank()) throw fail(422, "群组不存在");
            store().remove("chat_groups", g -> getString(g, "group_id").equals(r.arg("group_id")));
            store().add("chat_groups", obj("group_id", r.arg("group_id"), "owner_id", r.argLong("user_id"), "from_id", r.uid()));
            return null;
        });
        // broker views of my singers (members of my team)
        on("GET", "app/auth/group/members", true, r -> list(r, "data",
                team(r.uid()).stream().filter(u -> has(getString(u, "nick_name"), r.arg("text"))).collect(Collectors.toList()), u -> {
                    JsonObject o = brief(u, r);
                    o.addProperty("chat_mode", getInt(u, "chat_mode"));
                    return o;
                }));
        on("GET", "app/auth/group/members/{id}", true, r -> {
            JsonObject u = mustUser(r.pathArg(0));
            if (getLong(u, "business_id") != r.uid() && getInt(r.me, "scope") != 1) throw fail(403, "对方不是你的歌手");
            return singer(u);
        });
        on("PUT", "api/v2/user/singer", true, r -> {
            List<JsonObject> l = r.arg("is_all").equals("1") ? team(r.uid()) : List.of(mustUser(r.argLong("singer_id")));
            for (JsonObject u : l) {
                if (getLong(u, "business_id") != r.uid()) throw fail(403, "对方不是你的歌手");
                copy(r.body, u, "company", "rate");
                if (r.body.has("chat_mode")) u.addProperty("chat_mode", r.argInt("chat_mode"));
            }
            r.message = "设置成功";
            return null;
        });
        on("GET", "app/auth/group/collection_activities", true, r -> {
            Set<Long> mine = team(r.uid()).stream().map(u -> getLong(u, "id")).collect(Collectors.toSet());
            List<JsonObject> l = latestBy(store().where("collections", c -> mine.contains(getLong(c, "user_id"))), "activity_id").stream()
                    .filter(c -> r.arg("song_type").isEmpty() || getInt(store().get("songs", getLong(c, "activity_id")), "song_type") == r.argInt("song_type")).collect(Collectors.toList());
            return list(r, "activities", l, c -> withItems(song(mustSong(getLong(c, "activity_id")), r, false),
                    arr(store().where("collections", x -> getLong(x, "activity_id") == getLong(c, "activity_id") && mine.contains(getLong(x, "user_id"))).stream()
                            .map(Routes::collector).collect(Collectors.toList()))));
        });
        on("GET", "app/auth/group/collection_activities/{id}", true, r -> {
            Set<Long> mine = team(r.uid()).stream().map(u -> getLong(u, "id")).collect(Collectors.toSet());
            return list(r, "activities", store().where("collections", c -> getLong(c, "activity_id") == r.pathArg(0) && mine.contains(getLong(c, "user_id"))), Routes::collector);
        });
        on("GET", "app/auth/group/reception_activities", true, r -> {
            Set<Long> mine = team(r.uid()).stream().map(u -> getLong(u, "id")).collect(Collectors.toSet());
            List<JsonObject> l = latestBy(store().where("shares", x -> mine.contains(getLong(x, "to_id"))), "subject_id").stream().filter(x -> {
                JsonObject s = store().get("songs", getLong(x, "subject_id"));
                return s != null && (r.arg("song_type").isEmpty() || getInt(s, "song_type") == r.argInt("song_type")) && has(getString(s, "song_name"), r.arg("song_name"));
            }).collect(Collectors.toList());
            return list(r, "activities", l, x -> withItems(song(mustSong(getLong(x, "subject_id")), r, false),
                    arr(store().where("shares", y -> getLong(y, "subject_id") == getLong(x, "subject_id") && mine.contains(getLong(y, "to_id"))).stream()
                            .map(Routes::reception).collect(Collectors.toList()))));
        });
        on("GET", "app/auth/group/reception_activities/{id}", true, r -> {
            Set<Long> mine = team(r.uid()).stream().map(u -> getLong(u, "id")).collect(Collectors.toSet());
            return list(r, "data", store().where("shares", x -> getLong(x, "subject_id") == r.pathArg(0) && mine.contains(getLong(x, "to_id"))), Routes::reception);
        });
        on("*", "api/user/ta_audition", true, r -> {
            Set<Long> mine = team(r.uid()).stream().map(u -> getLong(u, "id")).collect(Collectors.toSet());
            List<JsonObject> subs = store().where("auditions", a -> mine.contains(getLong(a, "user_id")) && getInt(a, "status") > 0);
            return list(r, "activitys", latestBy(subs, "activity_id"), a -> {
                JsonObject o = song(mustSong(getLong(a, "activity_id")), r, true);
                o.add("submit", arr(subs.stream().filter(x -> getLong(x, "activity_id") == getLong(a, "activity_id")).map(Api::take).collect(Collectors.toList())));
                return o;
            });
        });
        on("GET", "api/user/singer/complete", true, r -> list(r, "activitys",
                store().where("auditions", a -> getLong(a, "user_id") == r.argLong("singer_id") && getInt(a, "status") == 2), a -> {
                    JsonObject o = song(mustSong(getLong(a, "activity_id")), r, true);
                    o.add("submit_info", a);
                    o.addProperty("match_at", getString(a, "confirmed_at"));
                    return o;
                }));
        // team statistics
        on("GET", "app/user/group/data", true, r -> {
            List<JsonObject> m = team(r.uid());
            JsonObject ms = new JsonObject(), trend = new JsonObject();
            String[] names = {"login", "listen", "sing", "cooperate"};
            for (int t = 1; t <= 4; t++) {
                int type = t;
                ms.add(names[t - 1], obj("member_count", m.stream().filter(u -> active(u, type)).count(),
                        "singer_count", m.stream().filter(u -> getInt(u, "identity") > 0 && active(u, type)).count()));
            }
            String[] tn = {"listen", "collection", "sing", "cooperate"};
            for (int t = 1; t <= 4; t++) {
                List<String> days = new ArrayList<>();
                List<Integer> data = new ArrayList<>();
                for (int d = 6; d >= 0; d--) {
                    String day = LocalDate.now().minusDays(d).toString();
                    int type = t;
                    days.add(day);
                    data.add(m.stream().mapToInt(u -> (int) events(type, getLong(u, "id")).stream().filter(e -> day(e).equals(day)).count()).sum());
                }
                trend.add(tn[t - 1], obj("time", days, "data", data));
            }
            Map<String, Integer> byTag = new TreeMap<>();
            for (JsonObject u : m) for (JsonElement t : tags(ids(u, "auth_tags"))) byTag.merge(getString(t.getAsJsonObject(), "name"), 1, Integer::sum);
            int[] colors = {0xFF6C5CE7, 0xFF00B894, 0xFFFDCB6E, 0xFFE17055};
            List<JsonObject> ai = new ArrayList<>();
            byTag.forEach((k, v) -> ai.add(obj("tag", k, "value", v, "color", colors[ai.size() % 4])));
            return obj("overview", obj("member_count", m.size(), "singer_count", m.stream().filter(u -> getInt(u, "identity") > 0).count()),
                    "member_statistics", ms, "trend", trend, "auth_info", arr(ai));
        });
        on("GET", "app/user/group/trend_table", true, r -> {
            int type = Math.max(1, r.argInt("type"));
            return arr(team(r.uid()).stream().map(u -> obj("id", getLong(u, "id"), "nick_name", getString(u, "nick_name"), "value",
                    String.valueOf(events(type, getLong(u, "id")).stream().filter(e -> day(e).contains(r.arg("date"))).count()))).collect(Collectors.toList()));
        });
        on("GET", "app/user/group/trend_detail", true, r -> {
            int type = Math.max(1, r.argInt("type"));
            Set<Long> songs = new LinkedHashSet<>();
            for (JsonObject u : team(r.uid()))
                if (r.argLong("id") == 0 || getLong(u, "id") == r.argLong("id"))
                    events(type, getLong(u, "id")).stream().filter(e -> day(e).contains(r.arg("date"))).forEach(e -> songs.add(getLong(e, "activity_id")));
            return list(r, "data", songs.stream().map(id -> store().get("songs", id)).filter(Objects::nonNull).collect(Collectors.toList()), s -> song(s, r, false));
        });
        on("GET", "app/user/group/member_statistics_detail", true, r -> {
            int type = Math.max(1, r.argInt("type"));
            return list(r, "data", team(r.uid()).stream().filter(u -> active(u, type)).collect(Collectors.toList()), u -> brief(u, r));
        });
    }

    /** A song row of my singers' collections or receptions with its per-singer rows (as its {id} route lists them). */
    static JsonObject withItems(JsonObject o, JsonArray items) {
        o.add("items", items);
        o.addProperty("project_id", String.valueOf(getLong(o, "project_id")));
        return o;
    }

    static JsonObject collector(JsonObject c) {
        JsonObject u = user(getLong(c, "user_id"));
        return obj("id", getLong(u, "id"), "avatar", getString(u, "avatar"), "nick_name", getString(u, "nick_name"), "collect_at", getString(c, "created_at"));
    }

    static JsonObject reception(JsonObject x) {
        JsonObject f = user(getLong(x, "from_id")), t = user(getLong(x, "to_id"));
        return obj("id", getLong(x, "id"), "created_at", getString(x, "created_at"), "subject_id", getLong(x, "subject_id"), "from_id", getLong(x, "from_id"),
                "from_nick_name", getString(f, "nick_name"), "from_avatar", getString(f, "avatar"), "to_id", getLong(x, "to_id"), "to_nick_name", getString(t, "nick_name"), "to_avatar", getString(t, "avatar"));
    }

    // ---------------- brands (厂牌) ----------------

    static void brands() {
        on("GET", "app/project/detail", false, r -> {
            JsonObject b = mustBrand(r.argLong("id"));
            if (r.me != null && membership(getLong(b, "id"), r.uid()) == null) store().add("project_visits", obj("project_id", getLong(b, "id"), "user_id", r.uid()));
            return brand(b, r);
        });
        on("GET", "app/band_link_activity", false, r -> {
            JsonObject b = mustBrand(r.argLong("id"));
            List<JsonObject> l = store().where("songs", s -> getLong(s, "project_id") == getLong(b, "id") && (r.arg("song_type").isEmpty() || getInt(s, "song_type") == r.argInt("song_type"))
                    && has(getString(s, "song_name"), r.arg("song_name")));
            l.sort(top("p_is_top").thenComparing(desc("publish_at")));
            return list(r, "data", l, s -> song(s, r, true));
        });
        on("PUT", "app/project/activity/editor/{id}", true, r -> {
            JsonObject s = mustSong(r.pathArg(0));
            needManager(r, getLong(s, "project_id"));
            s.addProperty("p_is_top", r.argInt("p_is_top"));
            return null;
        });
        on("GET", "app/project/dynamics", false, r -> {
            JsonObject b = mustBrand(r.argLong("project_id"));
            List<JsonObject> l = store().where("project_dynamics", d -> getLong(d, "project_id") == getLong(b, "id") && (r.arg("type").isEmpty() || getString(d, "type").equals(r.arg("type"))));
            l.sort(top("is_top").thenComparing(desc("created_at")));
            boolean m = r.me != null && manager(r.uid(), b);
            return page(r, l, d -> {
                JsonObject o = d.deepCopy();
                o.addProperty("is_master", m);
                return o;
            });
        });
        on("POST", "app/project/dynamics", true, r -> addDynamic(r, "project_dynamics",
                obj("project_id", getLong(needManager(r, r.argLong("project_id")), "id"), "user_id", r.uid())));
        on("DELETE", "app/project/dynamics/{id}", true, r -> {
            needManager(r, getLong(projectDynamic(r.pathArg(0)), "project_id"));
            store().remove("project_dynamics", d -> getLong(d, "id") == r.pathArg(0));
            return null;
        });
        on("PUT", "app/project/dynamics/{id}", true, r -> {
            JsonObject d = projectDynamic(r.pathArg(0));
            needManager(r, getLong(d, "project_id"));
            d.addProperty("is_top", r.argInt("is_top"));
            return null;
        });
        on("POST", "app/project/editor", true, r -> {
            JsonObject b = mustBrand(r.argLong("id"));
            if (getLong(b, "master_id") != r.uid()) throw fail(403, "仅厂牌管理员可编辑");
            if (r.body.has("name") && r.arg("name").isBlank()) throw fail(422, "厂牌名称不能为空");
            copy(r.body, b, "name", "cover", "head_cover", "intro");
            if (r.argLong("master_id") > 0 && r.argLong("master_id") != r.uid()) {
                if (membership(getLong(b, "id"), r.argLong("master_id")) == null) throw fail(422, "新管理员须为厂牌成员");
                b.addProperty("master_id", r.argLong("master_id"));
                r.message = "管理员已转让";
            } else r.message = "保存成功";
            return null;
        });
        on("GET", "app/project/members", true, r -> {
            JsonObject b = mustBrand(r.argLong("id"));
            List<JsonObject> l = store().where("project_members", m -> getLong(m, "project_id") == getLong(b, "id") && user(getLong(m, "user_id")) != null);
            l.sort(Comparator.comparing((JsonObject m) -> getLong(m, "user_id") != getLong(b, "master_id")).thenComparing(top("is_top")));
            return list(r, "data", l, m -> {
                JsonObject o = brief(user(getLong(m, "user_id")), r);
                o.addProperty("member_id", getLong(m, "id"));
                o.addProperty("is_master", getLong(m, "user_id") == getLong(b, "master_id"));
                o.addProperty("is_top", getInt(m, "is_top"));
                return o;
            });
        });
        on("DELETE", "app/project/members/{id}", true, r -> {
            JsonObject m = store().get("project_members", r.pathArg(0));
            if (m == null) throw fail(404, "成员不存在");
            JsonObject b = mustBrand(getLong(m, "project_id"));
            if (getLong(m, "user_id") == getLong(b, "master_id")) throw fail(422, "管理员不能被移除，请先转让管理员");
            if (getLong(m, "user_id") != r.uid() && !manager(r.uid(), b)) throw fail(403, "仅厂牌管理员可操作");
            store().remove("project_members", x -> x == m);
            return null;
        });
        on("PUT", "app/project/members/{id}", true, r -> {
            JsonObject m = store().get("project_members", r.pathArg(0));
            if (m == null) throw fail(404, "成员不存在");
            needManager(r, getLong(m, "project_id"));
            m.addProperty("is_top", r.argInt("is_top"));
            return null;
        });
        on("GET", "app/project/visitors", true, r -> list(r, "data",
                latestBy(store().where("project_visits", v -> getLong(v, "project_id") == r.argLong("id") && user(getLong(v, "user_id")) != null), "user_id"), v -> {
                    JsonObject o = brief(user(getLong(v, "user_id")), r);
                    o.addProperty("last_visitor_at", getString(v, "created_at"));
                    return o;
                }));
        on("GET", "app/project/masters", true, r -> {
            JsonObject b = mustBrand(r.argLong("id"));
            List<JsonObject> l = store().where("project_members", m -> getLong(m, "project_id") == getLong(b, "id") && user(getLong(m, "user_id")) != null
                    && has(getString(user(getLong(m, "user_id")), "nick_name"), r.arg("text")));
            return list(r, "data", l, m -> {
                JsonObject o = brief(user(getLong(m, "user_id")), r);
                o.addProperty("is_master", getLong(m, "user_id") == getLong(b, "master_id"));
                return o;
            });
        });
        on("GET", "app/project/invite/list", true, r -> {
            JsonObject b = needManager(r, r.argLong("id"));
            long pid = getLong(b, "id");
            List<JsonObject> l = switch (r.arg("type")) {
                case "team" -> team(leaderOf(r.me));
                case "follow" -> store().where("follows", f -> getLong(f, "user_id") == r.uid()).stream().map(f -> user(getLong(f, "following_id"))).collect(Collectors.toList());
                case "fans" -> store().where("follows", f -> getLong(f, "following_id") == r.uid()).stream().map(f -> user(getLong(f, "user_id"))).collect(Collectors.toList());
                default -> users().stream().filter(u -> team(getLong(u, "id")).size() > 0).collect(Collectors.toList());
            };
            l.removeIf(u -> u == null || membership(pid, getLong(u, "id")) != null || getLong(u, "id") == r.uid());
            return list(r, "data", l, u -> {
                JsonObject o = brief(u, r);
                o.addProperty("is_invite", store().count("project_invites", x -> getLong(x, "project_id") == pid && getLong(x, "user_id") == getLong(u, "id") && getInt(x, "status") == 1) > 0);
                return o;
            });
        });
        on("POST", "app/project/invite", true, r -> {
            JsonObject b = needManager(r, r.argLong("project_id"));
            long uid = getLong(mustUser(r.argLong("user_id")), "id");
            if (membership(getLong(b, "id"), uid) != null) throw fail(422, "对方已是厂牌成员");
            if (store().count("project_invites", x -> getLong(x, "project_id") == getLong(b, "id") && getLong(x, "user_id") == uid && getInt(x, "status") == 1) > 0)
                throw fail(422, "已邀请，请等待对方处理");
            store().add("project_invites", obj("project_id", getLong(b, "id"), "user_id", uid, "inviter_id", r.uid(), "status", 1));
            r.message = "邀请已发送";
            return null;
        });
        on("GET", "app/project/handle/list", true, r -> list(r, "data",
                store().where("project_invites", x -> getLong(x, "inviter_id") == r.argLong("id") && getLong(x, "user_id") == r.uid() && getInt(x, "status") == 1), x -> {
                    JsonObject b = store().get("brands", getLong(x, "project_id"));
                    return obj("id", getLong(b, "id"), "master_id", getLong(b, "master_id"), "name", getString(b, "name"), "cover", getString(b, "cover"), "master", mini(user(getLong(b, "master_id"))));
                }));
        on("POST", "app/project/handle_invite", true, r -> {
            long pid = r.argLong("project_id");
            JsonObject x = store().where("project_invites", v -> getLong(v, "project_id") == pid && getLong(v, "user_id") == r.uid() && getInt(v, "status") == 1
                    && (r.argLong("user_id") == 0 || getLong(v, "inviter_id") == r.argLong("user_id"))).stream().findFirst().orElseThrow(() -> fail(422, "该邀请已失效"));
            boolean ok = r.argInt("status") == 1;
            x.addProperty("status", ok ? 2 : 3);
            if (ok && membership(pid, r.uid()) == null) store().add("project_members", obj("project_id", pid, "user_id", r.uid(), "is_top", 0, "is_manager", 0));
            r.message = ok ? "已加入厂牌" : "已拒绝";
            return null;
        });
        on("POST", "app/project/handle_out", true, r -> {
            JsonObject b = mustBrand(r.argLong("project_id"));
            if (getLong(b, "master_id") != r.uid()) throw fail(403, "仅厂牌管理员可操作");
            JsonObject m = membership(getLong(b, "id"), r.argLong("user_id"));
            if (m == null || getInt(m, "out_status") != 1) throw fail(422, "对方未申请退出厂牌");
            store().remove("project_members", x -> x == m);
            return null;
        });
        on("POST", "app/project/member/out", true, r -> {
            JsonObject m = store().where("project_members", x -> getLong(x, "user_id") == r.uid()).stream().findFirst().orElseThrow(() -> fail(404, "你当前不在厂牌中"));
            if (getLong(store().get("brands", getLong(m, "project_id")), "master_id") == r.uid()) throw fail(405, "管理员请先转让厂牌后再退出");
            m.addProperty("out_status", r.argInt("status") == 3 ? 1 : 0);   // 3 applies to leave (the manager agrees), 1 takes the application back
            r.message = r.argInt("status") == 3 ? "已申请退出厂牌" : "已取消退出申请";
            return null;
        });
    }

    static JsonObject projectDynamic(long id) {
        JsonObject d = store().get("project_dynamics", id);
        if (d == null) throw fail(404, "内容不存在");
        return d;
    }

    // ---------------- platform staff, certification ----------------

    static boolean staff(Req r) {
        return getInt(r.me, "scope") == 1;
    }

    static void staff() {
        on("GET", "app/admin/activitys", true, r -> {
            List<JsonObject> l = store().where("songs", s -> getInt(s, "song_type") != 2 && has(getString(s, "song_name"), r.arg("text"))
                    && (staff(r) || getLong(store().get("brands", getLong(s, "project_id")), "master_id") == r.uid()));
            l.sort(desc("publish_at"));
            return list(r, "activitys", l, s -> {
                JsonObject o = song(s, r, true);
                o.add("submit", arr(store().where("auditions", a -> getLong(a, "activity_id") == getLong(s, "id") && getInt(a, "status") > 0).stream().map(a -> {
                    JsonObject t = take(a);
                    t.addProperty("status", getInt(a, "status") == 2 ? 2 : getInt(a, "status") == 3 ? 1 : 0); // the review: 0 undecided, 1 done, 2 adopted
                    return t;
                }).collect(Collectors.toList())));
                return o;
            });
        });
        on("GET", "app/admin/activity/permission", true, r -> {
            JsonObject s = mustSong(r.argLong("activity_id")), b = store().get("brands", getLong(s, "project_id"));
            return staff(r) || b != null && manager(r.uid(), b) ? BackendServer.GSON.toJsonTree(List.of("view", "price", "audit"))
                    : BackendServer.GSON.toJsonTree(List.of("view"));
        });
        on("POST", "app/admin/activity/{id}/confirm", true, r -> {
            JsonObject a = store().get("auditions", r.pathArg(0));
            if (a == null || getInt(a, "status") == 0) throw fail(404, "试音不存在");
            JsonObject b = store().get("brands", getLong(store().get("songs", getLong(a, "activity_id")), "project_id"));
            if (!staff(r) && (b == null || !manager(r.uid(), b))) throw fail(403, "没有审核权限");
            a.addProperty("status", r.argInt("status") == 2 ? 2 : 3);   // the app sends 2 to adopt, 1 for done
            a.addProperty("confirmed_at", now());
            a.addProperty("confirm_user_id", r.uid());
            r.message = r.argInt("status") == 2 ? "已采用" : "已处理";
            return null;
        });
        on("POST", "app/user/auth_info", true, r -> {
            if (r.arg("nick_name").isBlank()) throw fail(422, "请填写艺名");
            if (store().count("auth_infos", a -> getLong(a, "user_id") == r.uid() && getInt(a, "status") == 0) > 0) throw fail(422, "认证审核中，请耐心等待");
            JsonObject a = obj("user_id", r.uid(), "status", 0);
            copy(r.body, a, "nick_name", "platform", "works", "img", "tags", "audio_info");
            store().add("auth_infos", a);
            r.me.addProperty("auth_status", 0);
            r.message = "提交成功，请等待审核";
            return null;
        });
        on("GET", "app/user/auth_list", true, r -> {
            if (!staff(r)) throw fail(403, "没有审核权限");
            return list(r, "data", store().where("auth_infos", a -> getInt(a, "status") == 0 && user(getLong(a, "user_id")) != null), a -> {
                JsonObject u = user(getLong(a, "user_id"));
                return obj("id", getLong(u, "id"), "auth_id", getLong(a, "id"), "avatar", getString(u, "avatar"), "nick_name", getString(u, "nick_name"),
                        "tag_list", tags(ids(a, "tags")).asList().stream().map(t -> getString(t.getAsJsonObject(), "name")).collect(Collectors.toList()));
            });
        });
        on("GET", "app/user/auth_detail", true, r -> {
            long id = r.argLong("id") > 0 ? r.argLong("id") : r.uid();
            if (id != r.uid() && !staff(r)) throw fail(403, "没有查看权限");
            JsonObject u = mustUser(id), a = authInfo(id);
            JsonObject inv = user(getLong(u, "inviter_id"));
            JsonObject ao = a == null ? null : a.deepCopy();
            if (ao != null) ao.addProperty("nick_name", getString(a, "nick_name"));
            return obj("id", id, "nick_name", getString(u, "nick_name"), "real_name", getString(u, "real_name"), "avatar", getString(u, "avatar"), "identity", getInt(u, "identity"),
                    "register_type", getInt(u, "register_type"), "inviter_id", getLong(u, "inviter_id"), "register_remark", getString(u, "register_remark"),
                    "auth_tags", tags(ids(u, "auth_tags")), "auth_info", ao, "inviter", inv == null ? null : brief(inv, r));
        });
        on("PUT", "app/user/auth_examine", true, r -> {
            if (!staff(r)) throw fail(403, "没有审核权限");
            JsonObject a = authInfo(r.argLong("id"));
            if (a == null || getInt(a, "status") != 0) a = store().get("auth_infos", r.argLong("id"));
            if (a == null || getInt(a, "status") != 0) throw fail(404, "该申请不存在或已处理");
            JsonObject u = mustUser(getLong(a, "user_id"));
            boolean ok = r.argInt("status") == 1;
            if (!ok && r.arg("reason").isBlank()) throw fail(422, "请填写拒绝原因");
            a.addProperty("status", ok ? 1 : 2);
            a.addProperty("reason", ok ? "" : r.arg("reason"));
            u.addProperty("auth_status", ok ? 1 : 2);
            if (ok) {
                if (getInt(u, "identity") == 0) u.addProperty("identity", 1);
                if (getLong(u, "user_tag_id") == 0) u.addProperty("user_tag_id", 1);
                u.add("auth_tags", a.has("tags") ? a.get("tags") : new JsonArray());
                JsonObject p = u.getAsJsonObject("permissions");
                p.addProperty("sing", 1);
                p.addProperty("listen", 1);
                p.addProperty("demo", 1);
            }
            r.message = ok ? "已通过" : "已拒绝";
            return null;
        });
    }

    static JsonObject authInfo(long uid) {
        return store().where("auth_infos", a -> getLong(a, "user_id") == uid).stream().max(Comparator.comparingLong(a -> getLong(a, "id"))).orElse(null);
    }
}
