/*
 * Asks whether a given view, touched at x and y, is ready for pulling.
 */
package com.rennoro.nuts.ui.view.viewpagerheader.delegate;

import android.view.View;

public interface ViewDelegate {

    boolean isReadyForPull(View view, float x, float y);
}
