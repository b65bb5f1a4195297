/*
 * Lists ActivityModel campaigns in the apt_campaign_collection row on top of
 * BaseRecyclerViewAdapter. getLayoutId names the row layout, and onCreateViewHolder wraps a row
 * view in a CampaignOrderHolder. A campaign that carries an order shows its number and state under
 * a title capped at two lines. One without an order hides both and lets the title run to ten
 * lines. Row taps go to the listener held by the base class, cast to
 * CampaignCollectionClickListener.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;

public class CampaignCollectionApt extends BaseRecyclerViewAdapter<ActivityModel,CampaignCollectionApt.CampaignOrderHolder> {
    public CampaignCollectionApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apt_campaign_collection;
    }

    @Override
    protected CampaignOrderHolder onCreateViewHolder(View view) {
        return new CampaignOrderHolder(view);
    }

    @Override
    protected void onBindViewHolder(CampaignOrderHolder viewHolder, ActivityModel data, int position) {
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), viewHolder.mItemCampaignCollectionImg, data.getCoverImg());
        viewHolder.mItemCampaignCollectionTitle.setText(data.getTitle());
        // Both branches set visibility and the line limit, because holders are reused. Leaving
        // either out would carry a previous row's order fields or title limit into this one.
        if(!CheckTool.isEmpty(data.getOrder())){
            viewHolder.mItemCampaignCollectionNo.setVisibility(View.VISIBLE);
            viewHolder.mItemCampaignCollectionState.setVisibility(View.VISIBLE);
            viewHolder.mItemCampaignCollectionTitle.setMaxLines(2);
            // The vcode is preferred and the ticket number is the fallback. If CheckTool reports
            // the vcode empty and the ticket number is 42, the row shows "NO.42"; with vcode A7 it
            // shows "NO.A7".
            viewHolder.mItemCampaignCollectionNo.setText("NO." + (CheckTool.isEmpty(data.getOrder().getVcode())
                    ? String.valueOf(data.getOrder().getTicketNo())
                    : data.getOrder().getVcode()));

            viewHolder.mItemCampaignCollectionState.setText(data.getOrder().getState());
        }else{
            viewHolder.mItemCampaignCollectionTitle.setMaxLines(10);
            viewHolder.mItemCampaignCollectionNo.setVisibility(View.GONE);
            viewHolder.mItemCampaignCollectionState.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The registered listener must implement CampaignCollectionClickListener, or this
                // cast throws on tap. With no listener set, taps do nothing.
                if(getListener()!=null){
                    ((CampaignCollectionClickListener)getListener()).onItemClick(v,position,data);
                }
            }
        });
    }

    /**
     * Declares no members of its own; it only fixes the item type passed to onItemClick to
     * ActivityModel.
     */
    public interface CampaignCollectionClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ActivityModel>{
    }

    static class CampaignOrderHolder extends BaseHolder {
        @BindView(R.id.item_campaign_collection_img)
        ImageView mItemCampaignCollectionImg;
        @BindView(R.id.item_campaign_collection_title)
        TextView mItemCampaignCollectionTitle;
        @BindView(R.id.item_campaign_collection_no)
        TextView mItemCampaignCollectionNo;
        @BindView(R.id.item_campaign_collection_state)
        TextView mItemCampaignCollectionState;

        public CampaignOrderHolder(View itemView) {
            super(itemView);
        }
    }
}
