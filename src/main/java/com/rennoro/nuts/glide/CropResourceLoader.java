/*
 * Builds the request URL for a CropResource, adding image-processing parameters that crop and then
 * scale to the requested size, or only scale. A null resource gives an empty URL, which is still
 * logged and returned.
 */
package com.rennoro.nuts.glide;

import android.content.Context;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.rennoro.nuts.util.LogUtil;

/**
 * 剪裁和缩放裁剪
 *
 */
public class CropResourceLoader extends BaseGlideUrlLoader<CropResource> {

    public CropResourceLoader() {
        super((Context) null);
    }

    @Override
    protected String getUrl(CropResource model, int width, int height) {
        String url = "";
        if (model.getResource() != null) {
            // Both x and y must be non-zero to crop. For example, w=100, h=50, x=10, y=20 at
            // 300x200 gives crop/!100x50a10a20 followed by imageView2/0/w/300/h/200, while x=0 or
            // y=0 only scales.
            if (model.getResource().getX() != 0 && model.getResource().getY() != 0) {
                //格式为   <url>?imageMogr2/crop/!{w}x{h}a{x}a{y}|imageView2/0/w/{width}/h/{height}
                url = String.format("%s?imageMogr2/crop/!%dx%da%da%d|imageView2/0/w/%d/h/%d", model.getResource().getUrl(),
                        model.getResource().getW(), model.getResource().getH(), model.getResource().getX(), model.getResource().getY()
                        , width, height);
            } else {
                url = String.format("%s?imageView2/0/w/%d/h/%d", model.getResource().getUrl(), width, height);
            }
        }
        LogUtil.v("url " + url);
        return url;
    }


}
