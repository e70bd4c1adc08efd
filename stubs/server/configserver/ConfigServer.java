// Stand-in for the app's config server (api/queryConfigByKey), written for this app's tests and
// start run: answers from configs.json, a JSON object of configurations per key.
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ConfigServer {
    private final HttpServer server;
    private final JsonObject configs;

    private ConfigServer(HttpServer server, JsonObject configs) {
        this.server = server;
        this.configs = configs;
    }

    /** Starts serving configs.json on 127.0.0.1 at that port. */
    public static ConfigServer start(int port) throws IOException {
        return start(port, load());
    }

    /** Starts serving the given configurations (key to config) on 127.0.0.1 at that port. */
    public static ConfigServer start(int port, JsonObject configs) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer config = new ConfigServer(http, configs);
        http.createContext("/", config::handle);
        http.start();
        return config;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server alone; the port argument defaults to 18090. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        start(port);
        System.out.println("ConfigServer on http://127.0.0.1:" + port + "/");
    }

    /** configs.json, a resource beside this class. */
    private static JsonObject load() throws IOException {
        try (InputStream in = ConfigServer.class.getResourceAsStream("configs.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!exchange.getRequestURI().getPath().endsWith("/api/queryConfigByKey")) {
                send(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
                return;
            }
            if (!"GET".equals(method) && !"POST".equals(method)) {
                send(exchange, 405, "{\"code\":405,\"msg\":\"method not allowed\"}");
                return;
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(method)) {
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)));
            }
            String key = params.get("key");
            JsonElement config = key == null ? null : configs.get(key);
            JsonObject answer = new JsonObject();
            if (config == null || !config.isJsonObject()) {
                answer.addProperty("code", 0);
                answer.addProperty("msg", "no config for key");
            } else {
                answer.addProperty("code", 200);
                answer.addProperty("msg", "success");
                for (Map.Entry<String, JsonElement> e : config.getAsJsonObject().entrySet()) {
                    answer.add(e.getKey(), e.getValue());
                }
            }
            send(exchange, 200, new Gson().toJson(answer));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
