/*
 * Carries one PlayList in a public field that callers can also overwrite.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.PlayList;

//已经更新
public class PlayListUpdatedEvent {
    public PlayList playList;

    public PlayListUpdatedEvent(PlayList playList){
        this.playList = playList;
    }
}
