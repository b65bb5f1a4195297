/*
 * Playback states that SuperVideoPlayer tracks and broadcasts for its MediaPlayer.
 */
package com.rennoro.nuts.util;

public enum PlayerState {
    IDLE_STATE,
    INIT_STATE,
    PREPARING_STATE,
    PREPARED_STATE,
    START_STATE,
    PAUSE_STATE,
    STOP_STATE
}
