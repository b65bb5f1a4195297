/*
 * Typed-response callback: success gets a cache flag and headers; error gets the Throwable, code,
 * message, body and headers.
 */
package com.lz.easyhttp.request;

import java.util.List;
import java.util.Map;

public abstract class EasyLoadingListener<T> {
    public abstract void success(boolean isFromCache, T response, Map<String, List<String>> headers);

    public abstract void error(Throwable error, int responseCode, String message, String response, Map<String,List<String> > headers);

    public abstract void netError();

}
