// Stands in for the backend's trade calls: purchase requests, bids (quotes), orders and stock-out (sell).
package com.zennerel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.zennerel.stub.server.Backend.bool;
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
 * Orders: {OrderId, SeedId, BuyerId, SellerId, PurchaseId, BidId, Quantity, Price, TreePrice, OrderStatus, HaoMiao,
 * CreateTime}; OrderStatus 0 待确认 → Comfirm → 1 已确认 → HaoMiao → 2 已完成. Orders come from accepted bids here
 * and from the shopping cart (ShopApi). Sell-out lowers the tree's stock.
 */
class TradeApi {

    private static final String[] PURCHASE_NUMBERS = {"VarietyId", "Quantity", "PriceTypeId", "WithTax", "CoverRodTypeId",
            "SoilBallTypeId", "IsRemovingLeaves", "FormId", "PlantId"};
    private static final String[] PURCHASE_TEXTS = {"Title", "DestProvince", "DestCity", "DestDistrict", "Supply", "AvailableTime", "Remark"};

    private final Store store;

    TradeApi(Backend backend) {
        store = backend.store;
        backend.api("Purchase/Save", this::savePurchase);
        backend.api("Purchase/GetPurchase", this::purchases);
        backend.api("Purchase/GetDetail", this::purchaseDetail);
        backend.api("Purchase/Delete", this::deletePurchase);
        backend.api("Bid/Save", this::saveBid);
        backend.api("Bid/GetPurchaseBidList", this::bidsOfPurchase);
        backend.api("Bid/GetMyBidInfo", this::myBid);
        backend.api("Bid/SaveBidToOrder", this::bidToOrder);
        backend.api("Order/GetMyOrders", this::buyerOrders);
        backend.api("Order/GetMySoleOrders", this::sellerOrders);
        backend.api("Order/GetOrderDetail", this::orderDetail);
        backend.api("Order/Comfirm", this::confirmOrder);
        backend.api("Order/ModifyPrice", this::modifyPrice);
        backend.api("Order/HaoMiao", this::haoMiao);
        backend.api("Sell/GetSellType", request -> ok("", store.rows("sellTypes")));
        backend.api("Sell/Out", this::sellOut);
        backend.api("Sell/GetList", this::sells);
        backend.api("Sell/GetDetail", this::sellDetail);
    }

    // ---- purchase requests

    /** SavePurchaseReq, bare or in its Compat wrapper; PurchaseId 0 creates. Saved requests wait for review. */
    private JsonObject savePurchase(JsonObject body) {
        JsonObject request = unwrap(body);
        int memberId = i(request, "MemberId");
        int purchaseId = i(request, "PurchaseId");
        JsonObject old = purchaseId > 0 ? store.find("purchases", "PurchaseId", purchaseId) : null;
        if (store.member(memberId) == null) {
            return fail("会员不存在");
        }
        if (purchaseId > 0 && (old == null || i(old, "MemberId") != memberId)) {
            return fail("采购单不存在");
        }
        if (store.variety(i(request, "VarietyId")) == null) {
            return fail("品种不存在");
        }
        if (s(request, "Title").trim().isEmpty()) {
            return fail("请输入标题");
        }
        if (i(request, "Quantity") <= 0) {
            return fail("请输入采购数量");
        }
        JsonObject purchase = old != null ? old : obj("PurchaseId", store.nextId("PurchaseId"), "MemberId", memberId, "CreateTime", Store.now());
        if (old == null) {
            purchase.addProperty("PurchaseNo", "CG" + Store.date(Store.now()).replace("-", "") + String.format("%03d", i(purchase, "PurchaseId")));
        }
        for (String key : PURCHASE_NUMBERS) {
            purchase.addProperty(key, i(request, key));
        }
        for (String key : PURCHASE_TEXTS) {
            purchase.addProperty(key, s(request, key));
        }
        purchase.addProperty("VarietyItemId", i(request, "Variety_Value_Id"));
        purchase.addProperty("AuthStatus", 0);
        purchase.addProperty("AuthInfo", "");
        JsonArray specs = new JsonArray();
        for (JsonObject spec : list(request, "spec")) {
            if (store.property(i(spec, "PropertyId")) != null && (i(spec, "MinValue") > 0 || i(spec, "MaxValue") > 0)) {
                specs.add(pick(spec, "PropertyId", "MinValue", "MaxValue"));
            }
        }
        purchase.add("Specs", specs);
        purchase.add("Images", store.images(old, texts(request, "images")));
        if (old == null) {
            store.add("purchases", purchase);
        }
        return ok("保存成功", i(purchase, "PurchaseId"));
    }

    private JsonObject bidOf(int memberId, int purchaseId) {
        for (JsonObject bid : store.rows("bids")) {
            if (i(bid, "MemberId") == memberId && i(bid, "PurchaseId") == purchaseId) {
                return bid;
            }
        }
        return null;
    }

    private int count(String table, int purchaseId) {
        int count = 0;
        for (JsonObject row : store.rows(table)) {
            count += i(row, "PurchaseId") == purchaseId ? 1 : 0;
        }
        return count;
    }

    private static String fullTime(String time) {
        return time.isEmpty() || time.contains("T") ? time : time + "T00:00:00";
    }

    /**
     * IsPurchaseCenter: audited requests of everyone (MemberId only finds the caller's own bid); otherwise the requests
     * of MemberId. AuthStatus -1 = any, VarietyId 0 = any. Newest first.
     */
    private JsonObject purchases(JsonObject request) {
        boolean centre = bool(request, "IsPurchaseCenter");
        int memberId = i(request, "MemberId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject purchase : store.rows("purchases")) {
            int purchaseId = i(purchase, "PurchaseId");
            if ((centre ? i(purchase, "AuthStatus") == 1 : i(purchase, "MemberId") == memberId)
                    && (i(request, "AuthStatus") == -1 || i(request, "AuthStatus") == i(purchase, "AuthStatus"))
                    && (i(request, "VarietyId") == 0 || i(request, "VarietyId") == i(purchase, "VarietyId"))) {
                JsonObject bid = bidOf(memberId, purchaseId);
                JsonObject row = pick(purchase, "PurchaseId", "MemberId", "VarietyId", "PurchaseNo", "Title", "Quantity", "AuthStatus", "Supply", "CreateTime");
                row.addProperty("VarietyName", store.varietyName(i(purchase, "VarietyId")));
                row.addProperty("FormName", store.formName(i(purchase, "FormId")));
                row.addProperty("OrderCount", count("orders", purchaseId));
                row.addProperty("AvailableTime", fullTime(s(purchase, "AvailableTime")));
                row.addProperty("ImagePath", Store.firstImage(purchase));
                row.addProperty("MyBidId", bid == null ? 0 : i(bid, "BidId"));
                row.addProperty("BidCount", count("bids", purchaseId));
                row.add("SpecData", store.rangeRows(purchase));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> s(row, "CreateTime")).thenComparingInt(row -> i(row, "PurchaseId")).reversed());
        return paged(rows, request);
    }

    private JsonObject purchaseDetail(JsonObject request) {
        JsonObject purchase = store.find("purchases", "PurchaseId", i(request, "PurchaseId"));
        if (purchase == null) {
            return fail("采购单不存在");
        }
        JsonObject member = store.member(i(purchase, "MemberId"));
        JsonObject row = pick(purchase, "PurchaseId", "PurchaseNo", "VarietyId", "VarietyItemId", "MemberId", "Title", "IsRemovingLeaves",
                "Quantity", "Supply", "Remark", "DestCity", "DestProvince", "DestDistrict", "WithTax", "PriceTypeId",
                "CoverRodTypeId", "SoilBallTypeId", "FormId", "PlantId", "AuthStatus", "CreateTime");
        row.addProperty("AuthInfo", s(purchase, "AuthInfo"));
        row.addProperty("VarietyName", store.varietyName(i(purchase, "VarietyId")));
        row.addProperty("VarietyItemName", store.varietyName(i(purchase, "VarietyItemId")));
        row.addProperty("MemberName", s(member, "MemberName"));
        row.addProperty("MemberPhone", s(member, "MemberPhone"));
        row.addProperty("QQ", s(member, "QQ"));
        row.addProperty("EnterpriseName", s(member, "EnterpriseName"));
        row.addProperty("SoilBallTypeName", store.valueName("soilball", i(purchase, "SoilBallTypeId")));
        row.addProperty("PriceTypeName", store.valueName("pricemethod", i(purchase, "PriceTypeId")));
        row.addProperty("CoverRodTypeName", store.valueName("coverrod", i(purchase, "CoverRodTypeId")));
        row.addProperty("PlantName", store.valueName("planting", i(purchase, "PlantId")));
        row.addProperty("FormName", store.formName(i(purchase, "FormId")));
        row.addProperty("StandardName", s(purchase, "Title"));
        row.addProperty("AvailableTime", fullTime(s(purchase, "AvailableTime")));
        row.addProperty("NewAvailableTime", Store.date(s(purchase, "AvailableTime")));
        row.addProperty("BidCount", count("bids", i(purchase, "PurchaseId")));
        row.add("listImage", store.imageRows(purchase, "PurchaseId", i(purchase, "PurchaseId")));
        row.add("SeedData", store.rangeRows(purchase));
        return ok("", row);
    }

    /** Form Token+PurchaseId; the bids on it go too. */
    private JsonObject deletePurchase(JsonObject request) {
        int purchaseId = i(request, "PurchaseId");
        if (store.remove("purchases", purchase -> i(purchase, "PurchaseId") == purchaseId) == 0) {
            return fail("采购单不存在");
        }
        store.remove("bids", bid -> i(bid, "PurchaseId") == purchaseId);
        return ok("删除成功", null);
    }

    // ---- bids

    /** SaveQuoteReq in its Compat wrapper: one bid per member and purchase, saved again replaces its trees and prices. */
    private JsonObject saveBid(JsonObject body) {
        JsonObject request = unwrap(body);
        int memberId = i(request, "MemberId");
        JsonObject purchase = store.find("purchases", "PurchaseId", i(request, "PurchaseId"));
        JsonObject bid = i(request, "BidId") > 0 ? store.find("bids", "BidId", i(request, "BidId")) : bidOf(memberId, i(request, "PurchaseId"));
        if (store.member(memberId) == null) {
            return fail("会员不存在");
        }
        if (purchase == null || i(purchase, "AuthStatus") != 1) {
            return fail("采购单不存在或未审核");
        }
        if (i(purchase, "MemberId") == memberId) {
            return fail("不能给自己的采购单报价");
        }
        if (bid != null && (i(bid, "MemberId") != memberId || i(bid, "PurchaseId") != i(purchase, "PurchaseId"))) {
            return fail("报价不存在");
        }
        if (list(request, "bids").isEmpty()) {
            return fail("请选择报价苗木");
        }
        JsonArray seeds = new JsonArray();
        for (JsonObject item : list(request, "bids")) {
            JsonObject seed = store.seed(i(item, "SeedId"));
            if (seed == null || i(seed, "MemberId") != memberId || i(seed, "AuthStatus") != 1) {
                return fail("只能用自己已审核的苗木报价");
            }
            if (d(item, "Price") <= 0) {
                return fail("请填写报价");
            }
            int bidSeedId = 0;
            for (JsonObject old : bid == null ? new ArrayList<JsonObject>() : list(bid, "Seeds")) {
                bidSeedId = i(old, "SeedId") == i(seed, "SeedId") ? i(old, "BidSeedId") : bidSeedId;
            }
            seeds.add(obj("BidSeedId", bidSeedId > 0 ? bidSeedId : store.nextId("BidSeedId"), "SeedId", i(seed, "SeedId"), "Price", d(item, "Price")));
        }
        if (bid == null) {
            bid = obj("BidId", store.nextId("BidId"), "PurchaseId", i(purchase, "PurchaseId"), "MemberId", memberId);
            store.add("bids", bid);
        }
        bid.addProperty("CreateTime", Store.now());
        bid.add("Seeds", seeds);
        return ok("报价成功", i(bid, "BidId"));
    }

    private JsonObject bidsOfPurchase(JsonObject request) {
        if (store.find("purchases", "PurchaseId", i(request, "PurchaseId")) == null) {
            return fail("采购单不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bid : store.rows("bids")) {
            if (i(bid, "PurchaseId") != i(request, "PurchaseId")) {
                continue;
            }
            JsonObject member = store.member(i(bid, "MemberId"));
            JsonArray seeds = new JsonArray();
            for (JsonObject item : list(bid, "Seeds")) {
                JsonObject seed = store.seed(i(item, "SeedId"));
                if (seed != null) {
                    seeds.add(obj("BidId", i(bid, "BidId"), "BidSeedId", i(item, "BidSeedId"), "SeedId", i(seed, "SeedId"),
                            "VarietyName", store.varietyName(i(seed, "VarietyId")), "FormName", store.formName(i(seed, "FormId")),
                            "PlantName", store.valueName("planting", i(seed, "PlantId")), "QRCode", s(seed, "QRCode"),
                            "Quantity", i(seed, "Quantity"), "Price", Math.round(d(item, "Price")),
                            "GardenName", s(store.garden(i(seed, "GardenId")), "GardenName"), "SailPrice", Math.round(d(seed, "SailPrice")),
                            "AuthStatus", i(seed, "AuthStatus"), "ImagePath", Store.firstImage(seed), "data", store.specRows(seed)));
                }
            }
            rows.add(obj("BidId", i(bid, "BidId"), "PurchaseId", i(bid, "PurchaseId"), "MemberId", i(bid, "MemberId"),
                    "CreateTime", s(bid, "CreateTime"), "MemberName", s(member, "MemberName"), "MemberPhone", s(member, "MemberPhone"),
                    "SeedData", seeds));
        }
        rows.sort(Comparator.comparing((JsonObject row) -> s(row, "CreateTime")).reversed());
        return paged(rows, request);
    }

    /** The caller's bid on the purchase, one row per tree; none yet gives an empty list. */
    private JsonObject myBid(JsonObject request) {
        JsonObject bid = bidOf(i(request, "MemberId"), i(request, "PurchaseId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : bid == null ? new ArrayList<JsonObject>() : list(bid, "Seeds")) {
            JsonObject seed = store.seed(i(item, "SeedId"));
            if (seed != null) {
                rows.add(obj("BidId", i(bid, "BidId"), "SeedId", i(seed, "SeedId"), "ImagePath", Store.firstImage(seed),
                        "GardenName", s(store.garden(i(seed, "GardenId")), "GardenName"), "VarietyName", store.varietyName(i(seed, "VarietyId")),
                        "FormName", store.formName(i(seed, "FormId")), "PlantName", store.valueName("planting", i(seed, "PlantId")),
                        "Price", d(item, "Price"), "Quantity", i(seed, "Quantity")));
            }
        }
        return ok("", rows);
    }

    /** GenerateOrderFromQuoteReq in its Compat wrapper: the purchase's owner orders trees of one bid at the bid prices. */
    private JsonObject bidToOrder(JsonObject body) {
        JsonObject request = unwrap(body);
        JsonObject purchase = store.find("purchases", "PurchaseId", i(request, "PurchaseId"));
        JsonObject bid = store.find("bids", "BidId", i(request, "BidId"));
        if (purchase == null || i(purchase, "MemberId") != i(request, "MemberId")) {
            return fail("只能确认自己采购单的报价");
        }
        if (bid == null || i(bid, "PurchaseId") != i(purchase, "PurchaseId")) {
            return fail("报价不存在");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject item : list(request, "SeedItem")) {
            JsonObject bidSeed = null;
            for (JsonObject candidate : list(bid, "Seeds")) {
                bidSeed = i(candidate, "BidSeedId") == i(item, "BidSeedId") ? candidate : bidSeed;
            }
            JsonObject seed = bidSeed == null ? null : store.seed(i(bidSeed, "SeedId"));
            if (seed == null) {
                return fail("报价苗木不存在");
            }
            if (i(item, "Quantity") <= 0 || i(item, "Quantity") > i(seed, "Quantity")) {
                return fail("数量须在1到库存数量之间");
            }
            orders.add(newOrder(store, seed, i(request, "MemberId"), i(item, "Quantity"), d(bidSeed, "Price"), i(purchase, "PurchaseId"), i(bid, "BidId")));
        }
        if (orders.isEmpty()) {
            return fail("请选择报价苗木");
        }
        for (JsonObject order : orders) {
            store.add("orders", order);
        }
        return ok("生成订单成功", null);
    }

    // ---- orders

    static JsonObject newOrder(Store store, JsonObject seed, int buyerId, int quantity, double price, int purchaseId, int bidId) {
        return obj("OrderId", store.nextId("OrderId"), "SeedId", i(seed, "SeedId"), "BuyerId", buyerId, "SellerId", i(seed, "MemberId"),
                "PurchaseId", purchaseId, "BidId", bidId, "Quantity", quantity, "Price", price, "TreePrice", price,
                "OrderStatus", 0, "HaoMiao", 0, "CreateTime", Store.now());
    }

    private List<JsonObject> orders(String memberField, JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : store.rows("orders")) {
            JsonObject seed = store.seed(i(order, "SeedId"));
            if (i(order, memberField) == i(request, "MemberId")
                    && (!request.has("OrderStatus") || i(request, "OrderStatus") == -1 || i(request, "OrderStatus") == i(order, "OrderStatus"))
                    && (i(request, "VarietyId") == 0 || seed != null && i(request, "VarietyId") == i(seed, "VarietyId"))) {
                rows.add(order);
            }
        }
        rows.sort(Comparator.comparingInt(order -> -i(order, "OrderId")));
        return rows;
    }

    /** Fields of an order row taken from its tree and garden (blank when the tree was deleted). */
    private JsonObject orderBase(JsonObject order) {
        JsonObject seed = store.seed(i(order, "SeedId"));
        JsonObject garden = seed == null ? null : store.garden(i(seed, "GardenId"));
        JsonObject row = pick(order, "OrderId", "SeedId", "Quantity", "OrderStatus");
        row.addProperty("VarietyName", seed == null ? "" : store.varietyName(i(seed, "VarietyId")));
        row.addProperty("GardenName", s(garden, "GardenName"));
        row.addProperty("ImagePath", Store.firstImage(seed));
        row.add("listSpec", seed == null ? new JsonArray() : store.specRows(seed));
        return row;
    }

    private JsonObject buyerOrders(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders("BuyerId", request)) {
            JsonObject seed = store.seed(i(order, "SeedId"));
            JsonObject purchase = store.find("purchases", "PurchaseId", i(order, "PurchaseId"));
            JsonObject row = orderBase(order);
            row.addProperty("Price", Math.round(d(order, "Price")));
            row.addProperty("TreePrice", Math.round(d(order, "TreePrice")));
            row.addProperty("SailPrice", Math.round(d(seed, "SailPrice")));
            row.addProperty("PurchaseId", i(order, "PurchaseId"));
            row.addProperty("HaoMiao", i(order, "HaoMiao"));
            row.addProperty("QRCode", s(seed, "QRCode"));
            row.addProperty("FormName", seed == null ? "" : store.formName(i(seed, "FormId")));
            row.addProperty("PlantName", seed == null ? "" : store.valueName("planting", i(seed, "PlantId")));
            row.addProperty("GardenAddress", seed == null ? "" : Store.address(store.garden(i(seed, "GardenId"))));
            if (purchase != null) {
                row.addProperty("Title", s(purchase, "Title"));
                row.addProperty("Supply", s(purchase, "Supply"));
                row.addProperty("AvailableTime", fullTime(s(purchase, "AvailableTime")));
                row.addProperty("PurchaseQuantity", i(purchase, "Quantity"));
            }
            rows.add(row);
        }
        return paged(rows, request);
    }

    private JsonObject sellerOrders(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders("SellerId", request)) {
            JsonObject seed = store.seed(i(order, "SeedId"));
            JsonObject row = orderBase(order);
            row.addProperty("TreeCount", i(order, "Quantity"));
            row.addProperty("TreePrice", d(order, "TreePrice"));
            row.addProperty("GardenAddress", seed == null ? "" : Store.address(store.garden(i(seed, "GardenId"))));
            rows.add(row);
        }
        return paged(rows, request);
    }

    private JsonObject orderDetail(JsonObject request) {
        JsonObject order = store.find("orders", "OrderId", i(request, "OrderId"));
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject seed = store.seed(i(order, "SeedId"));
        JsonObject purchase = store.find("purchases", "PurchaseId", i(order, "PurchaseId"));
        JsonObject row = orderBase(order);
        row.addProperty("FormName", seed == null ? "" : store.formName(i(seed, "FormId")));
        row.addProperty("PlantName", seed == null ? "" : store.valueName("planting", i(seed, "PlantId")));
        row.addProperty("Supply", purchase == null ? null : s(purchase, "Supply"));
        row.addProperty("SailPrice", Math.round(d(seed, "SailPrice")));
        row.addProperty("TreePrice", Math.round(d(order, "TreePrice")));
        row.add("listImage", seed == null ? new JsonArray() : store.imageRows(seed, "TreeId", i(seed, "SeedId")));
        return ok("", row);
    }

    private JsonObject confirmOrder(JsonObject request) {
        JsonObject order = store.find("orders", "OrderId", i(request, "OrderId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (i(order, "OrderStatus") != 0) {
            return fail("订单已确认");
        }
        order.addProperty("OrderStatus", 1);
        return ok("确认成功", null);
    }

    private JsonObject modifyPrice(JsonObject request) {
        JsonObject order = store.find("orders", "OrderId", i(request, "OrderId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (i(order, "OrderStatus") != 0) {
            return fail("订单已确认，不能修改价格");
        }
        if (d(request, "Price") <= 0) {
            return fail("请输入正确的价格");
        }
        order.addProperty("TreePrice", d(request, "Price"));
        return ok("修改成功", null);
    }

    /** The buyer marks the tree of a confirmed order ("号苗"), which completes the order. */
    private JsonObject haoMiao(JsonObject request) {
        JsonObject order = store.find("orders", "OrderId", i(request, "OrderId"));
        if (order == null || i(order, "BuyerId") != i(request, "MemberId")) {
            return fail("订单不存在");
        }
        if (i(order, "HaoMiao") == 1) {
            return fail("已号苗");
        }
        if (i(order, "OrderStatus") != 1) {
            return fail("订单尚未确认");
        }
        order.addProperty("HaoMiao", 1);
        order.addProperty("OrderStatus", 2);
        return ok("号苗成功", null);
    }

    // ---- stock-out

    /** Ships part of an own audited tree: lowers its stock and records the sell (with the tree's garden and code at that time). */
    private JsonObject sellOut(JsonObject request) {
        JsonObject sell = o(request, "sell");
        int memberId = i(request, "MemberId");
        JsonObject seed = store.seed(i(sell, "TreeId"));
        JsonObject type = store.find("sellTypes", "SellTypeId", i(sell, "SellTypeId"));
        if (seed == null || i(seed, "MemberId") != memberId) {
            return fail("请扫描已入库的苗木");
        }
        if (i(seed, "AuthStatus") != 1) {
            return fail("该苗木未审核通过");
        }
        if (type == null) {
            return fail("请选择出库类型");
        }
        if (i(sell, "Quantity") <= 0 || i(sell, "Quantity") > i(seed, "Quantity")) {
            return fail("出库数量须在1到库存数量之间");
        }
        if (s(sell, "BillNo").trim().isEmpty()) {
            return fail("请输入单号");
        }
        seed.addProperty("Quantity", i(seed, "Quantity") - i(sell, "Quantity"));
        JsonObject garden = store.garden(i(seed, "GardenId"));
        JsonObject row = pick(sell, "Quantity", "SellTypeId", "Receiver", "Contacts", "Mobile", "BillNo");
        row.addProperty("SellId", store.nextId("SellId"));
        row.addProperty("MemberId", memberId);
        row.addProperty("SeedId", i(seed, "SeedId"));
        row.addProperty("VarietyId", i(seed, "VarietyId"));
        row.addProperty("GardenId", i(garden, "GardenId"));
        row.addProperty("GardenName", s(garden, "GardenName"));
        row.addProperty("QrCode", s(seed, "QRCode"));
        row.addProperty("StandardName", s(seed, "StandardName"));
        row.addProperty("SellTime", Store.now());
        store.add("sells", row);
        return ok("出库成功", i(row, "SellId"));
    }

    private JsonObject sellRow(JsonObject sell) {
        JsonObject row = pick(sell, "SellId", "GardenId", "SeedId", "GardenName", "QrCode", "StandardName", "Quantity",
                "Receiver", "BillNo", "Contacts", "Mobile", "SellTime");
        JsonObject seed = store.seed(i(sell, "SeedId"));
        row.addProperty("VarietyName", store.varietyName(i(sell, "VarietyId")));
        row.addProperty("SellTypeName", s(store.find("sellTypes", "SellTypeId", i(sell, "SellTypeId")), "SellTypeName"));
        row.addProperty("ImagePath", Store.firstImage(seed));
        row.add("listImage", seed == null ? new JsonArray() : store.imageRows(seed, "TreeId", i(seed, "SeedId")));
        return row;
    }

    private JsonObject sells(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sell : store.rows("sells")) {
            if (i(sell, "MemberId") == i(request, "MemberId") && (i(request, "VarietyId") == 0 || i(request, "VarietyId") == i(sell, "VarietyId"))) {
                JsonObject row = sellRow(sell);
                row.remove("listImage");
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt(row -> -i(row, "SellId")));
        return paged(rows, request);
    }

    private JsonObject sellDetail(JsonObject request) {
        JsonObject sell = store.find("sells", "SellId", i(request, "SellId"));
        return sell == null ? fail("出库记录不存在") : ok("", sellRow(sell));
    }
}
