import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's help desk, which can't be had: the ten kf5/&lt;name&gt; calls of
 * unnamed.PmsApiService. Every call carries ?timestamp=..&amp;sign=.. with sign the lower-case hex
 * MD5 of the timestamp (as unnamed.SignatureHelper makes it); a wrong sign is refused. Replies are
 * the help desk's own shape, CommonProblemData: {error: 0 on success, message, data: HelpData}.
 * Users, posts, tickets and their comments live in the kf5Users, kf5Posts, kf5Tickets and
 * kf5Comments tables of seed.json.
 */
class HelpDesk {

    private final Server s;

    HelpDesk(Server server) {
        s = server;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean checkSign(Server.Req q) {
        return !q.s("timestamp").isEmpty() && md5(q.s("timestamp")).equals(q.s("sign"));
    }

    static Map<String, Object> error(String message) {
        return Server.map("error", 1, "message", message, "data", null);
    }

    /** A reply whose data has every HelpData list present (the app calls isEmpty on them), then the given fields. */
    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> data = Server.map("user", Server.map(), "post", new ArrayList<>(), "posts", new ArrayList<>(),
                "requests", new ArrayList<>(), "next_page", 0, "request", Server.map(), "comments", new ArrayList<>(), "attachments", new ArrayList<>());
        data.putAll(Server.map(kv));
        return Server.map("error", 0, "message", "", "data", data);
    }

    private Map<String, Object> user(Server.Req q) {
        Map<String, Object> user = q.s("userToken").isEmpty() ? null : s.find("kf5Users", "userToken", q.s("userToken"));
        if (user == null) throw new Server.Fail("1", "unknown userToken");
        return user;
    }

    private Map<String, Object> ticket(Server.Req q, String idField) {
        Map<String, Object> user = user(q);
        Server.need(q, idField);
        Map<String, Object> t = s.find("kf5Tickets", "id", q.s(idField), "userToken", Server.str(user.get("userToken")));
        if (t == null) throw new Server.Fail("1", "unknown ticket: " + q.s(idField));
        return t;
    }

    private static int num(Server.Req q, String field, int fallback) {
        try {
            return Integer.parseInt(q.s(field));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Page n of the rows (perPage each) and the next page number, 0 when there is none. */
    private static Object[] page(List<Map<String, Object>> rows, Server.Req q) {
        int per = Math.max(1, num(q, "perPage", 30)), n = Math.max(1, num(q, "page", 1));
        int from = Math.min(rows.size(), (n - 1) * per), to = Math.min(rows.size(), from + per);
        return new Object[]{Server.views(rows.subList(from, to)), to < rows.size() ? n + 1 : 0};
    }

    /** Adds a comment to the ticket; the uploads field is a JSON array of attachment tokens. */
    private void comment(Map<String, Object> ticket, Map<String, Object> user, Server.Req q) {
        List<Map<String, Object>> attachments = new ArrayList<>();
        if (!q.s("uploads").isEmpty()) {
            for (Object token : Server.GSON.fromJson(q.s("uploads"), List.class)) {
                Map<String, Object> a = s.find("kf5Attachments", "token", Server.str(token));
                if (a == null) throw new Server.Fail("1", "unknown attachment: " + token);
                attachments.add(Server.map("token", a.get("token"), "name", a.get("name")));
            }
        }
        s.t("kf5Comments").add(Server.map("ticketId", ticket.get("id"), "author_name", user.get("userName"), "content", q.s("content"),
                "created_at", System.currentTimeMillis() / 1000, "attachments", attachments));
    }

    void register() {
        s.kf5.put("createKf5User", q -> {
            Server.need(q, "email");
            if (s.find("kf5Users", "email", q.s("email")) != null) throw new Server.Fail("1", "email already registered");
            Map<String, Object> user = Server.map("email", q.s("email"), "phone", q.s("phone"), "userName", q.s("name"), "userToken", "u" + s.nextId("K"));
            s.t("kf5Users").add(user);
            return ok("user", Server.view(user));
        });
        s.kf5.put("loginKf5User", q -> {
            Server.need(q, "email");
            Map<String, Object> user = s.find("kf5Users", "email", q.s("email"));
            if (user == null) throw new Server.Fail("1", "unknown email: " + q.s("email"));
            return ok("user", Server.view(user));
        });
        s.kf5.put("submitFeedback", q -> {
            Map<String, Object> user = user(q);
            Server.need(q, "content");
            Map<String, Object> t = Server.map("id", s.nextId(""), "title", q.s("title"), "description", q.s("content"), "status", "0", "created_at", String.valueOf(System.currentTimeMillis() / 1000),
                    "userToken", user.get("userToken"), "rating", "", "ratingContent", "");
            s.t("kf5Tickets").add(0, t);
            comment(t, user, q);
            return ok("request", Server.view(t));
        });
        s.kf5.put("submitFeedbackRaw", q -> {
            Map<String, Object> t = ticket(q, "ticket_id");
            Server.need(q, "content");
            comment(t, user(q), q);
            return ok("request", Server.view(t));
        });
        s.kf5.put("submitFeedbackPlain", q -> {
            Map<String, Object> t = ticket(q, "ticket_id");
            Server.need(q, "rating");
            t.put("rating", q.s("rating"));
            t.put("ratingContent", q.s("content"));
            t.put("status", "2");
            return ok("request", Server.view(t));
        });
        s.kf5.put("uploadFeedbackAttachment", q -> {
            List<Map<String, Object>> attachments = new ArrayList<>();
            for (Map<String, Object> f : s.store(q)) {
                Map<String, Object> a = Server.map("token", f.get("picId"), "name", f.get("picName"), "url", f.get("picUrl"));
                s.t("kf5Attachments").add(a);
                attachments.add(Server.map("token", a.get("token"), "name", a.get("name")));
            }
            return ok("attachments", attachments);
        });
        s.kf5.put("getPostView", q -> {
            Server.need(q, "id");
            Map<String, Object> post = s.find("kf5Posts", "id", q.s("id"));
            if (post == null) throw new Server.Fail("1", "unknown post: " + q.s("id"));
            return ok("post", Server.views(java.util.Collections.singletonList(post)));
        });
        s.kf5.put("getCommonProblems", q -> {
            Object[] p = page(Server.filter(s.t("kf5Posts"), q, "categoryId"), q);
            return ok("posts", p[0], "next_page", p[1]);
        });
        s.kf5.put("getRequestList", q -> {
            Object[] p = page(s.rows("kf5Tickets", "userToken", Server.str(user(q).get("userToken"))), q);
            return ok("requests", p[0], "next_page", p[1]);
        });
        s.kf5.put("getRequestComments", q -> {
            Map<String, Object> t = ticket(q, "id");
            List<Map<String, Object>> comments = s.rows("kf5Comments", "ticketId", Server.str(t.get("id")));
            int per = Math.max(1, num(q, "perPage", 30));
            return ok("comments", Server.views(comments.subList(0, Math.min(per, comments.size()))), "request", Server.view(t));
        });
    }
}
