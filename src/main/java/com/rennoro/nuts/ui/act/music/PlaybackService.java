/*
 * A bound service with no playback logic of its own: every IPlayback call is passed straight to
 * the Player it fetches in onCreate. Screens reach it through LocalBinder.getService, which
 * returns the service object itself, so they call its methods directly in the same process.
 * onStartCommand returns START_STICKY, so a started service is recreated after the system kills
 * it. onDestroy releases the shared player.
 */
package com.rennoro.nuts.ui.act.music;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;

/**
 * The audio service the player screens bind (through MusicPlayerPresenter). It plays through the
 * process-wide Player, so every bound screen controls and hears the same playback.
 */
public class PlaybackService extends Service implements IPlayback {

    /**
     * A single binder is handed to every client and created with the service, so onBind only
     * returns it.
     */
    private final Binder mBinder = new LocalBinder();
    /**
     * Set in onCreate, which the system runs before onBind, so every delegate below can use it.
     */
    private Player mPlayer;

    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched once; the service keeps no playback state apart from this reference.
        mPlayer = Player.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is not read; a start only keeps the service running after the last client
        // unbinds.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Destroying the service releases the shared player, so playback stops for every screen
        // once no client is bound and no start keeps the service alive.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public boolean play(Song song) {
        // Each boolean result comes from Player unchanged; this class adds no checks of its own.
        return mPlayer.play(song);
    }

    @Override
    public boolean play(PlayList playList) {
        return mPlayer.play(playList);
    }

    @Override
    public boolean play(PlayList playList, int startIndex) {
        return mPlayer.play(playList, startIndex);
    }

    @Override
    public boolean pause() {
        return mPlayer.pause();
    }

    @Override
    public boolean play() {
        return mPlayer.play();
    }

    @Override
    public boolean playNext() {
        return mPlayer.playNext();
    }

    @Override
    public boolean playLast() {
        return mPlayer.playLast();
    }

    /**
     * Stops and frees the MediaPlayer; the next Player.getInstance builds a fresh one.
     */
    @Override
    public void releasePlayer() {
        // Callbacks are removed before the media player is released.
        mPlayer.removeCallbacks();
        mPlayer.releasePlayer();
    }

    @Override
    public void setPlayMode(PlayMode playMode) {
        mPlayer.setPlayMode(playMode);
    }

    @Override
    public void setPlayList(PlayList playList) {
        mPlayer.setPlayList(playList);
    }

    @Override
    public int getProgress() {
        return mPlayer.getProgress();
    }

    @Override
    public void registerCallback(Callback callback) {
        // Registration goes to the Player, not to the service.
        mPlayer.registerCallback(callback);
    }

    @Override
    public void removeCallbacks() {
        mPlayer.removeCallbacks();
    }

    @Override
    public void unregisterCallback(Callback callback) {
        mPlayer.unregisterCallback(callback);
    }

    @Override
    public void setListener(Player.AudioPlayListener listener) {
        mPlayer.setListener(listener);
    }

    @Override
    public Song getPlayingSong() {
        // The presenter null-checks this result before pushing the song to the view.
        return mPlayer.getPlayingSong();
    }

    @Override
    public PlayList getPlayList() {
        return mPlayer.getPlayList();
    }

    @Override
    public int getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public boolean seekTo(int position) {
        return mPlayer.seekTo(position);
    }
}
