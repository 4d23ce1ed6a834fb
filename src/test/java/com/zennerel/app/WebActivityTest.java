package com.zennerel.app;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zennerel.app.common.Constants;
import com.zennerel.app.product.ui.BuyerActivity;
import com.zennerel.app.product.ui.SellerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTestSupport {

    /**
     * Opens the home screen for variety 101 and clicks its menu cell at the given position,
     * returning the intent that click started, or null if none.
     */
    private static Intent menuEntry(Class<? extends Activity> home, int cell) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), home)
                .putExtra(SellerActivity.VARIETY_ID_KEY, 101).putExtra(SellerActivity.VARIETY_NAME_KEY, "香樟");
        Activity activity = Robolectric.buildActivity(home, open).setup().get();
        return clickRow(activity, R.id.menu_recyclerView, cell);
    }

    private static String page(String url) throws IOException {
        // Decoded as UTF-8 so the Chinese titles can be found with a plain string search.
        return new String(download(url), StandardCharsets.UTF_8);
    }

    @Test
    public void duoDuoFromTheBuyerAndSellerMenusLoadsTheNewsPage() throws IOException {
        Intent fromBuyer = menuEntry(BuyerActivity.class, 5);
        Intent fromSeller = menuEntry(SellerActivity.class, 5);
        // Both menus must hand over the same address.
        assertEquals(fromBuyer.getStringExtra("url"), fromSeller.getStringExtra("url"));
        assertEquals(DuoDuoActivity.class.getName(), fromSeller.getComponent().getClassName());

        DuoDuoActivity duoDuo = Robolectric.buildActivity(DuoDuoActivity.class, fromBuyer).setup().get();
        assertTrue(texts(duoDuo.findViewById(R.id.headbar)).contains("多多智库"));
        WebView web = (WebView) duoDuo.findViewById(R.id.web_view);
        assertEquals(Constants.WEBLINK_HOST + "/News/AppList", shadowOf(web).getLastLoadedUrl());
        String newsTitle = rows("news", row -> true).get(0).get("NewsTitle").getAsString();
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains(newsTitle));
    }

    @Test
    public void webActivityLoadsTheChartPage() throws IOException {
        String chart = Constants.WEBLINK_HOST + "/Public/ChartIndex";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", chart)).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web_view);
        assertEquals(chart, shadowOf(view).getLastLoadedUrl());
        assertTrue(page(chart).contains("香樟"));
    }
}
