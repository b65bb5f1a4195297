/*
 * Holds one artwork entry: its image URL, title, descriptive text, time values and related links.
 * It implements `IShareModel` so the entry can be handed to the share dialog. Of the share
 * getters, only the title carries data; the others return null, and the entry always reports
 * itself as a picture. Several accessors are named differently from the fields they read or write.
 */
package com.rennoro.nuts.model;

import android.graphics.Bitmap;

import com.rennoro.nuts.ui.dialog.share.IShareModel;

public class EvertArtModel implements IShareModel {

    private String id;
    private String url;
    private String imageInfo;
    private String title;
    private String imageUser;
    private String imageCreateTime;
    private long ct;
    private long st;
    private long et;

    private int orderNo;

    private int openNum;

    private String integralRuleUrl;
    private String qrUrl;
    private String imageMaterial;
    private String imageSize;
    private String desc;
    private String webUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        // The null check changes nothing, so a missing URL comes back as null.
        return url == null ? null : url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(String imageInfo) {
        this.imageInfo = imageInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * `getMaterial` and `setMaterial` use the `imageUser` field, `getFavAddress` and
     * `setFavAddress` below use `imageCreateTime`, and `getInviteUrl` and `setInviteUrl` use
     * `integralRuleUrl`.
     */
    public String getMaterial() {
        return imageUser;
    }

    public void setMaterial(String material) {
        this.imageUser = material;
    }

    public String getFavAddress() {
        return imageCreateTime;
    }

    public void setFavAddress(String favAddress) {
        this.imageCreateTime = favAddress;
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public long getSt() {
        return st;
    }

    /**
     * The int overload widens its argument to long and stores it in the same field as
     * `setSt(long)`.
     */
    public void setSt(int st) {
        this.st = st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public long getEt() {
        return et;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public String getInviteUrl() {
        return integralRuleUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.integralRuleUrl = inviteUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    @Override
    public String toString() {
        // The output is labelled `MessageBean` and prints `imageUser` and `imageCreateTime` under
        // the keys `material` and `favAddress`. Fields after `et`, such as `qrUrl` and `desc`, are
        // not included.
        return "MessageBean{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", imageInfo='" + imageInfo + '\'' +
                ", title='" + title + '\'' +
                ", material='" + imageUser + '\'' +
                ", favAddress='" + imageCreateTime + '\'' +
                ", ct=" + ct +
                ", st=" + st +
                ", et=" + et +
                '}';
    }

    /**
     * The title is the only share field filled from this model; content, bitmap, URL, image and
     * gid are all null.
     */
    @Override
    public String getShareTitle() {
        return title;
    }

    @Override
    public String getShareContent() {
        return null;
    }

    @Override
    public Bitmap getShareBitmap() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String getShareImage() {
        return null;
    }

    @Override
    public String getGid() {
        return null;
    }

    /**
     * Always true, marking the share as a picture share regardless of the fields that are set.
     */
    @Override
    public boolean getIsPic() {
        return true;
    }
}
