/*
 * Fills the lower part of an activity detail item with a time range, an optional recommendation
 * text and the address. It also makes the address row open a map. On a tap, the click handler
 * first notifies the adapter's listener if that listener implements
 * OnActivityInfoBottomClickListener, then starts MapAct with the activity's location.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.GeoModel;
import com.rennoro.nuts.model.resource.ResourceActivityInfoBottomModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.map.MapAct;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.util.TimeUtil;

public class ResourceActivityInfoBottomHolder extends BaseMultipleTypeHolder<ResourceActivityInfoBottomModel> {
    @BindView(R.id.common_detail_activity_info_bottom_time)
    TextView mCommonDetailActivityInfoBottomTime;
    @BindView(R.id.common_detail_activity_info_bottom_desc)
    TextView mCommonDetailActivityInfoBottomDesc;
    @BindView(R.id.common_detail_activity_info_bottom_location)
    TextView mCommonDetailActivityInfoBottomLocation;
    @BindView(R.id.common_detail_activity_info_bottom_location_layout)
    LinearLayout common_detail_activity_info_bottom_location_layout;
    @BindView(R.id.common_detail_activity_info_desc_layout)
    LinearLayout descLayout;
    public ResourceActivityInfoBottomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceActivityInfoBottomModel data, int position) {
        // bindView needs a non-null activity with a non-null location; both are dereferenced
        // without checks.
        final ActivityModel activity = data.getActivity();
        boolean isSameDay = TimeUtil.isSameDay(activity.getSt(), activity.getEt());
        // When start and end fall on the same day, the hour-form end time from getHourEndTime
        // follows the dash; otherwise the full getEndTime value does.
        mCommonDetailActivityInfoBottomTime.setText(activity.getStartTime() + "-" + (isSameDay ? activity.getHourEndTime() : activity.getEndTime()));
        if (activity.getPrice() != 0) {
            ResourceUtil.getString(R.string.activity_price_without_title, activity.getPrice());
        }
        activity.getHint();
        String recommendReason = activity.getRecommendReason();
        // A null or empty recommendation hides the whole description row, not just its text.
        if(!TextUtils.isEmpty(recommendReason)){
            descLayout.setVisibility(View.VISIBLE);
            mCommonDetailActivityInfoBottomDesc.setText(activity.getRecommendReason());
        }else {
            descLayout.setVisibility(View.GONE);
        }
        mCommonDetailActivityInfoBottomLocation.setText(activity.getLocation().getAddress());
        // A new listener replaces the old one on every bind, so a tap on a recycled row uses the
        // activity captured here.
        common_detail_activity_info_bottom_location_layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the map opens whether or not one is set.
                if (getListener() != null && getListener() instanceof OnActivityInfoBottomClickListener) {
                    ((OnActivityInfoBottomClickListener) getListener()).onLocationClick(activity.getLocation());
                }
                Intent intent=new Intent(context, MapAct.class);
                // The location is sent as the "geo" extra; for this putExtra call to compile,
                // GeoModel must be Serializable or Parcelable.
                intent.putExtra("geo",data.getActivity().getLocation());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Extends the adapter's click listener type, so one listener object can take both ordinary
     * item clicks and location clicks.
     */
    public interface OnActivityInfoBottomClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceActivityInfoBottomModel> {
        void onLocationClick(GeoModel location);
    }
}
