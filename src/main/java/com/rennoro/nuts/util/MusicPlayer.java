/*
 * Plays one audio source at a time through a single lazily created MediaPlayer and mirrors its
 * lifecycle in currentPlayerState. Callers call setPlayData and then start or preparePlayer.
 * prepareAsync leads to onPrepared, which calls start again so that playback begins, and start
 * posts a main-thread task that broadcasts progress once a second while the state is START. Every
 * state change goes through changePlayerState, which stores the state and broadcasts it. Buffering
 * progress is kept to limit how far seekTo may jump.
 */
package com.rennoro.nuts.util;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.rennoro.nuts.SampleApplicationLike;

import java.io.IOException;

/**
 * 文章里的音乐播放 (单例, 一个 MediaPlayer). 状态变化, 播放进度和播放完成都以广播发出:
 * com.rennoro.nuts.MUSIC_PLAYER_STATE_CHANGED (status), MUSIC_PROGRESS_CHANGED (duration, current_position, percent),
 * MUSIC_PLAY_COMPLETE.
 */
public class MusicPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    private static MusicPlayer mInstance;

    private final MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper, so the progress task and its broadcasts run on the UI thread
     * whichever thread calls start.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerState currentPlayerState = PlayerState.IDLE_STATE;
    /**
     * 已缓冲的百分比, 首次缓冲回调前为 -1
     */
    private int currentBufferingUpdateProgress = -1;

    /**
     * 播放时每秒发一次进度
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop after a pause, stop, completion or error;
            // start removes any pending copy before posting, so only one loop runs.
            if (currentPlayerState != PlayerState.START_STATE) {
                return;
            }
            int position = mediaPlayer.getCurrentPosition();
            int total = mediaPlayer.getDuration();
            if (total > 0) {
                Intent intent = new Intent("com.rennoro.nuts.MUSIC_PROGRESS_CHANGED");
                intent.putExtra("duration", total);
                intent.putExtra("current_position", position);
                // Integer percent, truncated: 30,000 ms of 120,000 ms gives 25.
                intent.putExtra("percent", position * 100 / total);
                SampleApplicationLike.context.sendBroadcast(intent);
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    private MusicPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public static MusicPlayer getInstance() {
        if (mInstance == null) {
            mInstance = new MusicPlayer();
        }
        return mInstance;
    }

    public PlayerState getCurrentPlayerState() {
        return currentPlayerState;
    }

    /**
     * 换一个音源; 出错时状态回到 IDLE
     */
    public void setPlayData(String path) {
        try {
            // reset puts the MediaPlayer back in its idle state, so a new data source can be set
            // whatever state it was in before.
            mediaPlayer.reset();
            currentBufferingUpdateProgress = -1;
            mediaPlayer.setDataSource(path);
            changePlayerState(PlayerState.INIT_STATE);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            LogUtil.e(e.getMessage(), e);
            changePlayerState(PlayerState.IDLE_STATE);
        }
    }

    /**
     * 异步准备, 准备好后自动开始播放
     */
    public void preparePlayer() {
        // Only from INIT or STOP, the states reached after setDataSource or stop, because
        // MediaPlayer accepts prepareAsync only from its initialized or stopped state.
        if (currentPlayerState == PlayerState.INIT_STATE || currentPlayerState == PlayerState.STOP_STATE) {
            mediaPlayer.prepareAsync();
            changePlayerState(PlayerState.PREPARING_STATE);
        }
    }

    public void start() {
        // From INIT or STOP this only prepares; onPrepared then sets PREPARED and calls start
        // again, which reaches the branch that actually plays.
        switch (currentPlayerState) {
            case INIT_STATE:
                preparePlayer();
                break;
            case PAUSE_STATE:
            case PREPARED_STATE:
                mediaPlayer.start();
                changePlayerState(PlayerState.START_STATE);
                mHandler.removeCallbacks(mProgressTask);
                mHandler.post(mProgressTask);
                break;
            case STOP_STATE:
                preparePlayer();
                break;
            default:
                break;
        }
    }

    public void pause() {
        if (currentPlayerState == PlayerState.START_STATE) {
            mediaPlayer.pause();
            changePlayerState(PlayerState.PAUSE_STATE);
        }
    }

    public void stop() {
        if (currentPlayerState == PlayerState.START_STATE || currentPlayerState == PlayerState.PAUSE_STATE
                || currentPlayerState == PlayerState.PREPARED_STATE) {
            mediaPlayer.stop();
            changePlayerState(PlayerState.STOP_STATE);
        }
    }

    public boolean isPlaying() {
        return currentPlayerState == PlayerState.START_STATE;
    }

    /**
     * 跳到总时长的 percent%; 返回实际可到的位置 (不超过已缓冲的百分比), 未缓冲时为 0
     */
    public int seekTo(int percent) {
        if (currentBufferingUpdateProgress <= 0) {
            return 0;
        }
        // Jumps are capped at the buffered percent: with 40% buffered and a request for 70%, a
        // 200,000 ms track seeks to 200,000 × 40 / 100 = 80,000 ms, and 40 is returned.
        int target = Math.min(percent, currentBufferingUpdateProgress);
        mediaPlayer.seekTo(mediaPlayer.getDuration() * target / 100);
        return target;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        currentBufferingUpdateProgress = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stopping leaves the state at STOP, from which start prepares the same source again for a
        // replay.
        mediaPlayer.stop();
        changePlayerState(PlayerState.STOP_STATE);
        mHandler.removeCallbacks(mProgressTask);
        SampleApplicationLike.context.sendBroadcast(new Intent("com.rennoro.nuts.MUSIC_PLAY_COMPLETE"));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        changePlayerState(PlayerState.PREPARED_STATE);
        start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mHandler.removeCallbacks(mProgressTask);
        changePlayerState(PlayerState.IDLE_STATE);
        ToastUtil.showMessage(SampleApplicationLike.context, "播放失败");
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    private void changePlayerState(PlayerState state) {
        currentPlayerState = state;
        Intent intent = new Intent("com.rennoro.nuts.MUSIC_PLAYER_STATE_CHANGED");
        intent.putExtra("status", state);
        SampleApplicationLike.context.sendBroadcast(intent);
    }
}
