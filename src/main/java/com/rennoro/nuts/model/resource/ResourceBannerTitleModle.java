/*
 * Holds the banner list for a banner title row and returns it exactly as stored, so callers must
 * handle null themselves.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.BannerModel;

import java.util.List;

public class ResourceBannerTitleModle implements IBaseResourceModel {

    List<BannerModel> bannerModels;

    public ResourceBannerTitleModle(List<BannerModel> bannerModels) {
        this.bannerModels = bannerModels;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_BANNER_TITLE;
    }

    public List<BannerModel> getBannerModels() {
        return bannerModels;
    }


}
