/*
 * Stands in for the app's content server (the API that retrofit.RetrofitHelper talks to).
 * Every API call is a form POST to <base>ENDPOINT with a "token" header (its value is not
 * checked). The list endpoints answer from the JSON tables in the data folder, applying the
 * request's filter, where, order_by_array, limit and with fields; modules-contents answers the
 * settings modules asked for; install and user_details record their fields and answer
 * {"status":true}. GET serves the images, fonts and pages under data/files and data/pages.
 * "{base}" in a data file becomes this server's base URL.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class ContentServer {
    private static final Set<String> TABLES =
            Set.of("backgroundcategories", "backgrounds", "graphicscategories", "graphics", "fonts", "promos");
    private static final String JSON = "application/json; charset=utf-8";
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "webp", "image/webp",
            "jpg", "image/jpeg", "ttf", "font/ttf", "otf", "font/otf", "html", "text/html; charset=utf-8");

    private final HttpServer server;
    private final ExecutorService pool;
    private final File dataDir;
    private final String baseUrl;
    private final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();

    private ContentServer(HttpServer server, ExecutorService pool, File dataDir) {
        this.server = server;
        this.pool = pool;
        this.dataDir = dataDir;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts on 127.0.0.1:port (0 = any free port), answering from dataDir. */
    public static ContentServer start(int port, File dataDir) {
        if (!new File(dataDir, "modules.json").isFile()) {
            throw new IllegalArgumentException("no content-server data in " + dataDir.getAbsolutePath());
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            });
            ContentServer cs = new ContentServer(http, pool, dataDir.getCanonicalFile());
            http.createContext("/", cs::handle);
            http.setExecutor(pool);
            http.start();
            return cs;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The form fields of every POST received on endpoint, oldest first. */
    public List<Map<String, String>> received(String endpoint) {
        return new ArrayList<>(received.getOrDefault(endpoint, List.of()));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path);
            } else {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                received.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(form);
                answer(ex, path, form);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, JSON, "{\"status\":false}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String endpoint, Map<String, String> form) throws IOException {
        JsonObject reply = new JsonObject();
        int code = 200;
        try {
            if (endpoint.equals("modules-contents")) {
                reply = modules(form);
            } else if (TABLES.contains(endpoint)) {
                reply = list(endpoint, form);
            } else if (endpoint.equals("install") || endpoint.equals("user_details")) {
                reply.addProperty("status", true);
            } else {
                code = 404;
                reply.addProperty("status", false);
            }
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
            code = 400;
            reply = new JsonObject();
            reply.addProperty("status", false);
            reply.addProperty("message", String.valueOf(e.getMessage()));
        }
        send(ex, code, JSON, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** {status, server_time, data:{user_sync, and each module named in "modules", split on '-'}}. */
    private JsonObject modules(Map<String, String> form) throws IOException {
        JsonObject all = read("modules.json").getAsJsonObject();
        JsonObject data = new JsonObject();
        data.add("user_sync", all.get("user_sync"));
        JsonObject modules = all.getAsJsonObject("modules");
        for (String name : form.getOrDefault("modules", "").split("-")) {
            if (modules.has(name)) data.add(name, modules.get(name));
        }
        JsonObject reply = reply();
        reply.add("data", data);
        return reply;
    }

    /** {status, server_time, count, data:[rows]} with the request's filter, where, order, limit and with. */
    private JsonObject list(String table, Map<String, String> form) throws IOException {
        List<JsonObject> rows = rows(table);
        if ("active".equals(form.get("filter"))) rows.removeIf(r -> !"1".equals(text(r, "status")));
        for (JsonElement e : array(form.get("where"))) {
            String key = field(e, "key"), op = field(e, "condition"), value = field(e, "value");
            rows.removeIf(r -> !matches(text(r, key), op, value));
        }
        Comparator<JsonObject> order = null;
        for (JsonElement e : array(form.get("order_by_array"))) {
            String key = field(e, "key");
            Comparator<JsonObject> by = (a, b) -> compare(text(a, key), text(b, key));
            if (field(e, "value").equalsIgnoreCase("desc")) by = by.reversed();
            order = order == null ? by : order.thenComparing(by);
        }
        if (order != null) rows.sort(order); // List.sort is stable
        if (form.containsKey("limit")) rows = rows.subList(0, Math.min(rows.size(), Integer.parseInt(form.get("limit").trim())));
        for (String with : form.getOrDefault("with", "").split(",")) {
            if (TABLES.contains(with.trim())) embed(rows, with.trim());
        }
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject reply = reply();
        reply.addProperty("count", rows.size());
        reply.add("data", data);
        return reply;
    }

    /** Puts under key `with` the row of table `with` whose id is the row's primary<singular>_id (or <singular>_id). */
    private void embed(List<JsonObject> rows, String with) throws IOException {
        String one = with.endsWith("ies") ? with.substring(0, with.length() - 3) + "y" : with.replaceAll("s$", "");
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject r : rows(with)) byId.put(text(r, "id"), r);
        for (JsonObject row : rows) {
            String id = row.has("primary" + one + "_id") ? text(row, "primary" + one + "_id") : text(row, one + "_id");
            if (id != null && byId.containsKey(id)) row.add(with, byId.get(id));
        }
    }

    private static boolean matches(String actual, String op, String value) {
        if (actual == null) return op.equals("!=");
        switch (op.toLowerCase()) {
            case "=": return compare(actual, value) == 0;
            case "!=": return compare(actual, value) != 0;
            case "<": return compare(actual, value) < 0;
            case ">": return compare(actual, value) > 0;
            case "<=": return compare(actual, value) <= 0;
            case ">=": return compare(actual, value) >= 0;
            case "like":
                StringBuilder regex = new StringBuilder();
                for (char ch : value.toCharArray()) {
                    regex.append(ch == '%' ? ".*" : ch == '_' ? "." : Pattern.quote(String.valueOf(ch)));
                }
                return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(actual).matches();
            default: throw new IllegalArgumentException("unknown condition " + op);
        }
    }

    /** Numerically when both are numbers, else as text; a missing value sorts first. */
    private static int compare(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        BigDecimal x = number(a), y = number(b);
        return x != null && y != null ? x.compareTo(y) : a.compareTo(b);
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String field(JsonElement condition, String name) {
        String value = text(condition.getAsJsonObject(), name);
        if (value == null) throw new IllegalArgumentException("no " + name + " in " + condition);
        return value;
    }

    private static JsonArray array(String json) {
        return json == null || json.isBlank() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    private static JsonObject reply() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("server_time", System.currentTimeMillis() / 1000);
        return reply;
    }

    private List<JsonObject> rows(String table) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : read(table + ".json").getAsJsonArray()) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** A data file, read on every request, with "{base}" replaced by this server's base URL. */
    private JsonElement read(String name) throws IOException {
        String json = Files.readString(new File(dataDir, name).toPath(), StandardCharsets.UTF_8);
        return JsonParser.parseString(json.replace("{base}", baseUrl));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String file = new File(dataDir, path).getCanonicalPath();
        boolean served = new File(file).isFile() && (file.startsWith(dataDir.getPath() + File.separator + "files" + File.separator)
                || file.startsWith(dataDir.getPath() + File.separator + "pages" + File.separator));
        if (!served) {
            send(ex, 404, JSON, "{\"status\":false}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = file.substring(file.lastIndexOf('.') + 1).toLowerCase();
        send(ex, 200, TYPES.getOrDefault(ext, "application/octet-stream"), Files.readAllBytes(new File(file).toPath()));
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** Arguments: [port (default 8080)] [data dir (default stubs/content-server/data)]. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/content-server/data");
        ContentServer cs = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(cs::stop));
        System.out.println("Content server at " + cs.baseUrl() + " serving " + data.getAbsolutePath());
        Thread.currentThread().join();
    }
}
