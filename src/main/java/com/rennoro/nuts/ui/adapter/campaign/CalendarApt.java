/*
 * Feeds a list of CalendarModel entries to a pinned-section list view, where each entry is either
 * a section header or a campaign row. setData replaces the entries and addData appends to them,
 * and both request a redraw. getView inflates apt_calendar only when no recycled view is given and
 * caches its CalendarHolder in the view's tag. It then shows either the header text or the
 * campaign card. getItemViewType returns the entry's own type field, and isItemViewTypePinned
 * makes SECTION entries stick while scrolling. Tapping a campaign row opens CampaignDetailAct with
 * that campaign's id.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.CalendarModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.util.DisplayUtil;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

public class CalendarApt extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter, Constants {
    /**
     * The adapter's own list: setData and addData copy elements into it rather than keeping the
     * caller's list, so later changes to that list show up only after another call.
     */
    private List<CalendarModel> calendarModelList = new ArrayList<>();
    private Context ctx;

    public CalendarApt(Context ctx) {
        this.ctx = ctx;
    }

    public void setData(List<CalendarModel> calendarModelList) {
        // A null argument leaves the list empty but still notifies, so setData(null) clears what
        // is shown.
        this.calendarModelList.clear();
        if (calendarModelList != null) {
            this.calendarModelList.addAll(calendarModelList);
        }
        this.notifyDataSetChanged();
    }

    public void addData(List<CalendarModel> calendarModelList) {
        // A null argument is ignored and triggers no redraw.
        if(calendarModelList!=null){
            this.calendarModelList.addAll(calendarModelList);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return calendarModelList.size();
    }

    @Override
    public CalendarModel getItem(int i) {
        return calendarModelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever entries are replaced or inserted
        // ahead of others.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        CalendarHolder holder;
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.apt_calendar, null);
            holder = new CalendarHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CalendarHolder) convertView.getTag();
        }

        final CalendarModel data = getItem(position);
        // Both parts are hidden first because a recycled view may still show the part its previous
        // entry used. Each branch then shows only its own part.
        holder.header.setVisibility(View.GONE);
        holder.campaign.setVisibility(View.GONE);
        // type 1 is a pinned section header
        if (data.type == CalendarModel.SECTION) {
            holder.header.setVisibility(View.VISIBLE);
            // Header rows get a 4dp top gap and campaign rows none. Padding is set in both
            // branches because the holder is reused across both kinds.
            holder.itemView.setPadding(0, DisplayUtil.dp2px(4), 0, 0);
            holder.header.setText(data.text);
        } else {
            holder.campaign.setVisibility(View.VISIBLE);
            holder.itemView.setPadding(0, 0, 0, 0);
            ImageLoading.getInstance().loadLargeImage(ctx,holder.mAptCampaignImg,data.mActivityModel.getCoverImg());
            holder.mAptCampaignTitle.setText(data.mActivityModel.getTitle());
            holder.mAptCampaignAddr.setText(data.mActivityModel.getAddr());
            holder.mAptCampaignPrice.setText(data.mActivityModel.getPriceRange());

            // The listener captures this bind's data, so a tap opens the campaign shown now, not
            // the entry the recycled view held before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ctx, CampaignDetailAct.class);
                    intent.putExtra("activity_id",data.mActivityModel.getId());
                    ctx.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, since the list keeps one recycle pool
        // per type index; CalendarModel.type values must fall in 0 to 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == CalendarModel.SECTION;
    }

    @SuppressWarnings("WeakerAccess")
    class CalendarHolder {
        @BindView(R.id.apt_calendar_header)
        TextView header;
        @BindView(R.id.apt_calendar_campaign)
        View campaign;

        @BindView(R.id.recommend_activity_image)
        ImageView mAptCampaignImg;
        @BindView(R.id.recommend_activity_address)
        TextView mAptCampaignAddr;
        @BindView(R.id.recommend_activity_title)
        TextView mAptCampaignTitle;
        @BindView(R.id.recommend_activity_price)
        TextView mAptCampaignPrice;

        /**
         * Root of the row, kept so getView can set padding and the click listener on the whole row
         * rather than on a child view.
         */
        View itemView;

        public CalendarHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}
