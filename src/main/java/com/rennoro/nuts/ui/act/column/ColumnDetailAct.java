/*
 * Shows one paid column: loads it by the "column_id" extra, syncs its article list into a locally
 * stored PlayList (LitePal DataSupport), and fills the header, article list, share card and
 * subscribe controls from that data. onCreate reads the extras, registers with EventBus, inflates
 * and binds views, then calls initData, whose callback stores mColumn and the PlayList that most
 * other methods read. Subscribing runs from the hint dialog through submitOrder, the pay dialog
 * and the payment callbacks, ending in a ColumnOrderSuccessEvent that this activity also receives.
 * Playback goes through a service bound via MusicPlayerPresenter, and trial dialogs open when free
 * audio is tapped or finishes. Sharing captures a layout to a JPEG file and hands it to the UMeng
 * share SDK.
 */
package com.rennoro.nuts.ui.act.column;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.event.ColumnOrderSuccessEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.OnLoginUpdate;
import com.rennoro.nuts.event.TryAudioEvent;
import com.rennoro.nuts.event.UpdateSongEvent;
import com.rennoro.nuts.model.AllMusicModle;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BasePayAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.me.profile.UserProfileAct;
import com.rennoro.nuts.ui.act.music.BottomMusicFgm;
import com.rennoro.nuts.ui.act.music.IPlayback;
import com.rennoro.nuts.ui.act.music.MusicPlayerContract;
import com.rennoro.nuts.ui.act.music.MusicPlayerPresenter;
import com.rennoro.nuts.ui.act.music.PlayMode;
import com.rennoro.nuts.ui.act.music.PlayMusicAct;
import com.rennoro.nuts.ui.act.music.PlaybackService;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.dialog.SubColumnPayDialogFgm;
import com.rennoro.nuts.ui.dialog.SubColumnPayDialogFgmNew;
import com.rennoro.nuts.ui.dialog.TryColumnDialog;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.MyFontTextView;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.UMengEvent;
import com.lz.easyhttp.tools.EasyLog;
import com.lz.easyhttp.tools.ToastUtil;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class ColumnDetailAct extends BasePayAct implements View.OnClickListener, SubColumnPayDialogFgm.OnPayDialogCallback, SubColumnPayDialogFgmNew.OnContinueSubListener,
        MusicPlayerContract.View, IPlayback.Callback {
    @BindView(R.id.column_detail_title)
    TextView columnDetailTitle;
    @BindView(R.id.column_detail_list)
    RecyclerView mColumnList;
    @BindView(R.id.column_detail_img)
    ImageView columnClassImg;
    @BindView(R.id.column_free_read)
    TextView mColumnFreeRead;
    @BindView(R.id.column_sub_status)
    TextView mColumnSubStatus;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.column_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.column_toolbar_right_btn)
    RelativeLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightText;
    @BindView(R.id.column_toolbar_left_btn)
    RelativeLayout toolbarLeftBtn;
    @BindView(R.id.column_toolbar_left_text)
    ImageView toolbarLeftText;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar_title_img)
    ImageView toolbarTitleImg;
    @BindView(R.id.toolbar_title_text)
    TextView toolbarTitleText;
    @BindView(R.id.toolbar_title_layout)
    LinearLayout toolbarTitleLayout;
    @BindView(R.id.app_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.column_success_close)
    ImageView columnSuccessClose;
    @BindView(R.id.column_success_qr)
    ImageView columnSuccessQr;
    @BindView(R.id.column_success_author)
    MyFontTextView columnSuccessAuthor;
    @BindView(R.id.column_success_desc)
    MyFontTextView columnSuccessDesc;
    @BindView(R.id.column_success_title)
    TextView columnSuccessTitle;
    @BindView(R.id.column_success_title_cp)
    TextView columnSuccessTitleCp;
    @BindView(R.id.column_success_desc_cp)
    MyFontTextView columnSuccessDescCp;
    @BindView(R.id.column_success_qr_cp)
    ImageView columnSuccessQrCp;
    @BindView(R.id.column_success_author_cp)
    MyFontTextView columnSuccessAuthorCp;
    @BindView(R.id.column_success_bg)
    ImageView columnSuccessBg;
    @BindView(R.id.column_success_bg_cp)
    ImageView columnSuccessBgCp;
    @BindView(R.id.column_detail_date)
    TextView columnDetailDate;
    @BindView(R.id.column_pay_success_layout)
    FrameLayout paySuccessLayout;
    @BindView(R.id.dialog_share_wechat)
    TextView dialogShareWechat;
    @BindView(R.id.dialog_share_moments)
    TextView dialogShareMoments;
    @BindView(R.id.dialog_share_weibo)
    TextView dialogShareWeibo;
    @BindView(R.id.column_share_layout)
    LinearLayout columnShareLayout;
    @BindView(R.id.column_bottom_layout)
    LinearLayout column_bottom_layout;
    @BindView(R.id.column_free_read_layout)
    RelativeLayout column_free_read_layout;
    @BindView(R.id.column_sub_status_layout)
    RelativeLayout column_sub_status_layout;
    @BindView(R.id.column_bottom_music)
    FrameLayout bottomMusic;//底部播放控制条
    @BindView(R.id.new_action_show)
    FrameLayout newActionShow;
    /**
     * Set to true only while the app bar is fully collapsed, and false otherwise, by the offset
     * listener in setWidgetState.
     */
    private boolean isScorll;


    /**
     * Null until ColumnModel.getColumnById succeeds; most click, share and order handlers
     * dereference it.
     */
    private ColumnModel mColumn;
    private BaseDetailApt mAdapter;
    /**
     * Column id from the intent extras; it is the key used to query and update PlayList and Song
     * rows.
     */
    private String cId;
    /**
     * Result of addAudioList in initData; the handler, the trial player, onComplete and the
     * TryAudioEvent handler all read it.
     */
    private PlayList playList;
    /**
     * Both flags come from intent extras and are read by the handler; when both are true, the
     * trial branch wins because it is tested first.
     */
    boolean isTry = false;
    boolean isPlay = false;
    /**
     * Created at the end of onCreate and toggled by showPlaybackControls and hidePlaybackControls.
     */
    BottomMusicFgm mControlsFragment;//底部播放管理器


    @BindView(R.id.act_live_detail_loading_view)
    View mLoadingView;
    /**
     * Built without a Looper argument, so it delivers on the thread that created the activity;
     * initData posts the loaded PlayList here so playback starts after the load callback has
     * returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayList playList = (PlayList) msg.obj;
            // Trial mode calls play once for each song whose freeRead is 1, in list order; nothing
            // happens while mPlayer is still null because the service has not been bound yet.
            if (mPlayer != null && isTry) {
                List<Song> songs = playList.getSongs();
                for (int i = 0; i < songs.size(); i++) {
                    Song song = songs.get(i);
                    int freeRead = song.getFreeRead();
                    if (freeRead == 1) {
                        mPlayer.play(song);
                    }
                }
            } else if (mPlayer != null && isPlay) {
                // Full-play mode starts the whole list from index 0.
                mPlayer.play(playList, 0);
            }
        }
    };//用于试听专栏

    /**
     * The bound playback service; it is set in onPlaybackServiceBound and stays null before that.
     */
    private IPlayback mPlayer;
    /**
     * Filled only through setPresenter; the presenter created in onCreate is not kept anywhere
     * else.
     */
    private MusicPlayerContract.Presenter mMusicPresenter;

    @Override
    protected void setHeader() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to an empty string, so a missing extra and an empty id both take the early exit
        // below.
        cId = getExtra("column_id", "");
        if(CheckTool.isEmpty(cId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            // Returns before EventBus registration and before setContentView, so no views are
            // bound on this path.
            finish();
            return;
        }

        isTry = getExtra("isTry", false);
        isPlay = getExtra("isPlay", false);
        StatusBarUtil.statusBarLightMode(this);
        // Registered before initData so that login and order events raised during the load are
        // delivered here.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_column_detail);
        // The presenter gets this activity as both context and view; subscribe() starts its work,
        // and the playback service reaches this class later through onPlaybackServiceBound.
        new MusicPlayerPresenter(this, this).subscribe();
        // ButterKnife needs the content view already set to find the annotated views.
        ButterKnife.bind(this);
        initData();

        // The "new feature" dialog opens once; storing true right after showing it keeps it from
        // opening again on later visits.
        Boolean show = PreferencesUtils.getPreferences("new_action_show", false);
        if (!show) {//显示新增功能弹出框
            View view = View.inflate(this, R.layout.dialog_new_action_show, null);
            DialogUtil.getInstance().buildDialog(this, view, true);
            PreferencesUtils.putPreferences("new_action_show", true);
        }
        // The fragment is only constructed here; showPlaybackControls and hidePlaybackControls
        // apply show and hide transactions to it.
        mControlsFragment = new BottomMusicFgm();
    }

    /**
     * 全屏并隐藏导航栏
     */
    @Override
    public void setHideVirtualKey(Window window){
        //保持布局状态
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                //布局延伸到导航栏区域
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                //布局延伸到状态栏区域
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                //全屏
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                //隐藏导航栏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        // Immersive sticky mode, from KitKat on, lets the bars reappear briefly on a swipe and
        // then hide again; older versions only dim them with low-profile mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void initWidget() {
        // The adapter starts empty and is filled by resetData in initData.
        mAdapter = new BaseDetailApt(this);
        mColumnList.setLayoutManager(new LinearLayoutManager(this));
        mColumnList.setAdapter(mAdapter);
        // Both the close icon and a tap anywhere on the payment-success overlay hide that overlay.
        columnSuccessClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySuccessLayout.setVisibility(View.GONE);
            }
        });
        paySuccessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySuccessLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void setWidgetState() {
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.white));
        // This overrides the expanded colour set on the line before, so the collapsing title stays
        // invisible while expanded and only the custom title layout shows once collapsed.
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and negative while scrolling up; with a
                // total scroll range of 300, an offset of -300 gives an absolute value of 300 and
                // counts as collapsed, which switches in the gray icons and the column name.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    toolbarTitleLayout.setVisibility(View.VISIBLE);
                    toolbarTitleText.setText(mColumn.getName());
                    toolbarLeftText.setImageResource(R.drawable.ic_back_gray);
                    toolbarRightText.setImageResource(R.drawable.ic_share_gray);
                    isScorll = true;
                } else {
                    isScorll = false;
                    toolbarTitleLayout.setVisibility(View.INVISIBLE);
                    toolbarLeftText.setImageResource(R.drawable.ic_back_write);
                    toolbarRightText.setImageResource(R.drawable.ic_share_write);
                }
            }
        });
    }

    public void test() {
        L.e("test");
    }

    /**
     * 将新增的文章追加到已有的播放列表
     */
    private PlayList addAudioData(List<ArticleModel> articles, PlayList audios) {
        // Appends to the stored list in place: the loop starts at the current song count, so only
        // articles past that count become new songs. With 5 stored songs and 8 articles, i runs
        // over 5, 6 and 7, giving innerIds 5 to 7. This relies on the stored songs matching the
        // first articles in order.
        List<Song> songs = audios.getSongs();
        for (int i = songs.size(); i < articles.size(); i++) {
            Song song = new Song();
            String audioUrl = articles.get(i).getAudioUrl();
            song.setInnerId(i);
            song.setArticleId(articles.get(i).getId());
            if (audioUrl != null && !audioUrl.equals("")) {
                song.setUrlPath(audioUrl);
            } else {
                song.setUrlPath("");
            }
            // audioTime is multiplied by 1000 and truncated by the int cast; 12.5 becomes 12500
            // ms.
            int v = (int) (articles.get(i).getAudioTime() * 1000.0);
            song.setDuration(v);//毫秒
            song.setFreeRead(articles.get(i).getFreeRead());
            song.setArticleUrl(articles.get(i).getTemplateUrl());
            song.setShareUrl(articles.get(i).getShareUrl());
            song.setCover(articles.get(i).getCoverImg());
            song.setTitle(articles.get(i).getTitle());
            song.setColumnId(cId);
            song.setCommentCount(articles.get(i).getCommentCount());
            song.setCt(articles.get(i).getCt());
            songs.add(song);
        }
        // Saves every song in the list, existing ones included, then updates the playlist row
        // under its own id.
        DataSupport.saveAll(songs);
        audios.setSongs(songs);
        audios.setNumOfSongs(songs.size());
        audios.update(audios.getId());
        return audios;
    }

    /**
     * 将文章列表转换为播放列表
     */
    private PlayList switchAudioData(List<ArticleModel> articles) {
        L.e("switchAudioData");
        // Builds a fresh list in which innerId equals the article index; onComplete depends on
        // that to find the previous song. The PlayList itself is not saved here, because the
        // callers first set its title, cover and ids and then save it.
        PlayList list = new PlayList();
        List<Song> songList = new ArrayList<Song>();
        for (int i = 0; i < articles.size(); i++) {
            Song song = new Song();
            String audioUrl = articles.get(i).getAudioUrl();
            song.setInnerId(i);
            song.setArticleId(articles.get(i).getId());
            if (audioUrl != null && !audioUrl.equals("")) {
                song.setUrlPath(audioUrl);
            } else {
                song.setUrlPath("");
            }
            int v = (int) (articles.get(i).getAudioTime() * 1000.0);
            song.setDuration(v);//毫秒
            song.setFreeRead(articles.get(i).getFreeRead());
            song.setArticleUrl(articles.get(i).getTemplateUrl());
            song.setShareUrl(articles.get(i).getShareUrl());
            song.setCover(articles.get(i).getCoverImg());
            song.setTitle(articles.get(i).getTitle());
            song.setColumnId(cId);
            song.setCommentCount(articles.get(i).getCommentCount());
            song.setCt(articles.get(i).getCt());
            songList.add(song);
        }
        // Only the songs are written here; the returned PlayList is saved by the caller.
        DataSupport.saveAll(songList);
        list.setSongs(songList);
        list.setNumOfSongs(list.getSongs().size());
        return list;
    }

    private void initData() {
        // The progress dialog is closed in both onSuccess and onFailed.
        DialogUtil.getInstance().startProgressBar(this);
        ColumnModel.getColumnById(this, cId, mLoadingView, new ColumnModel.ColumnCallback() {
            @Override
            public void onSuccess(boolean localData, ColumnModel columnModel, List<ColumnModel> testDatas) {
                // mColumn must be set before addAudioList, because addAudioList reads
                // mColumn.getCoverImage() when it creates a new playlist row.
                mColumn = columnModel;
                //构造播放列表
                playList = addAudioList(columnModel.getMusicModle());

                UMengEvent.onEvent(getApplicationContext(), "Class_Detail", "targetId", mColumn.getId(), "title", mColumn.getName());

                // The adapter rows are built from the synced playlist, so their song data matches
                // what the player receives.
                mAdapter.resetData(mColumn.convertResource(playList));
                mAdapter.setImgUrls(mColumn.getImgUrls());
                // The message is only queued here; the handler plays it after this callback
                // returns, and only if the service is bound by then.
                Message message = new Message();
                message.obj = playList;
                handler.sendMessage(message);
                // The selected state records whether the user is subscribed; the column_sub_status
                // click handler reads it to choose between the catalogue and the purchase dialog.
                column_sub_status_layout.setSelected(columnModel.isSub());
                mColumnSubStatus.setText(mColumn.isSub() ? "目录" : mColumn.getSubStr());
                column_free_read_layout.setVisibility(columnModel.isSub() ? View.GONE : View.VISIBLE);
                column_bottom_layout.setVisibility(mColumn.isSub() ? View.GONE : View.VISIBLE);
                columnDetailTitle.setText(mColumn.getName());
                // With 20 issues planned and 8 published, this reads 共20期，已更新8期.
                columnDetailDate.setText("共" + mColumn.getAllNper() + "期，已更新" + mColumn.getNper() + "期");
                ImageLoading.getInstance().loadLargeImage(ColumnDetailAct.this, columnClassImg, mColumn.getCoverImage().getUrl());
                if (!mColumn.isSub()) {
                    initNotSub();
                }
                // A 100x100 QR code of the column share URL with the app logo in its centre; one
                // bitmap is shown on both copies of the share card.
                Bitmap mBitmap = CodeUtils.createImage(mColumn.getShareUrl(), 100, 100,
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_qr_logo), 0);

                columnSuccessQr.setImageBitmap(mBitmap);
                columnSuccessQrCp.setImageBitmap(mBitmap);
                columnSuccessTitle.setText(mColumn.getName());
                columnSuccessAuthor.setText("——" + mColumn.getUser().getName());
                columnSuccessDesc.setText(mColumn.getDesc());
                ImageLoading.getInstance().loadMediumImage(ColumnDetailAct.this, columnSuccessBg, mColumn.getCoverImage().getUrl());
                ImageLoading.getInstance().loadMediumImage(ColumnDetailAct.this, columnSuccessBgCp, mColumn.getCoverImage().getUrl());
                columnSuccessTitleCp.setText(mColumn.getName());
                columnSuccessAuthorCp.setText("——" + mColumn.getUser().getName());
                columnSuccessDescCp.setText(mColumn.getDesc());

                DialogUtil.getInstance().closeProgressBar();
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogUtil.getInstance().closeProgressBar();
                // Only the error text is toasted; mColumn and playList keep their earlier values,
                // which are null on a first load.
                ToastUtil.toast(getApplication(), errorMsg);
            }
        });
    }

    /**
     * 将专栏文章同步到本地播放列表并返回该列表
     */
    public PlayList addAudioList(AllMusicModle articleModels) {
        // Syncs first and reads afterwards. When the articles list is null or empty, no rows are
        // written and the method only performs the read at the end.
        List<ArticleModel> articles = articleModels.getArticles();

        if (articles != null && articles.size() > 0) {
            PlayList list;
            // Logged in: the row for this column is updated, or created if missing, and tagged
            // with the user id so the final query can filter by user.
            if (UserModel.isLogin()) {//如果登录 修改专栏数据
                L.e("test login");
                // The second argument to find loads the songs association eagerly, so getSongs()
                // below returns the stored songs.
                List<PlayList> audioLists = DataSupport.where("columnId=?", cId).find(PlayList.class, true);
                if (audioLists.size() > 0) {
                    List<Song> audioList = audioLists.get(0).getSongs();
                    // More articles than stored songs means new issues were published, and only
                    // those extra ones are appended.
                    if (articles.size() > audioList.size()) {//新增文章
                        list = addAudioData(articles, audioLists.get(0));
                        // For a subscribed column, every Song row of the column gets freeRead = 1,
                        // so the whole column plays as free, and every PlayList row of the column
                        // gets subscribe = 1.
                        if (articleModels.isSub()) {//订阅状态
                            ContentValues values = new ContentValues();
                            values.put("freeRead", 1);
                            DataSupport.updateAll(Song.class, values, "columnId=?", cId);
                            list.setSubscribe(1);
                            list.setUserId(UserModel.getLoginUid());
                            list.updateAll("columnId=?", cId);
                            L.e("test sub add");
                        } else {//未订阅状态更新sub数据
                            list.setUserId(UserModel.getLoginUid());
                            list.save();
                            L.e("test sub noadd");
                        }

                    } else {
                        if (articleModels.isSub()) {//订阅状态
                            PlayList playList = audioLists.get(0);
                            ContentValues values = new ContentValues();
                            values.put("freeRead", 1);
                            DataSupport.updateAll(Song.class, values, "columnId=?", cId);
                            playList.setSubscribe(1);
                            playList.setUserId(UserModel.getLoginUid());
                            playList.updateAll("columnId=?", cId);
                            L.e("test sub");
                        } else {
                            PlayList playList = audioLists.get(0);
                            playList.setUserId(UserModel.getLoginUid());
                            playList.updateAll("columnId=?", cId);
                            L.e("test sub");
                        }
                    }
                } else {//创建数据
                    // No stored row yet: a new playlist is built from every article, in loop mode,
                    // with its subscribe flag (0 trial, 1 subscribed) taken from the server model.
                    list = switchAudioData(articles);
                    list.setTitle(articles.get(0).getColumnName());
                    list.setColumnId(cId);
                    list.setCreatedAt(new Date());
                    list.setCover(mColumn.getCoverImage().getUrl());
                    list.setPlayMode(PlayMode.LOOP);
                    list.setSubscribe(articleModels.getSubscribe());//0:试听,1:订阅
                    list.setUserId(UserModel.getLoginUid());
                    list.save();
                    L.e("test create");

                }
            } else {
                L.e("test un_login");
                // Logged out: a row is created only when none exists for the column, and it
                // carries no user id; an existing row is left untouched.
                List<PlayList> all = DataSupport.where("columnId=?", cId).find(PlayList.class);
                if (all.size() <= 0) {//不存在创建
                    list = switchAudioData(articles);
                    list.setTitle(articles.get(0).getColumnName());
                    list.setColumnId(cId);
                    list.setCreatedAt(new Date());
                    ResourceModel coverImage = mColumn.getCoverImage();
                    list.setCover(coverImage.getUrl());
                    list.setPlayMode(PlayMode.LOOP);
                    list.setSubscribe(articleModels.getSubscribe());//0:试听,1:订阅
                    list.save();
                }
            }
        }

        String loginUid = UserModel.getLoginUid();
        PlayList playList;
        // A non-empty login uid narrows the query to this user's row; the first match is returned
        // in both cases.
        if (loginUid != null && !loginUid.equals("")) {

            playList = DataSupport.where("columnId=? and userId=?", cId, loginUid).find(PlayList.class, true).get(0);
        } else {
            playList = DataSupport.where("columnId=?", cId).find(PlayList.class, true).get(0);
        }

        // Tells other listeners that the local playlist data may have changed.
        EventBus.getDefault().post(new OnLoginUpdate());
        return playList;
    }


    /**
     * 播放免费试听的音频并打开播放页
     */
    private void readTryReadColumn() {
        // trySong ends up as the last free song in list order; it stays null when the service is
        // unbound or nothing is free, and the player screen is opened either way.
        Song trySong = null;
        if (mPlayer != null) {
            List<Song> songs = playList.getSongs();
            for (int i = 0; i < songs.size(); i++) {
                Song song = songs.get(i);
                int freeRead = song.getFreeRead();
                if (freeRead == 1) {
                    trySong = song;
                    mPlayer.play(song);
                }
            }
        }


        Intent intent = new Intent(this, PlayMusicAct.class);
        // SINGLE_TOP reuses an existing player screen already at the top of the stack instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("current_song", trySong);
        bundle.putSerializable("PlayList", playList);
        bundle.putString("column_id", cId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 阅读专栏
     */
    private void readColumn() {
        Intent intent = new Intent(getApplicationContext(), ColumnClassListAct.class);
        intent.putExtra("column_id", mColumn.getId());
        intent.putExtra("column_name", mColumn.getName());
        intent.putExtra("user", mColumn.getUser());
        intent.putExtra("isBuy", true);
        intent.putExtra("column", mColumn);
        intent.putExtra("isSub", true);
        intent.putExtra("isBuyArticle", true);
        startActivity(intent);
    }

    /**
     * Only the ids listed here are wired to this method by ButterKnife; the other views and clicks
     * reach it through their own listeners.
     */
    @OnClick({R.id.column_sub_status, R.id.column_free_read, R.id.toolbar_right_btn,
            R.id.dialog_share_wechat, R.id.dialog_share_weibo, R.id.dialog_share_moments,
            R.id.column_toolbar_left_btn, R.id.column_toolbar_right_btn})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.new_action_show:
                PreferencesUtils.putPreferences("new_action_show", true);
                newActionShow.setVisibility(View.GONE);
                break;
            case R.id.column_detail_author_head:
                if (mColumn.getUser().isAuthor()) {
                    Intent intent = new Intent(getApplicationContext(), AuthorDetailAct.class);
                    intent.putExtra("author", mColumn.getUser());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), UserProfileAct.class);
                    intent.putExtra("user", mColumn.getUser());
                    startActivity(intent);
                }
                break;
            case R.id.column_toolbar_left_btn:
                finish();
                break;
            case R.id.column_free_read:
                readTryReadColumn();
                break;
            case R.id.dialog_share_moments:
                // The numbers passed to MakePicture select the target: 1 WeChat, 2 Moments,
                // anything else Weibo.
                MakePicture(2);
                break;
            case R.id.dialog_share_wechat:
                MakePicture(1);
                break;
            case R.id.dialog_share_weibo:
                MakePicture(3);
                break;
            case R.id.toolbar_right_btn:
                share(mColumn);
                break;
            case R.id.column_toolbar_right_btn:
                share(mColumn);
                break;
            case R.id.column_sub_status:
                // Logged-out users are sent to the login screen; a later LoginEvent makes this
                // activity reload through initData.
                if (!UserModel.isLogin()) {
                    Intent intent = new Intent(getApplicationContext(), LoginAct.class);
                    startActivity(intent);
                    return;
                }
                // Selected means subscribed, as set in initData, so this opens the catalogue;
                // otherwise the purchase hint dialog opens, and its continue callback leads to
                // continueSub and submitOrder.
                if (column_sub_status_layout.isSelected()) {
                    Intent intent = new Intent(getApplicationContext(), ColumnClassListAct.class);
                    intent.putExtra("column_id", mColumn.getId());
                    intent.putExtra("column_name", mColumn.getName());
                    intent.putExtra("user", mColumn.getUser());
                    intent.putExtra("column", mColumn);
                    intent.putExtra("isSub", true);
                    startActivity(intent);
                } else {
                    SubColumnPayDialogFgmNew hintDialog = SubColumnPayDialogFgmNew.newInstance(mColumn.getName(), 1, mColumn);
                    hintDialog.setContinueListener(this);
                    hintDialog.show(getSupportFragmentManager(), "hint_dialog");
                }
                break;
            default:
                break;
        }
    }

    /**
     * flag 1 weixin 2：pengyouquan 3：weibo
     */
    public void MakePicture(final int flag) {
        // The success overlay is hidden first so it does not cover the share card when the card is
        // drawn.
        paySuccessLayout.setVisibility(View.GONE);
        columnShareLayout.setDrawingCacheEnabled(true);
        columnShareLayout.buildDrawingCache();
        // Capture is posted to the view's queue so it runs after the pending layout and draw; the
        // drawing cache is destroyed only after the bitmap has been written to disk.
        columnShareLayout.post(new Runnable() {
            @Override
            public void run() {
                Bitmap drawingCache = columnShareLayout.getDrawingCache();
                // The current time in milliseconds names the file, for example 1700000000000.jpg,
                // so each share writes a new file.
                String s = System.currentTimeMillis() + ".jpg";
                savePicture(drawingCache, s);
                columnShareLayout.destroyDrawingCache();
                File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePics/" + s);
                // Sharing starts only if savePicture actually produced the file; a null cache or
                // an IO error means nothing is shared.
                if (foder.exists()) {
                    if (flag == 1) {
                        directShareToWechat(foder);
                    } else if (flag == 2) {
                        directShareToMoments(foder);
                    } else {
                        directShareToWeibo(foder);
                    }
                }
            }
        });
    }


    public static void savePicture(Bitmap bm, String fileName) {
        // A null bitmap writes nothing. An existing file with the same name is deleted and
        // recreated, so the JPEG (quality 90) always replaces old content.
        if (bm != null) {
            File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePics");
            if (!foder.exists()) { //如果文件夹不存在则创建
                foder.mkdirs();
            }
            File myCaptureFile = new File(foder, fileName);
            BufferedOutputStream bos;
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
            }
        }
    }


    public void directShareToWechat(File imageUrl) {
        // The full image uses quality compression and its thumbnail uses scaling; the WeChat and
        // Moments methods differ only in the target platform.
        UMImage urlImage = new UMImage(this, imageUrl);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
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

    public void directShareToMoments(File imageUrl) {
        UMImage urlImage = new UMImage(this, imageUrl);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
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

    public void directShareToWeibo(File imageUrl) {
        UMImage urlImage = new UMImage(this, imageUrl);
        urlImage.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb = new UMImage(this, imageUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        urlImage.setThumb(thumb);

        ShareAction shareAction = new ShareAction(this).setPlatform(SHARE_MEDIA.SINA);
        // Weibo sharing happens only when the column has a share URL; the post text is built from
        // the column name and description, with the image attached.
        String shareUrl = mColumn.getShareUrl();
        if (!CheckTool.isEmpty(shareUrl)) {
            String strText = "推荐在＃示例课堂＃的精品课程《" + mColumn.getName() + "》，" + mColumn.getDesc()
                    + "。（来自@示例生活）";
            if (!CheckTool.isEmpty(strText)) {
                shareAction.withText(strText);
            }


            if (urlImage != null) {
                shareAction.withMedia(urlImage);
            }

            shareAction.setCallback(mShareListener);
            shareAction.share();
        }
    }

    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // When a share starts, a logged-in user's share of this column is reported to the
            // server; the reply's code field is parsed but drives no action here.
            if (UserModel.isLogin())
                NutsLoading.getInstance().getShareNuts(SampleApplicationLike.context, mColumn.getId(), mColumn.getName(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean localData, int code, Object result, String err) {
                        if (result != null) {
                            String code1;
                            try {
                                code1 = new JSONObject(result.toString()).getString("code");
                                if (code1.equals("200")) {

                                } else if (code1.equals("500")) {

                                } else {

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The result, error and cancel callbacks only toast, and the error callback also logs
            // the message.
            NutsToastUtil.toast(ColumnDetailAct.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            NutsToastUtil.toast(ColumnDetailAct.this, "分享失败");
            EasyLog.e(throwable.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            NutsToastUtil.toast(ColumnDetailAct.this, "取消分享");
        }
    };

    @Override
    public void alipay(OrderModel order) {
        // Both pay methods come from SubColumnPayDialogFgm and hand the order to the payment
        // helpers in BasePayAct.
        doAlipay(order);
    }

    @Override
    public void wechatPay(OrderModel order) {
        doWechatPay(order);
    }


    /**
     * 提交订单
     *
     * @param mobile
     */
    private void submitOrder(String mobile) {
        DialogUtil.getInstance().startProgressBar(this);
        // Creates an order for mColumn with the mobile number from the hint dialog; the progress
        // dialog closes whatever code comes back.
        NutsLoading.getInstance().submitOrder(getApplicationContext(), OrderModel.createOrder(mColumn), null, mobile, null, new RequestCallback<OrderModel>() {
            @Override
            public void requestCallBack(boolean localData, int code, OrderModel result, String err) {
                DialogUtil.getInstance().closeProgressBar();
                if (200 == code) {//订单提交成功,开始支付
                    // Status 2 means the order is already paid, so the pay dialog is skipped and
                    // the success event goes out directly; this activity receives it too and runs
                    // initSubEd.
                    if (result.getStatus() == 2) {//已支付
                        mColumn.setSub(1);
                        EventBus.getDefault().post(new ColumnOrderSuccessEvent());
                        UMengEvent.onEvent(getApplicationContext(), "Purchase_Class", "targetId", mColumn.getId(), "title", mColumn.getName());
                    } else {
                        // Unpaid orders open the pay dialog, whose choice comes back through
                        // alipay or wechatPay.
                        SubColumnPayDialogFgm dialogFgm = SubColumnPayDialogFgm.newInstance(result);
                        dialogFgm.setPayClickListener(ColumnDetailAct.this);
                        dialogFgm.show(getSupportFragmentManager(), "pay_dialog");
                    }

                } else if (-1 != code) {//订单提交失败
                    if (err.contains("code")) {
                        JSONObject mObj;
                        try {
                            mObj = new JSONObject(err);
                            String message = mObj.getString("message");
                            ToastUtil.toast(getApplicationContext(), message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    @Override
    public void continueSub(String mobile) {
        // Called by SubColumnPayDialogFgmNew when the user confirms the purchase, after entering a
        // mobile number.
        submitOrder(mobile);
    }

    @Override
    public void onDismiss() {
        // Closing the dialog puts the bottom bar back into the not-subscribed state.
        initNotSub();
    }

    /**
     * 未订阅专栏
     */
    private void initNotSub() {
        // Clears the selected flag, so the next tap on the status button opens the purchase dialog
        // again.
        column_sub_status_layout.setSelected(false);
        mColumnSubStatus.setText(mColumn.getSubStr());
        column_free_read_layout.setVisibility(View.VISIBLE);
        test();
    }

    /**
     * 已订阅专栏
     */
    private void initSubEd() {
        // Deletes the stored PlayList rows for this column so the next sync builds a fresh one
        // with subscribed data; the in-memory playList is still what UpdateSongEvent carries.
        DataSupport.deleteAll(PlayList.class, "columnId=?", cId);
        test();
        L.e("new playlist");
        EventBus.getDefault().post(new UpdateSongEvent(playList));
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // Reloads the column so addAudioList runs again with the user id, then tells other screens
        // about the login.
        initData();
        EventBus.getDefault().post(new AllActivityEvent());
    }

    @Subscribe
    public void onEventMainThread(ColumnOrderSuccessEvent event) {
        // Runs both for orders made here, since this activity posts the same event, and for orders
        // made elsewhere; mColumn may still be null if the load has not finished.
        initSubEd();
        if (mColumn != null) {
            mColumn.setSub(1);
        }

    }

    /**
     * Guards the trial-end dialog so at most one opens at a time; it is reset when that dialog is
     * dismissed or its continue button is tapped.
     */
    private boolean isShow = false;

    @Subscribe
    public void onEventMainThread(TryAudioEvent event) {
        // Opens only for a trial playlist (subscribe 0) and a song marked free; from this dialog,
        // continuing leads into the same purchase dialog as the status button.
        if (playList.getSubscribe() == 0 && event.getSong().isFree() && !isShow) {
            TryColumnDialog dialog = new TryColumnDialog(this);
            dialog.setContinueListener(new TryColumnDialog.OnContinueSubListener() {
                @Override
                public void continueSub() {
                    isShow = false;
                    dialog.dismiss();
                    SubColumnPayDialogFgmNew hintDialog = SubColumnPayDialogFgmNew.newInstance(mColumn.getName(), 1, mColumn);
                    hintDialog.setContinueListener(ColumnDetailAct.this);
                    hintDialog.show(getSupportFragmentManager(), "hint_dialog");
                }

                @Override
                public void dismiss() {
                    isShow = false;
                }
            });
            dialog.show();
            isShow = true;
        }
    }

    @Override
    public void onPayFailed() {
        // A failed payment returns the page to the not-subscribed state.
        initNotSub();
    }

    @Override
    public void onPaySuccess() {
        // Marks the column as subscribed at once, reloads so the sync applies the subscribed
        // flags, and posts the success event, which runs initSubEd here.
        mColumn.setSub(1);
        initData();
        EventBus.getDefault().post(new ColumnOrderSuccessEvent());
        UMengEvent.onEvent(getApplicationContext(), "Purchase_Class", "targetId", mColumn.getId(), "title", mColumn.getName());
    }

    /**
     * 显示底部进度条
     */
    public void showPlaybackControls() {
        // The four animations cover enter, exit, pop-enter and pop-exit; back-stack transitions
        // reuse the slide up and slide down pair.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fragment_slide_up,   // 进入的动画
                        R.anim.fragment_slide_down, // 退出时动画
                        R.anim.fragment_slide_up,          // 返回时的进入动画
                        R.anim.fragment_slide_down
                ).show(mControlsFragment).commit();
    }

    /**
     * 隐藏底部进度条
     */
    public void hidePlaybackControls() {
        getSupportFragmentManager().beginTransaction().hide(mControlsFragment).commit();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwards the result so the share SDK can finish its callbacks when the user returns from
        // the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(MusicPlayerContract.Presenter presenter) {
        this.mMusicPresenter = presenter;
    }

    @Override
    public void handleError(Throwable error) {

    }

    @Override
    public void onPlaybackServiceBound(PlaybackService service) {
        // The service is used through its IPlayback interface; from here on the handler and
        // readTryReadColumn can start playback.
        this.mPlayer = service;
        this.mMusicPresenter.bindPlaybackService();
    }

    @Override
    public void onPlaybackServiceUnbound() {

        this.mMusicPresenter.unbindPlaybackService();
    }

    @Override
    public void onSongSetAsFavorite(@NonNull Song song) {

    }

    @Override
    public void onSongUpdated(@Nullable Song song) {

    }

    @Override
    public void updatePlayMode(PlayMode playMode) {

    }

    @Override
    public void updatePlayToggle(boolean play) {

    }

    @Override
    public void updateFavoriteToggle(boolean favorite) {

    }

    @Override
    public void onSwitchLast(@Nullable Song last) {

    }

    @Override
    public void onSwitchNext(@Nullable Song next) {

    }

    @Override
    public void onComplete(@Nullable Song next) {
        // Any value other than 1 counts as a trial playlist. next is the song after the finished
        // one, so the finished one is found through innerId, which equals the song's index: with 5
        // songs, next innerId 3 gives index 2, and next innerId 0 wraps to index 4.
        if (playList.getSubscribe() != 1) {//未订阅内容(试听内容)
            int innerId = next.getInnerId();
            Song song;
            if (innerId == 0) {//第一首歌 songId
                song = playList.getSongs().get(playList.getSongs().size() - 1);
            } else {
                song = playList.getSongs().get(innerId - 1);
            }
            // If the song that just finished was a free trial and no dialog is open, the trial-end
            // dialog opens and can lead into the purchase dialog.
            if (song.isFree() && !isShow) {//如果最后一首音乐播放完成弹出试听收费窗口
                TryColumnDialog dialog = new TryColumnDialog(this);
                dialog.setContinueListener(new TryColumnDialog.OnContinueSubListener() {
                    @Override
                    public void continueSub() {
                        dialog.dismiss();
                        isShow = false;
                        SubColumnPayDialogFgmNew hintDialog = SubColumnPayDialogFgmNew.newInstance(mColumn.getName(), 1, mColumn);
                        hintDialog.setContinueListener(ColumnDetailAct.this);
                        hintDialog.show(getSupportFragmentManager(), "hint_dialog");
                    }

                    @Override
                    public void dismiss() {
                        isShow = false;
                    }
                });
                dialog.show();
                isShow = true;
            }
        }
    }

    @Override
    public void onPause(Song song) {

    }

    @Override
    public void onPlayStatusChanged(@Nullable Song song, boolean isPlaying) {

    }

    @Override
    public void onProgress(@Nullable Song next, int total, int progress) {

    }

    @Override
    public void onNotFree(PlayList list, Song next) {

    }
}
