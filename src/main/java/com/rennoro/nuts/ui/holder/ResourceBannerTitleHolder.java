/*
 * Fills one text line with the detail names of every banner in the row's model; a missing banner
 * list gives empty text.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.model.resource.ResourceBannerTitleModle;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图标题行：列出各轮播图所指内容的名称。
 */
public class ResourceBannerTitleHolder extends BaseMultipleTypeHolder<ResourceBannerTitleModle> {

    TextView bannerTitle;

    public ResourceBannerTitleHolder(View itemView) {
        super(itemView);
        bannerTitle = (TextView) itemView.findViewById(R.id.banner_title_text);
    }

    @Override
    public void bindView(Context context, View parent, ResourceBannerTitleModle data, int position) {
        List<String> names = new ArrayList<>();
        if (data.getBannerModels() != null) {
            for (BannerModel banner : data.getBannerModels()) {
                names.add(banner.getDetailName());
            }
        }
        // For names A, B and C the text becomes "A · B · C"; a single banner shows just its name,
        // with no separator.
        bannerTitle.setText(TextUtils.join(" · ", names));
    }
}
