/*
 * Carries one PlayList in a public field set by the constructor.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.PlayList;

//已经新建

public class PlayListCreatedEvent {
    public PlayList playList;

    public PlayListCreatedEvent(PlayList playList){
        this.playList = playList;
    }
}
