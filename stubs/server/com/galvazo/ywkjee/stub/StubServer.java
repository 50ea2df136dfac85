package com.galvazo.ywkjee.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend server, which cannot be had: a small working replacement kept in
 * memory, started in-process by the tests and the start example (one start per JVM). It answers
 * http on 127.0.0.1:80 and https on 127.0.0.1:443 (certificate from the keystore named by the
 * system property {@code stub.keystore}); stubs/hosts points every host name the app uses here, so
 * only the path matters. Each path the app calls is added with {@link #route} by the job that
 * needs it; records are plain maps in named tables. A bearer token counts only over https; over
 * plain http the caller is not signed in. Holds no canned answers.
 */
public final class StubServer {

    /** Answers one path: returns a JSON-able object (see {@link #ok}, {@link #page}) or a {@link Reply}. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** One request: query and form fields (urlencoded or multipart), uploaded files, the signed-in account. */
    public static final class Request {
        public final String path, scheme, host;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        /** The "accounts" record of the bearer token, or null. */
        public Map<String, Object> account;

        Request(String path, String scheme, String host) {
            this.path = path;
            this.scheme = scheme;
            this.host = host;
        }

        /** A form field, else a query field, else null. */
        public String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }
    }

    /** A file sent as a multipart part (or put in by a test). */
    public static final class Upload {
        public final String filename;
        public final byte[] data;

        public Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    /** A raw answer (status, content type, bytes), for what is not JSON. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static StubServer instance;
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    private static final Map<String, String> CODES = new LinkedHashMap<>();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Set<String> broken = new HashSet<>();
    private final Map<String, String> refused = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The chat part (stand-in of the chat service the app's chat client talks to). */
    public final StubChat chat = new StubChat(this);

    private StubServer() {
    }

    /** Starts the server once per JVM and returns it; later calls return the same instance. */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer s = new StubServer();
            try {
                char[] pw = "changeit".toCharArray();
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
                    ks.load(in, pw);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pw);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                for (HttpServer server : new HttpServer[]{http, https}) {
                    server.createContext("/", s::exchange);
                    server.start();
                }
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server cannot start", e);
            }
            s.chat.install();
            AccountApi.install(s);
            CompanyApi.install(s);
            AlbumApi.install(s);
            DepartmentApi.install(s);
            JobApi.install(s);
            ResumeApi.install(s);
            ApplicationApi.install(s);
            instance = s;
        }
        return instance;
    }

    /** Adds a path that needs a signed-in account; "com/login" means "/api/v1/com/login". */
    public synchronized void route(String path, Handler handler) {
        routes.put(full(path), handler);
    }

    /** Adds a path that anyone may call. */
    public synchronized void routeOpen(String path, Handler handler) {
        route(path, handler);
        open.add(full(path));
    }

    /** Makes a path answer HTTP 500, as a failing server or network would, until it is mended (false). */
    public synchronized void setBroken(String path, boolean isBroken) {
        if (isBroken) {
            broken.add(full(path));
        } else {
            broken.remove(full(path));
        }
    }

    /** Makes a path answer code "0" with this message, as a server that turns a request down would, until null mends it. */
    public synchronized void setRefused(String path, String msg) {
        if (msg != null) {
            refused.put(full(path), msg);
        } else {
            refused.remove(full(path));
        }
    }

    private static String full(String path) {
        return path.startsWith("/") ? path : "/api/v1/" + path;
    }

    // ---- replies ----

    public static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return reply("1", "", data);
    }

    public static Map<String, Object> fail(String msg) {
        return reply("0", msg, null);
    }

    /**
     * One page of a list, as the app's lists read it: code, msg, current_page, per_page, total,
     * last_page, data, and next_page_url (absolute, the same address with page+1; null on the last page).
     */
    public static Map<String, Object> page(List<?> list, int size, Request req) {
        String p = req.query.get("page");
        int page = p == null || p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
        int total = list.size();
        int last = Math.max(1, (total + size - 1) / size);
        Map<String, Object> m = ok(new ArrayList<>(list.subList(Math.min((page - 1) * size, total), Math.min(page * size, total))));
        String next = null;
        if (page < last) {
            StringBuilder url = new StringBuilder(req.scheme + "://" + req.host + req.path + "?page=" + (page + 1));
            for (Map.Entry<String, String> e : req.query.entrySet()) {
                if (!"page".equals(e.getKey())) {
                    url.append('&').append(encode(e.getKey())).append('=').append(encode(e.getValue()));
                }
            }
            next = url.toString();
        }
        m.put("current_page", page);
        m.put("per_page", size);
        m.put("total", total);
        m.put("last_page", last);
        m.put("next_page_url", next);
        return m;
    }

    // ---- records ----

    /** The live list of a table (created empty on first use). */
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** Adds a copy of the fields to the table, with the next "id" (an int) unless it has one; returns the record. */
    public synchronized Map<String, Object> addRecord(String table, Map<String, ?> fields) {
        Map<String, Object> r = new LinkedHashMap<>();
        if (!fields.containsKey("id")) {
            int id = lastIds.containsKey(table) ? lastIds.get(table) + 1 : 1;
            lastIds.put(table, id);
            r.put("id", id);
        }
        r.putAll(fields);
        table(table).add(r);
        return r;
    }

    /** The first record whose field, as text, equals the value's text; null if none. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        List<Map<String, Object>> all = findAll(table, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every record whose field, as text, equals the value's text. */
    public synchronized List<Map<String, Object>> findAll(String table, String field, Object value) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (r.containsKey(field) && String.valueOf(r.get(field)).equals(String.valueOf(value))) {
                all.add(r);
            }
        }
        return all;
    }

    /** A fresh random token (api_token, chat password...). */
    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Adds a company sign-in account: username, password, uid (= id as text), api_token, chat_pwd, qq/wx ids. */
    public synchronized Map<String, Object> addAccount(String username, String password) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("username", username);
        a.put("password", password);
        a.put("api_token", newToken());
        a.put("chat_pwd", "");
        for (String k : AccountApi.IDS) {
            a.put(k, "");
        }
        a = addRecord("accounts", a);
        a.put("uid", String.valueOf(a.get("id")));
        return a;
    }

    /** Stores a file, served back under /upload/&lt;name&gt;; returns that name. */
    public synchronized String saveUpload(Upload file) {
        String ext = file.filename.lastIndexOf('.') < 0 ? "" : file.filename.substring(file.filename.lastIndexOf('.'));
        String name = (uploads.size() + 1) + ext;
        uploads.put(name, file);
        return name;
    }

    // ---- helpers of the endpoint files ----

    /** A field as text ("" for a missing field or record). */
    static String str(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** The named fields as text ("" for a missing one). */
    static Map<String, Object> fields(Map<String, ?> r, String... names) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String n : names) {
            m.put(n, str(r, n));
        }
        return m;
    }

    /** A record of key, value pairs (a null value becomes ""). */
    static Map<String, Object> record(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return m;
    }

    /** Stores the named form fields of the request into the record ("" for a missing one). */
    static void copy(Request req, Map<String, Object> into, String... names) {
        for (String n : names) {
            into.put(n, req.param(n) == null ? "" : req.param(n));
        }
    }

    /** The signed-in account's company id ("" when it has none yet). */
    static String comId(Request req) {
        return str(req.account, "com_id");
    }

    /** A copy of the records, newest (last added) first. */
    static List<Map<String, Object>> newest(List<Map<String, Object>> all) {
        List<Map<String, Object>> list = new ArrayList<>(all);
        Collections.reverse(list);
        return list;
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    /**
     * The names of the codes of the lists the app ships (src/main/assets), in file order: area and
     * job-category cids (province.json, position.json) and "industry:" + industry id.
     */
    static synchronized Map<String, String> codes() {
        if (CODES.isEmpty()) {
            read("province.json", "", "cid", "name");
            read("position.json", "", "cid", "name");
            read("industry.json", "industry:", "opt_id", "opt_name");
        }
        return CODES;
    }

    /** The name of such a code; "" when unknown. */
    static String codeName(String code) {
        String n = codes().get(code);
        return n == null ? "" : n;
    }

    private static void read(String file, String prefix, String idKey, String nameKey) {
        try {
            walk(JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets", file)),
                    StandardCharsets.UTF_8)).getAsJsonObject().get("data"), prefix, idKey, nameKey);
        } catch (IOException e) {
            throw new IllegalStateException("code list " + file, e);
        }
    }

    private static void walk(JsonElement list, String prefix, String idKey, String nameKey) {
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            CODES.put(prefix + o.get(idKey).getAsString(), o.get(nameKey).getAsString());
            if (o.has("nexts")) {
                walk(o.get("nexts"), prefix, idKey, nameKey);
            }
        }
    }

    // ---- the exchange ----

    private void exchange(HttpExchange ex) {
        Reply r;
        try {
            synchronized (this) {
                r = answer(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            ex.getResponseBody().write(r.body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private Reply answer(HttpExchange ex) throws Exception {
        URI uri = ex.getRequestURI();
        if (broken.contains(uri.getPath())) {
            return new Reply(500, "text/plain", new byte[0]);
        }
        if (refused.containsKey(uri.getPath())) {
            return new Reply(200, "application/json; charset=utf-8", gson.toJson(fail(refused.get(uri.getPath()))).getBytes(StandardCharsets.UTF_8));
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        Request req = new Request(uri.getPath(),
                ex instanceof HttpsExchange ? "https" : "http", host == null ? "127.0.0.1" : host);
        decode(uri.getRawQuery(), req.query);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        byte[] body = buf.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), req.form);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), req);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ("https".equals(req.scheme) && auth != null && auth.startsWith("Bearer ") && auth.length() > 7) {
            req.account = find("accounts", "api_token", auth.substring(7).trim());
        }

        if (req.path.startsWith("/upload/")) {
            Upload u = uploads.get(req.path.substring("/upload/".length()));
            if (u == null) {
                return new Reply(404, "text/plain", new byte[0]);
            }
            String t = URLConnection.guessContentTypeFromName(u.filename);
            return new Reply(200, t == null ? "application/octet-stream" : t, u.data);
        }
        Handler h = routes.get(req.path);
        if (h == null) {
            return new Reply(404, "text/plain", ("no such path: " + req.path).getBytes(StandardCharsets.UTF_8));
        }
        Object o = !open.contains(req.path) && req.account == null ? reply("-1", "用户未登录,请登录", null) : h.handle(req);
        if (o instanceof Reply) {
            return (Reply) o;
        }
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void decode(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits a multipart/form-data body into form fields and files. */
    private static void multipart(byte[] body, String boundary, Request req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past the boundary and its CRLF ("--" ends the body)
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            Matcher file = FILENAME.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    req.files.put(name.group(1), new Upload(file.group(1), data));
                } else {
                    req.form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
