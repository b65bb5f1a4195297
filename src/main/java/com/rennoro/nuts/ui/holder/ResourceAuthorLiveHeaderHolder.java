/*
 * Binds the header row above an author's live sessions: a count line and a "more" link to the full
 * list. The count text comes from the author_live string resource formatted with the count and
 * parsed as HTML, so the resource can carry markup. The link is shown only when there are more
 * than two sessions, and it opens MoreLiveAct for the author's uid.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceLiveHeaderModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.live.MoreLiveAct;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class ResourceAuthorLiveHeaderHolder extends BaseMultipleTypeHolder<ResourceLiveHeaderModel> {
    @BindView(R.id.author_live_header_activities_count)
    TextView mAuthorLiveHeaderActivitiesCount;
    @BindView(R.id.author_live_header_activities_more)
    View mAuthorLiveHeaderActivitiesMore;

    public ResourceAuthorLiveHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, final ResourceLiveHeaderModel itemData, int position) {
        mAuthorLiveHeaderActivitiesCount.setText(Html.fromHtml(ResourceUtil.getString(R.string.author_live, itemData.getCount())));
        // A count of 3 makes the link visible; a count of 2 or fewer hides it.
        mAuthorLiveHeaderActivitiesMore.setVisibility(itemData.getCount() > 2 ? View.VISIBLE : View.GONE);
        mAuthorLiveHeaderActivitiesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MoreLiveAct.class);
                // MoreLiveAct receives the author's uid under the "author_id" extra.
                intent.putExtra("author_id", itemData.getUid());
                context.startActivity(intent);
            }
        });
    }
}
