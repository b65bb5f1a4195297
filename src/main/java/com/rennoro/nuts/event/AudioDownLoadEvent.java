/*
 * Wraps the Song whose audio download finished; the song cannot be replaced after construction.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.Song;

//音频下载完成
public class AudioDownLoadEvent {

    private Song song;

    public AudioDownLoadEvent(Song song) {
        this.song = song;
    }

    public Song getSong() {
        return song;
    }
}
