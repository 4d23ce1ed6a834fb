// Stands in for the app's backend host: HTTP server, routing, body parsing, token check and the JSON envelope.
package com.zennerel.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves every MddApi path (POST, JSON or form body) under /Api/..., matched without regard to case, plus the pages
 * and outside hosts that ThirdParty registers. Requests are handled one at a time on the server thread.
 */
public class Backend {

    static final List<String> TOKENS = Arrays.asList("mdd-test-token", "mdd-app-token");
    static final Gson GSON = new Gson();

    interface Api {
        JsonObject call(JsonObject body);
    }

    interface Page {
        Reply serve(Request request);
    }

    static class Request {
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, Part> files = new HashMap<>();
    }

    static class Part {
        String filename;
        byte[] bytes;
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    final Store store = new Store();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private HttpServer server;

    public Backend() {
        new AccountApi(this);
        new ProductApi(this);
        new GardenApi(this);
        new ContentApi(this);
        new TradeApi(this);
        new ShopApi(this);
        new ThirdParty(this);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and loads the data file. */
    public synchronized Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        reset();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Back to the data file: drops everything the app created, uploaded files and issued SMS codes. */
    public synchronized void reset() {
        store.load(url());
    }

    /** The last SMS text the stand-in "sent" to this phone (verification code or new password), or null. */
    public synchronized String lastSms(String phone) {
        return store.sms.get(phone);
    }

    /** A copy of one table of the store (as named in data.json), so tests can see what the app stored. */
    public synchronized JsonArray table(String name) {
        return store.data.getAsJsonArray(name).deepCopy();
    }

    void api(String path, Api api) {
        apis.put(("/api/" + path).toLowerCase(Locale.ROOT), api);
    }

    /** A path ending in "/" (other than the root) serves everything below it. */
    void page(String path, Page page) {
        pages.put(path.toLowerCase(Locale.ROOT), page);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(read(exchange));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, fail("服务器错误: " + e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private Reply route(Request request) {
        String key = request.path.toLowerCase(Locale.ROOT);
        Api api = apis.get(key);
        if (api != null) {
            if (!TOKENS.contains(s(request.body, "Token"))) {
                return json(200, fail("Token无效，请重新登录"));
            }
            return json(200, api.call(request.body));
        }
        Page page = pages.get(key);
        for (Map.Entry<String, Page> prefix : pages.entrySet()) {
            if (page == null && prefix.getKey().length() > 1 && prefix.getKey().endsWith("/") && key.startsWith(prefix.getKey())) {
                page = prefix.getValue();
            }
        }
        if (page == null) {
            return json(404, fail("接口不存在: " + request.path));
        }
        return page.serve(request);
    }

    // ---- request parsing

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
        }
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (Map.Entry<String, JsonElement> field : form(rawQuery).entrySet()) {
                request.query.put(field.getKey(), field.getValue().isJsonArray()
                        ? field.getValue().getAsJsonArray().get(0).getAsString() : field.getValue().getAsString());
            }
        }
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = request.headers.containsKey("content-type") ? request.headers.get("content-type") : "";
        String lowerType = type.toLowerCase(Locale.ROOT);
        if (lowerType.startsWith("application/json")) {
            JsonElement parsed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            request.body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } else if (lowerType.startsWith("application/x-www-form-urlencoded")) {
            request.body = form(new String(bytes, StandardCharsets.UTF_8));
        } else if (lowerType.startsWith("multipart/form-data")) {
            multipart(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        }
        return request;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Form fields as JSON strings; a repeated name (a Retrofit @Field list) becomes an array. */
    private static JsonObject form(String text) {
        JsonObject body = new JsonObject();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            addField(body, name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return body;
    }

    private static void addField(JsonObject body, String name, String value) {
        JsonElement old = body.get(name);
        if (old == null) {
            body.addProperty(name, value);
        } else {
            JsonArray values = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
            if (!old.isJsonArray()) {
                values.add(old);
            }
            values.add(value);
            body.add(name, values);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void multipart(byte[] bytes, String boundary, Request request) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(bytes, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length - 2;
            if (headersStart + 2 > bytes.length || bytes[headersStart] == '-') {
                return;
            }
            int headersEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int end = indexOf(bytes, delimiter, headersEnd);
            if (headersEnd < 0 || end < 0) {
                return;
            }
            String headers = new String(bytes, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(bytes, headersEnd + 4, end);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename != null) {
                Part part = new Part();
                part.filename = filename;
                part.bytes = content;
                request.files.put(name, part);
            } else if (name != null) {
                addField(request.body, name, new String(content, StandardCharsets.UTF_8));
            }
            start = end + 2;
        }
    }

    private static String headerParam(String headers, String param) {
        for (String piece : headers.split("[;\r\n]")) {
            String trimmed = piece.trim();
            if (trimmed.startsWith(param + "=")) {
                return trimmed.substring(param.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- replies and the envelope

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonObject ok(String msg, Object data) {
        return obj("success", true, "msg", msg, "data", data);
    }

    static JsonObject fail(String msg) {
        return obj("success", false, "msg", msg);
    }

    /** One page of rows: Page counts from 0, as the presenters send it; hasMore tells whether rows follow. */
    static JsonObject paged(List<JsonObject> rows, JsonObject request) {
        long size = i(request, "PageSize") > 0 ? i(request, "PageSize") : 20;
        long from = Math.max(0, i(request, "Page")) * size;
        int to = (int) Math.min(rows.size(), from + size);
        JsonObject page = ok("", from < rows.size() ? rows.subList((int) from, to) : new ArrayList<JsonObject>());
        page.addProperty("hasMore", to < rows.size());
        return page;
    }

    // ---- reading and building JSON

    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            object.add((String) keysAndValues[k], element(keysAndValues[k + 1]));
        }
        return object;
    }

    static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Double) {
            double number = (Double) value;
            return new JsonPrimitive(number == Math.rint(number) ? (Number) (long) number : number);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(element(item));
            }
            return array;
        }
        return new JsonPrimitive(value.toString());
    }

    /** A field as text, "" when absent or null. */
    static String s(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static double d(JsonObject object, String key) {
        try {
            return s(object, key).isEmpty() ? 0 : Double.parseDouble(s(object, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject object, String key) {
        return (int) d(object, key);
    }

    static boolean bool(JsonObject object, String key) {
        return Boolean.parseBoolean(s(object, key));
    }

    static JsonObject o(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /** Array items as objects (an absent array gives none). */
    static List<JsonObject> list(JsonObject object, String key) {
        List<JsonObject> items = new ArrayList<>();
        JsonElement value = object == null ? null : object.get(key);
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                items.add(item.isJsonObject() ? item.getAsJsonObject() : new JsonObject());
            }
        }
        return items;
    }

    /** Array items (or a single value) as text. */
    static List<String> texts(JsonObject object, String key) {
        List<String> items = new ArrayList<>();
        JsonElement value = object == null ? null : object.get(key);
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                items.add(item.getAsString());
            }
        } else if (value != null && !value.isJsonNull()) {
            items.add(value.getAsString());
        }
        return items;
    }

    /**
     * The request inside a "Compat" wrapper: the JSON string in jsonObj, else the object in obj, else the body itself.
     */
    static JsonObject unwrap(JsonObject body) {
        if (!s(body, "jsonObj").isEmpty()) {
            return JsonParser.parseString(s(body, "jsonObj")).getAsJsonObject();
        }
        return body.has("obj") && body.get("obj").isJsonObject() ? body.getAsJsonObject("obj") : body;
    }

    /** Copies the named fields of a stored row, in order. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            copy.add(key, row.has(key) ? row.get(key) : JsonNull.INSTANCE);
        }
        return copy;
    }
}
