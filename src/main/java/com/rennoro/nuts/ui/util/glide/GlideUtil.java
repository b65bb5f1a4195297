/*
 * Clears Glide's image caches: the memory cache on the calling thread, and the disk cache in a
 * Runnable handed to ExecutorTool, since Glide does not allow disk clearing on the main thread.
 */
package com.rennoro.nuts.ui.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lz.easyhttp.tools.ExecutorTool;

public class GlideUtil {

    public static void clearCache(Context context) {
        clearMemoryCache(context);
        clearDiskCache(context);
    }

    private static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    private static void clearDiskCache(final Context context) {
        ExecutorTool.submitExecutor(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });

    }
}
