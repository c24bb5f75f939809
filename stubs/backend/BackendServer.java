// Stands in for the app's REST server (paths api/…, app/…, provider/… on one host, see Api) and for
// its file hosting (upload URLs, uploaded files, media of the seed). A loopback HTTP server on the
// JDK's com.sun.net.httpserver; the data is held in memory, seeded from backend/seed.json.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Random RND = new SecureRandom();
    static final Object LOCK = new Object();
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> MEDIA = new ConcurrentHashMap<>();
    private static HttpServer server;
    static String base;
    static Store store;
    static Path files;

    private BackendServer() {
    }

    /** Starts the server once per JVM on a free loopback port; returns the base URL (ends with '/'). */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) return base;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            files = Files.createTempDirectory("backend-files");
            reset();
            server.createContext("/", BackendServer::handle);
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("hising.baseUrl", base);
        System.out.println("[backend] listening on " + base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Reloads the seed: every change made through the API is dropped. */
    public static void reset() {
        synchronized (LOCK) {
            store = new Store(JsonParser.parseString(readSeed().replace("{base}", base)).getAsJsonObject());
            SMS.clear();
        }
    }

    /** The in-memory data (collections of JSON objects by name: users, songs, brands, follows …). */
    public static Store state() {
        return store;
    }

    /** The last SMS code sent to this phone number (any type), or null. */
    public static String lastSmsCode(String phone) {
        return SMS.get(phone);
    }

    public static String baseUrl() {
        return base;
    }

    /** The IM user signature issued for a user id (what GET app/auth returns as im_usersig). */
    public static String userSig(String userId) {
        try {
            // The signature is just the user id plus the first 8 bytes of a SHA-256 of a fixed
            // prefix and that id. No secret key or expiry goes into it, so it is the same on every
            // call for a given id.
            byte[] h = MessageDigest.getInstance("SHA-256").digest(("hising-im:" + userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("sig-" + userId + "-");
            for (int i = 0; i < 8; i++) sb.append(String.format("%02x", h[i]));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        Thread.currentThread().join();
    }

    private static String readSeed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Paths.get("stubs/backend/seed.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String verb = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("media/")) send(ex, 200, type(path), media(path.substring(6)));
            else if (path.startsWith("files/")) serveUpload(ex, path);
            else if (path.startsWith("upload/") && !verb.equals("GET")) receiveUpload(ex, path.substring(7), body);
            else {
                JsonObject out;
                synchronized (LOCK) {
                    out = Api.dispatch(verb, path, ex.getRequestURI().getRawQuery(), body,
                            ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("Authorization"));
                }
                if (out.get("code").getAsInt() != 200) System.out.println("[backend] " + verb + " " + path + " -> " + out.get("code") + " " + out.get("message"));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", ("{\"code\":500,\"message\":\"服务器错误\",\"msg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        if (data == null) {
            status = 404;
            data = "not found".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : data.length);
        if (!head) ex.getResponseBody().write(data);
    }

    static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".m4a")) return "audio/mp4";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** The file sent to an upload URL: the raw body, or the first file part of a multipart body. */
    private static void receiveUpload(HttpExchange ex, String id, byte[] body) throws IOException {
        JsonObject up;
        synchronized (LOCK) {
            up = store.find("uploads", "key", id);
        }
        if (up == null) {
            send(ex, 404, "text/plain", null);
            return;
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) body = firstPart(body, ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        Files.write(files.resolve(id), body);
        synchronized (LOCK) {
            up.addProperty("size", body.length);
            up.addProperty("uploaded", 1);
            if (ct != null && !ct.startsWith("multipart/")) up.addProperty("content_type", ct);
        }
        send(ex, 200, "application/json", "{\"code\":200,\"message\":\"Success\",\"msg\":\"Success\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] firstPart(byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int start = s.indexOf("--" + boundary);
        int head = start < 0 ? -1 : s.indexOf("\r\n\r\n", start);
        int end = head < 0 ? -1 : s.indexOf("\r\n--" + boundary, head + 4);
        return end < 0 ? body : Arrays.copyOfRange(body, head + 4, end);
    }

    private static void serveUpload(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        JsonObject up;
        synchronized (LOCK) {
            up = p.length > 1 ? store.find("uploads", "key", p[1]) : null;
        }
        Path f = up == null ? null : files.resolve(p[1]);
        if (f == null || !Files.exists(f)) send(ex, 404, "text/plain", null);
        else send(ex, 200, Store.getString(up, "content_type").isEmpty() ? type(path) : Store.getString(up, "content_type"), Files.readAllBytes(f));
    }

    // ---- generated media: a small PNG per image name, a PCM WAV tone per audio/video name ----

    static byte[] media(String name) {
        return MEDIA.computeIfAbsent(name, n -> {
            String t = type(n);
            int h = n.hashCode() & 0x7fffffff;
            try {
                if (t.startsWith("image/")) {
                    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                    for (int y = 0; y < 64; y++)
                        for (int x = 0; x < 64; x++) img.setRGB(x, y, (h & 0xffffff) ^ ((x / 16 + y / 16) % 2 == 0 ? 0 : 0x202020));
                    ByteArrayOutputStream o = new ByteArrayOutputStream();
                    ImageIO.write(img, t.endsWith("png") ? "png" : "jpg", o);
                    return o.toByteArray();
                }
                if (t.startsWith("text/html")) return ("<html><body><h3>" + n + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
                return wav(220 + h % 440, n.contains("clip") ? 2 : 4);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static byte[] wav(int freq, int seconds) {
        int rate = 8000, n = rate * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 6000));
        return b.array();
    }

    // ---- query/body parsing ----

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            m.computeIfAbsent(k.endsWith("[]") ? k.substring(0, k.length() - 2) : k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
