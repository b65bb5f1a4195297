/*
 * Wraps one MediaPlayer that plays a path onto a SurfaceView and mirrors its life cycle in a
 * PlayerState field. It broadcasts each state change, buffering progress, playback position and
 * completion as app-wide Intents. The usual order is setPlayData, then start. From INIT_STATE,
 * start calls preparePlayer, which waits for surfaceCreated if the surface is not ready, and the
 * async prepare ends in onPrepared, which calls start again to begin playback. A Timer started in
 * the constructor reports position once a second on its own thread, and release tears everything
 * down and clears the shared instance.
 */
package com.rennoro.nuts.util;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.rennoro.nuts.MyApp;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class SuperVideoPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        SurfaceHolder.Callback,
        MediaPlayer.OnErrorListener {

    private static SuperVideoPlayer mInstance = null;
    public MediaPlayer mediaPlayer = null;
    private SurfaceView mSurfaceView;
    /**
     * mSurfaceCreated tracks whether the display surface exists; mPending records a prepare
     * requested before the surface existed, which surfaceCreated then runs.
     */
    private boolean mSurfaceCreated;
    private boolean mPending;

    private Timer timer = null;

    /**
     * Stays -1 until the first buffering callback; seekTo does not seek while this is 0 or below.
     */
    private int currentBufferingUpdateProgress = -1;

    private PlayerState currentPlayerState = PlayerState.IDLE_STATE;

    /**
     * This object is every listener. The timer starts at once with a 1000 ms period, before any
     * data source is set, and its task sends nothing while the player is not playing.
     */
    public SuperVideoPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);

        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Creates the shared player on the first call; release clears it, so the next call builds a
     * fresh MediaPlayer and Timer.
     */
    public static SuperVideoPlayer getInstance() {
        if (null == mInstance) {
            mInstance = new SuperVideoPlayer();
        }
        return mInstance;
    }

    /**
     * stop can throw IllegalStateException in some player states; catching it lets the release and
     * the rest of the cleanup run.
     */
    public void release() {
        changePlayerState(PlayerState.IDLE_STATE);
        if (null != mediaPlayer) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mSurfaceCreated = false;
        mPending = false;
        mSurfaceView = null;
        mInstance = null;

        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        currentBufferingUpdateProgress = -1;

    }

    public PlayerState getCurrentPlayerState() {
        return currentPlayerState;
    }

    public int getCurrentBufferingUpdateProgress() {
        return currentBufferingUpdateProgress;
    }

    /**
     * reset lets a player in any state take a new source. The buffering listener is set again
     * because onBufferingUpdate removes it at 100%. On an exception the state is left at IDLE_STATE.
     */
    public void setPlayData(String path, SurfaceView surfaceView) {
        try {
            mSurfaceView = surfaceView;
            surfaceView.getHolder().addCallback(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.reset();
            changePlayerState(PlayerState.IDLE_STATE);
            mediaPlayer.setDataSource(path);
            changePlayerState(PlayerState.INIT_STATE);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a data source set first; prepareAsync returns at once, and onPrepared follows when
     * preparation finishes.
     */
    public void preparePlayer() {
        if (!mSurfaceCreated) {
            mPending = true;
        } else {
            mediaPlayer.setDisplay(mSurfaceView.getHolder());
            mediaPlayer.prepareAsync();
            changePlayerState(PlayerState.PREPARING_STATE);
            mPending = false;
        }
    }

    public void pause() {
        switch (currentPlayerState) {
            case START_STATE:
                mediaPlayer.pause();
                changePlayerState(PlayerState.PAUSE_STATE);
                break;

            default:
                break;
        }
    }

    /**
     * From INIT_STATE and STOP_STATE this only prepares; onPrepared then calls start again from
     * PREPARED_STATE.
     * IDLE and PREPARING are ignored.
     */
    public void start() {
        switch (currentPlayerState) {
            case INIT_STATE:
                preparePlayer();
                break;

            case STOP_STATE:
                // MediaPlayer accepts prepareAsync only in its initialized or stopped states, so a
                // player left completed by onCompletion is stopped first.
                mediaPlayer.stop();
                preparePlayer();
                break;

            case PAUSE_STATE:
            case PREPARED_STATE:
                mediaPlayer.start();
                changePlayerState(PlayerState.START_STATE);
                break;

            default:
                break;
        }
    }

    public void stop() {
        switch (currentPlayerState) {
            case START_STATE:
            case PAUSE_STATE:
                mediaPlayer.stop();
                changePlayerState(PlayerState.STOP_STATE);
                break;

            default:
                break;
        }
    }

    /**
     * Reads the tracked state, not mediaPlayer.isPlaying, so it is false while preparing even if
     * start was requested.
     */
    public boolean isPlaying() {
        if (currentPlayerState == PlayerState.START_STATE)
            return true;
        else
            return false;
    }

    /**
     * Runs on the Timer thread every second. The null check covers a released player, and
     * exceptions from the player are logged so they do not end the timer thread.
     */
    private TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {
            if (mediaPlayer == null)
                return;
            try {
                if (mediaPlayer.isPlaying()) {
                    int position = mediaPlayer.getCurrentPosition();
                    int total = mediaPlayer.getDuration();

                    if (total > 0) {
                        // Example: position 30000 ms of a 120000 ms total gives percent 25; a
                        // total of 0 or below skips the broadcast.
                        int percent = position * 100 / total;

                        Intent intent = new Intent(
                                "com.rennoro.nuts.VIDEO_PROGRESS_CHANGED");
                        intent.putExtra("duration", total);
                        intent.putExtra("current_position", position);
                        intent.putExtra("percent", percent);

                        MyApp.getContext().sendBroadcast(intent);
                    }

                }
            } catch (Exception e) {
                LogUtil.e(e.getMessage(), e);
            }
        }
    };

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Stored for seekTo, which uses it both as a guard and as the cap on its return value.
        currentBufferingUpdateProgress = percent;

        Intent intent = new Intent(
                "com.rennoro.nuts.VIDEO_BUFFERING_UPDATED");
        intent.putExtra("percent", percent);
        MyApp.getContext().sendBroadcast(intent);

        if (percent == 100) {
            mediaPlayer.setOnBufferingUpdateListener(null);
        }
    }

    public int seekTo(int percent) {

        if (currentBufferingUpdateProgress <= 0 || currentPlayerState == PlayerState.STOP_STATE) {
            return 0;
        }

        // Example: a duration of 200000 ms and percent 30 seek to 60000 ms; with only 20 buffered,
        // the call returns 20.
        int msec = mediaPlayer.getDuration() * percent / 100;
        mediaPlayer.seekTo(msec);

        // the returned value is capped at the buffered progress
        if (percent > currentBufferingUpdateProgress) {
            percent = currentBufferingUpdateProgress;
        }

        return percent;

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Set directly, so no state-change broadcast is sent; the completion broadcast below
        // signals the end instead.
        currentPlayerState = PlayerState.STOP_STATE;
        Intent intent = new Intent("com.rennoro.nuts.VIDEO_PLAY_COMPLETE");
        MyApp.getContext().sendBroadcast(intent);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // start sees PREPARED_STATE and begins playback, so a finished prepare leads straight into
        // play.
        changePlayerState(PlayerState.PREPARED_STATE);
        start();
    }

    /**
     * Every state change is broadcast with the enum as a Serializable extra under status.
     */
    private void changePlayerState(PlayerState status) {
        currentPlayerState = status;
        Intent intent = new Intent(
                "com.rennoro.nuts.VIDEO_PLAYER_STATE_CHANGED");
        intent.putExtra("status", status);
        MyApp.getContext().sendBroadcast(intent);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Runs a prepare that preparePlayer deferred because the surface did not exist yet.
        mSurfaceCreated = true;
        if (mPending) {
            preparePlayer();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the destroyed surface of the current view clears the flag, but stop runs in every
        // case, so playing or paused video stops when any surface registered with this callback
        // goes away.
        if (mSurfaceView != null && holder == mSurfaceView.getHolder()) {
            mSurfaceCreated = false;
        }
        stop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion. The state falls to IDLE_STATE, where start does nothing until setPlayData
        // runs again.
        changePlayerState(PlayerState.IDLE_STATE);
        ToastUtil.showMessage(MyApp.getContext(), "播放失败");
        return true;
    }
}
