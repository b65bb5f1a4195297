/*
 * Reports how much space the app's cache directories use by walking each tree recursively, summing
 * file lengths and formatting the total through FileSizeUtil.
 */
package com.rennoro.nuts.util;

import android.content.Context;

import com.rennoro.nuts.ui.util.FileSizeUtil;

import java.io.File;

/**
 * 缓存大小
 */
public class DataCleanUtil {

    /**
     * 内部与外部缓存目录的总大小, 如 "1.50MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache directory can be null when shared storage is unavailable, so it is
        // added only when present.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return FileSizeUtil.formatFileSize(size);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or an unreadable directory, and such a directory
        // then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
