/*
 * Saves a network image into the shared Pictures/nuts directory. run gets the original-size file
 * through Glide's download cache, copies it under a name made from the current milliseconds, and
 * broadcasts a media-scanner request so galleries pick it up. Any exception is swallowed, and the
 * callback then gets either the saved file or a failure.
 */
package com.rennoro.nuts.util.imagedownload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把网络图片下载到相册目录 (Pictures/nuts), 并通知媒体库; 在子线程里运行 (new Thread(service).start())
 */
public class DownLoadImageService implements Runnable {

    private final Context mContext;
    private final String mUrl;
    private final ImageDownLoadCallBack mCallBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        // Keeps only the application context, so a long download does not hold on to an Activity.
        mContext = context.getApplicationContext();
        mUrl = url;
        mCallBack = callBack;
    }

    @Override
    public void run() {
        File saved = null;
        try {
            // get blocks until Glide has the file on disk, which is why run must not be on the
            // main thread.
            File cached = Glide.with(mContext).load(mUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if (cached != null) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "nuts");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The .jpg suffix is fixed, whatever format the source image has.
                saved = new File(dir, System.currentTimeMillis() + ".jpg");
                copy(cached, saved);
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saved)));
            }
        } catch (Exception e) {
            saved = null;
        }
        if (mCallBack != null) {
            if (saved != null && saved.exists()) {
                mCallBack.onDownLoadSuccess(saved);
            } else {
                mCallBack.onDownLoadFailed();
            }
        }
    }

    private static void copy(File from, File to) throws Exception {
        // The input opens before the try, so if the output cannot be opened the finally block
        // still closes the input.
        InputStream in = new FileInputStream(from);
        OutputStream out = null;
        try {
            out = new FileOutputStream(to);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}
