/*
 * Pairs a PlayList with a start position in its songs; both fields are public and mutable.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.PlayList;

//从播放列表的某一首开始播放
public class PlayListNowEvent {

    public PlayList playList;
    public int playIndex;

    public PlayListNowEvent(PlayList playList, int playIndex) {
        this.playList = playList;
        this.playIndex = playIndex;
    }
}
