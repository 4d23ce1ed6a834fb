/*
 * Tests the member's own purchase list: paging in pages of ten, tabs that filter by audit state,
 * the actions on each row, and reloading when the screen resumes. publishNine adds nine unaudited
 * purchases so the other member has eleven in all, which takes two pages. selectTab clicks a tab
 * view by its index inside the first child of the CommonTabLayout; index 1 lists unaudited
 * purchases and index 2 audited ones.
 */
package com.zennerel.app.purchase;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.purchase.ui.MyPurchaseActivity;
import com.zennerel.app.purchase.ui.NewPurchaseActivity2;
import com.zennerel.app.purchase.ui.QuoteListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyPurchaseActivityTest extends AppTestSupport {

    /** Nine more unaudited purchases of the other member, who has two audited ones: eleven in all. */
    private static void publishNine() {
        for (int n = 1; n <= 9; n++) {
            TradeFixtures.publish(2, 109, "求购紫薇" + n);
        }
    }

    private static void selectTab(MyPurchaseActivity activity, int position) {
        CommonTabLayout tabs = activity.findViewById(R.id.sliding_tab_layout);
        // The tab views sit inside the layout's first child, so position picks a single tab from
        // there.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    @Test
    public void myPurchasesByTabAndPageOpenTheEditFormAndTheQuotes() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        publishNine();
        MyPurchaseActivity activity = Robolectric.buildActivity(MyPurchaseActivity.class, new Intent().putExtra("vid", 109)).setup().get();
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        // Eleven purchases come back as ten, then one more.
        waitFor("the first page", () -> count(list) == 10);
        list.loadMore();
        waitFor("the second page", () -> count(list) == 11);
        // A third loadMore after the short page adds nothing.
        list.loadMore();
        settle();
        assertEquals("the last page turned load-more off", 11, count(list));

        selectTab(activity, 2);
        waitFor("the audited purchases", () -> count(list) == 2);
        View row = row(list, 0);
        assertTrue(texts(row).containsAll(Arrays.asList("求购桂花球冠幅150-200", "CG20240313002", "浙江省", "2030-06-30", "审核通过")));
        // The quote button of the first audited row opens the quotes for purchase 2.
        click(row.findViewById(R.id.tv_quote_commit));
        Intent quotes = nextStarted(activity);
        assertEquals(QuoteListActivity.class.getName(), quotes.getComponent().getClassName());
        assertEquals(2, quotes.getIntExtra("purchase_id_key", 0));

        // The second row is purchase 1; its edit form gets status 1 and the purchase's own variety
        // 101, not the 109 the screen was opened with.
        click(row(list, 1));
        Intent edit = nextStarted(activity);
        assertEquals(NewPurchaseActivity2.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("pid", 0));
        assertEquals(1, edit.getIntExtra("status", -1));
        assertEquals("the purchase's own variety", 101, edit.getIntExtra("vid", 0));
    }

    @Test
    public void resumingReloadsTheSelectedTabFromItsFirstPage() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        publishNine();
        ActivityController<MyPurchaseActivity> controller = Robolectric.buildActivity(MyPurchaseActivity.class).setup();
        PullLoadMoreRecyclerView list = controller.get().findViewById(R.id.pull_load_more_recyclerView);
        waitFor("the first page", () -> count(list) == 10);
        list.loadMore();
        waitFor("the second page", () -> count(list) == 11);

        // Pause and resume reload the current tab from page one, so the list drops back to ten
        // rows and paging works again.
        controller.pause().resume();
        waitFor("the first page again", () -> count(list) == 10);
        list.loadMore();
        waitFor("the second page again", () -> count(list) == 11);

        selectTab(controller.get(), 1);
        waitFor("the unaudited purchases", () -> count(list) == 9);
        // On the unaudited tab a resume keeps that tab and its nine rows.
        controller.pause().resume();
        settle();
        assertEquals(9, count(list));
        assertTrue(texts(row(list, 0)).contains("未审核"));
    }
}
