/*
 * Loads topics within a since/until window, passed as query parameters, and stores them through
 * TopicManager. processSuccess may then refresh the home list of topic ids. It inserts the parsed
 * topics first, then decides from the window values and the result size whether the home list
 * changes.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.TopicManager;
import com.rennoro.nuts.entity.greendao.Topic;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetTopicRequest extends BaseRequest<List<Topic>> {
    private long mSince;
    private long mUntil;
    private int mCount;

    public GetTopicRequest(Context context, long since, long until, int count, ExecuteCallback<List<Topic>> executeCallback) {
        super(context, executeCallback);
        this.mSince = since;
        this.mUntil = until;
        this.mCount = count;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/topic", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("since", String.valueOf(mSince));
        params.add("until", String.valueOf(mUntil));
        params.add("count", String.valueOf(mCount));
        return params;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public List<Topic> processSuccess(Header[] headers, String result) {
        TopicManager topicManager = new TopicManager();
        List<Topic> topics = topicManager.insertOrReplaceInTxWithJson(result);
        List<String> topicIds = new ArrayList<String>();
        for (Topic topic : topics) {
            topicIds.add(topic.getId());
        }
        // The home list is left unchanged only when until is 0, since is positive and exactly one
        // topic came back. With since=100 and until=0, a single topic skips the update, while two
        // topics, or until=50, update it. The second argument says whether until was positive.
        if (this.mUntil != 0 || this.mSince <= 0 || topicIds.size() != 1) {
            topicManager.updateHome(topicIds, this.mUntil > 0);
        }

        return topics;
    }
}
