/*
 * Shows a share sheet for a post and keeps the share object, a target uid and a comment in the
 * fragment arguments. The platform buttons do not share on their own. They pass the platform and
 * comment to an external OnClickLinstner, which can then call one of the public directShareTo*
 * helpers. Those helpers build a share-SDK ShareAction and route its outcome through
 * mShareListener. When the user is logged in, mShareListener's onStart sends the share object's
 * gid and title to the server. The report button opens a second bottom dialog that submits a
 * report for the stored uid.
 */
package com.rennoro.nuts.ui.dialog.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennoro.nuts.NutsApplication;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.util.DialogUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子分享
 */
public class ForumShareDialog extends BottomSheetDialogFgm implements View.OnClickListener {
    /**
     * Argument key for the IShareModel; setupDialog reads the object back under this key.
     */
    private static final String EXTRA_SHARE_OBJECT = "share_obj";
    private IShareModel mShareObj;

    /**
     * Set to true when the server response handled in mShareListener.onStart carries the code
     * "500".
     */
    private boolean isFail = false;
    /**
     * The share object and comment must be Serializable, because they are stored in the Bundle.
     * uid can be null, and report() then sends null.
     */
    public static ForumShareDialog newInstance(IShareModel shareObj, String uid, CommentModel commentModel) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_SHARE_OBJECT, shareObj);
        args.putString("uid",uid);
        args.putSerializable("cmt",commentModel);
        ForumShareDialog fragment = new ForumShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    protected View getContentView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_forum_share, null);

        View mWechatBtn = content.findViewById(R.id.dialog_share_wechat);
        View mMomentsBtn = content.findViewById(R.id.dialog_share_moments);
        View mWeiboBtn = content.findViewById(R.id.dialog_share_weibo);
        View mReportBtn = content.findViewById(R.id.dialog_share_report);
        View mCollectBtn = content.findViewById(R.id.dialog_share_collect);

        // The WeChat and Moments buttons are enabled only when isInstall finds the client; Weibo,
        // report and collect stay enabled always.
        mWechatBtn.setEnabled(isInstall(SHARE_MEDIA.WEIXIN));
        mMomentsBtn.setEnabled(isInstall(SHARE_MEDIA.WEIXIN_CIRCLE));

        mWechatBtn.setOnClickListener(this);
        mMomentsBtn.setOnClickListener(this);
        mWeiboBtn.setOnClickListener(this);
        mReportBtn.setOnClickListener(this);
        mCollectBtn.setOnClickListener(this);
        return content;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // Reloads the share object from the arguments each time the dialog is set up. Arguments
        // survive fragment re-creation, so mShareObj is restored after a configuration change too.
        mShareObj = (IShareModel) getArguments().getSerializable(EXTRA_SHARE_OBJECT);
        super.setupDialog(dialog);
    }

    @Override
    public void onClick(View v) {
        // Read on every click; this is null when newInstance received no comment.
        CommentModel cmt = (CommentModel) getArguments().getSerializable("cmt");
        //是否分享图片
        boolean isPic = mShareObj.getIsPic();

        // Each platform case only notifies linstner with the matching SHARE_MEDIA. When no
        // listener is set, the tap just closes the sheet.
        switch (v.getId()) {
            case R.id.dialog_share_wechat:
                if (linstner != null) {
                    linstner.onClick(SHARE_MEDIA.WEIXIN,cmt);
                }
                break;

            case R.id.dialog_share_moments:
                if (linstner != null) {
                    linstner.onClick(SHARE_MEDIA.WEIXIN_CIRCLE,cmt);
                }
                break;
            case R.id.dialog_share_weibo:
                if (linstner != null) {
                    linstner.onClick(SHARE_MEDIA.SINA,cmt);
                }
                break;
            case R.id.dialog_share_qzone:
                if (linstner != null) {
                    linstner.onClick(SHARE_MEDIA.QZONE,cmt);
                }
                break;
            case R.id.dialog_share_report:
                // The sheet is dismissed before the report dialog opens; report() keeps its own
                // copy of the activity for the later callbacks.
                dismiss();
                report();
                break;
            case R.id.dialog_share_collect:
                break;
        }
        // Every handled tap, collect included, ends with the sheet dismissed.
        dismiss();
    }

    /**
     * Builds a full-width bottom dialog through DialogUtil. Tapping its content text sends the
     * report, and tapping cancel shows a toast and closes the dialog.
     */
    public void report(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        final Activity activity = getActivity();
        Dialog dialog = DialogUtil.getInstance().buildDialog(activity, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, true);
        title.setText(R.string.report_title);
        content.setText(R.string.report_content);
        cancel.setText(R.string.cancel);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is shown before the request and closed only inside the
                // callback, whatever the result code.
                DialogUtil.getInstance().startProgressBar(activity);
                NutsLoading.getInstance().sendForumTopReport(SampleApplicationLike.context, getArguments().getString("uid"), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean isFromLocal, int code, Object response, String errMsg) {
                        DialogUtil.getInstance().closeProgressBar();
                        // REQUEST_OK gives a success toast. Any other code gives a failure toast,
                        // except NET_ERROR, which closes the progress bar and shows no toast.
                        if(NutsRequest.REQUEST_OK == code){
                            NutsToastUtil.toast(activity, "举报成功");
                        }else{
                            if(code != NutsRequest.NET_ERROR){
                                NutsToastUtil.toast(activity, "举报失败");
                            }
                        }
                    }
                });
                // The report dialog closes right after the request is sent; it does not wait for
                // the response.
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NutsToastUtil.toast(activity, "取消");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Shares the local file returned by NutsApplication.getImgUrl() as a full image with QUALITY
     * compression and a separate SCALE-compressed thumbnail.
     */
    public void directShareToWechat(Bitmap imageUrl) {
        Config.DEBUG = true;
        File imgUrl = NutsApplication.getImgUrl();

        UMImage urlImage = new UMImage(getActivity(), imgUrl); //本地文件
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb =  new UMImage(getActivity(), imgUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);

        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN);

        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }

        shareAction.setCallback(mShareListener);

        shareAction.share();
    }

    /**
     * Does the same as the WeChat image share, but targets WEIXIN_CIRCLE.
     */
    public void directShareToMoments(Bitmap imageUrl) {
        File imgUrl = NutsApplication.getImgUrl();
        UMImage urlImage = new UMImage(getActivity(),imgUrl); //本地文件
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb =  new UMImage(getActivity(),imgUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);
        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);//传入平台

        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }

        shareAction.setCallback(mShareListener);

        shareAction.share();
    }

    /**
     * Unlike the WeChat variants, the image serves as its own thumbnail, with QUALITY compression
     * only.
     */
    public void directShareToWeibo(Bitmap imageUrl) {
        File imgUrl = NutsApplication.getImgUrl();
        UMImage urlImage = new UMImage(getActivity(), imgUrl); //本地文件
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        urlImage.setThumb(urlImage);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.SINA);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * Same image setup as the Weibo variant, sent to QZONE.
     */
    public void directShareToQzone(Bitmap imageUrl) {
        File imgUrl = NutsApplication.getImgUrl();
        UMImage urlImage = new UMImage(getActivity(), imgUrl); //本地文件
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        urlImage.setThumb(urlImage);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.QZONE);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * Shares a web link and does nothing when the share URL is empty. Empty content falls back to
     * the title; for content "" and title "Post", the description becomes "Post". Title and
     * description are set only when they are not empty.
     */
    public void directShareToWechat(IShareModel share) {
        //分享的内容
        String strText = share.getShareContent();
        String strTitle = share.getShareTitle();
        String strImg = share.getShareImage();
        String targetUrl = share.getShareUrl();//跳转link
        if(CheckTool.isEmpty(strText)) {
            strText=strTitle;
        }
        if (!CheckTool.isEmpty(targetUrl)) {
            UMImage urlImage = getImg(getActivity(), share);
            ShareAction shareAction = new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN);
            UMWeb web = new UMWeb(targetUrl);
            if(!CheckTool.isEmpty(strTitle)){
                web.setTitle(strTitle);
            }

            if(!CheckTool.isEmpty(strText)){
                web.setDescription(strText);
            }

            web.setThumb(urlImage);

            if (urlImage != null) {
                shareAction.withMedia(web);
            }
            // The analytics event is recorded before share() runs, so it is logged whatever the
            // share's outcome.
            shareStatistic(share, "微信");
            shareAction.setCallback(mShareListener);
            shareAction.share();
        }
    }

    /**
     * Unlike the WeChat link share, empty content does not fall back to the title. The image and
     * the ShareAction are built even when the URL is empty, but nothing is shared then.
     */
    public void directShareToMoments(IShareModel share) {
        //分享的内容

        String strText = share.getShareContent();
        String strTitle = share.getShareTitle();
        String strImg = share.getShareImage();
        String targetUrl = share.getShareUrl();//跳转link
        UMImage urlImage = getImg(getActivity(), share);
        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);//传入平台
        if (!CheckTool.isEmpty(targetUrl)) {
            UMWeb web = new UMWeb(targetUrl);
            if(!CheckTool.isEmpty(strTitle)){
                web.setTitle(strTitle);
            }
            if(!CheckTool.isEmpty(strText)){
                web.setDescription(strText);
            }
            web.setThumb(urlImage);
            if (urlImage != null) {
                shareAction.withMedia(web);
            }

            shareStatistic(share, "朋友圈");

            shareAction.setCallback(mShareListener);

            shareAction.share();
        }
    }

    /**
     * Only the share title is read for text, and it fills both the web title and the description.
     */
    public void directShareToWeibo(IShareModel share) {
        String strText = share.getShareTitle();
        String strImg = share.getShareImage();
        String targetUrl = share.getShareUrl();//跳转link

        UMImage urlImage = getImg(getActivity(), share);
        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.SINA);
        if (!CheckTool.isEmpty(targetUrl)) {
            UMWeb web = new UMWeb(targetUrl);
            if(!CheckTool.isEmpty(strText)){
                web.setTitle(strText);
            }
            if(!CheckTool.isEmpty(strText)){
                web.setDescription(strText);
            }
            web.setThumb(urlImage);
            if (urlImage != null) {
                shareAction.withMedia(web);
            }
            shareStatistic(share, "微博");
            shareAction.setCallback(mShareListener);
            shareAction.share();
        }

    }

    /**
     * Applies the same content-to-title fallback as the WeChat link share, then shares to QZONE
     * with "QQ" as the statistic label.
     */
    public void directShareToQzone(IShareModel share) {
        String strText = share.getShareContent();
        String strTitle = share.getShareTitle();
        String strImg = share.getShareImage();
        String targetUrl = share.getShareUrl();//跳转link
        if (CheckTool.isEmpty(strText)) {
            strText = strTitle;
        }
        UMImage urlImage = getImg(getActivity(), share);
        ShareAction shareAction = new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.QZONE);
        if (!CheckTool.isEmpty(targetUrl)) {
            UMWeb web = new UMWeb(targetUrl);
            if(!CheckTool.isEmpty(strTitle)){
                web.setTitle(strTitle);
            }
            if(!CheckTool.isEmpty(strText)){
                web.setDescription(strText);
            }
            web.setThumb(urlImage);
            if (urlImage != null) {
                shareAction.withMedia(web);
            }
            shareStatistic(share, "QQ");
            shareAction.setCallback(mShareListener);
            shareAction.share();
        }
    }



    /**
     * Requests a 300×300 image URL from ImageLoading.getImageSize. An empty result falls back to
     * the bundled share_logo drawable. This method never returns null, since both branches create
     * an image.
     */
    private static UMImage getImg(Activity mContext, IShareModel shareModel) {
        String strImg = shareModel.getShareImage();
        String imageUrl = ImageLoading.getImageSize(strImg, 300, 300);

        UMImage urlImage = null;
        if (CheckTool.isEmpty(imageUrl)) {
            urlImage = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo));
        } else {
            urlImage = new UMImage(mContext, imageUrl);
        }
        return urlImage;
    }

    /**
     * 判定用户设备是否安装客户端
     *
     * @param platform SHARE_MEDIA平台
     */
    private boolean isInstall(SHARE_MEDIA platform) {
        boolean isInstalling;
        if (platform == SHARE_MEDIA.QZONE) {
            isInstalling = UMUtil.getShareAPI().isInstall(getActivity(), platform);
            if (isInstalling) {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                return mTencent.isSupportSSOLogin(getActivity());
            }
        } else {
            isInstalling = UMUtil.getShareAPI().isInstall(getActivity(), platform);
        }
        return isInstalling;
    }

    /**
     * Maps the model's concrete class to a Chinese type label: activity, article, user, goods or
     * live link. Models of any other class send no event at all.
     */
    private void shareStatistic(IShareModel model, String share) {
        String type;
        if(model instanceof ActivityModel) {
            type = "活动";
        }
        else if(model instanceof ArticleModel) {
            type = "文章";
        }
        else if(model instanceof UserModel) {
            type = "用户";
        }
        else if(model instanceof GoodsModel) {
            type = "商品";
        }
        else if(model instanceof LiveModel) {
            type = "连线";
        } else {
            return;
        }

        String title = model.getShareTitle();
        String url = model.getShareUrl();
        // Sends a Share_Success event with the platform label, type, title and URL as parameters.
        UMengEvent.onEvent(getActivity().getApplicationContext() , "Share_Success"
                , "shareTo", share
                , "type", type
                , "title", title
                , "url", url);
    }
    /**
     * Public; setOnCLickLinstner also assigns it. The platform buttons act only through this
     * listener.
     */
    public OnClickLinstner linstner;
    /**
     * 回调结果
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Only logged-in users trigger the server call, which sends the share object's gid and
            // title as soon as sharing starts.
            if(UserModel.isLogin()){
                String gid = mShareObj.getGid();
                NutsLoading.getInstance().getShareNuts(SampleApplicationLike.context, mShareObj.getGid(), mShareObj.getShareTitle(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean isFromLocal, int code, Object response, String errMsg) {
                        if(response!=null){
                            JSONObject jsonObject = null;
                            try {
                                // The response's "code" field is read as a string. "500" sets
                                // isFail, while "200" and other codes change nothing. Malformed
                                // JSON is printed and ignored.
                                jsonObject = new JSONObject(response.toString());
                                String code1 = jsonObject.getString("code");
                                if(code1.equals("200")){

                                }else{
                                    if(code1.equals("500")){
                                        isFail=true;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable error) {
            // Shows a failure toast and logs the error's localized message.
            NutsToastUtil.toast(getActivity(), "分享失败");
            EasyLog.e(error.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling shows a toast only; no flags change.
            NutsToastUtil.toast(getActivity(), "取消分享");
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** attention to this below ,must add this**/
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Gets the chosen platform and the comment from the arguments, which may be null.
     */
    public interface OnClickLinstner{
        void onClick(SHARE_MEDIA share_media, CommentModel commentModel);
    }

    public void setOnCLickLinstner(OnClickLinstner lickLinstner){
        this.linstner=lickLinstner;
    }
}
