/*
 * Decodes a picked image from a Uri, shows it in an ImageView and uploads it asynchronously,
 * reporting through UploadCallBack. uploadImage hands back the upload's string response.
 * uploadUserProfileImage instead feeds that string into a profile update that sets it as the
 * user's icon, and hands back the resulting User. Both need mActivity, which each constructor
 * sets.
 */
package com.rennoro.nuts.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostUpImageRequest;
import com.rennoro.nuts.request.UpdateProfileRequest;
import com.rennoro.nuts.ui.activity.BaseActivity;
import com.rennoro.nuts.ui.fragment.BaseFragment;

public class UpdateImageTools {

    private BaseActivity mActivity;
    private BaseFragment mFragment;

    public UpdateImageTools(BaseActivity activity) {
        this.mActivity = activity;
    }

    public UpdateImageTools(BaseFragment fragment) {
        this.mFragment = fragment;
        // The activity is read once here, so the fragment must already be attached, or mActivity
        // is null.
        this.mActivity = (BaseActivity) mFragment.getActivity();
    }

    public void uploadImage(final Uri uri, final ImageView imageView, final UploadCallBack<String> callBack) {
        Bitmap loadedImage;
        int IMAGE_MAX_SIZE = 720;
        // 720 is passed as the size limit to parseBitmap; a null result is reported to the
        // callback as a NullPointerException instead of being thrown.
        loadedImage = ImageUtils.parseBitmap(uri, IMAGE_MAX_SIZE, mActivity);
        if (loadedImage == null) {
            callBack.done(new NullPointerException("image is null"), null);
        } else {
            // The preview is shown before the upload starts, so it stays on screen even if the
            // upload later fails.
            imageView.setImageBitmap(loadedImage);
            HttpClient.addAsyncRequest(new PostUpImageRequest(MyApp.getContext(), loadedImage, new ExecuteCallback<String>() {
                @Override
                public void onFailure(boolean isLogin, String responseString, Throwable throwable) {
                    callBack.done(throwable, null);
                }

                @Override
                public void onSuccess(String object) {
                    callBack.done(null, object);
                }

                // Cancelling does nothing, so the callback is never called for a cancelled upload.
                @Override
                public void onCancel() {

                }
            }));
        }
    }

    public <T> void uploadUserProfileImage(final Uri uri, final ImageView imageView, final UploadCallBack<T> callBack) {
        Bitmap loadedImage;
        int IMAGE_MAX_SIZE = 720;
        loadedImage = ImageUtils.parseBitmap(uri, IMAGE_MAX_SIZE, mActivity);
        if (loadedImage == null) {
            callBack.done(new NullPointerException("image is null"), null);
        } else {
            imageView.setImageBitmap(loadedImage);
            HttpClient.addAsyncRequest(new PostUpImageRequest(MyApp.getContext(), loadedImage, new ExecuteCallback<String>() {
                @Override
                public void onFailure(boolean isLogin, String responseString, Throwable throwable) {
                    callBack.done(throwable, null);
                }

                @Override
                public void onSuccess(String object) {
                    // The upload's string response is used as the picture id for the profile
                    // update.
                    updateUserProfile(object, callBack);
                }

                @Override
                public void onCancel() {

                }
            }));
        }
    }

    private <T> void updateUserProfile(String picId, final UploadCallBack<T> callback) {

        UpdateProfileRequest request = new UpdateProfileRequest(mActivity, new ExecuteCallback<User>() {
            @Override
            public void onFailure(boolean isLogin, String responseString, Throwable throwable) {
                callback.done(throwable, null);
            }

            @Override
            public void onSuccess(User object) {
                // The User passes through an unchecked cast, so the caller's T needs to be User or
                // a supertype of it.
                callback.done(null, (T) object);
            }

            @Override
            public void onCancel() {

            }
        });
        request.setIcon(picId);
        HttpClient.addAsyncRequest(request);
    }

    public interface UploadCallBack<T> {
        /**
         * Failures pass a throwable and a null result; successes pass null and the result.
         */
        void done(Throwable throwable, T result);
    }

}
