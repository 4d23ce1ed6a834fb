/*
 * Checks the seller's sales list as the second test account, using orders that buyer 1 places. The
 * list pages ten at a time, rows can be repriced through a dialog or confirmed, and each change
 * must update the row in place. Prices and statuses are checked both on screen and in the stored
 * orders table. List counts are rechecked after each action so that duplicated rows fail the test.
 */
package com.zennerel.app.order;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.order.ui.SaleRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SaleRecordActivityTest extends AppTestSupport {

    /** Types the price into the dialog of a row's "修改价格" and confirms it. */
    private static void changePrice(PullLoadMoreRecyclerView list, int position, String price) {
        // The row's modify button opens an AlertDialog. The price is typed into its et field and
        // the positive button submits it.
        click(row(list, position).findViewById(R.id.btn_modify_commit));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText(price);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static double price(int orderId) {
        // Reads TreePrice from the first stored order with that id; get(0) throws if there is
        // none.
        return rows("orders", order -> order.get("OrderId").getAsInt() == orderId).get(0).get("TreePrice").getAsDouble();
    }

    @Test
    public void salesPagedRepricedAndConfirmedWithoutDuplicateRows() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        // Three rounds of four seeds give twelve orders: ten on the first page and two on the
        // second.
        for (int n = 0; n < 3; n++) {
            OrderFixtures.order(1, 1, 2, 3, 4);
        }
        ActivityController<SaleRecordActivity> controller = Robolectric.buildActivity(SaleRecordActivity.class).setup();
        PullLoadMoreRecyclerView list = controller.get().findViewById(R.id.pull_load_more_recyclerView);
        waitFor("the first page", () -> count(list) == 10);
        assertTrue(texts(controller.get().findViewById(R.id.tv_order_quantity)).contains("共售出订单10个"));
        list.loadMore();
        waitFor("the second page", () -> count(list) == 12);
        assertTrue(texts(controller.get().findViewById(R.id.tv_order_quantity)).contains("共售出订单12个"));
        // A third loadMore past the end must not add rows. settle lets any pending request finish
        // before the count is read.
        list.loadMore();
        settle();
        assertEquals("the last page turned load-more off", 12, count(list));

        changePrice(list, 0, "1500.5");
        waitFor("the new price", () -> "修改成功".equals(lastToast()) && texts(row(list, 0)).contains("1500.5"));
        // Row 0 is order 12, so the newest order is listed first.
        assertEquals(1500.5, price(12), 0);
        assertEquals(12, count(list));

        // Row 1 maps to order 11, whose stored OrderStatus must become 1 after the confirmation.
        click(row(list, 1).findViewById(R.id.btn_sure_commit));
        waitFor("the confirmation", () -> "确认成功".equals(lastToast()) && texts(row(list, 1)).contains("已确认"));
        assertEquals(1, rows("orders", order -> order.get("OrderId").getAsInt() == 11 && order.get("OrderStatus").getAsInt() == 1).size());
        assertEquals(12, count(list));

        // Pause and resume bring the list back to the first ten. Paging again must stop at twelve,
        // so the reload keeps no old rows.
        controller.pause().resume();
        waitFor("the first page again", () -> count(list) == 10);
        list.loadMore();
        waitFor("the second page again", () -> count(list) == 12);
    }

    @Test
    public void anEmptyPriceShowsTheFailureMessage() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        OrderFixtures.order(1, 1);
        SaleRecordActivity activity = Robolectric.buildActivity(SaleRecordActivity.class).setup().get();
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        waitFor("the sale", () -> count(list) == 1);
        changePrice(list, 0, "");
        waitFor("the message", () -> "请输入正确的价格".equals(lastToast()));
        // An empty price leaves the stored price at 1200.
        assertEquals(1200, price(1), 0);
    }

    @Test
    public void aConfirmationWithoutNetworkSaysItFailed() throws Exception {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        OrderFixtures.order(1, 1);
        SaleRecordActivity activity = Robolectric.buildActivity(SaleRecordActivity.class).setup().get();
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        waitFor("the sale", () -> count(list) == 1);
        // The click is made while the network is off. The failure toast is still expected after
        // the network comes back right away.
        loseNetwork();
        click(row(list, 0).findViewById(R.id.btn_sure_commit));
        networkBack();
        waitFor("the failure", () -> "确认订单失败".equals(lastToast()));
    }
}
