/*
 * AllUserModel is one page of users plus a total count. getAllAuthor fetches it through
 * NutsLoading.getAllAuthorList and hands the result to an AllUserCallback.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class AllUserModel {

    private List<UserModel> users;
    private int total;

    public List<UserModel> getUsers() {
        // When users is null a new empty list is returned on each call, and adding to it does not
        // store anything.
        return users == null ? new ArrayList<UserModel>() : users;
    }

    public int getTotal() {
        return total;
    }

    public interface AllUserCallback {
        void onSuccess(boolean localData, AllUserModel result);

        void onFailed(String message);
    }

    public static void getAllAuthor(Context context, int authorTp, int page, int pagesize, int authorAttribute, View processView, final AllUserCallback callback) {
        NutsLoading.getInstance().getAllAuthorList(context, authorTp, page, pagesize, authorAttribute, "", processView, new RequestCallback<AllUserModel>() {
            @Override
            public void requestCallBack(boolean localData, int code, AllUserModel result, String err) {
                // Unlike the other model helpers, a failure passes the request layer's own err
                // text to onFailed rather than a fixed message.
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(err);
                } else {
                    callback.onSuccess(localData, result);
                }
            }
        });
    }
}
