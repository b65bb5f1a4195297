/*
 * Shows one location, passed in as the "geo" extra, on an AMap 2D map with a single marker whose
 * info window offers navigation in another map app. onCreate requests phone-state, location and
 * storage permissions, reads the GeoModel and sets the layout, and initWidget then builds the map.
 * The activity forwards its lifecycle callbacks to the MapView and keeps the saved bundle in a
 * field so the map can restore from it later. Tapping the navigation view in the bubble fires a
 * geo: URI intent.
 */
package com.rennoro.nuts.ui.act.map;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.GeoModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import java.util.Locale;

public class MapAct extends BaseAct implements View.OnClickListener{
    @BindView(R.id.mapContainer)
    MapView mMapView;


    private AMap mAMap;
    private GeoModel mGeo;

    /**
     * Kept so that initMapView, which receives no bundle, can hand it to mMapView.onCreate; it is
     * null on a fresh start.
     */
    private Bundle mSavedInstanceState;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // The code below runs whatever the outcome; a false result only shows a toast and calls
        // finish.
        requestPermission(new PermissionCallback() {
            @Override
            public void requestP(boolean own) {
                if (!own){
                    NutsToastUtil.toast(getTopActivity(),"没有定位相关权限，请更改手机权限设置");
                    finish();
                }
            }
        }, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mGeo = getExtra("geo", new GeoModel());

        if (mGeo != null) {
            setContentView(R.layout.act_map);
        }
    }

    @Override
    protected void setHeader() {
        setTitle(mGeo.getName());
        showTitleLine(true);
        setLeftDefaultBack();
    }

    @Override
    protected void onResume() {
        // Guards the case where no layout was set because mGeo was null, so nothing was bound.
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();;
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
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void initWidget() {
        initMapView();
    }

    @Override
    protected void setWidgetState() {

    }

    private void initMapView() {
        // Must precede getMap and any other use of the MapView; it restores map state from the
        // kept bundle.
        mMapView.onCreate(mSavedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }

        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);

        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Both callbacks build the same inflated layout, filled in by render, as the marker's
        // bubble.
        mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View cv = inflateInfoWindow();
                render(marker, cv);
                return cv;
            }

            @Override
            public View getInfoContents(Marker marker) {
                View cv = inflateInfoWindow();
                render(marker, cv);
                return cv;
            }
        });

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(mGeo.getCoordinates().getLocation());
        markerOption.title(mGeo.getAddress());
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_marker)));

        // Anchor fractions: x 0.5 centres the icon on the point, and y 0.766 puts the coordinate
        // 76.6% of the icon's height down from its top.
        markerOption.anchor((float) 0.5, (float) 0.766);
        // Opening the bubble at once shows the navigation view without a tap on the marker.
        mAMap.addMarker(markerOption).showInfoWindow();


        // Animates to the marker's coordinate at zoom 15, with tilt 0 and bearing 0.
        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(mGeo.getCoordinates().getLocation(), 15, 0, 0)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the map's state into the bundle that a later onCreate keeps in
        // mSavedInstanceState.
        mMapView.onSaveInstanceState(outState);
    }

    private void doNavigation() {
        double latitude = mGeo.getCoordinates().getLatitude();
        double longitude = mGeo.getCoordinates().getLongitude();
        // geo URIs need '.' as decimal separator whatever the device locale
        Uri mUri = Uri.parse(String.format(Locale.US, "geo:%f,%f", latitude, longitude));
        // %f prints six decimals, so 31.2304, 121.4737 becomes geo:31.230400,121.473700 for any
        // app that handles geo: URIs.
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        // If no app can handle the intent, startActivity throws; the catch turns this into a toast
        // instead of a crash.
        try {
            startActivity(mIntent);
        } catch (Exception e) {
            NutsToastUtil.toast(this, "未找到地图应用");
        }
    }

    private View inflateInfoWindow() {
        // The MapView is passed as parent only so layout params resolve; attachToRoot false keeps
        // the view out of it.
        return LayoutInflater.from(this).inflate(R.layout.map_info_layout, mMapView, false);
    }

    /**
     * The marker title holds the address, and it goes into the address text; the navigation view
     * routes its clicks to onClick.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = findById(view, R.id.map_info_address);
        titleUi.setText(title);

        findById(view, R.id.map_info_navigation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_info_navigation:
                doNavigation();
                break;
        }
    }
}
