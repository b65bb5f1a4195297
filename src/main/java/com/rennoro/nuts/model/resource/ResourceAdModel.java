/*
 * Wraps one AdModel and returns a new empty AdModel on each call when none was given.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.AdModel;

public class ResourceAdModel implements IBaseResourceModel {
    private AdModel ad;

    public ResourceAdModel(AdModel ad) {
        this.ad = ad;
    }

    public AdModel getAd() {
        return ad == null ? new AdModel() : ad;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_AD;
    }
}
