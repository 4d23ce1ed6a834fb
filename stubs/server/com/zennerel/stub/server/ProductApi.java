// Stands in for the backend's catalogue and seedling calls: varieties, option values, forms, specs, seeds (trees) and their lists.
package com.zennerel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.zennerel.stub.server.Backend.d;
import static com.zennerel.stub.server.Backend.fail;
import static com.zennerel.stub.server.Backend.i;
import static com.zennerel.stub.server.Backend.list;
import static com.zennerel.stub.server.Backend.o;
import static com.zennerel.stub.server.Backend.obj;
import static com.zennerel.stub.server.Backend.ok;
import static com.zennerel.stub.server.Backend.paged;
import static com.zennerel.stub.server.Backend.pick;
import static com.zennerel.stub.server.Backend.s;
import static com.zennerel.stub.server.Backend.texts;
import static com.zennerel.stub.server.Backend.unwrap;

/**
 * Seed rows hold ids (VarietyId, VarietyItemId, FormId, PlantId, GardenId), Specs [{PropertyId, Value}] and
 * Images [{ImageId, ImagePath}]; names are looked up when a reply is built. AuthStatus: 0 waiting, 1 passed, 2 failed.
 */
class ProductApi {

    private final Store store;

    ProductApi(Backend backend) {
        store = backend.store;
        backend.api("Variety/Catalogue", request -> ok("", catalogue()));
        backend.api("Public/GetValues", this::values);
        backend.api("Seed/GetSeedPlantForm", this::plantModesOrForms);
        backend.api("Seed/GetVarietyItem", this::varietyItems);
        backend.api("Seed/GetSeedSpec", this::formSpecs);
        backend.api("Public/GetDynamic", this::varietySpecs);
        backend.api("Variety/GetSeed", this::seeds);
        backend.api("Variety/GetRecommed", this::recommendations);
        backend.api("Variety/GetDetail", this::seedDetail);
        backend.api("Variety/GetSeedByIds", this::seedsByIds);
        backend.api("Variety/GetGardenVarietyStatics", this::statistics);
        backend.api("Seed/Save", this::saveSeed);
        backend.api("Seed/SaveSeedImage", this::saveImages);
        backend.api("Seed/Delete", this::deleteSeed);
        backend.api("Seed/GetSeedIdByQRCode", this::seedIdByQrCode);
        backend.api("Seed/IsSeedMySelf", this::isOwnSeed);
    }

    // ---- catalogue and options

    private List<JsonObject> catalogue() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject variety : store.rows("varieties")) {
            rows.add(obj("SeedId", i(variety, "VarietyId"), "VarietyId", i(variety, "VarietyId"),
                    "VarietyName", s(variety, "VarietyName"), "VarietyCode", s(variety, "VarietyCode")));
        }
        return rows;
    }

    /** Code "variety": the first-level varieties. */
    private JsonObject values(JsonObject request) {
        String code = s(request, "Code");
        List<JsonObject> rows = new ArrayList<>();
        if ("variety".equals(code)) {
            for (JsonObject item : store.rows("varieties")) {
                rows.add(obj("ValueId", i(item, "VarietyId"), "ValueName", s(item, "VarietyName")));
            }
            return ok("", rows);
        }
        List<JsonObject> values = store.values(code);
        return values == null ? fail("未知的参数代码: " + code) : ok("", values);
    }

    /** PropertyCode "planting": plant modes; "seedform": the variety's forms. Both as {Id, Name}. */
    private JsonObject plantModesOrForms(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        String code = s(request, "PropertyCode");
        if ("planting".equals(code)) {
            for (JsonObject value : store.values("planting")) {
                rows.add(obj("Id", i(value, "ValueId"), "Name", s(value, "ValueName")));
            }
            return ok("", rows);
        } else if (!"seedform".equals(code)) {
            return fail("未知的参数代码: " + code);
        }
        JsonObject variety = store.variety(i(request, "VarietyId"));
        if (variety == null) {
            return fail("品种不存在");
        }
        for (JsonElement formId : variety.getAsJsonArray("Forms")) {
            rows.add(obj("Id", formId.getAsInt(), "Name", store.formName(formId.getAsInt())));
        }
        return ok("", rows);
    }

    private JsonObject varietyItems(JsonObject request) {
        JsonObject variety = store.variety(i(request, "VarietyId"));
        return variety == null ? fail("品种不存在") : ok("", list(variety, "Items"));
    }

    private boolean hasForm(JsonObject variety, int formId) {
        for (JsonElement id : variety.getAsJsonArray("Forms")) {
            if (id.getAsInt() == formId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject formSpecs(JsonObject request) {
        JsonObject variety = store.variety(i(request, "VarietyId"));
        if (variety == null || !hasForm(variety, i(request, "FormId"))) {
            return fail("该品种没有此形态");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject spec : list(store.form(i(request, "FormId")), "Specs")) {
            JsonObject property = store.property(i(spec, "PropertyId"));
            rows.add(obj("Id", i(property, "Id"), "Name", s(property, "Name"), "Unit", s(property, "Unit"),
                    "Required", i(spec, "Required"), "MinValue", 0, "MaxValue", 0));
        }
        return ok("", rows);
    }

    private JsonObject varietySpecs(JsonObject request) {
        JsonObject variety = store.variety(i(request, "VarietyId"));
        if (variety == null) {
            return fail("品种不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement formId : variety.getAsJsonArray("Forms")) {
            for (JsonObject spec : list(store.form(formId.getAsInt()), "Specs")) {
                JsonObject property = store.property(i(spec, "PropertyId"));
                rows.add(obj("PropertyId", i(property, "Id"), "PropertyName", s(property, "Name"), "Unit", s(property, "Unit"),
                        "Required", i(spec, "Required"), "FormId", formId.getAsInt()));
            }
        }
        return ok("", rows);
    }

    // ---- seed lists

    private JsonObject listRow(JsonObject seed) {
        JsonObject garden = store.garden(i(seed, "GardenId"));
        return obj("SeedId", i(seed, "SeedId"), "QRCode", s(seed, "QRCode"), "VarietyName", store.varietyName(i(seed, "VarietyId")),
                "FormName", store.formName(i(seed, "FormId")), "PlantName", store.valueName("planting", i(seed, "PlantId")),
                "Quantity", i(seed, "Quantity"), "GardenName", s(garden, "GardenName"), "SailPrice", Math.round(d(seed, "SailPrice")),
                "AuthStatus", i(seed, "AuthStatus"), "City", s(garden, "City"), "ImagePath", Store.firstImage(seed), "data", store.specRows(seed));
    }

    private Integer specValue(JsonObject seed, int propertyId) {
        for (JsonObject spec : list(seed, "Specs")) {
            if (i(spec, "PropertyId") == propertyId) {
                return i(spec, "Value");
            }
        }
        return null;
    }

    private boolean matches(JsonObject seed, JsonObject query) {
        JsonObject garden = store.garden(i(seed, "GardenId"));
        String keyword = s(query, "keyword").trim();
        if (!keyword.isEmpty() && !(s(seed, "StandardName") + store.varietyName(i(seed, "VarietyId")) + store.varietyName(i(seed, "VarietyItemId"))
                + s(garden, "GardenName") + s(seed, "QRCode") + s(seed, "Remark")).contains(keyword)) {
            return false;
        }
        for (JsonObject range : list(query, "SpecData")) {
            Integer value = specValue(seed, i(range, "PropertyId"));
            double min = d(range, "MinValue");
            double max = d(range, "MaxValue");
            if ((min > 0 || max > 0) && (value == null || (min > 0 && value < min) || (max > 0 && value > max))) {
                return false;
            }
        }
        return (i(query, "VarietyId") == 0 || i(query, "VarietyId") == i(seed, "VarietyId"))
                && (i(query, "VarietyItemId") == 0 || i(query, "VarietyItemId") == i(seed, "VarietyItemId"))
                && (i(query, "FormId") == 0 || i(query, "FormId") == i(seed, "FormId"))
                && (i(query, "PlantId") == 0 || i(query, "PlantId") == i(seed, "PlantId"))
                && (i(query, "GardenId") == 0 || i(query, "GardenId") == i(seed, "GardenId"))
                && (i(query, "MemberId") != 0 ? i(query, "MemberId") == i(seed, "MemberId") : i(seed, "IsPublish") == 1)
                && (i(query, "AuthStatus") == -1 || i(query, "AuthStatus") == i(seed, "AuthStatus"))
                && (s(query, "Province").isEmpty() || s(query, "Province").equals(s(garden, "Province")))
                && (s(query, "City").isEmpty() || s(query, "City").equals(s(garden, "City")))
                && (s(query, "District").isEmpty() || s(query, "District").equals(s(garden, "District")));
    }

    /**
     * Filters of TreeListReq (MemberId 0 = published trees of everyone, AuthStatus -1 = any); sorted by Type
     * (1 price, 2 quantity, else time) in Order "asc" or, by default, descending.
     */
    private JsonObject seeds(JsonObject body) {
        JsonObject query = unwrap(body);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject seed : store.rows("seeds")) {
            if (matches(seed, query)) {
                found.add(seed);
            }
        }
        String sortKey = i(query, "Type") == 1 ? "SailPrice" : i(query, "Type") == 2 ? "Quantity" : null;
        Comparator<JsonObject> order = sortKey != null ? Comparator.comparingDouble(seed -> d(seed, sortKey))
                : Comparator.comparing(seed -> s(seed, "CreateTime"));
        order = order.thenComparingInt(seed -> i(seed, "SeedId"));
        found.sort("asc".equalsIgnoreCase(s(query, "Order")) ? order : order.reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject seed : found) {
            rows.add(listRow(seed));
        }
        return paged(rows, query);
    }

    /** Audited, published trees of the variety; those of its tag (卡位) members first, with ShowStatus 1. */
    private JsonObject recommendations(JsonObject request) {
        int varietyId = i(request, "VarietyId");
        if (store.variety(varietyId) == null) {
            return fail("品种不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject seed : store.rows("seeds")) {
            if (i(seed, "VarietyId") == varietyId && i(seed, "AuthStatus") == 1 && i(seed, "IsPublish") == 1) {
                rows.add(obj("SeedId", i(seed, "SeedId"), "VarietyName", store.varietyName(varietyId), "SailPrice", Math.round(d(seed, "SailPrice")),
                        "ShowStatus", store.tagged(i(seed, "MemberId"), varietyId) ? 1 : 0, "FormName", store.formName(i(seed, "FormId")),
                        "GardenId", i(seed, "GardenId"), "MemberId", i(seed, "MemberId"), "ImagePath", Store.firstImage(seed)));
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject row) -> -i(row, "ShowStatus")).thenComparingInt(row -> -i(row, "SeedId")));
        return paged(rows, request);
    }

    /** ProductDetailResp data; wholePrices rounds the prices for TreeListDetailResp, whose beans read ints. */
    private JsonObject detail(JsonObject seed, boolean wholePrices) {
        JsonObject garden = store.garden(i(seed, "GardenId"));
        JsonObject row = pick(seed, "SeedId", "MemberId", "QRCode", "StandardName", "VarietyId", "VarietyItemId", "FormId", "PlantId",
                "IsFollowFirstParty", "WithTax", "Quantity", "SailPrice", "CentimetrePrice", "GardenId", "AuthStatus", "IsPublish",
                "Remark", "CreateTime");
        if (wholePrices) {
            row.addProperty("SailPrice", Math.round(d(seed, "SailPrice")));
            row.addProperty("CentimetrePrice", Math.round(d(seed, "CentimetrePrice")));
        }
        row.addProperty("AuthInfo", s(seed, "AuthInfo"));
        row.addProperty("VarietyName", store.varietyName(i(seed, "VarietyId")));
        row.addProperty("VarietyItemName", store.varietyName(i(seed, "VarietyItemId")));
        row.addProperty("FormName", store.formName(i(seed, "FormId")));
        row.addProperty("PlantName", store.valueName("planting", i(seed, "PlantId")));
        for (String key : new String[]{"GardenName", "Province", "City", "District", "Address", "Coordinate", "Contact", "ContactPhone"}) {
            row.addProperty(key, s(garden, key));
        }
        row.addProperty("GardenVariety", s(garden, "Variety"));
        row.addProperty("Area", i(garden, "Area"));
        row.addProperty("NewCreateTime", Store.date(s(seed, "CreateTime")));
        row.add("listImage", store.imageRows(seed, "TreeId", i(seed, "SeedId")));
        row.add("SeedData", store.specRows(seed));
        return row;
    }

    private JsonObject seedDetail(JsonObject request) {
        JsonObject seed = store.seed(i(request, "SeedId"));
        return seed == null ? fail("苗木不存在") : ok("", detail(seed, false));
    }

    private JsonObject seedsByIds(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : texts(request, "SeedIds")) {
            JsonObject seed = store.seed((int) Double.parseDouble(id));
            if (seed != null) {
                rows.add(detail(seed, true));
            }
        }
        return ok("", rows);
    }

    /** Stock of audited, published trees of a variety and the gardens holding them. */
    private JsonObject statistics(JsonObject request) {
        int varietyId = i(request, "VarietyId");
        if (store.variety(varietyId) == null) {
            return fail("品种不存在");
        }
        int seeds = 0;
        Set<Integer> gardens = new HashSet<>();
        for (JsonObject seed : store.rows("seeds")) {
            if (i(seed, "VarietyId") == varietyId && i(seed, "AuthStatus") == 1 && i(seed, "IsPublish") == 1) {
                seeds += i(seed, "Quantity");
                gardens.add(i(seed, "GardenId"));
            }
        }
        return ok("", obj("GardenCount", gardens.size(), "SeedCount", seeds));
    }

    // ---- saving and deleting

    /** SaveTreeReq, bare or in its Compat wrapper. seed.Seedling_Id 0 creates, else edits; either way the tree waits for review. */
    private JsonObject saveSeed(JsonObject body) {
        JsonObject request = unwrap(body);
        JsonObject form = o(request, "seed");
        int memberId = i(request, "MemberId");
        JsonObject garden = store.garden(i(form, "GardenId"));
        JsonObject variety = store.variety(i(form, "VarietyId"));
        String qrCode = Store.qrCode(s(form, "QRCode"));
        int seedId = i(form, "Seedling_Id");
        JsonObject old = seedId > 0 ? store.seed(seedId) : null;
        if (store.member(memberId) == null) {
            return fail("会员不存在");
        }
        if (garden == null || i(garden, "MemberId") != memberId) {
            return fail("请选择自己的苗圃");
        }
        if (variety == null) {
            return fail("品种不存在");
        }
        if (!hasForm(variety, i(form, "FormId"))) {
            return fail("请选择栽培形态");
        }
        if (qrCode.isEmpty()) {
            return fail("请扫描二维码");
        }
        if (seedId > 0 && (old == null || i(old, "MemberId") != memberId)) {
            return fail("苗木不存在");
        }
        for (JsonObject other : store.rows("seeds")) {
            if (s(other, "QRCode").equals(qrCode) && i(other, "SeedId") != seedId) {
                return fail("该二维码已被其他苗木使用");
            }
        }
        JsonArray specs = new JsonArray();
        for (JsonObject spec : list(store.form(i(form, "FormId")), "Specs")) {
            int value = 0;
            for (JsonObject sent : list(request, "spec")) {
                value = i(sent, "PropertyId") == i(spec, "PropertyId") ? i(sent, "Value") : value;
            }
            if (value > 0) {
                specs.add(obj("PropertyId", i(spec, "PropertyId"), "Value", value));
            } else if (i(spec, "Required") == 1) {
                return fail(s(store.property(i(spec, "PropertyId")), "Name") + "为必填项");
            }
        }
        JsonObject seed = obj("SeedId", seedId > 0 ? seedId : store.nextId("SeedId"), "MemberId", memberId, "GardenId", i(form, "GardenId"),
                "VarietyId", i(form, "VarietyId"), "VarietyItemId", i(form, "Variety_Value_Id"), "FormId", i(form, "FormId"),
                "PlantId", i(form, "PlantId"), "QRCode", qrCode, "StandardName", s(form, "StandardName"), "Quantity", i(form, "Quantity"),
                "SailPrice", d(form, "SailPrice"), "CentimetrePrice", d(form, "CentimetrePrice"),
                "IsFollowFirstParty", i(form, "IsFollowFirstParty"), "WithTax", i(form, "WithTax"), "IsPublish", i(form, "IsPublish"),
                "Remark", s(form, "Remark"), "AuthStatus", 0, "AuthInfo", "", "CreateTime", old != null ? s(old, "CreateTime") : Store.now(),
                "Images", store.images(old, texts(request, "images")), "Specs", specs);
        if (old != null) {
            store.remove("seeds", row -> row == old);
        }
        store.add("seeds", seed);
        return ok("保存成功", i(seed, "SeedId"));
    }

    /** Form fields images[0].productId and images[0].imageUrls (repeated): adds the URLs to the tree's images. */
    private JsonObject saveImages(JsonObject request) {
        JsonObject seed = store.seed(i(request, "images[0].productId"));
        if (seed == null) {
            return fail("苗木不存在");
        }
        List<String> urls = new ArrayList<>();
        for (JsonObject image : list(seed, "Images")) {
            urls.add(s(image, "ImagePath"));
        }
        urls.addAll(texts(request, "images[0].imageUrls"));
        seed.add("Images", store.images(seed, urls));
        return ok("保存成功", null);
    }

    /** Also takes the tree out of every shopping cart. */
    private JsonObject deleteSeed(JsonObject request) {
        int seedId = i(request, "SeedId");
        if (store.remove("seeds", seed -> i(seed, "SeedId") == seedId) == 0) {
            return fail("苗木不存在");
        }
        store.remove("carts", cart -> i(cart, "SeedId") == seedId);
        return ok("删除成功", null);
    }

    /** data is the tree id as text, "0" when no tree carries the code. */
    private JsonObject seedIdByQrCode(JsonObject request) {
        String qrCode = Store.qrCode(s(request, "QRCode"));
        if (qrCode.isEmpty()) {
            return fail("二维码为空");
        }
        for (JsonObject seed : store.rows("seeds")) {
            if (s(seed, "QRCode").equals(qrCode)) {
                return ok("", String.valueOf(i(seed, "SeedId")));
            }
        }
        return ok("该二维码尚未入库", "0");
    }

    private JsonObject isOwnSeed(JsonObject request) {
        JsonObject seed = store.seed(i(request, "SeedId"));
        if (seed == null) {
            return fail("苗木不存在");
        }
        return i(seed, "MemberId") == i(request, "MemberId") ? ok("", true) : fail("不是您的苗木");
    }
}
