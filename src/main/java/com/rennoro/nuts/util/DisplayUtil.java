/*
 * Caches display dimensions read once from the default display of the application's WindowManager.
 * Every getter calls init first. The first call fills all four values and sets initialized; later
 * calls return the cached floats. The values therefore describe the display as it was at that
 * first call.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.rennoro.nuts.MyApp;

/**
 * Util class to acquire the display dimension.
 */
public final class DisplayUtil {

    private static boolean initialized = false;

    private static float width = 0;
    private static float height = 0;

    private static float widthInPixel = 0;
    private static float heightInPixel = 0;

    private static void init() {
        if (!initialized) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) MyApp.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            display.getMetrics(metrics);

            // The width and height pair comes from Display.getSize, and the pixel pair from
            // DisplayMetrics; both are read in the same pass.
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;

            widthInPixel = metrics.widthPixels;
            heightInPixel = metrics.heightPixels;

            // Set only after every value is stored, so if an earlier lookup throws, the flag stays
            // false and the next getter runs the lookup again.
            initialized = true;
        }
    }

    /**
     * @return display width
     */
    public static float getWidth() {
        init();
        return width;
    }

    /**
     * @return display height
     */
    public static float getHeight() {
        init();
        return height;
    }

    /**
     * @return display width in pixel
     */
    public static float getWidthPixels() {
        init();
        return widthInPixel;
    }

    /**
     * @return display height in pixel
     */
    public static float getHeightPixels() {
        init();
        return heightInPixel;
    }
}
