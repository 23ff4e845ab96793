// Stand-in for the app's server and help desk, which can't be had: HTTP side, request parsing, table store, generic handlers.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server and its help desk, which can't be had: a small HTTP server on this
 * machine that answers the app's calls (POST api/&lt;name&gt; with the {head:{resultcode, errormsg},
 * body:{data, list}} envelope; kf5/&lt;name&gt; in the help desk's own shape) from tables kept in
 * memory and seeded from seed.json. This file holds the HTTP side, the request parsing, the table
 * store and the generic handlers; Api holds the routing table of the app's calls, HelpDesk the
 * help-desk calls.
 */
public class Server {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A record: a JSON object. */
    static class Row extends LinkedHashMap<String, Object> {
        String s(String key) {
            return str(get(key));
        }

        /** The list under key, created (and kept) when absent. */
        @SuppressWarnings("unchecked")
        List<Row> list(String key) {
            if (!(get(key) instanceof List)) put(key, new ArrayList<Row>());
            return (List<Row>) get(key);
        }
    }

    /** A failed request: the result code (not "0") and the errormsg the app shows. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Part {
        String name, fileName, type;
        byte[] bytes;
    }

    /** A request: its named fields (body.data, form or multipart text fields), body.list, files and query. */
    static class Req {
        Row data = new Row();
        List<Object> list = new ArrayList<>();
        List<Part> parts = new ArrayList<>();
        Row query = new Row();
        String base;

        String s(String key) {
            return str(data.containsKey(key) ? data.get(key) : query.get(key));
        }
    }

    /** Returns the reply body ({data, list, ...}) or throws Fail. */
    interface Handler {
        Row run(Req q);
    }

    final Map<String, List<Row>> db = new LinkedHashMap<>();
    final Map<String, Object[]> files = new LinkedHashMap<>();
    final Map<String, Handler> api = new LinkedHashMap<>(), kf5 = new LinkedHashMap<>();
    /** Calls the app reads as a bare BaseDataHead: the head fields also stand at the top of the reply. */
    final Set<String> bare = new HashSet<>();
    private int seq = 1000;

    // ---------------------------------------------------------------- values and rows

    static String str(Object v) {
        return v == null ? "" : String.valueOf(v).trim();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    List<Row> t(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The rows of a table whose fields equal the given field/value pairs. */
    List<Row> rows(String table, String... fieldValues) {
        List<Row> out = new ArrayList<>();
        for (Row row : t(table)) {
            boolean ok = true;
            for (int i = 0; i < fieldValues.length; i += 2) ok &= fieldValues[i + 1].equals(row.s(fieldValues[i]));
            if (ok) out.add(row);
        }
        return out;
    }

    Row find(String table, String... fieldValues) {
        List<Row> found = rows(table, fieldValues);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The row, or Fail "2" naming the unknown record. */
    Row must(String table, String field, String value) {
        Row row = find(table, field, value);
        if (row == null) throw new Fail("2", "unknown " + field + ": " + value);
        return row;
    }

    static Row map(Object... kv) {
        Row m = new Row();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Row body(Object data, List<?> list) {
        return map("data", data == null ? new Row() : data, "list", list == null ? new ArrayList<>() : list);
    }

    /** A copy of the row for a reply: the password dropped, aliases "out=src" added. */
    static Row view(Row row, String... aliases) {
        Row copy = new Row();
        copy.putAll(row);
        copy.remove("password");
        for (String alias : aliases) copy.put(alias.split("=")[0], row.s(alias.split("=")[1]));
        return copy;
    }

    static List<Row> views(List<Row> rows, String... aliases) {
        List<Row> out = new ArrayList<>();
        for (Row row : rows) out.add(view(row, aliases));
        return out;
    }

    static void need(Req q, String... fields) {
        for (String f : fields) if (q.s(f).isEmpty()) throw new Fail("1", "missing field: " + f);
    }

    // ---------------------------------------------------------------- generic handlers

    /**
     * Filters: "f" (request field f equals row field f), "f=g" (equals row field g), "f~g+h" (row field
     * g or h contains it), "f@g" (row field g is in the comma list f, "all" matching all), "f>g" (row
     * field g sorts after it), "g:=v" (row field g is v). An empty request field filters nothing.
     */
    static List<Row> filter(List<Row> rows, Req q, String... filters) {
        List<Row> out = new ArrayList<>();
        for (Row row : rows) {
            boolean ok = true;
            for (String spec : filters) {
                int c = spec.indexOf(":=");
                if (c > 0) {
                    ok &= spec.substring(c + 2).equals(row.s(spec.substring(0, c)));
                    continue;
                }
                String[] p = spec.split("[=~@>]", 2);
                String want = q.s(p[0]);
                if (want.isEmpty()) continue;
                char op = p.length == 1 ? '=' : spec.charAt(p[0].length());
                boolean hit = false;
                for (String f : (p.length == 1 ? p[0] : p[1]).split("\\+")) {
                    String have = row.s(f);
                    hit |= op == '=' ? have.equals(want) : op == '~' ? have.toLowerCase().contains(want.toLowerCase())
                            : op == '>' ? have.compareTo(want) > 0
                            : want.equals("all") || ("," + want.replace("'", "") + ",").contains("," + have + ",");
                }
                ok &= hit;
            }
            if (ok) out.add(row);
        }
        return out;
    }

    /** One page of the rows, numbered from 1 by the first of pageNo, page, pageIndex, pagenum the request has (none: all rows). */
    static <T> List<T> page(List<T> rows, Req q, int size) {
        String p = "";
        for (String f : new String[]{"pageNo", "page", "pageIndex", "pagenum"}) if (p.isEmpty()) p = q.s(f);
        if (p.isEmpty()) return new ArrayList<>(rows);
        int n = p.matches("\\d+") ? Math.max(1, Integer.parseInt(p)) : 1;
        int from = Math.min(rows.size(), (n - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A filtered, paged list in body.list, each row with the aliases "as". */
    Handler list(String table, int size, String[] as, String... filters) {
        return q -> body(null, views(page(filter(t(table), q, filters), q, size), as));
    }

    Handler list(String table, String... filters) {
        return list(table, 10, new String[0], filters);
    }

    /** The first row matching the keys ("f" or "f=g", all required), or Fail "2". */
    Row one(String table, Req q, String... keys) {
        for (String k : keys) need(q, k.split("=")[0]);
        List<Row> found = filter(t(table), q, keys);
        if (found.isEmpty()) throw new Fail("2", "unknown record in " + table);
        return found.get(0);
    }

    /** That row in body.data. */
    Handler get(String table, String[] as, String... keys) {
        return q -> body(view(one(table, q, keys), as), null);
    }

    /**
     * Inserts a row of the request fields with a new id and "f:=v" (constant) or "f=g" (request field
     * g) sets; the row is the reply's body.data.
     */
    Handler add(String table, String idField, String... sets) {
        return q -> {
            Row row = new Row();
            row.putAll(q.query);
            row.putAll(q.data);
            row.put(idField, nextId(idField.substring(0, 1).toUpperCase()));
            row.put("createTime", now());
            apply(row, q, sets);
            t(table).add(0, row);
            return body(view(row), null);
        };
    }

    /** Applies the sets to the row the keys find. */
    Handler set(String table, String[] keys, String... sets) {
        return q -> body(view(apply(one(table, q, keys), q, sets)), null);
    }

    /** "f:=v" sets a constant; "f=g" copies request field g when it is given (or f is new). */
    static Row apply(Row row, Req q, String... sets) {
        for (String spec : sets) {
            int c = spec.indexOf(":=");
            String[] p = spec.split("=");
            if (c > 0) row.put(spec.substring(0, c), spec.substring(c + 2));
            else if (!q.s(p[1]).isEmpty() || !row.containsKey(p[0])) row.put(p[0], q.s(p[1]));
        }
        return row;
    }

    Handler del(String table, String... keys) {
        return q -> {
            t(table).remove(one(table, q, keys));
            return body(null, null);
        };
    }

    /**
     * Keeps the uploaded files (served back at GET files/&lt;id&gt;/&lt;name&gt;) and describes each with
     * the keys the app's upload readers use: picId, picName, picUrl, smallUrl, picSmallUrl, type.
     */
    List<Row> store(Req q) {
        List<Row> out = new ArrayList<>();
        for (Part part : q.parts) {
            String id = nextId("F"), name = part.fileName.isEmpty() ? id : part.fileName;
            files.put(id, new Object[]{part.type, part.bytes});
            String url = q.base + "files/" + id + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            out.add(map("picId", id, "picName", name, "picUrl", url, "smallUrl", url, "picSmallUrl", url, "type", q.s("type")));
            t("uploads").add(map("picId", id, "picUrl", url, "fileName", name, "createTime", now()));
        }
        if (out.isEmpty()) throw new Fail("1", "missing field: file");
        return out;
    }

    /** The stored files in body.list and in body.data.picList. */
    Handler upload() {
        return q -> {
            List<Row> stored = store(q);
            return body(map("picList", stored), stored);
        };
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        // standin.latency (ms) holds each reply back, as a slow network does
        java.util.concurrent.locks.LockSupport.parkNanos(Long.getLong("standin.latency", 0) * 1000000);
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), name = path.substring(path.indexOf('/') + 1);
        Req q = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        q.base = "http://" + (host == null ? "127.0.0.1" : host) + "/";
        try {
            parseQuery(ex.getRequestURI().getRawQuery(), q.query);
            if (path.startsWith("files/")) {
                Object[] file = files.get(name.split("/")[0]);
                if (file == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, file[0] == null ? "application/octet-stream" : (String) file[0], (byte[]) file[1]);
                return;
            }
            if (path.equals("notice")) {
                Row n = find("notices", "announcementId", q.query.s("announcementId"), "companyCode", q.query.s("communityId"));
                String html = n == null ? "no such notice" : "<h3>" + n.s("announcementTitle") + "</h3><p>" + n.s("createTime") + "</p>";
                send(ex, n == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            parseBody(ex, q);
            if (path.startsWith("api/") && api.containsKey(name)) {
                Row reply;
                try {
                    reply = envelope("0", "", api.get(name).run(q));
                } catch (Fail f) {
                    reply = envelope(f.code, f.getMessage(), body(null, null));
                }
                if (bare.contains(name)) reply.putAll((Row) reply.get("head"));
                json(ex, 200, reply);
            } else if (path.startsWith("kf5/") && kf5.containsKey(name)) {
                Row reply;
                try {
                    reply = HelpDesk.checkSign(q) ? kf5.get(name).run(q) : HelpDesk.error("invalid sign");
                } catch (Fail f) {
                    reply = HelpDesk.error(f.getMessage());
                }
                json(ex, 200, reply);
            } else {
                json(ex, 404, envelope("404", "no such call: " + path, body(null, null)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, envelope("500", String.valueOf(e), body(null, null)));
        }
    }

    static Row envelope(String code, String message, Row body) {
        return map("head", map("resultcode", code, "errormsg", message), "body", body);
    }

    static void json(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseQuery(String raw, Row into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    /** JSON as Rows, lists, Strings, Booleans and Longs or Doubles. */
    static Object conv(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Row row = new Row();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) row.put(f.getKey(), conv(f.getValue()));
            return row;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(conv(item));
            return list;
        }
        if (!e.getAsJsonPrimitive().isNumber()) return e.getAsJsonPrimitive().isBoolean() ? (Object) e.getAsBoolean() : e.getAsString();
        double d = e.getAsDouble();
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : d;
    }

    /** Bodies: JSON ({"body":{"data":..,"list":..}} or a plain object), form-urlencoded, or multipart. */
    @SuppressWarnings("unchecked")
    static void parseBody(HttpExchange ex, Req q) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        String type = str(ex.getRequestHeaders().getFirst("Content-Type"));
        if (bytes.length == 0) return;
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), q);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(text, q.data);
        } else {
            Object json;
            try {
                json = conv(JsonParser.parseString(text));
            } catch (RuntimeException e) {
                throw new Fail("1", "body is not JSON");
            }
            Object body = json instanceof Row ? ((Row) json).get("body") : null;
            if (body instanceof Row) {
                if (((Row) body).get("data") instanceof Row) q.data.putAll((Row) ((Row) body).get("data"));
                if (((Row) body).get("list") instanceof List) q.list.addAll((List<Object>) ((Row) body).get("list"));
            } else if (json instanceof Row) {
                q.data.putAll((Row) json);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart body at its boundary: parts with a filename are files, the others text fields. */
    static void parseMultipart(byte[] bytes, String boundary, Req q) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), gap = {'\r', '\n', '\r', '\n'};
        for (int at = indexOf(bytes, delim, 0); at >= 0; ) {
            int start = at + delim.length, headEnd = indexOf(bytes, gap, start), next = indexOf(bytes, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(bytes, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) part.fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            if (head.toLowerCase().contains("content-type:")) part.type = head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim();
            part.bytes = Arrays.copyOfRange(bytes, headEnd + 4, Math.max(headEnd + 4, next - 2)); // CRLF precedes the delimiter
            if (part.fileName != null) q.parts.add(part);
            else q.data.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            at = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws IOException {
        String port = System.getenv("PORT"), host = System.getenv().getOrDefault("HOST", "127.0.0.1");
        start(args.length > 0 ? args[0] : "seed.json", host, port == null || port.isEmpty() ? 8080 : Integer.parseInt(port));
    }

    /** Seeds a new server from the file and serves it on host:port (0 takes a free port). */
    @SuppressWarnings("unchecked")
    public static HttpServer start(String seedFile, String host, int port) throws IOException {
        Server server = new Server();
        byte[] seed = Files.readAllBytes(Paths.get(seedFile));
        Row tables = (Row) conv(JsonParser.parseString(new String(seed, StandardCharsets.UTF_8)));
        for (Map.Entry<String, Object> e : tables.entrySet()) if (e.getValue() instanceof List) server.db.put(e.getKey(), (List<Row>) e.getValue());
        new Api(server).register();
        new HelpDesk(server).register();
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", server::handle);
        http.start();
        System.out.println("stand-in server on http://" + host + ":" + http.getAddress().getPort() + "/: " + server.api.size()
                + " api calls, " + server.kf5.size() + " help-desk calls, tables " + server.db.keySet());
        return http;
    }
}
