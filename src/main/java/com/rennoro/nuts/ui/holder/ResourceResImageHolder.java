/*
 * Binds an image item whose row view is itself an ImageView; any other row view is left untouched.
 * It sets side margins from isMargin, picks a scale type and height from either the item's
 * explicit width and height or the resource's own, loads the url, and forwards taps to the item
 * listener.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.ViewUtil;

public class ResourceResImageHolder extends BaseMultipleTypeHolder<ResourceResImageModel> {

    public ResourceResImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View view, final ResourceResImageModel data, final int position) {

        if (itemView instanceof ImageView) {
            // The cast assumes the row sits in a RecyclerView; the existing params are edited and
            // set back so a new layout pass is requested.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            if (!data.isMargin()) {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            } else {
                // With margins, 16 dp each side; the 32 dp passed to resetHeight below is this
                // total.
                layoutParams.leftMargin = DisplayUtil.dp2px(16);
                layoutParams.rightMargin = DisplayUtil.dp2px(16);
            }
            itemView.setLayoutParams(layoutParams);

            // Without an explicit size, fall back to the resource's own dimensions
            if (data.getHeight() == 0 || data.getWidth() == 0) {
                ((ImageView) itemView).setScaleType(ImageView.ScaleType.FIT_CENTER);
                // FIT_CENTER keeps the whole image visible inside the box sized from the resource.
                ViewUtil.resetHeight(itemView, data.getResource().getWidth(), data.getResource().getHeight(), data.isMargin() ? DisplayUtil.dp2px(32) : 0);
            } else {
                ((ImageView) itemView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An explicit size may differ in ratio from the image, which is why CENTER_CROP
                // fills this box and crops the overflow.
                ViewUtil.resetHeight(itemView, data.getWidth(), data.getHeight(), data.isMargin() ? DisplayUtil.dp2px(32) : 0);
            }

            ImageLoading.getInstance().loadLargeImage(context, (ImageView) itemView, data.getResource().getUrl());
            Glide.with(context).load(data.getResource().getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.place_holder_detail)
                    .error(R.drawable.place_holder_detail)
                    .crossFade()
                    .thumbnail(0.6f)
                    .into((ImageView) itemView);
            // Taps reach the adapter only if an item listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener() != null) {
                        getListener().onItemClick(view, position, data);
                    }
                }
            });
        }
    }
}
