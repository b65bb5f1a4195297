/*
 * Horizontal strip of related ActivityLite items, each shown as a cropped cover and a name, that
 * opens the details screen for the tapped item. The constructor inflates the layout and finds the
 * RecyclerView; nothing is shown until setData, and each call installs a fresh adapter and
 * horizontal layout manager. The adapter works on its own copy of the list, and the ViewHolder
 * caches each item's image and title views.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.ActivityLite;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.ActivityDetailsActivity;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivityLitesView extends LinearLayout {

    RecyclerView mDataRv;

    public ActivityLitesView(Context context) {
        this(context, null);
    }

    public ActivityLitesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityLitesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot true, so the returned view is this layout itself and the
        // lookups below search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_article_lites, this, true);
        ((TextView) view.findViewById(R.id.descTv)).setText(R.string.activity_lite_relation);
        mDataRv = (RecyclerView) view.findViewById(R.id.dataRv);
    }

    public void setData(List<ActivityLite> activityLiteList) {
        // A new adapter per call replaces the previous one entirely, so repeated calls show only
        // the latest list.
        ActivityLiteListAdapter activityLiteListAdapter = new ActivityLiteListAdapter(activityLiteList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataRv.setLayoutManager(linearLayoutManager);
        // Spacing of 10 dp between items, converted to pixels for the current screen.
        RecyclerViewHelper.setDivider(mDataRv, R.drawable.transparent_divider, DensityUtil.dip2px(getContext(), 10.0F));
        mDataRv.setAdapter(activityLiteListAdapter);
    }

    private class ActivityLiteListAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<ActivityLite> mActivityLiteList = new ArrayList<>();

        public ActivityLiteListAdapter(List<ActivityLite> activityLiteList) {
            // Copies the items, so later changes to the caller's list do not reach the adapter
            // without a new setData call; a null list gives an empty strip.
            mActivityLiteList.clear();
            if (activityLiteList != null) {
                mActivityLiteList.addAll(activityLiteList);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_article_lite_item, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ActivityLite activityLite = mActivityLiteList.get(position);
            // Without a cover the load is cleared, so a reused holder does not keep an earlier cover.
            if (activityLite.getCover() != null) {
                GlideUtils.getCropResourceBuilder(getContext())
                        .load(new CropResource(activityLite.getCover()))
                        .centerCrop()
                        .into(holder.imageIv);
            } else {
                GlideUtils.clear(getContext(), holder.imageIv);
            }
            holder.titleTv.setText(activityLite.getName());
            // The listener is set on every bind because holders are reused; the final item
            // captured here decides which id a tap sends.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(MyApp.getContext(), ActivityDetailsActivity.class);
                    // Passes the item's id to the details screen under the key id.
                    intent.putExtra("id", activityLite.getId());
                    getContext().startActivity(intent);
                    // Applies the slide transition right after the launch, on the same context.
                    ActivityAnimator.startSlideAnimation(getContext());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mActivityLiteList.size();
        }
    }

    /**
     * Caches the two child views so binding does not search the item layout each time.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageIv;
        private TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.imageIv);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
        }
    }
}
