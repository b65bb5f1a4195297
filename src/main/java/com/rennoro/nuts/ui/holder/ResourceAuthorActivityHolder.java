/*
 * Binds one author-activity row. It loads the activity's cover with the medium image loader, shows
 * its title, and makes the whole row open CampaignDetailAct for that activity's id. The view
 * fields come from the matching _ViewBinding class.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.resource.ResourceActivityModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;

public class ResourceAuthorActivityHolder extends BaseMultipleTypeHolder<ResourceActivityModel> {

    @BindView(R.id.author_activity_img)
    ImageView mAuthorActivityImg;

    @BindView(R.id.author_activity_title)
    TextView mAuthorActivityTitle;

    public ResourceAuthorActivityHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, final ResourceActivityModel data, int position) {
        // The model must hold a non-null activity, which is read for the image, the title and the
        // click target.
        final ActivityModel activity = data.getActivity();
        ImageLoading.getInstance()
                .loadMediumImage(context, mAuthorActivityImg, activity.getCoverImg());

        mAuthorActivityTitle.setText(activity.getTitle());
        // The listener is reset on every bind and captures the final activity, so a tap opens the
        // one bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, CampaignDetailAct.class);
                // The id is passed under the key activity_id.
                i.putExtra("activity_id", activity.getId());
                context.startActivity(i);
            }
        });
    }
}
