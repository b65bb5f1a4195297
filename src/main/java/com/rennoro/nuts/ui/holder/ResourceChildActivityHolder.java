/*
 * Fills one recommended-activity row: cover, two badges, title, a schedule line with the address,
 * the venue name, an ended marker, and either a price or a full label. Tapping the row opens the
 * activity detail screen. The schedule line uses one of two string formats, depending on whether
 * start and end fall on the same day. Everything is read from the ActivityModel inside the row
 * model, which must be non-null.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.resource.ResourceChildActivityModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.util.TimeUtil;

/**
 * 首页推荐里的一个活动：封面、标题、时间地点、价格（满员显示“已满”），点击打开活动详情。
 * 布局与活动列表（HomeActivityApt）共用。
 */
public class ResourceChildActivityHolder extends BaseMultipleTypeHolder<ResourceChildActivityModel> {

    ImageView recommendActivityImage;
    TextView recommendActivityTitle;
    TextView recommendActivityPrice;
    TextView recommendActivityAddress;
    TextView recommendActivityLay;
    TextView recommendActivityWeek;
    View endingActLayout;
    TextView recommendActivityTime;

    public ResourceChildActivityHolder(View itemView) {
        super(itemView);
        recommendActivityImage = (ImageView) itemView.findViewById(R.id.recommend_activity_image);
        recommendActivityTitle = (TextView) itemView.findViewById(R.id.recommend_activity_title);
        recommendActivityPrice = (TextView) itemView.findViewById(R.id.recommend_activity_price);
        recommendActivityAddress = (TextView) itemView.findViewById(R.id.recommend_activity_address);
        recommendActivityLay = (TextView) itemView.findViewById(R.id.recommend_activity_lay);
        recommendActivityWeek = (TextView) itemView.findViewById(R.id.recommend_activity_week);
        endingActLayout = itemView.findViewById(R.id.ending_act_layout);
        recommendActivityTime = (TextView) itemView.findViewById(R.id.recommend_activity_time);
    }

    @Override
    public void bindView(final Context context, View parent, ResourceChildActivityModel data, int position) {
        final ActivityModel activity = data.getActivity();
        ImageLoading.getInstance().loadLargeImage(context, recommendActivityImage, activity.getCoverImg());
        // The week badge follows the recommend flag and the lay badge follows the brand flag; GONE
        // rather than INVISIBLE lets the layout close the gap.
        recommendActivityWeek.setVisibility(activity.isRecommend() ? View.VISIBLE : View.GONE);
        recommendActivityLay.setVisibility(activity.isBrand() ? View.VISIBLE : View.GONE);
        recommendActivityTitle.setText(activity.getTitle());
        // A same-day event shows the full start stamp plus only the end's clock time; a multi-day
        // event shows both full stamps joined by "~".
        if (TimeUtil.isSameDay(activity.getSt(), activity.getEt())) {
            String time = DateUtils.getDateStr(activity.getSt(), DateUtils.FORMATOR_MDW_HM_1);
            String week = DateUtils.getDateStr(activity.getEt(), DateUtils.FORMATOR_TIME_HM);
            recommendActivityTime.setText(ResourceUtil.getString(R.string.address_with_time, time, week, activity.getAddr()));
        } else {
            String time = DateUtils.getDateStr(activity.getSt(), DateUtils.FORMATOR_MDW_HM_1)
                    + "~" + DateUtils.getDateStr(activity.getEt(), DateUtils.FORMATOR_MDW_HM_1);
            recommendActivityTime.setText(ResourceUtil.getString(R.string.address_time, time, activity.getAddr()));
        }
        // The venue name comes from the location object, separately from the address already
        // placed in the schedule line.
        recommendActivityAddress.setText(activity.getLocation().getName());
        // 已经结束的活动显示结束标记
        endingActLayout.setVisibility(activity.getEt() > 0 && activity.getEt() < System.currentTimeMillis() ? View.VISIBLE : View.GONE);
        // The row counts as full once attendees reach or pass the maximum; for example, 30 of 30
        // shows "已满", and a maximum of 0 always counts as full.
        if (activity.getNumAttendees() >= activity.getMaxAttendees()) {
            recommendActivityPrice.setText("已满");
        } else {
            recommendActivityPrice.setText(activity.getPriceRange());
        }
        // Each bind replaces the listener, so a recycled row always opens the activity it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getApplicationContext(), CampaignDetailAct.class);
                intent.putExtra("activity_id", activity.getId());
                context.startActivity(intent);
            }
        });
    }
}
