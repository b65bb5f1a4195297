package com.lz.easyhttp.request;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds one request: options first (barCanCancel, setCacheTime, setHeader), then one of the
 * as* methods gives the EasyFuture that runs it.
 */
public class EasyBuilder {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Context context;
    private final String url;
    private boolean barCanCancel;
    private long cacheTime;
    private final Map<String, String> headers = new LinkedHashMap<>();

    EasyBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Shows a loading dialog over the calling activity while the request runs; the user may
     * cancel it, which cancels the request.
     */
    public EasyBuilder barCanCancel() {
        this.barCanCancel = true;
        return this;
    }

    /**
     * Keeps successful GET bodies and, for the next same request, first hands the kept body to
     * the listener (isFromCache true) when it is no older than cacheTime days; the network answer
     * follows in any case.
     */
    public EasyBuilder setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public EasyBuilder setHeader(Map<String, String> header) {
        if (header != null) {
            headers.putAll(header);
        }
        return this;
    }

    /** GET with params as query string */
    public EasyFuture asGet(Map<String, String> params) {
        return new EasyFuture(this, "GET", withQuery(params), null, null);
    }

    /** POST with a JSON body ({} when null) */
    public EasyFuture asPostJson(JsonObject json) {
        String body = json == null ? "{}" : json.toString();
        return new EasyFuture(this, "POST", url, RequestBody.create(JSON, body), null);
    }

    /** DELETE without body, params as query string */
    public EasyFuture asDelete(Map<String, String> params) {
        return new EasyFuture(this, "DELETE", withQuery(params), null, null);
    }

    /** multipart upload, one request a file */
    public EasyFuture asUploadFile(List<File> files) {
        return new EasyFuture(this, "POST", url, null, files == null ? new ArrayList<File>() : new ArrayList<>(files));
    }

    /** multipart upload of one local file */
    public EasyFuture asUploadPath(String path) {
        return new EasyFuture(this, "POST", url, null, Collections.singletonList(new File(path)));
    }

    /** download of url into the file path */
    public EasyFuture asDownload(String path) {
        return new EasyFuture(this, "GET", url, null, null).setDownloadPath(path);
    }

    /** a request to requestUrl with the headers set here, tagged with the url given to load */
    Request.Builder newRequest(String requestUrl) {
        Request.Builder builder = new Request.Builder().url(requestUrl).tag(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    private String withQuery(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getKey() != null && param.getValue() != null) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    Context getContext() {
        return context;
    }

    String getUrl() {
        return url;
    }

    boolean isBarCanCancel() {
        return barCanCancel;
    }

    long getCacheTime() {
        return cacheTime;
    }
}
