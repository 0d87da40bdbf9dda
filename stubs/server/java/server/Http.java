// Stand-in for the app's server, written for this project: the small shared helpers of all API
// files (request access, auth lookup, query parsing, JSON/HTML replies, routing).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    static final Gson GSON = new Gson();

    private Http() {
    }

    /** A failed call: answered with status and an ErrorBodyBean-shaped body {"error","code"}. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Fail bad(String message) {
        return new Fail(400, message);
    }

    static Fail notFound(String message) {
        return new Fail(404, message);
    }

    /** One request: method, path under /v1/ split into its parameters, query, body, caller. */
    static class Req {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final Store.User user;

        Req(HttpExchange exchange, String path, Store store) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = readAll(exchange.getRequestBody());
            this.user = store.userOfToken(exchange.getRequestHeaders().getFirst("Authorization"));
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        /** The caller, or a 401 when the Authorization token is missing or unknown. */
        Store.User needUser() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }

        JsonElement json() {
            try {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e == null || e.isJsonNull()) throw bad("请求内容为空");
                return e;
            } catch (RuntimeException e) {
                if (e instanceof Fail) throw e;
                throw bad("请求内容不是JSON");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw bad("请求内容不是JSON对象");
            return e.getAsJsonObject();
        }

        /** http://host/v1/ as the caller reached this server. */
        String root() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            return "http://" + host + "/v1/";
        }
    }

    /** A reply: status, content type, bytes. */
    static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static Reply json(Object value) {
        return json(200, value);
    }

    static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static Reply error(int status, String message) {
        return json(status, map("error", message, "code", String.valueOf(status)));
    }

    static Reply html(String html) {
        return html(200, html);
    }

    static Reply html(int status, String html) {
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(String text) {
        return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** An ordered map from key, value pairs; null values are left out of the JSON. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A stored link as the caller can open it: paths of this server get its root in front. */
    static String url(Req req, String value) {
        return value == null || value.startsWith("http") ? value : req.root() + value;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A whole HTML page for the WebView screens. */
    static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>"
                + "body{font-family:sans-serif;margin:0;padding:12px;color:#333;background:#f7f8fa}"
                + "h1{font-size:20px}h2{font-size:16px;margin:18px 0 8px}.card{background:#fff;border-radius:8px;padding:12px;margin:8px 0}"
                + ".bar{background:#e5e7eb;border-radius:4px;height:8px}.bar i{display:block;background:#3b82f6;height:8px;border-radius:4px}"
                + ".muted{color:#888;font-size:13px}table{width:100%;border-collapse:collapse}td,th{padding:6px;border-bottom:1px solid #eee;text-align:left}"
                + "</style></head><body>\n<h1>" + esc(title) + "</h1>\n" + body + "\n</body></html>\n";
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(decode(k), decode(v));
        }
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    interface Handler {
        Reply handle(Req req);
    }

    /**
     * Routes "METHOD path" to handlers. Patterns are paths under /v1/ whose "{name}" segments are
     * parameters; when several match, the one with the most fixed segments wins.
     */
    static class Router {
        private static class Route {
            final String method;
            final String[] parts;
            final Handler handler;

            Route(String method, String pattern, Handler handler) {
                this.method = method;
                this.parts = pattern.split("/");
                this.handler = handler;
            }

            int literals() {
                int n = 0;
                for (String p : parts) if (!p.startsWith("{")) n++;
                return n;
            }
        }

        private final List<Route> routes = new ArrayList<>();

        void add(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern, handler));
        }

        Reply dispatch(Req req) {
            String[] segs = req.path.split("/");
            Route best = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                if (!matches(r, segs)) continue;
                pathKnown = true;
                if (r.method.equals(req.method) && (best == null || r.literals() > best.literals())) best = r;
            }
            if (best == null) return error(pathKnown ? 405 : 404, pathKnown ? "不支持的请求方法" : "没有这个接口");
            for (int i = 0; i < segs.length; i++) {
                if (best.parts[i].startsWith("{")) {
                    req.params.put(best.parts[i].substring(1, best.parts[i].length() - 1), decode(segs[i]));
                }
            }
            return best.handler.handle(req);
        }

        private static boolean matches(Route r, String[] segs) {
            if (r.parts.length != segs.length) return false;
            for (int i = 0; i < segs.length; i++) {
                if (!r.parts[i].startsWith("{") && !r.parts[i].equals(segs[i])) return false;
            }
            return true;
        }
    }

    static void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        if (reply.bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.bytes);
            }
        }
        ex.close();
    }
}
