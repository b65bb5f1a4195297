/*
 * Builds rows for a list of Order records, each showing the linked event's cover, name, time
 * range, a date badge and a ticket status icon. getView reuses recycled row views through a
 * ViewHolder kept in the view tag, and bind refills every field for the current order. Tapping the
 * status icon opens a screen chosen by the order's status. The BaseActivity given to the
 * constructor is both the launch context and the target of the slide animation. Badge and
 * visibility choices compare System.currentTimeMillis() with the event's start and end at bind
 * time, so they only change when the row is bound again.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.BaseActivity;
import com.rennoro.nuts.ui.activity.ConfirmJoinActivityActivity;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;

public class OrderActivityListAdapter extends BaseListAdapter<Order> {

    /**
     * Hosting screen, used by the click handler to start screens and run transitions; held for the
     * adapter's lifetime.
     */
    BaseActivity mBaseActivity;

    public OrderActivityListAdapter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    /**
     * Returns the ct of the last order in the list, or 0 when the list is empty.
     */
    public long getOldestCt() {
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        // Inflates and attaches a holder only for a fresh view; a recycled view already carries
        // its holder in its tag, so findViewById runs once per row view.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_favorite_activity, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bind(parent.getContext(),
                getItem(position));

        return view;
    }

    private class ViewHolder {
        /**
         * Order last bound to this holder. The click listener reads it at tap time, so a recycled
         * row acts on its current order rather than the one it was first built for.
         */
        public Order mOrder;

        public View rootView;
        public ImageView selectFlag;
        public ImageView coverIv;
        public TextView titleTv;
        public TextView dateTv;
        public TextView dateNameTv;
        public TextView priceTv;
        public ImageView statusImageIv;
        public RelativeLayout arrowContainer;

        public ViewHolder(View view) {
            rootView = view;
            selectFlag = (ImageView) view.findViewById(R.id.selectFlag);
            coverIv = (ImageView) view.findViewById(R.id.coverIv);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            dateTv = (TextView) view.findViewById(R.id.dateTv);
            dateNameTv = (TextView) view.findViewById(R.id.dateNameTv);
            priceTv = (TextView) view.findViewById(R.id.priceTv);
            statusImageIv = (ImageView) view.findViewById(R.id.statusImageIv);
            arrowContainer = (RelativeLayout) view.findViewById(R.id.arrowContainer);
        }

        /**
         * Overwrites every field the layout shows, because the view may still display a previous
         * order. Requires order.getActivity() to be non-null, since it is dereferenced directly.
         */
        public void bind(Context context, Order order) {
            mOrder = order;
            // The selection marker of the shared layout is always hidden in this list.
            selectFlag.setVisibility(View.GONE);
            titleTv.setText(order.getActivity().getName());
            GlideUtils.getCropResourceBuilder(context)
                    .load(new CropResource(order.getActivity().getCover()))
                    .centerCrop()
                    .into(coverIv);
            dateTv.setText(DateTimeFormater.timeForActivityTime(order.getActivity().getSt(), order.getActivity().getEt()));
            setDateNameAppearance(context, order.getActivity(), dateNameTv);
            priceTv.setTextColor(Color.parseColor("#999999"));

            arrowContainer.setVisibility(View.VISIBLE);
            // While the event has not ended, the status icon and status text are shown; once the
            // current time passes et, both are hidden, while the arrow stays visible in every
            // case.
            if (System.currentTimeMillis() < order.getActivity().getEt()) {
                statusImageIv.setVisibility(View.VISIBLE);
                priceTv.setVisibility(View.VISIBLE);
            } else {
                statusImageIv.setVisibility(View.GONE);
                priceTv.setVisibility(View.GONE);
            }
            //status
            String status = null;
            // Maps status to a label and an icon; statuses 2, 3 and 4 share the same label and
            // icon. A status outside 0 to 4 leaves status null, so the text is cleared and the
            // icon keeps whatever image it had before.
            switch (order.getStatus()) {
                case 0:
                    status = "未支付";
                    statusImageIv.setImageResource(R.drawable.person_ticket_black);
                    break;
                case 1:
                    status = "已取消";
                    statusImageIv.setImageResource(R.drawable.person_buy_ticket);
                    break;
                case 2:
                    status = "已购票";
                    statusImageIv.setImageResource(R.drawable.person_ticket);
                    break;
                case 3:
                    status = "已购票";
                    statusImageIv.setImageResource(R.drawable.person_ticket);
                    break;
                case 4:
                    status = "已购票";
                    statusImageIv.setImageResource(R.drawable.person_ticket);
                    break;
            }
            priceTv.setText(status);


            // A new listener is set on each bind, and it rereads mOrder.getStatus() on tap, so it
            // follows the status at click time.
            statusImageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Statuses 2 and 4 show the ticket for the order id. Status 0 opens the
                    // confirmation screen with the order id as the "id" extra. Statuses 1 and 3
                    // open the event itself by activity id. Any other status does nothing.
                    if (mOrder.getStatus() == 4 || mOrder.getStatus() == 2) {
                        ActivityUtils.showTick(mBaseActivity, mOrder.getId());
                        ActivityAnimator.startSlideAnimation(mBaseActivity);
                    } else if (mOrder.getStatus() == 0) {
                        //如果未购票则显示确认购票页面
                        Intent intent = new Intent();
                        intent.setClass(mBaseActivity, ConfirmJoinActivityActivity.class);
                        intent.putExtra("id", mOrder.getId());
                        mBaseActivity.startActivity(intent);
                        ActivityAnimator.startSlideAnimation(mBaseActivity);
                    } else if (mOrder.getStatus() == 1 || mOrder.getStatus() == 3) {
                        //如果已经取消、或未参加展示活动页面
                        ActivityUtils.showActivity(mBaseActivity, mOrder.getActivityId());
                        ActivityAnimator.startSlideAnimation(mBaseActivity);
                    }

                }
            });
        }

        /**
         * Picks the badge text, background and colour from where now lies relative to the event
         * window from st to et. Both ends count as inside and get the "Party on !" style.
         */
        public void setDateNameAppearance(Context context, Activity activity, TextView dateNameTv) {
            long currentCt = System.currentTimeMillis();
            if (currentCt < activity.getSt() || currentCt > activity.getEt()) {
                //即将开始 or 已经结束
                if (currentCt > activity.getEt()) {
                    dateNameTv.setText("已结束");
                    dateNameTv.setBackgroundResource(R.drawable.activity_date_status_end_bg);
                    dateNameTv.setTextColor(Color.parseColor("#666666"));
                } else {
                    // Whole days until start, truncated toward zero. If st is 10.5 days away,
                    // distance is 10, which falls in 6 to 14 and gets the early background with a
                    // days-left text of 10. If st is 3 hours away, distance is 0, so the near
                    // style shows 0 days left.
                    int distance = (int) ((activity.getSt() - currentCt) / 86400000);
                    dateNameTv.setTextColor(Color.parseColor("#ffffff"));
                    // Thresholds: 15 or more days uses the fixed text, 6 to 14 days the early
                    // style, and 0 to 5 days the near style.
                    if (distance >= 15) {
                        dateNameTv.setBackgroundResource(R.drawable.activity_date_status_distance_15_later_bg);
                        dateNameTv.setText("还早呢~");
                    } else if (distance < 15 && distance > 5) {
                        dateNameTv.setBackgroundResource(R.drawable.activity_date_status_distance_15_early_bg);
                        dateNameTv.setText(context.getString(R.string.days_left, distance));
                    } else {
                        dateNameTv.setBackgroundResource(R.drawable.activity_date_status_distance_5_bg);
                        dateNameTv.setText(context.getString(R.string.days_left, distance));
                    }
                }
            } else {
                dateNameTv.setText("Party on !");
                dateNameTv.setBackgroundResource(R.drawable.activity_date_status_common_bg);
                dateNameTv.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }
}
