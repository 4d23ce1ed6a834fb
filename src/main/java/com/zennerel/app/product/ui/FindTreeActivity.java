/*
 * Shows tree locations for one variety as markers on a Baidu map and tracks the device position.
 * onCreate sends a request with an empty keyword through the presenter, and the search box sends
 * the same request with the typed keyword. showTreeLocation then replaces every marker from the
 * response. Tapping a marker opens a small info window, and tapping that window opens
 * EnterpriseActivity for the marker's garden. A LocationClient feeds position fixes to the inner
 * listener, which moves the location dot and centres the map on the first fix only.
 */
package com.zennerel.app.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.product.FindTreeContract;
import com.zennerel.app.product.bean.FindTreeLocationReq;
import com.zennerel.app.product.bean.FindTreeLocationResp;
import com.zennerel.app.product.presenter.FindTreePresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.widgets.HeadBar;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.Subscribe;

public class FindTreeActivity extends BaseActivity implements FindTreeContract.View {
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;
    public static final String VARIETY_ID_KEY = "variety_id";
    /**
     * Bundle key for a marker's garden id, written in addInfoWindow and read back in showLocation.
     */
    private static String MARKET_CLICK_KEY = "marker_click_key";

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.et_search)
    EditText etSearch;
    private BaiduMap mBaiduMap;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    private InfoWindow mInfoWindow;
    public MyLocationListenner myListener = new MyLocationListenner();
    LocationClient mLocClient;
    /**
     * Read from the launching intent, or 0 when absent; sent with every search request and passed
     * on to EnterpriseActivity.
     */
    private int varietyId;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_find_tree);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call on mPresenter below relies on setPresenter having run during this construction,
        // since mPresenter is assigned nowhere else in this class.
        varietyId = getIntent().getIntExtra(VARIETY_ID_KEY, 0);
        initView();
        new FindTreePresenter(this, varietyId);
        String keyword = "";
        FindTreeLocationReq req = new FindTreeLocationReq();
        req.setVarietyId(varietyId);
        req.setToken(Config.TOKEN);
        req.setKeyword(keyword);
        mPresenter.findTreeLocation(req);
    }


    private void initView() {
        mBaiduMap = mapview.getMap();
        //设置Marker覆盖物点击事件监听者
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showLocation(marker);
                // Returning true consumes the click, so only the info window from showLocation
                // reacts to it.
                return true;
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the keyboard's search action or for an Enter key-down; event is null
                // for plain editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keyword = etSearch.getText().toString().trim();
                    FindTreeLocationReq req = new FindTreeLocationReq();
                    req.setVarietyId(varietyId);
                    req.setToken(Config.TOKEN);
                    req.setKeyword(keyword);
                    mPresenter.findTreeLocation(req);
                    return true;
                }
                return false;
            }
        });

        BitmapDescriptor currentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.my_location);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, currentMarker,
                accuracyCircleFillColor, accuracyCircleStrokeColor);
        mBaiduMap.setMyLocationConfigeration(config);
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Position updates are requested every 1000 ms in bd09ll coordinates. Each one reaches
        // MyLocationListenner.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    private void changeMapStatus(double lat, double longi) {
        LatLng cenpt = new LatLng(lat, longi);
        //定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(cenpt).zoom(18.0f);
        // Recentres on the given point at zoom 18, animated over 500 ms.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), 500);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so bus events arrive only while the activity is
        // started.
        App.getInstance().getGlobalEventBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.getInstance().getGlobalEventBus().unregister(this);
    }

    @Subscribe
    public void onLocationReceived(BDLocation location) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates are stopped before the map view is destroyed, so no new fix is pushed
        // into a destroyed map.
        mBaiduMap.setMyLocationEnabled(false);
        mLocClient.stop();
        if (mapview != null) {
            mapview.onDestroy();
        }
        mPresenter.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapview != null) {
            mapview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapview != null) {
            mapview.onResume();
        }
    }


    @Override
    public void setPresenter(FindTreeContract.Presenter presenter) {
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }

    private FindTreeContract.Presenter mPresenter;

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("找苗中心");
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLocationData is null until the first fix arrives, and in that case the button
                // does nothing.
                MyLocationData locData = mBaiduMap.getLocationData();
                if (locData != null) {
                    changeMapStatus(locData.latitude, locData.longitude);
                }
            }
        }, "我的位置");
    }

    /**
     * Adds one marker per garden. It uses the VIP icon when isTag is true and stores the garden id
     * and name in the marker's extra bundle. A bean with no coordinate, or one that does not
     * parse, is skipped without error.
     */
    public void addInfoWindow(FindTreeLocationResp.DataBean bean) {
        if (mBaiduMap == null || bean.getCoordinate() == null) {
            return;
        }
        LatLng ll = parseCoordinate(bean);
        if (ll == null) {
            return;
        }
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(bean.isTag() ? R.drawable.vip_location : R.drawable.location_icon);
        Bundle bundle = new Bundle();
        bundle.putInt(MARKET_CLICK_KEY, bean.getGardenId());
        bundle.putString("title", bean.getGardenName());
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(ll)
                .extraInfo(bundle)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    private void showLocation(final Marker marker) {
        //创建InfoWindow展示的view
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        button.setText(marker.getExtraInfo().getString("title"));
        button.setTextColor(getResources().getColor(R.color.black));
        button.setPadding(20, 0, 20, 0);
        //创建InfoWindow的点击事件监听者
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            // Hides the window and opens EnterpriseActivity with the garden id from the marker's
            // bundle and the current variety id.
            public void onInfoWindowClick() {
                mBaiduMap.hideInfoWindow();//影藏InfoWindow
                int mark = marker.getExtraInfo().getInt(MARKET_CLICK_KEY);
                Logger.i("mark: " + mark);
                Intent intent = new Intent(FindTreeActivity.this, EnterpriseActivity.class);
                intent.putExtra("garden_id_key", mark);
                intent.putExtra("vid", varietyId);
                startActivity(intent);
            }
        };
        LatLng ll = marker.getPosition();
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, listener);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @NonNull
    private LatLng parseCoordinate(FindTreeLocationResp.DataBean bean) {
        double lat;
        double longi;
        try {
            String latStr = bean.getCoordinate().split(",")[0];
            lat = Double.parseDouble(latStr);
            String longiStr = bean.getCoordinate().split(",")[1];
            longi = Double.parseDouble(longiStr);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
        return new LatLng(lat, longi);
    }

    @Override
    public void showTreeLocation(FindTreeLocationResp response) {
        // A failed response or one with no data leaves the existing markers in place.
        if (!response.isSuccess() || response.getData() == null) {
            return;
        }
        // Clearing first makes each search replace the previous markers instead of adding to them.
        mBaiduMap.clear();
        for (int i = 0; i < response.getData().size(); i++) {
            addInfoWindow(response.getData().get(i));
        }
    }

    @Override
    public void showDialog() {
        showLoadingDialog("正在搜索中。。。");
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

    /**
     * Set to false after the first fix, so only that fix moves the camera. Later fixes update the
     * location dot without moving the map.
     */
    boolean isFirstLoc = true;

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapview == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }
}
