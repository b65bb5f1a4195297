/*
 * Binds a live item with its top image, a title formatted from a fixed label and the live title,
 * and its price text. A tap opens the chat screen with the whole live object when isAttended is
 * true, and otherwise the detail screen with only the live id.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.resource.ResourceResLiveModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class ResourceResLiveHolder extends BaseMultipleTypeHolder<ResourceResLiveModel> {

    @BindView(R.id.common_detail_live_image)
    ImageView commonDetailLiveImage;

    @BindView(R.id.common_detail_live_title)
    TextView commonDetailLiveTitle;

    @BindView(R.id.common_detail_live_price)
    TextView commonDetailLivePrice;

    public ResourceResLiveHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, ResourceResLiveModel data, final int position) {
        // Final so the click listener reads this bind's live at tap time.
        final LiveModel live = data.getLive();
        ImageLoading.getInstance().loadMediumImage(context, commonDetailLiveImage, live.getTopImage());
        // Same res_title format as the column holder, with a different fixed label.
        String liveTitle = ResourceUtil.getString(R.string.res_title, "连线", live.getTitle());
        commonDetailLiveTitle.setText(liveTitle);
        commonDetailLivePrice.setText(live.getPriceStr());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is made at tap time from the object captured at bind, so a later
                // change to isAttended counts only if that same object is updated.
                if (live.isAttended()) {
                    Intent intentToLive = new Intent(context, LiveChatAct.class);
                    intentToLive.putExtra("FROM_INTENT", live);
                    context.startActivity(intentToLive);
                } else {
                    Intent intentToDetail = new Intent(context, LiveDetailAct.class);
                    intentToDetail.putExtra("live_id", live.getId());


                    context.startActivity(intentToDetail);
                }
            }
        });
    }

}
