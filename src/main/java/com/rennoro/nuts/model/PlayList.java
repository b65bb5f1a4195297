/*
 * Keeps a column's songs, a current position and a play mode, saved through LitePal. Call prepare
 * before playback to fix the position. hasNext and hasLast tell whether a move is allowed; next
 * and last then move playingIndex and return the song at the new position. Sequential modes wrap
 * at both ends, and SHUFFLE picks a random index other than the current one. numOfSongs is a
 * stored count, separate from the songs list.
 */
package com.rennoro.nuts.model;

import com.rennoro.nuts.ui.act.music.PlayMode;

import org.litepal.crud.DataSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 一个专栏的播放列表,由 LitePal 存储(songs 为一对多关联,按 columnId 与 userId 查找)。
 * playingIndex 是当前播放的位置(-1 表示还没有),stopIndex 是上次暂停时歌曲的 innerId。
 * 上一首/下一首按播放模式移动:LOOP、LIST、SINGLE 顺序循环,SHUFFLE 随机。
 */
public class PlayList extends DataSupport implements Serializable {

    public static final int NO_POSITION = -1;

    private int id;
    private String title;
    private String columnId;
    private String userId;
    private String cover;
    private String localPath;//下载目录
    private Date createdAt;
    private int numOfSongs;
    private int subscribe;//0:试听,1:订阅
    private int stopIndex;
    /**
     * Starts at NO_POSITION, so getCurrentSong returns null until prepare, next or last sets a
     * position; calling next from here gives index 0.
     */
    private int playingIndex = NO_POSITION;
    private PlayMode playMode = PlayMode.LOOP;
    private List<Song> songs = new ArrayList<>();

    public PlayList() {
    }

    public PlayList(Song song) {
        songs.add(song);
        // numOfSongs is not derived from songs; only this constructor sets the two in step.
        numOfSongs = 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public int getNumOfSongs() {
        return numOfSongs;
    }

    public void setNumOfSongs(int numOfSongs) {
        this.numOfSongs = numOfSongs;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public int getStopIndex() {
        return stopIndex;
    }

    public void setStopIndex(int stopIndex) {
        this.stopIndex = stopIndex;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    public int getCurrentIndex() {
        return playingIndex;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public List<Song> getSongs() {
        // Never returns null: a null list is replaced by an empty one, so callers can call size or
        // isEmpty directly.
        if (songs == null) {
            songs = new ArrayList<>();
        }
        return songs;
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs == null ? new ArrayList<Song>() : songs;
    }

    /**
     * 直接从数据库读出属于本列表的歌曲(按 innerId 排序)。
     */
    public List<Song> getSongBySql() {
        // LitePal keeps the one-to-many link in a playlist_id column of the Song table, so this
        // reads what was saved under this id, not the in-memory songs list.
        return DataSupport.where("playlist_id=?", String.valueOf(id)).order("innerId").find(Song.class);
    }

    /**
     * 当前歌曲;还没有播放位置或位置越界时为 null。
     */
    public Song getCurrentSong() {
        List<Song> list = getSongs();
        // With 3 songs, a playingIndex of 3 is past the end and yields null.
        if (playingIndex != NO_POSITION && playingIndex < list.size()) {
            return list.get(playingIndex);
        }
        return null;
    }

    /**
     * 播放前的准备:列表为空返回 false;没有或越界的播放位置从 0 开始。
     */
    public boolean prepare() {
        List<Song> list = getSongs();
        if (list.isEmpty()) {
            return false;
        }
        // A stale index, for example 5 after the list shrank to 3 songs, restarts at 0.
        if (playingIndex < 0 || playingIndex >= list.size()) {
            playingIndex = 0;
        }
        return true;
    }

    public boolean hasLast() {
        return !getSongs().isEmpty();
    }

    /**
     * 移到上一首并返回它;第一首的上一首是最后一首。
     */
    public Song last() {
        List<Song> list = getSongs();
        // The list must not be empty, or list.get below throws IndexOutOfBoundsException in either
        // branch; hasLast checks exactly that.
        if (getPlayMode() == PlayMode.SHUFFLE) {
            playingIndex = randomPlayIndex();
        } else {
            int newIndex = playingIndex - 1;
            if (newIndex < 0 || newIndex >= list.size()) {
                // Wraps around: from index 0 the new index is -1, so with 4 songs it becomes 3.
                newIndex = list.size() - 1;
            }
            playingIndex = newIndex;
        }
        return list.get(playingIndex);
    }

    /**
     * 是否有下一首。fromComplete 为 true 表示一首播完后自动切换:LIST 模式播到最后一首即停止。
     */
    public boolean hasNext(boolean fromComplete) {
        List<Song> list = getSongs();
        if (list.isEmpty()) {
            return false;
        }
        // With 3 songs in LIST mode at index 2, 2 + 1 >= 3, so playback stops. In LOOP mode the
        // same case returns true and next wraps to 0. For manual skips (fromComplete false), every
        // mode allows a next song.
        if (fromComplete && getPlayMode() == PlayMode.LIST && playingIndex + 1 >= list.size()) {
            return false;
        }
        return true;
    }

    /**
     * 移到下一首并返回它;最后一首的下一首是第一首。
     */
    public Song next() {
        List<Song> list = getSongs();
        if (getPlayMode() == PlayMode.SHUFFLE) {
            playingIndex = randomPlayIndex();
        } else {
            int newIndex = playingIndex + 1;
            if (newIndex >= list.size() || newIndex < 0) {
                // From the last index of 4 songs, 3 + 1 = 4 wraps to 0; from NO_POSITION, -1 + 1
                // gives 0 directly.
                newIndex = 0;
            }
            playingIndex = newIndex;
        }
        return list.get(playingIndex);
    }

    private int randomPlayIndex() {
        int size = getSongs().size();
        if (size <= 1) {
            // With zero or one song there is no other song to pick, so 0 is returned.
            return 0;
        }
        // Draws one of size - 1 values and shifts those at or above playingIndex up by one. With 5
        // songs at index 2, draws 0 to 3 map to 0, 1, 3 and 4.
        int index = new Random().nextInt(size - 1);
        // 不与当前这首重复
        return index >= playingIndex ? index + 1 : index;
    }
}
