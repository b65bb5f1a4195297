/*
 * Sends GET, POST and DELETE calls through the Easy HTTP builder with a version header, and turns
 * each response body into the type declared by the caller's RequestCallback subclass. Every public
 * overload funnels into request. For a GET given a progress view, request first registers that
 * view in the static viewMap under the key from getUrlKey, and the response handlers later look up
 * the same key to show the loading, empty or offline state and drop the entry. Successful bodies
 * go through requestCallBack, which reads the code and message fields, calls convertJson and posts
 * the result to the main thread through maniHandler. A 401 outside the auth calls ends the session
 * and opens LoginAct instead of reaching the callback.
 */
package com.rennoro.nuts.net;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.ChatClient;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DeviceUtil;
import com.galvavio.easyui.util.EasyLog;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.Nuts;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.LoadingUtil;
import com.rennoro.nuts.util.L;
import com.lz.easyhttp.request.Easy;
import com.lz.easyhttp.request.EasyBuilder;
import com.lz.easyhttp.request.EasyFuture;
import com.lz.easyhttp.request.EasyLoadingListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NutsRequest implements Constants {

    /**
     * Used by convertJson for any target type other than the org.json, Gson tree and String types
     * it handles directly.
     */
    private Gson gson = new Gson();
    /**
     * Builds JsonObject or JsonArray trees when the callback's type argument is one of those Gson
     * tree types.
     */
    private JsonParser jsonParser = new JsonParser();
    /**
     * Gates both log and logUrl; it is static, so setDebugMode switches logging for every request.
     */
    private static boolean DEBUG_MODE = false;
    /**
     * Codes handed to the callback: NET_ERROR from netError, REQUEST_OK for parsed results and for
     * a 200 with no message field, ERROR_DATA when the body cannot be converted.
     */
    public final static int NET_ERROR = -1;
    public final static int REQUEST_OK = 200;
    public final static int ERROR_DATA = -2;
    /**
     * Callbacks from requestCallBack are posted here so they run on the main thread whichever
     * thread the response handler uses.
     */
    private Handler maniHandler = new Handler(Looper.getMainLooper());
    /**
     * Computed once at class load: five semicolon-separated fields, namely device model, OS
     * release, app version name, app version code and the fixed "2.0", sent as X-Nuts-Version on
     * every request.
     */
    private static final String HEADER_VERSION = Build.MODEL + ";" + Build.VERSION.RELEASE + ";" + DeviceUtil.getVersionName() + ";" + DeviceUtil.getVersionCode() + ";2.0";

    /**
     * request compares against GET and POST only; any other value, including DELETE, goes to
     * asDelete.
     */
    public interface RequestMethod {
        int GET = 1;
        int POST = 2;
        int DELETE = 3;
    }

    private static NutsRequest nutsRequest;

    private NutsRequest() {
    }

    /**
     * Lazily creates the single shared instance; synchronized so that two first callers cannot
     * each create one.
     */
    public static synchronized NutsRequest getInstance() {
        if (nutsRequest == null) {
            nutsRequest = new NutsRequest();
        }
        return nutsRequest;
    }

    /**
     * Maps a getUrlKey key to the progress view and retry data of a pending GET. Only
     * addProgressBar adds entries; the error, empty and hide paths remove them, except that empty
     * and hide keep the entry when the body came from cache.
     */
    private static Map<String, RequestEntity> viewMap = new Hashtable<>();

    /**
     * The POST overloads send an empty JSON object when none is given, never cache, and default
     * cancelAble to true.
     */
    public <T> void post(final Context activity, final String url, final RequestCallback<T> requestCallback) {
        request(activity, RequestMethod.POST, url, null, new JsonObject(), null, null, false, true, 0L, requestCallback);
    }

    public <T> void post(final Context activity, final String url, boolean cancelAble, final RequestCallback<T> requestCallback) {
        request(activity, RequestMethod.POST, url, null, new JsonObject(), null, null, false, cancelAble, 0L, requestCallback);
    }

    public <T> void post(Context activity, String url, @NonNull JsonObject jsonObject, RequestCallback<T> requestCallback) {
        request(activity, RequestMethod.POST, url, null, jsonObject, null, null, false, true, 0L, requestCallback);
    }

    /**
     * The progressView is passed on, but request only registers views for GET, so a POST leaves it
     * untouched.
     */
    public <T> void post(Context activity, String url, @NonNull JsonObject jsonObject, boolean cancelAble, View progressView, RequestCallback<T> requestCallback) {
        request(activity, RequestMethod.POST, url, null, jsonObject, null, progressView, false, cancelAble, 0L, requestCallback);
    }

    /**
     * The GET overloads turn localFirst into request's isNeedCache flag and pass cancelAble false;
     * cacheTime 0 means the default below.
     */
    public <T> void get(Context activity, String url, boolean localFirst, View progessView, RequestCallback<T> requestCallback) {
        request(activity, RequestMethod.GET, url, null, null, null, progessView, localFirst, false, 0L, requestCallback);
    }

    public <T> void get(Context activity, String url, boolean localFirst, View progressView, long cacheTime, RequestCallback<T> requestCallback) {
        request(activity, RequestMethod.GET, url, null, null, null, progressView, localFirst, false, cacheTime, requestCallback);
    }

    public <T> void get(Context activity, String url, Map<String, String> param, boolean localFirst, View progressView, RequestCallback<T> requestCallback) {
        request(activity, RequestMethod.GET, url, param, null, null, progressView, localFirst, false, 0L, requestCallback);
    }

    /**
     * DELETE sends no parameters, body, progress view or cache setting.
     */
    public <T> void delete(Context context, String url, RequestCallback<T> requestCallback) {
        request(context, RequestMethod.DELETE, url, null, null, null, null, false, false, 0L, requestCallback);
    }

    public <T> void delete(Context context, String url, boolean cancelAble, RequestCallback<T> requestCallback) {
        request(context, RequestMethod.DELETE, url, null, null, null, null, false, cancelAble, 0L, requestCallback);
    }

    /**
     * Builds and fires one request. The public overloads always pass a null header, so only
     * X-Nuts-Version is sent. The progress view is registered before the call is fired, so the
     * entry already exists when any response handler looks it up.
     */
    private  <T> void request(final Context activity, final int method, final String url, final Map<String, String> maps, JsonObject jsonObject, Map<String, String> header, View progressView, final boolean isNeedCache, boolean cancelAble, long cacheTime, final RequestCallback<T> requestCallback) {
        // A progress view is shown only for GET; for POST and DELETE it is ignored.
        if (!CheckTool.isEmpty(progressView) && method == RequestMethod.GET) {
            addProgressBar(getUrlKey(url, maps), url, progressView, maps, isNeedCache, requestCallback);
        }
        EasyBuilder req = Easy.load(activity, url);
        if (cancelAble)
            req.barCanCancel();
        // 未指定缓存时间时默认 10
        if (cacheTime <= 0L)
            cacheTime = 10L;
        // The cache time only takes effect when caching is requested; for example, get with
        // localFirst true and cacheTime 0 caches for 10.
        if (isNeedCache)
            req.setCacheTime(cacheTime);
        // A fresh map per request leaves the caller's map unchanged. The caller's entries are
        // added after the version header, so a caller-supplied X-Nuts-Version would replace it.
        Map<String, String> tempHeader = new HashMap<>();
        tempHeader.put("X-Nuts-Version", HEADER_VERSION);
        if (header != null) {
            tempHeader.putAll(header);
        }
        req.setHeader(tempHeader);
        EasyFuture future;
        // GET sends maps as query parameters, POST sends jsonObject and ignores maps, and DELETE
        // uses maps.
        if (method == RequestMethod.GET)
            future = req.asGet(maps);
        else if (method == RequestMethod.POST)
            future = req.asPostJson(jsonObject);
        else future = req.asDelete(maps);
        logUrl(url, method, maps, jsonObject, tempHeader);
        future.executeAsync(new EasyLoadingListener<String>() {

            @Override
            public void netError() {
                // Shows the offline state on a registered view and reports NET_ERROR with null
                // data.
                EasyLog.d("请求失败: 网络异常");
                showErrorProgress(getUrlKey(url, maps), "网络异常");
                ToastUtil.toast("oops，掉线了");
                requestCallback.requestCallBack(false, NET_ERROR, null, "网络异常");
            }

            @Override
            public void success(boolean isUseCache, String body, Map<String, List<String>> map) {
                NutsRequest.this.log(url, method, maps, jsonObject, maps, isUseCache, body);
                NutsRequest.this.requestCallBack(url, maps, body, isUseCache, true, requestCallback);
            }

            @Override
            public void error(Throwable t, int code, String message, String body, Map<String, List<String>> map) {
                // A 401 from any call other than login, register or logout clears the session and
                // opens LoginAct. It then hides the progress view and returns without calling
                // requestCallback. The three auth calls get their 401 through the callback like
                // any other error.
                if (code == 401
                        && !NutsLoading.LOGIN.equals(url)
                        && !NutsLoading.REG.equals(url)
                        && !NutsLoading.LOGOUT.equals(url)
                        ) {
                    DialogUtil.getInstance().closeProgressBar();
                    UserModel.clearLoginUser();
                    SampleApplicationLike.setAlias("");
                    ChatClient.getInstance().logout(true, null);
                    Intent intent = new Intent(activity.getApplicationContext(), LoginAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    hideProgressBar(false, getUrlKey(url, maps));
                    return;
                }
                // Only positive codes are logged; the error body is still passed to the view and
                // the callback as the message.
                if (code > 0) {
                    EasyLog.d("请求失败: code=" + code + " result=" + body);
                }
                showErrorProgress(getUrlKey(url, maps), body);
                requestCallback.requestCallBack(false, code, null, body);
            }
        });
    }

    public void cancelRequest(String url) {
        Easy.cancelRequest(url);
    }

    /**
     * Builds the viewMap key from the URL's hash and the parameter map's text; for example, url
     * "a" (hashCode 97) with {id=1} gives "97{id=1}-data", and with null maps gives "97-data".
     */
    public String getUrlKey(String url, Map maps) {
        return url.hashCode() + (maps == null ? "" : maps.toString()) + "-data";
    }

    /**
     * Shows the loading layout, starts the frame animator that swaps the loading image, and hides
     * the empty and offline layouts. It then records the entity so the response handlers and a
     * later retry can find the view; registering the same key again replaces the earlier entry.
     */
    private void addProgressBar(String key, String url, View progressView, Map<String, String> maps, boolean isNeedCache, RequestCallback requestCallback) {
        if (null != progressView) {
            progressView.setVisibility(View.VISIBLE);
            progressView.findViewById(R.id.common_loading_progress_layout).setVisibility(View.VISIBLE);
            ImageView loadingImg = (ImageView) progressView.findViewById(R.id.common_loading_progress_layout)
                    .findViewById(R.id.common_loading_img);
            LoadingUtil.getInstance().startAnimator(new LoadingUtil.LoadingCallBack() {
                @Override
                public void callBack(int pic) {
                    loadingImg.setImageResource(pic);
                }
            });
            progressView.findViewById(R.id.common_empty_layout).setVisibility(View.GONE);
            progressView.findViewById(R.id.common_offline_layout).setVisibility(View.GONE);
            viewMap.put(key, new RequestEntity(url, maps, progressView, isNeedCache, requestCallback));
        }
    }

    /**
     * Removes the entry first, then shows the offline layout. Tapping the view reissues the GET
     * through the overload that takes params, with the stored URL, params, localFirst flag, view
     * and callback, using Nuts.context; that call registers the view again, so each retry restores
     * its entry.
     */
    private void showErrorProgress(String key, String message) {
        RequestEntity requestEntity = viewMap.get(key);
        if (null != requestEntity) {
            removeProgressBar(key);
            LoadingUtil.getInstance().closeAnimator();
            requestEntity.progressView.findViewById(R.id.common_loading_progress_layout).setVisibility(View.GONE);
            requestEntity.progressView.findViewById(R.id.common_empty_layout).setVisibility(View.GONE);
            requestEntity.progressView.findViewById(R.id.common_offline_layout).setVisibility(View.VISIBLE);
            requestEntity.progressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NutsRequest.this.get(Nuts.context, requestEntity.url, requestEntity.map, requestEntity
                            .localFirst,
                            requestEntity.progressView, requestEntity
                                    .requestCallback);
                }
            });
        }
    }

    /**
     * Used when the parsed result is an empty list; it makes the whole view visible with only the
     * empty layout shown, and keeps the entry for a cached body.
     */
    private void showEmptyProgress(boolean isLocalRequestCallBack, String key) {
        RequestEntity requestEntity = viewMap.get(key);
        if (null != requestEntity) {
            if (!isLocalRequestCallBack) {
                removeProgressBar(key);
            }
            LoadingUtil.getInstance().closeAnimator();
            requestEntity.progressView.setVisibility(View.VISIBLE);
            requestEntity.progressView.findViewById(R.id.common_loading_progress_layout).setVisibility(View.GONE);
            requestEntity.progressView.findViewById(R.id.common_offline_layout).setVisibility(View.GONE);
            requestEntity.progressView.findViewById(R.id.common_empty_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The animator is stopped even when no view is registered under the key.
     */
    private void hideProgressBar(boolean isLocalRequestCallBack, String key) {
        LoadingUtil.getInstance().closeAnimator();
        RequestEntity requestEntity = viewMap.get(key);
        if (null != requestEntity) {
            requestEntity.progressView.setVisibility(View.GONE);
            if (!isLocalRequestCallBack) {
                removeProgressBar(key);
            }
        }
    }

    private void removeProgressBar(String key) {
        viewMap.remove(key);
    }

    /**
     * Parses the envelope. When code is "200", the message field holds the payload that
     * convertJson converts, for example {"code":"200","message":"[...]"}. Any other code with a
     * non-empty message is reported as a failure. A non-200 code with an empty message falls
     * through to the success path below with null data.
     */
    private <T> void requestCallBack(final String url, final Map<String, String> maps, final String body, final boolean isLocalRequestCallBack, final boolean async, final RequestCallback<T> requestCallback) {
        T resultData = null;
        if (requestCallback != null) {
            try {
                // A body that is not a JSON object, such as a bare array "[1,2]", throws here and
                // is then converted whole in the catch block.
                final JSONObject json = new JSONObject(body);
                final String code = json.getString("code");
                if ("200".equals(code)) {
                    // message 为空时不解析，返回 null
                    String message = json.getString("message");
                    if (message != null && message.length() != 0)
                        resultData = convertJson(requestCallback, message);
                } else {
                    // No message field: the offline view is shown and the server's code is
                    // reported with no data or message.
                    if (!json.has("message")) {
                        showErrorProgress(getUrlKey(url, maps), null);
                        maniHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                requestCallback.requestCallBack(false, Integer.parseInt(code), null, null);
                            }
                        });
                        return;
                    }
                    final String message = json.getString("message");
                    if (message != null && message.length() > 0) {
                        // Posts a failure with the server's code and message, then stops.
                        maniHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                requestCallback.requestCallBack(false, Integer.parseInt(code), null, message);
                            }
                        });
                        showErrorProgress(getUrlKey(url, maps), message);
                        return;
                    }
                }
            } catch (JSONException e) {
                // 缺少 message 字段时按 200 返回空数据，否则尝试直接解析整个返回体
                if (e.toString().contains("No value for message")) {
                    maniHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            requestCallback.requestCallBack(false, REQUEST_OK, null, null);
                        }
                    });
                    return;
                }
                try {
                    resultData = convertJson(requestCallback, body);
                } catch (JSONException e1) {
                    // Both conversions failed: the offline view and a toast are shown, and
                    // ERROR_DATA is reported.
                    e.printStackTrace();
                    L.e(e.getMessage());
                    showErrorProgress(getUrlKey(url, maps), "数据解析失败");
                    maniHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            ToastUtil.toast("数据解析失败");
                            requestCallback.requestCallBack(false, ERROR_DATA, null, "数据解析失败");
                        }
                    });
                    return;
                }
            }
            // 处理空布局
            if (resultData instanceof List) {
                if (CheckTool.isEmpty((List<?>) resultData)) {
                    showEmptyProgress(isLocalRequestCallBack, getUrlKey(url, maps));
                } else {
                    hideProgressBar(isLocalRequestCallBack, getUrlKey(url, maps));
                }
            } else {
                hideProgressBar(isLocalRequestCallBack, getUrlKey(url, maps));
            }
            // When async, the result is copied into a final local so the posted Runnable can use
            // it; otherwise the callback runs on the caller's thread.
            if (async) {
                final T o = resultData;
                maniHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestCallback.requestCallBack(isLocalRequestCallBack, REQUEST_OK, o, null);
                    }
                });
            } else {
                requestCallback.requestCallBack(isLocalRequestCallBack, REQUEST_OK, resultData, null);
            }
        }
    }

    /**
     * Reads T from the callback's generic superclass, so it needs a direct parameterized subclass
     * such as new RequestCallback<List<Foo>>(){}, which gives List<Foo> and goes to gson.fromJson.
     * If the superclass is not parameterized, the body is returned as a String. Any failure is
     * rethrown as JSONException so that requestCallBack's catch handles it.
     */
    public <T> T convertJson(RequestCallback<T> requestCallback, String body) throws JSONException {
        T resultData = null;
        Type superclass = requestCallback.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) superclass).getActualTypeArguments();
            // RequestCallback has one type parameter, so the first argument is the target type.
            Type type = types[0];
            try {
                if (type == JSONObject.class) {
                    resultData = (T) new JSONObject(body);
                } else if (type == JSONArray.class) {
                    resultData = (T) new JSONArray(body);
                } else if (type == JsonObject.class) {
                    resultData = (T) jsonParser.parse(body).getAsJsonObject();
                } else if (type == JsonArray.class) {
                    resultData = (T) jsonParser.parse(body).getAsJsonArray();
                } else if (type == String.class) {
                    resultData = (T) body;
                } else {
                    resultData = gson.fromJson(body, type);
                }
            } catch (final Throwable e) {
                e.printStackTrace();
                L.e(e.getMessage() + body);
                throw new JSONException(String.valueOf(e.getMessage()));
            }
        } else {
            resultData = (T) body;
        }
        return resultData;
    }

    public static void setDebugMode(boolean isDebug) {
        DEBUG_MODE = isDebug;
    }

    /**
     * Prints only the URL, whether the body came from cache or the network, and the body.
     */
    private void log(String url, int method, Map<String, String> maps, JsonObject jsonObject, Map<String, String> header, boolean isLocalRequestCallBack, String body) {
        if (DEBUG_MODE) {
            EasyLog.d("url: " + url
                    + (isLocalRequestCallBack ? " local:" : " net:") + body);
        }
    }

    /**
     * Prints the URL, then the query parameters for GET, the JSON body for POST, or the header map
     * for DELETE.
     */
    private void logUrl(String url, int method, Map<String, String> maps, JsonObject jsonObject, Map<String, String> header) {
        if (DEBUG_MODE) {
            EasyLog.d("url -> " + url);
            if (method == RequestMethod.GET)
                EasyLog.d("get -> " + (CheckTool.isEmpty(maps) ? "" : maps.toString()));
            else if (method == RequestMethod.POST)
                EasyLog.d("post -> " + (CheckTool.isEmpty(jsonObject) ? "" : jsonObject.toString()));
            else //delete
                EasyLog.d("header -> " + (CheckTool.isEmpty(header) ? "" : header.toString()));
        }
    }

}
