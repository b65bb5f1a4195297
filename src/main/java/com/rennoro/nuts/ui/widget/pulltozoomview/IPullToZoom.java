package com.rennoro.nuts.ui.widget.pulltozoomview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Contract for a view whose header zooms when pulled past its top; T is the scrolling root view.
 */
public interface IPullToZoom<T extends View> {

    /**
     * @return true if the header view be hided.
     */
    boolean isHideHeader();

    /**
     * @return true if pull to zoom is enabled.
     */
    boolean isPullToZoomEnabled();

    /**
     * @return true if mHeaderView can have parallax scroll effect even if not stretched
     */
    boolean isParallax();

    /**
     * @return true if the mHeaderView be zooming.
     */
    boolean isZooming();

    /**
     * Reads this view's options from the styled attributes it was inflated with.
     */
    void handleStyledAttributes(TypedArray a);

    /**
     * @return the view on the top of the mHeaderView.
     */
    View getHeaderView();

    /**
     * @return the zoom view.
     */
    View getZoomView();

    /**
     * @return Root view.
     */
    T getPullRootView();

}
