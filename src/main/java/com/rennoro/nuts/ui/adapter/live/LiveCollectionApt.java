/*
 * Shows the user's collected lives as rows inflated from item_my_live. Each row shows a small
 * image, the title, the author, the participant count and the status. Binding also sets a click
 * handler. An attended live opens the chat screen with the whole model; any other live opens the
 * detail screen with only its id. The rows are plain list items, with no size worked out from the
 * screen.
 */
package com.rennoro.nuts.ui.adapter.live;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;

public class LiveCollectionApt extends BaseRecyclerViewAdapter<LiveModel, LiveCollectionApt.LiveHolder> {

    private Context mContext;

    public LiveCollectionApt(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_live;
    }

    @Override
    protected LiveHolder onCreateViewHolder(View itemView) {
        return new LiveHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(LiveHolder holder, final LiveModel data, int position) {
        // The image URL is read with no null check, so every LiveModel shown here needs an image.
        ImageLoading.getInstance().loadSmallImage(getAdapterContext(), holder.item_my_live_icon, data.getImg().getUrl());
        holder.item_my_live_name.setText(data.getTitle());
        holder.item_my_live_author_name.setText(data.getAuthorName());
        // The count is joined to a fixed text suffix with no formatting.
        holder.item_my_live_num.setText(data.getPeopleNum() + "人参加");
        holder.item_my_live_status.setText(data.getStatusTxt());
        // An ended live disables the status view, so a background that depends on state can show
        // that.
        holder.item_my_live_status.setEnabled(!data.isEnd());
        holder.item_my_live_status.setBackgroundResource(data.getBackgroundRes());
        // The listener is set again on every bind, so a recycled row acts on the model it shows
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isAttended()) {
                    // Both intents are built from the application context rather than the
                    // adapter's context. The chat screen gets the model under FROM_INTENT, so
                    // LiveModel must be Serializable or Parcelable.
                    Intent intent = new Intent(getAdapterContext().getApplicationContext(), LiveChatAct.class);
                    intent.putExtra("FROM_INTENT", data);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getAdapterContext().getApplicationContext(), LiveDetailAct.class);
                    intent.putExtra("live_id", data.getId());
                    startActivity(intent);
                }
            }
        });
    }

    class LiveHolder extends BaseHolder {

        @BindView(R.id.item_my_live_icon)
        ImageView item_my_live_icon;

        @BindView(R.id.item_my_live_name)
        TextView item_my_live_name;

        @BindView(R.id.item_my_live_author_name)
        TextView item_my_live_author_name;

        @BindView(R.id.item_my_live_num)
        TextView item_my_live_num;

        @BindView(R.id.item_my_live_status)
        TextView item_my_live_status;

        public LiveHolder(View itemView) {
            super(itemView);
        }
    }
}
