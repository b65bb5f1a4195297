/*
 * Shows and hides the soft keyboard and remembers its last real height. saveSoftKeyboardHeight
 * classifies a measured height with checkIsFloatSoftKeyboard. A small positive height marks a
 * floating keyboard and keeps the stored height. Any other value is cached in a static field and
 * written to a private preferences file, which getSoftKeyboardHeight reads back while the cache is
 * 0.
 */
package com.rennoro.nuts.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘相关帮助类
 */
public class SoftKeyboardUtil {

    private static final String SOFT_KEYBOARD_KEY = "soft_keyboard_key";
    private static final String PREFERENCE_NAME = "CHAT_UI_PREFERENCES";
    /**
     * Set by each saveSoftKeyboardHeight call and read by isFloatKeyboard.
     */
    private static boolean sIsFloatKeyboard;
    private static int sSoftKeyboardHeight;
    /**
     * Threshold computed once by DensityUtil.dip2px from 5.0f; 0 means it has not been computed
     * yet.
     */
    private static int sFloatSoftKeyboardCriticalValue;

    /**
     * 打开输入法键盘
     *
     * @param et EditText
     */
    public static void openSoftKeyboard(EditText et) {
        InputMethodManager inputManager = (InputMethodManager) et.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
    }

    /**
     * 隐藏键盘
     */
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // context must be an Activity, because it is cast to reach the focused view; nothing
        // happens when no view has focus.
        if (inputMethodManager != null && ((Activity) context).getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(((Activity) context)
                    .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 动态获取软键盘的高度
     * 设置的参数信息
     *
     * @param context 上下文
     * @return 高度
     */
    public static int getSoftKeyboardHeight(Context context) {

        // A cache of 0 means nothing is cached, so preferences are read; a stored 0 keeps this
        // branch running on later calls.
        if (sSoftKeyboardHeight == 0) {
            SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME,
                    Context.MODE_PRIVATE);

            sSoftKeyboardHeight = settings.getInt(SOFT_KEYBOARD_KEY, 0);
        }

        return sSoftKeyboardHeight;
    }


    /**
     * 保存键盘的高度信息
     *
     * @param context Context
     */
    public static int saveSoftKeyboardHeight(Context context, int softKeyboardHeight) {

        int keyboardHeight;

        // Example: with a threshold of 10 px, a height of 6 counts as floating and the previous
        // height is returned, while 0 or 600 replaces the cached and stored height.
        if (checkIsFloatSoftKeyboard(context, softKeyboardHeight)) {

            sIsFloatKeyboard = true;

            keyboardHeight = getSoftKeyboardHeight(context);

        } else {

            sIsFloatKeyboard = false;

            // Writes only when the height changed, so repeated calls with the same value skip the
            // disk write.
            if (sSoftKeyboardHeight != softKeyboardHeight) {

                sSoftKeyboardHeight = softKeyboardHeight;

                SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(SOFT_KEYBOARD_KEY, softKeyboardHeight);
                editor.commit();
            }

            keyboardHeight = sSoftKeyboardHeight;

        }

        return keyboardHeight;
    }

    /**
     * 是否是浮动键盘
     *
     * @param keyboardHeight int
     * @return isFloatKeyboard boolean
     */
    public static boolean checkIsFloatSoftKeyboard(Context context, int keyboardHeight) {

        if (sFloatSoftKeyboardCriticalValue == 0) {

            sFloatSoftKeyboardCriticalValue = DensityUtil.dip2px(context, 5.0f);

        }

        // Both bounds are exclusive, so 0 and the threshold itself are not floating.
        return keyboardHeight > 0 && keyboardHeight < sFloatSoftKeyboardCriticalValue;
    }

    /**
     * 是否是浮动键盘
     *
     * @return isFloatKeyboard boolean
     */
    public static boolean isFloatKeyboard() {
        return sIsFloatKeyboard;
    }

}
