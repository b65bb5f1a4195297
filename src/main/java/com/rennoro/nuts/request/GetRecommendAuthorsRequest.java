/*
 * Loads recommended authors, with the paging values placed in the URL, and caches them through
 * UserManager. processSuccess parses and stores every returned user. It then truncates the list to
 * mLimitCount and saves the kept ids as the recommended set. Last, it records the from value this
 * request used.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetRecommendAuthorsRequest extends BaseRequest<List<User>> {

    private UserManager mUserManager = new UserManager();

    private int from;
    private int mCount;
    /**
     * Stays 6 when the four-argument constructor is used; the five-argument constructor replaces
     * it with its limitCount.
     */
    private int mLimitCount = 6;

    public GetRecommendAuthorsRequest(Context context, int from, int count, int limitCount, ExecuteCallback<List<User>> executeCallback) {
        super(context, executeCallback);
        this.from = from;
        this.mCount = count;
        this.setRequestUseJson(false);
        mLimitCount = limitCount;
    }

    public GetRecommendAuthorsRequest(Context context, int from, int count, ExecuteCallback<List<User>> executeCallback) {
        super(context, executeCallback);
        this.from = from;
        this.mCount = count;
        this.setRequestUseJson(false);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/author/recommend?from=%d&count=%d", AppConfiguration.HTTP_HOST, from, mCount);
    }

    @Override
    public RequestParams getRequestParams() {
        return new RequestParams();
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public List<User> processSuccess(Header[] headers, String result) {
        List<User> users = mUserManager.insertOrReplaceInTxWithJson(result);
        // Only the returned list is cut, after the insert, so every user in the response is stored
        // but only the first mLimitCount ids are recorded. With 10 users and the default of 6,
        // indices 0 to 5 are kept. subList gives a view backed by the manager's list.
        if (users.size() > mLimitCount) {
            users = users.subList(0, mLimitCount);
        }
        List<String> ids = new ArrayList<String>();

        for (User user : users) {
            ids.add(user.getId());
        }

        mUserManager.updateUserRecommendUsers(ids);
        mUserManager.updateUserRecommendFrom(from);
        return users;
    }
}
