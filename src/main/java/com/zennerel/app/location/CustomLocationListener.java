/*
 * Forwards location results to an EventBus. Each BDLocation received is logged by latitude and
 * longitude, then posted unchanged on the bus given to the constructor, reaching every subscriber
 * registered for BDLocation.
 */
package com.zennerel.app.location;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import org.greenrobot.eventbus.EventBus;

public class CustomLocationListener implements BDLocationListener{
    private static final String TAG = "CustomLocationListener";
    private EventBus mEventBus;

    public CustomLocationListener(EventBus eventBus) {
        this.mEventBus = eventBus;
    }

    /**
     * 定位请求回调函数
     * @param location 定位结果
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        Log.i(TAG, "onReceiveLocation: "+location.getLatitude()+","+location.getLongitude());
        mEventBus.post(location);
    }
}
