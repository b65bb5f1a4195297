package com.lz.easyhttp.request;

import android.content.Context;

import com.lz.easyhttp.cookie.ClearableCookieJar;
import com.lz.easyhttp.cookie.PersistentCookieJar;
import com.lz.easyhttp.cookie.cache.SetCookieCache;
import com.lz.easyhttp.cookie.persistence.SharedPrefsCookiePersistor;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry of the http library: init once from the Application, then Easy.load(context, url) builds
 * a request. All requests share one OkHttp client (default proxy selector, so the JVM proxy
 * settings apply) and one persistent cookie jar, which carries the server's session.
 */
public class Easy {
    private static Context sContext;
    private static OkHttpClient sClient;
    private static ClearableCookieJar sCookieJar;

    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        sCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(sContext));
        sClient = new OkHttpClient.Builder()
                .cookieJar(sCookieJar)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static EasyBuilder load(Context context, String url) {
        return new EasyBuilder(context, url);
    }

    /**
     * Cancels every queued or running request made for url; their listeners are not called.
     */
    public static void cancelRequest(String url) {
        if (sClient == null || url == null) {
            return;
        }
        for (Call call : sClient.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : sClient.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** the application context given to init */
    public static Context getContext() {
        return sContext;
    }

    static OkHttpClient getClient() {
        if (sClient == null) {
            throw new IllegalStateException("Easy.init(context) must be called first");
        }
        return sClient;
    }
}
