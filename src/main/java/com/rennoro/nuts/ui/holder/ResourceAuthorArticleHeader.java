/*
 * Binds the header above an author's article list, using the same view ids as the activity header.
 * It formats the article count into an HTML-capable string and shows "more" only above two items.
 * "More" opens MoreArticleAct with the model's uid.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceArticleHeaderModle;
import com.rennoro.nuts.ui.act.article.MoreArticleAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class ResourceAuthorArticleHeader
        extends BaseMultipleTypeHolder<ResourceArticleHeaderModle> {

    @BindView(R.id.author_activity_header_activities_count)
    TextView mAuthorActivityHeaderActivitiesCount;

    @BindView(R.id.author_activity_header_activities_more)
    View mAuthorActivityHeaderActivitiesMore;

    public ResourceAuthorArticleHeader(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, final ResourceArticleHeaderModle data, int position) {
        // Html.fromHtml renders any markup in the author_article string after the count is
        // inserted.
        mAuthorActivityHeaderActivitiesCount.setText(Html.fromHtml(ResourceUtil.getString(R.string.author_article,data.getmCount())));
        // The threshold matches the activity header: a count of 2 or less hides "more", and 3 or
        // more shows it.
        mAuthorActivityHeaderActivitiesMore.setVisibility( data.getmCount() <= 2 ? View.GONE : View.VISIBLE);
        mAuthorActivityHeaderActivitiesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, MoreArticleAct.class);
                // The uid travels under the key author_id.
                i.putExtra("author_id", data.getmUid());
                context.startActivity(i);

            }
        });
    }
}
