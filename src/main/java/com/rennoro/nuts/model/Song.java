/*
 * Stores one playlist audio entry as a LitePal row, and it is Serializable so a whole entry can be
 * passed around. It has plain getters and setters. Two int flags are read as booleans, where the
 * value 1 means true and any other value, including the default 0, means false. Its natural order
 * follows innerId, so sorting a list of songs puts them back in playlist order.
 */
package com.rennoro.nuts.model;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 播放列表中的一条音频(专栏文章的音频),由 LitePal 存储。
 * innerId 是它在所属播放列表里的位置;duration、position 以毫秒计。
 */
public class Song extends DataSupport implements Serializable, Comparable<Song> {

    private int id;
    private int innerId;//在播放列表中的位置
    private String articleId;
    private String columnId;
    private String title;
    private String cover;
    private String urlPath;//网络地址
    private String localPath;//下载后的本地路径
    private String articleUrl;
    private String shareUrl;
    private int duration;//毫秒
    /**
     * This uses the same millisecond unit as duration, so position / duration gives the share
     * already played; for example, 30000 of 120000 is a quarter.
     */
    private int position;//暂停时的播放位置,毫秒
    /**
     * Because the flag is an int, values other than 0 and 1 are possible, and every value except 1
     * is treated as not free.
     */
    private int freeRead;//1 免费
    private int commentCount;
    private long ct;
    private int complete;//1 已播放完

    public Song() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInnerId() {
        return innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFreeRead() {
        return freeRead;
    }

    public void setFreeRead(int freeRead) {
        this.freeRead = freeRead;
    }

    /**
     * freeRead 为 1 时可免费收听(订阅后整个专栏都置为 1)。
     */
    public boolean isFree() {
        // Any value but exactly 1 returns false, including a row whose freeRead was never set.
        return freeRead == 1;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        // As with isFree, only the value 1 counts as played to the end.
        return complete == 1;
    }

    /**
     * 按 innerId(在列表中的位置)升序。
     */
    @Override
    public int compareTo(Song other) {
        // The explicit three-way comparison avoids the int overflow that innerId - other.innerId
        // could hit for far-apart values. For example, 3 against 5 gives -1 and 5 against 3 gives
        // 1. Equal innerIds give 0, so a stable sort keeps such songs in their existing order. A
        // null other throws.
        return innerId < other.innerId ? -1 : (innerId == other.innerId ? 0 : 1);
    }
}
