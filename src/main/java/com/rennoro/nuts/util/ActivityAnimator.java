/*
 * Static helpers that call overridePendingTransition on the Activity they are given, choosing
 * slide or fade animation resources. Each Context overload checks instanceof Activity first, and
 * the Fragment overload goes through getActivity. PullRightPushLeft and PullLeftPushRight are
 * aliases of the start and end slide helpers.
 */
package com.rennoro.nuts.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.rennoro.nuts.R;

/**
 * 页面切换动画: 在 startActivity / finish 之后调用, 给当前 Activity 设置进出动画.
 * 传入的不是 Activity (或 Fragment 已脱离 Activity) 时什么也不做.
 */
public class ActivityAnimator {

    /**
     * 打开新页面: 新页面从右边滑入, 当前页面向左滑出
     */
    public static void startSlideAnimation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    public static void startSlideAnimation(Fragment fragment) {
        if (fragment != null) {
            // getActivity can be null for a detached fragment; the instanceof check in the Context
            // overload then skips it.
            startSlideAnimation(fragment.getActivity());
        }
    }

    /**
     * 关闭页面: 上一页从左边滑入, 当前页面向右滑出
     */
    public static void endSlideAnimation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    /**
     * 淡入淡出
     */
    public static void fadeAnimation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 新页面从右边进入, 当前页面向左推出
     */
    public static void PullRightPushLeft(Context context) {
        startSlideAnimation(context);
    }

    /**
     * 新页面从左边进入, 当前页面向右推出
     */
    public static void PullLeftPushRight(Context context) {
        endSlideAnimation(context);
    }
}
