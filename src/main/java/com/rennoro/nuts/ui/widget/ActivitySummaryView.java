/*
 * Shows one activity entity as a card (title, time and address, cover, author, favorite mark, city
 * badge) and can slide a map in from the right over it. setActivity fills the views and ends with
 * initListeners, which wires the location row to expandMap and the back button to collapseMap only
 * if setEnableExpandMap(true) was called first. expandMap builds the MapView on demand, centers it
 * on the activity's geo point and animates the map, back button, mask and panel together.
 * collapseMap reverses this and then calls destroyMap, so each expansion starts with a fresh
 * MapView. The host forwards lifecycle through pauseMap and resumeMap, and a MapExpendListener
 * hears both transitions.
 */
package com.rennoro.nuts.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.LocationCityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.DisplayUtil;
import com.rennoro.nuts.util.StringUtil;

public class ActivitySummaryView extends LinearLayout {

    private ImageView mCoverIv;
    private TextView mTitleTv;
    private LinearLayout mLocationContainer;
    private TextView mCityTv;
    private TextView mDetailsTv;
    private ImageView mAuthorIconIv;
    private TextView mAuthorNameTv;
    private TextView mTagsTv;
    private ImageView mFavoriteIv;
    private LinearLayout mRelationContainer;
    private ImageView mGeoCoverIv;
    private ImageView mGeoIv;
    private ImageView mLocationIv;
    private FrameLayout mapPanel;
    private RelativeLayout mapContainer;
    private ImageView backImageView;
    private TextView mapAddressView;
    private LinearLayout maskView;
    private LinearLayout activityPanel;
    private float mapContainerWidth;
    /**
     * Back button width in pixels (44dp). The map container is this much narrower than the screen
     * and slides to this x, so the button stays visible at its left.
     */
    private float backImageViewWidth;
    /**
     * Duration in milliseconds shared by all four expand and collapse animators, so they start and
     * end together.
     */
    public static final int ANIMATION_DURATION = 200;
    /**
     * Null while collapsed; created by initMapView and set back to null by destroyMap, together
     * with mBaiduMap.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * The map is built at INIT_ZOOM_LEVEL and then animated to this zoom on the activity, so each
     * expansion zooms in from 10 to 17.
     */
    private static final float MY_LOCATION_ZOOM_LEVEL = 17;
    private static final float INIT_ZOOM_LEVEL = 10;

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns the
     * callbacks off.
     */
    public void setListenser(MapExpendListener listenser) {
        this.mapExpendListener = listenser;
    }

    private MapExpendListener mapExpendListener;
    private Activity mActivity;

    /**
     * Exposed so the host can attach its own click handling; this class only sets the favorite
     * image, in setActivity. getAuthorIconIv is exposed for the same kind of use.
     */
    public ImageView getFavoriteIv() {
        return mFavoriteIv;
    }

    public ImageView getAuthorIconIv() {
        return mAuthorIconIv;
    }

    /**
     * Returns the greendao Activity entity last passed to setActivity, not an Android activity, or
     * null before the first call.
     */
    public Activity getActivity() {
        return mActivity;
    }

    public ActivitySummaryView(Context context) {
        this(context, null);
    }

    public ActivitySummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Binds the child views here, so every constructor path yields a ready view; the map itself is
     * not built until expandMap.
     */
    public ActivitySummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates with attachToRoot true, so the returned view is this instance and the lookups
     * search its new children. layoutMapPanel runs last because it needs mapContainer and
     * backImageView.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_activity_summary, this, true);
        activityPanel = (LinearLayout) view.findViewById(R.id.activityPanel);
        mTitleTv = (TextView) view.findViewById(R.id.titleTv);
        mLocationContainer = (LinearLayout) view.findViewById(R.id.locationContainer);
        mCityTv = (TextView) view.findViewById(R.id.cityTv);
        mDetailsTv = (TextView) view.findViewById(R.id.detailsTv);

        mCoverIv = (ImageView) view.findViewById(R.id.coverIv);
        mAuthorIconIv = (ImageView) view.findViewById(R.id.authorIconIv);
        mAuthorNameTv = (TextView) view.findViewById(R.id.authorNameTv);
        mTagsTv = (TextView) view.findViewById(R.id.tagsTv);
        mFavoriteIv = (ImageView) view.findViewById(R.id.favoriteIv);
        mRelationContainer = (LinearLayout) view.findViewById(R.id.relationContainer);
        mGeoCoverIv = (ImageView) view.findViewById(R.id.geoCoverIv);
        mGeoIv = (ImageView) view.findViewById(R.id.geoIv);
        mCoverIv = (ImageView) view.findViewById(R.id.coverIv);
        maskView = (LinearLayout) view.findViewById(R.id.maskView);
        mapPanel = (FrameLayout) view.findViewById(R.id.mapPanel);
        mapContainer = (RelativeLayout) view.findViewById(R.id.mapContainer);
        mapAddressView = (TextView) view.findViewById(R.id.mapAddress);
        backImageView = (ImageView) view.findViewById(R.id.backButton);
        mLocationIv = (ImageView) view.findViewById(R.id.locationIv);

        layoutMapPanel();
    }

    /**
     * Puts the collapsed state in place: map off-screen to the right, back button off-screen to
     * the left. Example: a 1080px screen at density 3 gives a 132px button and a 948px-wide
     * container starting at x=1080; expanded, the container sits at x=132 and ends exactly at the
     * right edge.
     */
    private void layoutMapPanel() {
        backImageViewWidth = DensityUtil.dip2px(getContext(), 44);
        float width = DisplayUtil.getWidthPixels();
        // The cast assumes mapContainer sits in a FrameLayout in the inflated layout; any other
        // parent type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mapContainer.getLayoutParams();
        layoutParams.width = (int) (width - backImageViewWidth);
        mapContainer.setLayoutParams(layoutParams);
        mapContainer.setX(DisplayUtil.getWidthPixels());
        backImageView.setX(-backImageViewWidth);
    }

    /**
     * Builds the MapView only when none exists, with compass, zoom buttons, zoom gestures and
     * scale bar off. It inserts the map at index 0, so it is drawn beneath the container's other
     * children such as the address text. On every call it reads mActivity's geo point, so
     * setActivity must have run first.
     */
    private void initMapView() {
        if (mMapView == null) {
            BaiduMapOptions options = new BaiduMapOptions();
            options.compassEnabled(false);
            options.zoomControlsEnabled(false);
            options.zoomGesturesEnabled(false);
            options.scaleControlEnabled(false);
            options.mapType(BaiduMap.MAP_TYPE_NORMAL);
            MapStatus mapStatus = new MapStatus.Builder().zoom(INIT_ZOOM_LEVEL).build();
            options.mapStatus(mapStatus);

            mMapView = new MapView(getContext(), options);
            // LayoutParams here is the LinearLayout.LayoutParams inherited by this class;
            // MATCH_PARENT in both directions makes the map fill mapContainer.
            mMapView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mBaiduMap = mMapView.getMap();
            mBaiduMap.setMyLocationEnabled(true);
            mapContainer.addView(mMapView, 0);
        }

        // Latitude and longitude are Float objects unboxed below, so a geo without coordinates
        // throws NullPointerException. The location dot marks the activity's place, not the
        // user's.
        Float latitude = mActivity.getGeo().getLatitude();
        Float longitude = mActivity.getGeo().getLongitude();
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(500)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        mBaiduMap.setMyLocationData(locData);

        LatLng myLocation = new LatLng(latitude, longitude);
        // Animating rather than setting the status moves a freshly built map from its initial zoom
        // to the activity.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(myLocation, MY_LOCATION_ZOOM_LEVEL));

    }

    /**
     * Runs four animators in parallel for ANIMATION_DURATION. The map's x goes from screen width
     * to backImageViewWidth, the back button's x from minus its width to 0, the mask's alpha from
     * 0 to 0.5, and the panel's x from 0 to -5 raw pixels. The listener is told right after the
     * start, before the animation ends.
     */
    private void expandMap() {
        initMapView();
        // 地图滑入
        ValueAnimator translationMap = ValueAnimator.ofFloat(DisplayUtil.getWidthPixels(), backImageViewWidth);
        translationMap.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mapContainer.setX(value);
            }
        });
        translationMap.setDuration(ANIMATION_DURATION);

        // 返回按钮出现
        ValueAnimator backAnim = ValueAnimator.ofFloat(-backImageViewWidth, 0);
        backAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                backImageView.setX(value);
            }
        });
        backAnim.setDuration(ANIMATION_DURATION);

        // 蒙板出现
        maskView.setVisibility(VISIBLE);
        ValueAnimator maskAnim = ValueAnimator.ofFloat(0, 0.5f);
        maskAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                maskView.setAlpha(value);
            }
        });
        maskAnim.setDuration(ANIMATION_DURATION);

        // 面板左移
        ValueAnimator activityAnim = ValueAnimator.ofFloat(0, -5);
        activityAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                activityPanel.setX(value);
            }
        });
        activityAnim.setDuration(ANIMATION_DURATION);

        AnimatorSet animatorSet = new AnimatorSet();
        // Chaining with() makes all four animators start at the same moment.
        animatorSet.play(translationMap).with(backAnim).with(maskAnim).with(activityAnim);
        animatorSet.start();

        if (mapExpendListener != null) {
            mapExpendListener.onMapExpended(this, mActivity);
        }
    }

    /**
     * Returns everything to the layoutMapPanel positions. With animation, the map is destroyed
     * only when the mask animator ends, so the MapView stays on screen while it slides out.
     * Without animation, the state is set at once and the map is destroyed immediately.
     * onMapCollapsed fires right away in both cases, before an animated collapse finishes.
     */
    public void collapseMap(boolean isAnimation) {
        if (isAnimation) {
            // 地图滑出
            ValueAnimator translationMap = ValueAnimator.ofFloat(backImageViewWidth, DisplayUtil.getWidthPixels());
            translationMap.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    mapContainer.setX(value);
                }
            });
            translationMap.setDuration(ANIMATION_DURATION);

            // 返回按钮消失
            ValueAnimator backAnim = ValueAnimator.ofFloat(0, -backImageViewWidth);
            backAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    backImageView.setX(value);
                }
            });
            backAnim.setDuration(ANIMATION_DURATION);

            // 蒙板消失
            ValueAnimator maskAnim = ValueAnimator.ofFloat(0.5f, 0);
            maskAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    maskView.setAlpha(value);
                }
            });
            maskAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    maskView.setVisibility(GONE);
                    destroyMap();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            maskAnim.setDuration(ANIMATION_DURATION);

            // 面板复位
            ValueAnimator activityAnim = ValueAnimator.ofFloat(-5, 0);
            activityAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    activityPanel.setX(value);
                }
            });
            activityAnim.setDuration(ANIMATION_DURATION);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(translationMap).with(backAnim).with(maskAnim).with(activityAnim);
            animatorSet.start();
        } else {
            mapContainer.setX(DisplayUtil.getWidthPixels());
            backImageView.setX(-backImageViewWidth);
            maskView.setVisibility(GONE);
            activityPanel.setX(0);
            destroyMap();
        }
        if (mapExpendListener != null) {
            mapExpendListener.onMapCollapsed(this);
        }
    }

    /**
     * Releases the MapView so the next expand builds a new one. It does nothing when no map
     * exists, so repeated calls are harmless. Only the MapView is removed from mapContainer; its
     * other children stay.
     */
    public void destroyMap() {
        if (mMapView != null) {
            mMapView.onDestroy();
            mapContainer.removeView(mMapView);
            // Nulling the fields makes initMapView build a new map on the next expand, and makes
            // pauseMap and resumeMap do nothing until then.
            mMapView = null;
            mBaiduMap.clear();
            mBaiduMap = null;
        }
    }

    /**
     * Passes the host's pause to the map if one exists; while collapsed there is no map to pause.
     */
    public void pauseMap() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    public void resumeMap() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * Read only by initListeners. A change made through setEnableExpandMap takes effect at the
     * next initListeners or setActivity call.
     */
    private boolean enableExpandMap;

    /**
     * Clearing both listeners when disabled matters for reused views: a view that once allowed
     * expansion stops responding.
     */
    public void initListeners() {
        if (enableExpandMap) {
            mLocationContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandMap();
                }
            });
            backImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    collapseMap(true);
                }
            });
        } else {
            mLocationContainer.setOnClickListener(null);
            backImageView.setOnClickListener(null);
        }
    }

    /**
     * Rebinds every field, so it can run again on a reused view, and ends with initListeners. It
     * needs activity, its user and its geo, with a city name, to be non-null. The details text is
     * the formatted start and end time, plus the address on a second line when the address is not
     * blank.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
        mTitleTv.setText(mActivity.getName());
        String strDetails = DateTimeFormater.timeForActivityTime(activity.getSt(), activity.getEt());
        if (!StringUtil.isBlank(activity.getAddress())) {
            strDetails += String.format("\n%s", activity.getAddress());
        }
        mDetailsTv.setText(strDetails);
        GlideUtils.getCropResourceBuilder(getContext()).load(new CropResource(activity.getCover()))
                .centerCrop()
                .into(mCoverIv);
        GlideUtils.displayUserIcon(getContext(), mAuthorIconIv, mActivity.getUser().getIcon());
        mAuthorNameTv.setText(mActivity.getUser().getNick());
        mTagsTv.setText(mActivity.getUser().getSignature());
        // A favorite value of 1 selects the marked drawable; any other value shows the unmarked
        // one.
        if (mActivity.getFavorite() == 1) {
            mFavoriteIv.setImageResource(R.drawable.mark_active_selector);
        } else {
            mFavoriteIv.setImageResource(R.drawable.mark_selector);
        }

        String cityName = mActivity.getGeo().getCityName();
        // Every occurrence of that character is removed for display, but the comparison below uses
        // the unmodified name.
        mCityTv.setText(cityName.replace("市", ""));

        // The highlighted style is used only when a last located city is known and equals the
        // activity's city exactly; a blank or different city gets the plain style.
        if (StringUtil.isBlank(LocationCityManager.getInstance().getLastLocationCity())) {
            setLocationDiffStyle();
        } else if (LocationCityManager.getInstance().getLastLocationCity().equals(cityName)) {
            setLocationSameStyle();
        } else {
            setLocationDiffStyle();
        }

        mapAddressView.setText(mActivity.getAddress());

        GlideUtils.getResourceBuilder(getContext()).load(LocationCityManager.getInstance().getLocationCityDrawableRes(activity.getGeo().getCityName())).into(mGeoIv);
        initListeners();
    }

    /**
     * Both style methods set the same six properties, so switching between them on a reused view
     * leaves nothing of the previous style behind.
     */
    private void setLocationDiffStyle() {
        mGeoCoverIv.setBackgroundColor(Color.parseColor("#EEE5D6"));
        mGeoCoverIv.setAlpha(0.95f);
        mLocationIv.setImageResource(R.drawable.place);
        mCityTv.setTextColor(Color.parseColor("#333333"));
        mTitleTv.setTextColor(Color.parseColor("#352f2e"));
        mDetailsTv.setTextColor(Color.parseColor("#666666"));
    }

    private void setLocationSameStyle() {
        mGeoCoverIv.setBackgroundColor(Color.parseColor("#3C9E40"));
        mGeoCoverIv.setAlpha(0.95f);
        mLocationIv.setImageResource(R.drawable.place_active);
        mCityTv.setTextColor(Color.parseColor("#ffffff"));
        mTitleTv.setTextColor(Color.parseColor("#ffffff"));
        mDetailsTv.setTextColor(Color.parseColor("#ffffff"));
    }

    public void showRelationTip() {
        mRelationContainer.setVisibility(View.VISIBLE);
    }

    public void hideRelationTip() {
        mRelationContainer.setVisibility(View.GONE);
    }

    /**
     * Reloads the entity and rebinds all views through setActivity; does nothing before the first
     * setActivity.
     */
    public void refresh() {
        if (mActivity != null) {
            mActivity.refresh();
            setActivity(mActivity);
        }
    }

    public boolean isEnableExpandMap() {
        return enableExpandMap;
    }

    /**
     * Does not rewire the listeners itself; call it before setActivity, or call initListeners
     * afterwards.
     */
    public void setEnableExpandMap(boolean enableExpandMap) {
        this.enableExpandMap = enableExpandMap;
    }

    /**
     * Both callbacks fire when an expand or collapse starts, not when its animations end.
     */
    public interface MapExpendListener {
        void onMapExpended(ActivitySummaryView view, Activity activity);

        void onMapCollapsed(ActivitySummaryView view);
    }
}
