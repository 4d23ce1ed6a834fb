/*
 * Lets the user pick one point on a Baidu map and returns it to the caller. setPoint stores the
 * point, redraws a single marker and shows the coordinates. It is called for a map tap, for a tap
 * on a point of interest, and once at start when both coordinate extras are present. Confirm
 * refuses to finish until a point exists. The MapView receives the activity's resume, pause and
 * destroy calls, as the map library requires.
 */
package com.zennerel.app.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;

/**
 * Picks a point on the map: starts at the optional "orgLatitude"/"orgLongitude" extras, a tap moves
 * the point, and the confirm button returns it as RESULT_OK with "result" = "lat,lng".
 */
public class MapLocationActivity extends BaseActivity {

    private MapView mapView;
    private BaiduMap mBaiduMap;
    private TextView tvLocation;
    /**
     * Stays null until a tap or a start coordinate sets it; confirm checks for null.
     */
    private LatLng point;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_map_location);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("选择位置");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvLocation = findViewById(R.id.tv_location);
        mapView = findViewById(R.id.mapview);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setPoint(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                // Returning true marks the point-of-interest tap as handled once its position
                // becomes the chosen point.
                setPoint(poi.getPosition());
                return true;
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // The garden screens send the saved coordinate as two strings.
        String lat = getIntent().getStringExtra("orgLatitude");
        String lng = getIntent().getStringExtra("orgLongitude");
        // Both extras must be present, otherwise the map starts with no point; text that is not a
        // number makes parseDouble throw a NumberFormatException.
        if (lat != null && lng != null) {
            setPoint(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
            // Centres the map on the start point at zoom 16; a tap later moves the marker but not
            // the camera.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16.0f).build()));
        }
    }

    private void setPoint(LatLng latLng) {
        point = latLng;
        // Clearing first keeps exactly one marker on the map.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon)));
        // The label uses the same "lat,lng" text that confirm returns, for example "31.5,120.3".
        tvLocation.setText(latLng.latitude + "," + latLng.longitude);
    }

    private void confirm() {
        if (point == null) {
            toast("请在地图上点击选择位置");
            return;
        }
        // The result is one comma-joined string, such as "31.5,120.3", which callers must split
        // themselves.
        setResult(RESULT_OK, new Intent().putExtra("result", point.latitude + "," + point.longitude));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
