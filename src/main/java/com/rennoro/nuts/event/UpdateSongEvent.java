/*
 * Carries one PlayList in a public field that callers can write to.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.PlayList;

public class UpdateSongEvent {

    public PlayList playList;

    public UpdateSongEvent(PlayList playList){
        this.playList = playList;
    }
}
