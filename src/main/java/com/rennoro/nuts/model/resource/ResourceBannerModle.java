/*
 * Wraps a list of BannerModel entries taken as given from the constructor.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.BannerModel;

import java.util.ArrayList;
import java.util.List;

public class ResourceBannerModle implements IBaseResourceModel{
    List<BannerModel> banners;

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_BANNER;
    }

    public List<BannerModel> getBanners() {
        // A null list yields a new empty ArrayList on each call, so items added to it are not
        // kept.
        return banners == null ? new ArrayList<BannerModel>() : banners;
    }

    public ResourceBannerModle(List<BannerModel> banners) {

        this.banners = banners;
    }

}
