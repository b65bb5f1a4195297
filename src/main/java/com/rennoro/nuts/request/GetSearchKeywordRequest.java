/*
 * Fetches the list of search keyword strings by GET and returns it parsed from the JSON array in
 * the response, without storing it.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.AppConfiguration;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

public class GetSearchKeywordRequest extends BaseRequest<List<String>> {

    public GetSearchKeywordRequest(Context context, ExecuteCallback<List<String>> executeCallback) {
        super(context, executeCallback);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/search/q", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public List<String> processSuccess(Header[] headers, String result) {
        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime so Gson
        // builds a list of strings. Gson returns null for an empty body.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(result, type);
    }
}
