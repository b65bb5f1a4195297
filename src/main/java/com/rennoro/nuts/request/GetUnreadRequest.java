/*
 * Fetches the current account's unread counts by GET. It parses them with Gson into an Unread
 * entity and stores that entity under the logged-in account id.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.google.gson.Gson;
import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.UnreadManager;
import com.rennoro.nuts.entity.greendao.Unread;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class GetUnreadRequest extends BaseRequest<Unread> {

    public GetUnreadRequest(Context context, ExecuteCallback<Unread> executeCallback) {
        super(context, executeCallback);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/unread", AppConfiguration.HTTP_HOST);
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
    public Unread processSuccess(Header[] headers, String result) {
        Gson gson = new Gson();
        Unread unread = gson.fromJson(result, Unread.class);
        // Gson yields null for an empty body; in that case nothing is stored and null goes back to
        // the caller.
        if (unread == null) {
            return null;
        }
        // The id comes from ConfigManager rather than the response, so the row is keyed by the
        // current login id and insertOrReplace overwrites it on each later fetch.
        unread.setId(ConfigManager.getInstance().getCurrentLoginId());

        UnreadManager unreadManager = new UnreadManager();
        unreadManager.insertOrReplace(unread);
        return unread;
    }

    @Override
    public boolean isSkipProcessFail() {
        return true;
    }
}
