// Stand-in for Baidu map's com.baidu.mapapi.map.MapPoi: a point of interest tapped on the map (the stand-in draws none).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
