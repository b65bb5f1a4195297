/*
 * Shows ActivityModel items as cards with a cover image, title, start time, address and price
 * range. Tapping a card opens CampaignDetailAct and passes only the activity id. Row creation and
 * binding follow the same getLayoutId, onCreateViewHolder and onBindViewHolder steps as the other
 * adapters here.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.Nuts;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;

public class AboutActivityApt extends BaseRecyclerViewAdapter<ActivityModel, AboutActivityApt.CampaignHolder> {

    public AboutActivityApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_about_activity_item;
    }

    @Override
    protected CampaignHolder onCreateViewHolder(View view) {
        return new CampaignHolder(view);
    }

    @Override
    protected void onBindViewHolder(CampaignHolder holder, final ActivityModel data, int position) {
        // Marks the holder as not recyclable on every bind, so it is not handed to another
        // position while its image and listener belong to this item.
        holder.setIsRecyclable(false);
        holder.recommendLiveTitle.setText(data.getTitle());
        // The view named desc shows the address, and the time view shows getStartTime exactly as
        // the model gives it, with no formatting.
        holder.recommendLiveDesc.setText(data.getAddr());
        holder.recommendLivePrice.setText(data.getPriceRange());
        holder.recommendLiveTime.setText(data.getStartTime());
        // The cover is loaded with the application-wide Nuts.context rather than the adapter
        // context used by the other adapters.
        ImageLoading.getInstance().loadMediumImage(Nuts.context, holder.recommendLiveImage, data.getCoverImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed, so the detail screen has no other data from this list.
                // The launch goes through getAdapterContext directly, not the inherited
                // startActivity.
                Intent intent = new Intent(getAdapterContext(), CampaignDetailAct.class);
                intent.putExtra("activity_id", data.getId());
                getAdapterContext().startActivity(intent);
            }
        });
    }

    /**
     * A static nested class, so it holds no reference to the adapter.
     */
    static class CampaignHolder extends BaseHolder {
        @BindView(R.id.recommend_live_image)
        ImageView recommendLiveImage;
        @BindView(R.id.recommend_live_title)
        TextView recommendLiveTitle;
        @BindView(R.id.recommend_live_time)
        TextView recommendLiveTime;
        @BindView(R.id.recommend_live_desc)
        TextView recommendLiveDesc;
        @BindView(R.id.recommend_live_price)
        TextView recommendLivePrice;

        public CampaignHolder(View itemView) {
            super(itemView);
        }
    }
}
