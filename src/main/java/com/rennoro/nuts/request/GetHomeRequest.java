/*
 * Fetches a page of home items, stores them in one transaction through PageItemManager, and then
 * updates the home list with their ids. It skips that update in one case: when since is positive,
 * until is 0 and exactly one item came back.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.PageItemManager;
import com.rennoro.nuts.entity.greendao.PageItem;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetHomeRequest extends BaseRequest<List<PageItem>> {



    /**
     * The since, until and count values are sent unchanged as query parameters.
     */
    private long mSince;
    private long mUntil;
    private int mCount;



    public GetHomeRequest(Context context, long since, long until, int count, ExecuteCallback<List<PageItem>> executeCallback) {
        super(context, executeCallback);
        mSince = since;
        mUntil = until;
        mCount = count;

    }


    @Override
    public String getUrl() {
        return String.format("%s/api/home",
                AppConfiguration.HTTP_HOST);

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
    public List<PageItem> processSuccess(Header[] headers, String response) {
        PageItemManager pageItemManager = new PageItemManager();
        List<PageItem> pageItemList = pageItemManager.insertOrReplaceInTxWithJson(response);
        // Ids keep the order of the parsed items.
        List<String> ids = new ArrayList<String>();
        for(PageItem pageItem : pageItemList) {
            ids.add(pageItem.getId());
        }
        // until为0、since大于0且只返回一条时，不更新首页列表
        if(mUntil != 0 || mSince <= 0 || ids.size() != 1) {
            // The second argument is true only for until > 0.
            pageItemManager.updateHome(ids, mUntil > 0);
        }

        return pageItemList;
    }
}
