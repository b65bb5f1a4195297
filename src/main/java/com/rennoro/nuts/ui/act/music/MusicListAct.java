package com.rennoro.nuts.ui.act.music;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.PlayListNowEvent;
import com.rennoro.nuts.event.UpdatePlayMode;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UpdateMsg;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.ui.widget.ButtonCircleProgressBar;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.StorageUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.lz.easyhttp.request.Easy;
import com.lz.easyhttp.request.EasyDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Lists the songs of one column's playlist and plays them through the bound playback service. It
 * downloads songs singly or as a batch; the activity itself is the batch download listener.
 */
public class MusicListAct extends BaseAct implements View.OnClickListener, MusicPlayerContract.View, IPlayback.Callback, com.lz.easyhttp.request.EasyDownloadListener {

    LinearLayoutManager manager;
    List<Song> list;
    TextView mMusicListPositive;
    TextView mMusicListInverted;
    private MusicItemApt apt;
    private static boolean isPlay = false;
    private static final long UPDATE_PROGRESS_INTERVAL = 1000;//更新进度的时隔
    private AudioManager mAudioMgr;

    TextView mMusicListOrder;
    TextView mMusicListSingle;
    boolean isSelect = false;
    boolean isShow = false;
    /*
    * 删除的id
    *
    * */
    public List<String> list_delete = new ArrayList<String>();
    /*
    * 当前是否在编辑状态
    *
    * */
    public boolean isEditState = true;
    /*
    *是否是正序
    * */
    private boolean isOrder = true;
    private
    @Nullable
    MusicPlayerContract.Presenter mPresenter;
    private IPlayback mPlayer;
    private Handler mHandler = new Handler();
    private String COLUMN_ID = "";
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = null;
    private boolean isDownload = false;
    @BindView(R.id.music_file_list)
    RecyclerView mMusicFileList;
    @BindView(R.id.music_file_ckb)
    CheckBox musicFileCkb;
    @BindView(R.id.music_select_download)
    TextView musicSelectDownload;
    @BindView(R.id.common_loading_layout)
    LinearLayout mCommonLoadingLayout;
    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    @BindView(R.id.music_select_file_ckb)
    LinearLayout musicSelectCkb;
    @BindView(R.id.bottom_select_layout)
    LinearLayout bottomSelectLayout;
    private CompositeSubscription mSubscriptions;
    public HashSet<Integer> selectItemSet;
    private PlayListContract.Presenter mListPresenter;
    private PlayList playList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_music_list_file);
        ButterKnife.bind(this);
        selectItemSet = new HashSet<Integer>();
        new MusicPlayerPresenter(this, this).subscribe();
        // Only a permanent loss pauses playback. Regained focus is logged and does not resume
        // playback.
        mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    L.e("bottom get focus");
                }
            }
        };
    }

    /**
     * 请求音频焦点
     */
    private void requestAudioFocus() {
        // The AudioManager is fetched once and then reused.
        if (mAudioMgr == null) {
            mAudioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }

        if (mAudioMgr != null) {
            // 应用会长时播放，请求永久获取焦点
            int ret = mAudioMgr.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (ret != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                L.e("audio focus not granted");
            }
        }
    }

    @Override
    protected void initWidget() {
        View view = View.inflate(this, R.layout.music_file_list_head, null);
        mMusicListOrder = (TextView) view.findViewById(R.id.music_list_order);
        mMusicListSingle = (TextView) view.findViewById(R.id.music_list_single);
        mMusicListPositive = (TextView) view.findViewById(R.id.music_file_positive);
        mMusicListInverted = (TextView) view.findViewById(R.id.music_file_inverted);
        mMusicListOrder.setOnClickListener(this);
        mMusicListSingle.setOnClickListener(this);
        mMusicListPositive.setOnClickListener(this);
        mMusicListInverted.setOnClickListener(this);
        bottomSelectLayout.setVisibility(View.VISIBLE);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMusicFileList.setLayoutManager(manager);
        apt = new MusicItemApt(this);
        apt.addHeader(view);
        mMusicFileList.setAdapter(apt);

        apt.setRecyclerViewClickListener(new BaseRecyclerViewAdapter.OnRecyclerViewClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // In edit state a tap toggles the song's inner id in selectItemSet. Songs with a
                // local path are already downloaded and cannot be selected.
                if (isEditState) {
                    Song song = apt.getDataSource().get(position);
                    String localPath = song.getLocalPath();
                    //未下载的音频才能加入下载列表
                    if (TextUtils.isEmpty(localPath)) {
                        int id = song.getInnerId();
                        if (selectItemSet.contains(id)) {
                            selectItemSet.remove(id);
                        } else {
                            selectItemSet.add(id);

                        }
                        apt.notifyDataSetChanged();
                    }

                } else {
                    requestAudioFocus();
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        // This is a reference comparison with the player's current song. The same
                        // song pauses or resumes; any other song is sent as a PlayListNowEvent
                        // with its position. Nothing happens while mPlayer is unbound.
                        if (mPlayer.getPlayingSong() == data) {
                            mPlayer.pause();
                        } else {
                            EventBus.getDefault().post(new PlayListNowEvent(playList, position));
                        }
                    } else if (mPlayer != null && !mPlayer.isPlaying()) {
                        //播放当前歌曲还是播放
                        if (mPlayer.getPlayingSong() == data) {
                            mPlayer.play();
                        } else {
                            EventBus.getDefault().post(new PlayListNowEvent(playList, position));
                        }
                    }
                }

            }
        });

    }

    @Override
    protected void setWidgetState() {
        COLUMN_ID = getIntent().getStringExtra("column_id");
        // Loads the first playlist stored for this column, with its associations loaded eagerly,
        // so getSongs() is filled. If none exists, the screen shows a toast and closes.
        List<PlayList> playLists = DataSupport.where("columnId=?", COLUMN_ID).find(PlayList.class, true);
        playList = playLists.isEmpty() ? null : playLists.get(0);

        if (playList == null) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            PlayMode playMode = playList.getPlayMode();
            // Only LOOP and SINGLE choose a header button. Any other mode leaves both as the
            // layout set them.
            if (playMode.equals(PlayMode.LOOP)) {
                mMusicListOrder.setVisibility(View.VISIBLE);
                mMusicListSingle.setVisibility(View.GONE);
            } else if (playMode.equals(PlayMode.SINGLE)) {
                mMusicListSingle.setVisibility(View.VISIBLE);
                mMusicListOrder.setVisibility(View.GONE);
            }
            list = playList.getSongs();
            apt.resetData(list);
        }
    }

    @Override
    protected void setHeader() {
        setLeftDefaultBack();
        setTitleBackground(R.color.live_fgm_header_bg);
        String label = getExtra("label", "");
        if (TextUtils.isEmpty(label)) {
            setTitle("批量下载");
        } else {
            setTitle(label);
        }
        showTitleLine(true);
        setToolbarTitleColor(getResources().getColor(R.color.recommend_live_desc_color));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.music_list_order:
                mMusicListOrder.setVisibility(View.GONE);
                mMusicListSingle.setVisibility(View.VISIBLE);
                // The mode applied is whatever PlayMode.switchNextMode returns for this argument,
                // not the argument itself.
                switchPlayMode(PlayMode.SHUFFLE);
                break;
            case R.id.music_list_single:
                mMusicListOrder.setVisibility(View.VISIBLE);
                mMusicListSingle.setVisibility(View.GONE);
                switchPlayMode(PlayMode.LOOP);
                break;
            case R.id.music_file_positive:
                sort(false);
                break;
            case R.id.music_file_inverted:
                sort(true);
                break;
            default:
                break;
        }
    }

    /**
     * Saves the new mode as a preference, writes it into the player's playlist and the player,
     * then notifies other views. mPlayer must already be bound.
     */
    public void switchPlayMode(PlayMode current) {
        final PlayMode newMode = PlayMode.switchNextMode(current);
        PreferenceManager.setPlayMode(getTopActivity(), newMode);
        PlayList playerList = mPlayer.getPlayList();
        playerList.setPlayMode(newMode);
        mPlayer.setPlayList(playerList);
        mPlayer.setPlayMode(newMode);
        updatePlayMode(newMode);
        //通知其他View刷新状态
        EventBus.getDefault().post(new UpdatePlayMode(newMode));
    }

    /*
    *排序
    * */
    public void sort(boolean flag) {
        if (flag) {
            Collections.sort(list);
            apt.resetData(list);
            mMusicListPositive.setVisibility(View.VISIBLE);
            mMusicListInverted.setVisibility(View.GONE);
        } else {
            Collections.reverse(list);
            apt.resetData(list);
            mMusicListInverted.setVisibility(View.VISIBLE);
            mMusicListPositive.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.music_file_ckb, R.id.music_select_download, R.id.music_select_file_ckb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.music_select_file_ckb:
                showSelect();
                break;
            case R.id.music_file_ckb:
                showSelect();
                break;
            case R.id.music_select_download:
                StartDownLoad();
                break;
        }

    }

    public void StartDownLoad() {
        if (selectItemSet.isEmpty()) {
            ToastUtil.toast("请选择要下载的音频");

        } else {
            // The batch starts at the first selected song. Later ones come from count, through
            // the handler, after each completion, error or skipped song.
            count = 0;
            dealDown(selectedIndex(0));
        }

    }

    String musicPath;
    /**
     * Downloads the song at this index of playList.getSongs() into the column's music folder,
     * named by its article id. currentPosition records the index so the activity-level download
     * callbacks can find both the song and its row.
     */
    public void dealDown(int position) {
        // While set, onProgress sends no playback payloads, so the download progress shown in a
        // row is not overwritten.
        isDownload=true;
        musicPath = StorageUtil.getMusicPath(playList.getColumnId());
        Song song = playList.getSongs().get(position);
        if (song.isFree()) {
            String path = song.getUrlPath();
            currentPosition=position;
            File file = new File(musicPath, playList.getSongs().get(position).getArticleId());
            Easy.load(this, path)
                    .asDownload(file.getAbsolutePath())
                    .execute(this);
        } else {
            ToastUtils.showToast("该音频为付费音频，购买后才可下载");
            count++;
            handler.sendEmptyMessageDelayed(count,500);
        }
    }

    /*
    *实现全选和反选
    * */
    public void showSelect() {
        if (isSelect) {
            isSelect = false;
            musicFileCkb.setChecked(false);
            checkFileAll(false);
        } else {
            isSelect = true;
            musicFileCkb.setChecked(true);
            checkFileAll(true);
        }
    }

    /*
    *点击全选的监听
    * */
    public void checkFileAll(boolean all) {
        if (all) {
            addData();
        } else {
            clearData();
        }
    }

    /*
    *全选的数据
    * */
    public void addData() {
        // Adds every song, including downloaded ones that a tap could not select.
        for (Song s : apt.getDataSource()) {
            selectItemSet.add(s.getInnerId());
        }
        apt.notifyDataSetChanged();
    }

    /*
    *取消全选的数据
    * */
    public void clearData() {
        selectItemSet.clear();
        apt.notifyDataSetChanged();
    }

    public void cancelDelete() {
        if (selectItemSet.size() <= 0) {
        }
        selectItemSet.clear();
        // Leaving edit state makes row taps play songs instead of selecting them.
        isEditState = false;
        apt.notifyDataSetChanged();
    }

    @Override
    public void handleError(Throwable error) {

    }

    @Override
    public void onPlaybackServiceBound(PlaybackService service) {
        mPlayer = service;
        mPlayer.registerCallback(MusicListAct.this);
    }

    @Override
    public void onPlaybackServiceUnbound() {
        mPlayer.unregisterCallback(this);
        mPlayer = null;
    }

    @Override
    public void onSongSetAsFavorite(@NonNull Song song) {

    }

    @Override
    public void onSongUpdated(@Nullable Song song) {
        if (song == null) {
            // The pending progress callback is always removed first, so at most one is queued.
            mHandler.removeCallbacks(mProgressCallback);
        } else {
            mHandler.removeCallbacks(mProgressCallback);
            if (mPlayer.isPlaying()) {
                mHandler.post(mProgressCallback);
            }
        }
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
    public void setPresenter(MusicPlayerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void updateProgress(Song song) {
        int index = song.getInnerId() - 1;
        int firstItemPosition = manager.findFirstVisibleItemPosition();
        if (index - firstItemPosition >= 0) {
            // +1 跳过列表头
            View view = mMusicFileList.getChildAt(index - firstItemPosition + 1);
            if (mMusicFileList.getChildViewHolder(view) != null) {
                MusicItemApt.MusicItemHolder viewHolder = (MusicItemApt.MusicItemHolder) mMusicFileList.getChildViewHolder(view);
                viewHolder.progressButton.setStatus(ButtonCircleProgressBar.Status.Starting);
                viewHolder.musicFileTitle.setTextColor(getResources().getColor(R.color.read_btn_color));
            }
        }
    }

    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (mPlayer.isPlaying()) {
            }
        }
    };

    @Override
    public void onSwitchLast(@Nullable Song last) {
    }

    @Override
    public void onSwitchNext(@Nullable Song next) {
    }

    @Override
    public void onComplete(@Nullable Song next) {
    }

    @Override
    public void onPause(Song song) {
    }

    @Override
    public void onPlayStatusChanged(Song song, boolean isPlaying) {
        apt.notifyDataSetChanged();
        updatePlayToggle(isPlaying);
        if (isPlaying) {
            mHandler.removeCallbacks(mProgressCallback);
            // Progress updates start 500 ms after playback begins and stop when it pauses.
            mHandler.postDelayed(mProgressCallback, 500);
        } else {
            mHandler.removeCallbacks(mProgressCallback);
        }
    }

    @Override
    public void onProgress(Song song, int total, int progress) {
        //更新播放进度
        if(!isDownload){
            int index = positionOf(song.getInnerId());
            UpdateMsg msg = new UpdateMsg();
            msg.setDownLoad(false);
            msg.setMusic(true);
            msg.setMusic_progress(progress);
            // The payload carries only the playback progress, so the row gets a partial rebind.
            // The song's list index + 1 is the adapter position after the header.
            if (index >= 0) {
                apt.notifyItemChanged(index + 1, msg);
            }
        }


    }

    @Override
    public void onNotFree(PlayList list, Song next) {
        ToastUtils.showInCenter("该音频为付费音频,购买后可收听内容");
    }

    @Override
    public void blockComplete(BaseDownloadTask task) {

    }

    static int currentPosition=0;
    @Override
    public void completed(BaseDownloadTask task) {
        L.e("completed");
        UpdateMsg msg = new UpdateMsg();
        msg.setMusic(false);
        msg.setOk(true);
        msg.setDownLoad(true);
        if(apt!=null){
            // An adapter position is one past the playlist index because the header takes position
            // 0.
            apt.notifyItemChanged(currentPosition+1,msg);
        }
        // currentPosition is static, so it holds the index from the latest dealDown call.
        Song song = playList.getSongs().get(currentPosition);
        song.setLocalPath(task.getPath());
        // Stores the local path on every saved song with this article id. It also stores the music
        // folder on every playlist row with this column id.
        song.updateAll("articleId = ?", song.getArticleId());
        playList.setLocalPath(musicPath);
        playList.updateAll("columnId=?", playList.getColumnId());
        // mPlayer must be bound here, as it is used without a check. If a song is playing, its
        // inner id is stored as the playing index, so the list handed back still points at the
        // current song.
        if (mPlayer.isPlaying()) {
            playList.setPlayingIndex(mPlayer.getPlayingSong().getInnerId());
        }
        mPlayer.setPlayList(playList);
        L.e("update");
        // count is the ordinal of the next selected song to fetch. The 500 ms delayed message hands
        // it to the handler, which downloads that song.
        count++;
        L.e(count+"hhhh");
        handler.sendEmptyMessageDelayed(count,500);

    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        UpdateMsg msg = new UpdateMsg();
        msg.setDownLoad(true);//true表示当前状态是下载
        msg.setMusic(false);
        msg.setError(true);
        if(apt!=null){
            apt.notifyItemChanged(currentPosition+1,msg);
        }
        ToastUtil.toast("下载失败");
        // A failed download still advances count, so one error does not halt the rest of the
        // batch.
        count++;
        L.e(count+"hhhh");
        handler.sendEmptyMessageDelayed(count,500);
    }

    @Override
    public void warn(BaseDownloadTask task) {

    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        UpdateMsg msg = new UpdateMsg();
        // The cast to double avoids integer division. For example, 512 of 2048 bytes gives 0.25 ×
        // 100 = 25, shown as "25%". With totalBytes 0 the quotient is NaN or infinity, and the
        // cast yields 0 or Integer.MAX_VALUE.
        int progress = (int) ((double) soFarBytes / totalBytes * 100);
        msg.setDown_progress(progress+"%");
        msg.setDownLoad(true);
        msg.setMusic(false);
        if(apt!=null){
            apt.notifyItemChanged(currentPosition+1,msg);
        }

    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        L.e(soFarBytes+"/"+totalBytes);
        UpdateMsg msg = new UpdateMsg();
        // Same percentage as in pending. Each progress callback causes one partial rebind of the
        // current row.
        int progress = (int) ((double) soFarBytes / totalBytes * 100);
        msg.setDown_progress(progress+"%");
        msg.setDownLoad(true);
        msg.setMusic(false);
        if(apt!=null){
            apt.notifyItemChanged(currentPosition+1,msg);
        }



    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    /**
     * Not static: binding reads selectItemSet, isEditState, mPlayer and playList from the
     * activity.
     */
    class MusicItemApt extends BaseRecyclerViewAdapter<Song, MusicItemApt.MusicItemHolder> {
        private MusicItemHolder holder;
        HashMap<Integer,Integer> map=new HashMap<>();
        ArrayList<MusicItemHolder> mHolders=new ArrayList<>();
        Context context;
        private HashMap<Integer, Boolean> isSelectedMap;
        public MusicItemApt(Context context) {
            super(context);
            this.context=context;
            isSelectedMap = new HashMap<Integer, Boolean>();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adpter_column_audio_list;
        }

        @Override
        protected MusicItemHolder onCreateViewHolder(View view) {
            holder = new MusicItemHolder(view);
            mHolders.add(holder);
            return holder;

        }

        private boolean shows(MusicItemHolder h, Song song) {
            int p = h.getAdapterPosition() - 1;
            return p >= 0 && p < getDataSource().size() && getDataSource().get(p) == song;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            if(payloads.isEmpty()){
                onBindViewHolder(holder,position);
            }else{
                //部分刷新
                MusicItemHolder itemHolder= (MusicItemHolder) holder;
                UpdateMsg msg=(UpdateMsg) payloads.get(0);
                //true下载 展示进度
                if(msg.isDownLoad()){
                    if(msg.isOk()){
                        itemHolder.musicFileProgress.setVisibility(View.GONE);
                        itemHolder.mmusicDownloaded.setVisibility(View.VISIBLE);
                        itemHolder.musicCkb.setVisibility(View.GONE);
                    } else if(msg.isError()){
                        itemHolder.mmusicDownloaded.setVisibility(View.GONE);
                        itemHolder.musicCkb.setVisibility(View.VISIBLE);
                        itemHolder.musicFileProgress.setVisibility(View.GONE);
                    }
                    else{
                          itemHolder.musicCkb.setVisibility(View.GONE);
                        itemHolder.musicFileProgress.setVisibility(View.VISIBLE);
                        itemHolder.musicFileProgress.setText(msg.getDown_progress());
                    }


                }else{
                    if(msg.isMusic()){
                        itemHolder.progressButton.setProgress(msg.getMusic_progress());
                        itemHolder.progressButton.setStatus(ButtonCircleProgressBar.Status.Starting);
                        itemHolder.musicFileTitle.setTextColor(getResources().getColor(R.color.read_btn_color));
                    }


                }
            }


        }

        @Override
        protected void onBindViewHolder(MusicItemHolder viewHolder, Song data, int position) {
            map.put(position, viewHolder.getAdapterPosition());
            // Visibility set here can be overridden below: downloaded songs and songs without a
            // URL hide the checkbox again, so keep this order.
            if (isEditState) {
                viewHolder.musicCkb.setVisibility(View.VISIBLE);
                if (selectItemSet.contains(data.getInnerId())) {
                    viewHolder.musicCkb.setChecked(true);
                } else {
                    viewHolder.musicCkb.setChecked(false);
                }
            }
            //播放状态的控制
            viewHolder.musicFileProgress.setVisibility(View.GONE);
            // A full bind resets every row to the stopped state. The playing row is marked
            // Starting again only by a music payload or by updateProgress.
            viewHolder.progressButton.setStatus(ButtonCircleProgressBar.Status.End);
            String localPath = data.getLocalPath();
            //已下载的音频隐藏选择框，显示已下载标记
            if(localPath==null||localPath.equals("")){
                viewHolder.musicCkb.setVisibility(View.VISIBLE);
                viewHolder.mmusicDownloaded.setVisibility(View.GONE);
            }else{
                viewHolder.musicCkb.setVisibility(View.GONE);
                viewHolder.mmusicDownloaded.setVisibility(View.VISIBLE);
            }


            if (data.isFree()){
                viewHolder.musicFileTitle.setTextColor(getResources().getColor(R.color.music_title_color));
            } else{
                viewHolder.musicFileTitle.setTextColor(getResources().getColor(R.color.text_clieckable));
            }
            // The shown number is innerId + 1, so innerId 0 appears as "1  " before the title.
            viewHolder.musicFileTitle.setText((data.getInnerId() + 1) + "  " + data.getTitle());

            viewHolder.progressButton.setMax(data.getDuration());
            viewHolder.progressButton.setProgress(data.getPosition());
            String urlPath = data.getUrlPath();
            //没有音频地址
            if (TextUtils.isEmpty(urlPath)) {
                viewHolder.musicCkb.setVisibility(View.GONE);
                viewHolder.musicFileTag.setVisibility(View.VISIBLE);
                viewHolder.musicFileTag.setImageResource(R.drawable.ic_audio_article);
            }
            viewHolder.progressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Only the row of the song now playing toggles pause or play; taps on other
                   // rows do nothing. mPlayer and its playing song must be non-null.
                   requestAudioFocus();
                    if (data.getInnerId() == mPlayer.getPlayingSong().getInnerId()) {
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                        } else {
                            mPlayer.play();
                        }
                    }
                }
            });

            viewHolder.musicFileTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //用户未登录 先登录
                   if(!UserModel.isLogin()){
                       ToastUtil.toast("您当前未登陆，登陆后即可下载");
                       startActivity(new Intent(getApplicationContext(), LoginAct.class));
                   }else if (!data.isFree()) {
                        ToastUtils.showToast("该音频为付费音频，购买后才可下载");
                    } else if(data.getLocalPath()!=null&&!data.getLocalPath().equals("")){
                        ToastUtil.toast("当前音频已下载");
                   }else {
                       if(data.getUrlPath()!=null&&!data.getUrlPath().equals("")){
                           String musicPath = StorageUtil.getMusicPath(playList.getColumnId());
                           File file = new File(musicPath, data.getArticleId());
                           Easy.load(context, data.getUrlPath())
                                   .asDownload(file.getAbsolutePath())
                                   .execute(new com.lz.easyhttp.request.EasyDownloadListener() {
                                       @Override
                                       public void blockComplete(BaseDownloadTask task) {

                                       }

                                       @Override
                                       public void completed(BaseDownloadTask task) {
                                           String path = task.getPath();
                                           L.e("completed" + path);
                                           if (shows(viewHolder, data)) {
                                               viewHolder.musicFileProgress.setVisibility(View.GONE);
                                           }

                                           // The song bound when the tap happened is the one
                                           // updated, wherever its row is now.
                                           Song song = data;
                                           song.setLocalPath(path);
                                           song.updateAll("articleId = ?", song.getArticleId());
                                           playList.setLocalPath(musicPath);
                                           playList.updateAll("columnId=?", playList.getColumnId());
                                           if (mPlayer.isPlaying()) {
                                               playList.setPlayingIndex(mPlayer.getPlayingSong().getInnerId());
                                           }
                                           mPlayer.setPlayList(playList);
                                           L.e("update");

                                       }

                                       @Override
                                       public void error(BaseDownloadTask task, Throwable e) {
                                           L.e("error" + e.toString());
                                           ToastUtil.toast("下载出错，请重试");
                                           if (shows(viewHolder, data)) {
                                               viewHolder.musicFileProgress.setVisibility(View.GONE);
                                           }
                                       }

                                       @Override
                                       public void warn(BaseDownloadTask task) {
                                           L.e("warn" + task.getEtag());
                                       }

                                       @Override
                                       public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                           L.e("pending");
                                           if (shows(viewHolder, data)) {
                                               viewHolder.musicFileProgress.setVisibility(View.VISIBLE);
                                           }
                                       }

                                       @Override
                                       public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                           if (shows(viewHolder, data)) {
                                               viewHolder.musicFileProgress.setVisibility(View.VISIBLE);
                                               int progress = (int) ((double) soFarBytes / totalBytes * 100);
                                               viewHolder.musicFileProgress.setText(progress + "%");
                                           }
                                       }

                                       @Override
                                       public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                       }
                                   });
                       }

                   }


                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //列表点击监听
                    if (getListener() != null) {
                        clickedPosition = position;
                        getListener().onItemClick(v, position, data);
                    }
                }
            });
        }



        class MusicItemHolder extends BaseHolder {
            @BindView(R.id.music_ckb)
            CheckBox musicCkb;
            @BindView(R.id.progress_button)
            ButtonCircleProgressBar progressButton;
            @BindView(R.id.music_file_title)
            TextView musicFileTitle;
            @BindView(R.id.music_file_tag)
            ImageView musicFileTag;
            @BindView(R.id.music_file_progress)
            TextView musicFileProgress;
            @BindView(R.id.music_downloaded)
            ImageView mmusicDownloaded;

            public MusicItemHolder(View itemView) {
                super(itemView);
            }
        }
    }
    private int clickedPosition=-1;

    private int positionOf(int innerId) {
        for (int k = 0; k < apt.getDataSource().size(); k++) {
            if (apt.getDataSource().get(k).getInnerId() == innerId) {
                return k;
            }
        }
        return -1;
    }

    private int selectedIndex(int n) {
        List<Song> songs = playList.getSongs();
        for (int k = 0; k < songs.size(); k++) {
            if (selectItemSet.contains(songs.get(k).getInnerId()) && n-- == 0) {
                return k;
            }
        }
        return -1;
    }

    protected void addSubscription(Subscription s) {
        // A null subscription is ignored. The container is created on first use and cleared in
        // onDestroy.
        if (s == null) return;
        if (this.mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscriptions != null) {
            mSubscriptions.clear();
        }
        isPlay = false;
        // The player callback and the presenter are released when the screen is destroyed.
        if (mPlayer != null) {
            mPlayer.unregisterCallback(this);
        }
        mPresenter.unsubscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the progress callback on return if audio is playing.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removed so that no progress callback runs while the screen is hidden.
        mHandler.removeCallbacks(mProgressCallback);
    }

    static int count=0;
    // 依次下载下一首
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Each message's what is the ordinal of the next selected song to download. The chain
            // stops once that ordinal reaches the number of selected ids, or if it is negative.
            if(what>=selectItemSet.size()||what<0){
                isDownload=false;
            }else{
                L.e(what+"shouda");
                dealDown(selectedIndex(what));

            }


        }
    };

}
