/*
 * Binds one RecyclerView item that shows a web page from a template URL in a custom WebView, and
 * connects that page to native screens. Links with the songguo scheme are routed by their type and
 * id parameters to activity launches or audio playback, http(s) links go to the system browser,
 * and the page reports its image URLs through the interface named android. Each page start arms a
 * 15 second timeout that, like the error callbacks, shows a bundled failure page. Page finish
 * cancels the timeout and sizes the item. The listeners read fields filled by bindView, so a bind
 * must come before them.
 */
package com.rennoro.nuts.ui.holder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.PlaySongEvent;
import com.rennoro.nuts.event.UpdateBottomEvent;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.LiveMessageModel;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.resource.ResourceWebViewMolder;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.goods.BuyGoodsAct;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.act.video.VideoPlayerActivity;
import com.rennoro.nuts.ui.util.BasicThreadFactory;
import com.rennoro.nuts.ui.util.RxBus;
import com.rennoro.nuts.ui.widget.CustomWebVIew;
import com.rennoro.nuts.ui.widget.imgshare.ActionSelectListener;
import com.rennoro.nuts.ui.widget.imgshare.ImgShareAct;
import com.rennoro.nuts.util.ADFilterTool;
import com.rennoro.nuts.util.AudioPlayUtil;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ResourceWebViewHolder extends BaseMultipleTypeHolder<ResourceWebViewMolder> {
    @BindView(R.id.content_webview)
    CustomWebVIew webView;
    @BindView(R.id.column_locked)
    RelativeLayout column_locked;
    @BindView(R.id.forum_open_btn)
    RelativeLayout forumOpenBtn;
    /**
     * Layout params of the item view, captured once in the constructor and changed in place
     * whenever the item height is switched between 1000 px, WRAP_CONTENT and MATCH_PARENT.
     */
    RecyclerView.LayoutParams params;
    int scrollY;
    String selectTitle;
    /**
     * Set on each bindView call; intent launches, audio focus requests and clipboard access all
     * use it, so they need a bind first.
     */
    Context context;
    private String gid;
    /**
     * Image URLs the page last reported through jsMethod; jumpToImage looks up the tapped URL here
     * to pick the preview start index.
     */
    private ArrayList<String> imageList;
    /**
     * A free item plays its audio locally instead of handing the song to the column player in
     * jumpToAudio.
     */
    boolean isfree;
    String qrUrl;
    private static int webviewContentWidth = 0;
    private AudioManager mAudioMgr;
    /**
     * Built anew on each local play in jumpToAudio and passed to requestAudioFocus, so it must be
     * assigned before that call.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = null;
    private Song song = null;
    /**
     * A null column hides the lock overlay and forces local audio playback.
     */
    private String columnId = "";
    String columnModel;
    /**
     * When true, the finished page is shown collapsed at 1000 px and the expand button toggles it.
     */
    boolean isPull = false;
    /**
     * Loaded on bind and loaded again when the failure page sends its webviewreload link.
     */
    String templateUrl;
    /**
     * Flipped before the animation starts, so the end listener sees the new state.
     */
    private boolean expanded;
    private ActionMode mActionMode = null;
    Timer timer;
    /**
     * Single-thread scheduler for the load timeout; replaced on each page start and shut down on
     * page finish or on timeout.
     */
    private ScheduledExecutorService executorService;
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    public ResourceWebViewHolder(View itemView) {
        super(itemView);
        // Two labels for the custom text selection menu, handed to setActionList below.
        List<String> list = new ArrayList<>();
        list.add("图片分享");
        list.add("复制");
        PreferencesUtil.putPreferences("web_isFinish", false);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);//将图片调整到适合webview的大小
        settings.setJavaScriptEnabled(true);
        //缩放操作
        settings.setBuiltInZoomControls(true);
        //设置字体大小
        settings.setTextZoom(100);
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.OFF);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String version = Utils.getVersion(SampleApplicationLike.context);
        // 获取UserAgent
        String userAgent = settings.getUserAgentString();
        // 设置UserAgent
        settings.setUserAgentString(userAgent + "/songguo-" + version);
        webView.addJavascriptInterface(this, "android");
        webView.setActionList(list);
        webView.linkJSInterface();
        // Captured before any bind so that the WebView callbacks can resize the item through this
        // same object.
        params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        webView.requestFocus();
        webView.setWebViewClient(new CustomWebViewClient());

        // The selected text is shared through ImgShareAct along with the title, QR URL and gid
        // from the most recent bindView, not the values present when the listener was set.
        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selectText) {
                Intent intent = new Intent();
                intent.setClass(context, ImgShareAct.class);
                intent.putExtra("text", selectText);
                intent.putExtra("title", selectTitle);
                intent.putExtra("qrUrl", qrUrl);
                intent.putExtra("gid", gid);
                context.startActivity(intent);
            }
        });
        // The button is only visible for pulled items; each tap animates between the collapsed and
        // expanded heights.
        forumOpenBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleExpandAnimator();

                    }
                }
        );
    }

    // 页面加载超时后显示加载失败页
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The flag stops onPageFinished from resizing the item for the failure page and
            // enables the reload link handled in shouldOverrideUrlLoading.
            mLastLoadFailed = true;
            webView.loadUrl("file:///android_asset/loadFailed.html");
            // Shutting down the executor stops its periodic task, which would otherwise post
            // another timeout message every second after the first one at 15 s.
            executorService.shutdown();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);//重新测量

        }
    };


    /**
     * 标识服务端内容是否已正确返回，即网页内容是否已下载完成。
     */
    private boolean mLastLoadFailed = false;
    /**
     * Copies the model's fields into the holder and sets the visibility of the lock overlay and
     * the expand button. The template is loaded only while web_isFinish is false. That flag is a
     * shared preference, so once any page has reported its images through jsMethod, later binds
     * keep the content already in the WebView.
     */
    @Override
    public void bindView(Context context, View view, ResourceWebViewMolder data, int position) {
        this.context = context;
        song = data.getSong();
        isfree = data.isFree();
        gid = data.getGid();
        selectTitle = data.getTitle();
        columnId = data.getColumnId();
        templateUrl = data.getTemplateUrl();
        qrUrl = data.getQrUrl();

        // The overlay stays visible only when the item is not free, columnId is non-null and
        // isFreeread is not 1; each later check can only hide it. For example, isFree false,
        // columnId "7" and isFreeread 1 leave it hidden.
        if (data.isFree()) {
            column_locked.setVisibility(View.GONE);
        } else {
            column_locked.setVisibility(View.VISIBLE);
        }
        if (columnId == null) {
            column_locked.setVisibility(View.GONE);
        }
        if (data.isFreeread() == 1) {
            column_locked.setVisibility(View.GONE);
        }

        isPull = data.isPull();
        if (data.isPull()) {
            forumOpenBtn.setVisibility(View.VISIBLE);
        } else {
            forumOpenBtn.setVisibility(View.GONE);
        }
        Boolean web_isFinish = PreferencesUtil.getPreferences("web_isFinish", false);
        // The guard also skips loading when the caller passes a null context.
        if (!web_isFinish && context != null) {
            webView.loadUrl(templateUrl);
        }
        webView.requestFocus();
        // When playback ends, the page's audio control is synced to the player state for the id
        // saved by jumpToAudio; nothing happens if no id has been stored yet.
        webView.setPlayFinish(new CustomWebVIew.PlayFinish() {
            @Override
            public void After() {
                String id = PreferencesUtils.getPreferences("audio_id", "");
                if (!id.equals("")) {
                    if (AudioPlayUtil.getInstance().isPlaying(id)) {
                        webView.loadUrl("javascript:toggleAudioStatus('pause')");
                    } else {

                        webView.loadUrl("javascript:toggleAudioStatus('play')");
                    }
                }
            }
        });

    }

    /**
     * 获取网址 url 倒数第几个 / 后的字符串
     *
     * @param url   网址
     * @param level 层级
     * @return
     */
    private static String getSubStr(String url, int level) {
        // Removes one trailing /segment per level and prepends it to the result, then drops the
        // leading slash. Example: "a/b/c/d" with level 2 gives "/d", then "/c/d", and returns
        // "c/d". If level is greater than the number of slashes, lastIndexOf returns -1 and
        // substring throws; level 0 throws on substring(1) of the empty result.
        String result = "";
        for (int i = 0; i < level; ++i) {
            int pos = url.lastIndexOf('/');
            result = url.substring(pos) + result;
            url = url.substring(0, pos);
        }
        return result.substring(1);
    }


    /**
     * 跳转到文章
     *
     * @param context
     * @param id
     */
    public void jumpToArticle(Context context, String id) {
        // Opens the article screen for the id and marks it as not a free read.
        Intent intent = new Intent(context, ArticleDetailAct.class);
        intent.putExtra("article_id", id);
        intent.putExtra("article_free_read", false);
        context.startActivity(intent);
    }

    /**
     * 跳转到活动
     *
     * @param context
     * @param id
     */
    public void jumpToActivity(Context context, String id) {
        // The id is passed under the activity_id extra key.
        Intent intent = new Intent(context, CampaignDetailAct.class);
        intent.putExtra("activity_id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转到专栏
     *
     * @param context
     * @param id
     */
    public void jumpToColunm(Context context, String id) {
        // The intent is built from the application context, which only supplies the package for
        // the component; the launch itself still goes through the passed context.
        Intent intent = new Intent(context.getApplicationContext(), ColumnDetailAct.class);
        intent.putExtra("column_id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转到直播
     *
     * @param context
     * @param id
     */
    public void jumpToLine(Context context, String id) {
        Intent intent = new Intent(context, LiveDetailAct.class);
        intent.putExtra("live_id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转到话题
     *
     * @param context
     * @param id
     */
    public void jumpToTopic(Context context, String id) {
        // Topics open the same article screen as jumpToArticle, but without the article_free_read
        // extra.
        Intent intent = new Intent(context, ArticleDetailAct.class);
        intent.putExtra("article_id", id);
        context.startActivity(intent);

    }

    /**
     * 跳转到图片预览
     *
     * @param id
     */
    public void jumpToImage(String id) {
        // The start index is the last position whose URL equals id, so with duplicates the final
        // copy wins. It stays 0 when id is absent or no image list has arrived yet, and in that
        // case the list extra is null.
        int position = 0;
        Intent intent = new Intent();
        intent.putExtra("url_image_list", imageList);
        for (int i = 0; imageList != null && i < imageList.size(); i++) {
            if (id.equals(imageList.get(i))) {
                position = i;
            }
        }
        intent.putExtra("image_index", position);
        intent.setClass(context, ImagePreviewAct.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到视频
     *
     * @param context
     * @param id
     */
    public void jumpToVideo(Context context, String id) {
        // The id parameter is used directly as the playable video URL.
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("VIDEO_URL", id);
        context.startActivity(intent);
    }

    /**
     * 跳转到标签
     *
     * @param id
     */
    public void jumpToTag(String id) {

    }

    /**
     * 跳转到商品
     *
     * @param context
     * @param id
     */
    public void jumpToGoods(Context context, String id) {
        // The goods screen receives a newly constructed GoodsModel; id is not put into the intent.
        Intent intent = new Intent(context, BuyGoodsAct.class);
        intent.putExtra("goods", new GoodsModel());
        context.startActivity(intent);
    }



    /**
     * Chooses between two playback paths. A paid item that has both a song and a column sets url
     * on the song, posts it to the column player through RxBus, and posts
     * UpdateBottomEvent(false). Any other item toggles local playback of url under id through the
     * AudioPlayUtil singleton.
     */
    public void jumpToAudio(final String id, String url) {
        if (song != null && columnId != null && !isfree) {
            song.setUrlPath(url);
            RxBus.getInstance().post(new PlaySongEvent(song, true, columnId));
            EventBus.getDefault().post(new UpdateBottomEvent(false));
        } else {
            final AudioPlayUtil instance = AudioPlayUtil.getInstance();
            // On permanent focus loss, the shared player is closed only if it is still playing
            // this id, so losing focus does not stop audio started for another id.
            mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        if (instance.isPlaying(id)) {
                            AudioPlayUtil.getInstance().Classclose();
                        }
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        L.e("web get focus");
                    }
                }
            };
            // Focus is requested before playback starts; a denied request is only logged and
            // playback goes ahead anyway.
            requestAudioFocus();
            instance.setListener(new AudioPlayUtil.AudioPlayListener() {
                @Override
                public void start(LiveMessageModel model) {

                }

                @Override
                public void progress(LiveMessageModel model, int max, int progress) {
                }

                @Override
                public void classprogress(LiveMessageModel model, int max, int progress, String liveid) {
                    if (liveid.equals(id)) {
                        double temp = (double) progress / max;
                        temp = temp * 100;

                    }

                }

                @Override
                public void stop(LiveMessageModel model) {
                }

                @Override
                public void stopComplete(LiveMessageModel model) {
                }

                @Override
                public void complete(LiveMessageModel model) {
                }
            });
            // Toggle: if this id is already playing, the page is told to show play and the player
            // closes; otherwise the page shows pause and playback of url starts.
            if (instance.isPlaying(id)) {
                webView.loadUrl("javascript:toggleAudioStatus('play')");
                AudioPlayUtil.getInstance().Classclose();
            } else {
                webView.loadUrl("javascript:toggleAudioStatus('pause')");
                AudioPlayUtil.getInstance().playUrl(url, id);
            }

            // Saved so that the PlayFinish callback in bindView knows which id to sync when
            // playback ends.
            PreferencesUtils.putPreferences("audio_id", id);
        }
    }
    /**
     * 请求音频焦点
     */
    private void requestAudioFocus() {
        // The AudioManager is fetched lazily from the bound context and kept for later requests.
        if (mAudioMgr == null) {
            mAudioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioMgr != null) {
            // Requests long-term focus on the music stream, using the listener built in
            // jumpToAudio.
            int ret = mAudioMgr.requestAudioFocus(mAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (ret != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                L.e("audio focus not granted");
            }
        }
    }

    private void addImageClickListener(WebView webView) {//这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        // The injected script calls a page-side object named imagelistener, not the android
        // interface this holder registers.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()      {          " +
                "window.imagelistener.openImage(this.src,this.objs);     " +
                " }  }" +
                "})()");

    }

    /**
     * Runs the page's getImages() again on any message; onPageFinished posts one with a 4 s delay
     * so that images appearing after the first call are reported to jsMethod again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            webView.loadUrl("javascript:getImages()");
        }
    };

    /**
     * Called by page scripts through the android interface, on a WebView thread rather than the
     * main thread. It sets web_isFinish so later binds do not reload the template, and it replaces
     * imageList with a copy of the reported URLs in page order.
     */
    @JavascriptInterface
    public void jsMethod(String[] urls) {
        PreferencesUtil.putPreferences("web_isFinish", true);
        System.out.println("js返回结果:" + urls.length);
        ArrayList<String> url = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            url.add(urls[i]);
        }
        imageList = url;
    }

    /**
     * Bridge object for page scripts that opens the image preview with the URL array the page
     * passes; it keeps its own context.
     */
    class ImageJavascriptInterface {

        private Context context;
        private String[] imageUrls;

        public ImageJavascriptInterface(Context context) {
            this.context = context;
        }

        //js通过此方法传递过来的是一个图片地址的数组字符串
        @JavascriptInterface
        public void openImage(String img, String[] urls) {
            // Unlike jumpToImage, no image_index extra is set here; img is only logged.
            Intent intent = new Intent();
            intent.putExtra("url_image_list", urls);
            intent.setClass(context, ImagePreviewAct.class);
            context.startActivity(intent);
            for (int i = 0; i < urls.length; i++) {
                Log.e("图片地址" + i, urls[i].toString());
                Log.e("图片地址" + i, img);
            }

        }

    }


    /**
     * 注册剪贴板事件
     */
    private void registerClipEvents() {
        // Each call adds another listener to the system clipboard manager; the listener logs the
        // first item's text when the primary clip changes and has text.
        final ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assert manager != null;
        manager.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                if (manager.hasPrimaryClip() && manager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence addedText = manager.getPrimaryClip().getItemAt(0).getText();
                    if (addedText != null) {
                        L.e("copied text: " + addedText);

                    }
                }
            }
        });
    }


    /**
     * Runs the page's getValue() and shows the result in a toast. evaluateJavascript delivers the
     * value JSON-encoded, so a string arrives with its quotes. Requires KitKat or later.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void webText() {
        webView.evaluateJavascript("getValue()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Toast.makeText(context, "你要分享的文案是：" + value, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Animates the WebView height and the item view height together over 500 ms: from 1000 to 2000
     * px when expanding and back when collapsing. After an expand ends, both switch to
     * WRAP_CONTENT so the whole page shows. After a collapse they stay at 1000 px, which matches
     * the collapsed height that onPageFinished sets for pulled items.
     */
    private void toggleExpandAnimator() {
        int start;
        int end;
        if (!expanded) {
            start = 1000;
            end = 2000;
            expanded = true;
            webView.getMeasuredHeight();
        } else {
            expanded = false;
            start = 2000;

            end = 1000;
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);

        // Both params objects are changed on every frame and set again, so each frame triggers a
        // new layout pass.
        final ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        final ViewGroup.LayoutParams layoutParams2 = itemView.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                //根据时间因子的变化系数进行设置高度
                layoutParams.height = currentValue;
                layoutParams2.height = currentValue;
                webView.setLayoutParams(layoutParams);
                itemView.setLayoutParams(layoutParams2);//重新测量
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // expanded was already flipped when the animation started, so true here means an
                // expand has just finished.
                if (expanded) {
                    ViewGroup.LayoutParams layoutParamsend = itemView.getLayoutParams();
                    layoutParamsend.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    itemView.setLayoutParams(layoutParamsend);//重新测量
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.setDuration(500);
        valueAnimator.start();

    }

    /**
     * Measures the WebView at its current width with a 1000 px ceiling and returns the result, so
     * the value never exceeds 1000. It also leaves the layout params height set to WRAP_CONTENT.
     */
    private int getMeasureHeight() {
        int width = webView.getMeasuredWidth();
        ViewGroup.LayoutParams p = webView.getLayoutParams();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int height = 1000;
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        webView.measure(widthMeasureSpec, heightMeasureSpec);
        return webView.getMeasuredHeight();
    }

    MenuItem.OnMenuItemClickListener mMenuHandler;

    /**
     * Routes page navigation to native code, shows the failure page on errors or timeout, sizes
     * the item when a page finishes, and blocks requests that ADFilterTool flags.
     */
    private class CustomWebViewClient extends WebViewClient {


        /**
         * Always returns true, so the WebView itself never follows a link. songguo links dispatch
         * on their type parameter, and an unknown type does nothing. http and https links open in
         * the system browser. Other schemes are dropped unless a reload is pending.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            webView.requestFocus();
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals("songguo")) {
                String type = uri.getQueryParameter("type");
                String id = uri.getQueryParameter("id");
                switch (type) {
                    case "goods":
                        jumpToGoods(context, id);
                        break;
                    case "article":
                        jumpToArticle(context, id);
                        break;
                    case "image":
                        jumpToImage(id);
                        break;
                    case "column":
                        jumpToColunm(context, id);
                        break;
                    case "live":
                        jumpToLine(context, id);
                        break;
                    case "activity":
                        jumpToActivity(context, id);
                        break;
                    case "topic":
                        jumpToTopic(context, id);
                        break;
                    case "video":
                        jumpToVideo(context, id);
                        break;
                    case "audio":
                        jumpToAudio(url, id);
                        break;
                }

            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                //跳转手机系统的浏览器
                Intent intent = new Intent();
                // An ACTION_VIEW intent carrying the URL lets the system choose a browser.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            }
            // After a failure, the failure page's webviewreload link clears the flag and reloads
            // the template, which restarts the timeout through onPageStarted.
            if (mLastLoadFailed) {//加载失败
                if (uri.getScheme().equals("webviewreload") && context != null) {//这个是刷新的回调
                    mLastLoadFailed = false;
                    webView.loadUrl(templateUrl);
                }
            }
            return true;
        }

        /**
         * From API 23, this overload reports errors for any request in the page, not only the main
         * document, and each one shows the failure page at full item height.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mLastLoadFailed = true;
            webView.loadUrl("file:///android_asset/loadFailed.html");
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);//重新测量

        }

        /**
         * Older overload for main-page errors, handled the same way.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mLastLoadFailed = true;
            webView.loadUrl("file:///android_asset/loadFailed.html");
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);//重新测量
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default implementation cancels the load, so the page does not continue past the
            // certificate error; the failure page is shown instead.
            super.onReceivedSslError(view, handler, error);
            mLastLoadFailed = true;
            webView.loadUrl("file:///android_asset/loadFailed.html");
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);//重新测量
        }

        /**
         * Any previous timeout executor is shut down first so that only one timer runs per load.
         * The task first fires 15 s after the start and then every second until onPageFinished or
         * the timeout handler shuts the executor down; each run posts to mHandler on the main
         * thread. Daemon threads keep the executor from holding the process open.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 15 秒后仍未加载完成则视为超时
            if (executorService != null) {
                executorService.shutdown();
            }
            executorService = new ScheduledThreadPoolExecutor(1,
                    new BasicThreadFactory.Builder().namingPattern("example-schedule-pool-%d").daemon(true).build());
            executorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            L.e("testTimeout",  "timeout...........");
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        }
                    }, 15, 1, TimeUnit.SECONDS);

            super.onPageStarted(view, url, favicon);
        }

        /**
         * Runs for the template and the failure page alike. Only a successful load re-links the JS
         * interface, sets the item to 1000 px when pulled or WRAP_CONTENT otherwise, and asks the
         * page for its images twice, now and after 4 s. The timeout executor is shut down in every
         * case, which also cancels its periodic task.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (!mLastLoadFailed) {
                CustomWebVIew view=(CustomWebVIew)webView;
                view.linkJSInterface();
                if (isPull) {
                    params.height = 1000;
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // The WebView gets fresh RelativeLayout params so it grows with its content inside
                // the sized item.
                webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemView.setLayoutParams(params);//重新测量
                webView.loadUrl("javascript:getImages()");
                handler.sendEmptyMessageDelayed(0, 4000);

            }
            if (executorService!=null)
            executorService.shutdown();
        }

        /**
         * Runs for each resource request. URLs that ADFilterTool flags get an empty response with
         * no MIME type, encoding or data; all others fall through to the normal load, since super
         * returns null.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (!ADFilterTool.hasAd(context, url)) {
                return super.shouldInterceptRequest(view, url);
            }
            return new WebResourceResponse(null, null, null);
        }

    }







}
