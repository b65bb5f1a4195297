/*
 * Fetches a page of comments for one activity. It saves them in one transaction through
 * ActivityCommentManager, then passes their ids to updateActivityComment together with whether
 * until was positive.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityCommentManager;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetActivityCommentListRequest extends BaseRequest<List<ActivityComment>> {


    String mActivityId;

    /**
     * Sent as the until query parameter; it also decides the last argument of
     * updateActivityComment.
     */
    long mUntil;

    int mCount;


    public GetActivityCommentListRequest(Context context ,
                                         String activityId ,
                                         long until ,
                                         int count ,
                                         ExecuteCallback<List<ActivityComment>> executeCallback) {
        super(context, executeCallback);
        mActivityId = activityId;
        mUntil = until;
        mCount = count;
    }


    @Override
    public String getUrl() {
        return String.format("%s/api/activity/%s/comments",
                AppConfiguration.HTTP_HOST, mActivityId);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        // Both parameters are always sent, even when until is 0.
        params.add("until", String.valueOf(mUntil));
        params.add("count", String.valueOf(mCount));
        return params;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }



    @Override
    public List<ActivityComment> processSuccess(Header[] headers, String response) {
        ActivityCommentManager activityCommentManager = new ActivityCommentManager();
        List<ActivityComment> activityComments = activityCommentManager.insertOrReplaceInTxWithJson(response);
        // The ids keep the order of the list parsed from the response; an empty response gives an
        // empty id list.
        List<String> ids = new ArrayList<String>();
        for(ActivityComment commentTmp : activityComments) {
            ids.add(commentTmp.getId());
        }

        // The flag is true only when until > 0: until 0 gives false, and until 1500 gives true.
        activityCommentManager.updateActivityComment(mActivityId, ids, mUntil > 0);

        return activityComments;
    }
}
