/*
 * File helpers for local images: recursive deletion, a timestamp-named Uri in the cache directory
 * for camera output, and saving a Bitmap to a path with the format chosen from its extension.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地图片文件
 */
public class LocalImageUtil {

    /**
     * 删除文件或整个文件夹; 不存在时什么也不做, 删不掉时抛 IOException
     */
    public static void forceDelete(File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a non-empty directory; the first
        // failure throws and leaves the remaining entries in place.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    forceDelete(child);
                }
            }
        }
        if (!file.delete()) {
            throw new IOException("Unable to delete " + file);
        }
    }

    /**
     * 拍照用的临时文件 (外部缓存目录) 的 Uri
     */
    public static Uri createTempImageUri(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // Only a name is built here; the file itself is not created. Two calls in the same
        // millisecond get the same name.
        File file = new File(dir, "temp_" + System.currentTimeMillis() + ".jpg");
        return Uri.fromFile(file);
    }

    /**
     * 把 bitmap 存到 path (.png 存 PNG, 其它存 JPEG); 成功时为 true
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Quality 90 only affects JPEG; PNG compression is lossless and ignores it.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            LogUtil.e(e.getMessage(), e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
