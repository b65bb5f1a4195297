/*
 * Two payment codes plus a source-retained @IntDef that restricts annotated int values to them.
 */
package com.rennoro.nuts.constants;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PayMethod {
    int ALIPAY = 1;
    int WECHAT = 2;

    @IntDef({ALIPAY, WECHAT})
    @Retention(RetentionPolicy.SOURCE)
    @interface PAY_METHOD {
    }
}
