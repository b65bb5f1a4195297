/*
 * Carries a Song, a web-click flag and a column id, all in public fields.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.Song;

//加入已经存在的专辑播放列表，接音乐播放时，处理播放列表相关逻辑
public class PlaySongEvent {
    public Song song;
    public boolean click_on_web = false;
    public String columnId;

    /**
     * The flag argument goes into click_on_web and replaces its false default.
     */
    public PlaySongEvent(Song song, boolean flag, String columnId){
        this.song = song;
        click_on_web = flag;
        this.columnId = columnId;
    }

}
