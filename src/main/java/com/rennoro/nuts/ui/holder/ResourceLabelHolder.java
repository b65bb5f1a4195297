/*
 * Renders a model's labels as a wrapping row of tappable chips. Each bind empties the flex
 * container and inflates one TextView per label from item_label. A tap hands the label to an
 * OnLabelClickListener when the adapter's listener is one, and otherwise opens ActivityListAct
 * with the label as the "label" extra.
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
import com.rennoro.nuts.model.resource.ResourceLabelModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.campaign.ActivityListAct;

/**
 * 标签
 */
public class ResourceLabelHolder extends BaseMultipleTypeHolder<ResourceLabelModel> {

    @BindView(R.id.common_detail_label_list)
    FlexboxLayout mCommonDetailLabelList;

    public ResourceLabelHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View parent, final ResourceLabelModel data, int position) {
        // Clearing first stops chips from a previous item piling up when the holder is reused.
        mCommonDetailLabelList.removeAllViews();
        if (data.getLabels().size() > 0) {
            for (final String str : data.getLabels()) {
                // attachToRoot is false, so the container's layout params apply but the chip is
                // added only by the addView call below.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_label, mCommonDetailLabelList, false);
                tv.setText(str);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A matching listener replaces the default navigation entirely; the
                        // activity starts only when there is no listener or it is another kind.
                        if (getListener() != null && (getListener() instanceof OnLabelClickListener)) {
                            ((OnLabelClickListener) getListener()).onLabelClick(str);
                        } else {
                            Intent intent = new Intent(context, ActivityListAct.class);
                            intent.putExtra("label", str);
                            context.startActivity(intent);
                        }
                    }
                });
                mCommonDetailLabelList.addView(tv);
            }
        }
    }

    /**
     * onLabelClick receives just the label text, not the model or its position.
     */
    public interface OnLabelClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceLabelModel> {
        void onLabelClick(String str);
    }
}
