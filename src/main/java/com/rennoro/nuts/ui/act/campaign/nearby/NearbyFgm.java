/*
 * Lists activities near the device's position under a header showing the current address and a
 * refresh button. Refresh spins the button and asks for coarse and fine location permission; if
 * granted, it starts a location fix. The fix stores the address and coordinates and, depending on
 * the city found, posts a CityEvent, reloads, or sends the user to SelectCityAct. getData pages by
 * distance: page 1 starts at 0, and each success keeps the response's lastDistance as the cursor
 * for the next page. EventBus registration spans onCreate to onDestroy so that CityEvent can
 * update the header and refresh the list.
 */
package com.rennoro.nuts.ui.act.campaign.nearby;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.CityEvent;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.CityModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.campaign.BaseCampaignListFgm;
import com.rennoro.nuts.ui.act.campaign.SelectCityAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NearbyFgm extends BaseCampaignListFgm implements View.OnClickListener {
    private ImageView mRefreshBtn;
    private TextView mNearbyAddr;
    /**
     * Both coordinates are 0 until the first fix and are changed only by onLocationChanged, so
     * getData uses whatever fix came last.
     */
    private double mLongitude, mLatitude;
    /**
     * Distance cursor for paging, reset to 0 for page 1 and replaced after each successful page.
     */
    private int mLastDistance;

    public static NearbyFgm newInstance() {

        Bundle args = new Bundle();

        NearbyFgm fragment = new NearbyFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        if (page == 1) {
            mLastDistance = 0;
        }
        ActivityModel.getActivitiesByDistance(getTopActivity(), mLongitude, mLatitude, mLastDistance, null, new ActivityModel.ActivityListDistanceRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activities, int lastDistance) {
                callBack.requestCallBack(activities, page);
                // The cursor moves only on success, so after a failure the same page is requested
                // again from the same distance.
                mLastDistance = lastDistance;
            }

            @Override
            public void onFailed(String errorMsg) {
                // Unlike the success path, failure toasts the message and hands back an empty list
                // rather than null.
                NutsToastUtil.toast(getTopActivity(), errorMsg);
                callBack.requestCallBack(new ArrayList<ActivityModel>(), page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        super.setWidgetState();

        // Inflated with the recycler as parent but not attached, so it gets the recycler's layout
        // params and addHeader does the attaching.
        View v = LayoutInflater.from(getTopActivity()).inflate(R.layout.header_nearby, getBaseRecyclerView(), false);
        mNearbyAddr = (TextView) findById(v, R.id.header_nearby_addr);
        mRefreshBtn = (ImageView) findById(v, R.id.header_nearby_refresh);

        addHeader(v);

        getBaseRecyclerView().setBackgroundResource(R.color.live_fgm_header_bg);
        mRefreshBtn.setOnClickListener(this);
        // Shows the last stored address at once, or an empty text if none was ever stored.
        mNearbyAddr.setText(PreferencesUtil.getPreferences("preference_address", ""));
        // Runs a refresh automatically 300 ms after the header is set up, with the same spin and
        // permission request as a tap.
        mRefreshBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh(mRefreshBtn);
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        refresh(v);
    }

    /**
     * The spin started here is cleared in onLocationStop, or at once if permission is refused.
     * Location starts only when the permission callback reports true.
     */
    private void refresh(View v) {
        // The spin is started on the passed view, but the denial branch clears mRefreshBtn; both
        // callers pass mRefreshBtn, since onClick is set only on it.
        Animation rotate = AnimationUtils.loadAnimation(getTopActivity(), R.anim.refresh);
        v.startAnimation(rotate);
        ((BaseAct) getTopActivity()).requestPermission(new BaseAct.PermissionCallback() {
            @Override
            public void requestP(boolean own) {
                if (own) {
                    location();
                } else {
                    mRefreshBtn.clearAnimation();
                }
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Subscribe
    public void onEventMainThread(CityEvent cityEvent) {
        // The fallback here is the same default city literal that the location code writes,
        // whereas setWidgetState falls back to an empty string.
        mNearbyAddr.setText(PreferencesUtil.getPreferences("preference_address", "北京"));
        // When not resumed, only the header text changes and the list is not reloaded.
        if (isResumed()) {
            onRefresh();
        }
    }

    private void location() {
        LocationUtil.getInstance(getTopActivity()).startLocation(0, new LocationUtil.OnLocationAdapter() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                mNearbyAddr.setText(loc.getAddress());
                PreferencesUtil.putPreferences("preference_address", loc.getAddress());
                mLongitude = loc.getLongitude();
                mLatitude = loc.getLatitude();

                // Picks the first city from CityModel.getHave whose name is contained in the
                // located city string; for example, a located "Xcity" matches a model named "X".
                String city = loc.getCity();
                if (!CheckTool.isEmpty(city)) {
                    CityModel haveCity = null;
                    for (CityModel everyCity : CityModel.getHave()) {
                        if (city.contains(everyCity.getName())) {
                            haveCity = everyCity;
                            break;
                        }
                    }
                    if (haveCity != null) {
                        // When cityChanged is true, the stored city and address are reset to the
                        // default and initData reloads. Otherwise, the matched name is stored and
                        // a CityEvent is posted, which this registered fragment also receives.
                        if (CityModel.cityChanged(city)) {
                            PreferencesUtil.putPreferences("preference_city", "北京");
                            PreferencesUtil.putPreferences("preference_address", "北京");
                            initData();
                        } else {
                            PreferencesUtil.putPreferences("preference_city", haveCity.getName());
                            EventBus.getDefault().post(new CityEvent(new CityModel(0, haveCity.getName())));
                        }
                    } else {
                        // With no matching city, the defaults are stored, and SelectCityAct is
                        // opened only if the fragment is still attached.
                        PreferencesUtil.putPreferences("preference_city", "北京");
                        PreferencesUtil.putPreferences("preference_address", "北京");
                        if (isAdded()) {
                            startActivity(SelectCityAct.class);
                            NutsToastUtil.toast(getTopActivity(), "此城市无活动 请选择其他城市");
                        }
                    }
                } else {
                    // An empty city name is handled like a failure: toast, blank address with a
                    // hint, and default city and address stored.
                    NutsToastUtil.toast(getTopActivity(), "获取位置失败，请在\n设置里打开定位服务");
                    mNearbyAddr.setText("");
                    mNearbyAddr.setHint("无法获取位置信息");
                    PreferencesUtil.putPreferences("preference_city", "北京");
                    PreferencesUtil.putPreferences("preference_address", "北京");
                }
            }

            @Override
            public void onLocationError() {
                mNearbyAddr.setText("");
                mNearbyAddr.setHint("无法获取位置信息");
                NutsToastUtil.toast(getTopActivity(), "获取位置失败，请在\n设置里打开定位服务");
                PreferencesUtil.putPreferences("preference_city", "北京");
                PreferencesUtil.putPreferences("preference_address", "北京");
            }

            @Override
            public void onLocationStop() {
                // After permission is granted, this is where the refresh spin ends.
                mRefreshBtn.clearAnimation();
            }
        });
    }
}
