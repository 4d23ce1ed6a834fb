// Stands in for the backend's shopping cart and the grab-order channel (庚商取货): lists, grab, rules, credit.
package com.zennerel.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.zennerel.stub.server.Backend.d;
import static com.zennerel.stub.server.Backend.fail;
import static com.zennerel.stub.server.Backend.i;
import static com.zennerel.stub.server.Backend.obj;
import static com.zennerel.stub.server.Backend.ok;
import static com.zennerel.stub.server.Backend.paged;
import static com.zennerel.stub.server.Backend.s;
import static com.zennerel.stub.server.Backend.texts;

/**
 * Cart rows: {ShopCartId, MemberId, SeedId, Quantity, CreateTime}; ToOrder turns them into orders at the tree's price.
 * Grab orders: OrderStatus 0 open, 1 grabbed (MemberId = who grabbed it), 2 finished.
 */
class ShopApi {

    private final Store store;

    ShopApi(Backend backend) {
        store = backend.store;
        backend.api("ShopCart/Add", this::addToCart);
        backend.api("ShopCart/GetList", this::cart);
        backend.api("ShopCart/GetCount", request -> ok("", cartRows(i(request, "MemberId"), null).size()));
        backend.api("ShopCart/Update", this::updateCart);
        backend.api("ShopCart/DeletePatch", this::removeFromCart);
        backend.api("ShopCart/ToOrder", this::cartToOrders);
        backend.api("GrabOrder/GetList", request -> paged(grabOrders("OrderStatus", i(request, "OrderStatus")), request));
        backend.api("GrabOrder/GetMyList", request -> paged(grabOrders("MemberId", i(request, "MemberId")), request));
        backend.api("GrabOrder/GetModel", this::grabOrder);
        backend.api("GrabOrder/Grab", this::grab);
        backend.api("GrabOrder/GetCredit", request -> paged(store.rows("credits"), request));
        backend.api("GrabOrder/GetRules", request -> ok("", store.data.get("rules")));
        backend.api("GrabOrder/GetCooperate", request -> ok("", store.data.get("cooperate")));
    }

    // ---- shopping cart

    /** The member's cart rows, newest first; ids limits them to those ids when given. */
    private List<JsonObject> cartRows(int memberId, List<String> ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cart : store.rows("carts")) {
            if (i(cart, "MemberId") == memberId && (ids == null || ids.contains(String.valueOf(i(cart, "ShopCartId"))))) {
                rows.add(cart);
            }
        }
        rows.sort(Comparator.comparingInt(cart -> -i(cart, "ShopCartId")));
        return rows;
    }

    /** The same tree added again adds to its row. */
    private JsonObject addToCart(JsonObject request) {
        int memberId = i(request, "MemberId");
        JsonObject seed = store.seed(i(request, "SeedId"));
        if (store.member(memberId) == null) {
            return fail("请先登录");
        }
        if (seed == null || i(seed, "AuthStatus") != 1) {
            return fail("该苗木不存在或未审核");
        }
        if (i(seed, "MemberId") == memberId) {
            return fail("不能购买自己的苗木");
        }
        JsonObject row = null;
        for (JsonObject cart : cartRows(memberId, null)) {
            row = i(cart, "SeedId") == i(seed, "SeedId") ? cart : row;
        }
        int quantity = i(request, "Quantity") + (row == null ? 0 : i(row, "Quantity"));
        if (i(request, "Quantity") < 1) {
            return fail("数量至少为1");
        }
        if (quantity > i(seed, "Quantity")) {
            return fail("不能大于库存数量");
        }
        if (row == null) {
            row = obj("ShopCartId", store.nextId("ShopCartId"), "MemberId", memberId, "SeedId", i(seed, "SeedId"), "CreateTime", Store.now());
            store.add("carts", row);
        }
        row.addProperty("Quantity", quantity);
        return ok("已加入购物车", null);
    }

    private JsonObject cart(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cart : cartRows(i(request, "MemberId"), null)) {
            JsonObject seed = store.seed(i(cart, "SeedId"));
            JsonObject garden = store.garden(i(seed, "GardenId"));
            rows.add(obj("ShopCartId", i(cart, "ShopCartId"), "CreateTime", s(cart, "CreateTime"), "SeedId", i(seed, "SeedId"),
                    "ImagePath", Store.firstImage(seed), "Quantity", i(cart, "Quantity"), "SailPrice", Math.round(d(seed, "SailPrice")),
                    "Province", s(garden, "Province"), "City", s(garden, "City"), "District", s(garden, "District"),
                    "QRCode", s(seed, "QRCode"), "FormName", store.formName(i(seed, "FormId")),
                    "PlantName", store.valueName("planting", i(seed, "PlantId")), "GardenName", s(garden, "GardenName"),
                    "VarietyName", store.varietyName(i(seed, "VarietyId")), "SpecData", store.specRows(seed)));
        }
        return paged(rows, request);
    }

    private JsonObject updateCart(JsonObject request) {
        JsonObject cart = store.find("carts", "ShopCartId", i(request, "ShopCartId"));
        if (cart == null) {
            return fail("购物车中没有该商品");
        }
        if (i(request, "Quantity") < 1) {
            return fail("数量至少为1");
        }
        if (i(request, "Quantity") > i(store.seed(i(cart, "SeedId")), "Quantity")) {
            return fail("不能大于库存数量");
        }
        cart.addProperty("Quantity", i(request, "Quantity"));
        return ok("修改成功", null);
    }

    private JsonObject removeFromCart(JsonObject request) {
        List<JsonObject> rows = cartRows(i(request, "MemberId"), texts(request, "ShopCartIds"));
        if (rows.isEmpty()) {
            return fail("请选择商品");
        }
        store.remove("carts", rows::contains);
        return ok("删除成功", null);
    }

    /** One order per chosen row, at the tree's current price; the rows leave the cart. */
    private JsonObject cartToOrders(JsonObject request) {
        int memberId = i(request, "MemberId");
        List<JsonObject> rows = cartRows(memberId, texts(request, "ShopCartIds"));
        if (rows.isEmpty()) {
            return fail("请选择商品");
        }
        for (JsonObject cart : rows) {
            JsonObject seed = store.seed(i(cart, "SeedId"));
            if (seed == null || i(cart, "Quantity") > i(seed, "Quantity")) {
                return fail("库存不足");
            }
        }
        for (JsonObject cart : rows) {
            JsonObject seed = store.seed(i(cart, "SeedId"));
            store.add("orders", TradeApi.newOrder(store, seed, memberId, i(cart, "Quantity"), d(seed, "SailPrice"), 0, 0));
        }
        store.remove("carts", rows::contains);
        return ok("下单成功", null);
    }

    // ---- grab orders

    private static JsonObject grabRow(JsonObject grab) {
        JsonObject row = grab.deepCopy();
        row.addProperty("NewStartTime", Store.date(s(grab, "StartTime")));
        row.addProperty("NewEndTime", Store.date(s(grab, "EndTime")));
        row.addProperty("NewCreateTime", Store.date(s(grab, "CreateTime")));
        return row;
    }

    /** Grab orders whose field has the value, newest first. */
    private List<JsonObject> grabOrders(String field, int value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject grab : store.rows("grabOrders")) {
            if (i(grab, field) == value) {
                rows.add(grabRow(grab));
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> s(row, "CreateTime")).reversed());
        return rows;
    }

    /** JSON GrabOrderDetailReq or form Token+GrabOrderId. */
    private JsonObject grabOrder(JsonObject request) {
        JsonObject grab = store.find("grabOrders", "GrabOrderId", i(request, "GrabOrderId"));
        return grab == null ? fail("抢单不存在") : ok("", grabRow(grab));
    }

    private JsonObject grab(JsonObject request) {
        JsonObject grab = store.find("grabOrders", "GrabOrderId", i(request, "GrabOrderId"));
        if (store.member(i(request, "MemberId")) == null) {
            return fail("请先登录");
        }
        if (grab == null) {
            return fail("抢单不存在");
        }
        if (i(grab, "OrderStatus") != 0) {
            return fail("该订单已被抢");
        }
        grab.addProperty("OrderStatus", 1);
        grab.addProperty("MemberId", i(request, "MemberId"));
        return ok("抢单成功", null);
    }
}
