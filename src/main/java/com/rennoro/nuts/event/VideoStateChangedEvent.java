/*
 * Wraps one PlayerState value, set at construction and exposed only through a getter, so it cannot
 * be replaced afterward.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.ui.util.player.PlayerState;

public class VideoStateChangedEvent {

    private PlayerState state;

    public VideoStateChangedEvent(PlayerState state){
        this.state=state;
    }

    public PlayerState getState() {
        return state;
    }
}
