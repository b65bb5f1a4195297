/*
 * Adapts the player's share data to IShareModel: the interface getters map onto the stored id,
 * title, image URL and link.
 */
package com.rennoro.nuts.model;

import android.graphics.Bitmap;

import com.rennoro.nuts.ui.dialog.share.IShareModel;

/**
 * 播放页分享的音频:标题、链接、封面和文章 id。
 */
public class MusicShare implements IShareModel {

    private String id;
    private String title;
    private String shareUrl;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * shareUrl has a setter but no plain getter; it is read back only through getShareUrl below.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String getGid() {
        return id;
    }

    @Override
    public boolean getIsPic() {
        // Always false, so this share is never a picture share.
        return false;
    }

    @Override
    public String getShareTitle() {
        return title;
    }

    @Override
    public String getShareContent() {
        // The content reuses the title, so both text fields of the share are identical.
        return title;
    }

    @Override
    public String getShareImage() {
        return imgUrl;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public Bitmap getShareBitmap() {
        // No bitmap is supplied; the image is given only through imgUrl.
        return null;
    }
}
