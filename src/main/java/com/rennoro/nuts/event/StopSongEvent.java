/*
 * Has no state, and the explicit no-argument constructor does nothing.
 */
package com.rennoro.nuts.event;

//接收音乐之后终止专辑播放
public class StopSongEvent {
    public StopSongEvent(){

    }
}
