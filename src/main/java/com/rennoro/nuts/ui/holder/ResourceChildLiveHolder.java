/*
 * Fills one live-session row from the LiveModel inside a ResourceChildLiveModel. The row shows an
 * image, a title, a description, a price string and the start time. The header and bottom spacers
 * follow the item's first and last flags. A tap opens the chat screen if the user is already
 * attended, otherwise the live detail screen. Listeners are replaced each bind so they always use
 * this row's live session.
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
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.resource.ResourceChildLiveModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;

public class ResourceChildLiveHolder extends BaseMultipleTypeHolder<ResourceChildLiveModel> {

    @BindView(R.id.recommend_live_header_view)
    View recommendLiveHeaderView;
    @BindView(R.id.recommend_live_image)
    ImageView recommendLiveImage;
    @BindView(R.id.recommend_live_title)
    TextView recommendLiveTitle;
    @BindView(R.id.recommend_live_desc)
    TextView recommendLiveDesc;
    /**
     * Shows the price string exactly as LiveModel formats it.
     */
    @BindView(R.id.recommend_live_price)
    TextView recommendLivePrice;
    @BindView(R.id.recommend_live_bottom_view)
    View recommendLiveBottomView;
    /**
     * Start time built from two DateUtils strings of the same timestamp.
     */
    @BindView(R.id.recommend_live_time)
    TextView recommendLiveTime;

    public ResourceChildLiveHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, ResourceChildLiveModel data, int
            position) {
        final LiveModel live = data.getLive();
        // Unlike the article row there is no divider here; only the first row has a header and
        // only the last has a bottom spacer.
        recommendLiveHeaderView.setVisibility(data.isFirst() ? View.VISIBLE : View.GONE);
        recommendLiveBottomView.setVisibility(data.isLast() ? View.VISIBLE : View.GONE);
        ImageLoading.getInstance().loadMediumImage(context, recommendLiveImage, live.getTopImage());
        recommendLiveTitle.setText(live.getTitle());
        recommendLiveDesc.setText(live.getDesc());
        recommendLivePrice.setText(live.getPriceStr());
        // Both parts use live.getSt(): the first is the month-day-hour-minute pattern, the second
        // is DateUtils.getChineseDate, joined with no separator.
        String timeStr = DateUtils.getDateStr(live.getSt(), DateUtils.FORMATOR_MDHM) +
                DateUtils.getChineseDate(live.getSt());
        recommendLiveTime.setText(timeStr);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Attended sessions go straight to LiveChatAct with the whole LiveModel as the
                // "FROM_INTENT" extra, so LiveModel must be a type putExtra accepts.
                if (live.isAttended()){
                    Intent intent = new Intent(context.getApplicationContext(), LiveChatAct.class);
                    intent.putExtra("FROM_INTENT", live);
                    context.startActivity(intent);
                }else {
                    // Other sessions open LiveDetailAct with only the id, leaving that screen to
                    // get the details itself.
                    Intent intent = new Intent(context.getApplicationContext(), LiveDetailAct.class);
                    intent.putExtra("live_id", live.getId());
                    context.startActivity(intent);
                }
            }
        });
    }
}
