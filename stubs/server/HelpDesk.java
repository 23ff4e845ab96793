// Stand-in for the app's help desk, which can't be had: the kf5/<name> calls.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import static standin.Server.*;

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

    static boolean checkSign(Req q) {
        return !q.s("timestamp").isEmpty() && md5(q.s("timestamp")).equals(q.s("sign"));
    }

    static Row error(String message) {
        return map("error", 1, "message", message, "data", null);
    }

    /** A reply whose data has every HelpData list present (the app calls isEmpty on them), then the given fields. */
    static Row ok(Object... kv) {
        Row data = map("user", map(), "post", new ArrayList<>(), "posts", new ArrayList<>(),
                "requests", new ArrayList<>(), "next_page", 0, "request", map(), "comments", new ArrayList<>(), "attachments", new ArrayList<>());
        data.putAll(map(kv));
        return map("error", 0, "message", "", "data", data);
    }

    private Row user(Req q) {
        Row user = q.s("userToken").isEmpty() ? null : s.find("kf5Users", "userToken", q.s("userToken"));
        if (user == null) throw new Fail("1", "unknown userToken");
        return user;
    }

    private Row ticket(Req q, String idField) {
        Row user = user(q);
        need(q, idField);
        Row t = s.find("kf5Tickets", "id", q.s(idField), "userToken", user.s("userToken"));
        if (t == null) throw new Fail("1", "unknown ticket: " + q.s(idField));
        return t;
    }

    private static int num(Req q, String field, int fallback) {
        try {
            return Integer.parseInt(q.s(field));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Page n (the request's pageField) of the rows, perPage each, and the next page number, 0 when there is none. */
    private static Object[] page(List<Row> rows, Req q, String pageField) {
        int per = Math.max(1, num(q, "perPage", 30)), n = Math.max(1, num(q, pageField, 1));
        int from = Math.min(rows.size(), (n - 1) * per), to = Math.min(rows.size(), from + per);
        return new Object[]{views(rows.subList(from, to)), to < rows.size() ? n + 1 : 0};
    }

    /** Adds a comment to the ticket; the uploads field is a JSON array of attachment tokens. */
    private void comment(Row ticket, Row user, Req q) {
        List<Row> attachments = new ArrayList<>();
        if (!q.s("uploads").isEmpty()) {
            for (Object token : GSON.fromJson(q.s("uploads"), List.class)) {
                Row a = s.find("kf5Attachments", "token", str(token));
                if (a == null) throw new Fail("1", "unknown attachment: " + token);
                attachments.add(map("token", a.get("token"), "name", a.get("name")));
            }
        }
        s.t("kf5Comments").add(map("ticketId", ticket.get("id"), "author_name", user.get("userName"), "content", q.s("content"),
                "created_at", System.currentTimeMillis() / 1000, "attachments", attachments));
    }

    private Row tickets(Req q, String pageField, String ticketField) {
        Row user = user(q);
        Object[] p = page(s.rows("kf5Tickets", "userToken", user.s("userToken")), q, pageField);
        Row reply = ok("requests", p[0], "next_page", p[1]);
        Row t = s.find("kf5Tickets", "id", q.s(ticketField), "userToken", user.s("userToken"));
        if (t != null) ((Row) reply.get("data")).putAll(map("request", view(t), "comments", views(s.rows("kf5Comments", "ticketId", t.s("id")))));
        return reply;
    }

    void register() {
        s.kf5.put("createKf5User", q -> {
            need(q, "email");
            if (s.find("kf5Users", "email", q.s("email")) != null) throw new Fail("1", "email already registered");
            Row user = map("email", q.s("email"), "phone", q.s("phone"), "userName", q.s("name"), "userToken", "u" + s.nextId("K"));
            s.t("kf5Users").add(user);
            return ok("user", view(user));
        });
        s.kf5.put("loginKf5User", q -> {
            need(q, "email");
            Row user = s.find("kf5Users", "email", q.s("email"));
            if (user == null) throw new Fail("1", "unknown email: " + q.s("email"));
            return ok("user", view(user));
        });
        s.kf5.put("submitFeedback", q -> {
            Row user = user(q);
            need(q, "content");
            Row t = map("id", s.nextId(""), "title", q.s("title"), "description", q.s("content"), "status", "0",
                    "created_at", String.valueOf(System.currentTimeMillis() / 1000),
                    "userToken", user.get("userToken"), "rating", "", "ratingContent", "");
            s.t("kf5Tickets").add(0, t);
            comment(t, user, q);
            return ok("request", view(t));
        });
        s.kf5.put("submitFeedbackRaw", q -> {
            Row t = ticket(q, "ticket_id");
            need(q, "content");
            comment(t, user(q), q);
            return ok("request", view(t));
        });
        // A ticket's status: "0" new, "1" open, "2" pending, "3" solved (the one the app lets its user rate), "4"
        // closed. The seed holds a solved ticket; a rating leaves the status as it is.
        s.kf5.put("submitFeedbackPlain", q -> {
            Row t = ticket(q, "ticket_id");
            need(q, "rating");
            t.put("rating", q.s("rating"));
            t.put("ratingContent", q.s("content"));
            return ok("request", view(t));
        });
        s.kf5.put("uploadFeedbackAttachment", q -> {
            List<Row> attachments = new ArrayList<>();
            for (Row f : s.store(q)) {
                Row a = map("token", f.get("picId"), "name", f.get("picName"), "url", f.get("picUrl"));
                s.t("kf5Attachments").add(a);
                attachments.add(map("token", a.get("token"), "name", a.get("name")));
            }
            return ok("attachments", attachments);
        });
        s.kf5.put("getPostView", q -> {
            need(q, "id");
            Row post = s.find("kf5Posts", "id", q.s("id"));
            if (post == null) throw new Fail("1", "unknown post: " + q.s("id"));
            return ok("post", views(java.util.Collections.singletonList(post)));
        });
        s.kf5.put("getCommonProblems", q -> {
            Object[] p = page(filter(s.t("kf5Posts"), q, "categoryId"), q, "page");
            return ok("posts", p[0], "next_page", p[1]);
        });
        // The app asks getRequestComments for its ticket list (id carrying the page) and getRequestList for a
        // ticket's comments (appId carrying the ticket id): both calls answer with the user's tickets of
        // that page and, when the other field names one of the user's tickets, that ticket and its comments.
        s.kf5.put("getRequestList", q -> tickets(q, "page", "appId"));
        s.kf5.put("getRequestComments", q -> tickets(q, "id", "id"));
    }
}
