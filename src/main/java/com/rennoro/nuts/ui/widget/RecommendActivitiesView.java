/*
 * Shows a list of recommended activities with an optional city row above it. setData sets the city
 * row and rebuilds one RecommendActivityView per activity entity. Each child receives the Android
 * Activity previously given through setmActivity.
 */
package com.rennoro.nuts.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivitiesView extends LinearLayout {

    /**
     * Activity entities, named in full to avoid clashing with android.app.Activity, which
     * mActivity holds.
     */
    private List<com.rennoro.nuts.entity.greendao.Activity> activities = new ArrayList<>();
    private LinearLayout mDataContainer;
    private View mLocationContainer;
    private TextView mCityTv;
    private String mCurrentCity;
    private Activity mActivity;

    public RecommendActivitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RecommendActivitiesView(Context context) {
        this(context, null);
    }

    public RecommendActivitiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_activities_summary, this, true);
        mDataContainer = (LinearLayout) view.findViewById(R.id.dataContainer);
        mLocationContainer = view.findViewById(R.id.locationContainer);
        mCityTv = (TextView) view.findViewById(R.id.cityTv);
    }

    /**
     * A blank city hides the location row; otherwise every occurrence of the character 市 is
     * removed before display, so "X市" shows as "X".
     */
    public void setData(String city, List<com.rennoro.nuts.entity.greendao.Activity> activities) {

        mCurrentCity = city;
        if (StringUtil.isBlank(mCurrentCity)) {
            mLocationContainer.setVisibility(GONE);
        } else {
            mLocationContainer.setVisibility(VISIBLE);
            mCityTv.setText(mCurrentCity.replace("市", ""));
        }

        // A null activity list is handled like an empty one: the copy is cleared and no children
        // are added.
        this.activities.clear();
        if (activities != null) {
            this.activities.addAll(activities);
        }
        mDataContainer.removeAllViews();
        for (com.rennoro.nuts.entity.greendao.Activity activity : this.activities) {
            RecommendActivityView subView = new RecommendActivityView(getContext());
            subView.setData(activity);
            // Each child gets the value of mActivity at build time, so setmActivity must run
            // before setData for the children to receive it.
            subView.setUiActivity(mActivity);
            mDataContainer.addView(subView);
        }
    }

    /**
     * Setting this later does not reach the children already built; they keep whatever value was
     * passed when setData ran.
     */
    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }
}
