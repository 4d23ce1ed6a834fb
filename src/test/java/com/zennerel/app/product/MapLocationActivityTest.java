/*
 * Checks the location picker. It starts from a latitude and longitude passed as strings and shows
 * a tapped map point as "lat,lng" text. On confirm it returns that same text as the result. With
 * no starting point and no tap, confirming only shows a toast and the screen stays open.
 */
package com.zennerel.app.product;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.product.ui.MapLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapLocationActivityTest extends AppTestSupport {

    @Test
    public void startsAtTheSavedPointAndReturnsThePickedOne() {
        MapLocationActivity activity = Robolectric.buildActivity(MapLocationActivity.class,
                new Intent().putExtra("orgLatitude", "30.3790").putExtra("orgLongitude", "120.0280")).setup().get();
        TextView location = activity.findViewById(R.id.tv_location);
        // The extras 30.3790 and 120.0280 are shown as 30.379,120.028, so trailing zeros are
        // dropped.
        assertEquals("30.379,120.028", location.getText().toString());

        ((MapView) activity.findViewById(R.id.mapview)).getMap().performMapClick(new LatLng(31.25, 121.5));
        // The tap replaces the starting point at once, with no confirm needed.
        assertEquals("31.25,121.5", location.getText().toString());
        click(activity.findViewById(R.id.btn_confirm));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result extra holds exactly the text the label shows.
        assertEquals("31.25,121.5", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void confirmWithoutAPointAsksForOne() {
        MapLocationActivity activity = Robolectric.buildActivity(MapLocationActivity.class, new Intent()).setup().get();
        click(activity.findViewById(R.id.btn_confirm));
        assertEquals("请在地图上点击选择位置", lastToast());
        // The screen must not finish, so no result is returned without a point.
        assertFalse(activity.isFinishing());
    }
}
