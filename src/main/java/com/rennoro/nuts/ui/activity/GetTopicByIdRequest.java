/*
 * Builds a GET request for one topic by its id. On success it stores the returned JSON through
 * TopicManager and returns the Topic built from it.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.TopicManager;
import com.rennoro.nuts.entity.greendao.Topic;
import com.rennoro.nuts.request.BaseRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class GetTopicByIdRequest extends BaseRequest<Topic> {

    private TopicManager mTopicManager=new TopicManager();
    private String mId;

    public GetTopicByIdRequest(Context context,String id,ExecuteCallback<Topic> executeCallback){
        super(context,executeCallback);
        mId=id;
    }

    @Override
    public String getUrl() {
        // For id "42" this yields HTTP_HOST followed by "/api/topic/42". The id is inserted
        // exactly as given.
        return String.format("%s/api/topic/%s", AppConfiguration.HTTP_HOST,mId);
    }

    @Override
    public RequestParams getRequestParams() {
        // The request has no parameters because the id travels in the path.
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public Topic processSuccess(Header[] headers, String response) {
        return mTopicManager.insertOrReplaceWithJson(response);
    }
}
