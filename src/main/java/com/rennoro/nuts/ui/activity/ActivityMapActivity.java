/*
 * Shows one event's location and address on a Baidu map, and hands its coordinates to an external
 * map app for navigation. The event id comes in through the intent extra "id". The local event
 * record is looked up with ActivityManager; if none is found the screen closes. The map view is
 * built in code rather than inflated, so this screen forwards the resume, pause and destroy
 * callbacks to it.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.ToastUtil;

import java.util.Locale;

public class ActivityMapActivity extends BaseActivity {

    /**
     * Starting zoom of the map; it goes into the MapStatus passed to BaiduMapOptions in
     * initMapView.
     */
    private final static float INIT_ZOOM_LEVEL = 10;
    private final static float MY_LOCATION_ZOOM_LEVEL = 17;

    LinearLayout mMapContainer;
    ImageView mNavigationIv;
    private TextView mAddressTv;

    private ActivityManager mActivityManager = new ActivityManager();

    private Activity mActivity;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private String mId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initData, because initData writes the address into mAddressTv,
        // which initViews looks up.
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onResume() {
        // The map view exists only after initMapView has run, so each lifecycle callback checks
        // for null before forwarding to it.
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed after the base class teardown, while onResume and onPause
        // forward to it before calling super.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    private void initViews() {
        mMapContainer = (LinearLayout) findViewById(R.id.mapContainer);
        mNavigationIv = (ImageView) findViewById(R.id.navitationIv);
        mAddressTv = (TextView) findViewById(R.id.addressTv);

        initMapView();
    }

    private void initMapView() {
        // Compass and zoom buttons are hidden; pinch zoom and the scale bar stay enabled.
        BaiduMapOptions options = new BaiduMapOptions()
                .compassEnabled(false).zoomControlsEnabled(false)
                .zoomGesturesEnabled(true).scaleControlEnabled(true)
                .mapType(BaiduMap.MAP_TYPE_NORMAL)
                .mapStatus(new MapStatus.Builder().zoom(INIT_ZOOM_LEVEL).build());

        // The MapView is created here so it can take the options, then stretched to fill
        // mapContainer.
        mMapView = new MapView(this, options);
        mMapView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mBaiduMap = mMapView.getMap();
        // Turns on the map's my-location layer.
        mBaiduMap.setMyLocationEnabled(true);
        mMapContainer.addView(mMapView);
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        mActivity = mActivityManager.load(mId);
        // An unknown id closes the screen, so the address text is only set when a record is found.
        if (mActivity == null) {
            finishWithAnimation();
        } else {
            mAddressTv.setText(mActivity.getAddress());
        }
    }

    private void initListeners() {
        mNavigationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNavigation();
            }
        });
    }

    private void doNavigation() {
        Float latitude = mActivity.getGeo().getLatitude();
        Float longitude = mActivity.getGeo().getLongitude();
        // Locale.US keeps a dot as the decimal separator, since some locales write a comma that
        // would break the URI; latitude 31.2 and longitude 121.5 give "geo:31.200000,121.500000".
        Uri mUri = Uri.parse(String.format(Locale.US, "geo:%f,%f", latitude, longitude));
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        // If no installed app handles the geo URI, startActivity throws, and a toast is shown
        // instead of the slide animation.
        try {
            startActivity(mIntent);
            ActivityAnimator.startSlideAnimation(this);
        } catch (Exception e) {
            ToastUtil.showMessage(this, "未找到地图应用");
        }
    }
}
