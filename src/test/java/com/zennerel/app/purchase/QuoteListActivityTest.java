/*
 * Checks the owner's list of quotes on purchase 1. Each quote shows its seller, trees and total,
 * and one tap turns a quote into an order that then appears among the owner's orders.
 */
package com.zennerel.app.purchase;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.order.ui.MyOrderActivity;
import com.zennerel.app.purchase.ui.QuoteListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QuoteListActivityTest extends AppTestSupport {

    /** As the owner's "查看全部报价" buttons open it. */
    private static QuoteListActivity open(int purchaseId) {
        return open(QuoteListActivity.class, new Intent().putExtra("purchase_id_key", purchaseId));
    }

    @Test
    public void theOwnerSeesEachQuoteWithItsTreesAndTotalAndTurnsOneIntoAnOrder() {
        TradeFixtures.quote(1, 1, 7, 1500);
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        QuoteListActivity activity = open(1);
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        // A load-more after the only page adds nothing.
        list.loadMore();
        settle();
        assertEquals("one page, then load-more is off", 1, count(list));
        View quote = row(list, 0);
        // The total, 45000.0, is the 1500 price times the 30 shown in the row.
        assertTrue(texts(quote).containsAll(Arrays.asList("演示苗圃", "审核通过", "共1商品", "45000.0",
                "香樟", "1010000007", "单杆", "地栽", "1500", "x30")));

        // Member 1 quotes again at 1400 after the list has loaded. The order made next and the
        // reloaded row both carry that price: 1400 × 30 = 42000.0.
        TradeFixtures.quote(1, 1, 7, 1400);
        click(quote.findViewById(R.id.btn_sure_commit));
        settle();
        assertEquals("生成订单成功", lastToast());
        quote = row(list, 0);
        assertTrue("the reloaded row shows its own trees", texts(quote).containsAll(Arrays.asList("42000.0", "1400")));
        JsonObject order = rows("orders", row -> true).get(0);
        // The owner, member 2, is the buyer, and the quoting member 1 is the seller.
        assertEquals(2, order.get("BuyerId").getAsInt());
        assertEquals(1, order.get("SellerId").getAsInt());
        assertEquals(7, order.get("SeedId").getAsInt());
        assertEquals(30, order.get("Quantity").getAsInt());
        assertEquals(1400, order.get("Price").getAsInt());

        // The owner's order list counts the one new order.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        settle();
        assertEquals("订单共1个", text(orders, R.id.tv_order_quantity));
    }

    @Test
    public void aFailedListShowsTheServerMessage() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        // Purchase 99 is unknown, so the server's message is shown as a toast.
        open(99);
        assertEquals("采购单不存在", lastToast());
    }
}
