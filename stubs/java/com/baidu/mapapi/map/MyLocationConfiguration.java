// Stand-in for Baidu map's com.baidu.mapapi.map.MyLocationConfiguration.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }

    /**
     * All settings are ignored here, whereas Baidu's map draws the location with them.
     */
    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
    }
}
