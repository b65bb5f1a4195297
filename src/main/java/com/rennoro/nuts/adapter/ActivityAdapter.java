/*
 * Renders a list of Activity entities as summary rows. Each row shows the title, the time range
 * with an optional address, a cropped cover and, when enabled, a review status label. getView
 * reuses recycled rows through a ViewHolder stored in the view tag. Each holder remembers the
 * entity it last bound, so a row tap opens that entity's detail screen through the host Android
 * activity passed to the constructor.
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
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.StringUtil;

public class ActivityAdapter extends BaseListAdapter<Activity> {

    /**
     * Host screen used to open the detail view and run its slide animation; it is distinct from
     * the Activity entity bound to each row.
     */
    private android.app.Activity uiActivity ;

    private boolean mIsShowStatus;

    public boolean isShowStatus() {
        return mIsShowStatus;
    }

    public void setIsShowStatus(boolean isShowStatus) {
        this.mIsShowStatus = isShowStatus;
    }

    public ActivityAdapter(android.app.Activity uiActivity) {
        this.uiActivity = uiActivity;
    }

    /**
     * Returns the ct of the last entry, or 0 when the list is empty.
     */
    public long getOldestCt() {
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and tagged only when no recycled view is supplied; otherwise the
        // holder is read back from the tag, so every row built here carries one.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_activity_summary, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag() ;
        }
        viewHolder.bind(parent.getContext() ,getItem(position));
        return convertView;
    }


    private class ViewHolder{

        TextView titleTv;

        ImageView imageIv ;

        TextView descTv ;

        TextView statusTv ;

        /**
         * Reset on each bind so the click listener, created once per row, acts on the entity
         * currently shown.
         */
        private Activity mActivity ;

        public ViewHolder(View view){
            titleTv = (TextView) view.findViewById(R.id.titleTv) ;
            imageIv = (ImageView) view.findViewById(R.id.imageIv) ;
            descTv = (TextView) view.findViewById(R.id.descTv) ;
            statusTv = (TextView) view.findViewById(R.id.statusTv) ;

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps that arrive before the first bind.
                    if (mActivity != null) {
                        ActivityUtils.showActivity(uiActivity, mActivity.getId());
                        ActivityAnimator.startSlideAnimation(uiActivity);
                    }
                }
            });
        }

        public void bind(Context context ,Activity activity) {
            mActivity = activity ;
            titleTv.setText(activity.getName());

            // The address is appended on a second line only when it is non-blank, giving the time
            // text, then a newline, then the address.
            String strDetails = DateTimeFormater.timeForActivityTime(activity.getSt(), activity.getEt());
            if (!StringUtil.isBlank(activity.getAddress())) {
                strDetails = strDetails + String.format("\n%s", activity.getAddress());
            }

            descTv.setText(strDetails);

            GlideUtils.getCropResourceBuilder(context).load(new CropResource(activity.getCover())).centerCrop().into(imageIv);

            // The whole block is skipped when status display is off, so statusTv keeps the
            // visibility set by the layout or by an earlier bind of this recycled row.
            if (mIsShowStatus) {
                // status 1: approved, 0: waiting for audit, otherwise denied
                if (mActivity.getStatus() == Activity.STATUS_POST) {
                    statusTv.setVisibility(View.GONE);
                } else {
                    statusTv.setVisibility(View.VISIBLE);
                    if (mActivity.getStatus() == Activity.STATUS_AUDIT) {
                        statusTv.setText(R.string.status_audit);
                    } else {
                        statusTv.setText(R.string.status_deny);
                    }
                }
            }
        }
    }

}
