/*
 * Holds what NutsRequest needs to update a registered progress view and to reissue its GET when
 * the offline view is tapped.
 */
package com.rennoro.nuts.net;

import android.view.View;

import java.util.Map;

public class RequestEntity {
    public String url;
    public Map<String, String> map;
    public View progressView;
    public boolean localFirst;
    public RequestCallback requestCallback;

    public RequestEntity(String url, Map<String, String> map, View progressView, boolean localFirst, RequestCallback requestCallback) {
        this.url = url;
        this.map = map;
        this.progressView = progressView;
        this.localFirst = localFirst;
        this.requestCallback = requestCallback;
    }
}
