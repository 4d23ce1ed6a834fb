/*
 * Checks that the finished grab-order list shows its two orders on one short page. Tapping a row
 * opens the grab-order detail with that order's id and status.
 */
package com.zennerel.app.shop;

import android.content.Intent;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FinishedOrderActivityTest extends AppTestSupport {

    @Test
    public void finishedGrabOrdersListedAndOpened() {
        FinishedOrderActivity activity = Robolectric.buildActivity(FinishedOrderActivity.class).setup().get();
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        waitFor("the finished orders", () -> count(list) == 2);
        // The first page already held both rows, so load-more brings none.
        list.loadMore();
        settle();
        assertEquals("the short page turned load-more off", 2, count(list));

        click(row(list, 1));
        Intent detail = nextStarted(activity);
        assertEquals(GrabOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is grab order 5, and it is passed with status 2.
        assertEquals(5, detail.getIntExtra(GrabOrderDetailActivity.GRAB_ID_KEY, 0));
        assertEquals(2, detail.getIntExtra(GrabOrderDetailActivity.GRAB_STATUS_KEY, 0));
        assertTrue(texts(row(list, 1)).contains("学校绿化香樟采购"));
    }
}
