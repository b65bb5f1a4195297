/*
 * Carries the data for a web-view list item: a title, a template URL and a QR URL, plus either a
 * gid or a column id, Song and free-reading values. Each constructor fills a different subset of
 * fields. Fields it skips keep the Java defaults of null, false or 0, so read the getters with the
 * constructor used in mind.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.Song;

public class ResourceWebViewMolder implements IBaseResourceModel {
    private String title;
    private Song song;
    private String templateUrl;
    private String qrUrl;
    private String gid;
    private String columnId;

    private boolean isFree;
    private int freeread;
    /**
     * Public, and also read through isPull(). Only the five-argument constructor sets it;
     * otherwise it stays false.
     */
    public boolean isPull;

    public String getTemplateUrl() {
        return templateUrl;
    }

    public String getTitle() {
        return title;
    }

    public Song getSong() {
        return song;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public boolean isFree() {
        return isFree;
    }

    /**
     * Returns the int freeread value, not a boolean. It is 0 unless the seven-argument constructor
     * set it.
     */
    public int isFreeread() {
        return freeread;
    }

    public boolean isPull() {
        return isPull;
    }

    public ResourceWebViewMolder(String title, String url, String qrUrl, String gid) {
        this.title = title;
        this.templateUrl = url;
        this.qrUrl = qrUrl;
        this.gid = gid;
    }


    public ResourceWebViewMolder(String title, String url, String qrUrl, String gid, boolean isPull) {
        this.title = title;
        this.templateUrl = url;
        this.qrUrl = qrUrl;
        this.gid = gid;
        this.isPull = isPull;
    }

    public ResourceWebViewMolder(String title, String columnId, Song song, String
            templateUrl, String qrUrl, boolean isFree, int freeread) {
        this.title = title;
        this.song = song;
        this.templateUrl = templateUrl;
        this.columnId = columnId;
        this.qrUrl = qrUrl;

        this.isFree = isFree;
        this.freeread = freeread;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_WEBVIEW;
    }
}
