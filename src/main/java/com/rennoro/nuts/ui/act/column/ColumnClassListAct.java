/*
 * Shows one column's article list and, after a purchase, a success card that can be shared.
 * onCreate reads the column id, name, flags and ColumnModel from the intent extras and fills the
 * collapsing header. It then loads pages of articles into two RecyclerViews inside a
 * NestedScrollView: free articles, refilled only when the user is not subscribed, and normal
 * articles. PAGE, isMore and isLoading are shared between getData, the pull-to-refresh handler and
 * the scroll listener so that only one next-page request runs at a time. test rebuilds a local
 * PlayList of the column's audio articles. When the purchase flag is set, the card is rendered to
 * a JPEG that the share buttons send through UMeng.
 */
package com.rennoro.nuts.ui.act.column;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.OnLoginUpdate;
import com.rennoro.nuts.model.AllMusicModle;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.MyClassModel;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.music.PlayMode;
import com.rennoro.nuts.ui.adapter.column.ColumnClassApt;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.MyFontTextView;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.ui.widget.loadmore.BallPullDownHeader;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.util.L;
import com.lz.easyhttp.tools.EasyLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class ColumnClassListAct extends BaseAct {

    @BindView(R.id.toolbar_title_layout)
    LinearLayout toolbarTitleLayout;
    @BindView(R.id.column_class_title)
    TextView columnClassTitle;
    @BindView(R.id.column_class_date)
    TextView columnClassDate;
    @BindView(R.id.column_class_img)
    ImageView columnClassImg;
    @BindView(R.id.column_class_content)
    LinearLayout columClassContent;
    @BindView(R.id.column_toolbar_left_text)
    ImageView toolbarLeftText;
    @BindView(R.id.column_toolbar_right_btn)
    RelativeLayout toolbarRightBtn;
    @BindView(R.id.toolbar_title_text)
    TextView toolbarTitleText;
    @BindView(R.id.toolbar_title_img)
    ImageView toolbarTitleImg;
    @BindView(R.id.column_class_toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.free_column_list)
    RecyclerView free_list;
    @BindView(R.id.column_subed)
    LinearLayout column_subed;
    @BindView(R.id.column_toolbar_left_btn)
    RelativeLayout toolbarLeftBtn;
    @BindView(R.id.column_refresh)
    PtrClassicFrameLayout columnRefresh;
    @BindView(R.id.normal_column_list)
    RecyclerView normal_list;
    @BindView(R.id.act_column_detail_loading_view)
    LinearLayout loadLayout;
    @BindView(R.id.content_scroll)
    NestedScrollView cotentScroll;
    /**
     * Column id from the extras; it keys the article requests, the PlayList rows and every Song's
     * columnId.
     */
    private String cid;
    private String cName;
    private ColumnModel columnModel;
    /**
     * Adapter for the free-article list; getData refills it only when isSub is false.
     */
    private ColumnClassApt apt;
    private boolean isBuy = false;
    /**
     * Cleared when a later page comes back empty; while false the scroll listener asks for no more
     * pages. A refresh of page 0 sets it true again.
     */
    private boolean isMore = true;
    /**
     * Set by the scroll listener before it requests a page, and cleared in getData's callback for
     * any page above 0, so scroll events at the bottom can't start a second request for the same
     * page.
     */
    private boolean isLoading = false;
    /**
     * Footer appended to columnClassApt; getData switches it between the loading, more-available
     * and no-more states.
     */
    private LoadMoreDefaultFooterView mLoadMoreView;
    /**
     * Adapter for the normal-article list, which is the only list that pages and carries the
     * footer.
     */
    private ColumnClassApt columnClassApt;
    private boolean isSub = false;
    private BallPullDownHeader mPullDownHeader;
    boolean isSet = false;
    boolean isBuyArticle = false;
    /**
     * Highest page received so far; it is reset to 0 on pull-to-refresh and moves forward only
     * inside getData when a page above 0 arrives.
     */
    int PAGE = 0;

    @BindView(R.id.column_pay_success_bg)
    ImageView columnPaySuccessBg;
    @BindView(R.id.column_pay_success_title)
    TextView columnPaySuccessTitle;
    @BindView(R.id.column_pay_success_qr)
    ImageView columnPaySuccessQr;
    @BindView(R.id.column_pay_success_close)
    ImageView columnPaySuccessClose;
    @BindView(R.id.dialog_pay_share_wechat)
    TextView dialogPayShareWechat;
    @BindView(R.id.dialog_pay_share_moments)
    TextView dialogPayShareMoments;
    @BindView(R.id.dialog_pay_share_weibo)
    TextView dialogPayShareWeibo;
    @BindView(R.id.column_pay_success_desc)
    MyFontTextView columnPaySuccessDesc;
    @BindView(R.id.column_pay_success_author)
    MyFontTextView columnPaySuccessAuthor;
    @BindView(R.id.column_pay_success_layout)
    FrameLayout columnPaySuccessLayout;
    @BindView(R.id.column_pay_success_title_cp)
    TextView columnPaySuccessTitleCp;
    @BindView(R.id.column_pay_success_desc_cp)
    MyFontTextView columnPaySuccessDescCp;
    @BindView(R.id.column_pay_success_qr_cp)
    ImageView columnPaySuccessQrCp;
    @BindView(R.id.column_pay_success_author_cp)
    MyFontTextView columnPaySuccessAuthorCp;
    @BindView(R.id.column_pay_success_bg_cp)
    ImageView columnPaySuccessBgCp;
    @BindView(R.id.column_pay_share_layout)
    LinearLayout columnPayShareLayout;
    private UserModel userModel;
    /**
     * File name of the rendered success card, set in MakePictures; the share buttons rebuild the
     * same sharePics path from it.
     */
    String pay_success_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_column_class);
        ButterKnife.bind(this);
        cid = getExtra("column_id", "");
        cName = getExtra("column_name", "");
        isBuy = getExtra("isBuy", false);
        userModel = getExtra("user", new UserModel());
        columnModel = getExtra("column", new ColumnModel());
        isSub = getExtra("isSub", false);
        // Removes every stored PlayList row for this column before test runs, so the lookup by
        // columnId in test's callback starts from rows saved after this point.
        int i = DataSupport.deleteAll(PlayList.class, "columnId=?", cid);
        L.e("list update freeRead" + i);
        test(cid, columnModel);
        StatusBarUtil.statusBarLightMode(ColumnClassListAct.this);
        // The first request is page 0, which replaces both lists. getData's callback uses
        // columnClassApt, apt and mLoadMoreView, which initWidget creates.
        getData(PAGE);
        columnClassTitle.setText(cName);
        // Joins the total issue count (getAllNper) and the updated count (getNper) into the
        // header's date line.
        columnClassDate.setText("共" + columnModel.getAllNper() + "期，已更新" + columnModel.getNper() + "期");
        ImageLoading.getInstance().loadMediumImage(this, columnClassImg, columnModel.getCoverImage().getUrl());


        mPullDownHeader = new BallPullDownHeader(getTopActivity().getApplicationContext());
        mPullDownHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NumberUtil.dip2px(75)));
        mPullDownHeader.setUp(columnRefresh);
        columnRefresh.setHeaderView(mPullDownHeader);
        columnRefresh.addPtrUIHandler(mPullDownHeader);
        // The header triggers a refresh after a pull of 24 past its top. Resistance 2.7 slows the
        // drag against the finger, and the header takes 500 ms to close.
        columnRefresh.setOffsetToRefresh(24);
        columnRefresh.disableWhenHorizontalMove(true);
        columnRefresh.setResistance(2.7f);
        columnRefresh.setDurationToCloseHeader(500);
        columnRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // PAGE goes back to 0 before the reload, so the next scroll to the bottom asks for
                // page 1 again.
                PAGE = 0;
                getData(PAGE);
            }
        });

        // column_subed is shown only to users who are not subscribed.
        if (!isSub) {
            column_subed.setVisibility(View.VISIBLE);
        } else {
            column_subed.setVisibility(View.GONE);
        }
        isBuyArticle = getExtra("isBuyArticle", false);
        // Purchase path: both the visible card and its copy ("Cp" views) get the same author,
        // description and title before the images load.
        if (isBuyArticle) {
            columnPaySuccessAuthor.setText("——" + columnModel.getUserName());
            columnPaySuccessAuthorCp.setText("——" + columnModel.getUserName());
            columnPaySuccessDesc.setText(columnModel.getDesc());
            columnPaySuccessDescCp.setText(columnModel.getDesc());
            columnPaySuccessTitle.setText(columnModel.getName());
            columnPaySuccessTitleCp.setText(columnModel.getName());
            ImageLoading.getInstance().getPicBitmap(ColumnClassListAct.this, columnModel.getCoverImage().getUrl(), new ImageLoading.BitmapCallBack() {
                @Override
                public void callBack(Bitmap bitmap) {
                    columnPaySuccessBg.setImageBitmap(bitmap);
                }
            });
            // This second load does the rest of the card. Only after the copy's background is set
            // does it draw a 100×100 QR code of the share URL with the logo in its centre, show
            // the overlay and capture the card. That way the saved picture already holds both
            // background and QR. The first load, above, fills only the visible background and may
            // finish in either order.
            ImageLoading.getInstance().getPicBitmap(this, columnModel.getCoverImage().getUrl(), new ImageLoading.BitmapCallBack() {
                @Override
                public void callBack(Bitmap bitmap) {
                    columnPaySuccessBgCp.setImageBitmap(bitmap);
                    Bitmap mBitmap = CodeUtils.createImage(columnModel.getShareUrl(), 100, 100, BitmapFactory.decodeResource(ColumnClassListAct.this.getResources(), R.drawable.ic_qr_logo), 0);
                    columnPaySuccessQr.setImageBitmap(mBitmap);
                    columnPaySuccessQrCp.setImageBitmap(mBitmap);
                    columnPaySuccessLayout.setVisibility(View.VISIBLE);
                    MakePictures();
                }
            });


        }
        // consume clicks on the overlay so they don't reach the views beneath
        columnPaySuccessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Captures columnPayShareLayout as a bitmap and saves it under a name built from the current
     * time in milliseconds. Turning on the drawing cache and then posting the capture lets it run
     * after the pending layout pass, so the cache holds the drawn card. The cache is destroyed
     * right after saving to free the bitmap.
     */
    public void MakePictures() {
        columnPayShareLayout.setDrawingCacheEnabled(true);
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
     * Writes the bitmap as a JPEG at quality 90 into the sharePics folder under APP_PATH_HIDE,
     * creating the folder if needed. A null bitmap writes nothing. An existing file of the same
     * name is deleted and recreated first. An IOException is only printed, so callers get no sign
     * of failure.
     */
    public static void savePicture(Bitmap bm,String fileName) {

        if (bm != null) {
            File foder = new File(SampleApplicationLike.APP_PATH_HIDE
                    + "/sharePics");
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
                BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(myCaptureFile));
                bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Page 0 replaces the data and ends the pull-to-refresh. A higher page appends normal
     * articles, becomes PAGE, and an empty page sets isMore to false, which stops the scroll
     * listener from asking again. A null result (a failed request) leaves the lists, isMore and
     * PAGE unchanged, ends the pull-to-refresh and puts the footer back, so the same page can be
     * asked again.
     */
    public void getData(final int page) {
        // The progress dialog is shown for every page, including pull-to-refresh and scroll loads,
        // and is closed first thing in the callback whatever the result.
        DialogUtil.getInstance().startProgressBar(ColumnClassListAct.this);
        NutsLoading.getInstance().getColumnArticleList(getTopActivity(), cid, page, new RequestCallback<MyClassModel>() {
            @Override
            public void requestCallBack(boolean localData, int code, MyClassModel result, String err) {
                DialogUtil.getInstance().closeProgressBar();
                // Only the scroll listener sets isLoading, and it only asks for pages above 0, so
                // only those results clear it.
                if (page > 0) {
                    isLoading = false;
                }
                if (result != null) {
                    if (page == 0) {
                        List<ArticleModel> normalArticle = result.normalArticle;
                        List<ArticleModel> freeArticle = result.freeArticle;
                        // Page 0 replaces the normal list wholesale. When the user is subscribed
                        // the free list is left as it was.
                        columnClassApt.resetData(normalArticle);
                        if (!isSub) {
                            apt.resetData(freeArticle);
                        }
                        columnRefresh.refreshComplete();
                        isMore = true;
                    } else if (page > 0) {
                        PAGE = page;
                        List<ArticleModel> normalArticle = result.normalArticle;
                        L.e("adddfffffff");
                        if (normalArticle != null && normalArticle.size() > 0) {
                            columnClassApt.addData(normalArticle);
                            isMore = true;
                            // The third argument to onLoadFinish marks whether more pages may
                            // follow. It is true here, and false on an empty page, matching
                            // isMore.
                            mLoadMoreView.onLoadFinish(null, false, true);
                        } else {
                            isMore = false;
                            mLoadMoreView.onLoadFinish(null, false, false);
                        }
                    }
                } else {
                    columnRefresh.refreshComplete();
                    if (page > 0) {
                        mLoadMoreView.onLoadFinish(null, false, true);
                    }
                }
            }
        });
    }

    @Override
    protected void setHeader() {

    }

    @Override
    protected void initWidget() {
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.white));
        // This call comes after the white one, so the expanded title ends up transparent; only the
        // collapsed title is white.
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 down to minus the scroll range as the bar collapses.
                // For example, with a range of 300, an offset of -300 counts as fully collapsed
                // and shows the toolbar title with the gray back icon, while -299 still shows the
                // white icon and hides the title.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    toolbarTitleLayout.setVisibility(View.VISIBLE);
                    toolbarTitleText.setText(cName);
                    toolbarLeftText.setImageResource(R.drawable.ic_back_gray);
                    toolbarRightText.setTextColor(Color.parseColor("#888888"));
                } else {
                    toolbarTitleLayout.setVisibility(View.INVISIBLE);
                    toolbarLeftText.setImageResource(R.drawable.ic_back_write);
                }
            }
        });
        // Both lists use CustomLinearLayoutManager with scrolling left off and nested scrolling
        // disabled, so they lay out all rows and the outer NestedScrollView does the scrolling.
        free_list.setLayoutManager(new CustomLinearLayoutManager(getTopActivity()));
        free_list.setNestedScrollingEnabled(false);
        apt = new ColumnClassApt(getTopActivity());
        free_list.setAdapter(apt);


        mLoadMoreView = new LoadMoreDefaultFooterView(getTopActivity().getApplicationContext(), false);
        final CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getTopActivity());
        normal_list.setLayoutManager(manager);
        normal_list.setNestedScrollingEnabled(false);
        columnClassApt = new ColumnClassApt(getTopActivity());
        columnClassApt.addFooter(mLoadMoreView);
        // The footer starts in the more-available state, the same state getData sets after a
        // non-empty page.
        mLoadMoreView.onLoadFinish(null, false, true);
        normal_list.setAdapter(columnClassApt);

        // load the next page once the scroll view reaches its bottom
        cotentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Next-page loading needs four things at once: no page request is running, isMore
                // is still true, the last visible row is the final adapter item (footer
                // included), and the scroll view sits exactly at its bottom (child height minus
                // viewport height). It asks for the page after PAGE, so after page 0 this asks
                // for page 1; PAGE moves on only when that page arrives.
                if (!isLoading && isMore && columnClassApt.getItemCount() <= manager.findLastVisibleItemPosition() + 1 && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // With the footer showing its loading state and isLoading set before the
                    // request, repeated scroll events at the same bottom position fail the check
                    // until getData's callback clears isLoading. For example, with a child 2400
                    // tall and a viewport 1800 tall, the check needs scrollY to be exactly 600.
                    columnClassApt.setFooterVisibility(true);
                    mLoadMoreView.onLoading(null);
                    isLoading = true;
                    getData(PAGE + 1);
                }
            }
        });
    }

    @Override
    protected void setWidgetState() {

    }

    @OnClick({R.id.column_toolbar_left_btn, R.id.column_toolbar_right_btn, R.id.column_pay_success_close, R.id.column_pay_success_layout, R.id.dialog_pay_share_wechat, R.id.dialog_pay_share_moments, R.id.dialog_pay_share_weibo})
    public void onViewClicked(View view) {
        File foder;
        switch (view.getId()) {
            case R.id.column_toolbar_left_btn:
                finish();
                break;
            case R.id.column_toolbar_right_btn:
                // Opens ColumnDetailAct with only the column id.
                Intent intent = new Intent(ColumnClassListAct.this, ColumnDetailAct.class);
                intent.putExtra("column_id", cid);
                startActivity(intent);
                break;
            case R.id.column_pay_success_layout:
                columnPaySuccessLayout.setVisibility(View.GONE);
                break;
            case R.id.column_pay_success_close:
                columnPaySuccessLayout.setVisibility(View.GONE);
                break;
            // Each share button hides the overlay, then shares the file that savePicture wrote,
            // found again in sharePics through pay_success_name.
            case R.id.dialog_pay_share_wechat:
                columnPaySuccessLayout.setVisibility(View.GONE);
                foder = new File(SampleApplicationLike.APP_PATH_HIDE
                        + "/sharePics/" + pay_success_name);
                directShareToWechat(foder);
                break;
            case R.id.dialog_pay_share_moments:
                columnPaySuccessLayout.setVisibility(View.GONE);
                foder = new File(SampleApplicationLike.APP_PATH_HIDE
                        + "/sharePics/" + pay_success_name);
                directShareToMoments(foder);
                break;
            case R.id.dialog_pay_share_weibo:
                columnPaySuccessLayout.setVisibility(View.GONE);
                foder = new File(SampleApplicationLike.APP_PATH_HIDE
                        + "/sharePics/" + pay_success_name);
                directShareToWeibo(foder);
                break;
            default:
                break;
        }
    }

    /**
     * Its vertical scrolling stays off until setScrollEnabled(true) is called, because
     * canScrollVertically needs both the flag and the base class.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = false;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }

    /**
     * Syncs the local PlayList for the column with its audio articles fetched from page 0. A
     * logged-in user gets new songs appended to an existing list, or a new list tagged with the
     * user id. A user who isn't logged in gets a list only if none exists. OnLoginUpdate is posted
     * after either branch. onFailed does nothing, so a failed fetch posts no event.
     */
    public void test(final String cId, final ColumnModel mColumn) {
        AllMusicModle.getAllMusic(getTopActivity(), 0, cId, null, new AllMusicModle.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean localData, AllMusicModle articleModels) {
                List<ArticleModel> articles = articleModels.getArticles();
                PlayList list;
                if (UserModel.isLogin()) {
                    L.e("test login");
                    List<PlayList> audioLists = DataSupport.where("columnId=?", cId).find(PlayList.class);

                    if (audioLists.size() > 0) {
                        List<Song> audioList = audioLists.get(0).getSongBySql();
                        // Songs are appended only when there are more articles than stored songs.
                        // For example, 12 articles against 10 songs triggers addAudioData, then
                        // the updated list is written back to every row with this columnId.
                        if (articles.size() > audioList.size()) {
                            list = addAudioData(articles, audioLists.get(0));
                            list.updateAll("columnId=?", cId);
                        }
                        L.e("test add");
                    } else if (!articles.isEmpty()) {
                        list = switchAudioData(articles);
                        // A new playlist takes its title from the first article, so it is made
                        // only from a non-empty article list.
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
                    L.e("test un_login");
                    List<PlayList> all = DataSupport.where("columnId=?", cId).find(PlayList.class);
                    // With no login, an existing list is left as it is; a new one is made only
                    // when none is stored and there are articles, and it carries no user id.
                    if (all.size() <= 0 && !articles.isEmpty()) {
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
     * skipped, and innerId keeps the article's position, not the song's.
     */
    private PlayList addAudioData(List<ArticleModel> list, PlayList audios) {
        List<Song> all = audios.getSongs();
        int start = 0;
        // Walks past the articles already stored. For example, with 3 stored songs and audio URLs
        // [a, "", b, c, d], stored reaches 3 after c, and the loop leaves start at 4. So only d is
        // added, with innerId 4.
        for (int stored = 0; start < list.size() && stored < all.size(); start++) {
            if (!list.get(start).getAudioUrl().equals("")) {
                stored++;
            }
        }
        for (int i = start; i < list.size(); i++) {
            Song song = new Song();
            String audioUrl = list.get(i).getAudioUrl();
            if (!audioUrl.equals("")) {
                song.setInnerId(i);
                song.setArticleId(list.get(i).getId());
                song.setUrlPath(audioUrl);
                // The article's audio time is scaled by 1000 and truncated to an int; for example,
                // 125.5 gives 125500.
                int v = (int) (list.get(i).getAudioTime() * 1000.0);
                song.setDuration(v);
                song.setFreeRead(list.get(i).getFreeRead());
                song.setArticleUrl(list.get(i).getTemplateUrl());
                song.setShareUrl(list.get(i).getShareUrl());
                song.setCover(list.get(i).getCoverImg());
                song.setTitle(list.get(i).getTitle());
                song.setColumnId(cid);
                all.add(song);
            }
        }
        // Saves the whole song list, old and new, then sets the count to the total, such as 3 + 1
        // = 4 in the example above.
        DataSupport.saveAll(all);
        audios.setSongs(all);
        audios.setNumOfSongs(all.size());
        return audios;
    }


    /**
     * Makes an unsaved PlayList holding one Song per article, with innerId equal to the article's
     * index. Unlike addAudioData, it keeps articles whose audio URL is empty. The songs are saved
     * here; the caller fills the list's own fields and saves it.
     */
    private PlayList switchAudioData(List<ArticleModel> list) {
        L.e("switchAudioData");
        PlayList list1 = new PlayList();
        List<Song> all = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Song song = new Song();
            String audioUrl = list.get(i).getAudioUrl();
            song.setInnerId(i);
            song.setArticleId(list.get(i).getId());
            song.setUrlPath(audioUrl);
            int v = (int) (list.get(i).getAudioTime() * 1000.0);
            song.setDuration(v);
            song.setFreeRead(list.get(i).getFreeRead());
            song.setArticleUrl(list.get(i).getTemplateUrl());
            song.setShareUrl(list.get(i).getShareUrl());
            song.setCover(list.get(i).getCoverImg());
            song.setTitle(list.get(i).getTitle());
            song.setColumnId(cid);
            all.add(song);
        }
        DataSupport.saveAll(all);
        list1.setSongs(all);
        list1.setNumOfSongs(list1.getSongs().size());
        return list1;
    }

    /**
     * Shared by all three share methods. It shows a toast for success, failure and cancel, and on
     * failure also logs the error message.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            NutsToastUtil.toast(ColumnClassListAct.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            NutsToastUtil.toast(ColumnClassListAct.this, "分享失败");
            EasyLog.e(throwable.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            NutsToastUtil.toast(ColumnClassListAct.this, "取消分享");
        }
    };

    /**
     * Shares the saved card file to WeChat as an image, with a scaled copy of the same file as its
     * thumbnail.
     */
    public void directShareToWechat(File imageUrl) {
        UMImage urlImage = new UMImage(this, imageUrl);
        UMImage thumb = new UMImage(this, imageUrl);
        thumb.compressStyle=UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);
        ShareAction shareAction = new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    /**
     * Same as directShareToWechat but aimed at WeChat Moments.
     */
    public void directShareToMoments(File imageUrl) {
        UMImage urlImage = new UMImage(this, imageUrl);
        UMImage thumb = new UMImage(this, imageUrl);
        thumb.compressStyle=UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);
        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }


    /**
     * Weibo gets a text line as well as the image: the column's name, description and share URL
     * inside fixed wording. The image is scaled and used as its own thumbnail.
     */
    public void directShareToWeibo(File imageUrl) {
        UMImage urlImage = new UMImage(this, imageUrl);
        urlImage.compressStyle = UMImage.CompressStyle.SCALE;
        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.SINA);
        String strText = "推荐在＃青禾书院＃的精品课程《" + columnModel.getName() + "》，" + columnModel.getDesc() + "。（来自@青禾之家）" + columnModel.getShareUrl();
        urlImage.setThumb(urlImage);
        if (!CheckTool.isEmpty(strText))
            shareAction.withText(strText);
        if (urlImage != null) {
            shareAction.withMedia(urlImage);
        }
        shareAction.setCallback(mShareListener);
        shareAction.share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to UMShareAPI first, so the share listener can get the outcome when
        // control returns from the share screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds a list of strings to item_label views, one string per row, sized by the list.
     */
    class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

        private LayoutInflater mInflater;
        private ArrayList<String> mDatas;

        public MainAdapter(Context context, ArrayList<String> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        //创建ViewHolder
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(mInflater.inflate(R.layout.item_label, parent, false));
        }

        //数据的绑定显示
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.tv.setText(mDatas.get(position));
        }

        //获取数据的数量
        @Override
        public int getItemCount() {
            return mDatas.size();
        }


        //自定义的ViewHolder,持有每个Item的的所有界面元素
        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv;

            public MyViewHolder(View view) {
                super(view);
                // The cast requires item_label's root view to be a TextView.
                tv = (TextView) view;
            }
        }

    }

}
