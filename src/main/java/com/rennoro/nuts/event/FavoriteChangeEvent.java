/*
 * Carries one Song in a public field set by the constructor.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.Song;

public class FavoriteChangeEvent {

    public Song song;

    public FavoriteChangeEvent(Song song){
        this.song = song;
    }
}
