// Part of the stand-in for the app's REST server: the in-memory data, a JSON object of named
// collections (arrays of objects with numeric "id"), plus small typed readers.
package backend;

import com.google.gson.*;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    public final JsonObject root;

    Store(JsonObject root) {
        this.root = root;
    }

    /** All objects of a collection (a live view: changes to the objects change the store). */
    public List<JsonObject> all(String name) {
        JsonElement a = root.get(name);
        if (a == null || !a.isJsonArray()) root.add(name, a = new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    public JsonObject get(String name, long id) {
        return find(name, "id", String.valueOf(id));
    }

    public JsonObject find(String name, String key, String value) {
        for (JsonObject o : all(name)) if (getString(o, key).equals(value)) return o;
        return null;
    }

    public int count(String name, Predicate<JsonObject> p) {
        return where(name, p).size();
    }

    /** Adds an object, giving it the next id and created_at when it has none. */
    public JsonObject add(String name, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", all(name).stream().mapToLong(x -> getLong(x, "id")).max().orElse(0) + 1);
        if (!o.has("created_at")) o.addProperty("created_at", now());
        all(name);
        root.getAsJsonArray(name).add(o);
        return o;
    }

    public int remove(String name, Predicate<JsonObject> p) {
        JsonArray a = root.getAsJsonArray(name);
        int n = 0;
        if (a != null)
            for (int i = a.size() - 1; i >= 0; i--) if (p.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                n++;
            }
        return n;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- readers (missing or null = "" / 0) ----

    public static String getString(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long getLong(JsonObject o, String k) {
        String v = getString(o, k);
        try {
            return v.isEmpty() ? 0 : v.equals("true") ? 1 : v.equals("false") ? 0 : (long) Double.parseDouble(v.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getInt(JsonObject o, String k) {
        return (int) getLong(o, k);
    }

    public static List<Long> ids(JsonObject o, String k) {
        List<Long> r = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.getAsLong());
        return r;
    }
}
