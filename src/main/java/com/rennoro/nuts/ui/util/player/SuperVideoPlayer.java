/*
 * Plays one video at a time through a shared MediaPlayer, keeping its own PlayerState and
 * reporting state changes, buffering, progress and completion through EventBus and an optional
 * listener. The expected order is setPlayData with a URL and SurfaceView, then start. From INIT,
 * start calls preparePlayer, which waits for surfaceCreated if the surface is not ready, and the
 * async onPrepared callback calls start again to begin playback. A Timer polls progress once a
 * second. release tears everything down and clears the singleton, so the next getInstance builds a
 * fresh player.
 */
package com.rennoro.nuts.ui.util.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvavio.easyui.util.EasyLog;
import com.rennoro.nuts.event.VideoBufferingUpdatedEvent;
import com.rennoro.nuts.event.VideoPlayCompleteEvent;
import com.rennoro.nuts.event.VideoProgressChangedEvent;
import com.rennoro.nuts.event.VideoStateChangedEvent;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class SuperVideoPlayer implements MediaPlayer.OnBufferingUpdateListener
    , MediaPlayer.OnCompletionListener
    , MediaPlayer.OnPreparedListener
    , SurfaceHolder.Callback
    , MediaPlayer.OnErrorListener {

    private static SuperVideoPlayer mInstance = null;

    public MediaPlayer mediaPlayer = null;
    private onProgressChangeListener changeListener;
    private Timer timer = null;
    private SurfaceView mSurfaceView;
    /**
     * mSurfaceCreated follows the surface lifecycle, and mPending records a prepare request made
     * before the surface existed, which surfaceCreated then replays.
     */
    private boolean mSurfaceCreated;
    private boolean mPending;


    /**
     * -1 means no buffering report has arrived yet; seekTo refuses to seek while this is zero or
     * below.
     */
    private int currentBufferingUpdateProgress = -1;


    private PlayerState currentPlayerState=PlayerState.IDLE_STATE;

    public SuperVideoPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);

        timer = new Timer();

        // Polling starts at once with a one-second period; timerTask is already set because field
        // initializers run before the constructor body.
        timer.schedule(timerTask, 0, 1000);
    }

    public static SuperVideoPlayer getInstance() {
        if (mInstance == null) {
            mInstance = new SuperVideoPlayer();
        }
        return mInstance;
    }

    public void release() {
        // The previous state is kept before it is overwritten, because MediaPlayer.stop is called
        // only when playback was started or paused.
        PlayerState lastState = currentPlayerState;
        changePlayerState(PlayerState.IDLE_STATE);
        if (mediaPlayer != null) {
            if (lastState == PlayerState.START_STATE || lastState == PlayerState.PAUSE_STATE) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mSurfaceCreated = false;
        mPending = false;
        if (mSurfaceView != null) {
            mSurfaceView.getHolder().removeCallback(this);
        }
        mSurfaceView = null;
        mInstance = null;
        if (timer != null) {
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

    public void setPlayData(String url, SurfaceView surfaceView) {
        try {
            mSurfaceView = surfaceView;
            // Registers for surface callbacks and restores the buffering listener that
            // onBufferingUpdate removes at 100 percent.
            mSurfaceView.getHolder().addCallback(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            // reset returns the MediaPlayer to its idle state so that setDataSource is allowed; if
            // setDataSource throws, the state stays IDLE, and start then does nothing.
            mediaPlayer.reset();
            changePlayerState(PlayerState.IDLE_STATE);
            mediaPlayer.setDataSource(url);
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

    //for mediaPlayer prepare
    public void preparePlayer() {
        if (!mSurfaceCreated) {
            mPending = true;
        } else {
            // The display must be attached before prepareAsync so that decoded frames reach the
            // surface; the state then stays PREPARING until onPrepared.
            mediaPlayer.setDisplay(mSurfaceView.getHolder());
            mediaPlayer.prepareAsync();
            changePlayerState(PlayerState.PREPARING_STATE);
            mPending = false;
        }
    }


    //for mediaPlayer pause
    public void pause() {
        switch (currentPlayerState) {
            case START_STATE: {
                mediaPlayer.pause();
                changePlayerState(PlayerState.PAUSE_STATE);
            }
            break;
            default:
                break;
        }
    }


    //for mediaPlayer start
    public void start() {
        switch (currentPlayerState) {
            case PAUSE_STATE:
            case PREPARED_STATE: {
                mediaPlayer.start();
                changePlayerState(PlayerState.START_STATE);
            }
            break;
            // A stopped or completed MediaPlayer must be prepared again before it can start, so
            // this path prepares it again and onPrepared restarts playback.
            case STOP_STATE: {
                mediaPlayer.stop();
                preparePlayer();
            }
            break;
            case INIT_STATE: {
                preparePlayer();
            }
            break;
        }
    }


    //for mediaPlayer stop
    public void stop() {
        switch (currentPlayerState) {
            case PAUSE_STATE:
            case START_STATE: {
                mediaPlayer.stop();
                changePlayerState(PlayerState.STOP_STATE);
                if (changeListener != null) {
                    changeListener.onStop();
                }
            }
            break;
        }
    }

    public boolean isPlaying() {
        return currentPlayerState == PlayerState.START_STATE;
    }

    //for seek
    public int seekTo(int progress) {
        // progress is a percentage, and seeking is capped at the buffered percentage; for example,
        // with 40 percent buffered, a request for 70 on a 200000 ms video seeks to 80000 ms and
        // returns 40.
        if (currentBufferingUpdateProgress <= 0 || currentPlayerState == PlayerState.STOP_STATE) {
            return 0;
        }
        progress = progress > currentBufferingUpdateProgress ? currentBufferingUpdateProgress : progress;

        mediaPlayer.seekTo(mediaPlayer.getDuration() * progress / 100);
        return progress;
    }


    //for timer task
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                try {
                    // MediaPlayer calls can throw IllegalStateException in some states, so polling
                    // is wrapped and errors are logged rather than ending the Timer thread.
                    if (mediaPlayer.isPlaying()) {
                        //正在播放视频
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        int duration = mediaPlayer.getDuration();
                        // The duration check avoids dividing by zero; 30000 ms into a 120000 ms
                        // video gives a pos of 25.
                        if (duration > 0) {
                            int pos = currentPosition * 100 / duration;

                            EventBus.getDefault().post(new VideoProgressChangedEvent(duration
                                    , currentPosition
                                    , pos));
                            if (changeListener != null) {
                                changeListener.onProgress(duration, currentPosition, pos);
                            }
                        }
                    }
                } catch (Exception e) {
                    EasyLog.e("SuperVideo", e.getMessage(), e);
                }
            }
        }
    };

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        currentBufferingUpdateProgress = percent;
        EventBus.getDefault().post(new VideoBufferingUpdatedEvent(percent));

        // Once fully buffered, the listener is removed, so no further reports arrive until
        // setPlayData registers it again.
        if (percent == 100) {
            mediaPlayer.setOnBufferingUpdateListener(null);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Set directly, so no VideoStateChangedEvent is posted; VideoPlayCompleteEvent is posted
        // instead, and a later start takes the STOP path to replay.
        currentPlayerState = PlayerState.STOP_STATE;
        EventBus.getDefault().post(new VideoPlayCompleteEvent());
        if (changeListener != null) {
            changeListener.onStop();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        changePlayerState(PlayerState.PREPARED_STATE);
        start();
    }

    private void changePlayerState(PlayerState newState) {
        currentPlayerState = newState;
        EventBus.getDefault().post(new VideoStateChangedEvent(newState));
    }

    public static interface onProgressChangeListener {
        void onProgress(int total, int current, int percent);

        void onStop();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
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
        mSurfaceCreated = false;
        // With the surface gone, started or paused playback is stopped and the listener gets
        // onStop.
        stop();
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        changePlayerState(PlayerState.IDLE_STATE);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    /**
     * Only one listener is held; a new call replaces the previous one, and null turns the
     * callbacks off.
     */
    public void setCallBackListener(onProgressChangeListener callBackListener) {
        this.changeListener = callBackListener;
    }

}
