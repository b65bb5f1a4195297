/*
 * Wraps View.postOnAnimation so the runnable runs on the next animation frame.
 */
package com.rennoro.nuts.ui.widget.photoview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable gbCommand) {
        view.postOnAnimation(gbCommand);
    }
}
