/*
 * Shows live sessions from LiveModel items as rows inflated from item_live_fgm and bound through
 * LiveHolder. For each row, onBindViewHolder loads the cover image, sets the row height from the
 * screen width, and fills in the title, author, participant count, status and price. It then
 * installs a click handler. The click opens the chat screen for lives the user has attended and
 * the detail screen for the rest. Which screen opens depends on the attended flag as it stood at
 * bind time.
 */
package com.rennoro.nuts.ui.adapter.live;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.DeviceUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;

public class LiveApt extends BaseRecyclerViewAdapter<LiveModel, LiveApt.LiveHolder> {

    /**
     * Used to read the margin dimension in onBindViewHolder. The image loader and the intents use
     * getAdapterContext instead.
     */
    private Context mContext;

    public LiveApt(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_fgm;
    }

    @Override
    protected LiveHolder onCreateViewHolder(View itemView) {
        return new LiveHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(LiveHolder holder, final LiveModel data, int position) {
        // The image loads only when the model has an image with a non-empty URL. When it is
        // skipped, the recycled ImageView is cleared here.
        if (data.getImg() != null && data.getImg().getUrl().length() != 0)
            ImageLoading.getInstance().loadLargeCornerImage(getAdapterContext(), holder.item_live_img, data.getImg().getUrl(), 4);
        else
            holder.item_live_img.setImageDrawable(null);

        //高度按屏幕宽度固定
        ViewGroup.LayoutParams layoutParams = holder.item_live_layout.getLayoutParams();
        // Two columns share the width left after the margin. A 1080 px screen with a 30 px margin
        // gives (1080 - 30) / 2 = 525, with the int cast dropping any fraction. Every row gets
        // this same height, whatever its content.
        layoutParams.height = (int)((DeviceUtil.getWidth() - mContext.getResources().getDimension(R.dimen.live_margin)) / 2);
        holder.item_live_layout.setLayoutParams(layoutParams);
        holder.item_live_title.setText(data.getTitle());
        holder.item_live_author_name.setText(data.getAuthorName());
        // The count is joined to a fixed text suffix with no number formatting, so 12 is shown as
        // 12.
        holder.item_live_num.setText(data.getPeopleNum() + "人参加");
        holder.item_live_status.setText(data.getStatusTxt());
        holder.item_live_status.setBackgroundResource(data.getBackgroundRes());
        // A live that has ended disables the status view, so a background that depends on state
        // can draw it differently.
        holder.item_live_status.setEnabled(!data.isEnd());
        // The badge shows only for attended lives. Its image tells the user's own live apart from
        // other attended ones.
        holder.item_live_attented_status.setVisibility(data.isAttended() ? View.VISIBLE : View.GONE);
        holder.item_live_attented_status.setImageResource(data.isMyLive() ? R.drawable.author_live_icon : R.drawable.attented_live_icon);
        holder.item_live_price.setText(data.getPriceStr());

        // A new listener is set on every bind. Through the final data parameter, a recycled row
        // then opens the live it shows now, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isAttended()) {
                    Intent intent = new Intent(getAdapterContext(), LiveChatAct.class);
                    // The whole model is passed, so LiveModel must be Serializable or Parcelable
                    // for this putExtra call. The detail screen below gets only the id, under
                    // live_id.
                    intent.putExtra("FROM_INTENT", data);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getAdapterContext(), LiveDetailAct.class);
                    intent.putExtra("live_id", data.getId());
                    startActivity(intent);
                }
            }
        });
    }

    class LiveHolder extends BaseHolder {

        @BindView(R.id.item_live_layout)
        RelativeLayout item_live_layout;

        @BindView(R.id.item_live_img)
        ImageView item_live_img;

        @BindView(R.id.item_live_title)
        TextView item_live_title;

        @BindView(R.id.item_live_author_name)
        TextView item_live_author_name;

        @BindView(R.id.item_live_num)
        TextView item_live_num;

        @BindView(R.id.item_live_status)
        TextView item_live_status;

        @BindView(R.id.item_live_attented_status)
        ImageView item_live_attented_status;

        @BindView(R.id.item_live_price)
        TextView item_live_price;

        public LiveHolder(View itemView) {
            super(itemView);
        }
    }
}
