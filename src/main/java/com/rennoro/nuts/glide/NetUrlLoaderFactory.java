/*
 * Supplies the NetUrl loader that Glide uses once GlideUtils registers this factory for NetUrl
 * models.
 */
package com.rennoro.nuts.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

/**
 * 加载器工厂
 **/
public class NetUrlLoaderFactory implements ModelLoaderFactory<NetUrl, InputStream> {
    @Override
    public ModelLoader<NetUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
        // Makes a new loader on each call; the context and factories arguments are not used.
        return new NetUrlLoader();
    }

    /**
     * The factory holds no state, so there is nothing to release.
     */
    @Override
    public void teardown() {

    }
}
