/*
 * Shows one advertisement image in a list row and opens its link in WebAct when the row is tapped.
 * bindView sizes the image view, starts loading the ad image, and replaces the row's click
 * listener with one that holds this ad.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.AdModel;
import com.rennoro.nuts.model.resource.ResourceAdModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.web.WebAct;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.ViewUtil;

public class ResourceAdHolder extends BaseMultipleTypeHolder<ResourceAdModel> {
    @BindView(R.id.common_detail_ad)
    ImageView mCommonDetailAd;

    public ResourceAdHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, ResourceAdModel data, int position) {
        final AdModel ad = data.getAd();
        // Runs on every bind, before the image request, with fixed arguments and a 32dp value
        // converted to pixels.
        ViewUtil.resetHeight(mCommonDetailAd, 343, 46, DisplayUtil.dp2px(32f));
        ImageLoading.getInstance().loadMediumImage(context, mCommonDetailAd, ad.getImage());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL and title go to WebAct under the "web_url" and "web_title" extras; the
                // ad is captured as final, so each row opens its own ad.
                Intent intent = new Intent(context.getApplicationContext(), WebAct.class);
                intent.putExtra("web_url", ad.getUrl());
                intent.putExtra("web_title", ad.getTitle());
                context.startActivity(intent);
            }
        });
    }

    public interface OnAdClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceAdModel> {
        void onAdClick(AdModel ad);
    }
}
