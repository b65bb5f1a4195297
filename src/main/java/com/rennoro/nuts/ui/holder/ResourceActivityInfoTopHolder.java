/*
 * Fills the header row of an activity detail list from the ActivityModel inside a
 * ResourceActivityInfoTopModel: name text, time range, address and price. The ButterKnife binding
 * class assigns the four views before bindView is called, and bindView only sets their text.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.resource.ResourceActivityInfoTopModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.util.TimeUtil;

/**
 * 说明：
 * 1、活动时间
 * 2、活动地点
 * 3、活动价格
 * 4、活动名称
 * <p>
 * 包括：活动头部信息。
 */

public class ResourceActivityInfoTopHolder extends
        BaseMultipleTypeHolder<ResourceActivityInfoTopModel> {
    @BindView(R.id.common_detail_activity_info_name)
    TextView mCommonDetailActivityInfoName;
    @BindView(R.id.common_detail_activity_info_time)
    TextView mCommonDetailActivityInfoTime;
    @BindView(R.id.common_detail_activity_info_address)
    TextView mCommonDetailActivityInfoAddress;
    @BindView(R.id.common_detail_activity_info_price)
    TextView mCommonDetailActivityInfoPrice;

    public ResourceActivityInfoTopHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View itemView, final ResourceActivityInfoTopModel data,
                         int position) {
        ActivityModel activity = data.getActivity();
        mCommonDetailActivityInfoName.setText(activity.getDesc());

        // If start and end fall on the same day, the range ends with getHourEndTime(); otherwise
        // it ends with getEndTime().
        final boolean sameDay = TimeUtil.isSameDay(activity.getSt(), activity.getEt());
        mCommonDetailActivityInfoTime.setText(activity.getStartTime() + "-" + (sameDay ? activity
                .getHourEndTime() : activity.getEndTime()));
        mCommonDetailActivityInfoAddress.setText(activity.getAddr());
        // A price of exactly 0 shows a fixed free label. Any other value, such as 25, is formatted
        // into the activity_price string resource.
        String price = activity.getPrice() == 0f ? "价格：免费" : ResourceUtil
                .getString(R.string.activity_price, activity.getPrice());
        mCommonDetailActivityInfoPrice.setText(price);
    }
}
