/*
 * Plays a video from a URI into a SurfaceView with MediaPlayer and reports start, progress, finish
 * and errors to an optional listener. The constructor registers a surface callback: a play()
 * before the surface exists only sets pending, surfaceCreated then calls play(), and
 * surfaceDestroyed stops and releases the player. Preparation is asynchronous. Once prepared, a
 * background thread reports progress every 500 ms for as long as isPlaying stays true, so pause,
 * stop and errors end that thread by clearing it.
 */
package com.rennoro.nuts.util;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class VideoPlayer {

    private static final String TAG = VideoPlayer.class.getSimpleName();
    private Activity activity;
    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;
    private VideoPlayerListener listener;
    /**
     * Volatile because the progress thread reads it in its loop while other threads clear it.
     */
    private volatile boolean isPlaying = false;
    private boolean surfaceCreated = false;
    private boolean pending = false;
    private String uri;

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public void stop() {
        // With a deferred play recorded, stop only cancels that request and leaves the player
        // alone.
        if (pending) {
            pending = false;
        } else if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nulling the field makes the next play() build a fresh MediaPlayer.
            mediaPlayer = null;
            isPlaying = false;
        }
    }

    public VideoPlayer(Activity activity, SurfaceView surfaceView, String uri) {
        if (activity == null) {
            throw new NullPointerException("null activity");
        }
        if (surfaceView == null) {
            throw new NullPointerException("null surface view");
        }
        if (uri == null) {
            throw new NullPointerException("null uri");
        }
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.uri = uri;

        this.surfaceView.getHolder().addCallback(callback);
    }

    private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceCreated = false;
            stop();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceCreated = true;
            if (pending) {
                play();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    };

    protected void adjustSurfaceSize() {
        int width = mediaPlayer.getVideoWidth();
        int height = mediaPlayer.getVideoHeight();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Fits the surface to the screen width and keeps the video's aspect ratio: a 1280x720
        // video on a 1080-pixel-wide screen gets 1080*720/1280 = 607 pixels of height after
        // truncation.
        int surveHeight = (int) ((dm.widthPixels * height) / (float) width);

        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = surveHeight;

        surfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Called from the progress thread, so listener code that touches views must post back to the
     * main thread.
     */
    private void notifyProgressUpdated() {
        if (listener != null) {
            listener.onUpdateProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
        }
    }

    private void startProgressThread() {
        isPlaying = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    // The loop exits within about 500 ms of isPlaying being cleared; an interrupt
                    // or an exception from the player ends it early.
                    while (isPlaying) {
                        notifyProgressUpdated();
                        sleep(500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void notifyStarted() {
        if (listener != null) {
            listener.onStarted();
        }
    }

    private void notifyFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    private void notifyError(int what, int extra) {
        if (listener != null) {
            listener.onError(String.format("what: %d extra: %d", what, extra));
        }
    }

    public void play() {

        // Three cases: with no surface yet the call is deferred, an existing player is resumed,
        // and otherwise a new player is set up and prepared.
        if (!surfaceCreated) {
            pending = true;
        } else if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            // Starts a progress thread only if none is marked running, so repeated calls do not
            // start extra threads.
            if (!isPlaying) {
                startProgressThread();
            }
        } else {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(uri);
                mediaPlayer.setDisplay(surfaceView.getHolder());

                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Sizing needs the video dimensions, which are known only once preparation
                        // has finished.
                        adjustSurfaceSize();
                        mediaPlayer.start();
                        notifyProgressUpdated();
                        startProgressThread();
                        notifyStarted();
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        notifyFinished();
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        isPlaying = false;
                        notifyError(what, extra);
                        // Returning false lets MediaPlayer go on to call the completion listener,
                        // so onFinished follows onError.
                        return false;
                    }
                });

            } catch (Exception e) {
                // Setup failures are logged, the player is released and the listener is told.
                e.printStackTrace();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }

        }

    }

    public void replay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
        } else {
            // Clearing isPlaying makes play() start a new progress thread for the resumed player.
            isPlaying = false;
            play();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlaying = false;
        }
    }

    /**
     * Seeks are ignored while paused or before preparation, since they apply only to a playing
     * player.
     */
    public void seek(int pos) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(pos);
        }
    }


    public static interface VideoPlayerListener {
        /**
         * Positions come from MediaPlayer, in milliseconds.
         */
        void onUpdateProgress(int pos, int duration);

        void onStarted();

        void onFinished();

        void onError(String message);
    }
}
