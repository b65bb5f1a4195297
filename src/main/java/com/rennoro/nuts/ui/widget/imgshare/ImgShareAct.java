/*
 * Turns the text and title passed by intent, plus a QR image loaded from a URL, into one white
 * picture, saves it as a JPEG on external storage, and lets the user share that file through the
 * Umeng share SDK or register it with the gallery. onCreate reads the extras and fills the views.
 * The QR load callback posts getBitmapByView, which draws the scroll view into bitmap and calls
 * savePicture. While the QR drawable is missing, it retries through mHandler every 200 ms. The
 * shared filePath decides whether the share buttons act, and mShareListener requests a share
 * reward and reports each outcome by toast.
 */
package com.rennoro.nuts.ui.widget.imgshare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.ui.util.NutsToastUtil;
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

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ImgShareAct extends BaseAct {

    @BindView(R.id.dialog_share_wechat)
    TextView dialogShareWechat;
    @BindView(R.id.dialog_share_moments)
    TextView dialogShareMoments;
    @BindView(R.id.dialog_share_weibo)
    TextView dialogShareWeibo;
    @BindView(R.id.dialog_share_qzone)
    TextView dialogShareQzone;
    @BindView(R.id.img_content_layout)
    ScrollView contentLayout;
    @BindView(R.id.img_share_qr)
    ImageView imgShareQr;
    @BindView(R.id.img_share_txt)
    TextView imgShareTxt;
    @BindView(R.id.img_share_sub)
    TextView imgShareSub;
    @BindView(R.id.img_share_title)
    TextView imgShareTitle;
    MediaScannerConnection msc;


    private String selectText, title, qrUrl, id;
    private File filePath;
    /**
     * Every message, whatever its what value, checks the QR view again. It re-posts itself after
     * 200 ms until a drawable is set, then saves bitmap, or saves nothing if bitmap is still null.
     * The Handler is bound to the looper of the thread that constructs the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (imgShareQr.getDrawable() == null) {
                mHandler.sendEmptyMessageDelayed(1, 200);
            } else {
                if (bitmap != null) {
                    // Each save gets a new name such as share1234.jpg built from the current
                    // milliseconds, so earlier files stay in the folder.
                    savePicture(bitmap, ("share" + System.currentTimeMillis() + ".jpg"));
                }
            }

        }
    };
    /**
     * The image captured by this instance; null until its capture has run.
     */
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_img_share);
        ButterKnife.bind(this);
        // A button is enabled only when its target app is reported installed; the Weibo button is
        // not checked and keeps its layout state.
        dialogShareWechat.setEnabled(isInstall(SHARE_MEDIA.WEIXIN));
        dialogShareMoments.setEnabled(isInstall(SHARE_MEDIA.WEIXIN_CIRCLE));
        dialogShareQzone.setEnabled(isInstall(SHARE_MEDIA.QZONE));
        // The intent must carry "text", because removeAllSpace calls replace on it and a missing
        // extra would throw.
        selectText = getIntent().getStringExtra("text");
        title = getIntent().getStringExtra("title");
        qrUrl = getIntent().getStringExtra("qrUrl");
        id = getIntent().getStringExtra("gid");
        //  移除空格
        String s = removeAllSpace(selectText);

        // Only the ASCII space character is removed, so "a b\tc" becomes "ab\tc" and tabs and
        // newlines stay.
        imgShareTxt.setText(s);
        imgShareTitle.setText(title);
        // The capture is posted to the scroll view rather than run inline, so it happens after the
        // layout pass that takes in the newly set QR bitmap.
        ImageLoading.getInstance().getPicBitmap(this, qrUrl, new ImageLoading.BitmapCallBack() {
            @Override
            public void callBack(Bitmap resource) {
                imgShareQr.setImageBitmap(resource);
                contentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        getBitmapByView(contentLayout);
                    }
                });
            }
        });


        contentLayout.setDrawingCacheEnabled(true);
        contentLayout.buildDrawingCache();

    }

    /**
     * The height is the sum of the children's heights and the width is contentLayout's width, so
     * the views must already be laid out. A width or total height of zero makes createBitmap
     * throw. RGB_565 uses two bytes per pixel, so a 1080 by 3000 capture takes 6,480,000 bytes. It
     * has no alpha channel, which is why the backgrounds are painted white first; otherwise
     * uncovered pixels would come out black.
     */
    public void getBitmapByView(ScrollView scrollView) {
        int h = 0;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(
                    getResources().getColor(R.color.white));
            scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(contentLayout.getWidth(), h,
                Bitmap.Config.RGB_565);

        // The canvas is sized to the full child height rather than the visible height, so the
        // drawing is not limited to what fits on screen.
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        // Assigns the field, since the local variable of the same name shadows it.
        this.bitmap = bitmap;
        // When this runs from the QR callback, the drawable is normally set already and the file
        // is saved at once. The handler path covers a capture that runs before the QR image
        // arrives.
        if (imgShareQr.getDrawable() == null) {
            mHandler.sendEmptyMessageDelayed(1, 200);
        } else {
            savePicture(bitmap, ("share" + System.currentTimeMillis() + ".jpg"));
        }
    }

    /**
     * Sets the bounds once, then measures with EXACTLY specs and lays out again at the measured
     * size. For example, width 720 and height 1280 force the view to exactly 720 by 1280 before it
     * is drawn.
     */
    private void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        /**
         * 按给定的精确尺寸测量View
         */
        v.measure(measuredWidth, measuredHeight);
        /**
         * 按测量后的尺寸为View布局
         */
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Round-trips image through JPEG at quality 10 and returns the decoded, lossy copy. image must
     * not be null, and the result is null if decoding fails.
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 10, baos);//质量压缩方法，把压缩后的数据存放到baos中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setWidgetState() {


    }

    @Override
    protected void setHeader() {
        setTitle("分享");
        // The right header button, labelled cancel, just finishes the activity.
        setRightText("取消", R.color.gray_normal, MyListener);
        setLeftDefaultBack();
    }

    private View.OnClickListener MyListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Every branch uses filePath, which stays null until savePicture has written a file. The share
     * buttons do nothing until then; the gallery button saves the captured bitmap itself.
     */
    @OnClick({R.id.dialog_share_wechat, R.id.dialog_share_moments, R.id.dialog_share_qzone, R.id.dialog_share_weibo, R.id.dialog_share_gallery})
    public void onViewClicked(View view) {
        if (filePath == null && view.getId() != R.id.dialog_share_gallery) {
            return;
        }

        switch (view.getId()) {
            case R.id.dialog_share_wechat:
                // Each share method hands the saved file to the SDK with mShareListener as its
                // callback.
                directShareToWechat(filePath);
                break;
            case R.id.dialog_share_moments:
                directShareToMoments(filePath);
                break;
            case R.id.dialog_share_qzone:
                directShareToQzone(filePath);

                break;
            case R.id.dialog_share_weibo:
                directShareToWeibo(filePath);
                break;
            case R.id.dialog_share_gallery:

                // The gallery button reuses the saved file if it still exists, and otherwise
                // writes the captured bitmap again. The scan broadcast makes the file visible to
                // media apps.
                if (filePath != null && filePath.exists()) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(filePath);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    Toast.makeText(this, "保存成功!" + filePath.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else {
                    // If no capture has run yet, bitmap is null, so savePicture only shows a toast
                    // and filePath stays null; the break then skips the scan broadcast.
                    savePicture(bitmap, ("share" + System.currentTimeMillis() + ".jpg"));
                    if (filePath == null) {
                        break;
                    }
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(filePath);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    Toast.makeText(this, "保存成功!" + filePath.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Writes bm as a quality-90 JPEG into sharePic on external storage, replacing any file with
     * the same name, and records it in filePath. A null bm, or writing that throws, leaves filePath
     * unchanged.
     */
    public void savePicture(Bitmap bm, String fileName) {
        if (null == bm) {
            Toast.makeText(this, "savePicture null !", Toast.LENGTH_SHORT).show();
            return;
        }
        // The sharePic folder sits at the root of external storage, and the mkdirs result is not
        // checked. A missing or unwritable folder shows up as an IOException from createNewFile,
        // which is caught below.
        File foder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sharePic");
        if (!foder.exists()) {
            foder.mkdirs();
        }

        File myCaptureFile = new File(foder, fileName);
        try {
            // An existing file of the same name is deleted and recreated empty before writing, so
            // no bytes of the old image remain.
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            } else {
                myCaptureFile.delete();
                myCaptureFile.createNewFile();
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Reached only when no IOException was thrown, so a failed write leaves any earlier
        // filePath in place.
        filePath = myCaptureFile;
    }

    /**
     * Builds a media scanner connection whose client scans filePath as image/jpeg once connected
     * and disconnects when that scan completes. filePath must be non-null by the time the
     * connection reports connected.
     */
    private void scanner() {
        msc = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            public void onMediaScannerConnected() {
                msc.scanFile(filePath.getAbsolutePath(), "image/jpeg");

            }

            public void onScanCompleted(String path, android.net.Uri uri) {
                msc.disconnect();
            }
        });
    }

    public String removeAllSpace(String str) {
        return str.replace(" ", "");
    }

    /**
     * Sends the full image with QUALITY compression and a SCALE-compressed thumbnail built from
     * the same file. It also switches on the SDK's global debug flag.
     */
    public void directShareToWechat(File imageFile) {
        //直接分享消息到微信
        Config.DEBUG = true;
        //分享单图
        UMImage urlImage = new UMImage(this, imageFile);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb = new UMImage(this, imageFile);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);
        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * Same image and thumbnail setup as the WeChat share, aimed at WeChat Moments.
     */
    public void directShareToMoments(File imageFile) {
        //分享到微信朋友圈
        //分享单图
        UMImage urlImage = new UMImage(this, imageFile);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb = new UMImage(this, imageFile);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);
        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * The image is set as its own thumbnail, so Weibo receives one QUALITY-compressed image in
     * both roles.
     */
    public void directShareToWeibo(File imageFile) {
        // 分享到新浪微博

        //分享单图
        UMImage urlImage = new UMImage(this, imageFile);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        urlImage.setThumb(urlImage);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.SINA);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * Uses the same single-image setup as the Weibo share, aimed at Qzone.
     */
    public void directShareToQzone(File imageFile) {
        // 分享到QQ空间
        //分享单图
        UMImage urlImage = new UMImage(this, imageFile);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        urlImage.setThumb(urlImage);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    //分享路径设置
    private static UMImage getImg(Activity context, File imgFile) {
        if (CheckTool.isEmpty(imgFile)) {
            return new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo));
        } else {
            return new UMImage(context, imgFile);
        }
    }

    /**
     * Qzone counts as available only when the app is installed and the Tencent SDK also reports
     * SSO login support. Every other platform needs only the install check.
     */
    private boolean isInstall(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QZONE) {
            boolean b1 = UMUtil.getShareAPI().isInstall(this, platform);
            if (b1) {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                return mTencent.isSupportSSOLogin(this);
            }
            return false;
        }
        return UMUtil.getShareAPI().isInstall(this, platform);
    }

    /**
     * Maps the model's class to a Chinese type label, with the first matching instanceof winning.
     * Any other model type returns without sending an event. The event carries four key and value
     * pairs: target platform, type, share title and share URL.
     */
    private void shareStatistic(IShareModel shareData, String shareTo) {
        String type = "";
        if (shareData instanceof ActivityModel) {
            //活动
            type = "活动";
        } else if (shareData instanceof ArticleModel) {
            //文章
            type = "文章";
        } else if (shareData instanceof UserModel) {
            //用户
            type = "用户";
        } else if (shareData instanceof GoodsModel) {
            //商品
            type = "商品";
        } else if (shareData instanceof LiveModel) {
            //连线
            type = "连线";
        } else {

            return;

        }

        String title = shareData.getShareTitle();
        String url = shareData.getShareUrl();

        UMengEvent.onEvent(getApplicationContext(), "Share_Success",
                "shareTo",
                shareTo,
                "type",
                type,
                "title",
                title,
                "url",
                url);
    }

    /**
     * Set by the reward request in onStart: true after a refused reward, false after a granted one.
     */
    private boolean isFail = false;
    /**
     * onStart fires the reward request, and onResult chooses its message from isFail. Because the
     * request is asynchronous, isFail holds whatever the last completed response set when onResult
     * runs.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            if (UserModel.isLogin()) {
                NutsLoading.getInstance().getShareNuts(SampleApplicationLike.context, id, title, new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean isLocal, int resultCode, Object value, String failText) {
                        try {
                            // Code 500 marks the reward as refused, and 200 as granted.
                            JSONObject js = new JSONObject(value.toString());
                            String code = js.getString("code");
                            // Codes other than 200 and 500 leave isFail unchanged, and unparseable
                            // JSON is only logged.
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
        public void onResult(SHARE_MEDIA platform) {
            // Logged-in users see either the daily-limit message or the reward message, depending
            // on isFail. Anonymous users see a plain success message.
            if (UserModel.isLogin()) {
                if (isFail) {
                    NutsToastUtil.toast(ImgShareAct.this, "今日分享积分已达上限");
                } else {
                    NutsToastUtil.toast(ImgShareAct.this, "分享成功，获得1枚松果");
                }
            } else {
                NutsToastUtil.toast(ImgShareAct.this, "分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            NutsToastUtil.toast(ImgShareAct.this, "分享失败");
            EasyLog.e(t.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            NutsToastUtil.toast(ImgShareAct.this, "取消分享");

        }


    };

    /**
     * Forwards the result to the Umeng share API before the superclass, so SDK flows that return
     * through activity results, such as a QQ or Weibo share, can deliver their callbacks to
     * mShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*为回调设置*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
