/*
 * Holds a column's audio articles and a subscription flag. getAllMusic fetches them through
 * NutsLoading and turns the raw status callback into either requestCallback with a non-null result
 * or onFailed with the tip.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.io.Serializable;
import java.util.List;

/**
 * 专栏的全部音频文章,以及当前用户是否已订阅(sub)。
 */
public class AllMusicModle implements Serializable {

    private List<ArticleModel> articles;
    private boolean sub;

    public List<ArticleModel> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleModel> articles) {
        this.articles = articles;
    }

    /**
     * 0:试听,1:订阅
     */
    public int getSubscribe() {
        // Converts sub to the 0/1 form that PlayList.subscribe uses: true gives 1, false gives 0.
        return sub ? 1 : 0;
    }

    public boolean isSub() {
        return sub;
    }

    public void setSub(boolean sub) {
        this.sub = sub;
    }

    /**
     * 获取专栏的音频列表;状态不是 200 时回调 onFailed。
     */
    public static void getAllMusic(Context context, int page, String columnId, View progressView,
                                   final ArticleListRequestCallback callback) {
        NutsLoading.getInstance().getAllAudioList(context, columnId, page, progressView, new RequestCallback<AllMusicModle>() {
            @Override
            public void requestCallBack(boolean isLocal, int status, AllMusicModle result, String tip) {
                // A null result counts as a failure even when status is REQUEST_OK, so
                // requestCallback never receives null.
                if (NutsRequest.REQUEST_OK != status || result == null) {
                    callback.onFailed(tip);
                } else {
                    // isLocal is passed on unchanged from NutsLoading.
                    callback.requestCallback(isLocal, result);
                }
            }
        });
    }

    public interface ArticleListRequestCallback {

        void requestCallback(boolean isLocal, AllMusicModle musicModle);

        void onFailed(String tip);
    }
}
