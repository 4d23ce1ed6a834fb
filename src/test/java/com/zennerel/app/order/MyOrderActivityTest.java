/*
 * Drives the member's order list, which has status tabs, a count line and a confirm button on each
 * row. Orders are set up through OrderFixtures before the screen opens, and the tests then wait on
 * the count text for the list to load. The first test confirms the newest order and follows it
 * across tabs into its detail intent. The second shows an empty tab, and the third confirms while
 * the network is down.
 */
package com.zennerel.app.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.order.ui.MyOrderActivity;
import com.zennerel.app.order.ui.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyOrderActivityTest extends AppTestSupport {

    private static void selectTab(MyOrderActivity activity, int position) {
        CommonTabLayout tabs = activity.findViewById(R.id.common_tab_layout);
        // The tab bar's first child holds one view per tab, so position picks the tab to click.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    private static View row(MyOrderActivity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.recycleview), position);
    }

    private static void waitForCount(MyOrderActivity activity, int count) {
        // Waiting on the count text rather than on rows also covers a tab with no orders, where no
        // row appears.
        waitFor(count + " orders", () -> texts(activity.findViewById(R.id.tv_order_quantity)).contains("订单共" + count + "个"));
    }

    @Test
    public void myOrdersByStatusConfirmOneAndOpenItsDetail() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // With the extra argument, two orders exist here, against one in the other tests.
        OrderFixtures.order(1, 1, 3);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitForCount(activity, 2);
        View newest = row(activity, 0);
        assertTrue(texts(newest).containsAll(Arrays.asList("绿源一号苗圃", "香樟", "待确认", "1010000001", "x2", "共2件商品", "2400")));

        click(newest.findViewById(R.id.btn_sure_commit));
        waitFor("the confirmation", () -> "确认成功".equals(lastToast()));
        // The confirmed order is found by SeedId 1 and must then be the only row with its OrderId
        // and OrderStatus 1.
        int confirmed = rows("orders", order -> order.get("SeedId").getAsInt() == 1).get(0).get("OrderId").getAsInt();
        assertEquals(1, rows("orders", order -> order.get("OrderId").getAsInt() == confirmed && order.get("OrderStatus").getAsInt() == 1).size());
        waitFor("the reloaded tab", () -> texts(row(activity, 0)).contains("已确认"));
        assertFalse(row(activity, 0).findViewById(R.id.btn_sure_commit).isShown());

        // Tab 1 then lists one order with the other QR code, and tab 2 holds the confirmed one,
        // whose id the detail intent must carry.
        selectTab(activity, 1);
        waitForCount(activity, 1);
        assertTrue(texts(row(activity, 0)).contains("1020000003"));
        selectTab(activity, 2);
        waitFor("the confirmed order", () -> texts(row(activity, 0)).contains("1010000001"));

        click(row(activity, 0));
        Intent detail = nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(confirmed, detail.getIntExtra("order_detail_key", 0));
        assertEquals("1010000001", detail.getStringExtra("qrCode"));
        // IsHaoMiao is read with a default of true, so false here means the extra was set to
        // false.
        assertFalse(detail.getBooleanExtra("IsHaoMiao", true));
    }

    @Test
    public void anEmptyTabShowsTheEmptyViewAndACountOfNone() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        OrderFixtures.order(1, 1);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitForCount(activity, 1);

        selectTab(activity, 3);
        waitForCount(activity, 0);
        assertTrue(activity.findViewById(R.id.no_data_ll).isShown());
        assertFalse(activity.findViewById(R.id.recycleview).isShown());
    }

    @Test
    public void aConfirmationWithoutNetworkSaysItFailed() throws Exception {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        OrderFixtures.order(1, 1);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitForCount(activity, 1);
        // The network is restored before the wait, so the failure toast must come from the request
        // made while it was down.
        loseNetwork();
        click(row(activity, 0).findViewById(R.id.btn_sure_commit));
        networkBack();
        waitFor("the failure", () -> "确认订单失败".equals(lastToast()));
    }
}
