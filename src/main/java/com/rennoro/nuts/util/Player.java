/*
 * Thin singleton that forwards to the ui.act.music.Player instance: isPlaying reports that
 * instance's isPlaying, and stop calls its pause rather than a stop.
 */
package com.rennoro.nuts.util;

/**
 * 旧页面用的音频播放入口, 即后台的 ui.act.music.Player: 播放视频前停下正在播的音频
 */
public class Player {

    private static Player sInstance;

    public static Player getInstance() {
        if (sInstance == null) {
            sInstance = new Player();
        }
        return sInstance;
    }

    public boolean isPlaying() {
        return com.rennoro.nuts.ui.act.music.Player.getInstance().isPlaying();
    }

    /**
     * 停下 (暂停) 正在播放的音频
     */
    public void stop() {
        com.rennoro.nuts.ui.act.music.Player.getInstance().pause();
    }
}
