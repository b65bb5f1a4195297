/*
 * Uploads an image to the same endpoint as the compressing variant, either from a bitmap in memory
 * or from a file path, without resizing it. A bitmap given to the constructor takes precedence
 * over the path. The file name is a random UUID, and the response text is returned unparsed. The
 * bitmap is never recycled here, so its memory stays with the caller.
 */
package com.rennoro.nuts.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.util.FormatTools;
import com.loopj.android.http.RequestParams;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.UUID;

import org.apache.http.Header;

public class PostUpImageRequest extends BaseRequest<String> {

    private String mPath;
    private Bitmap mBitmap;

    public PostUpImageRequest(Context context, Bitmap bitmap, ExecuteCallback<String> executeCallback) {
        super(context, executeCallback);
        mBitmap = bitmap;
    }

    public PostUpImageRequest(Context context, String path, ExecuteCallback<String> executeCallback) {
        super(context, executeCallback);
        mPath = path;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/pub/up", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {

        // The UUID is drawn per call, so building the params twice gives two different file names.
        String fileName = UUID.randomUUID().toString();
        RequestParams params = new RequestParams();

        if (mBitmap == null) {
            try {
                // The file is opened only when the params are built. If it is missing, the
                // exception is printed and the params go out with no "bin" part.
                params.put("bin", new FileInputStream(mPath), fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // The bitmap is converted to a stream by FormatTools; the format and quality used are
            // set there.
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
        // The raw response string becomes the callback's result.
        return response;
    }
}
