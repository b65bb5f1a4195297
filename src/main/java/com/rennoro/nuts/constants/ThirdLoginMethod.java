/*
 * Third-party login codes with a source-retained @IntDef; WECHAT is 2 here and in PayMethod.
 */
package com.rennoro.nuts.constants;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ThirdLoginMethod {
    int WEIBO = 1;
    int WECHAT = 2;

    @IntDef({WECHAT, WEIBO})
    @Retention(RetentionPolicy.SOURCE)
    @interface LoginMethod {
    }
}
