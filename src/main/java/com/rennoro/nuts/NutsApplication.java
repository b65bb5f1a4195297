/*
 * Holds a context, an image file, a bitmap and a file name in static fields, so any code in the
 * process can share them through these static getters and setters. Each value starts as null and
 * stays until it is overwritten.
 */
package com.rennoro.nuts;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import org.litepal.LitePalApplication;

public class NutsApplication extends LitePalApplication{
    public static Context context;
    public static File imgUrl;
    public static Bitmap bitmap;
    public static String fileName;

    public static File getImgUrl() {
        return imgUrl;
    }

    public static void setImgUrl(File imgUrl) {
        NutsApplication.imgUrl = imgUrl;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void setBitmap(Bitmap bitmap) {
        NutsApplication.bitmap = bitmap;
    }

    public static String getFileName() {
        return fileName;
    }

    public static void setFileName(String fileName) {
        NutsApplication.fileName = fileName;
    }
}
