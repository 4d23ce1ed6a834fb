/*
 * Tests GraDetailActivity, which takes the order id as a string "id" extra rather than the int
 * extras the other detail screen uses. The first test waits for the title and the labelled fields,
 * then compares the exact HTML loaded into the WebView. The second checks that the first tap on
 * llRight starts the share screen.
 */
package com.zennerel.app.shop.bean;

import android.content.Intent;
import android.webkit.WebView;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.utils.thirdutils.ShareMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class GraDetailActivityTest extends AppTestSupport {

    @Test
    public void grabOrderShownThroughTheFormRequest() {
        GraDetailActivity activity = Robolectric.buildActivity(GraDetailActivity.class, new Intent().putExtra("id", "2")).setup().get();
        waitFor("the grab order", () -> texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(
                "苏州小区绿化求购桂花球", "货源要求:江苏省,浙江省", "时间期限:2030-12-31")));
        // An exact match, unlike the contains check on the other detail screen, so no wrapper may
        // be added around the description.
        assertEquals("<p>冠幅150桂花球100棵。</p>", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theFirstTapOnShareOpensTheShareScreen() {
        GraDetailActivity activity = Robolectric.buildActivity(GraDetailActivity.class, new Intent().putExtra("id", "2")).setup().get();
        waitFor("the grab order", () -> texts(activity.getWindow().getDecorView()).contains("苏州小区绿化求购桂花球"));
        click(activity.findViewById(R.id.llRight));
        Intent share = nextStarted(activity);
        // Checked before getComponent, so a tap that starts nothing fails as a plain assertion
        // instead of a NullPointerException.
        assertNotNull(share);
        assertEquals(ShareMainActivity.class.getName(), share.getComponent().getClassName());
    }
}
