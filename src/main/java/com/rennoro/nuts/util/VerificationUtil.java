/*
 * Shape checks for sign-in input: an 11-digit number that starts with 1, and a password length.
 */
package com.rennoro.nuts.util;

/**
 * 输入校验
 */
public class VerificationUtil {

    /**
     * 11 位手机号, 1 开头
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * 密码长度 6-20
     */
    public static boolean checkPwd(String pwd) {
        // Length counts UTF-16 chars, and both bounds are inclusive.
        return pwd != null && pwd.length() >= 6 && pwd.length() <= 20;
    }
}
