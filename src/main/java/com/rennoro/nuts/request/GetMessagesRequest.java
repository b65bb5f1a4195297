/*
 * Fetches a page of messages for the current user. It stores them in one transaction through
 * MessageManager, then records their ids against the login id held by ConfigManager.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.MessageManager;
import com.rennoro.nuts.entity.greendao.Message;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetMessagesRequest extends  BaseRequest<List<Message>>{


    private MessageManager mMessageManager = new MessageManager();
    private long mSince;
    private long mUntil;
    private int mCount;



    /**
     * 获取当前用户的消息列表
     */
    public GetMessagesRequest(Context context, long until, int count, ExecuteCallback<List<Message>> executeCallback) {
        super(context, executeCallback);
        mSince = 0;
        mUntil = until;
        mCount = count;
    }

    /**
     * 获取当前用户的消息列表
     */
    public GetMessagesRequest(Context context, long since, long until, int count, ExecuteCallback<List<Message>> executeCallback) {
        super(context, executeCallback);
        mSince = since;
        mUntil = until;
        mCount = count;
    }


    @Override
    public String getUrl() {
        return String.format("%s/api/messages",
                AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        // since, until and count are always sent, so the first constructor still sends since as
        // "0".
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
    public boolean isSkipProcessFail() {
        // Reports true to BaseRequest, like the other paged list requests.
        return true;
    }

    @Override
    public List<Message> processSuccess(Header[] headers, String response) {
        List<Message> messageList = mMessageManager.insertOrReplaceInTxWithJson(response);

        List<String> ids = new ArrayList<String>();
        for(Message message : messageList) {
            ids.add(message.getId());
        }
        // The ids are recorded under the current login id read when the response arrives, with a
        // flag that is true only when until > 0.
        mMessageManager.updateUserMessages(ConfigManager.getInstance().getCurrentLoginId(), ids, mUntil > 0);

        return messageList;
    }
}
