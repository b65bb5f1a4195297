/*
 * Shows a bottom-sheet share menu for one IShareModel and sends it to WeChat, WeChat Moments,
 * Weibo or QQ Zone through the UMeng share SDK. newInstance stores the model in the fragment
 * arguments, setupDialog reads it back into mShareObj, and getContentView wires the four buttons
 * to onClick. onClick uses the model's picture flag to pick between a pure image share and a
 * web-link share for the tapped platform. Every share reports to the single mShareListener, and
 * onActivityResult must forward results to UMShareAPI so that listener gets called after the
 * platform app returns.
 */
package com.rennoro.nuts.ui.dialog.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.rennoro.nuts.NutsApplication;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.ForumStatusEvent;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.BottomSheetDialogFgm;
import com.rennoro.nuts.util.UMUtil;
import com.rennoro.nuts.util.UMengEvent;
import com.lz.easyhttp.tools.CheckTool;
import com.lz.easyhttp.tools.EasyLog;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BottomSheetDialogFgm, which calls getContentView and setupDialog; this class handles its
 * own button clicks.
 */
public class ShareDialogFgm extends BottomSheetDialogFgm implements View.OnClickListener {

    /**
     * Read from the arguments in setupDialog; onClick and the share listener dereference it, so it
     * must be set before any button is tapped.
     */
    private IShareModel mShareObj;

    private static final String EXTRA_SHARE_OBJECT = "share_obj";

    /**
     * The model goes in via putSerializable, so IShareModel must be Serializable, and it survives
     * fragment re-creation through the arguments bundle.
     */
    public static ShareDialogFgm newInstance(IShareModel shareObj) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_SHARE_OBJECT, shareObj);
        ShareDialogFgm fragment = new ShareDialogFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected View getContentView() {
        // Inflated with a null parent because the base dialog attaches the returned view itself.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        View mWechatBtn = content.findViewById(R.id.dialog_share_wechat);
        View mMomentsBtn = content.findViewById(R.id.dialog_share_moments);
        View mWeiboBtn = content.findViewById(R.id.dialog_share_weibo);
        View mQzoneBtn = content.findViewById(R.id.dialog_share_qzone);

        // A disabled button takes no clicks, so a platform whose app is missing can never reach
        // onClick. Weibo is never disabled here, so it stays tappable whether or not its app is
        // present.
        mWechatBtn.setEnabled(isInstall(SHARE_MEDIA.WEIXIN));
        mMomentsBtn.setEnabled(isInstall(SHARE_MEDIA.WEIXIN_CIRCLE));
        mQzoneBtn.setEnabled(isInstall(SHARE_MEDIA.QZONE));

        mWechatBtn.setOnClickListener(this);
        mMomentsBtn.setOnClickListener(this);
        mWeiboBtn.setOnClickListener(this);
        mQzoneBtn.setOnClickListener(this);

        return content;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // Read before delegating to the superclass, so the model is in place when the base class
        // builds the dialog.
        mShareObj = (IShareModel) getArguments().getSerializable(EXTRA_SHARE_OBJECT);
        super.setupDialog(dialog);
    }

    @Override
    public void onClick(View v) {
        // The picture flag is read once per click and decides, for every platform, whether the
        // image overload or the IShareModel link overload runs.
        boolean isPic = mShareObj.getIsPic();
        switch (v.getId()) {

            case R.id.dialog_share_moments:
                if (isPic){
                    directShareToMoments(mShareObj.getShareBitmap());
                }else {
                    directShareToMoments(mShareObj);
                }

            dismiss();
            break;
            case R.id.dialog_share_qzone:
                if (isPic){
                    directShareToQzone(mShareObj.getShareBitmap());
                }else {
                    directShareToQzone(mShareObj);
                }
                dismiss();
                break;
            case R.id.dialog_share_wechat:
                if (isPic){
                    directShareToWechat(mShareObj.getShareBitmap());
                }else {
                    directShareToWechat(mShareObj);
                }
                dismiss();
                break;
            case R.id.dialog_share_weibo:
                if (isPic){
                    directShareToWeibo(mShareObj.getShareBitmap());
                }else {
                    directShareToWeibo(mShareObj);
                }
                dismiss();
                break;
        }

        dismiss();
    }

    public void directShareToWechat(Bitmap imageUrl) {
        // Sets the SDK's global static debug flag; it stays on for all later shares in the
        // process, not just this one.
        Config.DEBUG = true;

        // In picture mode the shared image is always the file from NutsApplication.getImgUrl(),
        // for all four platforms.
        File imgUrl  = NutsApplication.getImgUrl();
        UMImage  urlImage = new UMImage(getActivity(),imgUrl);
        // The main image is compressed by quality while a second UMImage from the same file,
        // scaled down, serves as the thumbnail WeChat shows.
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb =  new UMImage(getActivity(), imgUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);


        // Without withMedia the action would carry no content; the callback is attached last, just
        // before share().
        ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN) ;


        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    public void directShareToMoments(Bitmap imageUrl) {
        File imgUrl  = NutsApplication.getImgUrl();
        UMImage  urlImage = new UMImage(getActivity(), imgUrl);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb =  new UMImage(getActivity(), imgUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);


        ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE) ;


        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }

        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    public void directShareToWeibo(Bitmap imageUrl) {
        // Unlike the WeChat variants, Weibo and QQ Zone use the image as its own thumbnail instead
        // of building a separate scaled one.
        File imgUrl  = NutsApplication.getImgUrl();
        UMImage  urlImage = new UMImage(getActivity(), imgUrl);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        urlImage.setThumb(urlImage);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;


        ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA) ;


        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }

        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    public void directShareToQzone(Bitmap imageUrl) {
        File imgUrl  = NutsApplication.getImgUrl();
        UMImage  urlImage = new UMImage(getActivity(), imgUrl);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        urlImage.setThumb(urlImage);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }

        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * Builds a web-link card: target URL, title, description and a thumbnail from getImg, then
     * logs a statistic and starts the share.
     */
    public void directShareToWechat(IShareModel share) {


        String strText = share.getShareContent();
        String strTitle = share.getShareTitle();
        share.getShareImage();
        String targetUrl = share.getShareUrl();
        // An empty description falls back to the title, so a model with only a title gets that
        // text in both fields.
        if (CheckTool.isEmpty(strText)) {
            strText = strTitle;
        }
        // With no URL there is nothing to link to, so the method returns before any share action
        // or statistic is made.
        if (CheckTool.isEmpty(targetUrl)) {
            return;
        }



        // getImg always constructs a new UMImage, so the card always has a thumbnail, either the
        // model's image or the bundled logo.
        UMImage  urlImage  = getImg(getActivity(), share);

        ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN) ;


        // Title and description are set only when non-empty, leaving the SDK defaults otherwise.
        UMWeb umWeb = new UMWeb(targetUrl);
        if (!CheckTool.isEmpty(strTitle)) {
            umWeb.setTitle(strTitle);
        }
        if (!CheckTool.isEmpty(strText)) {
            umWeb.setDescription(strText);
        }
        umWeb.setThumb(urlImage);
        if (urlImage != null) {
            shareAction.withMedia(umWeb);
        }

        // The statistic is recorded here, before share() is called, so it counts started shares
        // whatever the listener later reports.
        shareStatistic(share, "微信");
        shareAction.setCallback(mShareListener);
        shareAction.share();


    }

    /**
     * Same link card as the WeChat version, but an empty description is not filled from the title.
     */
    public void directShareToMoments(IShareModel share) {

        String strText = share.getShareContent();
        String strTitle = share.getShareTitle();
        share.getShareImage();
        String targetUrl = share.getShareUrl();

        // The thumbnail and action are built before the URL check, so an empty URL just discards
        // them and returns.
        UMImage  urlImage  = getImg(getActivity(), share);
        ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE) ;

        if (CheckTool.isEmpty(targetUrl)) {
            return;
        }
        UMWeb umWeb = new UMWeb(targetUrl);
        if (!CheckTool.isEmpty(strTitle)) {
            umWeb.setTitle(strTitle);
        }
        if (!CheckTool.isEmpty(strText)) {
            umWeb.setDescription(strText);
        }
        umWeb.setThumb(urlImage);
        if (urlImage != null) {
            shareAction.withMedia(umWeb);

        }

        shareStatistic(share, "朋友圈");
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * Weibo gets the title as both its title and its description; the model's share content is not
     * used.
     */
    public void directShareToWeibo(IShareModel share) {

        String strText = share.getShareTitle();
        share.getShareImage();
        String targetUrl = share.getShareUrl();

        UMImage  urlImage  = getImg(getActivity(), share);


        ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA) ;
        if (CheckTool.isEmpty(targetUrl)) {
            return;
        }
        UMWeb umWeb = new UMWeb(targetUrl);
        if (!CheckTool.isEmpty(strText)) {
            umWeb.setTitle(strText);
        }
        if (!CheckTool.isEmpty(strText)) {
            umWeb.setDescription(strText);
        }
        umWeb.setThumb(urlImage);
        if (urlImage != null) {
            shareAction.withMedia(umWeb);

        }
        shareStatistic(share, "微博");
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }


    /**
     * Same flow as the Moments link share, plus the WeChat-style fallback that copies the title
     * into an empty description.
     */
    public void directShareToQzone(IShareModel share) {
        String strText = share.getShareContent();
        String strTitle = share.getShareTitle();
        share.getShareImage();
        String targetUrl = share.getShareUrl();

        if (CheckTool.isEmpty(strText)) {
            strText = strTitle;
        }

            UMImage  urlImage  = getImg(getActivity(), share);
            ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE) ;
            if (CheckTool.isEmpty(targetUrl)){
                return;
            }
            UMWeb umWeb = new UMWeb(targetUrl);
            if (!CheckTool.isEmpty(strTitle)) {
                umWeb.setTitle(strTitle);
            }

            if (!CheckTool.isEmpty(strText)) {
                umWeb.setDescription(strText);
            }
            umWeb.setThumb(urlImage);
            if (urlImage != null) {
                shareAction.withMedia(umWeb);

            }
            // Links are sent to QQ Zone through the QZONE platform, so the statistic label here is
            // the QQ one.
            shareStatistic(share, "QQ");
            shareAction.setCallback(mShareListener);
            shareAction.share();
        }

    /**
     * Resolves the thumbnail for link shares. Example: a model whose image yields a non-empty
     * result gets a UMImage from that string; otherwise the drawable share_logo is decoded and
     * wrapped instead.
     */
    private static UMImage getImg(Activity activity, IShareModel obj) {
        UMImage thumb;
        // The model's image and the numbers 300, 300 go through ImageLoading.getImageSize, and the
        // returned string is what gets loaded.
        String shareImage = ImageLoading.getImageSize(obj.getShareImage(), 300, 300);
        if (CheckTool.isEmpty(shareImage)) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo);
            thumb = new UMImage(activity, bitmap);
        } else {
            thumb = new UMImage(activity, shareImage);
        }
        return thumb;
    }


    /**
     * Set to true by the listener when the share-reward request answers with code "500".
     */
    private boolean isFail = false;


    /**
     * One listener serves every share this dialog starts; its callbacks use getActivity(), so they
     * rely on the fragment still having its activity when they fire.
     */
    private UMShareListener mShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Only logged-in users trigger the reward request, sent with the model's gid and title
            // when the SDK reports the share as started.
            if (UserModel.isLogin()) {
                mShareObj.getGid();
                NutsLoading.getInstance().getShareNuts(SampleApplicationLike.context,mShareObj.getGid(),mShareObj.getShareTitle(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean isSuccess, int status, Object object, String id) {
                        if (object != null) {
                            try {
                                // The response body is parsed as JSON from object.toString(); a
                                // malformed body or a missing "code" key throws JSONException and
                                // is only logged.
                                JSONObject jsonObject = new JSONObject(object.toString());

                                String code = jsonObject.getString("code");
                                // Code "200" takes no action; only "500" changes state, and other
                                // codes are ignored.
                                if (code.equals("200")) {


                                } else if (code.equals("500")) {
                                    isFail = true;

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            }
        }

        // A successful share posts a ForumStatusEvent(false) on the default EventBus for any
        // subscribers.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            EventBus.getDefault().post(new ForumStatusEvent(false));
        }

        // A failed share shows a toast and logs the throwable's localized message.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            NutsToastUtil.toast(getActivity(), "分享失败");
            EasyLog.e(t.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            NutsToastUtil.toast(getActivity(), "取消分享");
        }
    };


    /**
     * The platform apps return through onActivityResult; passing the result to UMShareAPI is what
     * lets the SDK call mShareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decides which share buttons are enabled.
     */
    private boolean isInstall(SHARE_MEDIA shareMedia) {
        boolean flag = false;
        // For QQ Zone, an installed app is not enough: a Tencent instance is also created and must
        // report SSO login support before the button is enabled.
        if (shareMedia == SHARE_MEDIA.QZONE) {
            boolean installed = UMUtil.getShareAPI().isInstall(getActivity(), shareMedia);
            if (installed) {
                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                flag = tencent.isSupportSSOLogin(getActivity());
            }
        } else {
            flag = UMUtil.getShareAPI().isInstall(getActivity(), shareMedia);
        }
        return flag;
    }

    //友盟统计分享事件
    private void shareStatistic(IShareModel model, String share) {
        // Maps the model's class to a content-type label for the analytics event; the first
        // matching instanceof wins.
        String type = "";
        if (model instanceof ActivityModel) {
            type = "活动";
        } else if (model instanceof ArticleModel) {
            type = "文章";
        } else if (model instanceof UserModel) {
            type = "用户";
        } else if (model instanceof GoodsModel) {
            type = "商品";
        } else if (model instanceof LiveModel) {
            type = "连线";
        } else {
            // Models of any other type are not tracked at all, so no event is sent for them.
            return;
        }
        // The event carries the platform label, the type label, and the model's title and URL,
        // sent under the Share_Success event id.
        String title = model.getShareTitle();
        String url = model.getShareUrl();
        //统计分享成功事件
        UMengEvent.onEvent(getActivity().getApplicationContext(), "Share_Success", "shareTo", share, "type", type, "title", title, "url", url);
    }
}
