package com.zennerel.app.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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
        RecyclerView recyclerView = list.getRecyclerView();
        waitFor("the finished orders", () -> recyclerView.getAdapter().getItemCount() == 2);
        list.loadMore();
        settle();
        assertEquals("the short page turned load-more off", 2, recyclerView.getAdapter().getItemCount());

        click(recyclerView.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = nextStarted(activity);
        assertEquals(GrabOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra(GrabOrderDetailActivity.GRAB_ID_KEY, 0));
        assertEquals(2, detail.getIntExtra(GrabOrderDetailActivity.GRAB_STATUS_KEY, 0));
        assertTrue(texts(recyclerView.findViewHolderForAdapterPosition(1).itemView).contains("学校绿化香樟采购"));
    }
}
