/*
 * Lists messages, one MsgModel per row. Each row shows an icon resource, a title and the content,
 * and a new message is marked by setting the row selected. Taps on the row layout go to the
 * adapter's listener. The base adapter inflates item_msg, wraps it in a MsgHolder and calls
 * onBindViewHolder for each position.
 */
package com.rennoro.nuts.ui.adapter.msg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.MsgModel;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

public class MsgApt extends BaseRecyclerViewAdapter<MsgModel, MsgApt.MsgHolder> {
    private Context mContext;
    public MsgApt(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 设置布局Id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_msg;
    }

    /**
     * 自定义ViewHolder
     *
     * @param view
     * @return
     */
    @Override
    protected MsgHolder onCreateViewHolder(View view) {
        return new MsgHolder(view);
    }

    /**
     * 绑定数据
     *
     * @param viewHolder
     * @param data
     * @param position
     */
    @Override
    protected void onBindViewHolder(final MsgHolder viewHolder, final MsgModel data, final int position) {
        viewHolder.item_msg_icon.setImageResource(data.getRes());
        viewHolder.item_msg_title.setText(data.getTitle());
        viewHolder.item_msg_content.setText(data.getContent());
        // Selection is set again on every bind from isNewMsg, so a recycled row does not keep the
        // highlight of its previous message.
        viewHolder.itemView.setSelected(data.isNewMsg());

        viewHolder.msg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This clears only the view's selection and leaves the model unchanged. The next
                // bind highlights the row again unless the listener marks the message as read.
                viewHolder.itemView.setSelected(false);
                // The listener is cast to MsgClickListener, so a listener of any other type on
                // this adapter throws ClassCastException on the first click.
                if(getListener()!=null){
                    ((MsgClickListener)getListener()).onItemClick(view,position,data);
                }
            }
        });
    }


    public interface MsgClickListener extends OnRecyclerViewClickListener<MsgModel>{

    }

    class MsgHolder extends BaseHolder {

        @BindView(R.id.item_msg_icon)
        ImageView item_msg_icon;
        @BindView(R.id.item_msg_title)
        TextView item_msg_title;
        @BindView(R.id.item_msg_content)
        TextView item_msg_content;
        @BindView(R.id.msg_layout)
        RelativeLayout msg_layout;
        public MsgHolder(View itemView) {
            super(itemView);
        }
    }
}
