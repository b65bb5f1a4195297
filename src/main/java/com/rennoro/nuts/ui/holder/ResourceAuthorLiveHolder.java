/*
 * Binds one live session row for an author: cover image, title, author name, attendance count and
 * a status badge, all read from the LiveModel inside the item. A tap on the row branches on
 * whether the user has already joined the session. Joined sessions open the chat screen with the
 * whole model, and other sessions open the detail screen by id.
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
import com.rennoro.nuts.model.resource.ResourceLiveModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class ResourceAuthorLiveHolder extends BaseMultipleTypeHolder<ResourceLiveModel> {
    @BindView(R.id.item_my_live_icon)
    ImageView mItemMyLiveIcon;
    @BindView(R.id.item_my_live_name)
    TextView mItemMyLiveName;
    @BindView(R.id.item_my_live_author_name)
    TextView mItemMyLiveAuthorName;
    @BindView(R.id.item_my_live_num)
    TextView mItemMyLiveNum;
    @BindView(R.id.item_my_live_status)
    TextView mItemMyLiveStatus;

    public ResourceAuthorLiveHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, ResourceLiveModel itemData, int position) {
        // The click listener captures this LiveModel, so the branch below sees the model as it was
        // when the row was bound.
        final LiveModel live = itemData.getLive();
        ImageLoading.getInstance().loadMediumImage(context, mItemMyLiveIcon, live.getImg().getUrl());
        mItemMyLiveName.setText(live.getTitle());
        mItemMyLiveAuthorName.setText(live.getAuthorName());
        // The live_attention_num string resource is formatted with the session's people count.
        mItemMyLiveNum.setText(ResourceUtil.getString(R.string.live_attention_num, live.getPeopleNum()));
        mItemMyLiveStatus.setText(live.getStatusTxt());
        // The status view is disabled once the live has ended, and its background resource comes
        // from the model.
        mItemMyLiveStatus.setEnabled(!live.isEnd());
        mItemMyLiveStatus.setBackgroundResource(live.getBackgroundRes());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joined sessions pass the whole LiveModel under "FROM_INTENT", so LiveModel must
                // be Serializable or Parcelable for putExtra; other sessions pass only the id
                // under "live_id".
                if (live.isAttended()) {
                    // The intent is built with the application context but started from the bound
                    // context.
                    Intent intent = new Intent(context.getApplicationContext(), LiveChatAct.class);
                    intent.putExtra("FROM_INTENT", live);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context.getApplicationContext(), LiveDetailAct.class);
                    intent.putExtra("live_id", live.getId());
                    context.startActivity(intent);
                }
            }
        });
    }
}
