/*
 * Loads one page of the users that a given user has favorited. The user id goes in the path, and
 * page and pageSize go as query parameters. processSuccess stores the parsed users through
 * UserManager. It then updates the first user's favorite-user id list, with a flag telling whether
 * the page is past page 0.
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

public class GetUserFavUsersRequest extends BaseRequest<List<User>> {
    private String mUid;
    private int mPage;
    private int mPageSize;

    public GetUserFavUsersRequest(Context context, String uid, int page, int pageSize, ExecuteCallback<List<User>> executeCallback) {
        super(context, executeCallback);
        this.mUid = uid;
        this.mPage = page;
        this.mPageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/user/%s/fav/users", AppConfiguration.HTTP_HOST, mUid);
    }


    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("page", String.valueOf(mPage));
        params.add("pageSize", String.valueOf(mPageSize));
        return params;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public boolean isSkipProcessFail() {
        return true;
    }

    @Override
    public List<User> processSuccess(Header[] headers, String result) {
        UserManager userManager = new UserManager();
        List<User> users = userManager.insertOrReplaceInTxWithJson(result);
        List<String> userIds = new ArrayList<String>();
        for (User user : users) {
            userIds.add(user.getId());
        }
        // mPage > 0 sets the flag: page 0 passes false and page 1 passes true. The ids belong to
        // the returned users, not to mUid, and keep their response order.
        userManager.updateUserFavoriteUsers(mUid, userIds, mPage > 0);
        return users;
    }
}
