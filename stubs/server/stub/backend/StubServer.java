package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's servers, which can't be had: a small HTTP server on this machine, state in memory,
 * seed data from stubs/data. Each part of the app has its own handler class that registers its paths here
 * and computes every answer from the request and its state.
 */
public class StubServer {
    public static final Gson GSON = new Gson();

    /** One request: path, merged query and form parameters, raw body and headers. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String body = "";

        public String param(String name) {
            return params.get(name);
        }

        /** The request's JSON: the body when it is JSON, else the parameter named {@code name} parsed. */
        public JsonObject json(String name) {
            String s = body.trim().startsWith("{") ? body : params.get(name);
            return s == null || s.isEmpty() ? new JsonObject() : GSON.fromJson(s, JsonObject.class);
        }
    }

    private final HttpServer server;
    private final Map<String, Function<Request, String>> routes = new HashMap<>();

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        CommunityHandler.register(this);
        TravelHandler.register(this);
        TravelFeaturesHandler.register(this);
        CommuteHandler.register(this);
        LibraryHandler.register(this);
        LibraryFeaturesHandler.register(this);
        LibraryCarHandler.register(this);
        LibraryTravelHandler.register(this);
        PcenterHandler.register(this);
    }

    /** Registers the answer for one path (the path as the app requests it, from its first slash). */
    public void route(String path, Function<Request, String> answer) {
        routes.put(path, answer);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address the app's settings take, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reads a seed data file of stubs/data from the class path. */
    public static <T> T seed(String name, Class<T> type) {
        InputStream in = StubServer.class.getResourceAsStream("/" + name);
        return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
    }

    /** Whether a request to any stand-in is being answered now (tests wait for calls to settle). */
    public static boolean busy() {
        return OPEN.get() > 0;
    }

    private static final java.util.concurrent.atomic.AtomicInteger OPEN = new java.util.concurrent.atomic.AtomicInteger();

    private void handle(HttpExchange ex) throws IOException {
        OPEN.incrementAndGet();
        try {
            answer(ex);
        } finally {
            OPEN.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        parse(ex.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(b);
        r.body = b.toString(StandardCharsets.UTF_8);
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) parse(r.body, r.params);
        Function<Request, String> answer = routes.get(r.path);
        int code = 200;
        String out;
        if (answer == null) {
            code = 404;
            out = "{\"status\":404,\"msg\":\"no such path\"}";
        } else {
            try {
                synchronized (this) {
                    out = answer.apply(r);
                }
            } catch (RuntimeException e) {
                code = 500;
                out = "{\"status\":500,\"msg\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}";
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Runs the stand-in alone: {@code StubServer [port]}. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stand-in server at " + s.url());
    }
}
