/*
 * Supplies the CropResource loader that Glide uses once GlideUtils registers this factory for
 * CropResource models.
 */
package com.rennoro.nuts.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public class CropResourceLoaderFactory implements ModelLoaderFactory<CropResource, InputStream> {
    @Override
    public ModelLoader<CropResource, InputStream> build(Context context, GenericLoaderFactory factories) {
        // Makes a new loader on each call; the context and factories arguments are not used.
        return new CropResourceLoader();
    }

    /**
     * The factory holds no state, so there is nothing to release.
     */
    @Override
    public void teardown() {

    }
}
