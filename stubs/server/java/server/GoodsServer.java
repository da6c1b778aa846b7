// A small stand-in for the app's goods server: it serves the files of stubs/server/data
// and answers the /goods query (GET /goods?list=KEY&sort=N and GET /goods?ids=a,b,c).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class GoodsServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static HttpServer start(int port) throws IOException {
        Path data = Paths.get(System.getProperty("goods.data", "stubs/server/data"));
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> handle(exchange, data));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Goods server listening on http://localhost:" + port + "/");
    }

    private static void handle(HttpExchange exchange, Path data) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain; charset=utf-8", "Method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/goods")) {
                String json = GSON.toJson(queryGoods(data, parseQuery(exchange.getRequestURI().getRawQuery())));
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("..")) {
                send(exchange, 403, "text/plain; charset=utf-8", "Forbidden".getBytes(StandardCharsets.UTF_8));
            } else {
                Path file = data.resolve(path.substring(1));
                if (Files.isRegularFile(file)) {
                    send(exchange, 200, contentType(path), Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject queryGoods(Path data, Map<String, String> query) throws IOException {
        JsonArray all;
        try (Reader reader = Files.newBufferedReader(data.resolve("goods.json"), StandardCharsets.UTF_8)) {
            all = JsonParser.parseReader(reader).getAsJsonArray();
        }
        List<JsonObject> found = new ArrayList<>();
        if (query.containsKey("ids")) {
            List<String> ids = Arrays.asList(query.get("ids").split(","));
            for (JsonElement element : all) {
                if (ids.contains(element.getAsJsonObject().get("id").getAsString())) {
                    found.add(element.getAsJsonObject());
                }
            }
        } else {
            String list = query.getOrDefault("list", "");
            for (JsonElement element : all) {
                JsonObject goods = element.getAsJsonObject();
                JsonArray lists = goods.getAsJsonArray("lists");
                if (lists != null && lists.contains(new JsonPrimitive(list))) {
                    found.add(goods);
                }
            }
            String sort = query.getOrDefault("sort", "0");
            if (sort.equals("1")) {
                found.sort(Comparator.comparing((JsonObject g) -> number(g, "sell_num")).reversed());
            } else if (sort.equals("2")) {
                found.sort(Comparator.comparing((JsonObject g) -> number(g, "price")));
            } else if (sort.equals("3")) {
                found.sort(Comparator.comparing((JsonObject g) -> number(g, "coupon_value")).reversed());
            }
        }
        JsonArray array = new JsonArray();
        found.forEach(array::add);
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("data", array);
        return result;
    }

    private static BigDecimal number(JsonObject goods, String field) {
        JsonElement value = goods.get(field);
        return value == null || value.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(value.getAsString().trim());
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String contentType(String path) {
        if (path.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
