// Stands in for the backend's garden (nursery) calls, the nursery map and the tag (卡位) members of a variety.
package com.zennerel.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.zennerel.stub.server.Backend.fail;
import static com.zennerel.stub.server.Backend.i;
import static com.zennerel.stub.server.Backend.obj;
import static com.zennerel.stub.server.Backend.ok;
import static com.zennerel.stub.server.Backend.paged;
import static com.zennerel.stub.server.Backend.s;

class GardenApi {

    private static final String[] GARDEN_TEXTS = {"GardenName", "Variety", "Province", "City", "District", "Address",
            "Contact", "ContactPhone", "Coordinate"};

    private final Store store;

    GardenApi(Backend backend) {
        store = backend.store;
        backend.api("Garden/GetList", this::gardens);
        backend.api("Garden/GetDetail", this::detail);
        backend.api("Garden/Save", this::save);
        backend.api("Garden/Delete", this::delete);
        backend.api("Map/GetMap", this::map);
        backend.api("Member/IsTagMember", request -> ok("", store.tagged(i(request, "MemberId"), i(request, "VarietyId"))));
        backend.api("Member/GetTag", this::tagMembers);
    }

    /** The stored garden plus PlantName and the ids of its trees. */
    private JsonObject view(JsonObject garden) {
        JsonObject row = garden.deepCopy();
        row.addProperty("PlantName", store.valueName("planting", i(garden, "CulturalMethodId")));
        List<Integer> trees = new ArrayList<>();
        for (JsonObject seed : store.rows("seeds")) {
            if (i(seed, "GardenId") == i(garden, "GardenId")) {
                trees.add(i(seed, "SeedId"));
            }
        }
        row.add("Trees", Backend.element(trees));
        return row;
    }

    /** Both request beans of this path carry {Token, MemberId}. */
    private JsonObject gardens(JsonObject request) {
        if (store.member(i(request, "MemberId")) == null) {
            return fail("会员不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject garden : store.rows("gardens")) {
            if (i(garden, "MemberId") == i(request, "MemberId")) {
                rows.add(view(garden));
            }
        }
        return ok("", rows);
    }

    private JsonObject detail(JsonObject request) {
        JsonObject garden = store.garden(i(request, "GardenId"));
        return garden == null ? fail("苗圃不存在") : ok("", view(garden));
    }

    /** GardenId 0 creates a garden; otherwise the member's garden is updated. */
    private JsonObject save(JsonObject request) {
        int memberId = i(request, "MemberId");
        int gardenId = i(request, "GardenId");
        JsonObject garden = gardenId > 0 ? store.garden(gardenId) : obj("GardenId", store.nextId("GardenId"), "MemberId", memberId, "CreateTime", Store.now());
        if (store.member(memberId) == null) {
            return fail("会员不存在");
        }
        if (garden == null || i(garden, "MemberId") != memberId) {
            return fail("苗圃不存在");
        }
        if (s(request, "GardenName").trim().isEmpty()) {
            return fail("请输入苗圃名称");
        }
        if (i(request, "Area") <= 0) {
            return fail("请输入苗圃面积");
        }
        for (String key : GARDEN_TEXTS) {
            garden.addProperty(key, s(request, key));
        }
        int varietyId = 0;
        for (JsonObject variety : store.rows("varieties")) {
            varietyId = varietyId == 0 && s(request, "Variety").contains(s(variety, "VarietyName")) ? i(variety, "VarietyId") : varietyId;
        }
        garden.addProperty("VarietyId", varietyId);
        garden.addProperty("Area", i(request, "Area"));
        garden.addProperty("WithTax", i(request, "WithTax"));
        garden.addProperty("CulturalMethodId", i(request, "CulturalMethodId"));
        if (gardenId == 0) {
            store.add("gardens", garden);
        }
        return ok("保存成功", i(garden, "GardenId"));
    }

    /** Deletes the garden with all its trees (and those trees' cart rows). */
    private JsonObject delete(JsonObject request) {
        int gardenId = i(request, "GardenId");
        if (store.remove("gardens", garden -> i(garden, "GardenId") == gardenId) == 0) {
            return fail("苗圃不存在");
        }
        List<Integer> seeds = new ArrayList<>();
        for (JsonObject seed : store.rows("seeds")) {
            if (i(seed, "GardenId") == gardenId) {
                seeds.add(i(seed, "SeedId"));
            }
        }
        store.remove("seeds", seed -> seeds.contains(i(seed, "SeedId")));
        store.remove("carts", cart -> seeds.contains(i(cart, "SeedId")));
        return ok("删除成功", null);
    }

    private boolean grows(JsonObject garden, int varietyId) {
        for (JsonObject seed : store.rows("seeds")) {
            if (i(seed, "GardenId") == i(garden, "GardenId") && i(seed, "VarietyId") == varietyId) {
                return true;
            }
        }
        return s(garden, "Variety").contains(store.varietyName(varietyId));
    }

    /** Gardens with a location that grow the variety (0 = any) and whose name, address or varieties hold the keyword. */
    private JsonObject map(JsonObject request) {
        int varietyId = i(request, "VarietyId");
        String keyword = s(request, "Keyword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject garden : store.rows("gardens")) {
            if (!s(garden, "Coordinate").isEmpty() && (varietyId == 0 || grows(garden, varietyId))
                    && (s(garden, "GardenName") + Store.address(garden) + s(garden, "Variety")).contains(keyword)) {
                rows.add(obj("GardenId", i(garden, "GardenId"), "GardenName", s(garden, "GardenName"), "Coordinate", s(garden, "Coordinate"),
                        "IsTag", store.tagged(i(garden, "MemberId"), varietyId)));
            }
        }
        return ok("", rows);
    }

    /** Tag members of the variety, each with a garden of theirs (one growing the variety if they have it). */
    private JsonObject tagMembers(JsonObject request) {
        int varietyId = i(request, "VarietyId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject tag : store.rows("tags")) {
            JsonObject member = store.member(i(tag, "MemberId"));
            if (i(tag, "VarietyId") != varietyId || member == null) {
                continue;
            }
            JsonObject chosen = new JsonObject();
            for (JsonObject garden : store.rows("gardens")) {
                if (i(garden, "MemberId") == i(member, "MemberId") && (chosen.size() == 0 || (grows(garden, varietyId) && !grows(chosen, varietyId)))) {
                    chosen = garden;
                }
            }
            rows.add(obj("MemberId", i(member, "MemberId"), "GardenId", i(chosen, "GardenId"), "GardenName", s(chosen, "GardenName"),
                    "Variety", s(chosen, "Variety"), "Province", s(chosen, "Province"), "City", s(chosen, "City"),
                    "District", s(chosen, "District"), "Contact", s(chosen, "Contact"), "ContactPhone", s(chosen, "ContactPhone"),
                    "HeadPortrait", s(member, "HeadPortrait")));
        }
        return paged(rows, request);
    }
}
