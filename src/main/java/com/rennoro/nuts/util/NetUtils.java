/*
 * Sorts failures by HTTP status and checks connectivity. Each predicate is true only when the
 * throwable is an HttpResponseException with its one status code (404, 401, 304 or 400). Any other
 * type, including null, gives false. isNetEnabled reports whether an active network exists and is
 * available.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.net.ConnectivityManager;

import com.rennoro.nuts.MyApp;

import org.apache.http.client.HttpResponseException;

/**
 * Desc: network util
 */
public class NetUtils {

    public static final boolean isNotFound(Throwable t) {
        return t != null && t instanceof HttpResponseException
                && ((HttpResponseException) t).getStatusCode() == 404;
    }

    public static final boolean isUnauthorized(Throwable t) {
        return t != null && t instanceof HttpResponseException
                && ((HttpResponseException) t).getStatusCode() == 401;
    }

    public static final boolean isNotModified(Throwable t) {
        return t != null && t instanceof HttpResponseException
                && ((HttpResponseException) t).getStatusCode() == 304;
    }

    public static final boolean isBadRequest(Throwable t) {
        return t != null && t instanceof HttpResponseException
                && ((HttpResponseException) t).getStatusCode() == 400;
    }

    /**
     * Returns false when the service is missing, when there is no active network, or when the
     * query throws. The exception is swallowed.
     */
    public static boolean isNetEnabled() {
        boolean enable = false;
        ConnectivityManager connectivity = (ConnectivityManager) MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            try {
                enable = connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isAvailable();
            } catch (Exception e) {
            }
        }
        return enable;
    }

}
