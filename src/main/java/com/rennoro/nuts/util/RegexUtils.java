package com.rennoro.nuts.util;

/**
 * 号码格式
 */
public class RegexUtils {

    /**
     * 手机号: 可带 +86, 1 开头 11 位
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.trim().matches("^(\\+?86)?1\\d{10}$");
    }

    /**
     * 固定电话: 可带区号 (0 开头 3-4 位, 可用 - 隔开), 号码 7-8 位, 可带分机号; 也接受 400/800 号码
     */
    public static boolean checkPhone(String phone) {
        if (phone == null) {
            return false;
        }
        String p = phone.trim();
        return p.matches("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,4})?$")
                || p.matches("^[48]00-?\\d{3}-?\\d{4}$");
    }
}
