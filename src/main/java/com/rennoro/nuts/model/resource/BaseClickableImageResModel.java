/*
 * Abstract resource base that adds an image URL, supplied by subclasses, and a position index,
 * which stays 0 until setPosition is called.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.ResourceModel;

/**
 * 可点击查看大图的图片资源：position 为该图在详情页图片列表中的序号，点击时传给图片预览。
 */
public abstract class BaseClickableImageResModel extends BaseResModel {

    private int position;

    public BaseClickableImageResModel(ResourceModel resource) {
        super(resource);
    }

    /**
     * Each subclass decides which address is used for preview.
     */
    public abstract String getImageUrl();

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
