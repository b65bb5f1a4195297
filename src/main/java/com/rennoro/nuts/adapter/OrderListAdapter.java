/*
 * Builds rows for a list of goods orders, showing the goods' first image, the name, the price
 * followed by " RMB", and a status label. getView reuses row views through a ViewHolder kept in
 * the view tag, and bind resets each field for the current order. An order in status 3 shows a
 * confirm control. Tapping it shows a progress bar on the hosting BaseActivity and queues an async
 * request asking for status 4. The bar closes when the request succeeds or fails, and on success
 * the list is redrawn.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostUpdateOrderStatusRequest;
import com.rennoro.nuts.ui.activity.BaseActivity;

public class OrderListAdapter extends BaseListAdapter<Order> {


    BaseActivity mActivity;

    public OrderListAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Returns the ct of the last order, or 0 for an empty list.
     */
    public long getOldestCt() {
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_favorite_goods, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bind(parent.getContext(), getItem(position));

        return view;
    }

    private class ViewHolder {

        /**
         * Order last bound to this holder; the confirm listener reads it when tapped, so a
         * recycled row posts for its current order.
         */
        private Order mOrder;

        public View rootView;
        public ImageView selectFlag;
        public ImageView coverIv;
        public TextView titleTv;
        public TextView priceTv;
        public TextView statusTv;
        public RelativeLayout arrowContainer;

        public View confirmContainer;

        public ViewHolder(View view) {
            rootView = view;
            selectFlag = (ImageView) view.findViewById(R.id.selectFlag);
            coverIv = (ImageView) view.findViewById(R.id.coverIv);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            priceTv = (TextView) view.findViewById(R.id.priceTv);
            statusTv = (TextView) view.findViewById(R.id.statusTv);
            arrowContainer = (RelativeLayout) view.findViewById(R.id.arrowContainer);

            confirmContainer = view.findViewById(R.id.confirmContainer);

        }

        /**
         * Requires order.getGoods() to be non-null and its image list to have at least one entry,
         * since get(0) is read directly.
         */
        public void bind(Context context, Order order) {
            mOrder = order;

            titleTv.setText(order.getGoods().getName());
            GlideUtils.getNetUrlBuilder(context)
                    .load(new NetUrl(order.getGoods().getImages().get(0).getUrl()))
                    .centerCrop()
                    .into(coverIv);
            priceTv.setText(order.getGoods().getPrice() + " RMB");

            // Status 4 gets the greyed end style; every other status, including unknown ones, gets
            // white text on the common background.
            if (order.getStatus() == 4) {
                statusTv.setBackgroundResource(R.drawable.activity_date_status_end_bg);
                statusTv.setTextColor(Color.parseColor("#666666"));
            } else {
                statusTv.setBackgroundResource(R.drawable.activity_date_status_common_bg);
                statusTv.setTextColor(Color.parseColor("#ffffff"));
            }

            //status
            String status = "";
            // Statuses outside 0 to 4 keep status as the empty string, so the label is cleared.
            switch (order.getStatus()) {
                case 0:
                    status = "未支付";
                    break;
                case 1:
                    status = "已取消";
                    break;
                case 2:
                    status = "订单已提交";
                    break;
                case 3:
                    status = "配送中";
                    break;
                case 4:
                    status = "已送达";
                    break;
            }
            statusTv.setText(status);

            // The confirm control is shown for status 3 only.
            if (order.getStatus() == 3) {
                confirmContainer.setVisibility(View.VISIBLE);
            } else {
                confirmContainer.setVisibility(View.GONE);
            }

            confirmContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rechecks the status at tap time, so a tap posts only while the bound order
                    // is still in status 3.
                    if (mOrder.getStatus() == 3) {
                        mActivity.startProgressBar(R.string.common_waiting);
                        // Sends the order with target status 4. The callback runs later, possibly
                        // after this row has been recycled, so it acts only on the activity and on
                        // the adapter as a whole.
                        HttpClient.addAsyncRequest(new PostUpdateOrderStatusRequest(mActivity, mOrder, 4, new ExecuteCallback<Order>() {
                            @Override
                            public void onSuccess(Order result) {
                                mActivity.closeProgressBar();
                                // Makes every visible row rebind, so each bind reruns against the
                                // orders as they now stand.
                                OrderListAdapter.this.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(boolean isProcessed, String errorMessage, Throwable cause) {
                                mActivity.closeProgressBar();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }));
                    }

                }
            });

        }


    }
}
