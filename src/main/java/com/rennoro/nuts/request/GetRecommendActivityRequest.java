/*
 * Fetches recommended activities by GET, optionally for one city, and caches them locally.
 * processSuccess stores the parsed activities through ActivityManager. It then records their ids,
 * in response order, as the recommendation list for the same city value that went into the URL.
 */
package com.rennoro.nuts.request;

import android.content.Context;
import android.net.Uri;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetRecommendActivityRequest extends BaseRequest<List<Activity>> {

    private ActivityManager mActivityManager = new ActivityManager();

    private String city;

    public GetRecommendActivityRequest(Context context, String city, ExecuteCallback<List<Activity>> executeCallback) {
        super(context, executeCallback);
        this.city = city;
        setRequestUseJson(false);
    }

    @Override
    public String getUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(String.format("%s/api/activity/recommend", AppConfiguration.HTTP_HOST));
        // A null city leaves the query string off entirely. Any non-null city adds ?city= with the
        // value percent-encoded by Uri.encode, so "New York" becomes city=New%20York.
        if (this.city != null) {
            urlBuilder.append("?city=").append(Uri.encode(this.city));
        }
        return urlBuilder.toString();
    }

    @Override
    public RequestParams getRequestParams() {
        // The only parameter travels in the URL built above, so an empty set is returned here.
        return new RequestParams();
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public List<Activity> processSuccess(Header[] headers, String result) {
        List<Activity> activities=mActivityManager.insertOrReplaceInTxWithJson(result);
        List<String> ids=new ArrayList<String>();
        for(Activity a:activities){
            ids.add(a.getId());
        }
        mActivityManager.updateRecommendActivity(city,ids);
        return activities;
    }
}
