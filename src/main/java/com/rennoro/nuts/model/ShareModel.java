/*
 * Holds the share payload that the share dialog reads through IShareModel: a link share with
 * title, text, image and address, or a picture share carrying a Bitmap. The text getters turn a
 * null field into "", but the bitmap getter returns the field as it is, which may be null.
 * Instances are filled either by callers through the setters or by getShareUrl, which asks the
 * server for a link and wraps the returned text in a new instance. Results of that request reach
 * the caller only through ShareCallback.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.dialog.share.IShareModel;

/**
 * 分享内容：文案分享（标题、内容、图片、地址）或图片分享（isPic，图片为 bitmap）。
 */
public class ShareModel implements IShareModel {

    private String gid;
    private boolean pic;
    private String title;
    private String desc;
    private String image;
    private String url;
    // Bitmap is not Serializable; the dialog reads it only while this instance lives.
    private transient Bitmap bitmap;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPic(boolean pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String getGid() {
        return gid == null ? "" : gid;
    }

    @Override
    public boolean getIsPic() {
        return pic;
    }

    @Override
    public String getShareTitle() {
        return title == null ? "" : title;
    }

    @Override
    public String getShareContent() {
        return desc == null ? "" : desc;
    }

    @Override
    public String getShareImage() {
        return image == null ? "" : image;
    }

    @Override
    public String getShareUrl() {
        return url == null ? "" : url;
    }

    @Override
    public Bitmap getShareBitmap() {
        return bitmap;
    }

    /**
     * 获取分享（邀请）链接：服务器返回链接文本，做成一个文案分享
     */
    public static void getShareUrl(Context context, View progressView, final ShareCallback callback) {
        // The request runs through NutsLoading, and its outcome comes back in the anonymous
        // RequestCallback below, which turns it into exactly one ShareCallback call.
        NutsLoading.getInstance().getShareUrl(context, progressView, new RequestCallback<String>() {
            @Override
            public void requestCallBack(boolean localData, int code, String result, String err) {
                // A response counts as a failure when the code is not REQUEST_OK, or when the text
                // is null or empty, so callers never receive an empty link. The server's err
                // string is passed on unchanged.
                if (NutsRequest.REQUEST_OK != code || result == null || result.length() == 0) {
                    callback.onFailed(err);
                } else {
                    ShareModel model = new ShareModel();
                    // url has no setter, so it is assigned directly. Every other field stays null,
                    // and its getter returns "", so this model shares only the link.
                    model.url = result;
                    // localData is forwarded unchanged from the request callback.
                    callback.onSuccess(localData, model);
                }
            }
        });
    }

    /**
     * For each response delivered to the request callback, exactly one of these two methods is
     * called.
     */
    public interface ShareCallback {
        void onSuccess(boolean localData, ShareModel model);

        void onFailed(String errorMsg);
    }
}
