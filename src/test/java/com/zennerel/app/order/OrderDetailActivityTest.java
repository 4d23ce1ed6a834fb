/*
 * Drives the order detail screen under Robolectric. A fixture places and confirms an order for
 * member 1 with tree 1, and the activity is opened with the extras the helper sets. Its scan
 * button is then exercised by handing back a scanner result. A matching code leads to the product
 * screen, whose marking click finishes it with RESULT_OK and updates the stored order; passing
 * that result back to the order screen disables the scan button. A different code must open
 * nothing, and a scan while logged out must go to login and leave no stored order marked.
 */
package com.zennerel.app.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.order.ui.OrderDetailActivity;
import com.zennerel.app.product.ui.ProductDetailActivity;
import com.zennerel.app.widgets.zxing.ActScan;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends AppTestSupport {

    /** The demo member's confirmed order of tree 1 (code 1010000001), opened as My orders opens it. */
    private static OrderDetailActivity openConfirmedOrder() {
        // The order must exist before confirm(1) is sent, so these two fixture calls keep this
        // order.
        OrderFixtures.order(1, 1);
        OrderFixtures.confirm(1);
        // The extras carry the tree code, a false marked flag and order id 1. The code here equals
        // the one the success test scans in; any other code is treated as a mismatch, as
        // anotherCodeToastsAndOpensNothing shows.
        Intent intent = new Intent().putExtra("qrCode", "1010000001").putExtra("IsHaoMiao", false).putExtra("order_detail_key", 1);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The status view is checked through waitFor before the helper returns, so the tests that
        // follow read a loaded order.
        waitFor("the order", () -> texts(activity.findViewById(R.id.tv_status)).contains("已确认"));
        return activity;
    }

    /** Scans the code: ActScan answers the scan request. */
    private static void scan(OrderDetailActivity activity, String code) {
        click(activity.findViewById(R.id.btn_scan));
        // The scan button must start ActScan. Its result is then handed back with the code under
        // the result key.
        Intent scan = nextStarted(activity);
        assertEquals(ActScan.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code));
    }

    @Test
    public void scanningTheOrdersTreeMarksItThroughTheProductScreen() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        OrderDetailActivity activity = openConfirmedOrder();
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(
                "绿源一号苗圃", "1200元", "2棵", "地栽")));
        // The spec list and recycler counts depend on the seeded tree and order.
        assertEquals(3, ((ListView) activity.findViewById(R.id.lv_spec)).getAdapter().getCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        scan(activity, "1010000001");
        // A matching scan starts the product screen for tree 1 and passes order id 1 as orderId.
        // In that mode the product screen's cart bar is gone.
        Intent product = nextStarted(activity);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("tree_id_key", 0));
        assertEquals(1, product.getIntExtra("orderId", -1));

        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.add_car_ll).getVisibility());
        click(detail.findViewById(R.id.hao_miao));
        // Marking finishes the product screen through a condition waited on, not at once. The
        // stored order then has HaoMiao 1 and OrderStatus 2, so exactly one row matches.
        waitFor("the marked tree", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(1, rows("orders", order -> order.get("HaoMiao").getAsInt() == 1 && order.get("OrderStatus").getAsInt() == 2).size());

        // The order screen learns of the marking only through this result, which has null data. It
        // must still change the button text and disable the button, so the tree cannot be scanned
        // again from here.
        shadowOf(activity).receiveResult(product, Activity.RESULT_OK, null);
        Button button = activity.findViewById(R.id.btn_scan);
        assertEquals("已号苗", button.getText().toString());
        assertFalse(button.isEnabled());
    }

    @Test
    public void anotherCodeToastsAndOpensNothing() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        OrderDetailActivity activity = openConfirmedOrder();
        scan(activity, "1020000003");
        assertEquals("扫描的二维码与当前苗木的二维码不一致，请检查二维码的正确性。", lastToast());
        // A mismatched code gives only the toast, so no intent is started and nextStarted yields
        // null.
        assertNull(nextStarted(activity));
    }

    @Test
    public void scanningLoggedOutOpensTheLoginScreen() {
        // There is no loginAs here, so the scan runs without a session. The code matches, yet
        // login opens and no stored order gets HaoMiao 1.
        OrderDetailActivity activity = openConfirmedOrder();
        scan(activity, "1010000001");
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(0, rows("orders", order -> order.get("HaoMiao").getAsInt() == 1).size());
    }
}
