/*
 * Converts dp to pixels for this screen's density, rounding to the nearest pixel.
 */
package com.rennoro.nuts.ui.widget.calendar.utils;

import android.content.Context;

public class OtherUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
