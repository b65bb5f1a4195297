/*
 * Base class for HTTP requests. A subclass supplies the URL, the method, form params or a JSON
 * body, and processSuccess, which turns the response text into a T. getResponseHandler builds an
 * async-http text handler that passes each response through processSuccess, either in an AsyncTask
 * on the common executor or inline, and reports onSuccess, onFailure or onCancel to the
 * ExecuteCallback. Failures from HTTP and exceptions thrown by processSuccess both go through
 * processFailure unless it is skipped. The request and its handler share mIsSuccess and
 * mIsCancelled.
 */
package com.rennoro.nuts.request;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.Config;
import com.rennoro.nuts.share.ThreadHelper;
import com.rennoro.nuts.ui.activity.SignInActivity;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public abstract class BaseRequest<T>{
    /**
     * Codes that getMethod returns; each subclass picks one of these.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    public static final int METHOD_DELETE = 2;

    /**
     * Written only by the response handler: true after processSuccess returns normally, false on
     * any failure, and reset whenever a new handler is built.
     */
    private boolean mIsSuccess = false;
    /**
     * processSuccess runs in a background AsyncTask only when this flag and mIsAsyncProcessSuccess
     * are both true, which is the default; if either is false it runs inline in onSuccess.
     */
    private boolean mIsAsyncExecute = true;
    private boolean mIsAsyncProcessSuccess = true;
    /**
     * When true, failures bypass processFailure, so there is no toast and no sign-in redirect, and
     * onFailure receives isHandle false.
     */
    private boolean mIsSkipProcessFail = false;
    /**
     * Set by the handler's onCancel; a response that arrives after that is reported as a cancel
     * and is not parsed.
     */
    private boolean mIsCancelled;
    /**
     * Inside the handler this only decides whether getRequestJson or getRequestParams is logged on
     * an HTTP failure.
     */
    private boolean mRequestUseJson = false;
    private ExecuteCallback<T> mCallback;
    private Context mContext;


    public abstract String getUrl();

    public abstract RequestParams getRequestParams();

    public abstract int getMethod();

    /**
     * May run on a background thread when async processing is on. Any Throwable it throws is
     * turned into an onFailure report, or into onCancel if a cancel arrived meanwhile.
     */
    public abstract T processSuccess(Header[] headers, String responseString);


    public BaseRequest(Context context, ExecuteCallback<T> callback) {
        mContext = context;
        mCallback = callback;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 用它时, 需要重写 getRequestParams() returns null;
     */
    public String getRequestJson() {
        return null;
    }

    public boolean isRequestUseJson() {
        return mRequestUseJson;
    }

    public void setRequestUseJson(boolean requestUseJson) {
        mRequestUseJson = requestUseJson;
    }

    /**
     * The return value becomes the isHandle argument of onFailure. On an unauthorized error it
     * posts to MyApp.globalHandler a task that saves the config with auto-login off and starts
     * SignInActivity, then returns true. With no network it shows have_no_work and returns true.
     * Otherwise it shows common_fail and returns false.
     */
    public boolean processFailure(final Throwable throwable) {
        boolean shouldProcessFailure = true;
        if (NetUtils.isUnauthorized(throwable)) {
            MyApp.globalHandler.post(new Runnable() {
                @Override
                public void run() {
                    ConfigManager configManager = ConfigManager.getInstance();
                    Config config = configManager.loadSingle();
                    config.setIsAutoLogin(false);
                    configManager.saveSingle(config);

                    Intent nextIntent = new Intent(MyApp.getContext(), SignInActivity.class);
                    // NEW_TASK lets startActivity run from a context that is not an Activity.
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(nextIntent);
                }
            });
        } else {
            if (!NetUtils.isNetEnabled()) {
                ToastUtil.showMessage(MyApp.getContext(), R.string.have_no_work);
            } else {
                ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                shouldProcessFailure = false;
            }

        }
        return shouldProcessFailure;
    }


    /**
     * Default adds no extra headers; subclasses may override this.
     */
    public Header[] getHeaders() {
        return null;
    }

    public boolean isAsyncProcessSuccess() {
        return mIsAsyncProcessSuccess;
    }

    public void setIsAsyncProcessSuccess(boolean isAsyncProcessSuccess) {
        mIsAsyncProcessSuccess = isAsyncProcessSuccess;
    }

    public boolean isAsyncExecute() {
        return mIsAsyncExecute;
    }

    public void setIsAsyncExecute(boolean isAsyncExecute) {
        mIsAsyncExecute = isAsyncExecute;
    }

    public boolean isSkipProcessFail() {
        return mIsSkipProcessFail;
    }

    public void setIsSkipProcessFail(boolean isSkipProcessFail) {
        mIsSkipProcessFail = isSkipProcessFail;
    }

    /**
     * Resets the cancel and success flags, so build a fresh handler for each send. Every handler
     * built from one request reads and writes that request's fields.
     */
    public AsyncHttpResponseHandler getResponseHandler() {
        mIsCancelled = false;
        mIsSuccess = false;
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final String responseString) {
                LogUtil.i(responseString);
                // If a cancel came before the response, the body is dropped and the callback gets
                // onCancel.
                if (mIsCancelled) {
                    mCallback.onCancel();
                    return;
                }
                // Parses on ThreadHelper's common executor, then reports from onPostExecute, which
                // AsyncTask runs on the main thread.
                if (isAsyncProcessSuccess() && isAsyncExecute()) {
                    new AsyncTask<String, Void, T>() {
                        // Carries any Throwable out of doInBackground. A null result alone cannot
                        // signal failure, because the Void subclasses always return null.
                        Throwable mThrowable;

                        @SuppressWarnings("unchecked")
                        @Override
                        protected T doInBackground(String... params) {
                            try {
                                return processSuccess(headers, params[0]);
                            } catch (Throwable e) {
                                mThrowable = e;
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(T t) {
                            if (mThrowable != null) {
                                LogUtil.e(mThrowable.getMessage(), mThrowable);
                                boolean shouldProcessFailure = false;
                                if (!isSkipProcessFail()) {
                                    shouldProcessFailure = processFailure(mThrowable);
                                }
                                mIsSuccess = false;
                                // A cancel that arrives during background parsing turns this
                                // failure into onCancel.
                                if (mIsCancelled) {
                                    mCallback.onCancel();
                                } else {
                                    mCallback.onFailure(shouldProcessFailure, mThrowable.getMessage(), mThrowable);
                                }
                            } else {
                                mIsSuccess = true;
                                mCallback.onSuccess(t);
                            }
                        }
                    }.executeOnExecutor(ThreadHelper.getCommonExecutorService(), responseString);
                } else {
                    // Inline path: processSuccess runs on the thread that delivers onSuccess, and
                    // mIsSuccess is set only if it returns normally.
                    try {
                        T t = processSuccess(headers, responseString);
                        mIsSuccess = true;
                        mCallback.onSuccess(t);
                    } catch (Throwable e) {
                        LogUtil.e(e.getMessage(), e);
                        boolean shouldProcessFailure = false;
                        if (!isSkipProcessFail()) {
                            shouldProcessFailure = processFailure(e);
                        }
                        mIsSuccess = false;
                        mCallback.onFailure(shouldProcessFailure, e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.e("status code:" + statusCode);
                LogUtil.e(String.format("Url:%s", getUrl()));
                if (isRequestUseJson()) {
                    LogUtil.e(String.format("RequestJson:%s", getRequestJson()));
                } else {
                    LogUtil.e(String.format("RequestParams:%s", getRequestParams()));
                }
                LogUtil.e(responseString);
                boolean shouldProcessFailure = false;
                if (!isSkipProcessFail()) {
                    shouldProcessFailure = processFailure(throwable);
                }
                mIsSuccess = false;
                mCallback.onFailure(shouldProcessFailure, responseString, throwable);
            }

            @Override
            public void onCancel() {
                // Marks the request cancelled so that a late onSuccess is also turned into
                // onCancel.
                mIsCancelled = true;
                mCallback.onCancel();
            }
        };
    }

    /**
     * Holder pairing a success flag with an untyped result; the fields start as false and null.
     */
    public static class SyncResult {
        private boolean isSuccess;
        private Object data;

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
