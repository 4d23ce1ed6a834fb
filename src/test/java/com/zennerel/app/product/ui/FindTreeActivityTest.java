/*
 * Checks the map search for gardens of variety 101. Each garden becomes a Baidu map marker with
 * its name in the title extra and a separate icon for VIP gardens. Tapping a marker shows an info
 * window, and clicking the window opens that garden. A keyword search replaces the marker set. The
 * header's right button recentres the map on the current location at zoom 18.
 */
package com.zennerel.app.product.ui;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class FindTreeActivityTest extends AppTestSupport {

    /** An entry point: started with the variety it reads. */
    private static FindTreeActivity open() {
        return open(FindTreeActivity.class, new Intent().putExtra(FindTreeActivity.VARIETY_ID_KEY, 101));
    }

    private static BaiduMap map(FindTreeActivity activity) {
        return ((MapView) activity.findViewById(R.id.mapview)).getMap();
    }

    /** Garden name and icon of each marker. */
    private static List<String> markers(FindTreeActivity activity) {
        // Markers are listed in overlay order. Each overlay is cast to Marker, so any other
        // overlay type on the map would throw here. The vip suffix marks the vip_location icon.
        List<String> out = new ArrayList<>();
        for (Overlay overlay : map(activity).getOverlays()) {
            Marker marker = (Marker) overlay;
            out.add(marker.getExtraInfo().getString("title") + (marker.getIcon().getResourceId() == R.drawable.vip_location ? " vip" : ""));
        }
        return out;
    }

    @Test
    public void marksTheGardensOfTheVarietyAndAMarkerWindowOpensTheGarden() {
        FindTreeActivity activity = open();
        assertEquals("[绿源一号苗圃 vip, 演示苗圃]", markers(activity).toString());

        // Overlay 1 is the second garden, placed at latitude 30.379.
        Marker marker = (Marker) map(activity).getOverlays().get(1);
        assertEquals(30.379, marker.getPosition().latitude, 1e-9);
        map(activity).performMarkerClick(marker);
        // The info window's view is a Button showing the garden name. Clicking the window opens
        // garden 3 with the variety as vid.
        assertEquals("演示苗圃", ((Button) map(activity).getInfoWindow().getBitmapDescriptor().getView()).getText().toString());
        map(activity).getInfoWindow().performClick();
        Intent garden = nextStarted(activity);
        assertEquals(EnterpriseActivity.class.getName(), garden.getComponent().getClassName());
        assertEquals(3, garden.getIntExtra("garden_id_key", 0));
        assertEquals(101, garden.getIntExtra("vid", 0));
    }

    @Test
    public void keywordSearchReplacesTheMarkers() {
        FindTreeActivity activity = open();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("余杭");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // settle lets the search reply arrive before the markers are read. The keyword narrows
        // them to one garden.
        settle();
        assertEquals("[演示苗圃]", markers(activity).toString());
    }

    @Test
    public void myPositionRecentresOnTheLocation() {
        FindTreeActivity activity = open();
        BaiduMap map = map(activity);
        // The test location is latitude 39.915 and longitude 116.404, and the map starts centred
        // there.
        assertEquals(39.915, map.getLocationData().latitude, 1e-9);
        assertEquals(116.404, map.getMapStatus().target.longitude, 1e-9);
        // The map is panned to 30,120 at zoom 10 first, so the header button must visibly move the
        // centre back and set zoom 18.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30, 120)).zoom(10).build()));
        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
        assertEquals(39.915, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(18, map.getMapStatus().zoom, 0);
    }
}
