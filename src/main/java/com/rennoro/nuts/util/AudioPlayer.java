/*
 * Plays one audio file at a time through a single MediaPlayer held by a process-wide singleton.
 * startPlaying releases any current player and fires the pending completion listener with the
 * context it was started with. It then stores the new listener and context, builds a new player,
 * registers a completion handler, and prepares and starts it synchronously. The listener is
 * cleared after it fires. stopPlaying only releases the player and does not notify the listener.
 */
package com.rennoro.nuts.util;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Class to play audio file.
 */
public final class AudioPlayer {

    private static final String TAG = AudioPlayer.class.getSimpleName();

    /**
     * Created eagerly when the class loads; the private constructor makes getInstance the only way
     * to reach it.
     */
    private static final AudioPlayer mInstance = new AudioPlayer();

    private MediaPlayer mPlayer;

    private Object mContext;

    public interface OnPlayCompleteListener {
        void onComplete(Object context);
    }

    private OnPlayCompleteListener onPlayCompleteListener;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return mInstance;
    }

    public boolean startPlaying(String fileName, OnPlayCompleteListener listener, Object context) {
        // Releasing first means two players never sound together and the old player's completion
        // handler can no longer fire.
        stopPlaying();

        // the previous listener is notified with the context it was started with
        if ( onPlayCompleteListener != null) {
            onPlayCompleteListener.onComplete(mContext);
            onPlayCompleteListener = null;
        }

        onPlayCompleteListener = listener;
        mContext = context;

        boolean rs = true;
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(fileName);

            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reads the shared fields when playback ends, so it reports whichever listener
                    // and context are current at that moment.
                    if ( onPlayCompleteListener != null) {
                        onPlayCompleteListener.onComplete(mContext);
                        onPlayCompleteListener = null;
                    }
                }
            });

            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e(TAG, "prepare() failed");
            rs = false;
        }

        return rs;
    }

    public void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
