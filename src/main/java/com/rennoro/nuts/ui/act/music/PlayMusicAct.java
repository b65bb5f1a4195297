/*
 * Shows a full-screen audio player for one playlist and mirrors the state of a playback service it
 * does not own. The intent supplies the playlist, column id and starting song, and onStart draws
 * them while no player is bound. Once onPlaybackServiceBound stores mPlayer and registers this
 * activity as its callback, the IPlayback callbacks redraw the title, cover, download marker and
 * seek bar as songs change. EventBus events from other screens start songs, pause, change play
 * mode or mark downloads. A Handler runnable polls the position once a second while audio plays,
 * and a sleep timer pairs an AlarmManager broadcast with an on-screen CountDownTimer.
 */
package com.rennoro.nuts.ui.act.music;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AudioDownLoadEvent;
import com.rennoro.nuts.event.LogoutEvent;
import com.rennoro.nuts.event.PlayListNowEvent;
import com.rennoro.nuts.event.PlaySongEvent;
import com.rennoro.nuts.event.StopSongEvent;
import com.rennoro.nuts.event.TryAudioEvent;
import com.rennoro.nuts.event.UpdateBottomEvent;
import com.rennoro.nuts.event.UpdatePlayMode;
import com.rennoro.nuts.event.UpdateSongEvent;
import com.rennoro.nuts.model.MusicShare;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.dialog.ColumnAudioListDialogFgm;
import com.rennoro.nuts.ui.dialog.MusicTimerDialog;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.ui.widget.ProgressButton;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.StorageUtil;
import com.rennoro.nuts.util.TimeUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.lz.easyhttp.request.Easy;
import com.lz.easyhttp.request.EasyDownloadListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * Serves as the presenter's view, the playback service's callback and the timer dialog's listener.
 * Every path that touches mPlayer depends on it being bound, and it is null before
 * onPlaybackServiceBound and after onPlaybackServiceUnbound.
 */
public class PlayMusicAct extends BaseAct implements MusicPlayerContract.View, IPlayback.Callback, MusicTimerDialog.OnSelectSubListener {
    /**
     * Delay in milliseconds between two runs of mProgressCallback while audio is playing.
     */
    private static final long UPDATE_PROGRESS_INTERVAL = 1000;

    /**
     * Assigned through setPresenter; onDestroy unsubscribes it only when the player is unbound or
     * idle.
     */
    private MusicPlayerContract.Presenter mPresenter;

    @BindView(R.id.music_already)
    ImageView musicAlready;
    @BindView(R.id.music_cover)
    ImageView musicCover;
    @BindView(R.id.music_title)
    TextView musicTitle;
    @BindView(R.id.music_count)
    TextView musicCount;
    @BindView(R.id.music_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.music_comment_num)
    TextView musicCommentNum;
    @BindView(R.id.music_download_progress)
    TextView musicDownloadProgress;
    @BindView(R.id.music_download)
    RelativeLayout musicDownload;
    @BindView(R.id.music_play)
    ProgressButton musicPlay;
    @BindView(R.id.music_current_time)
    TextView musicCurrentTime;
    @BindView(R.id.music_seekBar)
    SeekBar musicSeekBar;
    @BindView(R.id.music_total_time)
    TextView musicTotalTime;
    @BindView(R.id.music_comment)
    RelativeLayout musicComment;

    @BindView(R.id.music_next)
    ImageView musicNext;
    @BindView(R.id.music_list)
    ImageView musicList;
    @BindView(R.id.music_mix)
    ImageView musicMix;
    @BindView(R.id.music_share)
    TextView musicShare;
    @BindView(R.id.music_timer)
    TextView musicTimer;
    @BindView(R.id.music_before)
    ImageView musicBefore;
    @BindView(R.id.music_article_detail)
    ImageView musicArticleDetail;
    /**
     * Built in onCreate and handed to the AudioManager each time requestAudioFocus runs.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = null;
    private AudioManager mAudioMgr;

    /**
     * The bound playback service. Most button and event handlers read from it, so it must be bound
     * before they run.
     */
    private IPlayback mPlayer;
    /**
     * Created during construction on the main thread, so the progress runnable posted here updates
     * views on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Starts as the intent's playlist; UpdateSongEvent and a finished download can replace it with
     * another instance.
     */
    private PlayList playList;
    /**
     * Starts as the intent's song and is overwritten by each onProgress callback, so idle actions
     * such as comment and detail use the latest reported song.
     */
    private Song currentSong;
    /**
     * Position used by share, playLast and playNext when nothing is playing; it comes from the
     * list's stop index in onStart and from the song's inner id in onSongUpdated and onNotFree.
     */
    private int music_index;
    /**
     * Saved playback position of the intent song, in milliseconds; updatePlayToggle seeks to it
     * once.
     */
    private int music_duration;
    private boolean isPLaying;
    /**
     * Static, so it outlives this activity instance; after the first play or pause, switchPlay
     * stops restarting from currentSong. onBackPressed clears it.
     */
    private static boolean isPlay = false;
    private static boolean isDownload = false;
    /**
     * Column used to reload the playlist from the database and passed to the list dialog.
     */
    private String COLUMN_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play_music);
        // These extras can be absent, which leaves playList and currentSong null; onStart only
        // fills the screen when currentSong is non-null.
        playList = (PlayList) getIntent().getSerializableExtra("PlayList");
        COLUMN_ID = getIntent().getStringExtra("column_id");
        currentSong = (Song) getIntent().getSerializableExtra("current_song");
        EventBus.getDefault().register(this);
        StatusBarUtil.statusBarLightMode(PlayMusicAct.this);
        // The presenter is created and subscribed before any service callback can arrive, so the
        // listener below exists before requestAudioFocus can run.
        new MusicPlayerPresenter(this, this).subscribe();
        mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
                // Only a permanent loss pauses playback; transient losses and ducking are ignored.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    // 重新获得焦点
                    L.e("bottom get focus");
                }
            }
        };

    }

    /**
     * Looks up the AudioManager lazily and asks for permanent focus on the music stream. A refusal
     * is only logged, so callers go on to play anyway.
     */
    private void requestAudioFocus() {
        if (mAudioMgr == null)
            mAudioMgr = (AudioManager) this
                    .getSystemService(Context.AUDIO_SERVICE);
        if (mAudioMgr != null) {
            int ret = mAudioMgr.requestAudioFocus(mAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            } else {
                L.e("audio focus request not granted");
            }
        }
    }


    @Override
    protected void initWidget() {
        // While the thumb is dragged, only the time label follows it. Polling stops on touch so
        // the runnable cannot pull the thumb back, and the seek happens once on release.
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateProgressTextWithProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mHandler.removeCallbacks(mProgressCallback);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer == null) {
                    return;
                }
                // Converts bar units to milliseconds; polling restarts only if the player is still
                // playing after the seek.
                seekTo(getDuration(seekBar.getProgress()));
                if (mPlayer.isPlaying()) {
                    mHandler.removeCallbacks(mProgressCallback);
                    mHandler.post(mProgressCallback);
                }
            }
        });
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void setHeader() {

    }

    /**
     * One handler for every control. The free/paid checks use the playing song when audio plays
     * and fall back to currentSong otherwise.
     */
    @OnClick({R.id.music_mix, R.id.music_count, R.id.music_list, R.id.music_cover, R.id.music_title, R.id.music_already, R.id.music_download, R.id.music_comment,
            R.id.music_timer, R.id.music_share, R.id.music_current_time, R.id.music_total_time, R.id.music_article_detail, R.id.music_before, R.id.music_play, R.id.music_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the article screen with type 2 only for free audio; otherwise it shows a
            // centred toast.
            case R.id.music_article_detail:
                if (mPlayer != null && mPlayer.isPlaying()) {
                    Song playingSong = mPlayer.getPlayingSong();
                    if (mPlayer != null && playingSong.isFree()) {
                        // The bottom-bar event is posted only on the playing branch, before
                        // leaving the screen.
                        EventBus.getDefault().post(new UpdateBottomEvent(false));
                        jumpToDetail(2);
                    } else {
                        ToastUtils.showInCenter("该音频为付费音频,购买后可收听内容");
                    }
                } else {
                    if (currentSong != null && currentSong.isFree()) {
                        jumpToDetail(2);
                    } else {
                        ToastUtils.showInCenter("该音频为付费音频,购买后可收听内容");
                    }
                }
                break;
            case R.id.music_before:
                playLast();
                break;
            // Same free check as the article button, but opens the detail screen with type 1.
            case R.id.music_comment:
                if (mPlayer != null && mPlayer.isPlaying()) {
                    Song playingSong = mPlayer.getPlayingSong();
                    if (mPlayer != null && playingSong.isFree()) {
                        EventBus.getDefault().post(new UpdateBottomEvent(false));
                        jumpToDetail(1);
                    } else {
                        ToastUtils.showInCenter("该音频为付费音频,购买后可收听内容");
                    }
                } else {
                    if (currentSong != null && currentSong.isFree()) {
                        jumpToDetail(1);
                    } else {
                        ToastUtils.showInCenter("该音频为付费音频,购买后可收听内容");
                    }
                }
                break;
            case R.id.music_timer:
                MusicTimerDialog dialog = new MusicTimerDialog();
                dialog.setSelectSubListener(this);
                dialog.show(getSupportFragmentManager(),"music_timer_dialog");
                break;
            // When idle, treats music_index as a position in the playlist's song list.
            case R.id.music_share:
                Song playSong = null;
                if (mPlayer != null && mPlayer.isPlaying()) {
                    playSong = mPlayer.getPlayingSong();
                } else {
                    playSong = playList.getSongs().get(music_index);
                }
                MusicShare share = new MusicShare();
                share.setTitle(playSong.getTitle());
                share.setShareUrl(playSong.getShareUrl());
                share.setImgUrl(playSong.getCover());
                share.setId(playSong.getArticleId());
                share(share);
                break;
            // This button closes the screen through finish, which also returns the playing song to
            // the caller.
            case R.id.music_mix:
                finish();
                break;
            case R.id.music_next:
                playNext();
                break;
            // Without a login it opens the login screen; otherwise it opens the column's download
            // list rather than downloading here.
            case R.id.music_download:
                if (!UserModel.isLogin()){
                    ToastUtil.toast("您当前未登陆，登陆后即可下载");
                    startActivity(new Intent(getApplicationContext(),LoginAct.class));
                }else {
                    Intent intent = new Intent(getApplicationContext(), MusicListAct.class);
                    intent.putExtra("column_id", playList.getColumnId());
                    startActivity(intent);
                }
                break;
            case R.id.music_list:

                // Shows the player's own playlist rather than the playList field, so this case
                // needs a bound player.
                PlayList playList = mPlayer.getPlayList();

                ColumnAudioListDialogFgm columnAudioListDialogFgm = new ColumnAudioListDialogFgm(this, playList, COLUMN_ID);
                columnAudioListDialogFgm.show();
                break;
            case R.id.music_play:
                switchPlay();
                break;
            default:
                break;
        }
    }

    /**
     * Inner id of the playing song, captured by UpdateSongEvent and used once by the next
     * switchPlay.
     */
    int inner_id;

    /**
     * While playing, the player chooses the previous song. When idle, the index steps back and is
     * clamped at 0 rather than wrapping, then plays through the same path as a PlayListNowEvent.
     * Nothing happens while unbound.
     */
    public void playLast() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.playLast();
            } else {
                int i = music_index - 1;
                if (i < 0) {
                    i = 0;
                }
                onPlayListNowEvent(new PlayListNowEvent(playList, i));
            }
        }
    }

    /**
     * When idle, it wraps past the end: with 5 songs and music_index 4, i becomes 5, which is at
     * least 5, so playback restarts at 0.
     */
    public void playNext() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.playNext();
            } else {
                int i = music_index + 1;
                if (i >= playList.getSongs().size()) {
                    i = 0;
                }
                onPlayListNowEvent(new PlayListNowEvent(playList, i));
            }
        }
    }


    /**
     * If the playlist reports a current song, only the local path is checked. Otherwise it picks
     * the playing song or the indexed song and downloads only free audio. An empty or null local
     * path means not yet downloaded.
     */
    public void startDownLoad() {
        Song currentSong = playList.getCurrentSong();
        if (currentSong == null) {
            Song playSong = null;
            if (mPlayer.isPlaying()) {
                playSong = mPlayer.getPlayingSong();
            } else {
                playSong = playList.getSongs().get(music_index);
            }
            if (playSong.isFree()) {
                String localPath = playSong.getLocalPath();
                if (localPath == null || localPath.equals("")) {

                    ToastUtil.toast("已加入下载列表");
                    dealDownLoad(playSong);
                } else {
                    ToastUtil.toast("该音频已下载");
                }
            } else {
                ToastUtils.showToast("该音频为付费音频，购买后才可下载");
            }

        } else {
            String localPath = currentSong.getLocalPath();
            if (localPath == null || localPath.equals("")) {
                ToastUtil.toast("已加入下载列表");
                dealDownLoad(currentSong);
            } else {
                ToastUtil.toast("该音频已下载");
            }
        }
    }

    /**
     * Saves the file under the column's music directory, named by article id. The listener drives
     * the download label, and on completion it stores the file path on every Song row with that
     * article id and the directory on the playlist rows of that column.
     */
    public void dealDownLoad(Song currentSong) {
        String musicPath = StorageUtil.getMusicPath(playList.getColumnId());
        File file = new File(musicPath, currentSong.getArticleId());
        Easy.load(this, currentSong.getUrlPath())
                .asDownload(file.getAbsolutePath())
                .execute(new EasyDownloadListener() {
                    @Override
                    public void completed(BaseDownloadTask dm) {
                        musicDownloadProgress.setText("已下载");
                        musicAlready.setVisibility(View.VISIBLE);
                        Song playSong = null;
                        if (mPlayer.isPlaying()) {
                            // While playing, the field is swapped for the player's playlist before
                            // its user id and path are saved.
                            playList = mPlayer.getPlayList();
                            playSong = currentSong;
                            playSong.setLocalPath(dm.getPath());
                            playSong.updateAll("articleId = ?", playSong.getArticleId());
                        } else {
                            playSong = currentSong;
                            playSong.setLocalPath(dm.getPath());
                            playSong.updateAll("articleId = ?", playSong.getArticleId());
                        }
                        playList.setUserId(UserModel.getLoginUid());
                        playList.setLocalPath(musicPath);
                        playList.updateAll("columnId=?",playList.getColumnId());
                        L.e("update");
                    }

                    @Override
                    public void warn(BaseDownloadTask dm) {

                    }

                    @Override
                    public void pending(BaseDownloadTask dm, int soFarBytes, int totalBytes) {
                        // Computed in double to avoid integer truncation; 2,500,000 of 10,000,000
                        // bytes gives 25. With totalBytes 0 the quotient is infinite or NaN before
                        // the int cast.
                        int percent = (int) (soFarBytes / (double) totalBytes * 100);
                        musicDownloadProgress.setText(percent + "%");
                    }

                    @Override
                    public void progress(BaseDownloadTask dm, int soFarBytes, int totalBytes) {
                        int percent = (int) (soFarBytes / (double) totalBytes * 100);
                        musicDownloadProgress.setText(percent + "%");
                    }

                    @Override
                    public void paused(BaseDownloadTask dm, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void error(BaseDownloadTask dm, Throwable e) {
                        ToastUtil.toast("下载出错，请重试");
                        musicDownloadProgress.setText("下载");
                    }

                    @Override
                    public void blockComplete(BaseDownloadTask dm) {

                    }
                });

    }

    /**
     * The branch order matters. A playlist reloaded by UpdateSongEvent is played first, then the
     * intent song on the very first tap, then pause if playing, else resume. Focus is requested
     * before every branch, including pause.
     */
    public void switchPlay() {
        requestAudioFocus();
        if (mPlayer != null) {
            if (isLogin) {
                // Cleared first so the reloaded playlist is started only once.
                isLogin = false;
                mPlayer.play(playList, inner_id);
            } else if (!mPlayer.isPlaying() && currentSong != null && !isPlay) {
                mPlayer.play(playList, currentSong.getInnerId());
                isPlay = true;
            } else if (mPlayer.isPlaying()) {
                mPlayer.pause();
                isPlay = true;
            } else {
                mPlayer.play();
            }
        }
    }

    /**
     * Set by UpdateSongEvent to mark that the next switchPlay must restart from inner_id in the
     * reloaded playlist.
     */
    private boolean isLogin = false;

    /**
     * Reloads the column's playlist eagerly with its songs through LitePal's find(Class, true). It
     * keeps the playing song's inner id as the playing index and gives the list to the player.
     * Nothing is played until switchPlay runs.
     */
    @Subscribe
    public void onEventMainThread(UpdateSongEvent event) {
        L.e("update song");
        if (mPlayer == null || mPlayer.getPlayingSong() == null) {
            return;
        }
        inner_id = mPlayer.getPlayingSong().getInnerId();
        isLogin = true;
        List<PlayList> playLists = DataSupport.where("columnId=?", COLUMN_ID).find(PlayList.class, true);
        if (playLists.size() > 0) {
            PlayList playlist = playLists.get(0);
            playlist.setPlayingIndex(inner_id);
            mPlayer.setPlayList(playlist);
            this.playList = playlist;
        }
    }

    /**
     * Passes the type through unchanged: 1 from the comment button, 2 from the article button. The
     * song is the playing one, or currentSong when idle.
     */
    public void jumpToDetail(int type) {

        Song playSong = null;
        if (mPlayer != null && mPlayer.isPlaying()) {
            playSong = mPlayer.getPlayingSong();
        } else {
            playSong = currentSong;
        }
        Intent intent = new Intent(getTopActivity(), ArticleDetailAct.class);
        intent.putExtra("article_id", playSong.getArticleId());
        intent.putExtra("article_free_read", playSong.isFree());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Reads the position from the seek bar, not the player: at half of a 200-second song the
     * target is 100000 + 15000 = 115000 ms. No clamping is done here.
     */
    public void foward15s() {
        seekTo(getDuration(musicSeekBar.getProgress()) + 15 * 1000);
    }

    public void back15s() {
        seekTo(getDuration(musicSeekBar.getProgress()) - 15 * 1000);
    }

    /**
     * Maps the player position onto the bar: with max 180000, a 180000 ms song and position 60000,
     * the progress is 60000. It reschedules itself only while the value is within 0..max, so an
     * out-of-range value stops polling until something posts it again.
     */
    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                int progress = (int) (musicSeekBar.getMax()
                        * (mPlayer.getProgress() / (float) getCurrentSongDuration()));
                updateProgressTextWithDuration(mPlayer.getProgress());
                if (progress >= 0 && progress <= musicSeekBar.getMax()) {
                    // API 24 and above animate the thumb; older versions jump.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        musicSeekBar.setProgress(progress, true);
                    } else {
                        musicSeekBar.setProgress(progress);
                    }
                    mHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
                }
            }
        }
    };

    @Subscribe
    public void onEventMainThread(PlaySongEvent event) {
        onPlaySongEvent(event);
    }

    @Subscribe()
    public void onEventMainThread(PlayListNowEvent event) {
        onPlayListNowEvent(event);
    }

    /**
     * Also posted by the countdown's onFinish. It pauses, then resets the timer label and stored
     * colour preference to an empty value.
     */
    @Subscribe
    public void onEventMainThread(StopSongEvent event) {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        musicTimer.setText("定时");
        PreferencesUtils.putPreferences("timer_color","");
    }

    @Subscribe()
    public void onEventMainThread(LogoutEvent event) {
    }

    /**
     * Needs a bound player, since the mode is set on it directly.
     */
    @Subscribe()
    public void onEventMainThread(UpdatePlayMode event) {
        mPlayer.setPlayMode(event.mode);
        updatePlayMode(event.mode);
    }

    /**
     * Marks the download as done only when the finished song's article id matches the playing
     * song's.
     */
    @Subscribe()
    public void onEventMainThread(AudioDownLoadEvent event) {
        Song s = event.getSong();
        Song playingSong = mPlayer.getPlayingSong();
        if (playingSong.getArticleId().equals(s.getArticleId())) {
            musicDownloadProgress.setText("已下载");
            musicAlready.setVisibility(View.VISIBLE);
        }
    }

    private void onPlaySongEvent(PlaySongEvent event) {
        playSong(event.song);
    }

    private void onPlayListNowEvent(PlayListNowEvent event) {
        playSong(event.playList, event.playIndex);
    }

    /**
     * Wraps a single song in its own playlist and starts at index 0.
     */
    private void playSong(Song song) {
        playSong(new PlayList(song), 0);
    }

    /**
     * Applies the last saved play mode before starting, then redraws from the list's current song.
     * A null list is ignored.
     */
    private void playSong(PlayList songPlayList, int stopIndex) {
        if (songPlayList != null) {
            songPlayList.setPlayMode(PreferenceManager.lastPlayMode(this));
            mPlayer.play(songPlayList, stopIndex);
            onSongUpdated(songPlayList.getCurrentSong());
        }
    }

    /**
     * Returns 0.0 when no player is bound or nothing is playing, which makes the bar conversions
     * divide by zero or yield zero.
     */
    private double getCurrentSongDuration() {
        Song current = mPlayer != null ? mPlayer.getPlayingSong() : null;
        return current != null ? current.getDuration() : 0.0;
    }

    private void updateProgressTextWithDuration(int duration) {
        musicCurrentTime.setText(TimeUtil.formatDuration(duration));
    }

    private void updateProgressTextWithProgress(int progress) {
        int targetDuration = getDuration(progress);
        musicCurrentTime.setText(TimeUtil.formatDuration(targetDuration));
    }

    private void seekTo(int duration) {
        mPlayer.seekTo(duration);
    }

    /**
     * Scales bar units to milliseconds: with duration 300000 and max 1000, progress 500 gives
     * 150000.
     */
    private int getDuration(int progress) {
        return (int) (getCurrentSongDuration() * (progress / (float) musicSeekBar.getMax()));
    }

    /**
     * If audio is already playing, it restarts polling and shows the pause icon. Before the
     * service is bound, it draws the intent song instead and sets the bar max to the duration, so
     * bar units equal milliseconds.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
            musicPlay.setBackgroundResource(R.drawable.music_ic_pause);
        }

        if (mPlayer == null && currentSong != null) {
            String localPath = currentSong.getLocalPath();
            if (localPath == null || localPath.equals("")) {
                musicAlready.setVisibility(View.GONE);
                musicDownloadProgress.setText("下载");
            } else {
                musicAlready.setVisibility(View.VISIBLE);
                musicDownloadProgress.setText("已下载");
            }

            musicCount.setText(playList.getTitle());
            musicTitle.setText(currentSong.getTitle());
            musicCommentNum.setText(currentSong.getCommentCount() + "");
            musicTotalTime.setText(TimeUtil.formatDuration(currentSong.getDuration()));
            ImageLoading.getInstance().loadMediumCornerImage(this, musicCover, currentSong.getCover(), 3);
            // Starts from the list's stop index; onSongUpdated later replaces it with the song's
            // inner id.
            music_index = playList.getStopIndex();

            // Kept for the one-time seek in updatePlayToggle once playback starts.
            music_duration = currentSong.getPosition();
            musicSeekBar.setMax(currentSong.getDuration());
            musicSeekBar.setProgress(currentSong.getPosition());
            musicCurrentTime.setText(TimeUtil.formatDuration(currentSong.getPosition()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null) {
            L.e("fsffs");
        }
    }

    /**
     * Polling stops whenever the screen is hidden; onStart restarts it if audio is playing.
     */
    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mProgressCallback);
    }


    /**
     * Unsubscribes only when unbound or idle, leaving the presenter subscribed while audio
     * continues.
     */
    @Override
    protected void onDestroy() {
        if (mPlayer == null || !mPlayer.isPlaying()) {
            mPresenter.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Returns the playing song, or null when unbound, under "play_data" with RESULT_OK, then
     * applies the custom close animation.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putSerializable("current_song", mPlayer != null ? mPlayer.getPlayingSong() : null);
        intent.putExtra("play_data", data);
        setResult(RESULT_OK, intent);
        super.finish();
        overridePendingTransition(R.anim.activity_switch,R.anim.activity_close);
    }

    @Override
    public void setPresenter(MusicPlayerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void handleError(Throwable error) {

    }

    /**
     * Registering as callback is what makes the UI follow the service from now on.
     */
    @Override
    public void onPlaybackServiceBound(PlaybackService service) {
        mPlayer = service;
        mPlayer.registerCallback(this);
    }

    /**
     * Unregisters before clearing the field.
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
     * A null song only stops polling. A song that is not the same object as the player's playing
     * song shows the loading state. The rest redraws the screen, and polling restarts with the
     * pause icon only while playing.
     */
    @Override
    public void onSongUpdated(@Nullable Song song) {
        if (song == null) {
            mHandler.removeCallbacks(mProgressCallback);
            return;
        } else {
            Song playSong = mPlayer.getPlayingSong();
            if (playSong != song) {
                musicPlay.setLoading(true);
            }
        }

        music_index = song.getInnerId();
        String localPath = song.getLocalPath();
        if (localPath == null || localPath.equals("")) {
            musicAlready.setVisibility(View.GONE);
            musicDownloadProgress.setText("下载");
        } else {
            musicAlready.setVisibility(View.VISIBLE);
            musicDownloadProgress.setText("已下载");
        }

        // Prefers the playList field for the header and falls back to the player's list.
        if (playList != null) {
            musicCount.setText(playList.getTitle());
        } else if (mPlayer != null) {
            PlayList playList = mPlayer.getPlayList();
            musicCount.setText(playList.getTitle());
        }
        musicTitle.setText(song.getTitle());
        musicCommentNum.setText(song.getCommentCount() + "");
        ImageLoading.getInstance().loadMediumCornerImage(this, musicCover, song.getCover(), 3);
        musicTotalTime.setText(TimeUtil.formatDuration(song.getDuration()));
        mHandler.removeCallbacks(mProgressCallback);
        if (mPlayer.isPlaying()) {
            musicPlay.setLoading(false);
            musicPlay.getBackground().setAlpha(255);
            mHandler.post(mProgressCallback);
            musicPlay.setBackgroundResource(R.drawable.music_ic_pause);
        }
    }

    @Override
    public void updatePlayMode(PlayMode playMode) {
        if (playMode == null) {
            playMode = PlayMode.getDefault();
        }
    }

    /**
     * On the first call with a saved position above 0 and an index above -1, it seeks to that
     * position once, so playback resumes where the intent song stopped. The loading flag and icon
     * then follow the play flag.
     */
    @Override
    public void updatePlayToggle(boolean play) {
        if (music_index > -1 && music_duration > 0 && !isSet) {
            isSet = true;
            mPlayer.seekTo(music_duration);
        }
        musicPlay.setLoading(play);
        musicPlay.setBackgroundResource(play ? R.drawable.music_ic_pause : R.drawable.music_ic_play);
    }

    /**
     * Guards the one-time resume seek above.
     */
    boolean isSet = false;

    @Override
    public void updateFavoriteToggle(boolean favorite) {

    }

    /**
     * Shows loading for 1000 ms before redrawing for the previous song.
     */
    @Override
    public void onSwitchLast(@Nullable final Song last) {
        musicPlay.setLoading(true);
        musicPlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                musicPlay.setLoading(false);
                onSongUpdated(last);
            }
        }, 1000);

    }

    /**
     * Same one-second delay as onSwitchLast, for the next song.
     */
    @Override
    public void onSwitchNext(@Nullable final Song next) {
        musicPlay.setLoading(true);
        musicPlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                musicPlay.setLoading(false);
                onSongUpdated(next);
            }
        }, 1000);
    }

    /**
     * Only a free next song is drawn. If the playlist's subscribe value is 0, playback pauses and
     * a TryAudioEvent carries the next song, which may be null.
     */
    @Override
    public void onComplete(@Nullable final Song next) {

        if (next != null && next.isFree()) {
            onSongUpdated(next);
        }
        if (playList.getSubscribe() == 0) {
            mPlayer.pause();
            EventBus.getDefault().post(new TryAudioEvent(next));
        }
    }

    @Override
    public void onPause(Song song) {
    }

    /**
     * A pause shows loading and applies the toggle with no delay; a start waits 500 ms before
     * switching the icon and restarting polling.
     */
    @Override
    public void onPlayStatusChanged(final Song song, final boolean isPlaying) {
        int time = 0;
        if (!isPlaying) {
            time = 0;
            musicPlay.setLoading(true);
        } else {
            time = 500;
        }
        onSongUpdated(song);
        musicPlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                updatePlayToggle(isPlaying);
                if (isPlaying) {
                    mHandler.removeCallbacks(mProgressCallback);
                    mHandler.post(mProgressCallback);
                } else {
                    mHandler.removeCallbacks(mProgressCallback);
                }
            }
        }, time);
    }

    /**
     * Keeps the latest reported song so idle actions use it, and clears the loading state.
     */
    @Override
    public void onProgress(Song song, int total, int progress) {
        currentSong = song;
        musicPlay.setLoading(false);
    }

    /**
     * Shows the locked song's details with the bar reset to 0 and polling stopped, then shows the
     * centred toast. music_index still moves to that song's inner id.
     */
    @Override
    public void onNotFree(PlayList list, Song song) {
        musicPlay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        int innerId = song.getInnerId();
        if (innerId == 0) {

        } else {
            innerId += 1;
        }
        music_index = song.getInnerId();

        String localPath = song.getLocalPath();
        if (localPath == null || localPath.equals("")) {
            musicAlready.setVisibility(View.GONE);
            musicDownloadProgress.setText("下载");
        } else {
            musicAlready.setVisibility(View.VISIBLE);
            musicDownloadProgress.setText("已下载");
        }
        musicCount.setText(playList.getTitle());
        musicTitle.setText(song.getTitle());
        musicCommentNum.setText(song.getCommentCount() + "");
        ImageLoading.getInstance().loadMediumCornerImage(this, musicCover, song.getCover(), 3);
        musicTotalTime.setText(TimeUtil.formatDuration(song.getDuration()));
        mHandler.removeCallbacks(mProgressCallback);
        musicSeekBar.setProgress(0);
        ToastUtils.showInCenter("该音频为付费音频,购买后可收听内容");
    }

    /**
     * The "true" option sets a player listener whose completion callback pauses. The "close"
     * option cancels only the on-screen countdown, and only if one exists. A non-numeric value
     * makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void selelctSub(String option) {
        // "true": pause when the current song completes; "close": cancel the timer;
        // anything else is the countdown length in seconds
        if (option.equals("true")){
            mPlayer.setListener(new Player.AudioPlayListener() {
                @Override
                public void progress(int progress, int max) {

                }

                @Override
                public void start(Song model) {

                }

                @Override
                public void pause(Song model) {

                }

                @Override
                public void complete(Song model) {
                    mPlayer.pause();
                }
            });
        }else if (option.equals("close")){
            if (timer != null){
                timer.cancel();
                musicTimer.setText("定时");
                PreferencesUtils.putPreferences("timer_color","");
            }
        }else{
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent1 = new Intent("MUSIC_CLOCK");
            intent1.setClass(this,MusicTimerReceiver.class);
            long startTime = System.currentTimeMillis();
            // The long literal keeps the product in long arithmetic: "1800" gives 1,800,000 ms
            // after now.
            long nextTime = startTime+ Integer.valueOf(option) * 1000L;
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending broadcast with
            // the same intent, so only the latest alarm remains.
            PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent1,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            am.set(AlarmManager.RTC_WAKEUP,nextTime, sender);
            long time = Long.valueOf(option);
            time = time*1000;
            // The previous countdown is cancelled so that only one updates the label.
            if (timer != null){
                timer.cancel();
            }
            timer = new CountDownTimer(time,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Updates the label once a second with the remaining milliseconds.
                    musicTimer.setText(TimeUtil.formatDuration((int) millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new StopSongEvent());
                    musicTimer.setText("定时");
                }
            };
            timer.start();
        }
    }

    /**
     * The running sleep countdown, or null before the first numeric option.
     */
    CountDownTimer timer;

    @Override
    public void onDismiss() {

    }

    /**
     * Clears the static isPlay so the next opening starts from its intent song again. The same
     * result is set here and again in finish, which super.onBackPressed calls.
     */
    @Override
    public void onBackPressed() {
        isPlay = false;
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putSerializable("current_song", mPlayer != null ? mPlayer.getPlayingSong() : null);
        intent.putExtra("play_data", data);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
