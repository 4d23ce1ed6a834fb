// Stands in for Qiniu's upload host and file domain, RongCloud's user/getToken.json and the backend's shared web pages.
package com.zennerel.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static com.zennerel.stub.server.Backend.Reply;
import static com.zennerel.stub.server.Backend.Request;
import static com.zennerel.stub.server.Backend.d;
import static com.zennerel.stub.server.Backend.esc;
import static com.zennerel.stub.server.Backend.html;
import static com.zennerel.stub.server.Backend.i;
import static com.zennerel.stub.server.Backend.json;
import static com.zennerel.stub.server.Backend.list;
import static com.zennerel.stub.server.Backend.obj;
import static com.zennerel.stub.server.Backend.s;

/**
 * Qiniu: form upload (multipart POST to "/", fields token, key, file) answers {key, hash}; files come back at
 * GET /qiniu/key. RongCloud: headers App-Key, Nonce, Timestamp, Signature = hex SHA1(secret + Nonce + Timestamp).
 * Pages: the WEBLINK_HOST links the app shares or opens, computed from the store.
 */
class ThirdParty {

    private static final String QINIU_BUCKET = "mdd";
    private static final String RY_APP_KEY = "mdd-ry-app-key";
    private static final String RY_APP_SECRET = "mdd-ry-app-secret";

    private final Store store;

    ThirdParty(Backend backend) {
        store = backend.store;
        backend.page("/", this::upload);
        backend.page("/qiniu/", this::file);
        backend.page("/user/getToken.json", this::rongCloudToken);
        backend.page("/Public/ChartIndex", request -> chart());
        backend.page("/News/AppList", request -> newsList());
        backend.page("/GrabOrders/Share", request -> grabOrder(number(request, "GrabOrderId")));
        backend.page("/public/SeedDetail", request -> seed(number(request, "SeedId")));
        backend.page("/Public/Garden", request -> garden(number(request, "GardenId"), number(request, "VId")));
        backend.page("/Public/Purchase", request -> purchase(number(request, "PurchaseId")));
    }

    private static int number(Request request, String key) {
        JsonObject query = new JsonObject();
        query.addProperty(key, request.query.get(key));
        return i(query, key);
    }

    private static byte[] sha1(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Qiniu

    /** The token is AccessKey:sign:policy; the policy's scope must be bucket:key for this key. */
    private Reply upload(Request request) {
        // Only the policy part of the token is read here. The access key and the signature before
        // it are never checked against a secret key, whereas Qiniu rejects an upload whose token
        // signature does not verify.
        String[] token = s(request.body, "token").split(":");
        Backend.Part file = request.files.get("file");
        if (file == null) {
            return json(400, obj("error", "file is required"));
        }
        JsonObject policy;
        try {
            policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[token.length - 1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return json(401, obj("error", "bad token"));
        }
        String scope = s(policy, "scope");
        String key = s(request.body, "key");
        // This stub requires the scope to be exactly bucket:key, so a token scoped to the bucket
        // alone is refused. Qiniu accepts a bucket-only scope, which allows uploading a new file
        // under any key.
        if (token.length != 3 || !scope.equals(QINIU_BUCKET + ":" + key)) {
            return json(401, obj("error", "bad token"));
        }
        if (d(policy, "deadline") < System.currentTimeMillis() / 1000) {
            return json(401, obj("error", "expired token"));
        }
        store.files.put(key, file.bytes);
        Reply reply = json(200, obj("key", key, "hash", etag(file.bytes)));
        reply.headers.put("X-Reqid", UUID.randomUUID().toString());
        return reply;
    }

    /** Qiniu's etag of a file up to 4 MB: URL-safe Base64 of 0x16 followed by the SHA-1. */
    private static String etag(byte[] bytes) {
        // Every file gets this single-block form, whatever its size. For a file over 4 MB, Qiniu's
        // etag instead starts with 0x96 and hashes the concatenated SHA-1s of the file's 4 MB
        // blocks.
        byte[] tag = new byte[21];
        tag[0] = 0x16;
        System.arraycopy(sha1(bytes), 0, tag, 1, 20);
        return Base64.getUrlEncoder().encodeToString(tag);
    }

    private Reply file(Request request) {
        String key = request.path.substring("/qiniu/".length());
        byte[] bytes = store.files.get(key);
        if (bytes == null) {
            return json(404, obj("error", "Document not found"));
        }
        String lower = key.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        return new Reply(200, type, bytes);
    }

    // ---- RongCloud

    private Reply rongCloudToken(Request request) {
        String nonce = request.headers.containsKey("nonce") ? request.headers.get("nonce") : "";
        String timestamp = request.headers.containsKey("timestamp") ? request.headers.get("timestamp") : "";
        StringBuilder signature = new StringBuilder();
        for (byte b : sha1((RY_APP_SECRET + nonce + timestamp).getBytes(StandardCharsets.UTF_8))) {
            signature.append(String.format("%02x", b & 0xff));
        }
        if (!RY_APP_KEY.equals(request.headers.get("app-key"))) {
            return json(401, obj("code", 401, "errorMessage", "App-Key is invalid"));
        }
        if (!signature.toString().equalsIgnoreCase(request.headers.get("signature"))) {
            return json(401, obj("code", 401, "errorMessage", "Signature error"));
        }
        String userId = s(request.body, "userId");
        if (userId.isEmpty()) {
            return json(400, obj("code", 1002, "errorMessage", "userId is required"));
        }
        String token = Base64.getEncoder().encodeToString((RY_APP_KEY + ":" + userId + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        return json(200, obj("code", 200, "userId", userId, "token", token));
    }

    // ---- web pages

    private static boolean onSale(JsonObject seed) {
        return i(seed, "AuthStatus") == 1 && i(seed, "IsPublish") == 1;
    }

    /** Stock, gardens and average price of the trees on sale, per variety. */
    private Reply chart() {
        StringBuilder rows = new StringBuilder("<table><tr><th>品种</th><th>在售数量</th><th>苗圃</th><th>均价(元)</th></tr>");
        for (JsonObject variety : store.rows("varieties")) {
            int quantity = 0;
            double prices = 0;
            int count = 0;
            Set<Integer> gardens = new HashSet<>();
            for (JsonObject seed : store.rows("seeds")) {
                if (i(seed, "VarietyId") == i(variety, "VarietyId") && onSale(seed)) {
                    quantity += i(seed, "Quantity");
                    prices += d(seed, "SailPrice");
                    count++;
                    gardens.add(i(seed, "GardenId"));
                }
            }
            rows.append("<tr><td>").append(esc(s(variety, "VarietyName"))).append("</td><td>").append(quantity).append("</td><td>")
                    .append(gardens.size()).append("</td><td>").append(count == 0 ? "-" : String.valueOf(Math.round(prices / count))).append("</td></tr>");
        }
        return html(200, "苗木行情", rows.append("</table>").toString());
    }

    private Reply newsList() {
        List<JsonObject> news = store.rows("news");
        news.sort((a, b) -> s(b, "CreateTime").compareTo(s(a, "CreateTime")));
        StringBuilder items = new StringBuilder("<ul>");
        for (JsonObject item : news) {
            items.append("<li><b>").append(esc(s(item, "NewsTitle"))).append("</b> ").append(Store.date(s(item, "CreateTime")))
                    .append("<p>").append(esc(s(item, "NewsAbstract"))).append("</p></li>");
        }
        return html(200, "多多智库", items.append("</ul>").toString());
    }

    private static Reply notFound() {
        return html(404, "未找到", "<p>内容不存在或已删除</p>");
    }

    private static String line(String label, Object value) {
        return "<p>" + esc(label) + ": " + esc(value) + "</p>";
    }

    private Reply grabOrder(int id) {
        JsonObject grab = store.find("grabOrders", "GrabOrderId", id);
        if (grab == null) {
            return notFound();
        }
        return html(200, s(grab, "Title"), line("发布单位", s(grab, "EnterpriseName")) + line("货源要求", s(grab, "Supply"))
                + line("时间期限", Store.date(s(grab, "EndTime"))) + "<div>" + s(grab, "GrabContent") + "</div>");
    }

    private String specs(JsonObject seed) {
        StringBuilder text = new StringBuilder();
        for (JsonElement row : store.specRows(seed)) {
            JsonObject spec = row.getAsJsonObject();
            text.append(line(s(spec, "PropertyName"), s(spec, "ValueName") + s(spec, "Unit")));
        }
        return text.toString();
    }

    private Reply seed(int id) {
        JsonObject seed = store.seed(id);
        if (seed == null) {
            return notFound();
        }
        JsonObject garden = store.garden(i(seed, "GardenId"));
        StringBuilder body = new StringBuilder(line("品种", store.varietyName(i(seed, "VarietyId")) + " " + store.varietyName(i(seed, "VarietyItemId")))
                + line("形态", store.formName(i(seed, "FormId"))) + line("种植方式", store.valueName("planting", i(seed, "PlantId")))
                + line("上车价", Math.round(d(seed, "SailPrice")) + "元") + line("数量", i(seed, "Quantity") + "棵") + specs(seed)
                + line("苗圃", s(garden, "GardenName")) + line("地址", Store.address(garden)));
        for (JsonObject image : list(seed, "Images")) {
            body.append("<img src=\"").append(esc(s(image, "ImagePath"))).append("\" width=\"300\">");
        }
        return html(200, s(seed, "StandardName"), body.toString());
    }

    /** The garden and its trees on sale, of variety vid when given. */
    private Reply garden(int id, int varietyId) {
        JsonObject garden = store.garden(id);
        if (garden == null) {
            return notFound();
        }
        StringBuilder body = new StringBuilder(line("主营品种", s(garden, "Variety")) + line("地址", Store.address(garden))
                + line("联系电话", s(garden, "ContactPhone")) + "<ul>");
        for (JsonObject seed : store.rows("seeds")) {
            if (i(seed, "GardenId") == id && onSale(seed) && (varietyId == 0 || i(seed, "VarietyId") == varietyId)) {
                body.append("<li><a href=\"/public/SeedDetail?SeedId=").append(i(seed, "SeedId")).append("\">").append(esc(s(seed, "StandardName")))
                        .append("</a> ").append(Math.round(d(seed, "SailPrice"))).append("元 ").append(i(seed, "Quantity")).append("棵</li>");
            }
        }
        return html(200, s(garden, "GardenName"), body.append("</ul>").toString());
    }

    private Reply purchase(int id) {
        JsonObject purchase = store.find("purchases", "PurchaseId", id);
        if (purchase == null || i(purchase, "AuthStatus") != 1) {
            return notFound();
        }
        StringBuilder body = new StringBuilder(line("品种", store.varietyName(i(purchase, "VarietyId"))) + line("形态", store.formName(i(purchase, "FormId")))
                + line("数量", i(purchase, "Quantity") + "棵"));
        for (JsonElement row : store.rangeRows(purchase)) {
            JsonObject spec = row.getAsJsonObject();
            body.append(line(s(spec, "PropertyName"), i(spec, "MinValue") + "至" + i(spec, "MaxValue") + s(spec, "Unit")));
        }
        body.append(line("货源要求", s(purchase, "Supply"))).append(line("用苗地", s(purchase, "DestProvince") + s(purchase, "DestCity")))
                .append(line("有效期", Store.date(s(purchase, "AvailableTime"))));
        return html(200, s(purchase, "Title"), body.toString());
    }
}
