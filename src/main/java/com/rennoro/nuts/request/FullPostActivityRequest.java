/*
 * Uploads the activity's cover image and, when there are two or more resources, the image of the
 * resource at index 1, then posts the whole activity and reports the result through Callback.
 * doWork queues both uploads on HttpClient together. Each upload callback marks its upload done,
 * writes any returned URL back, and calls doPostActivity. Only the call that finds both uploads
 * done goes on, so the last upload to finish triggers the post.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 先上传活动中的图片或者封面，然后Post到服务器上
 */

public class FullPostActivityRequest {

    /**
     * Each flag is set once its upload has finished, whether it succeeded or failed; doWork sets
     * the image flag itself when there is no second resource.
     */
    boolean mPostCoverComplete;
    boolean mPostImageResourceComplete;

    Context mContext;
    Activity mActivity;
    /**
     * Starts true and is only ever cleared, by a failure callback, so one failed upload makes the
     * run report false without posting.
     */
    private boolean mIsAllSuccess = true;

    /**
     * A new list, so the reversal below reorders only this list; the Resource objects are shared,
     * so setUrl on index 1 also changes the activity's resource.
     */
    List<Resource> mResourceList = new ArrayList<Resource>();

    Callback mCallback;
    /**
     * Example: [A(tp 0), B] becomes [B, A], and [A(tp 0), B, C] becomes [C, B, A]; with one
     * resource, or a first tp other than 0, the order is kept.
     */
    public FullPostActivityRequest(Context context , Activity activity , Callback callback) {
        mContext = context;
        mActivity = activity;
        mResourceList.addAll(mActivity.getResource());
        // 如果第一个资源的类型为0，则反转list中的元素
        if(mResourceList.size() >= 2 && mResourceList.get(0).getTp() == 0)
                Collections.reverse(mResourceList);
        mCallback = callback;
    }

    public void doWork() {

        // 先分别异步上传封面和第二个资源的图片，两者都上传完毕之后再post活动到服务器上
        PostUpCompressImageRequest postCover = new PostUpCompressImageRequest(mContext, mActivity.getCover().getUrl(),
                2048,
                2048, new ExecuteCallback<String>() {

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                mPostCoverComplete = true;
                mIsAllSuccess = false;
                doPostActivity();
            }

            @Override
            public void onSuccess(String s) {
                mPostCoverComplete = true;
                mActivity.getCover().setUrl(s);
                doPostActivity();
            }

            @Override
            public void onCancel() {

            }
        });
        HttpClient.addAsyncRequest(postCover);
        // 如果有第二个资源需要上传
        if(mResourceList != null && mResourceList.size() >= 2) {
            PostUpCompressImageRequest postImageResource = new PostUpCompressImageRequest(mContext,
                    mResourceList.get(1).getUrl(),
                    2048, 2048, new ExecuteCallback<String>() {
                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                    mPostImageResourceComplete = true;
                    mIsAllSuccess = false;
                    doPostActivity();
                }

                @Override
                public void onSuccess(String s) {
                    mPostImageResourceComplete = true;
                    mResourceList.get(1).setUrl(s);
                    doPostActivity();
                }

                @Override
                public void onCancel() {

                }
            });
            HttpClient.addAsyncRequest(postImageResource);
        } else {
            // With no second image, this flag is set here so that the cover upload alone can
            // trigger the post.
            mPostImageResourceComplete = true;
        }
    }


    /**
     * Reports false if either upload failed; otherwise sends PostActRequest and passes its success
     * or failure to mCallback.
     */
    private void doPostActivity() {
        if(mPostImageResourceComplete && mPostCoverComplete) {
            if(!mIsAllSuccess) {
                mCallback.processComplete(false);
            } else {
                // Runs after the uploads, so the cover and mResourceList already carry the URLs
                // returned by the uploads.
                PostActRequest postActRequest = new PostActRequest(mContext, mActivity.getSt(), mActivity.getEt(),
                        mActivity.getAddress(), mActivity.getMaxAttendees(), mActivity.getName(), mActivity.getPrice(),
                        mActivity.getCover(), mActivity.getCover(), mResourceList, mActivity.getCategoryId(), new ExecuteCallback<Activity>() {
                    @Override
                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                        mCallback.processComplete(false);
                    }

                    @Override
                    public void onSuccess(Activity activity) {
                        mCallback.processComplete(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                HttpClient.addAsyncRequest(postActRequest);
            }
        }
    }


    /**
     * processComplete receives true only when both uploads and the post succeeded.
     */
    public interface Callback {
        public void processComplete(boolean isSuccess);
    }
}
