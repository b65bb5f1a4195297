/*
 * Invite-a-friend screen that shares the current user's invite link to WeChat, WeChat Moments,
 * Weibo or QZone through the UMeng share SDK, and opens a rules page in WebAct. onCreate reads the
 * rules URL from the launching intent and the invite URL from UserModel. Each click builds a new
 * ShareModel, and the four share buttons hand it to the matching directShareTo method. That method
 * turns the model's title, content and image into a UMWeb card that points at the invite URL,
 * passes the model to shareStatistic for analytics, and starts the share with mShareListener
 * reporting the outcome as a toast. onActivityResult forwards results to UMShareAPI so the SDK can
 * deliver them to that listener.
 */
package com.rennoro.nuts.ui.act.me.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.ShareModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.web.WebAct;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.UMUtil;
import com.rennoro.nuts.util.UMengEvent;
import com.lz.easyhttp.tools.CheckTool;
import com.lz.easyhttp.tools.EasyLog;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareToFriendAct extends BaseAct {


    @BindView(R.id.dialog_share_wechat)
    TextView dialogShareWechat;
    @BindView(R.id.dialog_share_moments)
    TextView dialogShareMoments;
    @BindView(R.id.dialog_share_weibo)
    TextView dialogShareWeibo;
    @BindView(R.id.dialog_share_qzone)
    TextView dialogShareQzone;

    /**
     * Empty when the intent has no extra_nuts_url; sent to WebAct as web_url when the rule link is
     * tapped.
     */
    private String url;//规则详情页面的链接

    View mWechatBtn, mMomentsBtn, mWeiboBtn, mQzoneBtn;
    @BindView(R.id.songguo_rule)
    TextView songguoRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_friends);
        ButterKnife.bind(this);

        url = this.getExtra("extra_nuts_url", "");
        // The invite URL is read only once, here; if it is empty, every directShareTo method
        // returns without sharing.
        shareUrl = UserModel.getInvitUrl();
        mWechatBtn = findViewById(R.id.dialog_share_wechat);
        mMomentsBtn = findViewById(R.id.dialog_share_moments);
        mWeiboBtn = findViewById(R.id.dialog_share_weibo);
        mQzoneBtn = findViewById(R.id.dialog_share_qzone);
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void setHeader() {
        this.setTitle("邀请好友");
        this.setLeftDefaultBack();
        showTitleLine(true);
        songguoRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        songguoRule.getPaint().setAntiAlias(true);//抗锯齿
    }

    @OnClick({R.id.dialog_share_wechat, R.id.dialog_share_moments, R.id.dialog_share_weibo,
            R.id.dialog_share_qzone, R.id.songguo_rule})
    public void onViewClicked(View view) {
        // Nothing on this screen sets a title, content or image on this model before it is shared.
        ShareModel share = new ShareModel();
        switch (view.getId()) {
            case R.id.dialog_share_wechat:
                directShareToWechat(share);
                break;
            case R.id.dialog_share_moments:
                directShareToMoments(share);
                break;
            case R.id.dialog_share_weibo:
                directShareToWeibo(share);
                break;
            case R.id.dialog_share_qzone:
                directShareToQzone(share);
                break;
            // The rule link opens WebAct with the rules URL and a fixed title instead of sharing.
            case R.id.songguo_rule:
                Intent intent = new Intent(ShareToFriendAct.this, WebAct.class);
                intent.putExtra("web_url", url);
                intent.putExtra("web_title", "规则详情");
                startActivity(intent);
                break;

        }
    }

    /**
     * Invite link that every share card targets, whatever URL the model itself carries.
     */
    private String shareUrl;

    public void directShareToWechat(IShareModel share) {
        String strText = share.getShareContent();
        String strTitle = share.getShareTitle();
        share.getShareImage();
        String targetUrl = shareUrl;
        // For WeChat the description falls back to the title, e.g. content "" and title "Join"
        // gives description "Join".
        if (CheckTool.isEmpty(strText)) {
            strText = strTitle;
        }
        // With no invite URL there is nothing to link to, so the share stops before any SDK call
        // or analytics event.
        if (CheckTool.isEmpty(targetUrl)) {

            return;
        }
        UMImage image = getImg(this, share);
        ShareAction shareAction = new ShareAction(this);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        UMWeb web = new UMWeb(targetUrl);
        if (!CheckTool.isEmpty(strTitle)) {
            web.setTitle(strTitle);//标题
        }
        if (!CheckTool.isEmpty(strText)) {
            web.setDescription(strText);//描述
        }
        web.setThumb(image);  //缩略图
        // getImg always constructs a new image, so the web card is attached here in every case
        // that reaches this line.
        if (image != null) {
            shareAction.withMedia(web);
        }
        // Analytics is logged before share() starts, so it does not depend on the outcome the
        // listener later reports.
        shareStatistic(share, "微信");
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    public void directShareToMoments(IShareModel share) {
        String strText = share.getShareContent();
        String strTitle = share.getShareTitle();
        share.getShareImage();
        String targetUrl = shareUrl;
        UMImage image = getImg(this, share);
        // Unlike WeChat, Moments has no fallback: empty content leaves the card without a
        // description.
        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        if (CheckTool.isEmpty(targetUrl)) {

            return;
        }
        UMWeb web = new UMWeb(targetUrl);
        if (!CheckTool.isEmpty(strTitle)) {
            web.setTitle(strTitle);//标题
        }
        if (!CheckTool.isEmpty(strText)) {
            web.setDescription(strText);//描述
        }
        web.setThumb(image);  //缩略图
        if (image != null) {
            shareAction.withMedia(web);
        }
        shareStatistic(share, "朋友圈");
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    public void directShareToWeibo(IShareModel share) {
        // Weibo uses the title as both the card title and the description; the share content is
        // never read.
        String strText = share.getShareTitle();
        share.getShareImage();
        String targetUrl = shareUrl;
        UMImage image = getImg(this, share);
        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.SINA);
        if (CheckTool.isEmpty(targetUrl)) {

            return;
        }
        UMWeb web = new UMWeb(targetUrl);
        if (!CheckTool.isEmpty(strText)) {
            web.setTitle(strText);//标题
        }
        if (!CheckTool.isEmpty(strText)) {
            web.setDescription(strText);//描述
        }
        web.setThumb(image);  //缩略图
        if (image != null) {
            shareAction.withMedia(web);
        }
        shareStatistic(share, "微博");
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    public void directShareToQzone(IShareModel share) {
        String strText = share.getShareContent();
        String strTitle = share.getShareTitle();
        share.getShareImage();
        String targetUrl = shareUrl;
        // QZone applies the same content-to-title fallback as WeChat.
        if (CheckTool.isEmpty(strText)) {
            strText = strTitle;
        }
        UMWeb web;
        UMImage image = getImg(this, share);
        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE);

        if (CheckTool.isEmpty(targetUrl)) {

            return;
        }
        web = new UMWeb(targetUrl);

        if (!CheckTool.isEmpty(strTitle)) {
            web.setTitle(strTitle);//标题
        }
        if (!CheckTool.isEmpty(strText)) {
            web.setDescription(strText);//描述
        }
        web.setThumb(image);  //缩略图
        if (image != null) {
            shareAction.withMedia(web);
        }
        shareStatistic(share, "QQ");
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * Asks ImageLoading for a 300x300 variant of the share image URL; if that yields an empty
     * string, the bundled share_logo drawable is decoded into a bitmap instead, so the result is
     * never null.
     */
    private static UMImage getImg(Activity act, IShareModel share) {
        UMImage image;
        String img = ImageLoading.getImageSize(share.getShareImage(), 300, 300);
        if (CheckTool.isEmpty(img)) {
            image = new UMImage(act, BitmapFactory.decodeResource(act.getResources(),
                    R.drawable.share_logo));
        } else {
            image = new UMImage(act, img);
        }
        return image;
    }

    /**
     * Checks through the UMeng share API whether the target app is installed; for QZone it also
     * creates a Tencent instance and requires SSO login support, so an installed QQ without SSO
     * support counts as not installed.
     */
    private boolean isInstall(SHARE_MEDIA share_media) {
        boolean result = false;
        if (share_media == SHARE_MEDIA.QZONE) {
            boolean isInstall = UMUtil.getShareAPI().isInstall(this, share_media);
            if (isInstall) {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                result = mTencent.isSupportSSOLogin(this);
            }
        } else {
            result = UMUtil.getShareAPI().isInstall(this, share_media);
        }
        return result;
    }

    //统计分享情况，分享到哪里，分享的对象的类型
    private void shareStatistic(IShareModel share, String shareTo) {
        // Only the five model types below get a label; any other IShareModel returns before an
        // event is sent.
        String shareType = "";
        if (share instanceof ActivityModel) {//活动
            shareType = "活动";
        } else if (share instanceof ArticleModel) {//文章
            shareType = "文章";
        } else if (share instanceof UserModel) {//用户
            shareType = "用户";
        } else if (share instanceof GoodsModel) {//商品
            shareType = "商品";
        } else if (share instanceof LiveModel) {//连线
            shareType = "连线";
        } else {
            return;
        }
        String title = share.getShareTitle();
        // This is the model's own URL, not the invite shareUrl the card links to; both are sent
        // with the platform and type labels as Share_Success attributes.
        String url = share.getShareUrl();
        UMengEvent.onEvent(getApplicationContext(), "Share_Success", "shareTo",
                shareTo, "type", shareType, "title", title, "url", url);
    }

    /**
     * Used by all four share methods: onStart does nothing, and each end state shows a toast for
     * success, failure (also logging the error message) or cancel.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            NutsToastUtil.toast(ShareToFriendAct.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            NutsToastUtil.toast(ShareToFriendAct.this, "分享失败");
            EasyLog.e(t.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            NutsToastUtil.toast(ShareToFriendAct.this, "取消分享");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the SDK finish shares that return through another app's activity and
        // then call mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
