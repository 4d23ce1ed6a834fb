// Stands in for the backend's database: the in-memory tables loaded from data.json, id counters and shared lookups.
package com.zennerel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.zennerel.stub.server.Backend.i;
import static com.zennerel.stub.server.Backend.list;
import static com.zennerel.stub.server.Backend.obj;
import static com.zennerel.stub.server.Backend.s;

/**
 * Tables are arrays of JSON rows named as in data.json; rows keep the app's field names. The file is
 * stubs/server/data.json relative to the working directory, or the path in the system property zennerel.stub.data.
 */
class Store {

    private static final String[] MEMBER_TEXTS = {"AuthInfo", "MemberName", "MemberPhone", "Password", "IdCardImage1",
            "IdCardImage2", "Gender", "Email", "QQ", "IDCardNum", "EnterpriseName", "EnterpriseBiz", "EnterpriseAddr",
            "EnterpriseScale", "EnterpriseContact", "EnterprisePhone", "EnterpriseLicense", "EnterpriseImage",
            "EnterpriseAuth", "CreateTime", "WeChat", "Province", "City", "District", "EnterpriseIntro", "DegreeCode",
            "DegreeName", "HeadPortrait"};
    private static final String[] MEMBER_NUMBERS = {"MemberId", "MemberAuth", "MemberType", "Score"};

    JsonObject data;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();

    void load(String host) {
        try {
            String path = System.getProperty("zennerel.stub.data", "stubs/server/data.json");
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            data = JsonParser.parseString(text.replace("{host}", host)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.clear();
        for (Map.Entry<String, JsonElement> file : data.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        codes.clear();
        sms.clear();
        ids.clear();
        countIds(data);
        for (JsonObject member : rows("members")) {
            complete(member);
        }
    }

    private void countIds(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                countIds(item);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                if (field.getKey().endsWith("Id") && field.getValue().isJsonPrimitive() && field.getValue().getAsJsonPrimitive().isNumber()) {
                    ids.put(field.getKey(), Math.max(field.getValue().getAsInt(), ids.containsKey(field.getKey()) ? ids.get(field.getKey()) : 0));
                }
                countIds(field.getValue());
            }
        }
    }

    /** The next free value of an id field (SeedId, OrderId, ImageId, ...). */
    int nextId(String field) {
        ids.put(field, (ids.containsKey(field) ? ids.get(field) : 0) + 1);
        return ids.get(field);
    }

    /** Gives a member row every field of the app's member bean. */
    static void complete(JsonObject member) {
        for (String key : MEMBER_TEXTS) {
            if (!member.has(key)) {
                member.addProperty(key, "");
            }
        }
        for (String key : MEMBER_NUMBERS) {
            if (!member.has(key)) {
                member.addProperty(key, 0);
            }
        }
    }

    // ---- tables

    List<JsonObject> rows(String table) {
        return list(data, table);
    }

    void add(String table, JsonObject row) {
        data.getAsJsonArray(table).add(row);
    }

    int remove(String table, Predicate<JsonObject> which) {
        int removed = 0;
        for (Iterator<JsonElement> rows = data.getAsJsonArray(table).iterator(); rows.hasNext(); ) {
            if (which.test(rows.next().getAsJsonObject())) {
                rows.remove();
                removed++;
            }
        }
        return removed;
    }

    JsonObject find(String table, String idField, int id) {
        for (JsonObject row : rows(table)) {
            if (i(row, idField) == id) {
                return row;
            }
        }
        return null;
    }

    JsonObject member(int id) {
        return find("members", "MemberId", id);
    }

    JsonObject memberByPhone(String phone) {
        for (JsonObject member : rows("members")) {
            if (!phone.isEmpty() && s(member, "MemberPhone").equals(phone)) {
                return member;
            }
        }
        return null;
    }

    JsonObject seed(int id) {
        return find("seeds", "SeedId", id);
    }

    JsonObject garden(int id) {
        return find("gardens", "GardenId", id);
    }

    /** A first-level variety. */
    JsonObject variety(int id) {
        return find("varieties", "VarietyId", id);
    }

    /** The name of a first- or second-level variety, "" when unknown. */
    String varietyName(int id) {
        for (JsonObject variety : rows("varieties")) {
            if (i(variety, "VarietyId") == id) {
                return s(variety, "VarietyName");
            }
            for (JsonObject item : list(variety, "Items")) {
                if (i(item, "VarietyId") == id) {
                    return s(item, "VarietyName");
                }
            }
        }
        return "";
    }

    JsonObject form(int id) {
        return find("forms", "Id", id);
    }

    String formName(int id) {
        return form(id) == null ? "" : s(form(id), "Name");
    }

    JsonObject property(int id) {
        return find("properties", "Id", id);
    }

    /** The option values of a Public/GetValues code, or null for an unknown code. */
    List<JsonObject> values(String code) {
        return data.getAsJsonObject("values").has(code) ? list(data.getAsJsonObject("values"), code) : null;
    }

    String valueName(String code, int id) {
        for (JsonObject value : values(code)) {
            if (i(value, "ValueId") == id) {
                return s(value, "ValueName");
            }
        }
        return "";
    }

    boolean tagged(int memberId, int varietyId) {
        for (JsonObject tag : rows("tags")) {
            if (i(tag, "MemberId") == memberId && i(tag, "VarietyId") == varietyId) {
                return true;
            }
        }
        return false;
    }

    // ---- parts shared by the areas

    /** The spec rows of a seed: {SeedId, PropertyId, PropertyName, ValueName, Unit}. */
    JsonArray specRows(JsonObject seed) {
        JsonArray rows = new JsonArray();
        for (JsonObject spec : list(seed, "Specs")) {
            JsonObject property = property(i(spec, "PropertyId"));
            rows.add(obj("SeedId", i(seed, "SeedId"), "PropertyId", i(spec, "PropertyId"),
                    "PropertyName", s(property, "Name"), "ValueName", s(spec, "Value"), "Unit", s(property, "Unit")));
        }
        return rows;
    }

    /** Range specs of a purchase as the app's SpecRangMo. */
    JsonArray rangeRows(JsonObject purchase) {
        JsonArray rows = new JsonArray();
        for (JsonObject spec : list(purchase, "Specs")) {
            JsonObject property = property(i(spec, "PropertyId"));
            rows.add(obj("PropertyId", i(spec, "PropertyId"), "PropertyName", s(property, "Name"),
                    "MinValue", i(spec, "MinValue"), "MaxValue", i(spec, "MaxValue"), "Unit", s(property, "Unit")));
        }
        return rows;
    }

    /** Image rows of a seed or purchase, owner field TreeId or PurchaseId. */
    JsonArray imageRows(JsonObject row, String ownerField, int ownerId) {
        JsonArray images = new JsonArray();
        for (JsonObject image : list(row, "Images")) {
            images.add(obj("ImageId", i(image, "ImageId"), ownerField, ownerId, "ImagePath", s(image, "ImagePath"), "WxServerId", ""));
        }
        return images;
    }

    /** Stored image rows for a list of URLs, keeping the ids of URLs the row already had. */
    JsonArray images(JsonObject old, List<String> urls) {
        JsonArray images = new JsonArray();
        for (String url : urls) {
            int id = 0;
            for (JsonObject image : list(old, "Images")) {
                id = s(image, "ImagePath").equals(url) ? i(image, "ImageId") : id;
            }
            images.add(obj("ImageId", id > 0 ? id : nextId("ImageId"), "ImagePath", url));
        }
        return images;
    }

    static String firstImage(JsonObject row) {
        List<JsonObject> images = list(row, "Images");
        return images.isEmpty() ? "" : s(images.get(0), "ImagePath");
    }

    static String address(JsonObject garden) {
        return s(garden, "Address").isEmpty() ? s(garden, "Province") + s(garden, "City") + s(garden, "District") : s(garden, "Address");
    }

    /** Text after the last "/": the app scans labels that may carry a URL before the code. */
    static String qrCode(String text) {
        return text.substring(text.lastIndexOf('/') + 1).trim();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    static String date(String time) {
        return time.contains("T") ? time.substring(0, time.indexOf('T')) : time;
    }
}
