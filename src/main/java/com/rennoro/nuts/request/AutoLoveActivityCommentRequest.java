/*
 * Toggles the current login's love on an activity comment. isLove picks DELETE when the comment is
 * already loved and POST otherwise. On success the raw response body is handed to setLove, so the
 * new state comes from the server's reply rather than a local flip, and the comment row is then
 * saved.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityCommentManager;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class AutoLoveActivityCommentRequest extends BaseRequest<ActivityComment> {
    ActivityComment mActivityComment;

    public AutoLoveActivityCommentRequest(Context context, ActivityComment mActivityComment,
                                          ExecuteCallback<ActivityComment> executeCallback) {
        super(context, executeCallback);
        this.mActivityComment = mActivityComment;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getUrl()
     */
    @Override
    public String getUrl() {
        // One URL for both love and unlove; only the method differs.
        return String.format("%s/api/activity/comment/%s/love", AppConfiguration.HTTP_HOST, mActivityComment.getId());
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getRequestParams()
     */
    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getMethod()
     */
    @Override
    public int getMethod() {
        // POST when not yet loved and DELETE when already loved.
        return mActivityComment.isLove() ? METHOD_DELETE : METHOD_POST;
    }

    @Override
    public ActivityComment processSuccess(Header[] headers, String response) {
        // setLove takes the response string itself, so what it stores depends on the body the
        // server returns.
        mActivityComment.setLove(response);
        ActivityCommentManager activityCommentManager = new ActivityCommentManager();
        // Saved after setLove, so the row reflects the server's answer.
        activityCommentManager.update(mActivityComment);
        return mActivityComment;
    }

}
