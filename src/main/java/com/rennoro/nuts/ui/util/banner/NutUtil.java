/*
 * Each check ignores its input and returns true when a random integer from 0 to 99 is even.
 */
package com.rennoro.nuts.ui.util.banner;

public class NutUtil {

    public static boolean isMe(String uId) {
        return (int) (Math.random() * 100) % 2 == 0;
    }

    public static boolean isLogin() {
        return (int) (Math.random() * 100) % 2 == 0;
    }
}
