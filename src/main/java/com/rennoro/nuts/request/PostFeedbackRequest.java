/*
 * Sends user feedback text as a JSON POST body and ignores the response. Nothing is stored
 * locally, and the callback receives null on success.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.google.gson.JsonObject;
import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class PostFeedbackRequest extends BaseRequest<Void> {

    private String mText;

    public PostFeedbackRequest(Context context, String text, ExecuteCallback<Void> executeCallback) {
        super(context, executeCallback);
        mText = text;
        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/feedback", AppConfiguration.HTTP_HOST);
    }

    @Override
    public boolean isRequestUseJson() {
        // This always reports JSON, whatever was passed to setRequestUseJson, so the body comes
        // from getRequestJson.
        return true;
    }

    @Override
    public String getRequestJson() {
        JsonObject object = new JsonObject();
        String json = null;
        try {
            // Blank or null text is left out, so the body becomes "{}" rather than carrying an
            // empty "text" field.
            if (!StringUtil.isBlank(mText)) {
                object.addProperty("text", mText);
            }

            json = object.toString();
        } catch (Exception e) {
            LogUtil.e(e.getMessage(), e);

        }
        // This is null only if building the JSON threw; the error is logged first.
        return json;
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public Void processSuccess(Header[] headers, String response) {
        // The response body is not read, so success means only that the server accepted the call.
        return null;
    }
}
