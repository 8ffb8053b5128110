/*
 * Stand-in for the app's servers, which cannot be had here: one small HTTP server for the hosts
 * service.example, pay-service.example, media.example and page.example. A request for
 * https://HOST/path?q reaches it as <server.base>/HOST/path?q (the app's ServerBaseInterceptor
 * rewrites it when the JVM property server.base is set) and is routed by that first path segment
 * to the Host registered for HOST. State lives in memory; every answer is computed from it.
 * Start: `java -cp <test class path> stub.server.StubServer [port]`, or StubServer.start(port) from tests.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One served host: answers a call with an object written as JSON (or a String sent as is). */
    public interface Host {
        Object handle(Call call) throws Exception;
    }

    /** A request as a host sees it: the path below the host, query and form parameters, body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        Call(String method, String path, String rawQuery, String body, String contentType) {
            this.method = method;
            this.path = path;
            this.query = parse(rawQuery);
            this.body = body;
            this.form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parse(body) : new LinkedHashMap<>();
        }

        /** The body as JSON, or null when there is none. */
        public JsonElement json() {
            return body == null || body.isBlank() ? null : JsonParser.parseString(body);
        }

        public String param(String name) {
            String v = query.get(name);
            return v != null ? v : form.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        static Map<String, String> parse(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Host> hosts = new LinkedHashMap<>();
    private HttpServer http;

    public StubServer register(String hostName, Host host) {
        hosts.put(hostName, host);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Host> T host(String hostName) {
        return (T) hosts.get(hostName);
    }

    /** The value for the app's server.base property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public StubServer listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String full = ex.getRequestURI().getRawPath();
        String[] parts = full.substring(1).split("/", 2);
        Host host = hosts.get(parts[0]);
        byte[] out;
        int status;
        if (host == null) {
            status = 404;
            out = ("no host " + parts[0]).getBytes(StandardCharsets.UTF_8);
        } else {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Call call = new Call(ex.getRequestMethod(), "/" + (parts.length > 1 ? parts[1] : ""),
                    ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"));
            ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
            Object answer;
            try {
                answer = host.handle(call);
                status = answer == null ? 404 : 200;
            } catch (Exception e) {
                answer = String.valueOf(e);
                status = 500;
            }
            out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The server with every host the app talks to. */
    public static StubServer create() {
        Accounts accounts = new Accounts();
        PayHost pay = new PayHost(accounts);
        ServiceHost service = new ServiceHost(accounts);
        return new StubServer()
                .register("api.pay-service.example", pay).register("media.example", pay)
                .register("service.example", service)
                .register("page.example", new ServiceHost.Pages(service));
    }

    public static StubServer start(int port) throws IOException {
        return create().listen(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8700);
        System.out.println("server.base=" + server.baseUrl());
    }
}
