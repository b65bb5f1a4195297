/*
 * Uploads a compressed image. Compression runs in the constructor, limited by the given size and
 * length values. getRequestParams attaches the resulting bitmap as the "bin" part under a random
 * UUID file name. On success the raw response text is returned as the result. Both the success and
 * failure handlers recycle the bitmap, so its memory is released once the request finishes either
 * way.
 */
package com.rennoro.nuts.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.util.FormatTools;
import com.rennoro.nuts.util.ImageUtils;
import com.loopj.android.http.RequestParams;

import java.io.InputStream;
import java.util.UUID;

import org.apache.http.Header;

public class PostUpCompressImageRequest extends BaseRequest<String> {

    private String mPath;
    private Bitmap mBitmap;
    private int mMaxSize;
    private int mMaxLength;

    public PostUpCompressImageRequest(Context context, String path, int maxSize, int maxLength, ExecuteCallback<String> executeCallback) {
        super(context, executeCallback);
        mPath = path;
        mMaxSize = maxSize;
        mMaxLength = maxLength;
        // Compression runs on the constructing thread when the request is built, not when it is
        // sent.
        mBitmap =  ImageUtils.compressImage(path, mMaxSize, mMaxLength);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/up", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {

        // A fresh UUID is drawn on each call, so every upload gets a distinct file name.
        String fileName = UUID.randomUUID().toString();
        RequestParams params = new RequestParams();

        // If compression returned null, the params go out with no "bin" part.
        if (mBitmap != null) {
            InputStream in = FormatTools.Bitmap2InputStream(mBitmap);
            params.put("bin", in, fileName);
        }

        return params;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public String processSuccess(Header[] headers, String response) {
        // The isRecycled check skips a bitmap that has already been freed.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        // The response is returned unparsed, as the callback's String result.
        return response;
    }

    @Override
    public boolean processFailure(Throwable error) {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        // Failure handling is passed to the base class after the bitmap is freed.
        return super.processFailure(error);
    }
}
