package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server and its help desk, which can't be had: a small HTTP server on this
 * machine that answers the app's calls (api/&lt;name&gt; with the {head, body:{data, list}} envelope,
 * kf5/&lt;name&gt; in the help desk's own shape) from records kept in memory and seeded from seed.json.
 * This file holds the HTTP side, the request parsing, the table store and the generic handlers;
 * Api holds the routing table of the app's calls, HelpDesk the help-desk calls.
 */
public class Server {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The tables: name to rows; a row is a JSON object as a map. */
    final Map<String, List<Row>> db = new LinkedHashMap<>();
    /** Uploaded files by id: content type and bytes. */
    final Map<String, Object[]> files = new LinkedHashMap<>();
    private int seq = 1000;

    /** A failed request: the result code and message the app shows. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One uploaded file part. */
    static class Part {
        String name, fileName, type;
        byte[] bytes;
    }

    /** A parsed request: the named fields (body.data, form or multipart fields), body.list, files and query. */
    static class Req {
        Row data = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        List<Part> parts = new ArrayList<>();
        Map<String, String> query = new LinkedHashMap<>();
        String base;

        String s(String key) {
            Object v = data.containsKey(key) ? data.get(key) : query.get(key);
            return str(v);
        }
    }

    interface Handler {
        /** Returns the reply body ({data, list, ...}); throws Fail for an error reply. */
        Row run(Req q);
    }

    // ---------------------------------------------------------------- values and rows

    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v).trim();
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
        List<Row> rows = db.get(table);
        if (rows == null) db.put(table, rows = new ArrayList<>());
        return rows;
    }

    /** Rows of a table whose fields equal the given field/value pairs. */
    List<Row> rows(String table, String... fieldValues) {
        List<Row> out = new ArrayList<>();
        for (Row row : t(table)) {
            boolean ok = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                ok &= fieldValues[i + 1].equals(str(row.get(fieldValues[i])));
            }
            if (ok) out.add(row);
        }
        return out;
    }

    Row find(String table, String... fieldValues) {
        List<Row> found = rows(table, fieldValues);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The row or a Fail("2") naming the record that is unknown. */
    Row must(String table, String field, String value) {
        Row row = find(table, field, value);
        if (row == null) throw new Fail("2", "unknown " + field + ": " + value);
        return row;
    }

    static Row map(Object... kv) {
        Row m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Row body(Object data, List<?> list) {
        return map("data", data == null ? new LinkedHashMap<>() : data, "list", list == null ? new ArrayList<>() : list);
    }

    @SuppressWarnings("unchecked")
    static List<Row> listOf(Object v) {
        if (v instanceof List) return (List<Row>) v;
        return new ArrayList<>();
    }

    /** A copy of the row for a reply: hidden fields dropped, aliases "out=src" added. */
    static Row view(Row row, String... aliases) {
        Row copy = new LinkedHashMap<>(row);
        copy.remove("password");
        for (String alias : aliases) {
            String[] p = alias.split("=");
            copy.put(p[0], row.get(p[1]) == null ? "" : row.get(p[1]));
        }
        return copy;
    }

    static List<Row> views(List<Row> rows, String... aliases) {
        List<Row> out = new ArrayList<>();
        for (Row row : rows) out.add(view(row, aliases));
        return out;
    }

    static void need(Req q, String... fields) {
        for (String f : fields) {
            if (q.s(f).isEmpty()) throw new Fail("1", "missing field: " + f);
        }
    }

    // ---------------------------------------------------------------- generic handlers

    /**
     * Filters of a list: "f" (the request field equals the row field of that name), "f=g" (equals row
     * field g), "f~g+h" (row field g or h contains it), "f@g" (row field g is one of the comma list,
     * "all" matching every row), "f>g" (row field g sorts after it), "g:=v" (row field g is v). Empty
     * request values filter nothing.
     */
    static List<Row> filter(List<Row> rows, Req q, String... filters) {
        List<Row> out = new ArrayList<>();
        for (Row row : rows) {
            boolean ok = true;
            for (String spec : filters) {
                int c = spec.indexOf(":=");
                if (c > 0) {
                    ok &= spec.substring(c + 2).equals(str(row.get(spec.substring(0, c))));
                    continue;
                }
                String[] p = spec.split("[=~@>]", 2);
                String want = q.s(p[0]);
                if (want.isEmpty()) continue;
                char op = p.length == 1 ? '=' : spec.charAt(p[0].length());
                String[] fields = (p.length == 1 ? p[0] : p[1]).split("\\+");
                boolean hit = false;
                for (String f : fields) {
                    String have = str(row.get(f));
                    if (op == '=') hit |= have.equals(want);
                    if (op == '~') hit |= have.toLowerCase().contains(want.toLowerCase());
                    if (op == '@') hit |= want.equals("all") || ("," + want.replace("'", "") + ",").contains("," + have + ",");
                    if (op == '>') hit |= have.compareTo(want) > 0;
                }
                ok &= hit;
            }
            if (ok) out.add(row);
        }
        return out;
    }

    static final String[] PAGE_FIELDS = {"pageNo", "page", "pageIndex", "pagenum"};

    /** One page of the rows; the page number comes from the first page field the request names (none: all rows). */
    static <T> List<T> page(List<T> rows, Req q, int size) {
        String p = "";
        for (String f : PAGE_FIELDS) if (p.isEmpty()) p = q.s(f);
        if (p.isEmpty()) return new ArrayList<>(rows);
        int n = 1;
        try {
            n = Math.max(1, Integer.parseInt(p));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(rows.size(), (n - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A filtered, paged list in body.list; "as" aliases the fields of each row for the reply. */
    Handler list(String table, int size, String[] as, String... filters) {
        return q -> body(null, views(page(filter(t(table), q, filters), q, size), as));
    }

    Handler list(String table, String... filters) {
        return list(table, 10, new String[0], filters);
    }

    /** One row in body.data, found by "f" or "f=g" keys; an unknown record fails. */
    Handler get(String table, String[] as, String... keys) {
        return q -> body(view(one(table, q, keys), as), null);
    }

    Row one(String table, Req q, String... keys) {
        for (String k : keys) need(q, k.split("=")[0]);
        List<Row> found = filter(t(table), q, keys);
        if (found.isEmpty()) throw new Fail("2", "unknown record in " + table);
        return found.get(0);
    }

    /**
     * Inserts a row made of the request fields; idField gets a new id; "f:=v" sets a constant and
     * "f=g" copies request field g into f. The new row is the reply's body.data.
     */
    Handler add(String table, String idField, String... sets) {
        return q -> {
            Row row = new LinkedHashMap<>(q.query);
            row.putAll(q.data);
            row.put(idField, nextId(idField.substring(0, 1).toUpperCase()));
            row.put("createTime", now());
            apply(row, q, sets);
            t(table).add(0, row);
            return body(view(row), null);
        };
    }

    /** Finds the row by keys (an unknown record fails) and applies "f:=v" / "f=g" sets to it. */
    Handler set(String table, String[] keys, String... sets) {
        return q -> {
            Row row = one(table, q, keys);
            apply(row, q, sets);
            return body(view(row), null);
        };
    }

    static void apply(Row row, Req q, String... sets) {
        for (String spec : sets) {
            int c = spec.indexOf(":=");
            if (c > 0) row.put(spec.substring(0, c), spec.substring(c + 2));
            else {
                String[] p = spec.split("=");
                if (!q.s(p[1]).isEmpty() || !row.containsKey(p[0])) row.put(p[0], q.s(p[1]));
            }
        }
    }

    /** Removes the row found by keys; an unknown record fails. */
    Handler del(String table, String... keys) {
        return q -> {
            t(table).remove(one(table, q, keys));
            return body(null, null);
        };
    }

    /**
     * Keeps every uploaded file part and describes each one with the keys the app's upload readers
     * use: picId, picName, picUrl, smallUrl, picSmallUrl and the request's type. The entries go in
     * body.list and body.data.picList.
     */
    List<Row> store(Req q) {
        List<Row> out = new ArrayList<>();
        for (Part part : q.parts) {
            if (part.fileName == null) continue;
            String id = nextId("F");
            String name = part.fileName.isEmpty() ? id : part.fileName;
            files.put(id, new Object[]{part.type, part.bytes});
            String url = q.base + "files/" + id + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            out.add(map("picId", id, "picName", name, "picUrl", url, "smallUrl", url, "picSmallUrl", url, "type", q.s("type")));
            t("uploads").add(map("picId", id, "picUrl", url, "fileName", name, "createTime", now()));
        }
        if (out.isEmpty()) throw new Fail("1", "missing field: file");
        return out;
    }

    Handler upload() {
        return q -> {
            List<Row> stored = store(q);
            return body(map("picList", stored), stored);
        };
    }

    // ---------------------------------------------------------------- HTTP

    final Map<String, Handler> api = new LinkedHashMap<>();
    final Map<String, Handler> kf5 = new LinkedHashMap<>();
    /** Calls whose reply the app reads as a bare head (BaseDataHead): the head fields also stand at the top. */
    final java.util.Set<String> bare = new java.util.HashSet<>();

    @SuppressWarnings("unchecked")
    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Req q = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        q.base = "http://" + (host == null ? "127.0.0.1" : host) + "/";
        try {
            parseQuery(ex.getRequestURI().getRawQuery(), q.query);
            if (path.startsWith("files/")) {
                Object[] file = files.get(path.split("/")[1]);
                if (file == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, file[0] == null ? "application/octet-stream" : (String) file[0], (byte[]) file[1]);
                return;
            }
            parseBody(ex, q);
            String name = path.substring(path.indexOf('/') + 1);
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
                Object reply;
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

    static void parseQuery(String raw, Map<String, ?> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        @SuppressWarnings("unchecked") Row m = (Row) into;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    /** JSON ({"body":{"data":..,"list":..}} or a plain map), form-urlencoded or multipart bodies. */
    @SuppressWarnings("unchecked")
    static void parseBody(HttpExchange ex, Req q) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (bytes.length == 0) return;
        if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), q);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(bytes, StandardCharsets.UTF_8), q.data);
        } else {
            Object json;
            try {
                json = GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), Object.class);
            } catch (RuntimeException e) {
                throw new Fail("1", "body is not JSON");
            }
            if (!(json instanceof Map)) return;
            Row m = (Row) json;
            if (m.get("body") instanceof Map) {
                Row b = (Row) m.get("body");
                if (b.get("data") instanceof Map) q.data.putAll((Row) b.get("data"));
                if (b.get("list") instanceof List) q.list.addAll((List<Object>) b.get("list"));
            } else {
                q.data.putAll(m);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart body at the boundary; parts with a filename are files, others text fields. */
    static void parseMultipart(byte[] bytes, String boundary, Req q) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(bytes, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < bytes.length && bytes[start] == '-' && bytes[start + 1] == '-') break;
            int headEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(bytes, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(bytes, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) part.fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            if (head.toLowerCase().contains("content-type:")) part.type = head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim();
            int end = next - 2; // the CRLF before the delimiter
            part.bytes = java.util.Arrays.copyOfRange(bytes, headEnd + 4, Math.max(headEnd + 4, end));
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

    @SuppressWarnings("unchecked")
    void seed(String file) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            Row tables = GSON.fromJson(in, Map.class);
            for (Map.Entry<String, Object> e : tables.entrySet()) {
                if (e.getValue() instanceof List) db.put(e.getKey(), (List<Row>) e.getValue());
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server();
        server.seed(args.length > 0 ? args[0] : "seed.json");
        new Api(server).register();
        new HelpDesk(server).register();
        String port = System.getenv("PORT");
        String host = System.getenv().getOrDefault("HOST", "127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port == null || port.isEmpty() ? 8080 : Integer.parseInt(port)), 0);
        http.createContext("/", server::handle);
        http.start();
        System.out.println("stand-in server on http://" + host + ":" + http.getAddress().getPort() + "/ with "
                + server.api.size() + " api calls, " + server.kf5.size() + " help-desk calls, tables " + server.db.keySet());
    }
}
