/*
 * Tests the quote screen where a member offers their own trees against a purchase, both when it is
 * reached from the purchase centre and when a saved bid is reopened for editing. openFromCentre
 * builds the purchase centre first and feeds the intent it starts into the quote screen, so the
 * extras the centre sets are tested as well. Each test ends by reading the stored bids to see what
 * the server kept: member, purchase, tree id and price, or no bid at all.
 */
package com.zennerel.app.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.purchase.ui.AddMyTreeActivity;
import com.zennerel.app.purchase.ui.PurchaseCenterActivity;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddMyTreeActivityTest extends AppTestSupport {

    /** The demo member taps the quote button of purchase 1 in the purchase centre. */
    private static AddMyTreeActivity openFromCentre() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        PurchaseCenterActivity centre = Robolectric.buildActivity(PurchaseCenterActivity.class,
                new Intent().putExtra("variety_id_key", 101)).setup().get();
        PullLoadMoreRecyclerView purchases = centre.findViewById(R.id.pull_load_more_recyclerView);
        // The quote button is clicked only once the single purchase of variety 101 is listed.
        waitFor("the purchase", () -> count(purchases) == 1);
        settle();
        click(row(purchases, 0).findViewById(R.id.tv_quote_commit));
        // The quote screen is built from the very intent the centre started.
        AddMyTreeActivity activity = Robolectric.buildActivity(AddMyTreeActivity.class, nextStarted(centre)).setup().get();
        settle();
        return activity;
    }

    private static View firstTree(AddMyTreeActivity activity) {
        PullLoadMoreRecyclerView trees = activity.findViewById(R.id.pull_load_more_recyclerView);
        // Only tree 7 is the demo member's own tree matching the purchase, so exactly one row must
        // be listed.
        assertEquals(1, count(trees));
        return row(trees, 0);
    }

    private static void submit(AddMyTreeActivity activity) {
        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
        settle();
    }

    @Test
    public void aNewQuotePricesOwnMatchingTreesAndSavesThem() {
        AddMyTreeActivity activity = openFromCentre();
        View tree = firstTree(activity);
        assertTrue(texts(tree).containsAll(Arrays.asList("香樟", "二维码：1010000007", "苗木形态: 单杆", "培育方式: 地栽", "30颗", "加入报价")));
        ((EditText) tree.findViewById(R.id.price_tv)).setText("1500");
        TextView add = tree.findViewById(R.id.add_price_tv);
        click(add);
        assertEquals("取消报价", add.getText().toString());
        submit(activity);
        assertEquals("报价成功", lastToast());
        assertTrue(activity.isFinishing());
        // The stored bid ties member 1 to purchase 1 with tree 7 at 1500.
        JsonObject bid = rows("bids", row -> true).get(0);
        assertEquals(1, bid.get("MemberId").getAsInt());
        assertEquals(1, bid.get("PurchaseId").getAsInt());
        JsonObject seed = bid.getAsJsonArray("Seeds").get(0).getAsJsonObject();
        assertEquals(7, seed.get("SeedId").getAsInt());
        assertEquals(1500, seed.get("Price").getAsInt());
    }

    @Test
    public void aQuoteWithoutTreesShowsTheServerMessageAndStays() {
        AddMyTreeActivity activity = openFromCentre();
        // Submitting with no tree added must be refused by the server, keep the screen open and
        // store no bid.
        submit(activity);
        assertEquals("请选择报价苗木", lastToast());
        assertFalse(activity.isFinishing());
        assertTrue(rows("bids", row -> true).isEmpty());
    }

    @Test
    public void editingShowsTheSavedQuoteAndStoresTheNewPrice() {
        // A saved bid is created first; its id is read back from the store and passed as MyBidId.
        TradeFixtures.quote(1, 1, 7, 1500);
        int bidId = rows("bids", row -> true).get(0).get("BidId").getAsInt();
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // OFFER_TYPE 1 with a bid id opens edit mode: the saved price is filled in and the add
        // toggle is hidden.
        AddMyTreeActivity activity = Robolectric.buildActivity(AddMyTreeActivity.class, new Intent()
                .putExtra("purchase_id_key", 1).putExtra("OFFER_TYPE", 1).putExtra("MyBidId", bidId)).setup().get();
        settle();
        View tree = firstTree(activity);
        EditText price = tree.findViewById(R.id.price_tv);
        assertEquals("1500", price.getText().toString());
        assertEquals(View.GONE, tree.findViewById(R.id.add_price_tv).getVisibility());
        price.setText("1400");
        submit(activity);
        assertEquals("报价成功", lastToast());
        JsonObject bid = rows("bids", row -> true).get(0);
        // The same BidId must be updated in place, with the new price 1400.
        assertEquals(bidId, bid.get("BidId").getAsInt());
        assertEquals(1400, bid.getAsJsonArray("Seeds").get(0).getAsJsonObject().get("Price").getAsInt());
    }
}
