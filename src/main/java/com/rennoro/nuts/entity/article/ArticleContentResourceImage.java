/*
 * Resource-backed content item of type TYPE_RESOURCE_IMAGE that also stores an image view height.
 */
package com.rennoro.nuts.entity.article;

public class ArticleContentResourceImage extends ArticleContentResource {
    /**
     * Stays 0 until a caller sets it.
     */
    private int imageViewHeight;

    public int getImageViewHeight() {
        return imageViewHeight;
    }

    public void setImageViewHeight(int imageViewHeight) {
        this.imageViewHeight = imageViewHeight;
    }

    @Override
    public int getContentType() {
        return TYPE_RESOURCE_IMAGE;
    }
}
