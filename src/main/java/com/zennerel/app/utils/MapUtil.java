package com.zennerel.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

/**
 * 地图工具类
 */

public class MapUtil {

    /**
     * 打开百度地图导航
     *
     * @param act
     * @param bd_lon
     * @param bd_lat
     * @param typeName
     * @param address
     */
    public static void openBaiduMap(Activity act, double bd_lon, double bd_lat, String typeName, String address) {
        try {
            // The intent: URI is parsed before the install check, so a parse failure lands in the
            // catch below. address is percent-encoded.
            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + bd_lat + "," + bd_lon + "|name:我的位置&destination=latlng:" + bd_lat + "," + bd_lon + "|name:" + Uri.encode(address) + "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // The app counts as installed when the package manager knows it. Otherwise only a toast
            // is shown.
            if (isInstallPackage(act, "com.baidu.BaiduMap")) {

                act.startActivity(intent); //启动调用
                Log.e("GasStation", "百度地图客户端已经安装");
            } else {
                Log.e("GasStation", "没有安装百度地图客户端");
                ToastUtil.shortToast(act, "没有安装百度地图客户端");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用高德地图app
     *
     * @param bd_lon
     * @param bd_lat
     * @param typeName
     * @param address
     */
    public static void openGaoDeMap(Activity act, double bd_lon, double bd_lat, String typeName, String address) {
        double[] gd_lat_lon;
        try {
            // Index 1 of the result goes into lat and index 0 into lon.
            gd_lat_lon = bdToGaoDe(bd_lat, bd_lon);
            Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=XX&poiname=" + Uri.encode(address) + "&lat=" + gd_lat_lon[1] + "&lon=" + gd_lat_lon[0] + "&dev=0");
            act.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 百度坐标系转换成高德坐标系
     *
     * @param gg_lat
     * @param gg_lon
     * @return
     */
    private static double[] bdToGaoDe(double gg_lat, double gg_lon) {
        // Removes the offsets 0.006 from the first parameter and 0.0065 from the second, then
        // applies a small polar correction. For example, (0.006, 0.0065) gives z = 0, so the
        // output is (0, 0).
        double[] arrayOfDouble = new double[2];
        double x_pi = 52.35987755982988;
        double x = gg_lon - 0.0065;
        double y = gg_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        arrayOfDouble[0] = z * Math.cos(theta);
        arrayOfDouble[1] = z * Math.sin(theta);
        return arrayOfDouble;
    }

    /**
     * 高德地图转百度
     *
     * @param lat
     * @param lng
     * @return
     */
    private static double[] gaoDeToBaidu(double lat, double lng) {
        // Applies the opposite polar correction, then adds 0.0065 to index 0 and 0.006 to index 1.
        // For example, (0, 0) becomes (0.0065, 0.006).
        double[] arrayOfDouble = new double[2];
        double x = 52.35987755982988;
        double z = Math.sqrt(lat * lat + lng * lng) + 0.00002 * Math.sin(lng * x);
        double theta = Math.atan2(lng, lat) + 0.000003 * Math.cos(lat * x);
        arrayOfDouble[0] = z * Math.cos(theta) + 0.0065;
        arrayOfDouble[1] = z * Math.sin(theta) + 0.006;
        return arrayOfDouble;
    }

    /*
     * 判断是否安装目标应用
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private static boolean isInstallPackage(Activity act, String packageName) {
        try {
            act.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
