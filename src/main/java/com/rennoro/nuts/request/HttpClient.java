/*
 * Sends app requests through one of two shared loopj clients, one asynchronous and one blocking.
 * Both clients carry the same X-Nuts-Version header and share one persistent cookie store, so a
 * session set by either is seen by both. addRequest reads the URL, method, headers, JSON or form
 * body and response handler from a BaseRequest, marks the request with the chosen mode, and picks
 * the matching client call. addBaseRequest wraps several requests in callables that each send
 * through the blocking client, runs them on the shared executor, and reports one combined outcome.
 * clear cancels everything in flight on both clients and empties the cookie store.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.share.ThreadHelper;
import com.rennoro.nuts.util.AppInfoUtils;
import com.rennoro.nuts.util.BuildUtil;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.SyncHttpClient;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.apache.http.entity.StringEntity;

/**
 * 请求调用器。
 */
public class HttpClient {
    // 全局异步client对象
    private static AsyncHttpClient sAsyncClient = new AsyncHttpClient();
    // 全局阻塞client对象
    private static SyncHttpClient sSyncClient = new SyncHttpClient();
    // 用户信息的cookie存储
    private static CookieStore sCookieStore;
    /**
     * Built once in the static block from five semicolon-separated parts: brand, OS release, app
     * version name, then the fixed strings release and 1.0.
     */
    private static String mVersionHeader;

    static {
        // Any throwable from the version lookups is caught, so a failure only blanks the header
        // value. Without the catch, class initialisation would fail and every later use of
        // HttpClient would fail with it.
        try {
            mVersionHeader = String.format("%s;%s;%s;%s;%s",
                    BuildUtil.getBRAND(),
                    BuildUtil.getRELEASE(),
                    AppInfoUtils.getCurrentVersionName(),
                    "release",
                    "1.0");
        } catch (Throwable ex) {
            mVersionHeader = "";
        }

        // PersistentCookieStore needs a context to reach its storage, so this block relies on
        // MyApp.getContext() being available the first time HttpClient is touched. The single
        // store is then given to both clients.
        sCookieStore = new PersistentCookieStore(MyApp.getContext());
        sAsyncClient.setCookieStore(sCookieStore);
        sSyncClient.setTimeout(120 * 1000); // 超时时间120秒
        sAsyncClient.setTimeout(20 * 1000); //超时时间20秒
        sAsyncClient.addHeader("X-Nuts-Version", mVersionHeader);
        sSyncClient.addHeader("X-Nuts-Version", mVersionHeader);
        sSyncClient.setCookieStore(sCookieStore);
    }

    /**
     * 取消所有请求并清除cookie
     */
    public static void clear() {
        // Passing true lets running requests be interrupted as well as queued ones. Clearing the
        // cookies afterwards means later requests go out without the old session.
        sAsyncClient.cancelAllRequests(true);
        sSyncClient.cancelAllRequests(true);
        sCookieStore.clear();
    }

    /**
     * 添加一个request请求，可以是同步及异步两种类型，但是由于参数不同, invoke需要调用的方法也都不一样，但是基本功能是一致的，所以抽象出来一个方法
     * 请求方法：0 = GET，1 = POST，2 = DELETE
     */
    public static RequestHandle addRequest(BaseRequest request, boolean isAsync) {
        Context context = request.getContext();
        Header[] headers = request.getHeaders();

        // Set before any client call, so the flag on the request matches the client that actually
        // runs it.
        request.setIsAsyncExecute(isAsync);

        LogUtil.i(String.format("Url:%s", request.getUrl()));
        if (request.isRequestUseJson()) {
            LogUtil.i(String.format("RequestJson:%s", request.getRequestJson()));
        } else {
            LogUtil.i(String.format("RequestParams:%s", request.getRequestParams()));
        }

        // The entity is built only in JSON mode, as UTF-8 text; if the encoding is rejected, the
        // error is logged and the entity stays null.
        StringEntity requestJson = null;
        if (request.isRequestUseJson()) {
            try {
                requestJson = new StringEntity(request.getRequestJson(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.e(e.getMessage(), e);
            }
        }

        RequestHandle result;

        // The branches below are chosen by mode and by whether the request supplies headers. For
        // example, a LoginRequest passed to addAsyncRequest with no headers is a POST in JSON
        // mode, so it goes to the asynchronous post with the JSON entity and content type
        // application/json.
        if (isAsync) {
            // Without headers the shorter overloads are used: GET and form POST pass no context,
            // and DELETE sends neither params nor headers.
            if (headers == null) {
                switch (request.getMethod()) {
                    case BaseRequest.METHOD_GET:
                        result = sAsyncClient.get(request.getUrl(), request.getRequestParams(), request.getResponseHandler());
                        break;
                    case BaseRequest.METHOD_POST:
                        result = request.isRequestUseJson() ? sAsyncClient.post(context, request.getUrl(), requestJson, "application/json", request.getResponseHandler())
                                : sAsyncClient.post(request.getUrl(), request.getRequestParams(), request.getResponseHandler());
                        break;
                    case BaseRequest.METHOD_DELETE:
                        result = sAsyncClient.delete(request.getUrl(), request.getResponseHandler());
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
            } else {
                switch (request.getMethod()) {
                    case BaseRequest.METHOD_GET:
                        result = sAsyncClient.get(context, request.getUrl(), headers, request.getRequestParams(), request.getResponseHandler());
                        break;
                    case BaseRequest.METHOD_POST:
                        result = request.isRequestUseJson() ? sAsyncClient.post(context, request.getUrl(), headers, requestJson, "application/json", request.getResponseHandler())
                                : sAsyncClient.post(context, request.getUrl(), headers, request.getRequestParams(), "utf-8", request.getResponseHandler());
                        break;
                    case BaseRequest.METHOD_DELETE:
                        result = sAsyncClient.delete(context, request.getUrl(), headers, request.getRequestParams(), request.getResponseHandler());
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
            }
        } else {
            // The blocking client runs the request on the calling thread, so these calls return
            // only after the response handler has finished.
            if (headers == null) {
                switch (request.getMethod()) {
                    case BaseRequest.METHOD_GET:
                        result = sSyncClient.get(request.getUrl(), request.getRequestParams(), request.getResponseHandler());
                        break;
                    case BaseRequest.METHOD_POST:
                        result = request.isRequestUseJson() ? sSyncClient.post(context, request.getUrl(), requestJson, "application/json", request.getResponseHandler())
                                : sSyncClient.post(request.getUrl(), request.getRequestParams(), request.getResponseHandler());
                        break;
                    case BaseRequest.METHOD_DELETE:
                        result = sSyncClient.delete(request.getUrl(), request.getResponseHandler());
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
            } else {
                switch (request.getMethod()) {
                    case BaseRequest.METHOD_GET:
                        result = sSyncClient.get(context, request.getUrl(), headers, request.getRequestParams(), request.getResponseHandler());
                        break;
                    case BaseRequest.METHOD_POST:
                        result = request.isRequestUseJson() ? sSyncClient.post(context, request.getUrl(), headers, requestJson, "application/json", request.getResponseHandler())
                                : sSyncClient.post(context, request.getUrl(), headers, request.getRequestParams(), "utf-8", request.getResponseHandler());
                        break;
                    case BaseRequest.METHOD_DELETE:
                        result = sSyncClient.delete(context, request.getUrl(), headers, request.getRequestParams(), request.getResponseHandler());
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
            }
        }
        return result;
    }

    /**
     * 添加一个异步请求
     */
    public static RequestHandle addAsyncRequest(BaseRequest request) {
        return addRequest(request, true);
    }

    /**
     * 添加一个阻塞请求
     */
    public static RequestHandle addSyncRequest(BaseRequest request) {
        return addRequest(request, false);
    }

    /**
     * 添加一堆请求。无序执行，同时发出
     */
    public static void addBaseRequest(List<BaseRequest> requestList, AllRequestCompleteCallback callback) {
        // One callable is made per request, in list order. An empty list yields no callables, so
        // the loop below finds no failure and onSuccess is called.
        Collection<RequestCallable> callables = new ArrayList<>();
        for (BaseRequest baseRequest : requestList) {
            callables.add(new RequestCallable(baseRequest));
        }
        try {
            LogUtil.e("start work" + System.currentTimeMillis());
            // invokeAll blocks this thread until every callable has finished or thrown, so the
            // callback below runs on the caller's thread once all requests have ended.
            List<Future<Boolean>> result = ThreadHelper.getCommonExecutorService().invokeAll(callables);
            LogUtil.e("end work" + System.currentTimeMillis());

            boolean isSuccess = true;
            // Results are checked in submission order, and the first false stops the scan. A
            // callable that threw makes get throw an ExecutionException, which the catch also
            // turns into onFailure.
            for (Future<Boolean> futureTask : result) {
                if (!futureTask.get()) {
                    isSuccess = false;
                    break;
                }
                LogUtil.e("do complete " + System.currentTimeMillis());
            }
            if (isSuccess) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        } catch (Exception e) {
            callback.onFailure();
        }
    }

    /**
     * 为实现无序请求发送设计的类
     */
    private static class RequestCallable implements Callable<Boolean> {
        private BaseRequest mRequest;

        public RequestCallable(BaseRequest request) {
            mRequest = request;
        }

        @Override
        public Boolean call() throws Exception {
            // Because the blocking send completes on this worker thread before returning,
            // isSuccess is read after the response has been handled.
            addSyncRequest(mRequest);
            return mRequest.isSuccess();
        }
    }

    /**
     * 所有的对象都合并执行完毕后的回调，无序执行结束再调用
     */
    public interface AllRequestCompleteCallback {
        /**
         * Called once by addBaseRequest, on its calling thread, when every request reported
         * success or the list was empty.
         */
        void onSuccess();

        /**
         * Called once instead when any request reported failure or threw, or when the wait was
         * interrupted.
         */
        void onFailure();
    }
}
