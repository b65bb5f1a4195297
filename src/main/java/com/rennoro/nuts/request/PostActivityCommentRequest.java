/*
 * Posts a comment on an activity, built from optional text, one image id and a reply user id, and
 * records it locally on success. processSuccess stores the returned comment and puts it at the
 * front of the activity's comment list. When the activity is cached, it also bumps the comment
 * count and broadcasts the new count.
 */
package com.rennoro.nuts.request;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.bll.ActivityCommentManager;
import com.rennoro.nuts.bll.ActivityManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 发送活动评论请求
 */
public class PostActivityCommentRequest extends BaseRequest<ActivityComment> {
    private String mActivityId;
    private String mText;
    private String mImageId;
    private String mReplyUserId;
    ActivityManager mActivityManager = new ActivityManager();

    /**
     * Text-only form: the image and reply user stay null, so getRequestJson leaves those keys out.
     */
    public PostActivityCommentRequest(Context context, String activityId, String text, ExecuteCallback<ActivityComment> executeCallback) {
        super(context, executeCallback);
        mActivityId = activityId;
        mText = text;
        setRequestUseJson(true);
    }

    public PostActivityCommentRequest(Context context, String activityId, String text, String imageId, String replyUserId, ExecuteCallback<ActivityComment> executeCallback) {
        super(context, executeCallback);
        mActivityId = activityId;
        mText = text;
        mImageId = imageId;
        mReplyUserId = replyUserId;
        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/activity/%s/comment", AppConfiguration.HTTP_HOST, mActivityId);
    }

    @Override
    public String getRequestJson() {
        // Only non-blank values are added, and the image id is wrapped in a one-element array. For
        // example, text hi with reply user u1 and no image gives {"text":"hi","replyUid":"u1"},
        // and all-blank input gives {}.
        JsonObject jsonParams = new JsonObject();
        String result = null;
        try {
            if (!StringUtil.isBlank(mText)) {
                jsonParams.addProperty("text", mText);
            }
            if (!StringUtil.isBlank(mImageId)) {
                JsonArray imageArray = new JsonArray();
                imageArray.add(mImageId);
                jsonParams.add("image", imageArray);
            }
            if (!StringUtil.isBlank(mReplyUserId)) {
                jsonParams.addProperty("replyUid", mReplyUserId);
            }
            result = jsonParams.toString();
        } catch (Exception e) {
            LogUtil.e(e.getMessage(), e);
        }
        return result;
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public ActivityComment processSuccess(Header[] headers, String responseString) {
        // The comment is saved first because its id, taken from the parsed response, is what gets
        // prepended to the activity's list.
        ActivityCommentManager manager = new ActivityCommentManager();
        ActivityComment comment = manager.insertOrReplaceWithJson(responseString);
        manager.prependActivityComment(mActivityId, comment.getId());

        Activity activity = mActivityManager.load(mActivityId);
        // If the activity is not stored locally, the comment is still saved and returned, but no
        // count changes and no broadcast is sent.
        if (activity != null) {
            activity.setCommentCount(activity.getCommentCount() + 1);
            mActivityManager.update(activity);
            mActivityManager.addNewCmt(activity, comment.getId());

            // The broadcast is sent after the update, so its count extra carries the incremented
            // value. For example, an activity with 4 comments is broadcast with count 5, type 1
            // and the activity id.
            Intent intent = new Intent("com.rennoro.nuts.ACTION_COMMENT_COUNT_CHANGED");
            intent.putExtra("id", mActivityId);
            intent.putExtra("type", 1);
            intent.putExtra("count", activity.getCommentCount());
            MyApp.getContext().sendBroadcast(intent);
        }
        return comment;
    }
}
