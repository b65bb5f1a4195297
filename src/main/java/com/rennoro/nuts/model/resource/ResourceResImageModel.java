/*
 * Column image item that takes its URL from the wrapped ResourceModel and adds an optional margin
 * flag, width and height; it reports RESOURCE_TYPE_RES_IMAGE. The constructors chain from four
 * arguments to two to one. Each sets its own extra fields after the shorter constructor has run.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

/**
 * 类描述:专题图片
 */
public class ResourceResImageModel extends BaseClickableImageResModel {
    private boolean mMargin;
    /**
     * Width and height stay 0 until the four-argument constructor or setSize sets them.
     */
    private int width;
    private int height;

    public ResourceResImageModel(ResourceModel resource) {
        super(resource);
    }


    @Override
    public ResourceSpaceModel getTopSpace(BaseResModel last) {
        // The gap is 40 after a goods item and 24 otherwise, the same as the audio item.
        if(last instanceof ResourceResGoodsModel)
            return new ResourceSpaceModel(40);
        return new ResourceSpaceModel(24);
    }

    @Override
    public String getImageUrl() {
        // Reads getResource().getUrl() on each call, so the URL follows whatever ResourceModel the
        // base class holds.
        return getResource().getUrl();
    }

    public ResourceResImageModel(ResourceModel resource, boolean margin) {
        this(resource);
        this.mMargin = margin;
    }



    public ResourceResImageModel(ResourceModel resource, boolean margin, int width, int height) {
        this(resource, margin);
        this.width = width;
        this.height = height;
    }

    public void setSize(int width,int height){
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isMargin() {
        return mMargin;
    }

    public void setmMargin(boolean isMargin) {
        this.mMargin = isMargin;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_RES_IMAGE;
    }
}
