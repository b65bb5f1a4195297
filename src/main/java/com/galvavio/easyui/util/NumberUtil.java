package com.galvavio.easyui.util;

import com.galvavio.easyui.EasyUI;

import java.util.Random;

public class NumberUtil {
    private static final Random RANDOM = new Random();

    /**
     * dp to px with the screen density, rounded to the nearest pixel.
     */
    public static int dip2px(float dpValue) {
        float scale = EasyUI.resource.getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A random int from min to max, both included.
     */
    public static int getRandom(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
