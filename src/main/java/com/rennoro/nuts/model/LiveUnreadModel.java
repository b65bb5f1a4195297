/*
 * Holds a server-reported unread flag and fetches it. getUnreadNum sends lastLiveCt through
 * NutsLoading and calls onSuccess only when the code is REQUEST_OK and CheckTool.isEmpty finds the
 * model non-empty. On any other result, neither callback method runs, so onFailed is never called
 * here.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.io.Serializable;

/**
 * 未读推送
 */
public class LiveUnreadModel implements  Serializable {

    /**
     * Only the value 1 counts as unread.
     */
    int unread;

    public boolean hasUnreadLive() {
        return unread == 1;
    }


    public static void getUnreadNum(Context context, long lastLiveCt, View processView, final LiveUnreadCallback callback) {
        NutsLoading.getInstance().getLiveUnreadNum(context, lastLiveCt, processView, new RequestCallback<LiveUnreadModel>() {
            @Override
            public void requestCallBack(boolean isCache, int code, LiveUnreadModel liveUnreadModel, String errMsg) {
                if (NutsRequest.REQUEST_OK == code && !CheckTool.isEmpty(liveUnreadModel)) {
                    callback.onSuccess(isCache, liveUnreadModel);
                }
            }
        });
    }

    public interface LiveUnreadCallback {
        void onSuccess(boolean isCache, LiveUnreadModel unreadModel);

        void onFailed(String msg);
    }
}
