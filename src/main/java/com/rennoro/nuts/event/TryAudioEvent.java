/*
 * Holds one Song that can be reached both through the public field and through its getter.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.Song;

//试听音频
public class TryAudioEvent {

    public Song song;

    public TryAudioEvent(Song song){
        this.song=song;
    }

    public Song getSong() {
        return song;
    }
}
