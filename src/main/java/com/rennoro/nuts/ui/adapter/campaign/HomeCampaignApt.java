/*
 * Binds ActivityModel items into campaign cards with a cover image, a title, a date-and-address
 * line and a price string. Taps are forwarded to the listener held by the base adapter. Unlike
 * HomeActivityApt, this adapter keeps no state across binds, so each row depends only on its own
 * item. The holder resizes the image and gradient views once when it is created, before any bind.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.ViewUtil;
import com.rennoro.nuts.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class HomeCampaignApt extends BaseRecyclerViewAdapter<ActivityModel, HomeCampaignApt.CampaignHolder> {

    public HomeCampaignApt(Context cxt) {
        super(cxt);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apt_campaign;
    }

    @Override
    protected CampaignHolder onCreateViewHolder(View view) {
        return new CampaignHolder(view);
    }

    @Override
    protected void onBindViewHolder(final CampaignHolder vh,final ActivityModel data, final int position) {
        ImageLoading.getInstance().loadLargeImage(getAdapterContext(), vh.mAptCampaignImg, data.getCoverImg());

        vh.mAptCampaignTitle.setText(data.getTitle());

        // A same-day activity shows its "MM.dd" start date followed by DateUtils.getChineseDate's
        // text for that day. Otherwise both dates are joined by "-", for example 03.05-03.07.
        if (TimeUtil.isSameDay(data.getSt(), data.getEt())) {
            String time = DateUtils.getDateStr(data.getSt(), new SimpleDateFormat("MM.dd", Locale.CHINA));
            String week = DateUtils.getChineseDate(data.getSt());

            vh.mAptCampaignAddr.setText(ResourceUtil.getString(R.string.address_with_time, time, week, data.getAddr()));
        } else {
            String time = DateUtils.getDateStr(data.getSt(), new SimpleDateFormat("MM.dd", Locale.CHINA))
                    + "-" + DateUtils.getDateStr(data.getEt(), new SimpleDateFormat("MM.dd", Locale.CHINA));
            vh.mAptCampaignAddr.setText(ResourceUtil.getString(R.string.address_time, time, data.getAddr()));
        }
        // The price comes from getPriceStr(), with no check for a full activity, unlike
        // HomeActivityApt.
        vh.mAptCampaignPrice.setText(data.getPriceStr());
        vh.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing listener makes the tap do nothing. A listener that is not a
                        // HomeCampaignClickListener makes the cast throw ClassCastException at
                        // click time. The position passed on is the one captured at bind time.
                        if (getListener() != null) {
                            ((HomeCampaignClickListener) getListener()).onItemClick(v, position, data);
                        }
                    }
                });
    }

    public interface HomeCampaignClickListener extends OnRecyclerViewClickListener<ActivityModel> {
    }

    class CampaignHolder extends BaseHolder {
        @BindView(R.id.apt_campaign_img)
        ImageView mAptCampaignImg;
        @BindView(R.id.apt_campaign_gradual)
        View mAptCampaignGradual;
        @BindView(R.id.apt_campaign_addr)
        TextView mAptCampaignAddr;
        @BindView(R.id.apt_campaign_title)
        TextView mAptCampaignTitle;
        @BindView(R.id.apt_campaign_price)
        TextView mAptCampaignPrice;

        public CampaignHolder(View itemView) {
            super(itemView);
            // The fields are read right after super(itemView), so they must already be set by
            // then. The image is passed with 375 and 240, the gradient with 375 and 164, each with
            // its own key string.
            ViewUtil.resetHeight(new ViewUtil.ViewInfo(mAptCampaignImg, 375, 240, "preference_campaign_image_height"),
                    new ViewUtil.ViewInfo(mAptCampaignGradual, 375, 164, "preference_campaign_image_gradual_height"));
        }
    }
}
