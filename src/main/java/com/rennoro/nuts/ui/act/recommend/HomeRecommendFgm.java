/*
 * Builds the home recommendation screen: a pull-to-refresh list, a search overlay with keyword
 * tags, and a daily article dialog. initData fires four independent requests: banners, home
 * topics, recommend blocks and the forum list. Each callback stores its result in a field and
 * posts a message, and the Handler at the end of the class merges whatever has arrived into the
 * list adapter. Login, logout and column-order events from EventBus re-run initData. The
 * subscription is registered in onCreate and removed in onDestroy. For a logged-in user for whom
 * Utils.isTodayFirstLogin() returns true, initWidget fetches the daily article, getImgHeight loads
 * its image through Glide, savePicture writes it to a JPEG, and then showEveryDayDialog opens the
 * dialog, whose share button opens ShareDialogFgm.
 */
package com.rennoro.nuts.ui.act.recommend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.galvavio.easyui.activity.LibraryBaseFragment;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.NumberUtil;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.Nuts;
import com.rennoro.nuts.NutsApplication;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.event.ColumnOrderSuccessEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.LogoutEvent;
import com.rennoro.nuts.event.SearchEvent;
import com.rennoro.nuts.model.AdModel;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.model.DynamicModel;
import com.rennoro.nuts.model.EvertArtModel;
import com.rennoro.nuts.model.ForumModel;
import com.rennoro.nuts.model.KeywordWithType;
import com.rennoro.nuts.model.RecommendBlockModel;
import com.rennoro.nuts.model.ShareModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.act.search.SearchResultAct;
import com.rennoro.nuts.ui.act.topic.TopicDetailAct;
import com.rennoro.nuts.ui.act.web.WebAct;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.adapter.search.KeywordAdapter;
import com.rennoro.nuts.ui.dialog.EveryDayDialog;
import com.rennoro.nuts.ui.dialog.share.ShareDialogFgm;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.RecyclerViewUtil;
import com.rennoro.nuts.ui.util.SoftKeyboardUtil;
import com.rennoro.nuts.ui.util.banner.BannerViewHolder;
import com.rennoro.nuts.ui.widget.BannerLayout;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.ui.widget.loadmore.BallPullDownHeader;
import com.rennoro.nuts.ui.widget.tag.OnTagClickListener;
import com.rennoro.nuts.ui.widget.tag.Tag;
import com.rennoro.nuts.ui.widget.tag.TagView;
import com.rennoro.nuts.util.UMengEvent;
import com.rennoro.nuts.util.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener only for cancel_tv (registered in initSearchUI), and
 * BannerViewHolder.OnBannerClickListener to route banner taps to the matching detail screen.
 */
public class HomeRecommendFgm extends LibraryBaseFragment implements Constants, View.OnClickListener, BannerViewHolder.OnBannerClickListener {
    /**
     * Values of mode_type. getProgressView turns MODE_INIT into the full-page loadingLayout and
     * MODE_PULL into no view, because the pull header already shows progress. mode_type is only
     * ever moved to MODE_PULL, so every load after the first pull refresh passes no loading view.
     */
    public static final int MODE_INIT = 0;
    public static final int MODE_PULL = 1;

    /**
     * Values of mMode, set through setMode. Any value other than MODE_COMMON takes the search
     * branch there.
     */
    public static final int MODE_COMMON = 0;
    public static final int MODE_SEARCH = 1;
    @BindView(R.id.common_loading_layout)
    LinearLayout loadingLayout;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.search_bg_iv)
    ImageView search_bg_iv;
    @BindView(R.id.search_history_key)
    TagView historyKeyWord;
    @BindView(R.id.search_divider)
    TextView mSearchDivider;
    @BindView(R.id.search_history_layout)
    LinearLayout mSearchHistoryLayout;
    @BindView(R.id.del_history)
    ImageView del_history;
    @BindView(R.id.keyword_et)
    EditText keyword_et;
    @BindView(R.id.search_container)
    LinearLayout search_container;
    @BindView(R.id.recommend_rv)
    RecyclerView recommend_rv;
    @BindView(R.id.search_key_word)
    TagView nowKeyWord;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Looked up by hand in initWidget rather than bound, so it is null until initWidget has run.
     */
    PtrClassicFrameLayout mPtrContainer;
    private BallPullDownHeader mPullDownHeader;
    private BaseDetailApt mAdapter;
    private KeywordAdapter mKeywordAdapter;

    BannerLayout bannerLayout;
    private int mMode = MODE_COMMON;
    private int mode_type = MODE_INIT;
    boolean isSearch = true;
    /**
     * Set on the first usable daily article result, so getImgHeight and the dialog run at most
     * once per fragment instance even if the request callback fires more than once.
     */
    boolean isShow = false;
    /**
     * The next four fields are written by the request callbacks in initData and read by the
     * Handler. Each stays null until its first response, and a new response replaces the old list.
     */
    private List<BannerModel> bannerModels;
    private List<AdModel> homeTopic;
    List<RecommendBlockModel> recommendModels;
    List<DynamicModel> forumData;
    /**
     * Written by the Glide listener in getImgHeight just before the target receives the same
     * bitmap, then handed to savePicture and the dialog.
     */
    int width;
    int height;
    /**
     * Returns a fragment with an empty argument bundle; nothing in this class reads the arguments.
     */
    public static HomeRecommendFgm newInstance() {
        Bundle args = new Bundle();
        HomeRecommendFgm fragment = new HomeRecommendFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so events keep arriving while the view
        // itself is destroyed and recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.recommend_fragment;
    }

    @Override
    public void initWidget(View view) {
        //状态栏高度
        mPtrContainer = (PtrClassicFrameLayout) view.findViewById(R.id.ptrContainer);
        // Below Lollipop the status bar spacer is hidden. From Lollipop on it is sized to exactly
        // the status bar height reported by StatusBarUtil.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            status_bar_view.setVisibility(View.GONE);
        } else {
            status_bar_view.setVisibility(View.VISIBLE);
            status_bar_view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getTopActivity().getApplicationContext())));
        }
        mPtrContainer.setEnabled(true);
        // The custom header is both the header view and a UI handler, so it sees every pull offset
        // and refresh state change of mPtrContainer.
        mPullDownHeader = new BallPullDownHeader(getTopActivity().getApplicationContext());
        mPullDownHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                NumberUtil.dip2px(75)));
        mPullDownHeader.setUp(mPtrContainer);
        mPtrContainer.setHeaderView(mPullDownHeader);
        mPtrContainer.addPtrUIHandler(mPullDownHeader);
        mPtrContainer.setOffsetToRefresh(24);
        //水平滑动时禁用下拉刷新
        mPtrContainer.disableWhenHorizontalMove(true);
        //阻尼
        mPtrContainer.setResistance(1.7f);
        //关闭头部的时长（毫秒）
        mPtrContainer.setDurationToCloseHeader(500);
        // onRefreshBegin switches to MODE_PULL before loading, so the recommend request is given
        // no loading view. checkCanDoRefresh allows a pull only when recommend_rv cannot scroll
        // further up, that is, when it is at its top.
        mPtrContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mode_type = MODE_PULL;
                initData();

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return !canChildScrollUp(recommend_rv);
            }
        });
        // The automatic refresh goes through onRefreshBegin. The first load started here therefore
        // already runs in MODE_PULL, with the pull header instead of loadingLayout.
        mPtrContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrContainer.autoRefresh(false);
            }
        }, 800);
        boolean todayFirstLogin = Utils.isTodayFirstLogin();
        if (UserModel.isLogin() && todayFirstLogin) {
            // The result is used only when it and its URL are non-null; otherwise nothing is shown
            // and a later callback may still try.
            NutsLoading.getInstance().getEveryArt(getContext(), new RequestCallback<EvertArtModel>() {
                @Override
                public void requestCallBack(boolean localData, int code, EvertArtModel result, String err) {
                    if (!isShow) {
                        if (result != null && result.getUrl() != null) {
                            isShow = true;
                            getImgHeight(result);
                        }

                    }
                }
            });
        }
    }

    @Override
    public void setWidgetState() {
        initListView();
        initSearchUI();

    }

    /**
     * Delegates to RecyclerViewUtil for the vertical scroll position of recommend_rv.
     */
    public int getTopY() {
        return RecyclerViewUtil.getTopY(recommend_rv);
    }

    /**
     * Public entry that reloads without touching mode_type or the pull header.
     */
    public void OnRefresh() {
        initData();
    }

    /**
     * The four requests are independent and may complete in any order. Only the recommend block
     * request ends the pull refresh, and only its failure is shown to the user. Banner and forum
     * failures are silent and keep the previous lists.
     */
    @Override
    public void initData() {
        BannerModel.getBanner(getTopActivity(), new BannerModel.BannerRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<BannerModel> banners) {
                bannerModels = banners;
                handler.sendEmptyMessage(MESSAGE_SUCCESS);
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        NutsLoading.getInstance().getHomeTopic(getTopActivity(), new RequestCallback<List<AdModel>>() {
            @Override
            public void requestCallBack(boolean localData, int code, List<AdModel> result, String err) {
                // Stored whatever code or error came back, so homeTopic can become null and is
                // passed on as null to convertResource.
                homeTopic = result;
                handler.sendEmptyMessage(MESSAGE_SUCCESS_BLOCK);
            }
        });
        // The progress view follows mode_type: loadingLayout for MODE_INIT, none for MODE_PULL.
        RecommendBlockModel.getHomeRecommendList(getTopActivity(), getProgressView(mode_type), 0, 0, new RecommendBlockModel.RecommendBlockCallback() {
            @Override
            public void onSuccess(boolean localData, RecommendBlockModel blockModel, List<RecommendBlockModel> models) {
                // Called on success and on failure so the pull header always closes. On failure
                // recommendModels keeps its last value.
                mPtrContainer.refreshComplete();
                recommendModels = models;
                handler.sendEmptyMessage(MESSAGE_SUCCESS_BLOCK);
            }

            @Override
            public void onFailed(String errorMsg) {
                mPtrContainer.refreshComplete();
                ToastUtil.toast(errorMsg);
            }
        });

        DynamicModel.getForumList(getTopActivity(), 0, new DynamicModel.ForumCallback() {
            @Override
            public void onSuccess(boolean localData,ForumModel model) {
                List<DynamicModel> data = model.getData();
                // An empty or missing forum list posts no message and leaves any earlier forumData
                // in place.
                if (data == null || data.size() == 0) {
                    return;
                } else {
                    forumData = data;
                    handler.sendEmptyMessage(MESSAGE_SUCCESS_BLOCK);
                }
            }
            @Override
            public void onFailed(String errorMsg) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /*展示每日一文弹窗*/
    public void showEveryDayDialog(int width, int height, final EvertArtModel messageBean) {
        EveryDayDialog dayDialog = new EveryDayDialog(getContext(), width, height, messageBean);
        dayDialog.showDialog(getContext());
        dayDialog.setOnClickListener(new EveryDayDialog.OnClickListener() {
            @Override
            public void onClick(Bitmap bitmap) {
                ShareModel model = new ShareModel();
                model.setBitmap(bitmap);
                model.setPic(true);
                model.setGid(messageBean.getId());
                model.setTitle(messageBean.getTitle());
                ShareDialogFgm shareDialog = ShareDialogFgm.newInstance(model);
                shareDialog.show(getFragmentManager(), "share_dialog");
                if (UserModel.isLogin()) {
                    Utils.saveExitTime(Utils.getSystemTime());
                }

            }
        });
    }

    /*获取图片的具体高度*/
    public void getImgHeight(final EvertArtModel model) {
        //获取到图片的信息
        Glide.with(SampleApplicationLike.context).load(model.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String url, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, String url, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                height = bitmap.getHeight();
                width = bitmap.getWidth();
                return false;
            }
        }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // The file name is the current time in milliseconds plus ".jpg", so each call
                // writes a new file in sharePic.
                savePicture(bitmap, System.currentTimeMillis() + ".jpg", width, height, model);
            }
        });
    }


    /*保存图片*/
    public void savePicture(final Bitmap bm, final String fileName, final int width, final int height, final EvertArtModel message) {
        if (bm == null) {
            return;
        }
        //创建保存目录
        File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePic");
        if (!foder.exists()) {
            foder.mkdirs();
        }

        final File myCaptureFile = new File(foder, fileName);
        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            } else {
                myCaptureFile.delete();
                myCaptureFile.createNewFile();
            }
            // The stream is closed in the finally block even when compress or flush throws. An
            // IOException is only printed, and the steps after the try still run.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file and its name are recorded on NutsApplication before the dialog opens, whether
        // or not the write above succeeded.
        NutsApplication.setImgUrl(myCaptureFile);
        NutsApplication.setFileName(fileName);
        showEveryDayDialog(width, height, message);
    }

    /**
     * Only cancel_tv is handled. It returns to MODE_COMMON and posts a SearchEvent so other
     * EventBus subscribers can react to the end of the search.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                setMode(MODE_COMMON, null);
                EventBus.getDefault().post(new SearchEvent());
                break;
        }
    }

    /**
     * Logs the tap as a UMeng event, then picks the target screen from the banner type. An unknown
     * type returns before startActivity, so nothing opens.
     */
    @Override
    public void onBannerClick(int position, BannerModel bannerModel) {
        UMengEvent.onEvent(getTopActivity().getApplicationContext(), "Banner_Click", "targetType", bannerModel.getTypeName(), "targetId", bannerModel.getDetailId(), "title", bannerModel.getDetailName());
        Intent intent = new Intent();
        switch (bannerModel.getType()) {
            case BannerModel.BANNER_TP_ARTICLE:
                intent.setClass(getTopActivity().getApplicationContext(), ArticleDetailAct.class);
                intent.putExtra("article_id", bannerModel.getDetailId());
                intent.putExtra("article_free_read", bannerModel.getArticle().isFree());
                break;
            case BannerModel.BANNER_TP_ACTIVITY:
                intent.setClass(getTopActivity().getApplicationContext(), CampaignDetailAct.class);
                intent.putExtra("activity_id", bannerModel.getDetailId());
                break;
            case BannerModel.BANNER_TP_TOPIC:
                intent.setClass(getTopActivity().getApplicationContext(), TopicDetailAct.class);
                intent.putExtra("topic_id", bannerModel.getDetailId());
                break;
            // A live the user already attends opens the chat with the whole live object. Otherwise
            // the detail screen opens by id.
            case BannerModel.BANNER_TP_LIVE:
                if (bannerModel.getLive().isAttended()) {
                    intent.setClass(getTopActivity().getApplicationContext(), LiveChatAct.class);
                    intent.putExtra("FROM_INTENT", bannerModel.getLive());
                } else {
                    intent.setClass(getTopActivity().getApplicationContext(), LiveDetailAct.class);
                    intent.putExtra("live_id", bannerModel.getDetailId());
                }
                break;
            case BannerModel.BANNER_TP_AD:
                intent.setClass(getTopActivity().getApplicationContext(), WebAct.class);
                intent.putExtra("web_url", bannerModel.getAdUrl());
                intent.putExtra("web_title", bannerModel.getAdTitle());
                break;
            default:
                return;
        }
        startActivity(intent);

    }

    /**
     * 设置搜索样式
     */
    public void setMode(int mode, Bitmap bitmap) {
        if (CheckTool.isEmpty(search_container)) {
            return;
        }
        mMode = mode;
        if (mode == MODE_COMMON) {// 正常模式
            search_container.setVisibility(View.GONE);
            search_bg_iv.setVisibility(View.GONE);
            search_bg_iv.setImageBitmap(null);
            mPtrContainer.setVisibility(View.VISIBLE);
            SoftKeyboardUtil.closeSoftKeyboard(getContext());
        } else {// 搜索模式
            // Search mode clears the field, focuses it and opens the keyboard, rebuilds the tags,
            // and hides the list with INVISIBLE rather than GONE, so the list keeps its layout
            // space.
            UMengEvent.onEvent(getContext(), "Search_Click");
            keyword_et.setText(null);
            search_container.setVisibility(View.VISIBLE);
            search_container.setClickable(false);
            search_container.setEnabled(false);
            keyword_et.requestFocus();
            SoftKeyboardUtil.openSoftKeyboard(keyword_et);
            refreshKeywordLv();
            search_bg_iv.setVisibility(View.VISIBLE);
            search_bg_iv.setClickable(false);
            search_bg_iv.setEnabled(false);
            mPtrContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Used by initData to choose the recommend request's progress view: loadingLayout for
     * MODE_INIT, null for any other value.
     */
    public View getProgressView(int mode) {
        return mode == MODE_INIT ? loadingLayout : null;
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        mAdapter = new BaseDetailApt(getTopActivity());
        recommend_rv.setLayoutManager(new LinearLayoutManager(getTopActivity()));
        recommend_rv.setAdapter(mAdapter);
    }


    /**
     * 初始化搜索页面ui
     */
    private void initSearchUI() {
        // Only IME_ACTION_SEARCH is consumed. Blank trimmed input shows a toast. Otherwise the
        // keyword is added to the stored history, the field is cleared and SearchResultAct opens.
        // Other actions return false and are left to the default handling.
        keyword_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (CheckTool.isEmpty(keyword_et.getText().toString().trim())) {
                        NutsToastUtil.toast(getTopActivity(), "请输入文字");
                    } else {
                        //保存搜索历史，跳转搜索页
                        String data=keyword_et.getText().toString().trim();
                        KeywordWithType.resetHistory(KeywordWithType.getHistory(), data);
                        keyword_et.setText(null);
                        goSearch(data);
                    }
                    handled = true;

                }
                return handled;
            }
        });
        cancel_tv.setOnClickListener(this);
    }

    /**
     * Called each time search mode opens. It rebuilds both tag views and sets their click
     * listeners again, each new listener replacing the previous one.
     */
    private void refreshKeywordLv() {
        List<KeywordWithType> history = KeywordWithType.getHistory();
        int size = historyKeyWord.getTags().size();
        List<Tag> tags = new ArrayList<>();
        // Tags are rebuilt from history whenever there is history or tags are shown, so the
        // displayed tags always match the stored history.
        if (history.size() > 0 || size > 0) {
            historyKeyWord.removeAllTags();
            for (int i = 0; i < history.size(); i++) {
                Tag tag = new Tag(history.get(i).getKeyword());
                tag.tagTextColor = Color.parseColor("#888888");
                tag.layoutColor = Color.parseColor("#F9F9F9");
                tag.layoutColorPress = Color.parseColor("#E3B795");
                tag.radius = 10f;
                tag.tagTextSize = 14f;
                tags.add(tag);
            }
        }
        historyKeyWord.addTags(tags);
        // The divider and history section are shown only while at least one history tag exists.
        if (historyKeyWord.getTags().size() <= 0) {
            mSearchDivider.setVisibility(View.GONE);
            mSearchHistoryLayout.setVisibility(View.GONE);
        } else {
            mSearchDivider.setVisibility(View.VISIBLE);
            mSearchHistoryLayout.setVisibility(View.VISIBLE);

        }
        // The recommended keywords arrive asynchronously, so nowKeyWord may still show the
        // previous list while the history tags are already current.
        KeywordWithType.getRecommend(getTopActivity(), new KeywordWithType.KeywordCallback() {
            @Override
            public void requestCallback(boolean localData, List<String> keyword) {
                int size = nowKeyWord.getTags().size();
                List<Tag> tags = new ArrayList<>();
                // The same rule applies to recommended keywords. They are rebuilt from the
                // returned list whenever it or the current tags are non-empty.
                if (keyword.size() > 0 || size > 0) {
                    nowKeyWord.removeAllTags();
                    for (int i = 0; i < keyword.size(); i++) {
                        Tag tag = new Tag(keyword.get(i));
                        tag.tagTextColor = Color.parseColor("#888888");
                        tag.layoutColor = Color.parseColor("#F9F9F9");
                        tag.layoutColorPress = Color.parseColor("#E3B795");
                        tag.radius = 10f;
                        tag.tagTextSize = 14f;
                        tags.add(tag);
                    }
                }
                nowKeyWord.addTags(tags);
            }
        });
        historyKeyWord.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(int position, Tag tag) {
                //跳转搜索页
                goSearch(tag.text);
            }
        });
        nowKeyWord.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(int position, Tag tag) {
                //跳转搜索页
                goSearch(tag.text);
            }
        });
        // Clears the stored history and the shown tags together, so the next refreshKeywordLv
        // finds both empty and keeps the section hidden.
        del_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeywordWithType.clearHistory();
                historyKeyWord.removeAllTags();
                mSearchDivider.setVisibility(View.GONE);
                mSearchHistoryLayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * The trimmed keyword or tag text travels as the search_key extra. The intent is built on the
     * application context and started with FLAG_ACTIVITY_NEW_TASK.
     */
    private void goSearch(String key) {
        isSearch = true;
        Intent intent = new Intent(getTopActivity().getApplicationContext(), SearchResultAct.class);
        intent.putExtra("search_key", key);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public int getMode() {
        return mMode;
    }


    private void addHeader() {
        LayoutInflater
                .from(getTopActivity())
                .inflate(R.layout.header_home_campaign, recommend_rv, false);
    }


    /**
     * Glide's pauseRequests must run on the main thread, so the call is skipped when onDestroyView
     * runs on any other thread.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (Util.isOnMainThread()) {
            Glide.with(Nuts.context).pauseRequests();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        initData();
    }

    /**
     * Scrolling to the top first lets checkCanDoRefresh pass. After 500 ms initData runs, and
     * autoRefresh then calls onRefreshBegin, which runs initData a second time.
     */
    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        recommend_rv.scrollToPosition(0);
        mPtrContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                mPtrContainer.autoRefresh(false);
            }
        }, 500);
    }

    @Subscribe
    public void onEventMainThread(ColumnOrderSuccessEvent event) {
        initData();
    }
    /**
     * Message codes for the Handler below.
     */
    private static final int MESSAGE_SUCCESS = 0x00;
    private static final int MESSAGE_SUCCESS_BLOCK = 0x01;
    private static final int MESSAGE_COMPLETE = 0x02;
    /**
     * A Handler built with no Looper uses the looper of the thread that creates the fragment.
     * Whatever thread a request callback runs on, the merge into mAdapter happens on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Banner results store bannerModels, then post a MESSAGE_SUCCESS_BLOCK so the
                // rebuild condition is re-checked.
                case MESSAGE_SUCCESS:
                    handler.sendEmptyMessage(MESSAGE_SUCCESS_BLOCK);
                    break;
                case MESSAGE_SUCCESS_BLOCK:
                    // The list is rebuilt once recommend blocks are non-empty. Banners, home
                    // topics and forum data are optional and may still be null here. The
                    // requests finish in any order, and each block message re-checks this
                    // condition.
                    if (recommendModels != null && recommendModels.size() > 0) {
                        // Example: the recommend blocks arrive first while the banners are still
                        // null, so the list is built without banners. When the banners arrive,
                        // their message leads here again and the list is rebuilt with them. With
                        // all four requests successful, the adapter can be reset up to four times.
                        mAdapter.resetData(RecommendBlockModel.convertResource(recommendModels, bannerModels, homeTopic, forumData));
                    }
                    break;
                case MESSAGE_COMPLETE:
                    handler.removeMessages(MESSAGE_COMPLETE);
                    break;

            }
        }
    };
}
