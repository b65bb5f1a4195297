/*
 * Fills one activity row from the model's activity: a medium cover image, a title formatted with a
 * fixed label, a date-and-address line and the price text. Tapping the row opens CampaignDetailAct
 * for that activity's id. The date line takes one of two formats, depending on whether the start
 * and end fall on the same day.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.resource.ResourceResActivityModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ResourceResActivityHolder extends BaseMultipleTypeHolder<ResourceResActivityModel> {
    @BindView(R.id.recommend_activity_image)
    ImageView recommendActivityImage;
    @BindView(R.id.recommend_activity_title)
    TextView recommendActivityTitle;
    @BindView(R.id.recommend_activity_price)
    TextView recommendActivityPrice;
    @BindView(R.id.recommend_activity_address)
    TextView recommendActivityAddress;

    public ResourceResActivityHolder(View itemView) {
        super(itemView);
    }
    @Override
    public void bindView(final Context context, View view, ResourceResActivityModel data, int position) {
        // getActivity must return non-null, because every line below dereferences the result.
        final ActivityModel activityModel=data.getActivity();
        ImageLoading.getInstance().loadMediumImage(context,recommendActivityImage,activityModel.getCoverImg());
        recommendActivityTitle.setText(ResourceUtil.getString(R.string.res_title,"活动",activityModel.getTitle()));
        // Same-day events show one two-digit month.day date plus its Chinese weekday before the
        // address. Multi-day events show a start-end range in the same pattern, with no weekday.
        if(TimeUtil.isSameDay(activityModel.getSt(), activityModel.getEt())){
            String time = DateUtils.getDateStr(activityModel.getSt(), new SimpleDateFormat("MM.dd", Locale.CHINA));
            String week = DateUtils.getChineseDate(activityModel.getSt());
            recommendActivityAddress.setText(ResourceUtil.getString(R.string.address_with_time,time,week,activityModel.getAddr()));
        }else{
            // A new SimpleDateFormat is built for each call. Locale.CHINA keeps the output the
            // same whatever the device locale is.
            String time=DateUtils.getDateStr(activityModel.getSt(), new SimpleDateFormat("MM.dd", Locale.CHINA)) + "-" + DateUtils.getDateStr(activityModel.getEt(), new SimpleDateFormat("MM.dd", Locale.CHINA));
            recommendActivityAddress.setText(ResourceUtil.getString(R.string.address_time,time,activityModel.getAddr()));
        }
        recommendActivityPrice.setText(activityModel.getPriceStr());
        // The listener is replaced on each bind and captures that bind's activityModel, so a
        // recycled row opens the activity it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CampaignDetailAct.class);
                // The id is passed under the extra key activity_id, and the receiving screen must
                // read the same key.
                intent.putExtra("activity_id",activityModel.getId());
                context.startActivity(intent);
            }
        });
    }
}
