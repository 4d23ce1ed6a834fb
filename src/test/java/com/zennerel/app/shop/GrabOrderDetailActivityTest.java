/*
 * Robolectric tests of the grab-order detail screen, run against the backend that AppTestSupport
 * provides. The open helper builds the screen from an id and a status extra and blocks until the
 * loaded title appears, so every later check sees loaded data. The first test logs in, checks the
 * shown fields and the HTML in the WebView, then grabs the order and checks both the result
 * screen's extra and the new backend row. The second opens a finished order without logging in and
 * checks that the grab button is hidden and what the share intent carries.
 */
package com.zennerel.app.shop;

import android.content.Intent;
import android.webkit.WebView;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.utils.thirdutils.ShareMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GrabOrderDetailActivityTest extends AppTestSupport {

    /** Opened as a row of the channel's lists opens it. */
    private static GrabOrderDetailActivity open(int grabOrderId, int status, String title) {
        Intent intent = new Intent().putExtra(GrabOrderDetailActivity.GRAB_ID_KEY, grabOrderId).putExtra(GrabOrderDetailActivity.GRAB_STATUS_KEY, status);
        GrabOrderDetailActivity activity = Robolectric.buildActivity(GrabOrderDetailActivity.class, intent).setup().get();
        waitFor("the grab order", () -> texts(activity.findViewById(R.id.tv_garden_name)).contains(title));
        return activity;
    }

    @Test
    public void newGrabOrderShownAndGrabbed() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        GrabOrderDetailActivity activity = open(2, 1, "苏州小区绿化求购桂花球");
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("江苏省,浙江省", "2030-12-31")));
        // The description is read from the last loadDataWithBaseURL call the shadow recorded, not
        // from the view tree.
        String html = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>冠幅150桂花球100棵。</p>"));

        click(activity.findViewById(R.id.btn_commit));
        Intent result = waitForStarted("the result", activity);
        assertEquals(GrabOrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra(GrabOrderResultActivity.GRAB_ORDER_RESULT_KEY, false));
        // Exactly one row that pairs order 2 with member 1 shows the grab reached the backend a
        // single time.
        assertEquals(1, rows("grabOrders", grab -> grab.get("GrabOrderId").getAsInt() == 2 && grab.get("MemberId").getAsInt() == 1).size());
    }

    @Test
    public void finishedGrabOrderHasNoGrabButtonAndShares() {
        // Status 2 marks the order as finished; with that status the screen must hide btn_commit.
        GrabOrderDetailActivity activity = open(4, 2, "银杏行道树采购");
        assertFalse(activity.findViewById(R.id.btn_commit).isShown());

        click(activity.findViewById(R.id.llRight));
        Intent share = nextStarted(activity);
        assertEquals(ShareMainActivity.class.getName(), share.getComponent().getClassName());
        // The share address is built from the backend's base URL plus the order id, so the check
        // holds whatever base URL the backend gets.
        assertEquals(backend.url() + "/GrabOrders/Share?GrabOrderId=4", share.getStringExtra("address"));
        assertEquals("银杏行道树采购 抢单时间：2024-02-28  货源地：山东省", share.getStringExtra("content"));
    }
}
