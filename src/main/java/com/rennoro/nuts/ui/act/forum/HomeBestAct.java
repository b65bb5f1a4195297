/*
 * Shows one article as a scrolling list, loaded by the id passed in the intent, and switches the
 * bottom bar between a comment entry and a subscribe button depending on whether the article's
 * column is free. Clicks and EventBus events drive everything else: liking, commenting, reporting
 * or deleting comments, buying the column, and reloading after a login or when another article is
 * picked. Share cards are drawn from their layouts into timestamped JPEG files under the app's
 * sharePics folder and sent through UMeng to WeChat, Moments or Weibo. After a purchase the
 * column's audio articles are written into a LitePal PlayList, and a bottom music fragment is
 * shown or hidden according to stored preferences.
 */
package com.rennoro.nuts.ui.act.forum;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.rennoro.nuts.ui.widget.StatusBarUtil;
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
 * Acts as the listener for both purchase dialogs: continueSub leads to submitOrder, and the pay
 * dialog's alipay and wechatPay hand the order to the inherited doAlipay and doWechatPay helpers;
 * onPaySuccess then unlocks the column on this screen.
 */
public class HomeBestAct extends BasePayAct implements SubColumnPayDialogFgm.OnPayDialogCallback, SubColumnPayDialogFgmNew.OnContinueSubListener {
    @BindView(R.id.act_article_detail_detail)
    RecyclerView mActArticleDetailDetail;
    @BindView(R.id.act_article_detail_back_btn)
    RelativeLayout mActArticleDetailBackBtn;
    @BindView(R.id.act_article_detail_share_btn)
    TextView mActArticleDetailShareBtn;
    @BindView(R.id.act_article_like_btn)
    TextView mActArticleDetailLikeBtn;
    @BindView(R.id.act_article_detail_loading_view)
    View mLoadingView;
    @BindView(R.id.article_cmt_layout)
    RelativeLayout cmt_layout;
    @BindView(R.id.article_sub_layout)
    LinearLayout sub_layout;
    @BindView(R.id.article_bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.sub_btn)
    TextView sub_btn;
    @BindView(R.id.article_bottom_music)
    RelativeLayout bottomMusic;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.top_layout)
    LinearLayout layout;
    @BindView(R.id.column_toolbar_left_text)
    ImageView left;
    @BindView(R.id.new_action_show)
    FrameLayout newActionShow;
    @BindView(R.id.music_frame_layout)
    FrameLayout musicFrameLayout;
    @BindView(R.id.alert_text)
    TextView alertText;
    @BindView(R.id.alert_close)
    ImageView alertClose;
    /**
     * Null until the load in setWidgetState succeeds; the like button and the customer-service
     * entry check for null, while the share, subscribe, comment-event and purchase paths expect
     * the article to be loaded already.
     */
    private ArticleModel mArticle;
    /**
     * Taken from the article_id extra, replaced by AboutColumnEvent before a reload, and used as
     * the resource id for likes and for new comments.
     */
    private String mId;
    private BaseDetailApt mAdapter;
    /**
     * isVideo is forwarded to convertResourceHome on every row rebuild; tryRead is refreshed from
     * the article on each load and decides what a tap on the subscribe bar does.
     */
    private boolean isVideo, isFree, tryRead;
    /**
     * Comes from the type extra with a default of 0; only the value 1 changes anything, scrolling
     * the list to item 8 two seconds after setWidgetState runs.
     */
    private int type;
    /**
     * Copy of the article's column from the last load; CmtGoBuyEvent builds its purchase dialog
     * from this field, and the subscribe click sets it to an empty ColumnModel when the article
     * has none.
     */
    private ColumnModel column;
    private PlayList playList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getExtra("article_id", "");
        isFree = getExtra("article_free_read", true);
        isVideo = getExtra("isVideo", false);
        type = getExtra("type", 0);
        // Registration happens before the id check, so it also happens when the screen closes
        // immediately; onDestroy undoes it in both cases.
        EventBus.getDefault().register(this);
        StatusBarUtil.statusBarLightMode(this);
        // With no id there is nothing to load, so a toast is shown and the activity finishes with
        // result 333, the same code the back paths set; the layout is never inflated and the
        // ButterKnife bindings are never made.
        if (CheckTool.isEmpty(mId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            setResult(333);
            finish();
        } else {
            setContentView(R.layout.act_home_best);
            ButterKnife.bind(this);
            // One-time feature dialog: it shows only while new_action_show is false, and the flag
            // is written straight away so later openings skip it; tapping the in-layout
            // newActionShow overlay writes the same flag.
            Boolean show = PreferencesUtils.getPreferences("new_action_show", false);
            if (!show) {
                View view = View.inflate(this, R.layout.dialog_new_action_show, null);
                DialogUtil.getInstance().buildDialog(this, view, true);
                PreferencesUtils.putPreferences("new_action_show", true);
            }
            // The music fragment is always added to article_bottom_music, and music_bottom_show
            // only decides whether it starts shown or hidden; later show and hide transactions
            // therefore always find it attached.
            mControlsFragment = new BottomMusicFgm();
            Boolean bottom_show = PreferencesUtils.getPreferences("music_bottom_show", false);
            if (bottom_show) {
                bottomMusic.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().add(R.id.article_bottom_music, mControlsFragment).show(mControlsFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.article_bottom_music, mControlsFragment).hide(mControlsFragment).commit();
            }
        }
    }

    BottomMusicFgm mControlsFragment;

    @Override
    protected void setHeader() {
        // Popup menu entries arrive as plain string keys and are routed through switchClick.
        utils = new PopupWindowUtils(this, new PopupWindowUtils.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String view) {
                switchClick(view);
            }
        });
    }

    @Override
    protected void initWidget() {
        mActArticleDetailShareBtn.setVisibility(View.VISIBLE);
        mAdapter = new BaseDetailApt(this);
        // Attaching the fab to the list makes it hide and show with the scroll direction; tapping
        // it scrolls back to item 0 in onViewClicked().
        fab.attachToRecyclerView(mActArticleDetailDetail);
        linearLayoutManager = new LinearLayoutManager(this);
        mActArticleDetailDetail.setLayoutManager(linearLayoutManager);
        mActArticleDetailDetail.setAdapter(mAdapter);
        // The toolbar is transparent with a white back icon at the very top, and turns white with
        // a gray icon once the estimated offset reaches 200 px; for offsets from 1 to 199 neither
        // branch runs and the previous look is kept.
        mActArticleDetailDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getScollYDistance() <= 0) {
                    layout.setBackgroundColor(Color.TRANSPARENT);
                    left.setImageResource(R.drawable.ic_back_write);
                } else if (getScollYDistance() > 0 && getScollYDistance() >= 200) {
                    left.setImageResource(R.drawable.ic_back_gray);
                    layout.setBackgroundColor(Color.WHITE);
                }
            }
        });
        // Tapping anywhere on the comment share card, or on its close icon, hides the card.
        paySuccessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySuccessLayout.setVisibility(View.GONE);
            }
        });
        columnSuccessClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paySuccessLayout.setVisibility(View.GONE);
            }
        });
    }

    LinearLayoutManager linearLayoutManager;

    /**
     * Estimates the scroll offset by assuming every row above is as tall as the first visible one,
     * and expects at least one row to be visible. Example: first visible position 2, row height
     * 300 and top -50 give 2 * 300 - (-50) = 650. Rows of different heights make the result an
     * approximation.
     */
    public int getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Picks the bottom bar from the article's column: the comment entry and the subscribe bar are
     * made mutually exclusive, free showing comments and paid showing subscribe. Without a column
     * none of the branches run, and the layout keeps whatever state it had.
     */
    private void setBottomStatus() {
        ColumnModel column = mArticle.getColumn();
        if (column != null) {
            cmt_layout.setVisibility(column.isFree() ? View.VISIBLE : View.GONE);
            sub_layout.setVisibility(column.isFree() ? View.GONE : View.VISIBLE);
        }
        // In trial mode the subscribe button stays and shows the column price through the
        // subscribe string resource.
        if (tryRead && column != null) {
            sub_btn.setText(ResourceUtil.getString(R.string.subscribe, mArticle.getColumn().getPrice()));
            UMengEvent.onEvent(getApplicationContext(), "Class_Article_Detail", "targetId", column.getId(), "title", column.getName());
        }
        // Without trial reading the whole bottom bar is hidden, and the music bar is pinned to the
        // parent's bottom at 50dp high in its place.
        if (!tryRead && column != null) {
            bottomLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, Utils.dip2px(50));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            bottomMusic.setLayoutParams(lp);
            UMengEvent.onEvent(getApplicationContext(), "Class_Article_Detail", "targetId", column.getId(), "title", column.getName());
        }
        // Runs last so that a free column always ends with the bar visible, overriding the hide in
        // the branch above.
        if (column != null && column.isFree()) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setWidgetState() {
        // Loads the article by mId, showing mLoadingView during the request. onFailed is empty, so
        // a failed load leaves the screen as it was.
        ArticleModel.getArticleById(this, mId, mLoadingView, new ArticleModel.ArticleRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, ArticleModel article) {
                // The detail analytics event is sent only for a result with isLocal false.
                if (!isLocal && null != article) {
                    UMengEvent.onEvent(getApplicationContext(), "Article_Detail_Click", "targetId",
                            article.getId(), "title", article.getTitle());
                }
                // The order matters: tryRead and column must be set before setBottomStatus reads
                // them and before convertResourceHome builds the list rows.
                mArticle = article;
                String title = article.getTitle();
                PreferencesUtils.putPreferences("article_title", title);
                tryRead = mArticle.tryRead();
                column = mArticle.getColumn();
                setBottomStatus();
                mAdapter.resetData(mArticle.convertResourceHome(tryRead, isVideo));
                mAdapter.setImgUrls(mArticle.getImgUrls());
                mActArticleDetailLikeBtn.setSelected(mArticle.isFavorite());
                mActArticleDetailLikeBtn.setText(mArticle.getFavCount() + "人喜欢");
                // The same cover image is loaded twice. The first load fills the visible comment
                // share card background; the second fills its _cp copy and, once the bitmap
                // arrives, also sets both column titles and both QR images.
                ImageLoading.getInstance().getPicBitmap(HomeBestAct.this, mArticle.getCoverImg(), new ImageLoading.BitmapCallBack() {
                    @Override
                    public void callBack(Bitmap bitmap) {
                        columnSuccessBg.setImageBitmap(bitmap);
                    }
                });
                ImageLoading.getInstance().getPicBitmap(HomeBestAct.this, mArticle.getCoverImg(), new ImageLoading.BitmapCallBack() {
                    @Override
                    public void callBack(Bitmap bitmap) {
                        columnSuccessBgCp.setImageBitmap(bitmap);
                        columnSuccessColumnTitle.setText("来自「样例书院」：\n" + mArticle.getColumnName());
                        columnSuccessColumnTitleCp.setText("来自「样例书院」：\n" + mArticle.getColumnName());
                        // The QR code encodes the article's share URL at 100x100 with the
                        // ic_qr_logo bitmap passed in; the same bitmap instance goes to both QR
                        // views.
                        Bitmap mBitmap = CodeUtils.createImage(mArticle.getShareUrl(), 100, 100,
                                BitmapFactory.decodeResource(HomeBestAct.this.getResources(), R.drawable.ic_qr_logo), 0);
                        columnSuccessQr.setImageBitmap(mBitmap);
                        columnSuccessQrCp.setImageBitmap(mBitmap);
                    }
                });
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        // Queued on every call, including reloads after a login or a related-article event, and it
        // fires two seconds later whether or not the article has arrived by then.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Reacts to any message, whatever its what value. It is created with the activity on the main
     * thread, so the scroll runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startScorrol();
        }
    };

    public void startScorrol() {
        if (type == 1) {
            mActArticleDetailDetail.smoothScrollToPosition(8);
        } else if (type == 2) {
        } else if (type == 3) {
        }
    }

    /**
     * The share buttons in this handler belong to the comment share card and pass a target code to
     * MakePicture: 1 is WeChat, 2 is Moments, and any other value is Weibo.
     */
    @OnClick({R.id.act_article_detail_back_btn, R.id.act_article_detail_share_btn, R.id.dialog_share_moments,
            R.id.act_article_like_btn, R.id.article_cmt, R.id.new_action_show,
            R.id.article_sub_layout, R.id.dialog_share_wechat, R.id.dialog_share_weibo, R.id.music_frame_layout,
            R.id.alert_text, R.id.alert_close})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // All three views dismiss the first-time music hint and clear is_music_first, so
            // UpdateBottomEvent will not show the hint again.
            case R.id.alert_close:
            case R.id.alert_text:
            case R.id.music_frame_layout:
                musicFrameLayout.setVisibility(View.GONE);
                PreferencesUtils.putPreferences("is_music_first", false);
                break;
            case R.id.new_action_show:
                PreferencesUtils.putPreferences("new_action_show", true);
                newActionShow.setVisibility(View.GONE);
                break;
            // The capture hides the card first and shares the rendered file afterwards, so the
            // card does not need closing separately.
            case R.id.dialog_share_moments:
                MakePicture(2);
                break;
            case R.id.dialog_share_wechat:
                MakePicture(1);
                break;
            case R.id.dialog_share_weibo:
                MakePicture(3);//3微博默认
                break;
            case R.id.act_article_detail_back_btn:
                setResult(333);
                finish();
                break;
            case R.id.act_article_detail_share_btn:
                share(mArticle);
                break;
            // In trial mode the user must be logged in. A bar already selected by onPaySuccess
            // then opens the column's reading list, and otherwise the purchase hint dialog starts.
            // Outside trial mode a tap on a paid column just closes the screen.
            case R.id.article_sub_layout:
                if (tryRead) {
                    // Falls back to a new ColumnModel when the article has none, so the getters
                    // below are called on an object.
                    column = mArticle.getColumn() == null ? new ColumnModel() : mArticle.getColumn();
                    if (!UserModel.isLogin()) {
                        startActivity(new Intent(getApplicationContext(), LoginAct.class));
                    } else if (sub_layout.isSelected()) {
                        intent = new Intent(getApplicationContext(), ColumnReadListAct.class);
                        intent.putExtra("column_id", column.getId());
                        intent.putExtra("column_name", column.getName());
                        intent.putExtra("user", column.getUser());
                        intent.putExtra("column", column);
                        startActivity(intent);
                    } else {
                        // The hint dialog reports back through continueSub with a mobile number,
                        // which submitOrder turns into an order and then the pay dialog.
                        SubColumnPayDialogFgmNew subColumnPayDialogFgmNew = SubColumnPayDialogFgmNew.newInstance(column.getName(), 1, column);
                        subColumnPayDialogFgmNew.setContinueListener(this);
                        subColumnPayDialogFgmNew.show(getSupportFragmentManager(), "hint_dialog");
                    }
                } else {
                    // This branch reads the column field cached at the last load, not the article
                    // itself.
                    if (!column.isFree()) {
                        finish();
                    }
                }
                break;
            case R.id.article_cmt:
                if (!UserModel.isLogin()) {
                    startActivity(new Intent(getApplicationContext(), LoginAct.class));
                } else {
                    // Comments are posted as resource type 1 with this article's id; type 1 is
                    // also the only CmtEvent type the comment handler below reacts to.
                    intent = new Intent(getApplicationContext(), NewCmtAct.class);
                    intent.putExtra("intent_cmt_resource_type", 1);
                    intent.putExtra("intent_cmt_resource_id", mId);
                    intent.putExtra("intent_detail", true);
                    startActivity(intent);
                }
                break;
            // Toggles the like on the server and mirrors it locally only after REQUEST_OK, then
            // notifies other screens through ArticleCollectionEvent. Any other code just shows a
            // failure toast. The progress bar is closed for every response.
            case R.id.act_article_like_btn:
                if (mArticle != null) {
                    DialogUtil.getInstance().startProgressBar(this);
                    NutsLoading.getInstance().favoriteArticle(getApplicationContext(), mId, !mArticle.isFavorite(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean isLocal, int responseCode, Object object, String message) {
                            DialogUtil.getInstance().closeProgressBar();
                            if (NutsRequest.REQUEST_OK == responseCode) {
                                // The count is read before the flag flips. A like adds one (4
                                // becomes 5); an unlike subtracts one but never goes below zero (0
                                // stays 0).
                                int mm = mArticle.getFavCount();
                                mArticle.setFavorite(!mArticle.isFavorite());
                                if (mArticle.isFavorite()) {
                                    mArticle.setFavCount(mm + 1);
                                } else {
                                    mm = mm - 1;
                                    if (mm < 0) {
                                        mm = 0;
                                    }
                                    mArticle.setFavCount(mm);
                                }
                                mActArticleDetailLikeBtn.setText(mArticle.getFavCount() + "人喜欢");
                                mActArticleDetailLikeBtn.setSelected(mArticle.isFavorite());
                                EventBus.getDefault().post(new ArticleCollectionEvent());
                            } else {
                                NutsToastUtil.toast(getTopActivity(), "请求失败");
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Hides the card, then reads columnShareLayout's drawing cache inside a posted runnable, which
     * runs after the pending layout pass. The resulting file is shared only if savePicture
     * actually produced it, so a null cache shares nothing.
     */
    public void MakePicture(final int flag) {
        paySuccessLayout.setVisibility(View.GONE);
        columnShareLayout.setDrawingCacheEnabled(true);
        columnShareLayout.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = columnShareLayout.getDrawingCache();
                // The name is the current time in milliseconds plus .jpg, so each capture writes a
                // separate file instead of overwriting the last one.
                String s = System.currentTimeMillis() + ".jpg";
                savePicture(bitmap, s);
                columnShareLayout.destroyDrawingCache();
                File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePics/" + s);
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

    /**
     * Writes bm as a JPEG at quality 90 into APP_PATH_HIDE/sharePics, creating the folder when
     * needed and replacing any file with the same name. A null bitmap writes nothing, and IO
     * errors are only printed.
     */
    public static void savePicture(Bitmap bm, String fileName) {
        if (bm != null) {
            File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePics");
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File myCaptureFile = new File(foder, fileName);
            try {
                // An existing file is deleted and created again, so the compressed bytes never mix
                // with the old contents.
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
            }
        }
    }

    /**
     * Shares the saved image to WeChat, with a scaled copy of the same file as its thumbnail; the
     * outcome is reported through mShareListener's toasts.
     */
    public void directShareToWechat(File imageUrl) {
        UMImage urlImage = new UMImage(HomeBestAct.this, imageUrl);
        UMImage thumb = new UMImage(HomeBestAct.this, imageUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);
        ShareAction shareAction = new ShareAction(HomeBestAct.this)
                .setPlatform(SHARE_MEDIA.WEIXIN);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * Same as the WeChat share, but the target is WeChat Moments.
     */
    public void directShareToMoments(File imageUrl) {
        UMImage urlImage = new UMImage(HomeBestAct.this, imageUrl);
        UMImage thumb = new UMImage(HomeBestAct.this, imageUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);
        ShareAction shareAction = new ShareAction(HomeBestAct.this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * Text of the user's latest comment, set when the CmtEvent handler fills the comment card. It
     * is null until then and goes into the Weibo text of the non-purchase share.
     */
    String user_cmt_txt;

    /**
     * Weibo gets text as well as the image. With isPay true the text recommends the course using
     * the column description; otherwise it quotes the user's comment. Both versions end with the
     * article's share URL, so mArticle must be loaded, and for isPay its column must also be
     * present.
     */
    public void directShareToWeibo(File imageUrl, boolean isPay) {
        UMImage urlImage = new UMImage(HomeBestAct.this, imageUrl);
        urlImage.compressStyle = UMImage.CompressStyle.SCALE;
        ShareAction shareAction = new ShareAction(HomeBestAct.this)
                .setPlatform(SHARE_MEDIA.SINA);
        String shareUrl = mArticle.getShareUrl();
        String strText = null;
        if (isPay) {
            strText = "推荐在＃样例书院＃的精品课程《" + mArticle.getColumnName() + "》，" + mArticle.getColumn().getDesc() + "。（来自@样例账号）" + shareUrl;
        } else {
            strText = "听了#样例书院#《" + mArticle.getColumnName() + "》想和你分享一下：" + user_cmt_txt + "。（来自@样例账号）" + shareUrl;
        }
        // The scaled image is used as its own thumbnail.
        urlImage.setThumb(urlImage);
        if (!CheckTool.isEmpty(strText)) {
            shareAction.withText(strText);
        }
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.withMedia(urlImage);
        shareAction.setCallback(mShareListener).share();
    }

    /**
     * Gives feedback only: toasts for success, failure and cancel, with the failure's message also
     * logged; onStart does nothing.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            NutsToastUtil.toast(HomeBestAct.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            NutsToastUtil.toast(HomeBestAct.this, "分享失败");
            EasyLog.e(throwable.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            NutsToastUtil.toast(HomeBestAct.this, "取消分享");
        }
    };
    PopupWindowUtils utils;

    /**
     * Routes popup keys, and unknown keys do nothing. Collection requires a login first. Customer
     * service opens only once the article has loaded.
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
        } else if (view.equals("kefu")) {
            // Builds the helpdesk chat intent for CustomerAct with the visitor info of the current
            // user and nicknames shown, and attaches the article's title, description, cover and
            // share URL as custom extras.
            if (mArticle != null) {
                Intent intent = new IntentBuilder(getApplicationContext())
                        .setTargetClass(CustomerAct.class)
                        .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                        .setVisitorInfo(UserModel.createVisitorInfo()).setShowUserNick(true)
                        .build();
                intent.putExtra("extra_custom_title", mArticle.getTitle());
                intent.putExtra("extra_custom_desc", mArticle.getDesc());
                intent.putExtra("extra_custom_img", mArticle.getCoverImg());
                intent.putExtra("extra_custom_url", mArticle.getShareUrl());
                startActivity(intent);
            }
        }
    }

    /**
     * Creates an order for the article's column using the given mobile number; the progress bar is
     * closed whatever the outcome.
     */
    private void submitOrder(String mobile) {
        DialogUtil.getInstance().startProgressBar(this);
        NutsLoading.getInstance().submitOrder(getApplicationContext(),
                OrderModel.createOrder(mArticle.getColumn()), null, mobile, null, new RequestCallback<OrderModel>() {
                    @Override
                    public void requestCallBack(boolean isLocal, int responseCode, OrderModel order, String message) {
                        DialogUtil.getInstance().closeProgressBar();
                        // On 200 the pay dialog opens with this activity as its listener, so
                        // alipay and wechatPay come back here. A code of -1 gets no toast, and any
                        // other code shows the server's message.
                        if (200 == responseCode) {
                            SubColumnPayDialogFgm dialogFgm = SubColumnPayDialogFgm.newInstance(order);
                            dialogFgm.setPayClickListener(HomeBestAct.this);
                            dialogFgm.show(getSupportFragmentManager(), "pay_dialog");
                        } else if (-1 != responseCode) {
                            ToastUtil.toast(getApplicationContext(), message);
                        }
                    }
                });
    }

    /**
     * A login can change what the user may read, so the whole article is reloaded rather than
     * patched.
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        setWidgetState();
    }

    /**
     * Replaces the article's comments with the list carried by the event and rebuilds every row,
     * using the article's current tryRead value; mArticle must already be loaded.
     */
    @Subscribe
    public void onEventMainThread(CmtDeleteEvent event) {
        List<CmtModel> models = event.getModels();
        mArticle.setComments(models);
        mAdapter.resetData(mArticle.convertResourceHome(mArticle.tryRead(), isVideo));
    }

    /**
     * Only article comments (type 1) that changed something are handled, and only when they come
     * from the detail screen or are not new comments. The article is always reloaded; for a paid
     * column the first comment a user makes on each article also shows the comment share card.
     */
    @Subscribe
    public void onEventMainThread(CmtEvent event) {
        if (event.getType() == 1) {
            if ((event.isDetail() || event.getOperate() != CmtEvent.NEW) && event.isChange()) {
                setWidgetState();
                // Free or column-less articles get only the reload.
                if (mArticle.getColumn() == null || mArticle.getColumn().isFree()) {
                } else {
                    // user_cmt_set in the private user_count preferences holds the ids of articles
                    // that have already shown the card.
                    SharedPreferences spEditor = getSharedPreferences("user_count", Context.MODE_PRIVATE);
                    Set<String> userCmt = spEditor.getStringSet("user_cmt_set", new HashSet<String>());
                    // The first branch covers an empty set, the second an id not yet in the set.
                    // Both add the id, commit, fill the visible card and its _cp copy with the
                    // text, date and login name, and then show the card.
                    if (userCmt == null || userCmt.isEmpty()) {
                        userCmt = new HashSet<>(userCmt);
                        userCmt.add(mArticle.getId());
                        SharedPreferences.Editor edit = spEditor.edit();
                        edit.putStringSet("user_cmt_set", userCmt);
                        // commit writes synchronously, so the id is stored before the card
                        // appears.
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
                    } else if (!userCmt.contains(mArticle.getId())) {
                        // the set returned by getStringSet must not be modified in place
                        userCmt = new HashSet<>(userCmt);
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

    /**
     * Each pay callback hands the order straight to the matching inherited payment helper.
     */
    @Override
    public void alipay(OrderModel order) {
        doAlipay(order);
    }

    @Override
    public void wechatPay(OrderModel order) {
        doWechatPay(order);
    }

    /**
     * Called by the purchase hint dialog with a mobile number.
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

    /**
     * The system back key sets 333 before finishing, so the result is delivered.
     */
    @Override
    public void onBackPressed() {
        setResult(333);
        super.onBackPressed();
    }

    /**
     * The 333 result is set here too; the back key path sets it earlier in onBackPressed.
     */
    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching a screen that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        setResult(333);
    }

    /**
     * Selecting the subscribe bar makes a later tap open the reading list instead of buying again.
     * Other screens are told through ColumnOrderSuccessEvent, the column's playlist is rebuilt,
     * and the class list opens with isSub and isBuyArticle set to true.
     */
    @Override
    public void onPaySuccess() {
        sub_layout.setSelected(true);
        sub_btn.setText("阅读全部文章");
        final ColumnModel column = mArticle.getColumn();
        EventBus.getDefault().post(new ColumnOrderSuccessEvent());
        // The stored playlist for this column is deleted first, so test finds none and builds a
        // fresh one containing every audio article.
        DataSupport.deleteAll(PlayList.class, "columnId=?", column.getId());
        test(column.getId(), column);
        UMengEvent.onEvent(getApplicationContext(), "Purchase_Class", "targetId", column.getId(), "title", column.getName());
        Intent intent = new Intent(HomeBestAct.this, ColumnClassListAct.class);
        intent.putExtra("column_id", mArticle.getColumn().getId());
        intent.putExtra("column_name", mArticle.getColumnName());
        intent.putExtra("user", mArticle.getColumn().getUser());
        intent.putExtra("column", mArticle.getColumn());
        intent.putExtra("isSub", true);
        intent.putExtra("isBuyArticle", true);
        startActivity(intent);
    }

    @BindView(R.id.column_pay_success_close)
    ImageView columnPaySuccessClose;
    @BindView(R.id.column_pay_success_bg_cp)
    ImageView columnPaySuccessBgCp;
    @BindView(R.id.column_pay_success_desc_cp)
    MyFontTextView columnPaySuccessDescCp;
    @BindView(R.id.column_pay_success_title_cp)
    TextView columnPaySuccessTitleCp;
    @BindView(R.id.column_pay_success_qr_cp)
    ImageView columnPaySuccessQrCp;
    @BindView(R.id.column_pay_success_author_cp)
    MyFontTextView columnPaySuccessAuthorCp;
    @BindView(R.id.column_pay_success_bg)
    ImageView columnPaySuccessBg;
    @BindView(R.id.column_pay_success_title)
    TextView columnPaySuccessTitle;
    @BindView(R.id.column_pay_success_desc)
    MyFontTextView columnPaySuccessDesc;
    @BindView(R.id.column_pay_success_qr)
    ImageView columnPaySuccessQr;
    @BindView(R.id.column_pay_success_author)
    MyFontTextView columnPaySuccessAuthor;

    /**
     * The comment share card exists twice, as plain views and _cp views; setWidgetState and the
     * CmtEvent handler write the same background, column title, QR code, text, date and author
     * into both sets.
     */
    @BindView(R.id.column_success_close)
    ImageView columnSuccessClose;
    @BindView(R.id.column_success_bg_cp)
    ImageView columnSuccessBgCp;
    @BindView(R.id.column_success_desc_cp)
    MyFontTextView columnSuccessDescCp;
    @BindView(R.id.column_success_title_cp)
    TextView columnSuccessTitleCp;
    @BindView(R.id.column_success_date_cp)
    MyFontTextView columnSuccessDateCp;
    @BindView(R.id.column_success_column_title_cp)
    TextView columnSuccessColumnTitleCp;
    @BindView(R.id.column_success_qr_cp)
    ImageView columnSuccessQrCp;
    @BindView(R.id.column_success_author_cp)
    MyFontTextView columnSuccessAuthorCp;
    @BindView(R.id.column_success_bg)
    ImageView columnSuccessBg;
    @BindView(R.id.column_success_title)
    TextView columnSuccessTitle;
    @BindView(R.id.column_success_desc)
    MyFontTextView columnSuccessDesc;
    @BindView(R.id.column_success_qr)
    ImageView columnSuccessQr;
    @BindView(R.id.column_success_date)
    MyFontTextView columnSuccessDate;
    @BindView(R.id.column_success_column_title)
    TextView columnSuccessColumnTitle;
    @BindView(R.id.column_success_author)
    MyFontTextView columnSuccessAuthor;

    /**
     * columnShareLayout is what MakePicture renders to a file; columnPayShareLayout is what
     * MakePictures renders.
     */
    @BindView(R.id.column_share_layout)
    LinearLayout columnShareLayout;
    @BindView(R.id.column_pay_share_layout)
    LinearLayout columnPayShareLayout;
    @BindView(R.id.pay_success_layout)
    FrameLayout paySuccessLayout;
    @BindView(R.id.column_pay_success_layout)
    FrameLayout columnPaySuccessLayout;

    @BindView(R.id.dialog_share_moments)
    TextView dialogShareMoments;
    @BindView(R.id.dialog_share_wechat)
    TextView dialogShareWechat;
    @BindView(R.id.dialog_share_weibo)
    TextView dialogShareWeibo;
    @BindView(R.id.dialog_pay_share_moments)
    TextView dialogPayShareMoments;
    @BindView(R.id.dialog_pay_share_weibo)
    TextView dialogPayShareWeibo;
    @BindView(R.id.dialog_pay_share_wechat)
    TextView dialogPayShareWechat;
    /**
     * File name of the last purchase card saved by MakePictures. The pay share buttons build their
     * path from it, and it is null until MakePictures has run.
     */
    String pay_success_name;
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * Renders the purchase share card to a timestamped JPEG and remembers its name. Unlike
     * MakePicture it shares nothing; the dialog_pay_share buttons do that later.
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
     * Fetches the column's article list and keeps a LitePal PlayList for it in step. A logged-in
     * user's existing list is extended, otherwise a new list is created with the user id. When
     * logged out, a list is created only if none exists. A failed fetch does nothing.
     */
    public void test(final String cId, final ColumnModel mColumn) {
        AllMusicModle.getAllMusic(getTopActivity(), 0, cId, null, new AllMusicModle.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean isLocal, AllMusicModle articleListModel) {
                List<ArticleModel> articles = articleListModel.getArticles();
                PlayList list;
                if (UserModel.isLogin()) {
                    L.e("test login");
                    List<PlayList> audioLists = DataSupport.where("columnId=?", cId).find(PlayList.class);
                    // Only the first stored list for the column is looked at and extended.
                    if (audioLists.size() > 0) {
                        List<Song> audioList = audioLists.get(0).getSongBySql();
                        // With 10 articles and 8 stored songs addAudioData runs. If two of the
                        // articles have no audio, the count stays higher even when nothing is new,
                        // and addAudioData then simply finds no further audio to append.
                        if (articles.size() > audioList.size()) {
                            PlayList list1 = addAudioData(articles, audioLists.get(0));
                            list1.updateAll("columnId=?", cId);
                        }
                        L.e("test add");
                    } else {
                        list = switchAudioData(articles);
                        // The title comes from the first article, so the fetched list is expected
                        // to be non-empty.
                        list.setTitle(articles.get(0).getColumnName());
                        list.setColumnId(cId);
                        list.setCreatedAt(new Date());
                        list.setCover(mColumn.getCoverImage().getUrl());
                        list.setPlayMode(PlayMode.LOOP);
                        list.setUserId(UserModel.getLoginUid());
                        list.save();
                        L.e("test create");
                    }
                } else {
                    // Lists created while logged out carry no user id and are never extended here.
                    L.e("test un_login");
                    List<PlayList> all = DataSupport.where("columnId=?", cId).find(PlayList.class);
                    if (all.size() <= 0) {
                        list = switchAudioData(articles);
                        list.setTitle(articles.get(0).getColumnName());
                        list.setColumnId(cId);
                        list.setCreatedAt(new Date());
                        ResourceModel coverImage = mColumn.getCoverImage();
                        list.setCover(coverImage.getUrl());
                        list.setPlayMode(PlayMode.LOOP);
                        list.save();
                    }
                }
                // Posted after every successful fetch, including the logged-in case where nothing
                // was added.
                EventBus.getDefault().post(new OnLoginUpdate());
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
    }

    /**
     * Appends songs for the articles after the one holding the last stored song; the stored songs
     * match the leading articles that have audio, in order. Articles with an empty audio URL are
     * skipped.
     */
    private PlayList addAudioData(List<ArticleModel> articles, PlayList audios) {
        // Songs are tagged with the loaded article's column id, not the cId the list was fetched
        // with.
        String cId = mArticle.getColumnId();
        List<Song> songs = audios.getSongs();
        int start = 0;
        // Counts audio articles until the count equals the number of stored songs, leaving start
        // one past the article of the last stored song. Example: audio at indexes 0, 1 and 3 with
        // 2 stored songs gives start 2, so article 3 is the next one added.
        for (int stored = 0; start < articles.size() && stored < songs.size(); start++) {
            if (!articles.get(start).getAudioUrl().equals("")) {
                stored++;
            }
        }
        for (int i = start; i < articles.size(); i++) {
            Song song = new Song();
            String audioUrl = articles.get(i).getAudioUrl();
            if (!audioUrl.equals("")) {
                // innerId is the article's index in the fetched list, not the song's position, so
                // it has gaps wherever articles lack audio.
                song.setInnerId(i);
                song.setArticleId(articles.get(i).getId());
                song.setUrlPath(audioUrl);
                // Audio time is scaled by 1000 and truncated: 12.3456 becomes 12345.
                int v = (int) (articles.get(i).getAudioTime() * 1000.0);
                song.setDuration(v);
                song.setFreeRead(articles.get(i).getFreeRead());
                song.setArticleUrl(articles.get(i).getTemplateUrl());
                song.setShareUrl(articles.get(i).getShareUrl());
                song.setCover(articles.get(i).getCoverImg());
                song.setTitle(articles.get(i).getTitle());
                song.setColumnId(cId);
                songs.add(song);
            }
        }
        // saveAll receives old and new songs together. The extended list and its count go onto the
        // returned PlayList, and the caller persists it with updateAll.
        DataSupport.saveAll(songs);
        audios.setSongs(songs);
        audios.setNumOfSongs(songs.size());
        return audios;
    }

    /**
     * Builds a new PlayList from every article with a non-empty audio URL, filling the same Song
     * fields as addAudioData, and saves the songs. The caller then sets title, column, cover and
     * play mode and saves the list itself.
     */
    private PlayList switchAudioData(final List<ArticleModel> articles) {
        L.e("switchAudioData");
        String cId = mArticle.getColumnId();
        PlayList list = new PlayList();
        List<Song> songList = new ArrayList<>();
        for (int i = 0; i < articles.size(); i++) {
            Song song = new Song();
            String audioUrl = articles.get(i).getAudioUrl();
            if (!audioUrl.equals("")) {
                song.setInnerId(i);
                song.setArticleId(articles.get(i).getId());
                song.setUrlPath(audioUrl);
                int v = (int) (articles.get(i).getAudioTime() * 1000.0);
                song.setDuration(v);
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
        mActArticleDetailDetail.smoothScrollToPosition(0);
    }

    /**
     * Shows a bottom sheet to confirm reporting or deleting a comment; tapping the content text
     * confirms and tapping cancel closes it. The request goes to the article endpoint for type 1
     * and the activity endpoint for type 2, and activity deletion also sends event.gettId().
     */
    @Subscribe
    public void onEvent(final CmtOperateEvent event) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        // The sheet spans the full width and sits at the bottom of the screen.
        final Dialog dialog = DialogUtil.getInstance().buildDialog(this, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, true);
        title.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_title : R.string.del_title);
        content.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_content : R.string.del_content);
        cancel.setText(R.string.cancel);
        // A final copy lets the listener read the event type; inside this method it hides the
        // activity's type field.
        final int type = event.getType();
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.getInstance().startProgressBar(HomeBestAct.this);
                // On success the toast names the operation. On failure a toast appears unless the
                // code is NET_ERROR.
                if (event.getOperate() == CmtOperateEvent.CMT_REPORT) {
                    if (type == 1) {//文章评论 详情
                        NutsLoading.getInstance().articleCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int responseCode, Object object, String message) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == responseCode) {
                                    NutsToastUtil.toast(HomeBestAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else if (NutsRequest.NET_ERROR != responseCode) {
                                    NutsToastUtil.toast(getTopActivity(), "举报失败");
                                }
                            }
                        });
                    } else if (type == 2) {//活动评论
                        NutsLoading.getInstance().activityCmtReport(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int responseCode, Object object, String message) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == responseCode) {
                                    NutsToastUtil.toast(HomeBestAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else if (NutsRequest.NET_ERROR != responseCode) {
                                    NutsToastUtil.toast(getTopActivity(), "举报失败");
                                }
                            }
                        });
                    }
                } else {
                    if (type == 1) {//文章评论 详情
                        NutsLoading.getInstance().articleCmtDel(getApplicationContext(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int responseCode, Object object, String message) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == responseCode) {
                                    NutsToastUtil.toast(HomeBestAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else if (NutsRequest.NET_ERROR != responseCode) {
                                    NutsToastUtil.toast(getTopActivity(), "删除失败");
                                }
                            }
                        });
                    } else if (type == 2) {//活动评论
                        NutsLoading.getInstance().activityCmtDel(getApplicationContext(), event.gettId(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int responseCode, Object object, String message) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == responseCode) {
                                    NutsToastUtil.toast(HomeBestAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else if (NutsRequest.NET_ERROR != responseCode) {
                                    NutsToastUtil.toast(getTopActivity(), "删除失败");
                                }
                            }
                        });
                    }
                }
                // The sheet closes right after the request starts; the progress bar is closed
                // later, when the reply arrives.
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NutsToastUtil.toast(HomeBestAct.this.getTopActivity(), "取消");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * The four-argument form sets enter, exit, popEnter and popExit animations, and show uses the
     * slide-up enter animation.
     */
    public void showPlaybackControls() {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down, R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .show(mControlsFragment).commit();
    }

    /**
     * Hides the player with no animation.
     */
    public void hidePlaybackControls() {
        getSupportFragmentManager().beginTransaction().hide(mControlsFragment).commit();
    }

    /**
     * Each open event shows the player fragment already added in onCreate. It also
     * stores music_bottom_show so later screens start with the bar visible. The first-time hint
     * shows until is_music_first is cleared.
     */
    @Subscribe
    public void onEventMainThread(UpdateBottomEvent event) {
        BottomMusicFgm mControlsFragment = this.mControlsFragment;
        // Closing hides only the container; the fragment itself stays shown inside it.
        if (event.isClose) {
            bottomMusic.setVisibility(View.GONE);
        } else {
            // The flag is written on every open, not just the first one.
            PreferencesUtils.putPreferences("music_bottom_show", true);
            Boolean is_music_first = PreferencesUtils.getPreferences("is_music_first", true);
            bottomMusic.setVisibility(View.VISIBLE);
            showPlaybackControls();
            if (is_music_first) {
                musicFrameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The purchase share card buttons share the file MakePictures saved, so pay_success_name must
     * be set by then; unlike MakePicture, no check is made that the file exists. The Weibo button
     * passes isPay true for the course text.
     */
    @OnClick({R.id.column_pay_success_close, R.id.dialog_pay_share_moments, R.id.dialog_pay_share_wechat, R.id.dialog_pay_share_weibo})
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

    /**
     * Both branches take the new id, jump the list back to the top and reload, whatever isLast
     * holds.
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
     * Swaps the visible player fragment: it hides the current one, adds the new one to
     * article_bottom_music or shows it if already added, then makes it current. Passing the
     * current fragment does nothing.
     */
    public void switchContent(BottomMusicFgm to) {
        if (mControlsFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(mControlsFragment).add(R.id.article_bottom_music, to).commit();
            } else {
                transaction.hide(mControlsFragment).show(to).commit();
            }
            mControlsFragment = to;
        }
    }

    /**
     * Fades the view from opaque to clear over 750 ms. REVERSE with a repeat count of 2 gives
     * three runs in all (out, in, out), about 2.25 s. It also clears is_music_first, like tapping
     * the hint.
     */
    private void setFlickerAnimation(View iv_chat_head) {
        Animation animation = new AlphaAnimation((float) 1.0, 0);
        animation.setDuration(750);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(2);
        iv_chat_head.setAnimation(animation);
        PreferencesUtils.putPreferences("is_music_first", false);
    }

    /**
     * Opens the same purchase hint dialog as the subscribe bar, built from the column cached at
     * the last load, so that load must have found a column.
     */
    @Subscribe
    public void onEventMainThread(CmtGoBuyEvent event) {
        SubColumnPayDialogFgmNew subColumnPayDialogFgmNew = SubColumnPayDialogFgmNew.newInstance(column.getName(), 1, column);
        subColumnPayDialogFgmNew.setContinueListener(this);
        subColumnPayDialogFgmNew.show(getSupportFragmentManager(), "hint_dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMeng needs this result forwarded to finish share flows that return from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
