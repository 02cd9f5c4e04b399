package com.velsania.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Replacement of the company server, for tests and the start command: a small HTTP server on this
 * machine that answers the app's API paths from its data files (stubs/server/data/*.json) and keeps
 * what the app posts in that data, so later reads see it. Each module's paths live in a
 * {@link Routes} class listed in {@link #ROUTES}.
 */
public class BeatServer {
    public static final int DEFAULT_PORT = 18080;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The route classes; a module adds its own here. */
    static final Routes[] ROUTES = {
            new AuthRoutes(),
            new HomeRoutes(),
            new SyncRoutes(),
            new LeadRoutes(),
            new CmlpRoutes(),
            new WarRoomRoutes(),
            new OrderRoutes(),
            new CatalogueRoutes(),
            new ExpenseRoutes(),
            new LoyaltyRoutes(),
            new DashRoutes(),
            new CommRoutes(),
            new RetailRoutes(),
            new StoreRoutes(),
    };

    /** A request as the handlers see it. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public String body;

        /** A query parameter, matched without regard to case. */
        public String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }

        public String token() {
            for (Map.Entry<String, String> e : headers.entrySet())
                if (e.getKey().equalsIgnoreCase("X-Auth-Token")) return e.getValue();
            return null;
        }

        public JsonElement json() {
            return body == null || body.isEmpty() ? new JsonObject() : new JsonParser().parse(body);
        }
    }

    /** An answer: status and JSON text (or another type's). */
    public static class Reply {
        public final int status;
        public final String body;
        public String type = "application/json; charset=utf-8";

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply ok(Object json) {
            return new Reply(200, json instanceof String ? (String) json : GSON.toJson(json));
        }

        public static Reply denied() {
            return error(401, "Authorization has been denied for this request.");
        }

        public static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("Message", message);
            return new Reply(status, o.toString());
        }
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** A module's paths. */
    public interface Routes {
        void register(BeatServer server);
    }

    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final JsonObject data;
    private HttpServer http;

    public BeatServer(JsonObject data) {
        this.data = data;
        for (Routes routes : ROUTES)
            routes.register(this);
    }

    /** The server with the data of stubs/server/data/*.json (each module's file adds its own keys). */
    public static BeatServer fromDataFile() throws IOException {
        Path dir = Paths.get(System.getProperty("beat.stub.data", "stubs/server/data"));
        JsonObject data = new JsonObject();
        try (java.util.stream.Stream<Path> files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(reader).getAsJsonObject().entrySet())
                        data.add(e.getKey(), e.getValue());
                }
            }
        }
        return new BeatServer(data);
    }

    /** The data: masters as served, and what the app has posted. */
    public JsonObject data() {
        return data;
    }

    /** A list of the data, made empty when absent (for what the app posts). */
    public synchronized JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray())
            data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public void on(String method, String path, Handler handler) {
        handlers.put(key(method, path), handler);
    }

    private static String key(String method, String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return method.toUpperCase(Locale.ROOT) + " " + p.toLowerCase(Locale.ROOT);
    }

    public BeatServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API URL the company's set-up answer names: this server. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null)
            http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().getPath();
            request.query.putAll(fields(exchange.getRequestURI().getRawQuery()));
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k, v.isEmpty() ? "" : v.get(0)));
            request.body = read(exchange.getRequestBody());
            Handler handler = handlers.get(key(request.method, request.path));
            if (handler == null) {
                reply = Reply.error(404, "No such path: " + request.method + " " + request.path);
            } else {
                synchronized (this) {
                    reply = handler.handle(request);
                }
            }
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The fields of a URL-encoded text (a query, or a form's body); none when null. */
    public static Map<String, String> fields(String encoded) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null)
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                fields.put(k, v);
            }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0)
            buffer.write(chunk, 0, n);
        return buffer.toString("UTF-8");
    }

    /** The user that a token belongs to, or null: the token of each login is kept in the data. */
    public JsonObject userOfToken(String token) {
        if (token == null) return null;
        for (JsonElement u : list("users")) {
            JsonObject user = u.getAsJsonObject();
            if (token.equals(user.has("token") ? user.get("token").getAsString() : null))
                return user;
        }
        return null;
    }

    /** The row of a list of the data whose key has this value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value != null && v != null && !v.isJsonNull() && value.equals(v.getAsString()))
                return e.getAsJsonObject();
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BeatServer server = fromDataFile().start(port);
        System.out.println("company server replacement on " + server.url());
    }
}
