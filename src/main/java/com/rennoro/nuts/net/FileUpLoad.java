/*
 * Uploads local images and audio to the server through the Easy HTTP builder and reports results
 * through FileUploadCallback. Callers share one lazily built instance. Each method builds a
 * request to an endpoint derived from BASE_URL and runs it asynchronously with the "bin" argument.
 * On success it forwards the uploaded file's path and the response as type T. Failures go to
 * onFailed with a fixed message, but a cancel invokes neither callback, so a caller waiting on one
 * of them gets no answer after a cancel.
 */
package com.rennoro.nuts.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.rennoro.nuts.constants.Constants;
import com.lz.easyhttp.request.Easy;
import com.lz.easyhttp.request.EasyUploadListener;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FileUpLoad implements Constants {

    private static FileUpLoad fileUpLoad;
    public static String FILE_UPLOAD_IMAGE = BASE_URL+"/api/pub/up";
    public static String FILE_UPLOAD_AUDIO = BASE_URL+"/api/pub/upv";

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static FileUpLoad getInstance() {
        if (fileUpLoad == null) {
            fileUpLoad = new FileUpLoad();
        }
        return fileUpLoad;
    }

    /**
     * 上传图片
     */
    public <T> void upLoadImage(Context context, List<File> localPath, @NonNull final
    FileUploadCallback<T> callback) {
        // Only the list variant marks the request as cancelable from its progress bar. On a
        // network error it passes a null path, since no single file applies.
        Easy.load(context, FILE_UPLOAD_IMAGE)
                .barCanCancel()
                .asUploadFile(localPath)
                .executeAsync("bin", new EasyUploadListener<T>() {
                    @Override
                    public void netError() {
                        callback.onFailed(null, "网络错误");
                    }

                    @Override
                    public void success(File file, T o, Map<String, List<String>> headerMap) {
                        callback.onSuccess(file.getPath(), o);
                    }

                    @Override
                    public void cancel(File file) {

                    }

                    @Override
                    public void error(File file, Throwable t, int state, String code, String
                            msg) {
                        callback.onFailed(file.getPath(), "上传错误");
                    }
                });
    }

    public <T> void upLoadImage(Context context, final String path, @NonNull final
    FileUploadCallback<T> callback) {
        // Both failure cases report the path argument passed in, so the caller can match the
        // failure to its request.
        Easy.load(context, FILE_UPLOAD_IMAGE)
                .asUploadPath(path)
                .executeAsync("bin", new EasyUploadListener<T>() {
                    @Override
                    public void netError() {
                        callback.onFailed(path, "网络错误");
                    }

                    @Override
                    public void success(File file, T o, Map<String, List<String>> headerMap) {
                        callback.onSuccess(file.getPath(), o);
                    }

                    @Override
                    public void cancel(File file) {

                    }

                    @Override
                    public void error(File file, Throwable t, int state, String code, String
                            msg) {
                        callback.onFailed(path, "上传错误");
                    }
                });
    }

    public <T> void upLoadAudio(Context context, final String path, @NonNull final
    FileUploadCallback<T> callback) {
        // Same flow as the single-image upload but sent to the audio endpoint. Its error case
        // reports the path from the listener's File, not the argument.
        Easy.load(context, FILE_UPLOAD_AUDIO)
                .asUploadPath(path)
                .executeAsync("bin", new EasyUploadListener<T>() {
                    @Override
                    public void netError() {
                        callback.onFailed(path, "网络错误");
                    }

                    @Override
                    public void success(File file, T o, Map<String, List<String>> headerMap) {
                        callback.onSuccess(file.getPath(), o);
                    }

                    @Override
                    public void cancel(File file) {

                    }

                    @Override
                    public void error(File file, Throwable t, int state, String code, String
                            msg) {
                        callback.onFailed(file.getPath(), "上传错误");
                    }
                });
    }

    /**
     * onSuccess receives the uploaded file's path and the response as T. onFailed receives a path,
     * which is null for a list upload's network error, and a short message.
     */
    public interface FileUploadCallback<T> {

        void onFailed(String path, String explain);

        void onSuccess(String path, T url);

    }

}
