/*
 * Configures Glide at startup with an internal-storage disk cache capped at CACHE_SIZE and RGB_565
 * decoding. That format uses 2 bytes per pixel instead of 4 for ARGB_8888, at the cost of alpha.
 */
package com.rennoro.nuts.net;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideConfig implements GlideModule{
    /**
     * 80 MiB: 1024*1024*80 = 83,886,080 bytes.
     */
    int CACHE_SIZE = 1024*1024*80;
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,CACHE_SIZE));
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
