package com.galvavio.easyui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /**
     * Decodes a local image scaled down by a power of two so that its longer side is no more than
     * about maxSize pixels.
     *
     * @return the bitmap, or null if it cannot be read
     */
    public static Bitmap convertBitmap(String path, int maxSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(path, opts);
        int longer = Math.max(opts.outWidth, opts.outHeight);
        int sample = 1;
        while (maxSize > 0 && longer / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return decode(path, opts);
    }

    private static Bitmap decode(String path, BitmapFactory.Options opts) {
        InputStream in = null;
        try {
            in = StorageUtil.openInputStream(path);
            return BitmapFactory.decodeStream(in, null, opts);
        } catch (IOException e) {
            return null;
        } finally {
            IOUtils.closeQuietly(in);
        }
    }
}
