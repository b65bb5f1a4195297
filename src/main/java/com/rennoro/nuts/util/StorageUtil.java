/*
 * Resolves storage paths from the Nuts application context: a cache directory path, and a file
 * path for a named entry under a songguo folder.
 */
package com.rennoro.nuts.util;

import android.os.Environment;

import com.rennoro.nuts.Nuts;

import java.io.File;

public class StorageUtil {

    public static String getCachePath(){
        File cacheDir = Nuts.context.getExternalCacheDir();
        // The external cache directory can be null when shared storage is unavailable, so the
        // internal cache is used instead.
        if (cacheDir == null) {
            cacheDir = Nuts.context.getCacheDir();
        }
        return cacheDir.getAbsolutePath();
    }

    public static String getMusicPath(String name) {
        String cachePath;
        // Uses primary external storage when it is mounted or not removable, and the internal
        // cache otherwise. Only the path string is built; no directory is created.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/songguo/" + name;
        } else {
            cachePath = Nuts.context.getCacheDir().getPath() + "/songguo/"  + name;
        }
        return cachePath;
    }
}
