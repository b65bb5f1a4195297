/*
 * Shows an activity's labels as tappable chips in a FlexboxLayout and routes each tap. bindView
 * rebuilds the chips from the model's label list on every bind. A tap goes to the adapter listener
 * when that listener implements OnLabelClickListener; otherwise it opens a list screen filtered by
 * that label.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceActivityLabelModel;
import com.rennoro.nuts.model.resource.ResourceLabelModel;
import com.rennoro.nuts.ui.act.article.ArticleListAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.campaign.ActivityListAct;

public class ResourceActivityLabelHolder extends
        BaseMultipleTypeHolder<ResourceActivityLabelModel> {
    @BindView(R.id.common_detail_label_list)
    FlexboxLayout mCommonDetailLabelList;

    public ResourceActivityLabelHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, final ResourceActivityLabelModel
            data, int position) {
        // Holders are reused, so old chips are cleared first; without this, each rebind would
        // append labels after the ones from the previous item.
        mCommonDetailLabelList.removeAllViews();
        if (data.getLabels().size() > 0) {
            for (final String s : data.getLabels()) {
                // Inflating with the flexbox as parent but attachToRoot false gives the chip the
                // flexbox's layout params, while the actual add is left to addView below.
                TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout
                        .item_label, mCommonDetailLabelList, false);
                text.setText(s);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getListener() != null && getListener() instanceof OnLabelClickListener) {
                            ((OnLabelClickListener) getListener()).onLabelClick(s);
                        } else {
                            Intent intent;
                            // A model id of "article" opens ArticleListAct and any other id opens
                            // ActivityListAct; both receive the tapped text under the "label"
                            // extra.
                            if (data.getId().equals("article")) {
                                intent = new Intent(context, ArticleListAct.class);
                                intent.putExtra("label", s);
                            } else {
                                intent = new Intent(context, ActivityListAct.class);
                                intent.putExtra("label", s);
                            }
                            context.startActivity(intent);
                        }
                    }
                });
                mCommonDetailLabelList.addView(text);
            }
        }
    }

    /**
     * An adapter listener that implements this interface takes over label taps, and the default
     * screen launch is then skipped.
     */
    public interface OnLabelClickListener extends BaseRecyclerViewAdapter
            .OnRecyclerViewClickListener<ResourceLabelModel> {
        void onLabelClick(String data);
    }
}
