/*
 * Covers the purchase centre list for one variety: which purchases it shows, what a row holds, and
 * where a row tap and its quote button lead. The outcome depends on whether the logged-in member
 * is a stranger, a quoter or the owner. Each check reads the intent the tap started rather than
 * opening the next screen.
 */
package com.zennerel.app.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.entity.SpecRangMo;
import com.zennerel.app.purchase.ui.AddMyTreeActivity;
import com.zennerel.app.purchase.ui.PurchaseCenterActivity;
import com.zennerel.app.purchase.ui.PurchaseFormActivity;
import com.zennerel.app.purchase.ui.QuoteListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PurchaseCenterActivityTest extends AppTestSupport {

    /**
     * Opens the centre for one variety id and waits until the list has at least one row, so
     * callers can read rows at once.
     */
    private PurchaseCenterActivity open(int varietyId) {
        PurchaseCenterActivity activity = Robolectric.buildActivity(PurchaseCenterActivity.class,
                new Intent().putExtra("variety_id_key", varietyId)).setup().get();
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        waitFor("the purchases", () -> count(list) > 0);
        settle();
        return activity;
    }

    @Test
    public void centreListsTheAuditedPurchasesOfTheVarietyAndOpensOneOrANewQuote() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // Member 1 publishes an unaudited 香樟 purchase, and the list still shows only the audited
        // one.
        TradeFixtures.publish(1, 101, "未审核的香樟采购");
        PurchaseCenterActivity activity = open(101);
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        // A load-more after the first page adds nothing, so the count stays at 1.
        list.loadMore();
        settle();
        assertEquals("one page, then load-more is off", 1, count(list));
        View row = row(list, 0);
        assertTrue(texts(row).containsAll(Arrays.asList("求购香樟胸径15-18公分", "香樟", "单杆", "100", "已报价0人",
                "有效时间: 2030-12-31", "胸径: 15至18", "高度: 400至600", "我要报价")));

        click(row);
        Intent form = nextStarted(activity);
        assertEquals(PurchaseFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("purchase_id_key", 0));
        // MemberId is the purchase owner, 2, and MyBidId 0 means the demo member has not quoted
        // yet.
        assertEquals(2, form.getIntExtra("MemberId", 0));
        assertEquals(0, form.getIntExtra("MyBidId", -1));

        click(row.findViewById(R.id.tv_quote_commit));
        Intent quote = nextStarted(activity);
        assertEquals(AddMyTreeActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals(1, quote.getIntExtra("purchase_id_key", 0));
        // OFFER_TYPE 0 opens a new quote, and the purchase's spec ranges travel along under
        // SpecData.
        assertEquals(0, quote.getIntExtra("OFFER_TYPE", -1));
        @SuppressWarnings("unchecked")
        List<SpecRangMo> specs = (List<SpecRangMo>) quote.getSerializableExtra("SpecData");
        assertEquals("胸径", specs.get(0).getPropertyName());
    }

    @Test
    public void quoteButtonOpensMyQuoteOrAllQuotesOfMyOwnPurchase() {
        TradeFixtures.quote(1, 1, 7, 1500);
        // Reads back the id of the bid just sent, so the quoter's button can be checked against
        // it.
        int bidId = rows("bids", bid -> true).get(0).get("BidId").getAsInt();
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        PurchaseCenterActivity activity = open(101);
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        TextView button = row(list, 0).findViewById(R.id.tv_quote_commit);
        assertEquals("我的报价", button.getText().toString());
        click(button);
        Intent quote = nextStarted(activity);
        assertEquals(AddMyTreeActivity.class.getName(), quote.getComponent().getClassName());
        // For the quoter, the button opens his quote for editing: OFFER_TYPE 1 with his bid id.
        assertEquals(1, quote.getIntExtra("OFFER_TYPE", -1));
        assertEquals(bidId, quote.getIntExtra("MyBidId", 0));

        // Logged in as the owner, the same row counts one quote, and its button opens the list of
        // all quotes instead.
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        activity = open(101);
        list = activity.findViewById(R.id.pull_load_more_recyclerView);
        button = row(list, 0).findViewById(R.id.tv_quote_commit);
        assertTrue(texts(row(list, 0)).contains("已报价1人"));
        assertEquals("查看全部报价", button.getText().toString());
        click(button);
        Intent quotes = nextStarted(activity);
        assertEquals(QuoteListActivity.class.getName(), quotes.getComponent().getClassName());
        assertEquals(1, quotes.getIntExtra("purchase_id_key", 0));
    }
}
