/*
 * Shows one event's detail screen: it loads a locally stored copy by the id passed in the intent,
 * renders it at once, then fetches a fresh copy from the server and renders again with that. A
 * pull-to-zoom scroll view holds a cover-image header and a content view, and a map built in code
 * marks the event's location. Title-bar buttons favorite and share the event, an alarm icon posts
 * a reminder request, and the join button opens the sign-up screen after login, deadline, capacity
 * and repeat checks. Broadcast receivers keep the favorite icon, comments and user header in step
 * with changes made elsewhere.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.request.AutoFavActivityRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetActivityByIdRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostActivityAlarmRequest;
import com.rennoro.nuts.ui.dialog.ShareDialog;
import com.rennoro.nuts.ui.widget.pulltozoomview.PullToZoomScrollViewEx;
import com.rennoro.nuts.ui.widget.ActivityLitesView;
import com.rennoro.nuts.ui.widget.ArticleDetailsResourceView;
import com.rennoro.nuts.ui.widget.EssenceCmtsView;
import com.rennoro.nuts.ui.widget.UserHeaderView;
import com.rennoro.nuts.ui.widget.VideoLayout;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.ImageUtils;
import com.rennoro.nuts.util.MiscUtil;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;
import com.rennoro.nuts.util.ViewUtil;
import com.loopj.android.http.RequestHandle;

public class ActivityDetailsActivity extends BaseActivity {

    /**
     * Zoom the map opens at, before any event location is known.
     */
    private static final float INIT_ZOOM_LEVEL = 10;

    /**
     * Zoom used once the map is centered on the event's location.
     */
    private static final float MY_LOCATION_ZOOM_LEVEL = 17;

    /**
     * Id from the launching intent's "id" extra; it is used for the local load, the server fetch,
     * broadcast matching and the screens opened from here.
     */
    String mActivityId;
    /**
     * Null until a local copy or a server response is available; initData checks it, but the click
     * handlers assume it is set.
     */
    Activity mActivity;
    ImageView mCoverIv;
    TextView mTitleTv;
    ArticleDetailsResourceView mResourceView;
    LinearLayout mRelationContainer;
    TextView mTimeTv;
    TextView mPriceTv;
    TextView mMaxAttendeesTv;
    TextView mAddressTv;
    TextView mJointTv;
    ActivityLitesView mActivityLitesView;
    View mProgressContainer;
    VideoLayout mMapContainer;
    ImageView gotoMapView;
    EssenceCmtsView mEssenceCmtsView;
    private View mErrorContainer;
    ImageView mAlarmIv;
    PullToZoomScrollViewEx mScrollContainer;
    /**
     * Header height in pixels, derived from the cover image's aspect ratio; it stays 0 when the
     * image size is unknown, and then the header is not resized.
     */
    int mOriginHeight;
    int mTitleBarHeight;
    /**
     * Handle of the pending favorite request, kept so onDestroy can cancel it.
     */
    RequestHandle mFavHandle;
    /**
     * Set while a favorite request is in flight, so repeated taps on the favorite button do not
     * send duplicate requests.
     */
    boolean mIsRefreshingFav;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private View mRefreshView;
    ActivityManager mActivityManager = new ActivityManager();
    private View mNavigateView;
    UserHeaderView mUserHeaderView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_activity_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls below run in a fixed order: initVariables fills mOriginHeight before initViews
        // sizes the header, initViews must find the views before initData binds the cached copy,
        // and refresh then replaces that copy asynchronously.
        super.onCreate(savedInstanceState);
        initVariables();
        initViews();
        initData();
        refresh();
        initListeners();
    }

    @Override
    protected void onResume() {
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
        // Cancels an unfinished favorite request so its callback does not run against a torn-down
        // screen.
        if (null != mFavHandle && !mFavHandle.isFinished()) {
            mFavHandle.cancel(true);
        }
        super.onDestroy();
        // The map view gets its destroy call only after the base class has finished its own
        // teardown.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void abstractRegister() {
        // Subscribes to three app-wide broadcasts; handleReceiver below reacts to each of them.
        registerReceiver(new String[]{
                "com.rennoro.nuts.FAVORITE_CHANGED",
                "com.rennoro.nuts.USER_SUBSTATUS_CHANGED",
                "com.rennoro.nuts.ACTION_COMMENT_COUNT_CHANGED"
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.rennoro.nuts.FAVORITE_CHANGED")) {
            int type = intent.getIntExtra("type", -1);
            // Only broadcasts with a "type" extra of 1 and an "id" equal to this screen's id are
            // handled; every other value is ignored.
            if (type == 1) {
                if (mActivity != null
                        && mActivityId.equals(intent.getStringExtra("id"))) {
                    // Calls the reloading overload, which re-reads the stored entity before
                    // picking the icon, so a favorite changed on another screen shows up here.
                    refreshFavoriteStatus();
                }
            }
        } else if (intent.getAction().equals("com.rennoro.nuts.ACTION_COMMENT_COUNT_CHANGED")) {
            int type = intent.getIntExtra("type", -1);
            if (type == 1) {
                if (mActivity != null
                        && mActivityId.equals(intent.getStringExtra("id"))
                        && mEssenceCmtsView != null) {
                    // Re-reads the entity and clears its cached comments, so getComments returns
                    // the updated list before the comment view is rebound.
                    mActivity.refresh();
                    mActivity.resetComments();
                    mEssenceCmtsView.setActivityCmtData(mActivity.getId(), mActivity.getComments(), mActivity.getCommentCount());
                }
            }

        } else if (intent.getAction()
                .equals("com.rennoro.nuts.USER_SUBSTATUS_CHANGED")) {
            // This broadcast's id is compared with the id of the event's user rather than the
            // event, so only that user's header is refreshed.
            if (mActivity != null
                    && mActivity.getUser().getId()
                    .equals(intent.getStringExtra("id"))
                    && mUserHeaderView != null) {
                mUserHeaderView.refresh();
            }
        }

    }

    @Override
    protected void onRight1Pressed() {
        // Favoriting requires the auto-login flag; without it the base class's unauthorized
        // handling runs and no request is sent.
        if (!ConfigManager.getInstance().loadSingle().isAutoLogin()) {
            handleUnauthorized();
            return;
        }
        if (!mIsRefreshingFav) {
            mIsRefreshingFav = true;
            mFavHandle = HttpClient.addAsyncRequest(new AutoFavActivityRequest(this,
                    mActivity, new ExecuteCallback<Activity>() {

                @Override
                public void onFailure(boolean isProcessed, String responseString,
                                      Throwable throwable) {
                    mIsRefreshingFav = false;
                }

                @Override
                public void onSuccess(Activity object) {
                    // The flag is cleared on success only while the screen is still alive; failure
                    // and cancel clear it in every case.
                    if (!isFinishing()) {
                        mIsRefreshingFav = false;
                    }
                }

                @Override
                public void onCancel() {
                    mIsRefreshingFav = false;
                }
            }));
        }

    }

    @Override
    protected void onRight2Pressed() {
        ShareDialog shareDialog = new ShareDialog(this);
        // The dialog reads the event to share from its public field, so it is set before show().
        shareDialog.entityObject = mActivity;
        shareDialog.show();
    }

    private void initViews() {
        mScrollContainer = (PullToZoomScrollViewEx) findViewById(R.id.scrollContainer);

        // Header and content are inflated without a parent and handed to the pull-to-zoom
        // container, which places them itself.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_zoom_header, null, false);
        mCoverIv = (ImageView) headView.findViewById(R.id.cover_iv);

        View contentView = LayoutInflater.from(this).inflate(R.layout.view_activity_details_content, null, false);

        mScrollContainer.setZoomView(headView);
        mScrollContainer.setScrollContentView(contentView);

        // When initVariables could size the cover from the cached image, the header takes that
        // height at screen width before any network data arrives.
        if (mOriginHeight != 0) {
            mScrollContainer.setHeaderViewSize(ViewUtil.getDisplayWidth(this), mOriginHeight);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // A negative top margin of 8dp pulls the content slightly up over the bottom edge of the
        // zoom header.
        params.topMargin = DensityUtil.dip2px(this, -8);
        contentView.setLayoutParams(params);

        mUserHeaderView = (UserHeaderView) contentView.findViewById(R.id.userHeaderView);
        mUserHeaderView.setBaseActivity(this);

        mTitleTv = (TextView) contentView.findViewById(R.id.titleTv);
        mResourceView = (ArticleDetailsResourceView) contentView.findViewById(R.id.resourceView);
        mEssenceCmtsView = (EssenceCmtsView) contentView.findViewById(R.id.essenceCmtView);

        mRelationContainer = (LinearLayout) contentView.findViewById(R.id.aboutContainer);
        mTimeTv = (TextView) contentView.findViewById(R.id.timeTv);
        mAlarmIv = (ImageView) contentView.findViewById(R.id.alarmIv);
        mPriceTv = (TextView) contentView.findViewById(R.id.priceTv);
        mMaxAttendeesTv = (TextView) contentView.findViewById(R.id.maxAttendeesTv);
        mAddressTv = (TextView) contentView.findViewById(R.id.addressTv);
        // The join button and the progress, map, error and refresh views are looked up in the
        // activity's own layout, not in the inflated content view.
        mJointTv = (TextView) findViewById(R.id.jointTv);
        mActivityLitesView = (ActivityLitesView) contentView.findViewById(R.id.activityLitesView);

        mProgressContainer = findViewById(R.id.progressContainer);
        mMapContainer = (VideoLayout) findViewById(R.id.mapContainer);
        gotoMapView = (ImageView) findViewById(R.id.gotoMapCenter);
        mErrorContainer = findViewById(R.id.errorContainer);
        mRefreshView = findViewById(R.id.refreshIv);

        mNavigateView = contentView.findViewById(R.id.navitationIv);

        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the progress view again before retrying, so a later failure takes the
                // error-screen branch in refresh rather than only showing a toast.
                mProgressContainer.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.GONE);
                refresh();
            }
        });
        mAlarmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlarm();
            }
        });
        initMapView();
    }

    private void setAlarm() {
        if (!ConfigManager.getInstance().loadSingle().isAutoLogin()) {
            handleUnauthorized();
            return;
        }
        // A reminder value of 1 means the reminder is already set, so only the countdown tip is
        // shown and no request is sent.
        if (mActivity.getReminder() == 1) {
            showAlarmTip();
        } else {
            startProgressBar(R.string.common_waiting);
            HttpClient.addAsyncRequest(new PostActivityAlarmRequest(getApplicationContext(), mActivity, new ExecuteCallback<Activity>() {

                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                    if (!isFinishing()) {
                        closeProgressBar();
                    }
                }

                @Override
                public void onSuccess(Activity object) {
                    // On success the alarm icon is redrawn from the returned state and the
                    // countdown tip is shown.
                    closeProgressBar();
                    refreshClockStatus();
                    showAlarmTip();
                }

                @Override
                public void onCancel() {

                }
            }));

        }
    }


    private void initMapView() {
        // The map is created in code with fixed options: no compass, zoom buttons or scale bar,
        // but zoom gestures stay on.
        BaiduMapOptions options = new BaiduMapOptions()
                .compassEnabled(false)
                .zoomControlsEnabled(false)
                .zoomGesturesEnabled(true)
                .scaleControlEnabled(false)
                .mapType(BaiduMap.MAP_TYPE_NORMAL)
                .mapStatus(new MapStatus.Builder()
                        .zoom(INIT_ZOOM_LEVEL)
                        .build());

        mMapView = new MapView(this, options);
        mMapView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        mBaiduMap = mMapView.getMap();
        // My-location display is turned on because refreshBaiduMapData draws the event's position
        // as the location marker.
        mBaiduMap.setMyLocationEnabled(true);
        // Index 0 puts the map ahead of the container's existing children, which come after it in
        // drawing order.
        mMapContainer.addView(mMapView, 0);
    }

    private void initVariables() {
        mActivityId = getIntent().getStringExtra("id");
        // May return null when nothing is stored for this id; initData then hides the content
        // until refresh succeeds.
        mActivity = mActivityManager.load(mActivityId);
        mTitleBarHeight = DensityUtil.dip2px(this, 44);
        if (mActivity != null) {
            Resource topResource = mActivity.getTopImage();
            // Height is only computed when both image dimensions are known, which avoids a
            // division by a zero size.
            if (topResource.getWidth() != 0 && topResource.getHeight() != 0) {
                mOriginHeight = ImageUtils.computeImageFullHeight(topResource.getWidth(), topResource.getHeight());
            }
        }
    }

    private void refresh() {
        GetActivityByIdRequest request = new GetActivityByIdRequest(MyApp.getContext(), mActivityId, new ExecuteCallback<Activity>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                // A hidden progress view means cached data is already on screen, so a failure only
                // shows a toast: a no-network message when networking is off, otherwise a generic
                // failure. With no data yet, the error view replaces the spinner instead.
                if (mProgressContainer.getVisibility() != View.VISIBLE) {
                    if (!NetUtils.isNetEnabled()) {
                        ToastUtil.showMessage(MyApp.getContext(), R.string.have_no_work);
                    } else {
                        ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                    }
                } else {
                    mErrorContainer.setVisibility(View.VISIBLE);
                    mProgressContainer.setVisibility(View.GONE);
                    mTitleBar.hideRightArea();
                }
            }

            @Override
            public void onSuccess(Activity activity) {
                // A response arriving after the screen began finishing is dropped; otherwise it
                // replaces the cached entity and the whole screen is rebound.
                if (!isFinishing()) {
                    mActivity = activity;
                    initData();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        HttpClient.addAsyncRequest(request);
    }

    private void initData() {
        // Without an entity the content stays hidden, and so do the title-bar actions, which need
        // an event to act on.
        if (mActivity == null) {
            mScrollContainer.setVisibility(View.GONE);
            mTitleBar.hideRightArea();
        } else {
            mProgressContainer.setVisibility(View.GONE);
            mTitleBar.showRightArea();

            mScrollContainer.setVisibility(View.VISIBLE);
            mJointTv.setVisibility(View.VISIBLE);
            refreshClockStatus();

            Resource topResource = mActivity.getTopImage();
            // The server copy may give the cover a different size than the cached one, so the
            // header height is recomputed here.
            if (topResource.getWidth() != 0 && topResource.getHeight() != 0) {
                mOriginHeight = ImageUtils.computeImageFullHeight(topResource.getWidth(), topResource.getHeight());
            }
            if (mOriginHeight != 0) {
                mScrollContainer.setHeaderViewSize(ViewUtil.getDisplayWidth(this), mOriginHeight);
            }
            GlideUtils.getNetUrlBuilder(this)
                    .load(new NetUrl(mActivity.getTopImage().getUrl()))
                    .centerCrop()
                    .into(mCoverIv);
            mTitleTv.setText(mActivity.getName());

            mUserHeaderView.setData(mActivity.getUser());
            mResourceView.setResourceList(mActivity.getResource());

            mEssenceCmtsView.setActivityCmtData(
                    mActivity.getId(),
                    mActivity.getComments(),
                    mActivity.getCommentCount()
            );

            mTimeTv.setText(getString(R.string.activity_time_prefix,
                    DateTimeFormater.timeForActivityDetailsTime(mActivity.getSt(), mActivity.getEt())
            ));
            // Any price of zero or less shows a fixed free-admission text; positive prices go
            // through the price string resource.
            if (mActivity.getPrice() <= 0) {
                mPriceTv.setText("门票: 免费");
            } else {
                mPriceTv.setText(getString(R.string.activity_price_prefix, mActivity.getPrice()));
            }

            mMaxAttendeesTv.setText(getString(R.string.activity_max_attendees_prefix, mActivity.getMaxAttendees()));
            mAddressTv.setText(getString(R.string.activity_place_prefix, mActivity.getAddress()));

            // No reload here, since mActivity was just loaded or fetched.
            refreshFavoriteStatus(false);

            refreshJoinStatus();

            // The related-events list is shown only when it is non-null and non-empty.
            if (mActivity.getActivities() != null && mActivity.getActivities().size() > 0) {
                mActivityLitesView.setData(mActivity.getActivities());
                mActivityLitesView.setVisibility(View.VISIBLE);
            } else {
                mActivityLitesView.setVisibility(View.GONE);
            }

            refreshBaiduMapData();
        }
    }


    private void showAlarmTip() {
        // Whole days until the start, truncated by integer division: a start 2.5 days away gives 2
        // and shows the "%d days left" message, 0.5 days gives 0 and shows the starting-soon
        // message, and 4 days gives 4 and shows the plain success message. Exactly 3 still takes
        // the countdown message.
        int days = (int) ((mActivity.getSt() - System.currentTimeMillis()) / DateUtils.DAY_IN_MILLIS);
        if (days > 3) {
            ToastUtil.showMessage(MyApp.getContext(), R.string.activity_alarm_set_success);
        } else {
            if (days == 0) {
                ToastUtil.showMessage(MyApp.getContext(), "活动就要开始了，赶紧报名吧");
            } else {
                ToastUtil.showMessage(MyApp.getContext(), String.format("离活动还有%d天了，赶紧报名吧", days));
            }
        }
    }

    private void refreshClockStatus() {
        // Once the start time has passed, no reminder can be set and the icon is hidden.
        if (mActivity.getSt() < System.currentTimeMillis()) {
            mAlarmIv.setVisibility(View.GONE);
        } else {
            mAlarmIv.setVisibility(View.VISIBLE);
            if (mActivity.getReminder() == 1) {
                mAlarmIv.setImageResource(R.drawable.set_clock);
            } else {
                mAlarmIv.setImageResource(R.drawable.set_clock_gray);
            }
        }
    }

    private void refreshJoinStatus() {
        if (mActivity != null) {
            // A null deadline counts as open for sign-up; only a deadline already in the past
            // shows the closed text and the darker background.
            if (mActivity.getDt() != null && mActivity.getDt() < System.currentTimeMillis()) {
                mJointTv.setText(R.string.registration_end);
                mJointTv.setBackgroundColor(Color.parseColor("#352f2e"));
            } else {
                mJointTv.setText(R.string.i_want_to_enroll);
                mJointTv.setBackgroundColor(Color.parseColor("#ff5722"));
            }
        }
    }

    private void refreshFavoriteStatus() {
        refreshFavoriteStatus(true);
    }

    /**
     * reloadData decides whether the entity is re-read from storage first; broadcasts pass true,
     * while initData passes false because its data is already current.
     */
    private void refreshFavoriteStatus(boolean reloadData) {
        if (mActivity != null) {

            if (reloadData) {
                mActivity.refresh();
            }
            if (mActivity.getFavorite() == 1) {
                mTitleBar.setRight1ImageResource(R.drawable.mark_active_selector);
            } else {
                mTitleBar.setRight1ImageResource(R.drawable.mark_selector);
            }
        }
    }

    private void refreshBaiduMapData() {
        // Without geo data the whole map area is hidden.
        if (mActivity.getGeo() != null) {
            mMapContainer.setVisibility(View.VISIBLE);
            // The stored coordinates are converted to the map library's coordinate system first;
            // the helper takes longitude before latitude.
            MiscUtil.Coordinate coordinate = MiscUtil.convertToBaiduCoordinate(mActivity.getGeo().getLongitude(),mActivity.getGeo().getLatitude());
            Float latitude = (float)coordinate.latitude;
            Float longitude = (float)coordinate.longitude;
            // The event's position is fed in as "my location" data with a 500 accuracy radius, so
            // the map's location marker sits on the event.
            MyLocationData locData = new MyLocationData.Builder().accuracy(500)
                    .latitude(latitude).longitude(longitude).build();
            mBaiduMap.setMyLocationData(locData);
            // 移动地图中心到活动位置
            mBaiduMap.animateMapStatus(
                    MapStatusUpdateFactory.newLatLngZoom(
                            new LatLng(latitude, longitude),
                            MY_LOCATION_ZOOM_LEVEL));
        } else {
            mMapContainer.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        mJointTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join checks run in order: login, then registration deadline, then capacity,
                // then whether the user already joined; the first one that fails stops the rest.
                if (!ConfigManager.getInstance().loadSingle().isAutoLogin()) {
                    handleUnauthorized();
                    return;
                }
                if (mActivity.getDt() != null && mActivity.getDt() < System.currentTimeMillis()) {
                    ToastUtil.showMessage(MyApp.getContext(), "好像失败了呢");
                    return;
                }
                // Full when the attendee count reaches the maximum; for example, 30 of 30 is
                // blocked, and a maximum of 0 blocks every sign-up.
                if (mActivity.getNumAttendees() >= mActivity.getMaxAttendees()) {
                    ToastUtil.showMessage(MyApp.getContext(), "报名人数达到上限");
                    return;
                }
                // An attended value of 0 means the user has not joined, so the sign-up screen
                // opens with this event's id.
                if (mActivity.getAttended() == 0) {
                    Intent intent = new Intent();
                    intent.setClass(ActivityDetailsActivity.this, JoinActivityActivity.class);
                    intent.putExtra("id", mActivityId);
                    startActivity(intent);
                    ActivityAnimator.startSlideAnimation(ActivityDetailsActivity.this);
                } else {
                    ToastUtil.showMessage(MyApp.getContext(), "不能重复报名");
                }
            }
        });
        gotoMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-centers the map on the event after the user has panned or zoomed away.
                refreshBaiduMapData();
            }
        });
        mNavigateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the full map screen for this event, passing the same id.
                intent.setClass(ActivityDetailsActivity.this, ActivityMapActivity.class);
                intent.putExtra("id", mActivityId);
                startActivity(intent);
                startSlideAnimation();
            }
        });
    }


}
