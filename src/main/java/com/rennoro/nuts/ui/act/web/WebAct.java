/*
 * Shows a web page from the intent's URL in a WebView and, in dialog mode, also renders a share
 * card to a JPEG. onCreate reads the extras and either finishes with result 333 when the URL is
 * empty or inflates the layout. setHeader adds the back and share buttons, initWidget builds and
 * saves the card, and setWidgetState configures the WebView and starts the load. Links are routed
 * through shouldOverrideUrlLoading, custom-scheme links open other screens, and the page's image
 * links reach imageList through jsMethod. mLastLoadFailed, set by the error callbacks, is what
 * lets a reload link work.
 */
package com.rennoro.nuts.ui.act.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rennoro.nuts.NutsApplication;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.model.EvertArtModel;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.LiveMessageModel;
import com.rennoro.nuts.model.ShareModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.article.ArtDetailAct;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.goods.BuyGoodsAct;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.act.video.VideoPlayerActivity;
import com.rennoro.nuts.ui.dialog.share.ShareDialogFgm;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.MyFontTextView;
import com.rennoro.nuts.util.AudioPlayUtil;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.Utils;
import com.lz.easyhttp.tools.CheckTool;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class WebAct extends BaseAct {

    @BindView(R.id.web_view)
    WebView web_view;
    /**
     * True after a load error or SSL error has shown the local failure page; only while it is true
     * does a "webviewreload" link reload, and that clears it.
     */
    private boolean mLastLoadFailed = false;
    private String url;
    private String title;
    private boolean isDialog;
    private EvertArtModel messageBean;
    /**
     * Stays null until the page calls jsMethod; jumpToImage(Context, String) checks for null and
     * empty before using it.
     */
    private ArrayList<String> imageList;
    /**
     * Read from the extras with a default of 0, and used only to size the card image in
     * initWidget.
     */
    int width, height;

    @BindView(R.id.everyday_img_v)
    ImageView everydayImgV;

    @BindView(R.id.everyday_title_v)
    MyFontTextView everydayTitleV;

    @BindView(R.id.everyday_desc_v)
    MyFontTextView everydayDescV;

    @BindView(R.id.everyday_qr)
    ImageView everydayQr;

    @BindView(R.id.share_img_layout_v)
    LinearLayout shareImgLayoutV;

    @BindView(R.id.share_img_invisible)
    RelativeLayout shareImgInvisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getExtra("web_url", "");
        title = getExtra("web_title", "");
        isDialog = getExtra("ISDIALOG", false);
        // Used only in dialog mode, for the share model and for the card's text and QR code.
        messageBean = (EvertArtModel) getIntent().getSerializableExtra("MESSAGEBEAN");
        width = getExtra("width", 0);
        height = getExtra("height", 0);
        // With no URL the screen toasts, returns result 333 and closes before the layout is
        // inflated, so no web view is ever set up.
        if (CheckTool.isEmpty(url)) {
            NutsToastUtil.toast(this, "暂无数据");
            setResult(333);
            finish();
        } else {
            setContentView(R.layout.act_web);
        }
    }

    @Override
    protected void setHeader() {
        setTitle((CheckTool.isEmpty(title) ? "外部连接" : title));
        showTitleLine(true);
        if (isDialog) {
            setRightVisibility(true);
            // Decoded once while the header is built, so this button shares that bitmap even if a
            // newer card file is recorded later.
            final File file = NutsApplication.getImgUrl();
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            setRightIcon(R.drawable.ic_share_gray, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareModel model = new ShareModel();
                    model.setBitmap(bitmap);
                    model.setPic(true);
                    model.setGid(messageBean.getId());
                    model.setTitle(messageBean.getTitle());
                    ShareDialogFgm shareDialog = ShareDialogFgm
                            .newInstance(model);
                    shareDialog.show(getSupportFragmentManager(), "share_dialog");

                    // Only logged-in users have the exit time saved when they open the share
                    // dialog.
                    if (UserModel.isLogin()) {
                        Utils.saveExitTime(Utils.getSystemTime());
                    }
                }
            });
        }
        setLeftIcon(R.drawable.ic_back_gray,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back steps through the page history first and closes the screen only
                        // when there is none left.
                        if (web_view.canGoBack()) {
                            web_view.goBack();
                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initWidget() {

        // The share card is built only in dialog mode; otherwise this method does nothing.
        if (isDialog) {
            final File file = NutsApplication.getImgUrl();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

            ViewGroup.LayoutParams layoutParams = everydayImgV.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = height;
            everydayImgV.setLayoutParams(layoutParams);
            everydayImgV.setImageBitmap(bitmap);

            everydayDescV.setText(messageBean.getMaterial() + "，" + messageBean.getFavAddress() + "\n@" + messageBean.getImageInfo());
            everydayTitleV.setText(messageBean.getTitle());
            // The QR code loads asynchronously, so the snapshot is taken only once it has arrived
            // and the card includes it. The timestamped file then becomes the recorded share
            // image.
            Glide.with(this).load(messageBean.getQrUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    everydayQr.setImageBitmap(resource);

                    Bitmap bm = convertViewToBitmap(shareImgLayoutV);
                    savePicture(bm, System.currentTimeMillis() + ".jpg");
                }
            });
        }
    }

    /**
     * View转换成bitmap
     */
    public static Bitmap convertViewToBitmap(View v) {
        // Measuring with UNSPECIFIED lets the layout take its natural wrapped size even when it is
        // not on screen. Laying it out at the origin with that size gives the drawing cache real
        // bounds.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * A null bitmap does nothing. Otherwise the sharePic folder is created if needed, and a file
     * with the same name is deleted and recreated. The bitmap is written as a JPEG at quality 90
     * and the file is recorded only if no IOException occurs; on an exception the trace is printed
     * and the recorded file is left unchanged.
     */
    public void savePicture(Bitmap bm, String fileName) {
        if (null != bm) {
            File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePic");
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File myCaptureFile = new File(foder, fileName);
            try {
                if (!myCaptureFile.exists()) {
                    myCaptureFile.createNewFile();
                } else {
                    myCaptureFile.delete();
                    myCaptureFile.createNewFile();
                }
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                    bos.flush();
                } finally {
                    // Closing in finally releases the file even if compress or flush throws.
                    bos.close();
                }
                // Recorded only after the stream is closed, so a reader of the recorded file sees
                // the complete JPEG.
                NutsApplication.setImgUrl(myCaptureFile);//记录分享图片文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void setWidgetState() {

        WebSettings webSettings = web_view.getSettings();

        // JavaScript must be on for the getImages() calls and for the page to reach jsMethod
        // through the "android" interface.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//是否可以缩放，默认true
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);//设置是否使用内置的缩放机制
        // No cache is used, so each load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);   //设置缓存模式
        //获取版本
        String versionName = Utils.getVersion(SampleApplicationLike.context);
        //获取原生UserAgent
        String userAgentString = webSettings.getUserAgentString();
        //定义新的UA 在原有的基础上增加
        webSettings.setUserAgentString(userAgentString + "/songguo-" + versionName);

        //js交互接口
        web_view.addJavascriptInterface(this, "android");
        web_view.requestFocusFromTouch();

        web_view.setWebViewClient(new WebViewClient() {

            @Override
            //控制webview加载网址
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never follows a link by itself; each page
                // that is shown is loaded explicitly with loadUrl. Links that match no branch are
                // dropped.
                Uri uri = Uri.parse(url);

                // A custom-scheme link is dispatched on its type and id query parameters. For
                // example, type=article&id=12 opens ArticleDetailAct with article_id "12".
                // topicAudio and unknown types do nothing.
                if (uri.getScheme().equals("songguo")) {
                    String type = uri.getQueryParameter("type");
                    String id = uri.getQueryParameter("id");

                    switch (type) {
                        case "video":
                            jumpToVideo(WebAct.this, id);
                            break;
                        case "audio":
                            jumpToAudio(url, id);
                            break;
                        case "article":
                            jumpToArticle(WebAct.this, id);
                            break;
                        case "column":
                            jumpToColunm(WebAct.this, id);
                            break;
                        case "activity":
                            jumpToActivity(WebAct.this, id);
                            break;
                        case "live":
                            jumpToLine(WebAct.this, id);
                            break;
                        case "topic":
                            jumpToTopic(WebAct.this, id);
                            break;
                        case "goods":
                            jumpToGoods(WebAct.this, id);
                            break;
                        case "image":
                            jumpToImage(WebAct.this, id);
                            break;
                        case "topicAudio":
                            break;
                    }

                } else if (uri.toString().contains("drawing")) {
                    // drawId is everything from the first "id=" to the end, prefix included. For
                    // example, "…drawing?id=5&x=1" gives "id=5&x=1".
                    String urlDrawing = uri.toString();
                    int index = urlDrawing.indexOf("id=");
                    String drawId = index >= 0 ? urlDrawing.substring(index) : "";
                    if (!TextUtils.isEmpty(drawId)) {
                        Intent intent = new Intent(WebAct.this, ArtDetailAct.class);
                        intent.putExtra("web_title", "看幅画");
                        intent.putExtra("ISDIALOG", false);
                        intent.putExtra("drawId", drawId);
                        startActivity(intent);
                    }

                } else if (mLastLoadFailed) {
                    //如果加载失败
                    if (uri.getScheme().equals("webviewreload")) {
                        // Here url is the clicked link's parameter, which shadows the field, so
                        // the reload link's own address is loaded.
                        mLastLoadFailed = false;
                        DialogUtil.getInstance().startProgressBar(WebAct.this);
                        web_view.loadUrl(url);
                        L.e("重新加载");
                    }
                } else if (CheckTool.isEmpty(url)) {
                    view.loadUrl(url);
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Web links stay in this view with the progress bar shown; other schemes are
                    // ignored.
                    DialogUtil.getInstance().startProgressBar(WebAct.this);
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Asks the page's getImages() script for its image links, and the handler repeats
                // the call 2000 ms later so images added after load are also picked up.
                DialogUtil.getInstance().closeProgressBar();
                web_view.loadUrl("javascript:getImages()");
                handler.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                // Replaces the page with the bundled failure page and arms mLastLoadFailed so that
                // a later webviewreload link triggers a reload.
                mLastLoadFailed = true;
                web_view.loadUrl("file:///android_asset/loadFailed.html");
                SystemClock.sleep(1000);
                DialogUtil.getInstance().closeProgressBar();
                super.onReceivedError(view, request, error);
            }

            /**
             * SSL错误时显示加载失败页面
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handler cancels the SSL load; the same failure page and flag as for
                // other errors follow.
                super.onReceivedSslError(view, handler, error);
                mLastLoadFailed = true;
                web_view.loadUrl("file:///android_asset/loadFailed.html");
                SystemClock.sleep(1000);
                DialogUtil.getInstance().closeProgressBar();
            }

        });

        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only an exact report of 70 closes the bar here; if that value is skipped,
                // onPageFinished still closes it.
                if (newProgress == 70) {
                    DialogUtil.getInstance().closeProgressBar();
                }
            }
        });

        // Starts the first load; onPageFinished or the error callbacks close the bar again.
        DialogUtil.getInstance().startProgressBar(this);
        web_view.loadUrl(url);
    }

    /**
     * 画廊
     */
    public void jumpToImage(String id) {
        Intent intent = new Intent();
        intent.putExtra("url_image_list", imageList);
        int index = 0;
        for (int i = 0; i < imageList.size(); i++) {
            if (id.equals(imageList.get(i))) {
                index = i;
            }
        }
        intent.putExtra("image_index", index);
        intent.setClass(WebAct.this, ImagePreviewAct.class);
        startActivity(intent);
    }

    /**
     * Called from page script on a WebView thread. The field is replaced with a new list rather
     * than changed in place.
     */
    @JavascriptInterface
    public void jsMethod(String[] paramFromJS) {
        System.out.println("js返回结果:" + paramFromJS.length);
        ArrayList<String> imageLinkTmpList = new ArrayList<>();
        for (int i = 0; i < paramFromJS.length; i++) {
            imageLinkTmpList.add(paramFromJS[i]);
        }
        this.imageList = imageLinkTmpList;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(333);
        // Closes the shared progress bar so that it does not stay on screen after this screen is
        // gone.
        DialogUtil.getInstance().closeProgressBar();
    }

    public void jumpToArticle(Context context, String id) {
        Intent intent = new Intent(context, ArticleDetailAct.class);
        intent.putExtra("article_id", id);
        context.startActivity(intent);
    }

    public void jumpToActivity(Context context, String id) {
        Intent intent = new Intent(context, CampaignDetailAct.class);
        intent.putExtra("activity_id", id);
        context.startActivity(intent);
    }

    public void jumpToColunm(Context context, String id) {
        Intent intent = new Intent(context.getApplicationContext(), ColumnDetailAct.class);
        intent.putExtra("column_id", id);
        context.startActivity(intent);
    }

    public void jumpToLine(Context context, String id) {
        Intent intent = new Intent(context, LiveDetailAct.class);
        intent.putExtra("live_id", id);
        context.startActivity(intent);
    }

    /**
     * A topic opens the same article screen, passing the id as article_id.
     */
    public void jumpToTopic(Context context, String id) {
        Intent intent = new Intent(context, ArticleDetailAct.class);
        intent.putExtra("article_id", id);
        context.startActivity(intent);
    }

    /**
     * Opens the preview only when the page has supplied at least one image; the index is the last
     * match for id, or 0 if none matches.
     */
    public void jumpToImage(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("url_image_list", imageList);
        int index = 0;
        if (imageList != null && imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                if (id.equals(imageList.get(i))) {
                    index = i;
                }
            }
            intent.putExtra("image_index", index);
            intent.setClass(context, ImagePreviewAct.class);
            context.startActivity(intent);
        }
    }

    public void jumpToVideo(Context context, String id) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        // The id from the link is passed as the video URL itself.
        intent.putExtra("VIDEO_URL", id);
        context.startActivity(intent);
    }

    public void jumpToGoods(Context context, String id) {
        Intent intent = new Intent(context, BuyGoodsAct.class);
        //商品未做
        intent.putExtra("goods", new GoodsModel());
        context.startActivity(intent);
    }

    public void jumpToAudio(String id, String url) {
        AudioPlayUtil audioPlayUtil = AudioPlayUtil.getInstance();
        audioPlayUtil.setListener(new AudioPlayUtil.AudioPlayListener() {
            @Override
            public void start(LiveMessageModel messageBean) {

            }

            @Override
            public void progress(LiveMessageModel messageBean, int totalLength, int progress) {

            }

            @Override
            public void classprogress(LiveMessageModel messageBean, int totalLength, int progress, String liveid) {
                if (liveid.equals(id)) {
                    double currentPercentage = ((double) progress / totalLength) * 100;
                }
            }

            @Override
            public void complete(LiveMessageModel messageBean) {

            }

            @Override
            public void stop(LiveMessageModel messageBean) {
            }

            @Override
            public void stopComplete(LiveMessageModel messageBean) {
            }
        });
        // If this id is already playing, the page is told 'play' and playback is closed; otherwise
        // the page is told 'pause' and playback starts. In both cases the id is saved as audio_id.
        if (audioPlayUtil.isPlaying(id)) {
            web_view.loadUrl("javascript:toggleAudioStatus('play')");
            AudioPlayUtil.getInstance().Classclose();
        } else {
            web_view.loadUrl("javascript:toggleAudioStatus('pause')");
            AudioPlayUtil.getInstance().playUrl(url, id);
        }
        PreferencesUtils.putPreferences("audio_id", id);
    }

    @Override
    public void onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Created with no looper, it runs on the thread that builds the activity. Each page finish
     * queues one delayed message, which repeats the image request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //延迟后再次获取页面图片
            web_view.loadUrl("javascript:getImages()");
        }
    };
}
