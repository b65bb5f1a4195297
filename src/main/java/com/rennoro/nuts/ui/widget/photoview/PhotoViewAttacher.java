/*
 * Thin subclass of the library attacher that only forwards the ImageView to the base constructor
 * and re-exposes the library's view-tap listener under this package.
 */
package com.rennoro.nuts.ui.widget.photoview;

import android.widget.ImageView;

/**
 * 图片缩放手势（PhotoView 库的 attacher），点击回调接口与库一致。
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }

    /**
     * 点击图片所在视图（含图片外的空白处）
     */
    public interface OnViewTapListener extends uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    }
}
