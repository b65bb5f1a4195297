/*
 * Creates an activity by posting one JSON object to the activity endpoint. The object holds the st
 * and et values, address, attendee cap, name, price, category, a top image, a cover and a list of
 * resources. The body is built in getRequestJson from the constructor's fields. The response is
 * not parsed, so processSuccess hands back null.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Resource;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;

/**
 * 发起活动请求
 */
public class PostActRequest extends BaseRequest<Activity> {
    long mSt;
    long mEt;
    String mAddress;
    int mMaxAttendees;
    String mName;
    String mCategoryId;
    float mPrice;
    Resource mTopImage;
    Resource mCoverResource;
    List<Resource> mResourceList;

    /**
     * topImage, cover and resourceList must be non-null, since getRequestJson dereferences all
     * three without checks.
     */
    public PostActRequest(Context context, long st, long et, String address, int maxAttendees, String name, float price, Resource topImage, Resource cover, List<Resource> resourceList, String category, ExecuteCallback<Activity> executeCallback) {
        super(context, executeCallback);
        mSt = st;
        mEt = et;
        mAddress = address;
        mMaxAttendees = maxAttendees;
        mName = name;
        mPrice = price;
        mTopImage = topImage;
        mCoverResource = cover;
        mResourceList = resourceList;
        mCategoryId = category;
        setRequestUseJson(true);
    }


    @Override
    public String getUrl() {
        return String.format("%s/api/activity", AppConfiguration.HTTP_HOST);
    }

    /**
     * Returns null because the body goes out as JSON, which HttpClient uses in place of form
     * params for a POST.
     */
    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getRequestJson() {
        // The top image and the cover are both sent as image entries: the resource URL under id,
        // with tp fixed at 0.
        JsonObject top = new JsonObject();
        top.addProperty("id", mTopImage.getUrl());
        top.addProperty("tp", 0);

        JsonObject cover = new JsonObject();
        cover.addProperty("id", mCoverResource.getUrl());
        cover.addProperty("tp", 0);

        JsonArray resourceArray = new JsonArray();
        JsonObject json;
        // Each entry always carries tp. tp 0 adds the URL as id, tp 2 adds txt, and any other tp
        // sends tp alone; for example, a resource with tp 2 and txt hello becomes
        // {"tp":2,"txt":"hello"}.
        for (Resource res : mResourceList) {
            json = new JsonObject();

            if (res.getTp() == 0) {
                json.addProperty("id", res.getUrl());
            }

            json.addProperty("tp", res.getTp());

            if (res.getTp() == 2) {
                json.addProperty("txt", res.getTxt());
            }

            resourceArray.add(json);
        }

        JsonObject request = new JsonObject();
        request.addProperty("st", mSt);
        request.addProperty("et", mEt);
        request.addProperty("address", mAddress);
        request.addProperty("maxAttendees", mMaxAttendees);
        request.addProperty("name", mName);
        request.addProperty("price", mPrice);
        request.add("topImage", top);
        request.add("cover", cover);
        request.add("resource", resourceArray);
        request.addProperty("category", mCategoryId);
        return request.toString();
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public Activity processSuccess(Header[] headers, String responseString) {
        return null;
    }
}
