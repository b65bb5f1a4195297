/*
 * Column-inscription item that holds one text string, returned unchanged, and reports
 * RESOURCE_TYPE_INSCRIPTION.
 */
package com.rennoro.nuts.model.resource;

/**
 * 类描述:专题铭文
 */
public class ResourceInscriptionModel implements IBaseResourceModel {

    private String mText;

    public ResourceInscriptionModel(String text) {
        this.mText = text;
    }


    public String getText() {
        return mText;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_INSCRIPTION;
    }
}
