/*
 * Glide stream loader that downloads an image URL itself with HttpURLConnection and buffers the
 * whole body in memory while reporting progress to a Handler. Glide calls getResourceFetcher for
 * each request, which creates a ProgressDataFetcher sharing the loader's Handler. Glide then runs
 * loadData on a background thread, may call cancel from another thread, and calls cleanup
 * afterwards to disconnect.
 */
package com.rennoro.nuts.ui.act.img;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Glide loader for image URLs that reports download progress: while the bytes arrive it sends
 * the handler message what=1 with arg1 = bytes read, arg2 = total length, obj = the url.
 */
public class ProgressModelLoader implements StreamModelLoader<String> {

    /**
     * May be null, in which case progress sends nothing.
     */
    private final Handler mHandler;

    public ProgressModelLoader(Handler handler) {
        mHandler = handler;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(String model, int width, int height) {
        // Width and height are ignored; every call builds a fresh fetcher for the URL.
        return new ProgressDataFetcher(model, mHandler);
    }

    private static class ProgressDataFetcher implements DataFetcher<InputStream>, ProgressListener {
        private final String mUrl;
        private final Handler mHandler;
        /**
         * volatile because cancel runs on a different thread from the read loop that polls it.
         */
        private volatile boolean mCancelled;
        /**
         * Set by loadData and read by cleanup, which disconnects it.
         */
        private HttpURLConnection mConnection;

        ProgressDataFetcher(String url, Handler handler) {
            mUrl = url;
            mHandler = handler;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            mConnection = (HttpURLConnection) new URL(mUrl).openConnection();
            // Each timeout is 15 s: the connection must open, and each read must get data, within
            // that time.
            mConnection.setConnectTimeout(15000);
            mConnection.setReadTimeout(15000);
            int code = mConnection.getResponseCode();
            // Integer division keeps only 2xx codes. 200 and 204 pass; 304 gives 3 and 404 gives
            // 4, and both throw.
            if (code / 100 != 2) {
                throw new IOException("Request failed " + code + ": " + mUrl);
            }
            // getContentLength returns -1 when the server sends no length, and progress then stays
            // silent.
            long contentLength = mConnection.getContentLength();
            InputStream in = mConnection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            long read = 0;
            int n;
            // Checking mCancelled before each read ends the loop at the next buffer boundary after
            // cancel.
            while (!mCancelled && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                // For a 20000-byte body and full 8192-byte reads, the messages carry 8192, 16384
                // and 20000, each against 20000.
                progress(read, contentLength, false);
            }
            in.close();
            // The done flag does not change the message, so this final call repeats the last
            // totals.
            progress(read, contentLength, true);
            // Glide decodes this in-memory copy; the connection's own stream is already closed by
            // then.
            return new ByteArrayInputStream(out.toByteArray());
        }

        @Override
        public void progress(long bytesRead, long contentLength, boolean done) {
            // unknown length: nothing to report as a percentage
            if (mHandler == null || contentLength <= 0) {
                return;
            }
            // arg1 and arg2 are ints, so the long counts are narrowed here.
            Message message = mHandler.obtainMessage(1, (int) bytesRead, (int) contentLength, mUrl);
            mHandler.sendMessage(message);
        }

        @Override
        public void cleanup() {
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }

        @Override
        public String getId() {
            // Glide uses this id as the cache key for the fetch, so equal URLs share cached
            // results.
            return mUrl;
        }

        @Override
        public void cancel() {
            // Only sets the flag; a read already blocked in the stream still waits, up to the read
            // timeout.
            mCancelled = true;
        }
    }
}
