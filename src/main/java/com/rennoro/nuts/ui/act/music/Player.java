/*
 * Drives one shared MediaPlayer over a PlayList and reports status, progress, track switches and
 * completion to registered callbacks and to one optional AudioPlayListener. play() either resumes
 * a paused track or loads the playlist's current song, from its local file when that exists and
 * from its URL otherwise, then prepares it asynchronously. onPrepared starts playback and begins a
 * one-second progress timer on a Handler. Songs that are not free are never loaded; callbacks get
 * onNotFree instead. onCompletion picks the next song by play mode and calls play() again, and
 * releasePlayer clears the singleton so getInstance builds a fresh player.
 */
package com.rennoro.nuts.ui.act.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.hyphenate.util.NetUtils;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.Nuts;
import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;
import com.rennoro.nuts.util.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Player implements IPlayback,MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "Player";
    private MediaPlayer mPlayer = null;
    private List<Callback> mCallbacks = new ArrayList<>(2);
    private PlayList mPlayList;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile Player sInstance = null;
    /**
     * Set by pause() so the next play() resumes instead of reloading; every play overload and skip
     * clears it first.
     */
    private boolean isPaused;
    /**
     * True from prepareAsync until onPrepared. While it is set, onCompletion returns at once, so a
     * completion reported before preparation ends does not advance the playlist.
     */
    private boolean isPrepar = false;
    /**
     * Private so that instances come only from getInstance; the player registers itself for
     * prepared, completion and error events.
     */
    private Player(){
        mPlayList = new PlayList();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
    }
    private AudioPlayListener listener;
    @Override
    public void setListener(AudioPlayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        if(listener!=null){

        }
        isPrepar = false;
        notifyPlayStatusChanged(mPlayList.getCurrentSong(),true);
        // The first progress tick comes one second after playback starts.
        timeHandler.postDelayed(timerRunnable, 1000);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call
        // onCompletion.
        return false;
    }

    public static Player getInstance(){
        if(sInstance==null){
            synchronized (Player.class){
                if(sInstance==null){
                    sInstance = new Player();
                }
            }
        }
        return sInstance;
    }
    @Override
    public void setPlayList(PlayList list) {
        // A null list becomes an empty one, so later calls on mPlayList do not hit null.
        mPlayList = list == null ? new PlayList() : list;
    }

    @Override
    public PlayList getPlayList() {
        // After releasePlayer this returns a new empty list each time without storing it.
        return mPlayList == null ? new PlayList() : mPlayList;
    }
    @Override
    public boolean play() {
        boolean play = false;
        // The network check runs first, so with no connection this returns false even for a song
        // that has a local file.
        if(!NetUtils.hasNetwork(Nuts.context)){
            ToastUtil.toast("oops，掉线了");
            return play;
        }
        if(isPaused){
            // The resume path posts the timer at once rather than waiting one second.
            mPlayer.start();
            isPaused = false;
            play = true;
            notifyPlayStatusChanged(mPlayList.getCurrentSong(),true);
            timeHandler.post(timerRunnable);
        }else {
            // Nothing is loaded unless the playlist reports it prepared; otherwise play stays
            // false.
            boolean prepared = mPlayList.prepare();
            if(prepared){
                Song currentSong = mPlayList.getCurrentSong();
                try{
                    // Resetting returns MediaPlayer to its idle state, which setDataSource
                    // requires; on a used player it would throw IllegalStateException.
                    mPlayer.reset();
                    if (currentSong.isFree()) {
                        String path = currentSong.getLocalPath();
                        // A null or empty local path, or a file that no longer exists, falls back
                        // to the song's URL.
                        if(path!=null&&!path.equals("")){
                            File file = new File(path);
                            if (file.exists()) {
                                FileInputStream fis = new FileInputStream(file);
                                try {
                                    mPlayer.setDataSource(fis.getFD());
                                } finally {
                                    // MediaPlayer allows the descriptor to be closed once
                                    // setDataSource returns, so the stream is closed right away.
                                    fis.close();
                                }
                            } else {
                                path = currentSong.getUrlPath();
                                mPlayer.setDataSource(path);
                            }
                        }else{
                            path = currentSong.getUrlPath();
                            mPlayer.setDataSource(path);
                        }
                        // Set before prepareAsync so that any completion arriving during
                        // preparation is ignored.
                        isPrepar = true;
                        mPlayer.prepareAsync();
                    }else{
                        // For a song that is not free, no source is set and callbacks hear
                        // onNotFree and a stopped status, yet play still becomes true just below.
                        notifyIsFree(mPlayList,currentSong);
                        notifyPlayStatusChanged(mPlayList.getCurrentSong(),false);
                    }
                    play = true;
                }catch (IOException e){
                    L.e("play: "+e.toString());
                    notifyPlayStatusChanged(mPlayList.getCurrentSong(),false);
                }catch (IllegalArgumentException e){
                    L.e("play: "+e);
                    notifyPlayStatusChanged(mPlayList.getCurrentSong(),false);
                }catch (SecurityException e){
                    L.e("play: "+e);
                    notifyPlayStatusChanged(mPlayList.getCurrentSong(),false);
                }catch (IllegalStateException e){
                    L.e("play: "+e);
                    notifyPlayStatusChanged(mPlayList.getCurrentSong(),false);
                }catch (NullPointerException e){
                    L.e("play: "+e);
                    notifyPlayStatusChanged(mPlayList.getCurrentSong(),false);
                }
            }
        }
        return play;
    }

    @Override
    public boolean play(PlayList list) {
        boolean play = false;
        if(list!=null){
            // Clearing isPaused makes play() load the new list's current song instead of resuming
            // the old track.
            isPaused = false;
            setPlayList(list);
            if(listener!=null){
                listener.start(list.getCurrentSong());
            }
            play = play();
        }
        return play;
    }

    @Override
    public boolean play(PlayList list, int startIndex) {
        boolean play = false;
        // The start index must lie within the list; with 3 songs, indexes 0 to 2 pass and 3 is
        // rejected.
        if(list!=null&&startIndex>=0&&startIndex< list.getNumOfSongs()){
            isPaused = false;
            // The index is set on the list before it becomes the current playlist, so play() loads
            // that song.
            list.setPlayingIndex(startIndex);
            setPlayList(list);
            if(listener!=null){
                listener.start(list.getCurrentSong());
            }
            play = play();
        }
        return play;
    }

    @Override
    public boolean play(Song song) {
        boolean play = false;
        if(song!=null){
            isPaused = false;
            // Empties the current playlist's song list and puts the single song in it; the playing
            // index is not changed here.
            mPlayList.getSongs().clear();
            mPlayList.getSongs().add(song);
            if(listener!=null){
                listener.start(song);
            }
            play = play();
        }
        return play;
    }

    @Override
    public boolean playLast() {
        boolean play = false;
        isPaused = false;
        // Returns true whenever an earlier song exists, even if the following play() fails.
        if (mPlayList.hasLast()) {
            Song song = mPlayList.last();
            play();
            play = true;
            notifyPlayLast(song);
        }
        return play;
    }

    @Override
    public boolean playNext() {
        boolean play = false;
        isPaused = false;
        if(mPlayList.hasNext(false)){
            Song song = mPlayList.next();
            play();
            play = true;
            notifyPlayNext(song);
        }
        return play;
    }

    @Override
    public boolean pause() {
        boolean pause = false;
        // Only acts while audio is playing. It stores the playback position in the current song
        // and notifies status before pause.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            pause = true;
            isPaused = true;
            if(listener!=null){
                listener.pause(mPlayList.getCurrentSong());
            }
            timeHandler.removeCallbacks(timerRunnable);
            notifyPlayStatusChanged(mPlayList.getCurrentSong(),false);
            int position = mPlayer.getCurrentPosition();
            mPlayList.getCurrentSong().setPosition(position);
            notifyPause(mPlayList.getCurrentSong());
        }
        return pause;
    }

    @Override
    public boolean isPlaying() {
        // mPlayer is null after releasePlayer, which reports not playing.
        return mPlayer==null?false:mPlayer.isPlaying();
    }

    @Override
    public int getProgress() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    @Nullable
    public Song getPlayingSong() {
        // After releasePlayer this returns a new, empty Song.
        return mPlayList==null?new Song():mPlayList.getCurrentSong();
    }

    @Override
    public boolean seekTo(int progress) {
        boolean seekTo = false;
        if (!mPlayList.getSongs().isEmpty()) {
            Song song = mPlayList.getCurrentSong();
            if (song != null) {
                // Seeking to or past the end of the song is handled as a complete event,
                // otherwise mPlayer seeks to the progress directly
                if (song.getDuration() <= progress) {
                    // Because onCompletion is called directly, a seek made while isPrepar is set
                    // does nothing but still returns true.
                    onCompletion(mPlayer);
                } else {
                    mPlayer.seekTo(progress);
                }
                seekTo = true;
            }
        }
        return seekTo;
    }

    @Override
    public void setPlayMode(PlayMode playMode) {
        mPlayList.setPlayMode(playMode);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Skips completions reported while preparing; see isPrepar.
        if(isPrepar)return;
        Song next = null;
        timeHandler.removeCallbacks(timerRunnable);
        Song song = mPlayList.getCurrentSong();
        // Free songs choose what plays next. A song that is not free is instead marked complete
        // and reported through onNotFree.
        if (song.isFree()) {
            // A listener (the play screen's "stop after this song" timer) gets the finished song,
            // and playback stops here instead of moving on, once.
            if (listener != null) {
                listener.complete(song);
                listener = null;
                next = song;
            } else if ((mPlayList.getPlayMode()==PlayMode.LIST&&mPlayList.getPlayingIndex() == mPlayList.getNumOfSongs() - 1)) {
                next = mPlayList.getCurrentSong();
            } else if (mPlayList.getPlayMode() == PlayMode.SINGLE) {
                next = mPlayList.getCurrentSong();
                play();
            } else {
                // Other modes advance and play when hasNext(true) allows it; otherwise next stays
                // null and callbacks get onComplete(null).
                if (mPlayList.hasNext(true)) {
                    next = mPlayList.next();
                    play();
                }
            }
            notifyComplete(next);
        } else {
            song.setComplete(1);
            // Writes the completion flag to every stored row whose articleId matches this song's.
            song.updateAll("articleId = ?", song.getArticleId());
            notifyIsFree(mPlayList,song);
        }
    }



    @Override
    public void releasePlayer() {
        // The timer is stopped first because its runnable reads mPlayer and mPlayList, which are
        // about to be nulled. Callers must not use this instance afterwards; getInstance returns a
        // new one.
        timeHandler.removeCallbacks(timerRunnable);
        mPlayList=null;
        mPlayer.reset();
        mPlayer.release();
        mPlayer = null;
        sInstance = null;
    }

    @Override
    public void registerCallback(Callback callback) {
        // Duplicates are allowed, so a callback added twice gets every event twice, and unregister
        // removes only one copy.
        mCallbacks.add(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void removeCallbacks() {
        mCallbacks.clear();
    }

    /**
     * Created without a Looper, so it posts to the looper of the thread that first calls
     * getInstance.
     */
    private Handler timeHandler = new Handler();
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            int progress = mPlayer.getCurrentPosition();
            int duration = mPlayer.getDuration();
            // Progress is reported only once the duration is known and positive.
            if(duration>0){
                Song song = mPlayList.getCurrentSong();
                if(song!=null){
                    notifyProgress(song,duration,progress);
                }
            }
            // Removing pending copies before reposting leaves exactly one scheduled tick, even
            // after play() posted an extra one on resume.
            timeHandler.removeCallbacks(timerRunnable);
            timeHandler.postDelayed(timerRunnable,1000);
        }
    };

    /**
     * The notify helpers walk the callback list on the calling thread in registration order. A
     * callback that registers or unregisters during a notification changes the list mid-iteration
     * and causes a ConcurrentModificationException.
     */
    private void notifyPlayStatusChanged(Song song,boolean status) {
        for (Callback callback : mCallbacks) {
            callback.onPlayStatusChanged(song,status);
        }
    }

    private void notifyPlayLast(Song song){
        for (Callback callback : mCallbacks) {
            callback.onSwitchLast(song);
        }
    }

    private void notifyPlayNext(Song song){
        for (Callback callback : mCallbacks) {
            callback.onSwitchNext(song);
        }
    }

    private void notifyComplete(Song song){
        for(Callback callback : mCallbacks){
            callback.onComplete(song);
        }
    }
    private void notifyPause (Song song){
        for(Callback callback : mCallbacks){
            callback.onPause(song);
        }
    }
    private void notifyProgress(Song song,int max,int progress)
    {
        for(Callback callback : mCallbacks){
            callback.onProgress(song,max,progress);
        }
    }

    private void notifyIsFree(PlayList playList,Song song){
        for(Callback callback:mCallbacks){
            callback.onNotFree(playList,song);
        }
    }

    /**
     * The single listener set through setListener. start fires in the play overloads that take a
     * list or song, before loading; pause fires on pause; complete fires once when a free song
     * finishes, after which the listener is cleared.
     */
    public interface AudioPlayListener{
        void start(Song s);
        void pause(Song s);
        void progress(int progress,int max);
        void complete(Song s);
    }
}
