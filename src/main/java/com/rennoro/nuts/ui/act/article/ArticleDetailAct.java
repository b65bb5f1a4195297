/*
 * Shows one article in a scrolling list, loaded by id, and runs the reading, commenting, sharing
 * and buying around it. setWidgetState fetches the article into mArticle, caches tryRead and
 * column, and then fills the adapter, the bottom bar, the like buttons and the comment share card
 * from them. Buying a paid column goes from the subscribe bar to SubColumnPayDialogFgmNew, then
 * continueSub and submitOrder, then SubColumnPayDialogFgm, and then onPaySuccess, which rebuilds
 * the column's stored play list. EventBus subscriptions reload or patch the screen on login,
 * comment, related-article and music-bar events. Share images are made by drawing a card view to a
 * JPEG under the app's sharePics folder.
 */
package com.rennoro.nuts.ui.act.article;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.AboutColumnEvent;
import com.rennoro.nuts.event.ArticleCollectionEvent;
import com.rennoro.nuts.event.CmtDeleteEvent;
import com.rennoro.nuts.event.CmtEvent;
import com.rennoro.nuts.event.CmtGoBuyEvent;
import com.rennoro.nuts.event.CmtOperateEvent;
import com.rennoro.nuts.event.ColumnOrderSuccessEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.OnLoginUpdate;
import com.rennoro.nuts.event.UpdateBottomEvent;
import com.rennoro.nuts.model.AllMusicModle;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.base.BasePayAct;
import com.rennoro.nuts.ui.act.column.ColumnClassListAct;
import com.rennoro.nuts.ui.act.column.ColumnReadListAct;
import com.rennoro.nuts.ui.act.comment.AllCommentAct;
import com.rennoro.nuts.ui.act.comment.NewCmtAct;
import com.rennoro.nuts.ui.act.customer.CustomerAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.me.collection.CollectionAct;
import com.rennoro.nuts.ui.act.music.BottomMusicFgm;
import com.rennoro.nuts.ui.act.music.PlayMode;
import com.rennoro.nuts.ui.act.search.SearchViewAct;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.dialog.SubColumnPayDialogFgm;
import com.rennoro.nuts.ui.dialog.SubColumnPayDialogFgmNew;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.widget.MyFontTextView;
import com.rennoro.nuts.ui.widget.PopupWindowUtils;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.UMengEvent;
import com.rennoro.nuts.util.Utils;
import com.lz.easyhttp.tools.EasyLog;
import com.lz.easyhttp.tools.ToastUtil;
import com.melnykov.fab.FloatingActionButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * Implements both pay-dialog callbacks. SubColumnPayDialogFgmNew calls continueSub to start an
 * order, and SubColumnPayDialogFgm calls alipay, wechatPay, onPaySuccess, onDismiss and
 * onPayFailed. Most handlers read mArticle, which stays null until the first successful load in
 * setWidgetState.
 */
public class ArticleDetailAct extends BasePayAct implements SubColumnPayDialogFgm.OnPayDialogCallback, SubColumnPayDialogFgmNew.OnContinueSubListener {

    /**
     * Intent extra keys read in onCreate. An empty id closes the screen at once. The free-read
     * flag defaults to true. The type defaults to 0, which makes startScorrol do nothing.
     */
    private static final String ARTICLE_ID = "article_id";
    private static final String ARTICLE_FREE = "article_free_read";
    private static final String TYPE_KEY = "type";

    @BindView(R.id.act_article_detail_share_btn)
    ImageView mActArticleDetailShareBtn;
    /**
     * The header like button and mLikeBtn below show the same favorite state, and every change
     * updates both.
     */
    @BindView(R.id.act_article_detail_like_btn)
    ImageView mActArticleDetailLikeBtn;
    @BindView(R.id.act_article_detail_back_btn)
    ImageView mActArticleDetailBackBtn;
    @BindView(R.id.act_campaign_detail_like_btn)
    ImageView mLikeBtn;
    @BindView(R.id.act_article_more_btn)
    ImageView mMenuMore;

    @BindView(R.id.cmt_icon)
    ImageView cmt_icon;
    @BindView(R.id.collection_btn)
    ImageView collection_btn;
    @BindView(R.id.cmt_num)
    TextView cmt_num;

    /**
     * The bottom action bar. setBottomStatus shows or hides it depending on whether the column is
     * free and whether the article is a trial read.
     */
    @BindView(R.id.article_bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Container for BottomMusicFgm. setBottomStatus gives it a 50dp bottom-aligned layout when the
     * bottom action bar is hidden.
     */
    @BindView(R.id.article_bottom_music)
    RelativeLayout bottomMusic;
    @BindView(R.id.article_cmt_layout)
    LinearLayout cmt_layout;
    /**
     * Shows the formatted subscription price in trial mode, and is changed to a read-all label by
     * onPaySuccess.
     */
    @BindView(R.id.sub_btn)
    TextView sub_btn;
    @BindView(R.id.article_sub_layout)
    LinearLayout sub_layout;

    @BindView(R.id.act_article_detail_detail)
    RecyclerView mActArticleDetailDetail;
    @BindView(R.id.act_article_detail_loading_view)
    View mLoadingView;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Rebuilt wholesale through resetData whenever the article loads or its comments change.
     */
    private BaseDetailApt mAdapter;
    /**
     * Id of the article on screen. AboutColumnEvent replaces it and reloads, so it can differ from
     * the original intent extra.
     */
    private String mId;
    private ArticleModel mArticle;
    /**
     * Scroll mode from the intent. Only the value 1 has an effect, in startScorrol.
     */
    private int type;

    /**
     * The fragment hosted in article_bottom_music. switchContent can replace it, and
     * showPlaybackControls and hidePlaybackControls act on whichever instance is current.
     */
    BottomMusicFgm mControlsFragment;
    @BindView(R.id.music_frame_layout)
    FrameLayout musicFrameLayout;

    @BindView(R.id.alert_close)
    ImageView alertClose;
    @BindView(R.id.alert_text)
    TextView alertText;


    /**
     * Created on the thread that builds the activity, so handleMessage runs there. It ignores
     * msg.what and scrolls for every message, including each one that setWidgetState queues.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            ArticleDetailAct.this.startScorrol();
        }
    };


    /**
     * Guide overlay. A tap on it hides it and records the new_action_show preference.
     */
    @BindView(R.id.new_action_show)
    FrameLayout newActionShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getExtra(ARTICLE_ID, "");
        isFree = getExtra(ARTICLE_FREE, true);
        type = getExtra(TYPE_KEY, 0);
        // Registers before the empty-id check, so the unregister in onDestroy has a matching
        // registration even when the screen finishes at once.
        EventBus.getDefault().register(this);
        // With no id the layout is never set or bound, so the screen gives result code 333 and
        // closes before any view is touched.
        if (CheckTool.isEmpty(mId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            setResult(333);
            finish();
        } else {
            setContentView(R.layout.act_article_detail);
            ButterKnife.bind(this);

            // First-run guide dialog. The flag is written right after the dialog is built, so the
            // guide appears only on the first article opened.
            Boolean show = PreferencesUtils.getPreferences("new_action_show", false);
            if (show == false) {

                View view = View.inflate(this, R.layout.dialog_new_action_show, null);
                DialogUtil.getInstance().buildDialog(this, view, true);

                PreferencesUtils.putPreferences("new_action_show", true);
            }
            // The music fragment is always added, either shown or hidden. This lets
            // showPlaybackControls just reveal it later. music_bottom_show is set to true by the
            // UpdateBottomEvent handler.
            mControlsFragment = new BottomMusicFgm();
            Boolean bottom_show = PreferencesUtils.getPreferences("music_bottom_show", false);
            if (bottom_show == true) {
                bottomMusic.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().add(R.id.article_bottom_music, mControlsFragment).show(mControlsFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.article_bottom_music, mControlsFragment).hide(mControlsFragment).commit();
            }
        }
    }


    @Override
    protected void setHeader() {
        showTitleLine(true);
        // The "more" popup reports a string key, such as home, search, collect or kefu, and
        // switchClick turns that key into navigation.
        utils = new PopupWindowUtils(this, new PopupWindowUtils.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String view) {
                switchClick(view);
            }
        });
    }

    @Override
    protected void initWidget() {
        mActArticleDetailLikeBtn.setVisibility(View.GONE);
        mActArticleDetailShareBtn.setVisibility(View.VISIBLE);
        mAdapter = new BaseDetailApt(this);
        // Attaching the floating button to the list makes it react to list scrolling. Tapping it
        // scrolls back to the top, as done in onViewClicked().
        fab.attachToRecyclerView(mActArticleDetailDetail);
        mActArticleDetailDetail.setLayoutManager(new LinearLayoutManager(this));
        mActArticleDetailDetail.setAdapter(mAdapter);

        // The overlay background and its close icon both dismiss the comment share card that the
        // CmtEvent handler shows.
        paySuccessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySuccessLayout.setVisibility(View.GONE);
            }
        });
        columnSuccessClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySuccessLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Call this only after mArticle is set. It uses the tryRead field, so setWidgetState assigns
     * tryRead first. With a null column the comment and subscribe layouts keep their previous
     * visibility. Trace for a paid column with tryRead false: comments are GONE, subscribe is
     * VISIBLE, the bottom bar is GONE, and the music bar is pinned 50dp high at the bottom.
     */
    private void setBottomStatus() {
        ColumnModel column = mArticle.getColumn();
        if (column != null) {
            cmt_layout.setVisibility(column.isFree() ? View.VISIBLE : View.GONE);
            sub_layout.setVisibility(column.isFree() ? View.GONE : View.VISIBLE);

        }
        // Trial reading of a paid column: the subscribe button shows the column price through the
        // subscribe string resource.
        if (tryRead && column != null) {
            sub_btn.setText(ResourceUtil.getString(R.string.subscribe, mArticle.getColumn().getPrice()));
            UMengEvent.onEvent(getApplicationContext(), "Class_Article_Detail", "targetId", column.getId(), "title", column.getName());
        }
        if (!tryRead && column != null) {
            bottomLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(50));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            bottomMusic.setLayoutParams(lp);
            UMengEvent.onEvent(getApplicationContext(), "Class_Article_Detail", "targetId", column.getId(), "title", column.getName());
        }
        // Needed because the non-trial branch above hides the bottom bar even for free columns.
        // For example, a free column with tryRead false is hidden there and shown again here.
        if (column != null && column.isFree()) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void setWidgetState() {
        // Loads the article by id, passing the loading view to the loader. The analytics event
        // fires only for results that are not local, so a result served from local data isn't
        // counted as a click. Each call also queues the delayed scroll below, whether or not the
        // load succeeds.
        ArticleModel.getArticleById(this, mId, mLoadingView, new ArticleModel.ArticleRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, ArticleModel article) {
                if (!isLocal) {
                    if (article != null) {
                        UMengEvent.onEvent(getApplicationContext(), "Article_Detail_Click", "targetId", article.getId(), "title", article.getTitle());
                    }
                }
                mArticle = article;
                String title = article.getTitle();
                // Stores the latest article title in preferences under article_title, overwriting
                // the previous one.
                PreferencesUtils.putPreferences("article_title", title);
                // tryRead and column are cached in fields here because setBottomStatus, the
                // subscribe click and the CmtGoBuyEvent handler read those fields rather than
                // mArticle.
                tryRead = mArticle.tryRead();
                column = mArticle.getColumn();
                setBottomStatus();
                // The adapter content depends on tryRead, because the article converts itself into
                // list resources differently in trial mode.
                mAdapter.resetData(mArticle.convertResource(tryRead));
                mAdapter.setImgUrls(mArticle.getImgUrls());
                mLikeBtn.setSelected(mArticle.isFavorite());
                // The comment icon is disabled when the article has zero comments, so
                // AllCommentAct is only reachable when there is something to list.
                cmt_icon.setEnabled(mArticle.getCommentCount() > 0);
                mActArticleDetailLikeBtn.setSelected(mArticle.isFavorite());

                // The cover is fetched twice, once for each copy of the comment share card. The
                // second callback also fills both column titles and both QR codes.
                ImageLoading.getInstance().getPicBitmap(ArticleDetailAct.this, mArticle.getCoverImg(), new ImageLoading.BitmapCallBack() {
                    @Override
                    public void callBack(Bitmap bitmap) {
                        columnSuccessBg.setImageBitmap(bitmap);
                    }
                });

                ImageLoading.getInstance().getPicBitmap(ArticleDetailAct.this, mArticle.getCoverImg(), new ImageLoading.BitmapCallBack() {
                    @Override
                    public void callBack(Bitmap bitmap) {

                        columnSuccessBgCp.setImageBitmap(bitmap);

                        columnSuccessColumnTitle.setText("来自「示例学院」：\n" + mArticle.getColumnName());
                        columnSuccessColumnTitleCp.setText("来自「示例学院」：\n" + mArticle.getColumnName());
                        // The QR code encodes the article's share URL at 100x100 with the logo
                        // drawable overlaid. One bitmap is reused for both card copies.
                        Bitmap mBitmap = CodeUtils.createImage(mArticle.getShareUrl(), 100, 100,
                                BitmapFactory.decodeResource(getResources(), R.drawable.ic_qr_logo),0);
                        columnSuccessQr.setImageBitmap(mBitmap);
                        columnSuccessQrCp.setImageBitmap(mBitmap);
                    }
                });
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
        // Fires startScorrol 2000 ms after each load request, timed from the request rather than
        // from the data's arrival.
        handler.sendEmptyMessageDelayed(1, 2000);

    }

    /**
     * Only type 1 acts: it smooth-scrolls to adapter position 8. Types 2 and 3 and any other value
     * do nothing.
     */
    public void startScorrol() {
        if (type == 1) {
            mActArticleDetailDetail.smoothScrollToPosition(8);
        } else if (type == 2) {

        } else if (type == 3) {
        }
    }

    /**
     * One listener is shared by every share action. It shows a toast for success, failure and
     * cancel, and logs the error on failure.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            NutsToastUtil.toast(ArticleDetailAct.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            NutsToastUtil.toast(ArticleDetailAct.this, "分享失败");
            EasyLog.e(throwable.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            NutsToastUtil.toast(ArticleDetailAct.this, "取消分享");
        }
    };
    private boolean tryRead;
    private boolean isFree;
    /**
     * Column of the loaded article. It is set in setWidgetState and refreshed in the subscribe
     * click, and the CmtGoBuyEvent handler reads it directly.
     */
    private ColumnModel column;

    private PlayList playList;

    /**
     * One handler routes the clicks of all listed ids. Back, like and the share buttons each lead
     * to different flows, and several branches need mArticle to be loaded.
     */
    @OnClick({R.id.act_article_detail_share_btn, R.id.new_action_show, R.id.cmt_icon, R.id.act_article_detail_back_btn, R.id.act_article_more_btn, R.id.act_article_detail_like_btn, R.id.alert_text, R.id.alert_close, R.id.article_cmt_layout, R.id.article_sub_layout, R.id.music_frame_layout, R.id.act_campaign_detail_like_btn, R.id.dialog_share_wechat, R.id.dialog_share_moments, R.id.dialog_share_weibo})
    public void onClick(View view) {


        // Result code 333 is set the same way here, in onBackPressed and in onDestroy, so every
        // exit path reports it.
        if (view.getId() == R.id.act_article_detail_back_btn) {
            setResult(333);
            finish();
        } else if (view.getId() == R.id.act_article_detail_like_btn || view.getId() == R.id.act_campaign_detail_like_btn) {
            // Taps are ignored until the article has loaded. The request asks for the opposite of
            // the current favorite state. Local state flips only on REQUEST_OK, and then both like
            // buttons update and an ArticleCollectionEvent is posted.
            if (null != mArticle) {
                DialogUtil.getInstance().startProgressBar(ArticleDetailAct.this);
                NutsLoading.getInstance().favoriteArticle(getApplicationContext(), mId, !mArticle.isFavorite(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean localData, int code, Object result, String err) {
                        DialogUtil.getInstance().closeProgressBar();
                        if (NutsRequest.REQUEST_OK == code) {
                            mArticle.setFavorite(!mArticle.isFavorite());
                            mLikeBtn.setSelected(mArticle.isFavorite());
                            mActArticleDetailLikeBtn.setSelected(mArticle.isFavorite());
                            EventBus.getDefault().post(new ArticleCollectionEvent());
                        } else {
                            NutsToastUtil.toast(getTopActivity(), "请求失败");
                        }
                    }
                });
            }
        } else if (view.getId() == R.id.act_article_detail_share_btn) {
            share(mArticle);
        } else if (view.getId() == R.id.act_article_more_btn) {
            UMengEvent.onEvent(getApplicationContext(), "Quick_Link_Click");
            // The same button toggles the popup menu on and off.
            if (utils.isShowing()) {
                utils.dismiss();
            } else {
                utils.show(mMenuMore);
            }
        } else if (view.getId() == R.id.alert_close || view.getId() == R.id.alert_text || view.getId() == R.id.music_frame_layout) {
            // Dismissing the music hint by any of these three views clears is_music_first, so
            // UpdateBottomEvent won't show the hint again.
            musicFrameLayout.setVisibility(View.GONE);
            PreferencesUtils.putPreferences("is_music_first", false);
        } else if (view.getId() == R.id.article_cmt_layout) {
            // Writing a comment requires login. The extras carry resource type 1 and intent_detail
            // true, which match what the CmtEvent handler filters on when the comment comes back.
            if (!UserModel.isLogin()) {
                Intent new_intent = new Intent(getApplicationContext(), LoginAct.class);
                startActivity(new_intent);
            } else {
                Intent new_intent = new Intent(getApplicationContext(), NewCmtAct.class);
                new_intent.putExtra("intent_cmt_resource_type", 1);
                new_intent.putExtra("intent_cmt_resource_id", mId);
                new_intent.putExtra("intent_detail", true);
                startActivity(new_intent);
            }
        } else if (view.getId() == R.id.article_sub_layout) {
            // In trial mode a missing column falls back to an empty ColumnModel. The bar's
            // selected state, set by onPaySuccess, decides between opening the column's reading
            // list and showing the pay hint dialog. That dialog's continueSub callback starts
            // submitOrder.
            if (tryRead) {
                column = mArticle.getColumn();
                if (column == null) {
                    column = new ColumnModel();
                }
                if (!UserModel.isLogin()) {
                    //未登录
                    Intent intent = new Intent(getApplicationContext(), LoginAct.class);
                    startActivity(intent);
                } else {
                    if (sub_layout.isSelected()) {
                        Intent intent = new Intent(getApplicationContext(), ColumnReadListAct.class);
                        intent.putExtra("column_id", column.getId());
                        intent.putExtra("column_name", column.getName());
                        intent.putExtra("user", column.getUser());
                        intent.putExtra("column", column);
                        startActivity(intent);
                    } else {
                        SubColumnPayDialogFgmNew subColumnPayDialogFgmNew = SubColumnPayDialogFgmNew.newInstance(column.getName(), 1, column);
                        subColumnPayDialogFgmNew.setContinueListener(this);
                        subColumnPayDialogFgmNew.show(getSupportFragmentManager(), "hint_dialog");
                    }
                }
            } else {
                // Outside trial mode, a tap on the subscribe bar of a paid column just closes the
                // screen.
                if (!column.isFree()) {
                    finish();
                }
            }
        } else if (view.getId() == R.id.cmt_icon) {
            Intent intent = new Intent(getApplicationContext(), AllCommentAct.class);
            intent.putExtra("intent_cmt_resource_type", 1);
            intent.putExtra("intent_cmt_resource_id", mId);
            startActivity(intent);
        } else if (view.getId() == R.id.dialog_share_wechat) {
            // The flags for MakePicture are 1 for the WeChat chat, 2 for the moments timeline, and
            // 3 (or anything else) for Weibo.
            MakePicture(1);
        } else if (view.getId() == R.id.dialog_share_moments) {
            MakePicture(2);
        } else if (view.getId() == R.id.dialog_share_weibo) {

            MakePicture(3);
        } else if (view.getId() == R.id.new_action_show) {
            PreferencesUtils.putPreferences("new_action_show", true);
            newActionShow.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the overlay, then captures columnShareLayout from its drawing cache inside a posted
     * runnable, so the capture runs after the work already queued for the view. The file name is
     * the current time in milliseconds. The path is rebuilt and checked, so a failed save or a
     * null bitmap skips sharing. The cache is destroyed right after saving.
     */
    public void MakePicture(int flag) {
        paySuccessLayout.setVisibility(View.GONE);

        columnShareLayout.setDrawingCacheEnabled(true);
        columnShareLayout.post(new Runnable() {
            @Override
            public void run() {
                Bitmap drawingCache = columnShareLayout.getDrawingCache();
                String fileName = System.currentTimeMillis() + ".jpg";
                savePicture(drawingCache, fileName);
                columnShareLayout.destroyDrawingCache();
                File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePics/" + fileName);
                if (foder.exists()) {
                    if (flag == 1) {
                        directShareToWechat(foder);
                    } else if (flag == 2) {
                        directShareToMoments(foder);
                    } else {
                        directShareToWeibo(foder, false);
                    }
                }
            }
        });

    }


    PopupWindowUtils utils;
    /**
     * Text of the user's last comment, set by the CmtEvent handler and used in the non-pay Weibo
     * share text.
     */
    String user_cmt_txt;

    @BindView(R.id.dialog_share_wechat)
    TextView dialogShareWechat;

    @BindView(R.id.dialog_share_moments)
    TextView dialogShareMoments;

    @BindView(R.id.dialog_share_weibo)
    TextView dialogShareWeibo;


    /**
     * A null bitmap is a no-op. The sharePics folder is created on demand, an existing file with
     * the same name is replaced, and the image is written as JPEG at quality 90. IOExceptions are
     * printed, not thrown, so callers must check for the file afterwards, as MakePicture does. The
     * finally block closes the stream again on every path.
     */
    public static void savePicture(Bitmap bm, String fileName) {
        if (bm != null) {
            File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePics");
            if (!foder.exists()) {
                foder.mkdirs();
            }

            File myCaptureFile = new File(foder, fileName);
            BufferedOutputStream bos = null;
            try {
                if (!myCaptureFile.exists()) {
                    myCaptureFile.createNewFile();
                } else {
                    myCaptureFile.delete();
                    myCaptureFile.createNewFile();
                }

                bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
                bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shares the image file to WeChat, using a scaled copy of the same file as its thumbnail, with
     * results reported to mShareListener.
     */
    public void directShareToWechat(File imageUrl) {
        UMImage urlImage = new UMImage(this, imageUrl);
        UMImage thumb = new UMImage(this, imageUrl);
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
     * Same as directShareToWechat, except the platform is the WeChat moments timeline.
     */
    public void directShareToMoments(File imageUrl) {
        UMImage urlImage = new UMImage(this, imageUrl);
        UMImage thumb = new UMImage(this, imageUrl);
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
     * Weibo shares add text as well as the image. isPay picks the column-recommendation text,
     * built from the column description, or the comment text from user_cmt_txt. Both end with the
     * share URL. mArticle must be loaded, and for isPay its column must be non-null.
     */
    public void directShareToWeibo(File imageUrl, boolean isPay) {
        UMImage urlImage = new UMImage(this, imageUrl);
        urlImage.compressStyle = UMImage.CompressStyle.SCALE;

        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.SINA);
        String shareUrl = mArticle.getShareUrl();
        String strText = "";
        if (isPay) {
            strText = "推荐在＃示例学院＃的精品课程《" + mArticle.getColumnName() + "》，" + mArticle.getColumn().getDesc() + "。（来自@示例之家）" + shareUrl;
        } else {
            strText = "听了#示例学院#《" + mArticle.getColumnName() + "》想和你分享一下：" + user_cmt_txt + "。（来自@示例之家）" + shareUrl;
        }
        // The image is its own thumbnail here, scaled through the compressStyle set above.
        urlImage.setThumb(urlImage);

        if (!CheckTool.isEmpty(strText)) {
            shareAction.withText(strText);
        }
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.withMedia(urlImage);
        shareAction.setCallback(mShareListener);
        shareAction.share();

    }

    /**
     * Maps the popup keys to screens. Collect requires login. Customer service only opens once
     * mArticle is loaded, because the chat intent carries the article's title, description, cover
     * and share URL as custom extras.
     */
    private void switchClick(String view) {
        if (view.equals("home")) {
            startActivity(HomeAct.class);
        } else if (view.equals("search")) {
            startActivity(SearchViewAct.class);
        } else if (view.equals("collect")) {
            if (!UserModel.isLogin()) {
                startActivity(LoginAct.class);
            } else {
                startActivity(CollectionAct.class);
            }

        } else if (view.equals("kefu") && mArticle != null) {
            Intent intent = new IntentBuilder(getApplicationContext()).setTargetClass(CustomerAct.class).setServiceIMNumber("YOUR_IM_SERVICE_NUMBER").setVisitorInfo(UserModel.createVisitorInfo()).setShowUserNick(true).build();
            intent.putExtra("extra_custom_title", mArticle.getTitle());
            intent.putExtra("extra_custom_desc", mArticle.getDesc());
            intent.putExtra("extra_custom_img", mArticle.getCoverImg());
            intent.putExtra("extra_custom_url", mArticle.getShareUrl());
            startActivity(intent);
        }
    }


    /**
     * Creates an order for the article's column with the given mobile number. On code 200 the
     * returned order opens the payment dialog with this activity as its listener. Other codes show
     * the server error, except -1, which stays silent. The progress bar closes in every case.
     */
    private void submitOrder(String mobile) {
        DialogUtil.getInstance().startProgressBar(ArticleDetailAct.this);
        NutsLoading.getInstance().submitOrder(getApplicationContext(), OrderModel.createOrder(mArticle.getColumn()), null, mobile, null, new RequestCallback<OrderModel>() {
            @Override
            public void requestCallBack(boolean localData, int code, OrderModel result, String err) {
                DialogUtil.getInstance().closeProgressBar();
                if (200 != code) {
                    if (code != -1) {
                        ToastUtil.toast(getApplicationContext(), err);
                    }
                } else {
                    SubColumnPayDialogFgm dialogFgm = SubColumnPayDialogFgm.newInstance(result);
                    dialogFgm.setPayClickListener(ArticleDetailAct.this);
                    dialogFgm.show(getSupportFragmentManager(), "pay_dialog");
                }
            }
        });
    }

    /**
     * After login the article is reloaded, because trial status, favorite state and the bottom bar
     * can depend on the user.
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        setWidgetState();
    }

    /**
     * Replaces the comment list with the one carried by the event and rebuilds the adapter,
     * recomputing tryRead from the article rather than using the cached field.
     */
    @Subscribe
    public void onEventMainThread(CmtDeleteEvent event) {
        List<CmtModel> models = event.getModels();
        mArticle.setComments(models);
        mAdapter.resetData(mArticle.convertResource(mArticle.tryRead()));
    }

    /**
     * Reacts only to type-1 comment events that changed something and either came from a detail
     * screen or were not new comments. The reload is asynchronous, so mArticle below is still the
     * previously loaded article.
     */
    @Subscribe
    public void onEventMainThread(CmtEvent event) {
        if (event.getType() == 1 && (event.isDetail() || event.getOperate() != CmtEvent.NEW) && event.isChange()) {
            setWidgetState();
            // For paid columns, the comment share card is shown at most once per article id. Ids
            // are kept in the private user_count preferences under user_cmt_set. For example, with
            // the set {A}, commenting on A again shows nothing, while commenting on B stores {A,
            // B} and shows the card.
            if (mArticle.getColumn() != null && !mArticle.getColumn().isFree()) {


                SharedPreferences spEditor = getSharedPreferences("user_count", Context.MODE_PRIVATE);
                Set<String> userCmt = spEditor.getStringSet("user_cmt_set", new HashSet<String>());
                if (userCmt == null || userCmt.isEmpty()) {
                    // The first-time path also writes a new set instead of adding to the one
                    // returned by getStringSet. commit() saves synchronously, before the card is
                    // filled.
                    userCmt = new HashSet<String>(userCmt);
                    userCmt.add(mArticle.getId());
                    SharedPreferences.Editor edit = spEditor.edit();
                    edit.putStringSet("user_cmt_set", userCmt);
                    edit.commit();
                    String date = event.getDate();
                    user_cmt_txt = event.getText();
                    columnSuccessDesc.setText(user_cmt_txt);
                    columnSuccessDescCp.setText(user_cmt_txt);
                    columnSuccessDate.setText(date);
                    columnSuccessDateCp.setText(date);
                    columnSuccessAuthor.setText("——" + UserModel.getLoginName());
                    columnSuccessAuthorCp.setText("——" + UserModel.getLoginName());
                    paySuccessLayout.setVisibility(View.VISIBLE);
                } else {
                    if (!userCmt.contains(mArticle.getId())) {
                        // the set returned by SharedPreferences must not be modified in place
                        userCmt = new HashSet<String>(userCmt);
                        userCmt.add(mArticle.getId());
                        SharedPreferences.Editor edit = spEditor.edit();
                        edit.putStringSet("user_cmt_set", userCmt);
                        edit.commit();
                        String date = event.getDate();
                        user_cmt_txt = event.getText();
                        columnSuccessDesc.setText(user_cmt_txt);
                        columnSuccessDescCp.setText(user_cmt_txt);
                        columnSuccessDate.setText(date);
                        columnSuccessDateCp.setText(date);
                        columnSuccessAuthor.setText("——" + UserModel.getLoginName());
                        columnSuccessAuthorCp.setText("——" + UserModel.getLoginName());
                        paySuccessLayout.setVisibility(View.VISIBLE);
                    }
                }


            }
        }
    }

    //支付
    @Override
    public void alipay(OrderModel order) {
        doAlipay(order);
    }

    @Override
    public void wechatPay(OrderModel order) {
        doWechatPay(order);
    }

    /**
     * Called when the pay hint dialog continues; the entered mobile number goes straight into the
     * order request.
     */
    @Override
    public void continueSub(String mobile) {
        submitOrder(mobile);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onPayFailed() {

    }

    @Override
    public void onBackPressed() {
        setResult(333);
        super.onBackPressed();
    }

    /**
     * Unregisters from EventBus to balance the registration in onCreate, so no more events reach
     * this activity after destruction.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        setResult(333);
    }

    /**
     * Marks the subscribe bar as selected, so the next tap opens the reading list instead of the
     * pay dialog. It posts ColumnOrderSuccessEvent, then opens the class list with isSub and
     * isBuyArticle set to true. mArticle and its column must be non-null here.
     */
    @Override
    public void onPaySuccess() {
        sub_layout.setSelected(true);
        sub_btn.setText("阅读全部文章");
        final ColumnModel column = mArticle.getColumn();
        EventBus.getDefault().post(new ColumnOrderSuccessEvent());
        // Stored play lists for this column are deleted first, so test() sees none and builds a
        // fresh one from the server's articles.
        DataSupport.deleteAll(PlayList.class, "columnId=?", column.getId());
        test(column.getId(), column);
        UMengEvent.onEvent(getApplicationContext(), "Purchase_Class", "targetId", column.getId(), "title", column.getName());
        Intent intent = new Intent(this, ColumnClassListAct.class);
        intent.putExtra("column_id", mArticle.getColumn().getId());
        intent.putExtra("column_name", mArticle.getColumnName());
        intent.putExtra("user", mArticle.getColumn().getUser());
        intent.putExtra("column", mArticle.getColumn());
        intent.putExtra("isSub", true);
        intent.putExtra("isBuyArticle", true);
        startActivity(intent);
    }


    /**
     * Saves the pay-success share card the same way MakePicture does, recording the file name in
     * pay_success_name for the pay share buttons. Unlike MakePicture, it builds the drawing cache
     * before posting.
     */
    public void MakePictures() {
        columnPayShareLayout.setDrawingCacheEnabled(true);
        columnPayShareLayout.buildDrawingCache();
        columnPayShareLayout.post(new Runnable() {
            @Override
            public void run() {
                Bitmap drawingCache = columnPayShareLayout.getDrawingCache();
                pay_success_name = System.currentTimeMillis() + ".jpg";
                savePicture(drawingCache, pay_success_name);
                columnPayShareLayout.destroyDrawingCache();
            }
        });
    }

    /**
     * Null until MakePictures' runnable has run. The pay share buttons build their file path from
     * it.
     */
    String pay_success_name;

    /**
     * Fetches the column's articles and syncs the local PlayList for cId. When logged in, an
     * existing list is extended once there are more articles than stored songs; otherwise a new
     * list is created with the column cover, LOOP mode and the user id. When logged out, a list is
     * only created if none exists, and it has no user id. Both paths post OnLoginUpdate.
     */
    public void test(String cId, final ColumnModel mColumn) {
        AllMusicModle.getAllMusic(getTopActivity(), 0, cId, null, new AllMusicModle.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean localData, AllMusicModle articleModels) {
                PlayList audios;
                List<ArticleModel> articles = articleModels.getArticles();
                if (UserModel.isLogin()) {
                    L.e("test login");
                    List<PlayList> audioLists = DataSupport.where("columnId=?", cId).find(PlayList.class);
                    if (audioLists.size() > 0) {
                        List<Song> audioList = audioLists.get(0).getSongBySql();
                        if (articles.size() > audioList.size()) {
                            PlayList list = addAudioData(articles, audioLists.get(0));
                            list.updateAll("columnId=?", cId);
                        }
                        L.e("test add");
                    } else {
                        audios = switchAudioData(articles);
                        audios.setTitle(articles.get(0).getColumnName());
                        audios.setColumnId(cId);
                        audios.setCreatedAt(new Date());
                        audios.setCover(mColumn.getCoverImage().getUrl());
                        audios.setPlayMode(PlayMode.LOOP);
                        audios.setUserId(UserModel.getLoginUid());
                        audios.save();
                        L.e("test create");
                    }
                } else {
                    L.e("test un_login");
                    List<PlayList> audioLists = DataSupport.where("columnId=?", cId).find(PlayList.class);
                    if (audioLists.size() <= 0) {
                        audios = switchAudioData(articles);
                        audios.setTitle(articles.get(0).getColumnName());
                        audios.setColumnId(cId);
                        audios.setCreatedAt(new Date());
                        ResourceModel coverImage = mColumn.getCoverImage();
                        audios.setCover(coverImage.getUrl());
                        audios.setPlayMode(PlayMode.LOOP);
                        audios.save();
                    }
                }
                EventBus.getDefault().post(new OnLoginUpdate());
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    /**
     * Appends songs for the articles that follow the ones already stored, then saves the whole
     * song list, including existing entries, and updates the count and the list.
     */
    private PlayList addAudioData(List<ArticleModel> articles, PlayList audios) {
        Song song;
        String cId = mArticle.getColumnId();
        List<Song> songs = audios.getSongs();
        // Existing songs are taken to match the leading articles that have audio, in order, so
        // appending resumes after the article holding the last stored song. For example, 5 stored
        // songs, 8 articles and none without audio means only articles 5, 6 and 7 are checked.
        int start = 0;
        for (int stored = 0; start < articles.size() && stored < songs.size(); start++) {
            if (!articles.get(start).getAudioUrl().equals("")) {
                stored++;
            }
        }
        for (int i = start; i < articles.size(); i++) {
            song = new Song();
            String audioUrl = articles.get(i).getAudioUrl();
            if (!audioUrl.equals("")) {
                song.setInnerId(i);
                song.setArticleId(articles.get(i).getId());
                song.setUrlPath(audioUrl);
                // The audio time is converted to whole milliseconds by truncation, so 90.5 becomes
                // 90500 and 12.3456 becomes 12345.
                int duration = (int) (articles.get(i).getAudioTime() * 1000.0);
                song.setDuration(duration);
                song.setFreeRead(articles.get(i).getFreeRead());
                song.setArticleUrl(articles.get(i).getTemplateUrl());
                song.setShareUrl(articles.get(i).getShareUrl());
                song.setCover(articles.get(i).getCoverImg());
                song.setTitle(articles.get(i).getTitle());
                song.setColumnId(cId);
                songs.add(song);
            }
        }
        DataSupport.saveAll(songs);
        audios.setSongs(songs);
        audios.setNumOfSongs(songs.size());
        return audios;
    }

    /**
     * Builds a new, unsaved PlayList from every article with a non-empty audio URL and saves its
     * songs. innerId keeps the article index, so skipped articles leave gaps: articles [a with
     * audio, b without, c with audio] give innerIds 0 and 2.
     */
    private PlayList switchAudioData(List<ArticleModel> articles) {
        L.e("switchAudioData");
        String cId = mArticle.getColumnId();
        Song song;
        PlayList list = new PlayList();
        List<Song> songList = new ArrayList<Song>();
        for (int i = 0; i < articles.size(); i++) {
            song = new Song();
            String audioUrl = articles.get(i).getAudioUrl();
            if (!audioUrl.equals("")) {
                song.setInnerId(i);
                song.setArticleId(articles.get(i).getId());
                song.setUrlPath(audioUrl);
                int duration = (int) (articles.get(i).getAudioTime() * 1000.0);
                song.setDuration(duration);
                song.setFreeRead(articles.get(i).getFreeRead());
                song.setArticleUrl(articles.get(i).getTemplateUrl());
                song.setShareUrl(articles.get(i).getShareUrl());
                song.setCover(articles.get(i).getCoverImg());
                song.setTitle(articles.get(i).getTitle());
                song.setColumnId(cId);
                songList.add(song);
            }
        }
        DataSupport.saveAll(songList);
        list.setSongs(songList);
        list.setNumOfSongs(list.getSongs().size());
        return list;
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // Scrolls back to adapter position 0.
        mActArticleDetailDetail.smoothScrollToPosition(0);
    }


    /**
     * Opens a bottom confirm dialog. Its title and action text depend on whether the operation is
     * a report or a delete. Tapping the action text starts the request chosen by operation and
     * type, then closes the dialog at once without waiting for the reply.
     */
    @Subscribe
    public void onEvent(final CmtOperateEvent event) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        Dialog dialog = DialogUtil.getInstance().buildDialog(this, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, true);
        title.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_title : R.string.del_title);
        content.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_content : R.string.del_content);
        cancel.setText(R.string.cancel);
        // This local type is the comment's source type from the event, not the scroll-mode field.
        // Type 1 calls the article endpoints and type 2 calls the activity endpoints.
        final int type = event.getType();
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().startProgressBar(ArticleDetailAct.this);
                if (event.getOperate() == CmtOperateEvent.CMT_REPORT) {
                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code,
                                                        Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK != code) {
                                    // NET_ERROR results skip the failure toast, and other failures
                                    // show one.
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "举报失败");
                                    }
                                } else {
                                    NutsToastUtil.toast(ArticleDetailAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }

                            }
                        });
                    } else if (type == 2) {
                        NutsLoading.getInstance().activityCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code,
                                                        Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK != code) {
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "举报失败");
                                    }
                                } else {
                                    NutsToastUtil.toast(ArticleDetailAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }

                            }
                        });
                    }
                } else {
                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtDel(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK != code) {
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "删除失败");
                                    }
                                } else {
                                    NutsToastUtil.toast(ArticleDetailAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }
                            }
                        });
                    } else if (type == 2) {
                        // Type-2 deletion also needs the id from gettId(), which the other three
                        // requests don't send.
                        NutsLoading.getInstance().activityCmtDel(getApplicationContext(), event.gettId(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code,
                                                        Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK != code) {
                                    if (code != NutsRequest.NET_ERROR) {
                                        NutsToastUtil.toast(getTopActivity(), "删除失败");
                                    }
                                } else {
                                    NutsToastUtil.toast(ArticleDetailAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                }

                            }
                        });
                    }
                }
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NutsToastUtil.toast(ArticleDetailAct.this.getTopActivity(), "取消");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Reveals the current music fragment with the slide-up and slide-down animations set for both
     * directions.
     */
    public void showPlaybackControls() {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down, R.anim.fragment_slide_up, R.anim.fragment_slide_down).show(mControlsFragment).commit();
    }

    public void hidePlaybackControls() {
        getSupportFragmentManager().beginTransaction().hide(mControlsFragment).commit();
    }

    /**
     * A close event only hides the container and leaves the fragment in place. Any other event
     * records music_bottom_show, so later screens add the fragment already visible, and shows the
     * controls. The hint overlay appears while is_music_first is still at its default of true.
     */
    @Subscribe
    public void onEventMainThread(UpdateBottomEvent event) {
        if (event.isClose) {
            bottomMusic.setVisibility(View.GONE);
        } else {
            PreferencesUtils.putPreferences("music_bottom_show", true);
            Boolean is_music_first = PreferencesUtils.getPreferences("is_music_first", true);
            bottomMusic.setVisibility(View.VISIBLE);
            showPlaybackControls();
            if (is_music_first == true) {
                musicFrameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both branches do the same thing: switch to the event's article id, jump to the top, and
     * reload. They differ only in isLast, which isn't used otherwise.
     */
    @Subscribe
    public void onEventMainThread(AboutColumnEvent event) {
        if (event.isLast) {
            mId = event.aId;
            mActArticleDetailDetail.scrollToPosition(0);
            setWidgetState();
        } else {
            mId = event.aId;
            mActArticleDetailDetail.scrollToPosition(0);
            setWidgetState();
        }
    }

    /**
     * Hides the current fragment and adds or shows the target, depending on whether it has already
     * been added. It then makes the target the current fragment, so the show and hide calls act on
     * it. Passing the current instance changes nothing.
     */
    public void switchContent(BottomMusicFgm to) {

        if (mControlsFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(mControlsFragment).add(R.id.article_bottom_music, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mControlsFragment).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mControlsFragment = to;
        }
    }

    /**
     * Fades the view from fully visible to invisible over 750 ms and reverses it twice more, for
     * three passes (out, in, out) lasting about 2250 ms. It also marks the music hint as seen.
     */
    private void setFlickerAnimation(View iv_chat_head) {
        Animation animation = new AlphaAnimation(1, 0); //Change alpha from fully visible to invisible
        animation.setDuration(750);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatMode(Animation.REVERSE); //Reverse animation at the end so the button will fade back in
        animation.setRepeatCount(2);
        iv_chat_head.setAnimation(animation);
        PreferencesUtils.putPreferences("is_music_first", false);
    }

    @Subscribe
    public void onEventMainThread(CmtGoBuyEvent event) {
        // Reads the column field, which is set only by a completed load or by the subscribe click.
        SubColumnPayDialogFgmNew subColumnPayDialogFgmNew = SubColumnPayDialogFgmNew.newInstance(column.getName(), 1, column);
        subColumnPayDialogFgmNew.setContinueListener(this);
        subColumnPayDialogFgmNew.show(getSupportFragmentManager(), "hint_dialog");
    }


    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results to the share SDK, which needs them to finish shares that return through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The comment share card is duplicated: each view has a "Cp" twin, and both sets are filled
     * with the same data. Only columnShareLayout is drawn to an image by MakePicture.
     */
    @BindView(R.id.column_success_bg)
    ImageView columnSuccessBg;
    @BindView(R.id.column_success_close)
    ImageView columnSuccessClose;
    @BindView(R.id.column_success_column_title)
    TextView columnSuccessColumnTitle;
    @BindView(R.id.column_success_author)
    MyFontTextView columnSuccessAuthor;
    @BindView(R.id.column_success_desc)
    MyFontTextView columnSuccessDesc;
    @BindView(R.id.column_success_date)
    MyFontTextView columnSuccessDate;
    @BindView(R.id.column_success_title)
    TextView columnSuccessTitle;
    @BindView(R.id.column_success_qr)
    ImageView columnSuccessQr;
    /**
     * Overlay that holds the comment share card. The CmtEvent handler shows it, and a tap on it,
     * its close icon, or the start of MakePicture hides it.
     */
    @BindView(R.id.pay_success_layout)
    FrameLayout paySuccessLayout;
    @BindView(R.id.column_share_layout)
    LinearLayout columnShareLayout;

    @BindView(R.id.column_success_bg_cp)
    ImageView columnSuccessBgCp;
    @BindView(R.id.column_success_column_title_cp)
    TextView columnSuccessColumnTitleCp;
    @BindView(R.id.column_success_author_cp)
    MyFontTextView columnSuccessAuthorCp;
    @BindView(R.id.column_success_desc_cp)
    MyFontTextView columnSuccessDescCp;
    @BindView(R.id.column_success_date_cp)
    MyFontTextView columnSuccessDateCp;
    @BindView(R.id.column_success_title_cp)
    TextView columnSuccessTitleCp;
    @BindView(R.id.column_success_qr_cp)
    ImageView columnSuccessQrCp;

    /**
     * The pay-success card and its buttons. columnPayShareLayout is the view that MakePictures
     * draws into the file named by pay_success_name.
     */
    @BindView(R.id.column_pay_success_layout)
    FrameLayout columnPaySuccessLayout;
    @BindView(R.id.column_pay_success_bg)
    ImageView columnPaySuccessBg;
    @BindView(R.id.column_pay_success_close)
    ImageView columnPaySuccessClose;
    @BindView(R.id.column_pay_success_author)
    MyFontTextView columnPaySuccessAuthor;
    @BindView(R.id.column_pay_success_desc)
    MyFontTextView columnPaySuccessDesc;
    @BindView(R.id.column_pay_success_title)
    TextView columnPaySuccessTitle;
    @BindView(R.id.column_pay_success_qr)
    ImageView columnPaySuccessQr;
    @BindView(R.id.column_pay_success_bg_cp)
    ImageView columnPaySuccessBgCp;
    @BindView(R.id.column_pay_success_author_cp)
    MyFontTextView columnPaySuccessAuthorCp;
    @BindView(R.id.column_pay_success_desc_cp)
    MyFontTextView columnPaySuccessDescCp;
    @BindView(R.id.column_pay_success_title_cp)
    TextView columnPaySuccessTitleCp;
    @BindView(R.id.column_pay_success_qr_cp)
    ImageView columnPaySuccessQrCp;
    @BindView(R.id.column_pay_share_layout)
    LinearLayout columnPayShareLayout;
    @BindView(R.id.dialog_pay_share_wechat)
    TextView dialogPayShareWechat;
    @BindView(R.id.dialog_pay_share_moments)
    TextView dialogPayShareMoments;
    @BindView(R.id.dialog_pay_share_weibo)
    TextView dialogPayShareWeibo;

    /**
     * The close icon hides the pay-success card. Each share button rebuilds the path from
     * pay_success_name and sends that file, so MakePictures must have saved it first. Weibo is
     * passed isPay true to pick the column-recommendation text.
     */
    @OnClick({R.id.column_pay_success_close, R.id.dialog_pay_share_wechat, R.id.dialog_pay_share_moments, R.id.dialog_pay_share_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.column_pay_success_close:
                columnPaySuccessLayout.setVisibility(View.GONE);
                break;
            case R.id.dialog_pay_share_wechat:

                File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePics/" + pay_success_name);
                directShareToWechat(foder);
                break;
            case R.id.dialog_pay_share_moments:

                File foder1 = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePics/" + pay_success_name);
                directShareToMoments(foder1);
                break;
            case R.id.dialog_pay_share_weibo:

                File foder2 = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePics/" + pay_success_name);
                directShareToWeibo(foder2, true);
                break;
        }
    }

}
