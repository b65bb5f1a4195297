/*
 * Shares app content to WeChat, WeChat Moments, Weibo and QQ Zone through the UMeng share SDK,
 * each as a web link with a title, text and thumbnail taken from an IShareModel. Each entry point
 * stores its model in the static shareModel, and any share it starts uses the one static listener,
 * so the listener acts on the most recent share. When a logged-in user starts a share, the
 * listener reports it to the server and records in isFail whether the daily reward limit was hit;
 * that flag decides the success toast.
 */
package com.rennoro.nuts.util;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.lz.easyhttp.tools.CheckTool;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtil {

    /**
     * Set by each directShare method before sharing, and read by the listener's onStart for the
     * gid and title sent to the server.
     */
    public static IShareModel shareModel;
    /**
     * Set true by a "500" reply and false by a "200" reply. Any other code leaves the previous
     * value, so it carries over between shares.
     */
    static boolean isFail = false;

    private static UMShareListener mShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (UserModel.isLogin()) {
                NutsLoading.getInstance().getShareNuts(SampleApplicationLike.context, shareModel.getGid(), shareModel.getShareTitle(), new RequestCallback() {

                    @Override
                    public void requestCallBack(boolean isCache, int statusCode, Object data, String errMsg) {
                        try {
                            // Only the "code" string of the JSON body is checked. A body that is
                            // not JSON or lacks the field is logged and leaves isFail unchanged.
                            String code = new JSONObject(data.toString()).getString("code");
                            if (code.equals("200")) {
                                isFail = false;
                            } else if (code.equals("500")) {
                                isFail = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }


        @Override
        public void onResult(SHARE_MEDIA share_media) {


            // Logged-in users see either the limit-reached message or the one-pine-cone reward
            // message, depending on isFail; guests get a plain success toast.
            if (UserModel.isLogin()) {
                if (isFail) {
                    ToastUtil.toast("今日分享积分已达上限");
                } else {
                    ToastUtil.toast("分享成功，获得1枚松果");
                }
            } else {
                ToastUtil.toast("分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.toast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Cancelling shows the same failure toast as an error.
            ToastUtil.toast("分享失败");
        }
    };

    /**
     * Text falls back to the title when empty, and nothing is shared without a target URL.
     * Example: title "A", empty content and a URL give a card titled "A" and described "A".
     */
    public static void directShareToWechat(IShareModel shareData, Activity context) {
        shareModel = shareData;
        String strText = shareData.getShareContent();
        String strTitle = shareData.getShareTitle();
        shareData.getShareImage();
        String targetUrl = shareData.getShareUrl();

        if (CheckTool.isEmpty(strText)) {
            strText = strTitle;
        }

        if (CheckTool.isEmpty(targetUrl)) {
            return;
        }

        UMImage image = getImg(context, shareData);

        ShareAction shareAction = new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN);
        UMWeb web = new UMWeb(targetUrl);
        if (!CheckTool.isEmpty(strTitle)) {
            web.setTitle(strTitle);
        }
        if (!CheckTool.isEmpty(strText)) {
            web.setDescription(strText);
        }
        web.setThumb(image);
        if (image != null) {
            shareAction.withMedia(web);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * Unlike the WeChat variant, empty text is not replaced by the title, so no description is
     * set; without a URL the method does nothing.
     */
    public static void directShareToMoments(IShareModel shareData, Activity context) {
        shareModel = shareData;
        String strText = shareData.getShareContent();
        String strTitle = shareData.getShareTitle();
        shareData.getShareImage();
        String targetUrl = shareData.getShareUrl();

        UMImage image = getImg(context, shareData);

        ShareAction shareAction = new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);

        if (!CheckTool.isEmpty(targetUrl)) {
            UMWeb web = new UMWeb(targetUrl);
            if (!CheckTool.isEmpty(strTitle)) {
                web.setTitle(strTitle);
            }
            if (!CheckTool.isEmpty(strText)) {
                web.setDescription(strText);
            }
            web.setThumb(image);
            if (image != null) {
                shareAction.withMedia(web);
            }
            shareAction.setCallback(mShareListener);
            shareAction.share();
        }



    }

    public static void directShareToWeibo(IShareModel shareData, Activity context) {
        shareModel = shareData;
        // Only the title is read, and it fills both the card title and its description.
        String strText = shareData.getShareTitle();
        shareData.getShareImage();
        String targetUrl = shareData.getShareUrl();

        UMImage image = getImg(context, shareData);

        ShareAction shareAction = new ShareAction(context).setPlatform(SHARE_MEDIA.SINA);
        if (!CheckTool.isEmpty(targetUrl)) {
            UMWeb web = new UMWeb(targetUrl);
            if (!CheckTool.isEmpty(strText)) {
                web.setTitle(strText);
            }
            if (!CheckTool.isEmpty(strText)) {
                web.setDescription(strText);
            }
            web.setThumb(image);
            if (image != null) {
                shareAction.withMedia(web);
            }
            shareAction.setCallback(mShareListener);
            shareAction.share();
        }

    }


    /**
     * The text is attached to the share action itself rather than set as the web description.
     */
    public static void directShareToQzone(IShareModel shareData, Activity context) {
        shareModel = shareData;
        String strText = shareData.getShareContent();
        String strTitle = shareData.getShareTitle();
        shareData.getShareImage();
        String targetUrl = shareData.getShareUrl();

        if (CheckTool.isEmpty(strText)) {
            strText = strTitle;
        }

        UMImage image = getImg(context, shareData);


        ShareAction shareAction = new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE);
        UMWeb web;
        if (!CheckTool.isEmpty(targetUrl)) {
            web = new UMWeb(targetUrl);
            if (!CheckTool.isEmpty(strTitle)) {
                web.setTitle(strTitle);
            }
            if (!CheckTool.isEmpty(strText)) {
                shareAction.withText(strText);
            }
            web.setThumb(image);
            if (image != null) {
                shareAction.withMedia(web);
            }
            shareAction.setCallback(mShareListener);
            shareAction.share();
        }



    }


    /**
     * Requests a 300 by 300 version of the share image through ImageLoading. When that yields an
     * empty string, the bundled share_logo drawable is used instead.
     */
    private static UMImage getImg(Activity context, IShareModel shareData) {
        String imgUrl = ImageLoading.getImageSize(shareData.getShareImage(), 300, 300);

        if (CheckTool.isEmpty(imgUrl)) {
            return new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo));
        }
        return new UMImage(context, imgUrl);
    }
}
