/*
 * Fills a title row with the model's title and its ready-made price text. The two views come from
 * the ButterKnife binding class, and bindView sets only their text.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceActivityTitleModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

public class ResourceActivityTitleHolder extends BaseMultipleTypeHolder<ResourceActivityTitleModel> {
    @BindView(R.id.activity_title)
    TextView activity_title;
    @BindView(R.id.activity_price)
    TextView activity_price;

    public ResourceActivityTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, final ResourceActivityTitleModel data, int position) {
        activity_title.setText(data.getTitle());
        // The price arrives already formatted from getPriceStr(), unlike the numeric price
        // formatting done in ResourceActivityInfoTopHolder.
        activity_price.setText(data.getPriceStr());
    }
}
