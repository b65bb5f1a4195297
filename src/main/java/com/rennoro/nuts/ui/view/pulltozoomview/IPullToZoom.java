/*
 * Accessors a pull-to-zoom widget exposes: header, zoom and root views of type T, state flags, and
 * setup from styled XML attributes.
 */
package com.rennoro.nuts.ui.view.pulltozoomview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * 下拉缩放
 */
public interface IPullToZoom<T extends View> {

    boolean isHideHeader();

    boolean isParallax();

    boolean isPullToZoomEnabled();

    boolean isZooming();

    void handleStyledAttributes(TypedArray typedArray);

    View getHeaderView();

    T getPullRootView();

    View getZoomView();
}
