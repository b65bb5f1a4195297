/*
 * Renders activity rows for the attended list, the favorited list, and an edit mode with selection
 * marks, all chosen by mCurrentMode. bind sets the selection mark, title, cover, time range,
 * time-status badge, price, arrow and status icon. The badge and several visibilities compare the
 * current system time with the activity's start st and end et, so a row's look depends on when it
 * is bound. getOldestCt gives the last item's ct, or 0 when the list is empty.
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
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.util.DateTimeFormater;

/**
 * 活动收藏/参与列表适配器
 * 因为参与活动和收藏活动使用的是同一个适配器
 * 所以增加了一个编辑模式
 */
public class FavoriteActivityAdapter extends BaseSelectListAdapter<Activity> {

    /**
     * 列表模式
     */
    //参加
    public static final int MODE_ATTEND = 0;
    //收藏
    public static final int MODE_FAVORITE = 1;
    //编辑
    public static final int MODE_EDIT = 2;

    public FavoriteActivityAdapter() {
        super();
    }

    /**
     * Sets the mode field without refreshing the list. Later changes made through setCurrentMode
     * also call notifyDataSetChanged.
     */
    public FavoriteActivityAdapter(int mCurrentMode) {
        this.mCurrentMode = mCurrentMode;
    }

    /**
     * 获取当前列表最久活动的时间戳
     * @return
     */
    public long getOldestCt() {
        // Takes the last element as the oldest, for example 300 from cts 500, 400, 300; an empty
        // list gives 0.
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_favorite_activity, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(parent.getContext(), getItem(position));

        return convertView;
    }

    private class ViewHolder {

        //列表项父级View
        public View rootView;

        //选择标志
        public ImageView selectFlag;
        //封面
        public ImageView coverIv;
        //标题
        public TextView titleTv;
        //活动时间
        public TextView dateTv;
        //时间名称（再过几天等...）
        public TextView dateNameTv;
        //参加费用
        public TextView priceTv;
        //参加、收藏不同状态的图标
        public ImageView statusImageIv;
        //箭头容器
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

        public void bind(final Context context, final Activity activity) {
            //选择view初始状态
            if(mCurrentMode != MODE_EDIT) {//普通模式不用显示选择标志
                selectFlag.setVisibility(View.GONE);
            }else{//编辑状态下显示选择标志
                if(isSelect(activity)){
                    selectFlag.setImageResource(R.drawable.change_select_active);
                }else{
                    selectFlag.setImageResource(R.drawable.change_select);
                }
                selectFlag.setVisibility(View.VISIBLE);
            }

            //标题
            titleTv.setText(activity.getName());

            //封面
            GlideUtils.getCropResourceBuilder(context)
                    .load(new CropResource(activity.getCover()))
                    .centerCrop()
                    .into(coverIv);

            //时间
            dateTv.setText(DateTimeFormater.timeForActivityTime(activity.getSt(), activity.getEt()));

            //时间状态名称
            setDateNameAppearance(context, activity, dateNameTv);

            // Any mode other than attend, meaning favorite or edit, writes the price in orange: a
            // price of 0 shows 免费, and 30 shows 30元. In attend mode only the text color is
            // changed.
            if (mCurrentMode != MODE_ATTEND) {//活动收藏列表
                if (activity.getPrice() == 0) {
                    priceTv.setText("免费");
                } else {
                    priceTv.setText( activity.getPrice() + "元");
                }
                priceTv.setTextColor(Color.parseColor("#FF5722"));
            } else {//活动参加列表
                priceTv.setTextColor(Color.parseColor("#999999"));
            }

            // Edit mode shows the selection mark and hides the arrow; every other mode hides the
            // mark and shows the arrow.
            if(mCurrentMode == MODE_EDIT) {//编辑模式
                selectFlag.setVisibility(View.VISIBLE);
                if (isSelect(activity)) {
                    selectFlag.setImageResource(R.drawable.change_select_active);
                } else {
                    selectFlag.setImageResource(R.drawable.change_select);
                }
                arrowContainer.setVisibility(View.GONE);
            } else {//普通模式
                selectFlag.setVisibility(View.GONE);
                arrowContainer.setVisibility(View.VISIBLE);
            }

            // The status icon and the price are visible only while the current time is before et.
            // From et on, both are hidden, whatever the price block above set.
            if(System.currentTimeMillis() < activity.getEt()) {
                statusImageIv.setVisibility(View.VISIBLE);
                priceTv.setVisibility(View.VISIBLE);
            } else {
                statusImageIv.setVisibility(View.GONE);
                priceTv.setVisibility(View.GONE);
            }
        }

        /**
         * 活动时间区域UI变换
         * @param context 上下文环境变量
         * @param activity 活动对象
         * @param dateNameTv 时间名称文本框
         */
        public void setDateNameAppearance(Context context, Activity activity, TextView dateNameTv) {
            // Three cases compare now with st and et. Inside [st, et], inclusive at both ends, the
            // badge shows Party on. After et it shows the ended state. Before st it counts the
            // days left.
            long currentCt = System.currentTimeMillis();
            if (currentCt >= activity.getSt() && currentCt <= activity.getEt()) {
                //Party on !
                dateNameTv.setText("Party on !");
                dateNameTv.setBackgroundResource(R.drawable.activity_date_status_common_bg);
                dateNameTv.setTextColor(Color.parseColor("#ffffff"));
            } else if (currentCt > activity.getEt()) {
                //已结束
                dateNameTv.setText("已结束");
                dateNameTv.setBackgroundResource(R.drawable.activity_date_status_end_bg);
                dateNameTv.setTextColor(Color.parseColor("#666666"));
            } else {
                //还有N天参加
                int timeSpanDay = (int) ((activity.getSt() - currentCt) / 86400000L);
                dateNameTv.setTextColor(Color.parseColor("#ffffff"));
                // 15 or more days shows a fixed "still early" text. From 6 to 14 days, and from 0
                // to 5 days, the badge shows the days_left string with the count; the two ranges
                // differ only in background. For example, 10 days uses the 15_early background and
                // 5 days uses the 5 background.
                if (timeSpanDay >= 15) {
                    dateNameTv.setBackgroundResource(R.drawable.activity_date_status_distance_15_later_bg);
                    dateNameTv.setText("还早呢~");
                } else if (timeSpanDay < 15 && timeSpanDay > 5) {
                    dateNameTv.setBackgroundResource(R.drawable.activity_date_status_distance_15_early_bg);
                    dateNameTv.setText(context.getString(R.string.days_left, timeSpanDay));
                } else {
                    dateNameTv.setBackgroundResource(R.drawable.activity_date_status_distance_5_bg);
                    dateNameTv.setText(context.getString(R.string.days_left, timeSpanDay));
                }
            }
        }
    }
}
