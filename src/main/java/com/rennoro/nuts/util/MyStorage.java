/*
 * Finds two app-specific directories, an image cache under the cache dir and a photo dir under the
 * files dir. It falls back to internal storage when the external one is unavailable and creates
 * each directory when first asked for it.
 */
package com.rennoro.nuts.util;

import android.content.Context;

import com.rennoro.nuts.SampleApplicationLike;

import java.io.File;

/**
 * 应用的存储目录 (外部存储的应用目录, 不可用时用内部目录); 目录不存在时建好再返回
 */
public class MyStorage {

    /**
     * 图片缓存 (如裁剪输出)
     */
    public static File getCacheImageDir() {
        Context context = SampleApplicationLike.context;
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return mkdirs(new File(base, "image"));
    }

    /**
     * 拍照的照片
     */
    public static File getPhotoDir() {
        Context context = SampleApplicationLike.context;
        File base = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        return mkdirs(new File(base, "photo"));
    }

    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            // Returns the File whether or not mkdirs succeeds.
            dir.mkdirs();
        }
        return dir;
    }
}
