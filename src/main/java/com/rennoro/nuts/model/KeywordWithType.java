/*
 * Models one search-history or suggestion entry and stores two separate histories as JSON in
 * preferences: general search and author search. Each history is capped at five entries. The
 * general history adds the newest keyword at the end and keeps the last five. The author history
 * inserts at the front, keeps the first five, and drops a trailing clear-history entry first. The
 * recommendation loaders pass the server's keyword list on only when the request succeeds.
 */
package com.rennoro.nuts.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.util.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeywordWithType implements Serializable {
    public static final String KEYWORD_HISTORY = "keyword_history";
    public static final int TYPE_COMMON = 0;
    /**
     * Marks a list row that is not a real keyword; resetAuthorHistory removes such a row from the
     * end before saving.
     */
    public static final int TYPE_CLEAR_HISTORY = 1;

    private String keyword;
    private int type;

    public KeywordWithType() {}

    public KeywordWithType(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
    }

    public String getKeyword() {
        // Returns "" in place of null or empty, so the equals comparisons in the reset methods
        // never hit null.
        return CheckTool.isEmpty(keyword) ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static void getRecommend(Context context, final KeywordCallback keywordCallback) {
        NutsLoading.getInstance().getSearchKeyword(context, null, new RequestCallback<List<String>>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, List<String> result, String err) {
                // On any code other than REQUEST_OK the callback is never called, so callers get
                // no failure signal; on success the result is passed on as is, possibly null.
                if (NutsRequest.REQUEST_OK == code) {
                    keywordCallback.requestCallback(isLocalData, result);
                }
            }
        });
    }

    public static void getAuthorRecommend(Context context, final KeywordCallback keywordCallback) {
        NutsLoading.getInstance().getSearchAuthorKeyword(context, null, new RequestCallback<List<String>>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, List<String> result, String err) {
                if (NutsRequest.REQUEST_OK == code) {
                    keywordCallback.requestCallback(isLocalData, result);
                }
            }
        });
    }

    /**
     * An empty preference or an empty parse gives a new empty list; a longer stored list is cut to
     * its first five entries on read.
     */
    public static List<KeywordWithType> getHistory() {
        List<KeywordWithType> list;
        String his = PreferencesUtil.getPreferences(KEYWORD_HISTORY, "");
        if (CheckTool.isEmpty(his))
            list = new ArrayList<>();
        else {
            list = GsonUtil.getListByJson(his, new TypeToken<List<KeywordWithType>>(){});
            if (CheckTool.isEmpty(list))
                list = new ArrayList<>();
            else {
                if (list.size() > 5)
                    list = list.subList(0, 5);
            }
        }
        return list;
    }

    public static void clearHistory() {
        PreferencesUtil.putPreferences(KEYWORD_HISTORY, "");
    }

    /**
     * Edits the given list in place and saves it; an empty keyword returns the list unchanged and
     * saves nothing.
     */
    public static List<KeywordWithType> resetHistory(List<KeywordWithType> list, String keyword) {
        if (CheckTool.isEmpty(keyword))
            return list;
        if (list == null)
            list = new ArrayList<>();
        // Only the first match is removed before the keyword is appended, so a repeated search
        // moves the keyword to the end. Example: [a,b,c,d,e] plus c gives [a,b,d,e,c].
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKeyword().equals(keyword)) {
                list.remove(i);
                break;
            }
        }
        list.add(new KeywordWithType(TYPE_COMMON, keyword));
        // 限制长度
        if (list.size() > 5)
            list = list.subList(list.size() - 5, list.size());
        // 保存
        PreferencesUtil.putPreferences(KEYWORD_HISTORY, GsonUtil.getJsonString(list));

        return list;
    }

    public static final String AUTHOR_KEYWORD_HISTORY = "author_keyword_history";

    public static List<KeywordWithType> getAuthorHistory() {
        List<KeywordWithType> list;
        String his = PreferencesUtil.getPreferences(AUTHOR_KEYWORD_HISTORY, "");
        if (CheckTool.isEmpty(his))
            list = new ArrayList<>();
        else {
            list = GsonUtil.getListByJson(his, new TypeToken<List<KeywordWithType>>(){});
            if (CheckTool.isEmpty(list))
                list = new ArrayList<>();
            else {
                if (list.size() > 5)
                    list = list.subList(0, 5);
            }
        }
        return list;
    }

    public static void clearAuthorHistory() {
        PreferencesUtil.putPreferences(AUTHOR_KEYWORD_HISTORY, "");
    }

    public static List<KeywordWithType> resetAuthorHistory(List<KeywordWithType> list, String keyword) {
        if (CheckTool.isEmpty(keyword))
            return list;
        if (list == null)
            list = new ArrayList<>();
        // Removes a trailing clear-history row so that it is neither saved nor pushed past the
        // five-entry limit.
        if (!CheckTool.isEmpty(list) && list.get(list.size() - 1).getType() == TYPE_CLEAR_HISTORY)
            list.remove(list.size() - 1);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKeyword().equals(keyword)) {
                list.remove(i);
                break;
            }
        }
        // The newest keyword goes first, so the cut below keeps the front: [a,b,c,d,e] plus f
        // gives [f,a,b,c,d].
        list.add(0, new KeywordWithType(TYPE_COMMON, keyword));
        // 限制长度
        if (list.size() > 5)
            list = list.subList(0, 5);
        // 保存
        PreferencesUtil.putPreferences(AUTHOR_KEYWORD_HISTORY, GsonUtil.getJsonString(list));

        return list;
    }

    public interface KeywordCallback {
        void requestCallback(boolean isLocalData, List<String> result);
    }

}
