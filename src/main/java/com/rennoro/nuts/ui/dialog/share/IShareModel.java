package com.rennoro.nuts.ui.dialog.share;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 分享模型
 */
public interface IShareModel extends Serializable {
    //分享gid
    public String getGid();
    //分享图片or文案
    public boolean getIsPic();
    /**
     * 分享主题
     */
    String getShareTitle();

    /**
     * 分享内容
     */
    String getShareContent();

    /**
     * 分享图片
     */
    String getShareImage();

    /**
     * 分享地址
     */
    String getShareUrl();
    /**
     * 分享图片
     */
    Bitmap getShareBitmap();
}
