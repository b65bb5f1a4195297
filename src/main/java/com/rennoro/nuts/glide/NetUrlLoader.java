/*
 * Turns a NetUrl into a URL with the target size appended as imageView2 scale parameters.
 */
package com.rennoro.nuts.glide;

import android.content.Context;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

/**
 * 加载
 **/
public class NetUrlLoader extends BaseGlideUrlLoader<NetUrl> {
    public NetUrlLoader() {
        super((Context) null);
    }

    @Override
    protected String getUrl(NetUrl model, int width, int height) {
        // A null URL is returned as null. For example, "a.jpg" at 300x200 becomes
        // "a.jpg?imageView2/0/w/300/h/200".
        return model.getUrl() != null ? String.format("%s?imageView2/0/w/%d/h/%d", model.getUrl(), width, height)
                : model.getUrl();
    }
}
