/*
 * Turns a request built by EasyBuilder into OkHttp calls and sends each outcome to a listener
 * through the shared MAIN handler. executeAsync(listener) runs one GET, POST or DELETE. For GETs
 * with a cacheTime it may first answer from EasyKvDb and then save successful bodies back.
 * executeAsync(fileKey, listener) enqueues one multipart call per file and counts them down, so
 * the single loading dialog closes after the last one. execute hands downloads to FileDownloader.
 * showBar and dismiss manage the optional dialog: cancelling it cancels the calls, and callbacks
 * of cancelled calls are dropped.
 */
package com.lz.easyhttp.request;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lz.easyhttp.R;
import com.lz.easyhttp.db.EasyKvDb;
import com.lz.easyhttp.tools.EasyLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs a request built by EasyBuilder. Every listener method is called on the main thread;
 * a cancelled request calls none (an upload calls cancel(file)).
 * HTTP 2xx gives success, any other status gives error with the status and the raw body, and a
 * failure to reach the server gives netError.
 */
public class EasyFuture {
    /**
     * Milliseconds in a day, because cacheTime counts days: a cacheTime of 2 accepts an entry up
     * to 2 × 86,400,000 = 172,800,000 ms old.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Bound to the main looper, so posting here moves each listener call off the OkHttp callback
     * threads and onto the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * One Gson instance, shared by all futures, which convert uses to parse upload responses.
     */
    private static final Gson GSON = new Gson();

    private final EasyBuilder builder;
    private final String method;
    /**
     * For GET and DELETE this already includes the query string built by EasyBuilder.
     */
    private final String requestUrl;
    /**
     * Null for GET, DELETE and uploads; uploads build their own multipart body for each file.
     */
    private final RequestBody body;
    /**
     * Set only for uploads; the upload executeAsync reads it by index, in step with its list of
     * calls.
     */
    private final List<File> files;
    /**
     * Null unless asDownload chained setDownloadPath; execute passes it to FileDownloader as the
     * target path.
     */
    private String downloadPath;

    EasyFuture(EasyBuilder builder, String method, String requestUrl, RequestBody body, List<File> files) {
        this.builder = builder;
        this.method = method;
        this.requestUrl = requestUrl;
        this.body = body;
        this.files = files;
    }

    EasyFuture setDownloadPath(String path) {
        this.downloadPath = path;
        return this;
    }

    /**
     * Runs a GET, POST or DELETE and hands the response body to the listener as text.
     */
    public void executeAsync(final EasyLoadingListener<String> listener) {
        // Only a GET with a positive cacheTime reads or writes the cache; the default of zero
        // turns it off.
        final boolean useCache = "GET".equals(method) && builder.getCacheTime() > 0;
        if (useCache) {
            // The body and its save time are kept under two keys, the cache key and the same key
            // plus "-time", as written in onResponse.
            final String cached = EasyKvDb.read(cacheKey());
            String time = EasyKvDb.read(cacheKey() + "-time");
            // Example: with cacheTime 1, an entry saved 20 hours ago is 72,000,000 ms old, which
            // is ≤ 86,400,000, so the kept body is delivered; the network request below is sent
            // either way.
            if (cached != null && time != null
                    && System.currentTimeMillis() - Long.parseLong(time) <= builder.getCacheTime() * DAY) {
                // This post is queued on MAIN before the call is enqueued, so the cached answer
                // reaches the listener ahead of the network one.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.success(true, cached, null);
                    }
                });
            }
        }
        final Call call;
        try {
            // Building can throw IllegalArgumentException, for example for a malformed URL or a
            // POST with no body. In that case the listener gets netError and nothing is sent.
            call = Easy.getClient().newCall(builder.newRequest(requestUrl).method(method, body).build());
        } catch (IllegalArgumentException e) {
            EasyLog.e(e.getLocalizedMessage());
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.netError();
                }
            });
            return;
        }
        // Shown before enqueue, so that cancelling the dialog can cancel this call; it is null
        // when no dialog applies.
        final Dialog bar = showBar(call, null);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EasyLog.e(e.getLocalizedMessage());
                dismiss(bar);
                // A call cancelled by the dialog or by Easy.cancelRequest ends here without a
                // listener call, after the dialog is closed.
                if (call.isCanceled()) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.netError();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String message = response.message();
                final Map<String, List<String>> headers = response.headers().toMultimap();
                final String text;
                try {
                    // The body is read in full on the OkHttp thread and the response is closed in
                    // finally, so only plain values cross over to the main thread.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A read failure is treated as a network failure. onFailure closes the dialog
                    // itself, which is why dismiss below comes after this block.
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                dismiss(bar);
                if (call.isCanceled()) {
                    return;
                }
                // isSuccessful is the same 200–299 test used below, so exactly the bodies handed
                // to success are cached.
                if (response.isSuccessful() && useCache) {
                    EasyKvDb.save(cacheKey(), text);
                    EasyKvDb.save(cacheKey() + "-time", String.valueOf(System.currentTimeMillis()));
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any other status, such as 404, goes to error along with an IOException
                        // naming the code, the raw body text and the headers.
                        if (code >= 200 && code < 300) {
                            listener.success(false, text, headers);
                        } else {
                            listener.error(new IOException("HTTP " + code), code, message, text, headers);
                        }
                    }
                });
            }
        });
    }

    /**
     * Uploads each file in its own multipart/form-data POST, the file in the part named fileKey.
     * The response body is handed over as T: text for String (or an unnamed type), else parsed
     * from JSON.
     */
    public <T> void executeAsync(final String fileKey, final EasyUploadListener<T> listener) {
        // Counts calls still open. Each finished call decrements it, and the callback that brings
        // it to zero closes the shared dialog.
        final AtomicInteger left = new AtomicInteger(files.size());
        final List<Call> calls = new ArrayList<>();
        // All calls are built before any is enqueued, so a bad URL aborts the whole upload with a
        // single netError and nothing sent. With no files, nothing is shown or sent and the
        // listener is never called.
        for (File file : files) {
            // Each file becomes one form part named fileKey, using the file's own name and a
            // generic binary content type.
            MultipartBody multipart = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(fileKey, file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            try {
                calls.add(Easy.getClient().newCall(builder.newRequest(requestUrl).post(multipart).build()));
            } catch (IllegalArgumentException e) {
                EasyLog.e(e.getLocalizedMessage());
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.netError();
                    }
                });
                return;
            }
        }
        // done[i] marks files whose result has reached the listener. It is written and read only
        // on the main thread, in the posted runnables and in the dialog's cancel handler.
        final boolean[] done = new boolean[calls.size()];
        // One-element holder so the callbacks can read the dialog, which stays null when no dialog
        // is shown.
        final Dialog[] bar = new Dialog[1];
        if (!calls.isEmpty()) {
            // The dialog is tied to the first call, which its cancel cancels directly. The
            // runnable then cancels the remaining calls and reports cancel(file) for every file
            // not yet marked done.
            bar[0] = showBar(calls.get(0), new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < calls.size(); i++) {
                        if (!calls.get(i).isCanceled()) {
                            calls.get(i).cancel();
                        }
                        if (!done[i]) {
                            listener.cancel(files.get(i));
                        }
                    }
                }
            });
        }
        for (int i = 0; i < calls.size(); i++) {
            final File file = files.get(i);
            final int index = i;
            Call call = calls.get(i);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    EasyLog.e(e.getLocalizedMessage());
                    // Failures count down as well, so the dialog closes after the last call
                    // however each one ended.
                    if (left.decrementAndGet() == 0) {
                        dismiss(bar[0]);
                    }
                    // A call cancelled from the dialog has already been reported through
                    // cancel(file); one cancelled through Easy.cancelRequest gets no callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.netError();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final int code = response.code();
                    final String message = response.message();
                    final Map<String, List<String>> headers = response.headers().toMultimap();
                    final String text;
                    try {
                        text = response.body() == null ? "" : response.body().string();
                    } catch (IOException e) {
                        // Returns before the countdown below, so this call is counted only once,
                        // inside onFailure.
                        onFailure(call, e);
                        return;
                    } finally {
                        response.close();
                    }
                    if (left.decrementAndGet() == 0) {
                        dismiss(bar[0]);
                    }
                    if (call.isCanceled()) {
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // Marked before the listener runs, so a later dialog cancel skips this
                            // file.
                            done[index] = true;
                            if (code >= 200 && code < 300) {
                                T result;
                                try {
                                    // If a 2xx body fails to convert, such as non-JSON text meant
                                    // for a bean type, the listener gets error with the status and
                                    // raw text instead of success.
                                    result = convert(listener, text);
                                } catch (RuntimeException e) {
                                    listener.error(file, e, code, message, text);
                                    return;
                                }
                                listener.success(file, result, headers);
                            } else {
                                listener.error(file, new IOException("HTTP " + code), code, message, text);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Downloads the url into the path given to asDownload, reporting through the listener.
     */
    public void execute(final EasyDownloadListener listener) {
        // Set up with the context from Easy.init before every download. getUrl is the url given to
        // load, since asDownload adds no query. Each FileDownloader callback below is forwarded to
        // the listener unchanged.
        FileDownloader.setup(Easy.getContext());
        FileDownloader.getImpl().create(builder.getUrl())
                .setPath(downloadPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        listener.pending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        listener.progress(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        listener.blockComplete(task);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        listener.completed(task);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        listener.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        listener.error(task, e);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        listener.warn(task);
                    }
                })
                .start();
    }

    /**
     * Keyed by the full request URL, query included, so GETs with different params are cached
     * separately; headers are not part of the key.
     */
    private String cacheKey() {
        return "easy-cache-" + requestUrl;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(EasyUploadListener<T> listener, String text) {
        // T is read from the listener class's generic superclass, so for example new
        // EasyUploadListener<Bean>(){} gives Bean. A listener class with no parameterized
        // superclass falls through to the raw text.
        Type superclass = listener.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            // A type variable or wildcard is neither a Class nor a ParameterizedType, so it gets
            // the text. List<Bean> is a ParameterizedType, so it is parsed as a list.
            if (type != String.class && (type instanceof Class || type instanceof ParameterizedType)) {
                return GSON.fromJson(text, type);
            }
        }
        return (T) text;
    }

    /**
     * The cancellable loading dialog of barCanCancel; only over an activity that is still showing.
     */
    private Dialog showBar(final Call call, final Runnable onCancel) {
        // Returns null, and the request runs without a dialog, unless barCanCancel was set, the
        // context is an Activity that is not finishing, and the caller is on the main thread.
        Context context = builder.getContext();
        if (!builder.isBarCanCancel() || !(context instanceof Activity)
                || ((Activity) context).isFinishing() || Looper.myLooper() != Looper.getMainLooper()) {
            return null;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.easy_dialog_progressbar);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        TextView text = (TextView) dialog.findViewById(R.id.easy_dialog_loading_txt);
        if (text != null) {
            text.setText("加载中...");
        }
        // The back key cancels the dialog; touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // Cancelling cancels the given call first, then runs onCancel, which uploads use to cancel
        // their other calls.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                call.cancel();
                if (onCancel != null) {
                    onCancel.run();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Callable from any thread, because the dismiss is posted to MAIN; a null dialog from showBar
     * is ignored.
     */
    private static void dismiss(final Dialog dialog) {
        if (dialog == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Skips a dialog that is already closed, for example by the user's own cancel.
                if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // the activity's window is already gone
                    }
                }
            }
        });
    }
}
