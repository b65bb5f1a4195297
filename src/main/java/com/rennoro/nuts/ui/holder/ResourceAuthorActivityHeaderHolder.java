/*
 * Binds the header above an author's activity list. It shows a count text built from an
 * HTML-capable string resource, and a "more" view that appears only when the count is above two.
 * Tapping "more" opens MoreActivityAct with the model's uid as author_id.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceActivityHeaderModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.campaign.more.MoreActivityAct;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class ResourceAuthorActivityHeaderHolder extends BaseMultipleTypeHolder<ResourceActivityHeaderModel> {

    @BindView(R.id.author_activity_header_activities_count)
    TextView mAuthorActivityHeaderActivitiesCount;

    @BindView(R.id.author_activity_header_activities_more)
    View mAuthorActivityHeaderActivitiesMore;

    public ResourceAuthorActivityHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, final ResourceActivityHeaderModel data, int position) {
        // The count is formatted into the string resource and then parsed with Html.fromHtml, so
        // any markup in that resource is rendered as styled text.
        mAuthorActivityHeaderActivitiesCount.setText(Html.fromHtml(ResourceUtil.getString(R.string.author_act, data.getCount())));
        // The "more" view shows only past two items. For example, a count of 2 gives GONE and 3
        // gives VISIBLE. The listener is still attached when the view is hidden, but a GONE view
        // takes no taps.
        mAuthorActivityHeaderActivitiesMore.setVisibility(data.getCount() <= 2 ? View.GONE : View.VISIBLE);
        mAuthorActivityHeaderActivitiesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MoreActivityAct.class);
                // The uid is sent under the key author_id.
                i.putExtra("author_id", data.getUid());
                context.startActivity(i);
            }
        });
    }
}
