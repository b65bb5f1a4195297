/*
 * Shows a row of users, each with a round icon and a name, and reports clicks to the base
 * adapter's listener. When showMore is set, the last data slot shows a fixed more icon and label
 * instead of that item's user. Clicks pass the position and item along unchanged, so the listener
 * has to recognise the more slot by itself.
 */
package com.rennoro.nuts.ui.adapter.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

public class LiveMsgApt extends BaseRecyclerViewAdapter<UserModel, LiveMsgApt.LiveMsgHolder> {

    private Context mContext;
    /**
     * When true, the last data item is drawn as the more entry, whatever user it holds.
     */
    private boolean showMore;

    public LiveMsgApt(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isShowMore() {
        return this.showMore;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_msg;
    }

    @Override
    protected LiveMsgHolder onCreateViewHolder(View itemView) {
        return new LiveMsgHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(LiveMsgHolder holder, final UserModel data, final int position) {
        // position is compared with the data count, so it is an index into the data list. With 5
        // items and showMore set, position 4 shows the more icon and label.
        if (showMore && (position == getDataSourceCount() - 1)) {
            holder.item_live_msg_author_icon.setImageResource(R.drawable.live_msg_more_user_icon);
            holder.item_live_msg_author_name.setText(R.string.more);
        } else if (data != null) {
            ImageLoading.getInstance().loadSmallRoundImage(mContext, holder.item_live_msg_author_icon, data.getIcon());
            holder.item_live_msg_author_name.setText(data.getName());
        }
        // The listener gets the position and item captured at bind time. The item may be null, and
        // it is the hidden user when the row is the more slot.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null) {
                    getListener().onItemClick(v, position, data);
                }
            }
        });
    }

    /**
     * Narrows the base click listener to UserModel items.
     */
    public interface LiveMsgClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<UserModel> {
    }

    class LiveMsgHolder extends BaseHolder {

        @BindView(R.id.item_live_msg_author_icon)
        ImageView item_live_msg_author_icon;

        @BindView(R.id.item_live_msg_author_name)
        TextView item_live_msg_author_name;

        public LiveMsgHolder(View itemView) {
            super(itemView);
        }
    }
}
