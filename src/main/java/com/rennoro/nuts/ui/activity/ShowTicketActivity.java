/*
 * Shows one ticket: it loads an order by the id passed in the intent, fills in the event's name,
 * ticket number, start time and address, and puts a Baidu map behind a slide-up panel. onCreate
 * runs initViews, then initListeners, then initData. initViews sizes the panel, parks it near the
 * bottom and builds the map. initData hides the map controls when the order's event has no geo
 * data. Tapping the control area slides the panel between two Y positions. mCurrentStatus blocks
 * taps while a slide runs. Opening the panel centres the map on the event, and the navigation icon
 * hands the event's coordinates to another app.
 */
package com.rennoro.nuts.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.OrderManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.MiscUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.rennoro.nuts.util.ViewUtil;

import java.util.Locale;

public class ShowTicketActivity extends BaseActivity{

    /**
     * The three values of mCurrentStatus: the panel rests closed, rests open, or is sliding
     * between the two. While it is sliding, taps on the toggle do nothing.
     */
    private static final int STATUS_BOTTOM_BAR_CLOSE_BOTTOM_BAR = 0;
    private static final int STATUS_BOTTOM_BAR_OPEN_BOTTOM_BAR = 1;
    private static final int STATUS_BOTTOM_BAR_PENDING = 2;
    private static final float  INIT_ZOOM_LEVEL  = 10.0f;
    private static final float  MY_LOCATION_ZOOM_LEVEL  = 17.0f;
    /**
     * Static, so there is one value for the whole process, not one per screen. initViews sets it
     * back to closed every time a screen is built.
     */
    private static int mCurrentStatus;

    LinearLayout mBottomPanelContainer;
    View mControlContainer;
    ImageView mControlIv;
    ImageView mNavigationIv;
    ImageView gotoCenterView;
    LinearLayout mMapContainer;

    private int TITLE_BAR_HEIGHT;
    /**
     * Panel Y positions in pixels for the two resting states. Each animator moves the panel from
     * wherever it is now to one of these.
     */
    private int mCloseBottomPanelY;
    private int mOpenBottomPanelY;

    private String mOrderId;

    private OrderManager mOrderManager= new OrderManager();
    private Order mOrder;
    /**
     * This is the greendao entity, not android.app.Activity. The import shadows the framework
     * class in this file. It is null when the order is missing or has no activity.
     */
    private Activity mActivity;

    private TextView mTitleTv;
    private TextView mNoTv;
    private TextView mDateTv;
    private TextView mAddressTv;

    //百度地图相关
    private MapView mMapView;
    private BaiduMap mBaiduMap;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_activity_ticket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first, because initListeners and initData both use the fields that
        // initViews fills in.
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onResume() {
        // The Baidu MapView must be given the host's lifecycle calls. The null checks here and
        // below guard against a MapView that has not been built.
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
        super.onDestroy();
        if(mMapView!=null){
            mMapView.onDestroy();
        }
    }

    private void initViews() {
        TITLE_BAR_HEIGHT = DensityUtil.dip2px(this, 44);
        mBottomPanelContainer= (LinearLayout)findViewById(R.id.bottomPanelContainer);
        mControlContainer = findViewById(R.id.controlContainer);
        mControlIv = (ImageView)findViewById(R.id.controlIv);
        mDateTv = (TextView)findViewById(R.id.dateTv);
        mTitleTv = (TextView)findViewById(R.id.titleTv);
        mNoTv = (TextView)findViewById(R.id.noTv);
        mAddressTv = (TextView)findViewById(R.id.addressTv);
        mMapContainer = (LinearLayout)findViewById(R.id.mapContainer);
        mNavigationIv = (ImageView)findViewById(R.id.navitationIv);
        gotoCenterView = (ImageView)findViewById(R.id.gotoMapCenter);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mBottomPanelContainer.getLayoutParams();
        // The panel is as tall as the screen below the status bar and the 44dp title bar. At open
        // Y 0 it therefore fills the area under the title bar.
        params.height = ViewUtil.getDisplayHeightWithoutStatusBar(MyApp.getContext()) - TITLE_BAR_HEIGHT;
        mBottomPanelContainer.setLayoutParams(params);

        // Only 100dp of the panel stays in view when it is closed. For example, if the display
        // helper returns 1920 and the two dp conversions give 132 and 300, the height is 1788 and
        // the closed Y is 1488.
        mCloseBottomPanelY = ViewUtil.getDisplayHeightWithoutStatusBar(MyApp.getContext()) - TITLE_BAR_HEIGHT - DensityUtil.dip2px(this, 100);
        mOpenBottomPanelY = 0;
        // The panel starts closed, and mCurrentStatus is set to match.
        mBottomPanelContainer.setY(mCloseBottomPanelY);
        mCurrentStatus = STATUS_BOTTOM_BAR_CLOSE_BOTTOM_BAR;
        initMapView();
    }

    private void initMapView(){
        // The map starts at zoom 10 with no compass and no zoom buttons. Pinch zoom and the scale
        // bar are kept.
        BaiduMapOptions options = new BaiduMapOptions()
                .compassEnabled(false)
                .zoomControlsEnabled(false)
                .zoomGesturesEnabled(true)
                .scaleControlEnabled(true)
                .mapType(BaiduMap.MAP_TYPE_NORMAL)
                .mapStatus(new MapStatus.Builder().zoom(INIT_ZOOM_LEVEL).build());

        // The MapView is built in code with these options rather than from the layout, then added
        // to mapContainer to fill it.
        mMapView = new MapView(this,options);
        mMapView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mBaiduMap = mMapView.getMap();
        // Turns on the my-location layer, so the point that gotoMapCenter passes to
        // setMyLocationData is drawn on the map.
        mBaiduMap.setMyLocationEnabled(true);
        mMapContainer.addView(mMapView);
    }

    private void initData(){
        // The order id comes from the "id" extra. If the lookup finds nothing, mOrder is null and
        // the four text views keep whatever the layout gave them.
        mOrderId = getIntent().getStringExtra("id");
        mOrder = mOrderManager.load(mOrderId);
        mActivity = mOrder != null ? mOrder.getActivity() : null;
        if(mOrder!=null && mActivity!=null){
            mTitleTv.setText(mActivity.getName());
            // For example, ticket number 0012 is shown as "No.0012".
            mNoTv.setText(String.format("No.%s",mOrder.getTicketNo()));
            mDateTv.setText(DateTimeFormater.timeForActivityEndTime(mActivity.getSt()));
            mAddressTv.setText(mActivity.getAddress());
        }
        // Without an activity or its geo data, the navigation icon, the panel toggle and the
        // go-to-centre button are switched off. That keeps those controls away from doNavigation,
        // from openBottomBar, which ends in gotoMapCenter, and from gotoMapCenter itself, which
        // all read getGeo().
        if(mActivity==null || mActivity.getGeo()==null){
            mNavigationIv.setVisibility(View.GONE);
            mControlIv.setVisibility(View.GONE);
            gotoCenterView.setVisibility(View.GONE);
            mControlContainer.setClickable(false);
        }
    }

    private void initListeners(){
        mControlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status other than open, pending included, calls openBottomBar. That method's
                // own guard then drops the tap while a slide is running.
                if(mCurrentStatus==STATUS_BOTTOM_BAR_OPEN_BOTTOM_BAR){
                    closeBottomBar();
                }else{
                    openBottomBar();
                }
            }
        });
        mNavigationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNavigation();
            }
        });
        gotoCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMapCenter();
            }
        });
    }

    private void closeBottomBar(){
        if(mCurrentStatus!=STATUS_BOTTOM_BAR_PENDING){
            // The slide starts at the panel's current Y, so it works from any position. It also
            // takes no distance if the panel is already at the closed Y.
            ValueAnimator animator = ValueAnimator.ofFloat(mBottomPanelContainer.getY(),mCloseBottomPanelY);
            animator.setTarget(mBottomPanelContainer);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float y = (float)(animation.getAnimatedValue());
                    mBottomPanelContainer.setY(y);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The status is set to pending when the slide starts, so a second tap cannot
                    // start a competing animation.
                    mCurrentStatus=STATUS_BOTTOM_BAR_PENDING;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The icon and title bar only change once the panel has arrived, and only then
                    // does the status say closed.
                    setCloseBottomBarStatusView();
                    mCurrentStatus=STATUS_BOTTOM_BAR_CLOSE_BOTTOM_BAR;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    private void openBottomBar(){
        if(mCurrentStatus!=STATUS_BOTTOM_BAR_PENDING){
            // This mirrors closeBottomBar, but the target is Y 0, the top of the panel's parent.
            ValueAnimator animator = ValueAnimator.ofFloat(mBottomPanelContainer.getY(),mOpenBottomPanelY);
            animator.setTarget(mBottomPanelContainer);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float y = (float)(animation.getAnimatedValue());
                    mBottomPanelContainer.setY(y);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mCurrentStatus=STATUS_BOTTOM_BAR_PENDING;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setOpenBottomBarStatusView();
                    mCurrentStatus=STATUS_BOTTOM_BAR_OPEN_BOTTOM_BAR;
                    // The map is centred only after the slide ends, so it moves once the panel is
                    // fully open. Because this reads getGeo(), initData must turn the toggle off
                    // when there is no geo data.
                    gotoMapCenter();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    private void gotoMapCenter(){
        // The event's stored longitude and latitude are converted by MiscUtil into the coordinates
        // used on the Baidu map, and then narrowed to float.
        MiscUtil.Coordinate coordinate = MiscUtil.convertToBaiduCoordinate(mActivity.getGeo().getLongitude(),mActivity.getGeo().getLatitude());
        Float latitude = (float)coordinate.latitude;
        Float longitude = (float)coordinate.longitude;

        // The event point is shown as the "my location" dot, with an accuracy of 500 drawn around
        // it.
        MyLocationData locData = new MyLocationData.Builder().accuracy(500)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        mBaiduMap.setMyLocationData(locData);

        // The map animates to the event at zoom 17, much closer than the starting zoom of 10.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude),MY_LOCATION_ZOOM_LEVEL));
    }

    private void doNavigation(){
        // The navigation URI uses the stored coordinates as they are, not the converted ones that
        // gotoMapCenter puts on the map.
        Float latitude = mActivity.getGeo().getLatitude();
        Float longitude = mActivity.getGeo().getLongitude();
        // Locale.US keeps a dot as the decimal mark. For example, 31.5 and 121.25 give
        // "geo:31.500000,121.250000" and never use commas, which would break the URI.
        Uri mUri = Uri.parse(String.format(Locale.US, "geo:%f,%f",latitude,longitude));
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);

        // startActivity throws when no installed app handles a geo: URI. The catch shows a toast
        // instead of crashing, and the slide animation is then skipped.
        try {
            startActivity(mIntent);
            ActivityAnimator.startSlideAnimation(this);
        } catch (Exception e) {
            ToastUtil.showMessage(this, "未找到地图应用");
        }
    }

    private void setCloseBottomBarStatusView(){
        mControlIv.setImageResource(R.drawable.atlas_up);
        // mTitleBar is inherited from BaseActivity. When the panel is closed, the title bar gets a
        // flat grey; when it is open, it gets the drawable background.
        mTitleBar.setBackgroundColor(Color.parseColor("#E5E5E5"));
    }

    private void setOpenBottomBarStatusView(){
        mControlIv.setImageResource(R.drawable.atlas_down);
        mTitleBar.setBackgroundResource(R.drawable.title_bar_bg);
    }

}
