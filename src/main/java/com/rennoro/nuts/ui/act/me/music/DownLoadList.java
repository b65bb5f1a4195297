/*
 * Lists a playlist's songs that have a local file, plays or pauses them through a bound playback
 * service, and offers a batch mode that deletes the chosen files and clears their stored local
 * paths. setWidgetState loads the songs from the database for the PlayList passed in the intent
 * and hands the same list to inPlayList and to the adapter. Row clicks either toggle the player's
 * current song or start inPlayList at the tapped index, and onProgress pushes UpdateMsg payloads
 * to one row for a partial rebind. isEditState, selectItemSet, isShow and isSelect are shared by
 * the activity and its adapter to drive batch mode. mPlayer stays null until the service is bound,
 * so the playback paths check it first.
 */
package com.rennoro.nuts.ui.act.me.music;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.PlayListNowEvent;
import com.rennoro.nuts.event.UpdateBottomEvent;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UpdateMsg;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.music.BottomMusicFgm;
import com.rennoro.nuts.ui.act.music.IPlayback;
import com.rennoro.nuts.ui.act.music.MusicPlayerContract;
import com.rennoro.nuts.ui.act.music.MusicPlayerPresenter;
import com.rennoro.nuts.ui.act.music.PlayMode;
import com.rennoro.nuts.ui.act.music.PlaybackService;
import com.rennoro.nuts.ui.act.music.PreferenceManager;
import com.rennoro.nuts.ui.util.RxBus;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.ui.widget.ButtonCircleProgressBar;
import com.rennoro.nuts.util.L;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class DownLoadList extends BaseAct implements View.OnClickListener, MusicPlayerContract.View,IPlayback.Callback {
    private static boolean isPlay = false;
    /**
     * Static, so every instance shares it; setWidgetState replaces it from the intent, and
     * StartDelete writes it back when the last file is deleted.
     */
    private static PlayList playList = new PlayList();


    BottomMusicFgm mControlsFragment;
    private MusicPlayerContract.Presenter mPresenter;

    TextView mMusicListOrder;
    TextView mMusicListSingle;
    TextView mMusicListPositive;
    TextView mMusicListInverted;
    @BindView(R.id.common_loading_layout)
    LinearLayout mCommonLoadingLayout;
    @BindView(R.id.music_file_list)
    RecyclerView mMusicFileList;
    @BindView(R.id.music_file_ckb)
    CheckBox musicFileCkb;
    @BindView(R.id.bottom_select_layout)
    LinearLayout bottomSelectLayout;
    @BindView(R.id.music_select_file_ckb)
    LinearLayout musicSelectCkb;
    @BindView(R.id.music_select_download)
    TextView musicSelectDownload;
    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    private List<Song> list;
    /**
     * Holds the same song list that is shown, so an adapter position (minus the header) is also a
     * playback index into it.
     */
    private PlayList inPlayList;
    private static final long UPDATE_PROGRESS_INTERVAL = 1000; // 1 second

    private MusicItemApt apt;
    private AudioManager mAudioMgr;
    private IPlayback mPlayer;
    public List<String> list_delete = new ArrayList<>();
    /**
     * Holds the indices of the selected songs. StartDelete reads each entry as an index into list,
     * so the entries must stay within 0 to list.size() - 1.
     */
    public HashSet<Integer> selectItemSet;
    private Handler mHandler = new Handler();
    public boolean isEditState = false;

    boolean isSelect = false;
    boolean isShow = false;

    /**
     * The controls fragment must be declared in the layout; without it the activity refuses to
     * start rather than running without the bottom bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_music_list_file);

        selectItemSet = new HashSet<>();

        mControlsFragment =
                (BottomMusicFgm) getSupportFragmentManager().findFragmentById(R.id.fragment_bottom_controls);

        if (mControlsFragment == null) {
            throw new IllegalStateException("Mising fragment with id 'controls'. Cannot continue.");
        }

        // The presenter is not kept here. mPlayer is filled in only when onPlaybackServiceBound is
        // called later, and mPresenter only through setPresenter.
        new MusicPlayerPresenter(this, this).subscribe();

        // This is assigned here and not at the field, so the listener exists before the first
        // requestAudioFocus and before onDestroy abandons focus with it.
        mAudioFocusChangeListener =
                new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        // Only a permanent loss pauses playback. Transient losses and ducking
                        // requests leave it running.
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
     * A refused request is logged and not retried, so this returns after a single request or when
     * no AudioManager is available.
     */
    private void requestAudioFocus() {
        // The AudioManager is looked up lazily on the first request and reused for later requests
        // and for abandoning focus in onDestroy.
        if (null == mAudioMgr) {
            mAudioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioMgr != null) {
            int ret =
                    mAudioMgr.requestAudioFocus(
                            mAudioFocusChangeListener,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN);
            if (ret != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                L.e("audio focus not granted");
            }
        }
    }

    @Override
    protected void initWidget() {
        // The header row holds the play-mode and sort toggles. Because it is added as the
        // adapter's header, every song row sits one adapter position below its list index.
        View view = View.inflate(this, R.layout.music_file_list_head, null);

        mMusicListOrder = view.findViewById(R.id.music_list_order);
        mMusicListSingle = view.findViewById(R.id.music_list_single);
        mMusicListPositive = view.findViewById(R.id.music_file_positive);
        mMusicListInverted = view.findViewById(R.id.music_file_inverted);
        // Relabels the bottom action button for deletion. Its clicks reach StartDelete through
        // onViewClicked.
        musicSelectDownload.setText("删除音频");
        mMusicListOrder.setOnClickListener(this);
        mMusicListSingle.setOnClickListener(this);
        mMusicListPositive.setOnClickListener(this);
        mMusicListInverted.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMusicFileList.setLayoutManager(manager);

        apt = new MusicItemApt(this);
        apt.addHeader(view);
        mMusicFileList.setAdapter(apt);

        // In batch mode a tap flips the row's index in selectItemSet. Otherwise, with a bound
        // player, tapping the song already loaded pauses or resumes it. Tapping another song posts
        // a PlayListNowEvent with inPlayList and the index, and the bottom bar is told to update.
        // The song is matched by reference, not by articleId.
        apt.setRecyclerViewClickListener(new BaseRecyclerViewAdapter.OnRecyclerViewClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                if (isEditState) {
                    if (selectItemSet.contains(position)) {
                        selectItemSet.remove(position);
                    } else {
                        selectItemSet.add(position);
                    }
                    apt.notifyDataSetChanged();
                } else {
                    requestAudioFocus();
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            if (mPlayer.getPlayingSong() == data) {
                                mPlayer.pause();
                            } else {
                                RxBus.getInstance().post(new PlayListNowEvent(inPlayList, position));
                                EventBus.getDefault().post(new UpdateBottomEvent(false));
                            }
                        } else {
                            if (mPlayer != null && !mPlayer.isPlaying()) {
                                if (mPlayer.getPlayingSong() == data) {
                                    mPlayer.play();
                                } else {
                                    RxBus.getInstance().post(new PlayListNowEvent(inPlayList, position));
                                    EventBus.getDefault().post(new UpdateBottomEvent(false));
                                }
                            }
                        }
                    }
                    // This is set even when no player is bound yet. onProgress uses it to decide
                    // whether to push progress into rows.
                    isLocalPlay = true;
                }
            }
        });
    }

    /**
     * Applies the saved play mode before starting, then refreshes the progress callback for the
     * new current song. It requires mPlayer to be bound.
     */
    private void playSong(PlayList playList, int playIndex) {
        if (playList != null) {
            playList.setPlayMode(PreferenceManager.lastPlayMode(this));
            mPlayer.play(playList, playIndex);
            onSongUpdated(playList.getCurrentSong());
        }
    }

    /**
     * Uses apt, so it must run after initWidget has created the adapter.
     */
    @Override
    protected void setWidgetState() {
        playList = (PlayList) getIntent().getSerializableExtra("PlayList");
        inPlayList = new PlayList();
        inPlayList.setPlayingIndex(0);
        // LitePal query for the songs of this playlist whose localPath is not the empty string.
        // Under SQL comparison rules, rows with a NULL localPath also fail the != test and are
        // left out.
        List<Song> songs = DataSupport.where("playlist_id=? and localPath !=?", String.valueOf(playList.getId()), "").find(Song.class);
        list = songs;
        inPlayList.setSongs(songs);
        inPlayList.setNumOfSongs(songs.size());
        apt.resetData(songs);
    }

    /**
     * Applies the same filter in memory. For example, paths "a.mp3", "" and null keep only the
     * first song. The filtered list then replaces list, the playlist songs and the adapter data
     * together.
     */
    public void initData(List<Song> songs) {
        List<Song> songList = new ArrayList<>();
        for (int i = 0; i < songs.size(); i++) {
            String localPath = songs.get(i).getLocalPath();
            if (localPath != null && !localPath.equals("")) {
                songList.add(songs.get(i));
            }
        }
        this.list = songList;
        inPlayList.setSongs(list);
        inPlayList.setNumOfSongs(list.size());
        apt.resetData(list);
    }

    @Override
    protected void setHeader() {
        setLeftDefaultBack();
        setTitleBackground(R.color.live_fgm_header_bg);
        String label = getExtra("label", "");
        if (label == null || label.isEmpty()) {
            setTitle("已下载音频");
        } else {
            setTitle(label);
        }
        showTitleLine(true);
        setToolbarTitleColor(getResources().getColor(R.color.recommend_live_desc_color));
        setRightText("批量管理", R.color.recommend_live_desc_color, MyListener);
    }

    /**
     * true sorts by Song's natural ordering. false only reverses the current order, so reversing
     * twice restores it. For example, [A, B, C] becomes [C, B, A]. The list is sorted in place, so
     * inPlayList sees the new order if it holds the same list.
     */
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

    /**
     * Both the header checkbox and the bottom select-all area toggle select-all.
     */
    @OnClick({R.id.music_file_ckb, R.id.music_select_file_ckb, R.id.music_select_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.music_file_ckb:
            case R.id.music_select_file_ckb:
                showSelect();
                break;
            case R.id.music_select_download:
                StartDelete();
                break;
        }
    }

    /**
     * Needs at least one selected row; otherwise the user is only prompted.
     */
    private void StartDelete() {
        if (selectItemSet.isEmpty()) {
            ToastUtil.toast("请选择要删除的音频");
        } else {
            // A HashSet has no fixed order, so the indices are processed in whatever order the set
            // yields.
            Object[] objects = selectItemSet.toArray();
            int[] selectedIndices = new int[objects.length];

            for (int i = 0; i < objects.length; i++) {
                selectedIndices[i] = (int) objects[i];
            }

            // Songs are collected first and removed by object afterwards. Removing by index inside
            // the loop would shift later indices. For example, with selection {0, 2} on [A, B, C],
            // removing index 0 first would leave index 2 out of range.
            Song[] selectedSongs = new Song[selectedIndices.length];
            for (int i = 0; i < selectedIndices.length; i++) {
                selectedSongs[i] = list.get(selectedIndices[i]);
                String localPath = selectedSongs[i].getLocalPath();
                deleteFiles(localPath, selectedSongs[i], selectedIndices[i]);
            }
            for (int j = 0; j < selectedIndices.length; j++) {
                list.remove(selectedSongs[j]);
            }

            List<Song> dataSource = apt.getDataSource();
            // Once the adapter has no rows left, the playlist's local path is cleared in the
            // database, matched by columnId.
            if (dataSource.size() <= 0) {
                playList.setLocalPath("");
                playList.updateAll("columnId=?", playList.getColumnId());
            }
            L.e("update");
            // Leaves batch mode: checkboxes are hidden, the right-hand text is restored, the
            // bottom bar is hidden, and selection and select-all are reset.
            isShow = false;
            showLayout(false);
            setRightText("批量管理", MyListener);
            bottomSelectLayout.setVisibility(View.GONE);
            selectItemSet.clear();
            musicSelectCkb.setSelected(false);
            isSelect = false;
            musicFileCkb.setChecked(false);
        }
    }

    /**
     * Both branches drop the row and clear the path in the database, so a file already gone from
     * disk is still unlisted. updateAll clears localPath on every stored Song row that had this
     * path, not just on this song.
     */
    public void deleteFiles(String path, Song song, int index) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
            apt.removeData(song);
            song.setLocalPath("");
            song.updateAll("localPath=?", path);
        } else {
            apt.removeData(song);
            song.setLocalPath("");
            song.updateAll("localPath=?", path);
        }
    }

    /**
     * Toggles select-all. The checkbox is set explicitly so it matches isSelect even when the
     * toggle comes from the bottom area.
     */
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

    public void checkFileAll(boolean all) {
        if (all) {
            addData();
        } else {
            clearData();
        }
    }

    /**
     * isEditState is read by the adapter during binding, so a full refresh is needed to show or
     * hide every row's checkbox.
     */
    public void showLayout(boolean flag) {
        if (flag) {
            isEditState = true;
            apt.notifyDataSetChanged();
        } else {
            isEditState = false;
            apt.notifyDataSetChanged();
        }
    }

    /**
     * Selects every index of the adapter data. For example, 3 songs give {0, 1, 2}.
     */
    public void addData() {
        List<Song> dataSource = apt.getDataSource();
        for (int i = 0; i < dataSource.size(); i++) {
            selectItemSet.add(i);
        }
        apt.notifyDataSetChanged();
    }

    public void clearData() {
        selectItemSet.clear();
        apt.notifyDataSetChanged();
    }

    /**
     * Clears the selection and leaves edit state, but leaves isShow, the right-hand text and the
     * bottom bar as they are.
     */
    public void cancelDelete() {

        if (selectItemSet.size() <= 0) {

        }
        selectItemSet.clear();
        isEditState = false;
        apt.notifyDataSetChanged();
    }

    /**
     * The order and single buttons swap visibility, so only one shows at a time. The sort buttons
     * call sort with the opposite flag from their name.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.music_list_order: //顺序
                mMusicListOrder.setVisibility(View.GONE);
                mMusicListSingle.setVisibility(View.VISIBLE);
                // Passes the mode this button stands for. PlayMode.switchNextMode decides which
                // mode is actually saved and applied.
                switchPlayMode(PlayMode.LOOP);
                break;
            case R.id.music_list_single: //单曲循环
                mMusicListOrder.setVisibility(View.VISIBLE);
                mMusicListSingle.setVisibility(View.GONE);
                switchPlayMode(PlayMode.SHUFFLE);
                break;
            case R.id.music_file_positive://正序
                sort(false);
                break;
            case R.id.music_file_inverted://反序
                sort(true);
                break;
            default:
                break;
        }
    }

    /**
     * The new mode is saved to preferences even when no player is bound, so a later playSong picks
     * it up.
     */
    public void switchPlayMode(PlayMode current) {
        PlayMode newMode = PlayMode.switchNextMode(current);
        PreferenceManager.setPlayMode(getTopActivity(), newMode);
        if (mPlayer != null) {
            mPlayer.setPlayMode(newMode);
        }
        updatePlayMode(newMode);
    }

    @Override
    public void setPresenter(MusicPlayerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void handleError(Throwable error) {

    }

    /**
     * Registering here is what makes the onProgress and onPlayStatusChanged callbacks reach this
     * activity.
     */
    @Override
    public void onPlaybackServiceBound(PlaybackService service) {
        mPlayer = service;
        mPlayer.registerCallback(this);
    }

    /**
     * The callback is unregistered before the reference is dropped, so the service no longer calls
     * into this activity.
     */
    @Override
    public void onPlaybackServiceUnbound() {
        mPlayer.unregisterCallback(this);
        mPlayer = null;
    }

    @Override
    public void onSongSetAsFavorite(@NonNull Song song) {

    }

    /**
     * Pending progress callbacks are always removed first so at most one stays queued. A new one
     * is posted only while playing, which requires mPlayer to be bound when a song is given.
     */
    @Override
    public void onSongUpdated(@Nullable Song song) {
        if (song == null) {
            // no more playable song, stop updating progress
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

    /**
     * The full refresh rebinds every row to the stopped look. Progress updates then restyle the
     * current row. While playing, the progress callback starts after 500 ms.
     */
    @Override
    public void onPlayStatusChanged(Song song, boolean isPlaying) {
        apt.notifyDataSetChanged();
        updatePlayToggle(isPlaying);
        if (isPlaying) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.postDelayed(mProgressCallback, 500L);
        } else {
            mHandler.removeCallbacks(mProgressCallback);
        }
    }

    /**
     * Posted and removed by the lifecycle and playback callbacks. It calls mPlayer, so it must
     * only run while a player is bound.
     */
    private Runnable mProgressCallback =
            new Runnable() {
                @Override
                public void run() {
                    if (mPlayer.isPlaying()) {
                    }
                }
            };

    private boolean isLocalPlay = false;

    /**
     * Only runs after a local play was started from this screen. It sends a music-type UpdateMsg
     * so the adapter updates just that row's progress button instead of rebinding it.
     */
    @Override
    public void onProgress(@Nullable Song next, int total, int progress) {
        if (isLocalPlay) {
            int currentIndex = inPlayList.getCurrentIndex();
            UpdateMsg msg = new UpdateMsg();
            msg.setDownLoad(false);
            msg.setMusic(true);
            msg.setMusic_progress(progress);
            // +1 skips the header row
            apt.notifyItemChanged(currentIndex + 1, msg);
        }
    }

    /**
     * Shown when the service reports that the next song is paid and cannot be played.
     */
    @Override
    public void onNotFree(PlayList list, Song next) {
        ToastUtils.showInCenter("该音频为付费音频,购买后可收听内容");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPlay = false;
        // If nothing is playing, the presenter is unsubscribed. Otherwise only this callback is
        // detached, so playback can continue after the screen closes.
        if (mPlayer == null || !mPlayer.isPlaying()) {
            mPresenter.unsubscribe();
        } else {
            mPlayer.unregisterCallback(this);
        }
        if (mAudioMgr != null) {
            mAudioMgr.abandonAudioFocus(mAudioFocusChangeListener);
        }
    }

    /**
     * Restarts progress updates when the screen returns while playing. onStop removes them again.
     */
    @Override
    public void onStart() {
        super.onStart();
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
        mHandler.removeCallbacks(mProgressCallback);
    }

    int i = 0;

    /**
     * Binds songs to rows and reads the activity's isEditState, selectItemSet, mPlayer and
     * inPlayList directly, which is why it is an inner class.
     */
    class MusicItemApt extends BaseRecyclerViewAdapter<Song, MusicItemApt.MusicItemHolder> {

        /**
         * The most recently created holder; each call to onCreateViewHolder overwrites it.
         */
        private MusicItemHolder holder;
        private HashMap<Integer, Boolean> isSelectedMap;
        Context context;
        /**
         * Maps a bound position to the holder's adapter position at bind time.
         */
        HashMap<Integer, Integer> map = new HashMap<>();
        /**
         * Keeps every holder ever created; entries are never removed.
         */
        ArrayList<MusicItemHolder> mHolders = new ArrayList<>();

        public MusicItemApt(Context context) {
            super(context);
            this.context = context;
            isSelectedMap = new HashMap<>();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_view_child_music_file;
        }

        @Override
        protected MusicItemHolder onCreateViewHolder(View view) {
            holder = new MusicItemHolder(view);
            mHolders.add(holder);
            return holder;
        }

        /**
         * A non-empty payload list means a partial update. Only the first payload is read, and it
         * must be an UpdateMsg. A download message shows either the done icon or the progress
         * text, while a music message moves the progress button and highlights the title.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);

            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                MusicItemHolder itemHolder = (MusicItemHolder) holder;
                UpdateMsg msg = (UpdateMsg) payloads.get(0);
                if (msg.isDownLoad()) {
                    if (msg.isOk()) {
                        itemHolder.musicFileProgress.setVisibility(View.GONE);
                        itemHolder.musicFileTag.setImageResource(R.drawable.music_file_download_ok);
                        itemHolder.musicFileTag.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.musicFileTag.setVisibility(View.GONE);
                        itemHolder.musicFileProgress.setVisibility(View.VISIBLE);
                        itemHolder.musicFileProgress.setText(msg.getDown_progress());
                    }
                } else if (msg.isMusic()) {
                    itemHolder.progressButton.setProgress(msg.getMusic_progress());
                    itemHolder.progressButton.setStatus(ButtonCircleProgressBar.Status.Starting);
                    itemHolder.musicFileTitle.setTextColor(getResources().getColor(R.color.read_btn_color));
                }
            }
        }

        /**
         * Rows are recycled, so every view is reset to its default state before this song's values
         * are applied.
         */
        @Override
        protected void onBindViewHolder(MusicItemHolder viewHolder, Song data, int position) {
            map.put(position, viewHolder.getAdapterPosition());
            viewHolder.musicCkb.setVisibility(View.GONE);
            viewHolder.musicFileProgress.setVisibility(View.GONE);
            viewHolder.progressButton.setStatus(ButtonCircleProgressBar.Status.End);
            viewHolder.musicFileTag.setVisibility(View.GONE);
            data.getLocalPath();
            // The shown number is one-based. For example, position 0 displays as "1  " followed by
            // the title.
            viewHolder.musicFileTitle.setText((0 + (position + 1)) + "  " + data.getTitle());
            viewHolder.progressButton.setMax(data.getDuration());
            viewHolder.progressButton.setProgress(data.getPosition());
            viewHolder.musicFileTitle.setTextColor(getResources().getColor(R.color.music_title_color));
            // Unlike the row click, this matches the playing song by articleId. A paused current
            // song resumes with play(), while any other song starts inPlayList at this position.
            viewHolder.progressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestAudioFocus();
                    isLocalPlay = true;
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            Song playingSong = mPlayer.getPlayingSong();
                            if (playingSong.getArticleId() == data.getArticleId()) {
                                mPlayer.pause();
                            } else {
                                mPlayer.play(inPlayList, position);
                            }
                        } else {
                            if (mPlayer != null && !mPlayer.isPlaying()) {
                                Song playingSong = mPlayer.getPlayingSong();
                                if (playingSong == null) {
                                    mPlayer.play(inPlayList, position);
                                } else {
                                    if (playingSong.getArticleId() == data.getArticleId()) {
                                        mPlayer.play();
                                    } else {
                                        mPlayer.play(inPlayList, position);
                                    }
                                }

                            } else {
                                mPlayer.play(inPlayList, position);
                            }
                        }
                    }
                }
            });

            // Forwards to the listener set in initWidget, passing the position and song captured
            // at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener() != null) {
                        getListener().onItemClick(view, position, data);
                    }
                }
            });

            // Checkbox state is rebuilt from selectItemSet on each bind, so a recycled row never
            // keeps a stale check mark.
            if (isEditState) {
                viewHolder.musicCkb.setVisibility(View.VISIBLE);
                viewHolder.getAdapterPosition();
                if (selectItemSet.contains(position)) {
                    viewHolder.musicCkb.setChecked(true);
                } else {
                    viewHolder.musicCkb.setChecked(false);
                }
            } else {
                viewHolder.musicCkb.setVisibility(View.GONE);
            }

        }

        /**
         * Its fields are filled by the generated view binding through BaseHolder and must match
         * the ids in the row layout.
         */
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

            public MusicItemHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Null until onCreate assigns the real listener.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = null;


    /**
     * Toggles batch mode from the toolbar. The right-hand text switches between the manage and
     * cancel labels, and the bottom bar is shown or hidden to match.
     */
    private View.OnClickListener MyListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isShow) {
                isShow = false;
                showLayout(false);
                setRightText("批量管理", MyListener);
                bottomSelectLayout.setVisibility(View.GONE);
            } else {
                isShow = true;
                showLayout(true);
                setRightText("取消", MyListener);
                bottomSelectLayout.setVisibility(View.VISIBLE);
            }
        }
    };

}
