/*
 * Reports a comment with a bodiless POST. The type chooses between the article-comment and
 * activity-comment report paths, and the response is ignored.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ReportCommentRequest extends BaseRequest<Void> {

    private String mId;
    private int mType;

    /**
     * These two values are the types callers pass to choose the report path.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_ACTIVITY = 1;

    public ReportCommentRequest(Context context, String id, int type, ExecuteCallback<Void> executeCallback) {
        super(context, executeCallback);
        mId = id;
        mType = type;
    }

    @Override
    public String getUrl() {
        // Only TYPE_ARTICLE selects the article path; any other value, not just TYPE_ACTIVITY,
        // selects the activity path. For example, type 5 goes to the activity path.
        return mType == TYPE_ARTICLE ? String.format("%s/api/article/comment/%s/report", AppConfiguration.HTTP_HOST, mId) : String.format("%s/api/activity/comment/%s/report", AppConfiguration.HTTP_HOST, mId);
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
        // The callback receives null, because the response body is not read.
        return null;
    }
}
