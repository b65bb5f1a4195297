/*
 * Shows a user's OrderModel entries in the apt_campaign_order row on top of
 * BaseRecyclerViewAdapter, taking image, title and times from each order's ActivityModel. The
 * number field shows the vcode, or the ticket number when the vcode is empty. The state label, its
 * colour and the mItemCamaignOrderWell image are chosen from the activity type and the order's
 * winning code. Type 3 uses its own set of codes. Type 1 and all other types share one set. Taps
 * go to the base class's listener, cast to CampaignOrderClickListener.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.util.TimeUtil;

public class CampaignOrderApt extends BaseRecyclerViewAdapter<OrderModel,CampaignOrderApt.CampaignOrderHolder> {
    public CampaignOrderApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apt_campaign_order;
    }

    @Override
    protected CampaignOrderHolder onCreateViewHolder(View view) {
        return new CampaignOrderHolder(view);
    }

    @Override
    protected void onBindViewHolder(CampaignOrderHolder viewHolder, OrderModel data, int position) {
        // Every line below reads this activity, so an order without one fails here during bind.
        ActivityModel activity = data.getActivity();
        ImageLoading.getInstance().loadMediumImage(getAdapterContext(), viewHolder.mItemCampaignOrderImg, activity.getCoverImg());
        viewHolder.mItemCampaignOrderTitle.setText(activity.getTitle());
        // For example, when CheckTool reports the vcode empty and the ticket number is 15, the row
        // shows 15. Unlike the collection list, no "NO." prefix is added.
        viewHolder.mItemCampaignOrderNo.setText(CheckTool.isEmpty(data.getVcode())
                ? String.valueOf(data.getTicketNo())
                : data.getVcode());
        // Reset to visible on every bind, because lottery codes 2 and 4 hide it and the holder may
        // be reused.
        viewHolder.mItemCampaignOrderNo.setVisibility(View.VISIBLE);
        TimeUtil.isSameDay(activity.getSt(), activity.getEt());
        // The start text and the hour end text are joined by a tilde, so start S and end E give
        // "S~E".
        viewHolder.mItemCampaignOrderTime.setText(activity.getStartTime()+"~"+activity.getHourEndTime());

        int aptType = activity.getType();
        // type 3 is a lottery campaign
        if(aptType == 3){
            // Codes 2 and 4 hide the number and the image and show a coloured label. Code 3 shows
            // the image and hides the label. Codes 5 and 7 set only the label and its colour. Any
            // other code leaves these views as they were.
            int lotteryState = data.getWinning();
            switch (lotteryState) {
                case 2:
                    viewHolder.mItemCampaignOrderNo.setVisibility(View.INVISIBLE);
                    viewHolder.mItemCamaignOrderWell.setVisibility(View.GONE);
                    viewHolder.mItemCampaignOrderState.setTextColor(Color.parseColor("#4B8C46"));
                    viewHolder.mItemCampaignOrderState.setText("待抽奖");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewHolder.mItemCamaignOrderWell.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the label's space in the row while the
                    // image is shown.
                    viewHolder.mItemCampaignOrderState.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    viewHolder.mItemCampaignOrderNo.setVisibility(View.INVISIBLE);
                    viewHolder.mItemCamaignOrderWell.setVisibility(View.GONE);
                    viewHolder.mItemCampaignOrderState.setText("未中奖");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    viewHolder.mItemCampaignOrderState.setTextColor(Color.parseColor("#B5B5B5"));
                    break;
                case 5:
                    viewHolder.mItemCampaignOrderState.setText("已过期");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    viewHolder.mItemCampaignOrderState.setTextColor(Color.parseColor("#4B8C46"));
                    break;
                case 7:
                    viewHolder.mItemCampaignOrderState.setText("已完成");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    viewHolder.mItemCampaignOrderState.setTextColor(Color.parseColor("#4B8C46"));
                    break;
            }
        }else if (aptType == 1) {
            // Non-lottery rows never show the image and always use the same green. Both are set
            // before the switch so every case shares them.
            viewHolder.mItemCamaignOrderWell.setVisibility(View.GONE);
            viewHolder.mItemCampaignOrderState.setTextColor(Color.parseColor("#4B8C46"));
            // Only codes 0, 1, 5 and 7 set a label; any other code leaves the label text and
            // visibility as they were.
            int roomState = data.getWinning();
            switch (roomState) {
                case 0:
                    viewHolder.mItemCampaignOrderState.setText("已报名");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewHolder.mItemCampaignOrderState.setText("待参加");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    viewHolder.mItemCampaignOrderState.setText("已过期");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    viewHolder.mItemCampaignOrderState.setText("已完成");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            // Handled exactly as type 1: no image, green text, and the same four codes.
            viewHolder.mItemCamaignOrderWell.setVisibility(View.GONE);
            viewHolder.mItemCampaignOrderState.setTextColor(Color.parseColor("#4B8C46"));
            int roomState = data.getWinning();
            switch (roomState){
                case 0:
                    viewHolder.mItemCampaignOrderState.setText("已报名");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewHolder.mItemCampaignOrderState.setText("待参加");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    viewHolder.mItemCampaignOrderState.setText("已过期");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    viewHolder.mItemCampaignOrderState.setText("已完成");
                    viewHolder.mItemCampaignOrderState.setVisibility(View.VISIBLE);
                    break;
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The registered listener must implement CampaignOrderClickListener, or the cast
                // throws on tap. The captured data is the order bound here.
                if(getListener()!=null){
                    ((CampaignOrderClickListener)getListener()).onItemClick(v,position,data);
                }
            }
        });
    }

    /**
     * Declares no members of its own; it only fixes the item type passed to onItemClick to
     * OrderModel.
     */
    public interface CampaignOrderClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<OrderModel>{
    }
    static class CampaignOrderHolder extends BaseHolder {
        @BindView(R.id.item_campaign_order_img)
        ImageView mItemCampaignOrderImg;
        @BindView(R.id.item_campaign_order_title)
        TextView mItemCampaignOrderTitle;
        @BindView(R.id.item_campaign_order_no)
        TextView mItemCampaignOrderNo;
        @BindView(R.id.item_campaign_order_time)
        TextView mItemCampaignOrderTime;
        @BindView(R.id.item_campaign_order_state)
        TextView mItemCampaignOrderState;
        @BindView(R.id.item_campaign_order_well)
        ImageView mItemCamaignOrderWell;

        public CampaignOrderHolder(View itemView) {
            super(itemView);
        }
    }
}
