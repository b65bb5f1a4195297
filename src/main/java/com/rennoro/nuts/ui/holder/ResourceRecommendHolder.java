/*
 * Shows a model's list of activities as a vertical list inside one multi-type row. bindView builds
 * a new AboutAdapter and layout manager on every bind, so each item gets an adapter over its own
 * list. The adapter inflates one row layout per activity, and each aboutHolder binds its views
 * through ButterKnife when it is created. Each row shows the title, address, price range, start
 * time and a small image loaded through ImageLoading.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.resource.ResourceRecommendModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

import java.util.List;

public class ResourceRecommendHolder extends BaseMultipleTypeHolder<ResourceRecommendModel> {
    @BindView(R.id.about_activity_list)
    RecyclerView recyclerView;


    public ResourceRecommendHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceRecommendModel data, int position) {
        List<ActivityModel> activityModels = data.getActivityModels();
        // getItemCount and onBindViewHolder read this list directly, so a null list makes
        // getItemCount throw when the RecyclerView lays out.
        AboutAdapter aboutAdapter = new AboutAdapter(context, activityModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // setLayoutManager replaces any manager left from a previous bind. A RecyclerView holds
        // only one at a time.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(aboutAdapter);
    }

    /**
     * Non-static inner class, so each adapter keeps a reference to its enclosing holder as well as
     * the context and list it was built with.
     */
    class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.aboutHolder> {
        List<ActivityModel> activityModels;
        Context context;

        public AboutAdapter(Context context, List<ActivityModel> activityModels) {
            this.activityModels = activityModels;
            this.context = context;
        }

        @Override
        public aboutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root's layout params from the XML are dropped and
            // the RecyclerView falls back to its layout manager's defaults.
            View view = View.inflate(context, R.layout.recommend_about_activity_item, null);
            return new aboutHolder(view);
        }

        @Override
        public void onBindViewHolder(aboutHolder holder, int position) {
            // The RecyclerView passes positions from 0 to getItemCount() - 1, so this get stays in
            // range as long as the list is not changed after binding.
            ActivityModel activityModel = activityModels.get(position);
            holder.recommendLiveTitle.setText(activityModel.getTitle());
            // The address goes into the desc view. The start time is shown exactly as the model
            // returns it.
            holder.recommendLiveDesc.setText(activityModel.getAddr());
            holder.recommendLivePrice.setText(activityModel.getPriceRange());
            holder.recommendLiveTime.setText(activityModel.getStartTime());
            ImageLoading.getInstance().loadSmallImage(context, holder.recommendLiveImage, activityModel.getTopImageUrl());
        }

        @Override
        public int getItemCount() {
            return activityModels.size();
        }

        class aboutHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.recommend_live_image)
            ImageView recommendLiveImage;
            @BindView(R.id.recommend_live_title)
            TextView recommendLiveTitle;
            @BindView(R.id.recommend_live_time)
            TextView recommendLiveTime;
            @BindView(R.id.recommend_live_desc)
            TextView recommendLiveDesc;
            @BindView(R.id.recommend_live_price)
            TextView recommendLivePrice;

            /**
             * Binding in the constructor sets each view field once per inflated row, and those
             * fields are reused whenever the row is recycled.
             */
            public aboutHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
