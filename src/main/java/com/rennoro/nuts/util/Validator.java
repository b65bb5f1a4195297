/*
 * Static format checks for sign-up and login input; each returns false for null or empty strings
 * before any length or pattern test.
 */
package com.rennoro.nuts.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

public class Validator {

    private final static int NAME_MAX_LENGTH = 20;
    private final static int NAME_MIN_LENGTH = 2;
    private final static int PASSWD_MAX_LENGTH = 16;
    private final static int PASSWD_MIN_LENGTH = 6;

    /**
     * Matches a 1 followed by exactly ten digits, 11 in all; matches() needs the whole string to
     * fit, so "12345678901" passes and "+12345678901" fails.
     */
    private final static Pattern PATTERN_PHONE = Pattern.compile("[1]\\d{10}");


    /**
     * check account original Name
     */
    public static boolean checkName(String name) {
        return !TextUtils.isEmpty(name) && name.length() >= NAME_MIN_LENGTH && name.length() <= NAME_MAX_LENGTH;
    }

    /**
     * check email
     */
    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Check mobile number.
     */
    public static boolean checkMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && PATTERN_PHONE.matcher(mobile).matches();
    }

    /**
     * Check the length only.
     */
    public static boolean checkPwdLength(String passwd) {
        // Length is counted in chars, 6 to 16 inclusive: "abcdef" passes, "abcde" fails.
        return !TextUtils.isEmpty(passwd) && passwd.length() >= PASSWD_MIN_LENGTH && passwd.length() <= PASSWD_MAX_LENGTH;
    }

    public static boolean checkPwd(String passwd) {
        return checkPwdLength(passwd);
    }


    public static boolean checkLoginName(String loginName) {
        // True when the login name is a valid email or a valid mobile number.
        return !(!checkEmail(loginName) && !checkMobile(loginName));
    }
}
