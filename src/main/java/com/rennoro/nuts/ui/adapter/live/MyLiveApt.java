/*
 * Shows a list of live sessions, one LiveModel per row. Each row shows an icon loaded from the
 * model's image URL, the title, the author, a participant count and a status label. Tapping a row
 * opens either the chat screen or the detail screen, depending on whether the session was
 * attended. The base adapter inflates item_my_live, wraps it in a LiveHolder and calls
 * onBindViewHolder for each position.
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

public class MyLiveApt extends BaseRecyclerViewAdapter<LiveModel,MyLiveApt.LiveHolder>{
    private Context mContext;
    public MyLiveApt(Context context){
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_live;
    }

    @Override
    protected LiveHolder onCreateViewHolder(View mView) {
        return new LiveHolder(mView);
    }

    @Override
    protected void onBindViewHolder(LiveHolder viewHolder, final LiveModel data, int position) {
        ImageLoading.getInstance().loadSmallImage(getAdapterContext(),viewHolder.item_my_live_icon,data.getImg().getUrl());
        viewHolder.item_my_live_name.setText(data.getTitle());
        viewHolder.item_my_live_author_name.setText(data.getAuthorName());
        // The count is joined to a fixed suffix as text, so a count of 12 shows as "12人参加".
        viewHolder.item_my_live_num.setText(data.getPeopleNum()+"人参加");
        viewHolder.item_my_live_status.setText(data.getStatusTxt());
        // The status label is disabled once the session has ended, and its background drawable
        // comes from the model. The look of each state is therefore set by LiveModel and that
        // drawable.
        viewHolder.item_my_live_status.setEnabled(!data.isEnd());
        viewHolder.item_my_live_status.setBackgroundResource(data.getBackgroundRes());
        //点击查看直播详情
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Attended sessions open LiveChatAct with the whole model under "FROM_INTENT", so
                // LiveModel must match a Serializable or Parcelable overload of putExtra. Other
                // sessions open LiveDetailAct and pass only the id, under "live_id".
                if(data.isAttended()){
                    Intent intent = new Intent(MyLiveApt.this.getAdapterContext().getApplicationContext(),LiveChatAct.class);
                    intent.putExtra("FROM_INTENT",data);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(MyLiveApt.this.getAdapterContext().getApplicationContext(),LiveDetailAct.class);
                    intent.putExtra("live_id",data.getId());
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Holds the five row views, which MyLiveApt$LiveHolder_ViewBinding fills by id.
     */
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
