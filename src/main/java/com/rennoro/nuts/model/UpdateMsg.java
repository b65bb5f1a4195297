/*
 * Carries the payload for refreshing one row. A sender sets either the download fields (ok, error,
 * down_progress) or the playback fields (music, music_progress). The receiver picks the group by
 * looking at downLoad. Fields the sender never sets keep their defaults: false, null or 0.
 */
package com.rennoro.nuts.model;

/**
 * 音频列表单行局部刷新的载荷(notifyItemChanged 的 payload):下载进度/结果或播放进度。
 */
public class UpdateMsg {

    private boolean downLoad;//true 表示下载状态,false 表示播放状态
    private boolean ok;
    private boolean error;
    /**
     * Download progress is carried as ready-made text, not as a number.
     */
    private String down_progress;
    private boolean music;
    /**
     * Playback progress is an int, in contrast to the text download progress.
     */
    private int music_progress;

    public boolean isDownLoad() {
        return downLoad;
    }

    public void setDownLoad(boolean downLoad) {
        this.downLoad = downLoad;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getDown_progress() {
        return down_progress;
    }

    public void setDown_progress(String down_progress) {
        this.down_progress = down_progress;
    }

    public boolean isMusic() {
        return music;
    }

    public void setMusic(boolean music) {
        this.music = music;
    }

    public int getMusic_progress() {
        return music_progress;
    }

    public void setMusic_progress(int music_progress) {
        this.music_progress = music_progress;
    }
}
