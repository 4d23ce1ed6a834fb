/*
 * Places and confirms orders through the app's Retrofit API with blocking RxJava calls, so tests
 * start from server-side state made the way the app makes it. order() adds two of each listed seed
 * to the buyer's cart, reads the cart back and turns every cart id it got into one order.
 * confirm() confirms one order by id. Each step asserts the server's reply, so a failing fixture
 * stops the test before any screen is opened.
 */
package com.zennerel.app.order;

import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.http.api.MddApi;
import com.zennerel.app.main.shoppingcart.bean.GenerateOrderReq;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListReq;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListResp;
import com.zennerel.app.order.bean.ConfirmOrderReq;
import com.zennerel.app.product.adapter.AddShopCartReq;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Orders placed before a test: the buyer puts two of each tree in the cart and orders them, as the cart tab does. */
final class OrderFixtures {

    private OrderFixtures() {
    }

    static void order(int buyerId, int... seedIds) {
        MddApi api = RetrofitHelper.getInstance().getDefaultRxApi();
        for (int seedId : seedIds) {
            assertEquals("已加入购物车", api.addShopCart(new AddShopCartReq(Constants.TEST_TOKEN, seedId, buyerId, 2)).toBlocking().first().getMsg());
        }
        ShopCartListReq list = new ShopCartListReq();
        list.setToken(Config.TOKEN);
        list.setMemberId(buyerId);
        // Integer.MAX_VALUE as page size fetches the whole cart in one page, so every row returned
        // goes into the generated order.
        list.setPageSize(Integer.MAX_VALUE);
        List<Integer> ids = new ArrayList<>();
        for (ShopCartListResp.DataBean row : api.getShopCartList(list).toBlocking().first().getData()) {
            ids.add(row.getShopCartId());
        }
        assertTrue(api.generateOrder(new GenerateOrderReq(Config.TOKEN, buyerId, ids)).toBlocking().first().isSuccess());
    }

    /** The seller confirms the order. */
    static void confirm(int orderId) {
        ConfirmOrderReq req = new ConfirmOrderReq();
        req.setToken(Config.TOKEN);
        req.setOrderId(orderId);
        assertEquals("确认成功", RetrofitHelper.getInstance().getDefaultRxApi().confirmOrder(req).toBlocking().first().getMsg());
    }
}
