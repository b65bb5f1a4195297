/*
 * Plays one audio file at a time through a single shared MediaPlayer held by a lazily created
 * singleton. The status field is a small state machine: play is accepted only in STOP and moves to
 * PLAYING; pause and resume switch between PLAYING and PAUSE; a failed pause or resume sets ERROR;
 * stop accepts PLAYING, PAUSE or ERROR, releases the player and returns to STOP. The completion
 * listener sets STOP without releasing the player, so the next play resets and reuses it. Only
 * getInstance is synchronized.
 */
package com.rennoro.nuts.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

public class MediaPlayTools {
    private static final String TAG = MediaPlayTools.class.getSimpleName();
    private static final int STATUS_STOP = 0; // 播放停止状态
    private static final int STATUS_PLAYING = 1; // 播放状态
    private static final int STATUS_PAUSE = 2; // 暂停状态
    /**
     * Only stop accepts STATUS_ERROR; it releases the player and returns to STOP.
     */
    private static final int STATUS_ERROR = -1; // 播放出错状态
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MediaPlayTools mInstance = null;
    // 播放器
    private MediaPlayer mediaPlayer;
    // 播放路径
    private String urlPath = "";

    /**
     * 当前音频播放状态
     */
    private int status = STATUS_STOP;

    private MediaPlayTools() {
        mediaPlayer = new MediaPlayer();
        setOnCompletionListener();
        setOnErrorListener();
        setOnPrepareListener();
    }

    public static synchronized MediaPlayTools getInstance() {
        if (mInstance == null) {
            mInstance = new MediaPlayTools();
        }
        return mInstance;
    }

    /**
     * Exceptions while preparing are logged here and rethrown to the caller.
     */
    private void play(boolean isEarpiece, int offset) {
        // The earpiece flag picks the voice-call stream; otherwise the music stream is used.
        int type = isEarpiece ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
        // stop releases the player and sets the field to null, so the first play after a stop
        // builds a new player with the same listeners.
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            setOnCompletionListener();
            setOnErrorListener();
            setOnPrepareListener();
        }
        try {
            // reset returns the player to its idle state, so it can be given a new data source
            // whatever it played before.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(type);
            mediaPlayer.setDataSource(urlPath);
            // This prepare is synchronous. Playback is started by the prepared listener, not by
            // this method.
            mediaPlayer.prepare();
            // The offset is passed to seekTo in milliseconds; 0 or a negative value starts from
            // the beginning.
            if (offset > 0) {
                mediaPlayer.seekTo(offset);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
            throw new RuntimeException(ex);
        }
    }

    private boolean play(String urlPath, boolean isEarpiece, int offset) {
        // Playback must be stopped, or have completed, before a new play; otherwise false is
        // returned and nothing changes.
        if (status != STATUS_STOP) {
            Log.e(TAG, "[MediaPlayTools - play ] startPlay error status:" + status);
            return false;
        } else {
            this.urlPath = urlPath;
            try {
                play(isEarpiece, offset);
                status = STATUS_PLAYING;
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    // If the first attempt fails, it is retried once on the earpiece stream with
                    // the same offset, and false is returned only if that retry also fails.
                    play(true, offset);
                    status = STATUS_PLAYING;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Log.v(TAG, "[MediaPlayTools - play ] startPlay File[" + this.urlPath + "] failed");
                    return false;
                }
            }
        }
        return true;
    }

    // 播放完成监听
    private void setOnCompletionListener() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "[MediaPlayTools - setOnCompletionListener] Play file[" + urlPath + "] com");
                // Natural completion sets STOP, which lets the next playVoice call proceed.
                status = STATUS_STOP;
            }
        });
    }

    // 错误
    private void setOnErrorListener() {
        // null is passed, so no error callback is installed.
        mediaPlayer.setOnErrorListener(null);
    }

    // 准备监听
    private void setOnPrepareListener() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starting here ties playback to the prepare step in play.
                mp.start();
            }
        });
    }

    /**
     * 播放
     *
     * @param urlPath
     * @param isEarpiece
     * @return
     */
    public boolean playVoice(String urlPath, boolean isEarpiece) {
        // Plays from the beginning; see play for the state and retry rules.
        return play(urlPath, isEarpiece, 0);
    }

    /**
     * 继续
     *
     * @return
     */
    public boolean resume() {
        if (status != STATUS_PAUSE) {
            Log.e(TAG, "[MediaPlayTools - resume ] resume not STATUS_PAUSE error status:" + status);
            return false;
        } else {
            try {
                // Accepted only after a successful pause. An IllegalStateException moves the state
                // to ERROR, which only stop can clear.
                mediaPlayer.start();
                status = STATUS_PLAYING;
            } catch (IllegalStateException e) {
                status = STATUS_ERROR;
                e.printStackTrace();
                Log.e(TAG, "[MediaPlayTools - resume ] resume File[" + urlPath + "] ErrMsg[" + e.getStackTrace() + "]");
                return false;
            }
        }
        return true;
    }

    public boolean stop() {
        // A stopped player is rejected, which also avoids calling methods on a released player.
        if (status != STATUS_PLAYING && status != STATUS_PAUSE && status != STATUS_ERROR) {
            Log.e(TAG, "[MediaPlayTools - stop] stop not STATUS_PLAYING or STATUS_PAUSE error status:" + status);
            return false;
        } else {
            try {
                mediaPlayer.stop();
                // Nulling the field after release makes the next play create a fresh MediaPlayer.
                mediaPlayer.release();
                mediaPlayer = null;
                status = STATUS_STOP;
            } catch (IllegalStateException e) {
                // Even when stop throws, the player is released and the state returns to STOP, but
                // false is reported.
                mediaPlayer.release();
                mediaPlayer = null;
                status = STATUS_STOP;
                e.printStackTrace();
                Log.v(TAG, "[MediaPlayTools - stop]stop File[" + urlPath + "] ErrMsg[" + e.getStackTrace() + "]");
                return false;
            }
        }
        return true;
    }

    public boolean pause() {
        // Only a playing player can be paused; any failure sets ERROR.
        if (status != STATUS_PLAYING) {
            Log.e(TAG, "[MediaPlayTools - pause]pause not STATUS_PLAYING error status:" + status);
            return false;
        } else {
            try {
                mediaPlayer.pause();
                status = STATUS_PAUSE;
            } catch (Exception e) {
                status = STATUS_ERROR;
                e.printStackTrace();
                Log.e(TAG, "[MediaPlayTools - pause] pause File[" + urlPath + "] ErrMsg[" + e.getStackTrace() + "]");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns one of the private STATUS codes: -1 error, 0 stopped, 1 playing, 2 paused.
     */
    public int getStatus() {
        return status;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public boolean isPlaying() {
        return status == STATUS_PLAYING;
    }
}
