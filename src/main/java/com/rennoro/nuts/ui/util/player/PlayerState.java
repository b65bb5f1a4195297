/*
 * Lifecycle stages that SuperVideoPlayer tracks and publishes for its MediaPlayer.
 */
package com.rennoro.nuts.ui.util.player;

public enum PlayerState {
    IDLE_STATE,
    INIT_STATE,
    PREPARING_STATE,
    PREPARED_STATE,
    START_STATE,
    PAUSE_STATE,
    STOP_STATE
}
