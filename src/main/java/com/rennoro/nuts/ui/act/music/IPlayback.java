/*
 * Defines the player contract used by the bottom bar. Callers can start a single song, a whole
 * list or a list from a given index, toggle or skip, seek, and read the state and current list.
 * The nested Callback carries the player's reports back, such as switches, pauses, status changes,
 * progress and refusals of paid content.
 */
package com.rennoro.nuts.ui.act.music;

import android.support.annotation.Nullable;

import com.rennoro.nuts.model.PlayList;
import com.rennoro.nuts.model.Song;

public interface IPlayback {
    boolean isPlaying();

    boolean play(Song song);

    boolean play(PlayList playList);

    boolean play(PlayList playList, int startIndex);

    boolean pause();

    boolean play();

    boolean playNext();

    boolean playLast();

    void releasePlayer();

    void setPlayMode(PlayMode playMode);

    void setPlayList(PlayList playList);

    int getProgress();

    void registerCallback(Callback callback);

    void removeCallbacks();

    void unregisterCallback(Callback callback);

    void setListener(Player.AudioPlayListener listener);

    Song getPlayingSong();

    PlayList getPlayList();

    int getDuration();

    boolean seekTo(int position);

    /**
     * Listeners are attached with registerCallback and detached with unregisterCallback.
     * BottomMusicFgm implements this interface.
     */
    interface Callback {

        void onSwitchLast(@Nullable Song last);

        void onSwitchNext(@Nullable Song next);

        void onComplete(@Nullable Song next);

        void onPause(@Nullable Song song);

        void onPlayStatusChanged(@Nullable Song song, boolean isPlaying);

        void onProgress(@Nullable Song song, int total, int progress);

        void onNotFree(PlayList list, Song next);
    }
}
