/*
 * Shows ActivityCategoryModel items, each with a cover picture and a name. Tapping an item first
 * records an analytics event with the category id and name. It then opens ActivityCategoryListAct
 * and passes the id and name as extras.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityCategoryModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.campaign.ActivityCategoryListAct;
import com.rennoro.nuts.util.UMengEvent;

public class ActivityCategoryHApt extends BaseRecyclerViewAdapter<ActivityCategoryModel, ActivityCategoryHApt.ActivityCategoryHHolder> {


    public ActivityCategoryHApt(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_activity_category;
    }

    @Override
    protected ActivityCategoryHHolder onCreateViewHolder(View view) {
        return new ActivityCategoryHHolder(view);
    }

    @Override
    protected void onBindViewHolder(ActivityCategoryHHolder viewHolder, final ActivityCategoryModel
            data, int position) {
        // The cover uses loadSmallImage, the square variant, not the rounded one used for author
        // avatars.
        ImageLoading.getInstance()
                    .loadSmallImage(getAdapterContext(), viewHolder.item_activity_category_pic, data.getCoverImg());
        viewHolder.item_activity_category_name.setText(data.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before the screen starts and carries two key-value pairs:
                // targetId set to the category id, and title set to its name.
                UMengEvent.onEvent(getAdapterContext(), "Activity_Brand_Click", "targetId", data.getId(),"title", data.getName());
                // The Intent is built from the application context, and the launch goes through
                // the inherited startActivity.
                Intent intent = new Intent(
                        getAdapterContext().getApplicationContext(), ActivityCategoryListAct
                        .class);
                // Both the id and the name are sent, so the list screen gets them without needing
                // the model itself.
                intent.putExtra("id", data.getId());
                intent.putExtra("name", data.getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class ActivityCategoryHHolder extends BaseHolder {

        @BindView(R.id.item_activity_category_pic)
        ImageView item_activity_category_pic;
        @BindView(R.id.item_activity_category_name)
        TextView item_activity_category_name;

        public ActivityCategoryHHolder(View itemView) {
            super(itemView);
        }
    }
}
