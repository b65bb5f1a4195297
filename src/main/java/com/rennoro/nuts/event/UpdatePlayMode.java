/*
 * Carries one PlayMode value in a public field set at construction.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.ui.act.music.PlayMode;

public class UpdatePlayMode {

    public PlayMode mode;
    public UpdatePlayMode(PlayMode mode){
        this.mode = mode;
    }
}
