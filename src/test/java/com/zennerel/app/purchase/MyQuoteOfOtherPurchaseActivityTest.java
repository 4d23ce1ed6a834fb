/*
 * Checks that a quote sent on another member's purchase appears on the quoting member's own quote
 * screen. The quote is sent first, then the demo member logs in, and the screen is built with
 * purchase id 1 under "purchase_Id_Key".
 */
package com.zennerel.app.purchase;

import android.content.Intent;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.purchase.ui.MyQuoteOfOtherPurchaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyQuoteOfOtherPurchaseActivityTest extends AppTestSupport {

    @Test
    public void showsMyQuoteOnTheOtherMembersPurchase() {
        // Member 1 offers seed 7 at 1500 on purchase 1. This is the single row counted below, and
        // it is shown as ¥1500.0.
        TradeFixtures.quote(1, 1, 7, 1500);
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MyQuoteOfOtherPurchaseActivity activity = Robolectric.buildActivity(MyQuoteOfOtherPurchaseActivity.class,
                new Intent().putExtra("purchase_Id_Key", 1)).setup().get();
        settle();
        PullLoadMoreRecyclerView quote = activity.findViewById(R.id.pull_load_more_recyclerView);
        assertEquals(1, count(quote));
        assertTrue(texts(quote.getRecyclerView()).containsAll(Arrays.asList("演示苗圃", "¥1500.0", "品种: 香樟", "形态: 单杆", "种植方式: 地栽", "x30")));
    }
}
