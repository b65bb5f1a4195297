/*
 * Forwards a message and a duration to the library ToastUtil, and the two-argument form defaults
 * to Toast.LENGTH_SHORT.
 */
package com.rennoro.nuts.ui.util;

import android.app.Activity;
import android.widget.Toast;

import com.galvavio.easyui.util.ToastUtil;

public class NutsToastUtil {

    public static void toast(Activity activity, String msg) {
        NutsToastUtil.toast(activity, msg, Toast.LENGTH_SHORT);
    }

    public static void toast(Activity activity, String msg, int time) {
        ToastUtil.toast(msg, time);
    }

}
