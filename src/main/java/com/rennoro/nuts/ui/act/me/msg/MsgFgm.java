/*
 * Shows the user's message list with cursor paging and opens the screen each message points to.
 * getData asks MsgModel for the messages after a cursor taken from the last loaded item. When the
 * data comes from the server, it also resets the unread count through EventBus, then passes the
 * page to the base fragment. setWidgetState registers this fragment as the adapter's click
 * listener. onItemClick clears the message's new flag and routes by message type.
 */
package com.rennoro.nuts.ui.act.me.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.UnreadMsgEvent;
import com.rennoro.nuts.model.MsgModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.comment.AllCommentAct;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.me.goodsorder.GoodsOrderDetailAct;
import com.rennoro.nuts.ui.adapter.msg.MsgApt;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息
 */

public class MsgFgm extends BaseRecyclerViewFgm implements MsgApt.MsgClickListener {

    public static MsgFgm newInstance() {

        Bundle args = new Bundle();

        MsgFgm fragment = new MsgFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MsgApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, final int state,final LibraryBaseListRequest callBack) {

        // Page 1 sends cursor 0 to start from the top; later pages send getLastCt(), which is
        // derived from the last item already in the list.
        MsgModel.getMsg(getTopActivity(), page == 1 ? 0 : getLastCt(), getProgressView(state), new MsgModel.MsgRequestCallback() {

            @Override
            public void onSuccess(boolean localData, List<MsgModel> msgs) {
                //将未读数更新为0
                if (!localData) {
                    // Only results that are not local data reset the badge; local data leaves the
                    // unread count as it is.
                    EventBus.getDefault().post(new UnreadMsgEvent(0));
                }
                callBack.requestCallBack(msgs,page);
            }

            @Override
            public void onFailed(String errorMsg) {
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // The cast on the next line holds only because getAdapter returns a MsgApt; it routes row
        // clicks to onItemClick.
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        ((MsgApt) getParentAdapter()).setRecyclerViewClickListener(this);
    }

    protected long getLastCt() {

        // The cursor is one below the last item's ct, so a last ct of 1500 gives 1499. It falls
        // back to 0, which restarts from the top, when there is no last item or it is not a
        // MsgModel.
        return (getLastItem() != null && getLastItem() instanceof MsgModel) ? ((MsgModel) getLastItem()).getCt() - 1 : 0;
    }

    /**
     * 跳转到消息对应的界面
     */
    @Override
    public void onItemClick(View view, int position, MsgModel data) {
        if (data != null) {
            // Marks the message as no longer new on the model before navigating, whatever its
            // type.
            data.setNewMsg(false);
            // Types 0 and 1 open the comment list for an article (resource type 1) or an activity
            // (resource type 2); type 2 opens a goods order, type 3 a campaign detail and type 5 a
            // live chat. Any other type, 4 included, does nothing, and each case does nothing when
            // its id is empty.
            switch (data.getType()) {
                case 0:
                    //跳转
                    if (!CheckTool.isEmpty(data.getArticleId())) {
                        Intent intent = new Intent(getTopActivity().getApplicationContext(), AllCommentAct.class);
                        intent.putExtra("intent_cmt_resource_type", 1);
                        intent.putExtra("intent_cmt_resource_id", data.getArticleId());
                        startActivity(intent);
                    }
                    break;
                case 1:
                    //跳转
                    if (!CheckTool.isEmpty(data.getActivityId())) {
                        Intent intent = new Intent(getTopActivity().getApplicationContext(), AllCommentAct.class);
                        intent.putExtra("intent_cmt_resource_type", 2);
                        intent.putExtra("intent_cmt_resource_id", data.getActivityId());
                        startActivity(intent);
                    }
                    break;
                case 2:
                    //跳转
                    if (!CheckTool.isEmpty(data.getOrderId())) {
                        Intent intent = new Intent(getTopActivity().getApplicationContext(), GoodsOrderDetailAct.class);
                        intent.putExtra("id", data.getOrderId());
                        startActivity(intent);
                    }
                    break;
                case 3:
                    //跳转
                    if (!CheckTool.isEmpty(data.getActivityId())) {
                        // CampaignDetailAct reads its id under the key activity_id, while the
                        // order and live chat targets use id.
                        Intent intent = new Intent(getTopActivity().getApplicationContext(), CampaignDetailAct.class);
                        intent.putExtra("activity_id", data.getActivityId());
                        startActivity(intent);
                    }
                    break;
                case 5:
                    //跳转
                    if (!CheckTool.isEmpty(data.getLiveId())) {
                        Intent intent = new Intent(getTopActivity().getApplicationContext(), LiveChatAct.class);
                        intent.putExtra("id", data.getLiveId());
                        startActivity(intent);
                    }
                    break;
            }
        }
    }
}
