/*
 * DownLoadImageService calls the File overload with the saved copy, or onDownLoadFailed.
 */
package com.rennoro.nuts.util.imagedownload;

import android.graphics.Bitmap;

import java.io.File;

/**
 * DownLoadImageService 的结果回调 (在下载线程里调用)
 */
public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(File file);

    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();
}
