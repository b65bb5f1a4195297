/*
 * Fills cells for a list of recommended events with the event name, a description built from its
 * time range and address, and a cropped cover image. Cell views are reused through a ViewHolder
 * kept in the view tag.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.StringUtil;

public class RecommendActivityAdapter extends BaseListAdapter<Activity> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommend_activity_cell, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bind(parent.getContext(),
                getItem(position));
        return view;
    }

    /**
     * Static, because it reads no adapter state; the context for image loading is passed into bind
     * instead.
     */
    private static class ViewHolder {
        TextView nameView;
        TextView descTv;
        ImageView imageIv;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.nameTv);
            descTv = (TextView) view.findViewById(R.id.descTv);
            imageIv = (ImageView) view.findViewById(R.id.imageIv);
        }

        public void bind(Context context, Activity activity) {
            nameView.setText(activity.getName());
            // The address is appended on its own line only when it is not blank, giving the time
            // range, then "\n", then the address. Otherwise the description is the time range
            // alone.
            String strDetails = DateTimeFormater.timeForActivityTime(activity.getSt(), activity.getEt());
            if (!StringUtil.isBlank(activity.getAddress())) {
                strDetails += String.format("\n%s", activity.getAddress());
            }
            descTv.setText(strDetails);

            GlideUtils.getCropResourceBuilder(context)
                    .load(new CropResource(activity.getCover()))
                    .centerCrop()
                    .into(imageIv);
        }
    }
}
