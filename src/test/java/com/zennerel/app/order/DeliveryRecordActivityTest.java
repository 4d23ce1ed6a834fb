/*
 * Checks the stock-out records list of the other member. sellOut posts stock-outs straight through
 * the API as member 2 before the screen opens. The screen is then expected to load them ten at a
 * time and to open a row's detail with the record's bill number and tree.
 */
package com.zennerel.app.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.order.ui.DeliveryDetailActivity;
import com.zennerel.app.order.ui.DeliveryRecordActivity;
import com.zennerel.app.purchase.bean.DeliveryCommitReq;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DeliveryRecordActivityTest extends AppTestSupport {

    /** Stock-outs of the other member's tree 1, one tree each, as his stock-out screen sends them. */
    private static void sellOut(int times) {
        // Bill numbers run from CK1 to CKn, so with 11 calls the newest is CK11, the one the first
        // row's detail shows.
        for (int n = 1; n <= times; n++) {
            DeliveryCommitReq.SellBean sell = new DeliveryCommitReq.SellBean();
            sell.setTreeId("1");
            sell.setQuantity(1);
            sell.setSellTypeId(1);
            sell.setReceiver("城建绿化公司");
            sell.setContacts("张工");
            sell.setMobile("13700000007");
            sell.setBillNo("CK" + n);
            DeliveryCommitReq req = new DeliveryCommitReq();
            req.setToken(Config.TOKEN);
            req.setMemberId(2);
            req.setSell(sell);
            // toBlocking().first() waits for the server's reply, so every stock-out is stored
            // before the screen loads.
            assertTrue(RetrofitHelper.getInstance().getDefaultRxApi().delivery(req).toBlocking().first().isSuccess());
        }
    }

    @Test
    public void recordsArePagedAndARowOpensItsDetail() {
        sellOut(11);
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        DeliveryRecordActivity activity = Robolectric.buildActivity(DeliveryRecordActivity.class).setup().get();
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        // Eleven records at ten per page give 10 rows and then 11; the third loadMore must leave
        // 11.
        waitFor("the first page", () -> count(list) == 10);
        list.loadMore();
        waitFor("the second page", () -> count(list) == 11);
        list.loadMore();
        settle();
        assertEquals("the last page turned load-more off", 11, count(list));

        View row = row(list, 0);
        assertTrue(texts(row).containsAll(Arrays.asList("绿源一号苗圃", "1010000001", "销售", "1", "城建绿化公司")));
        click(row);
        Intent next = nextStarted(activity);
        assertEquals(DeliveryDetailActivity.class.getName(), next.getComponent().getClassName());
        DeliveryDetailActivity detail = Robolectric.buildActivity(DeliveryDetailActivity.class, next).setup().get();
        settle();
        // The detail of row 0 shows CK11, so the list puts the newest record first.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("绿源一号苗圃", "CK11", "销售",
                "香樟胸径15公分", "张工", "13700000007", "二维码: 1010000001")));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }
}
