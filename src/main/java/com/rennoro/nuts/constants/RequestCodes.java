/*
 * Activity request codes; distinct values let result handlers tell replies apart.
 */
package com.rennoro.nuts.constants;

public interface RequestCodes {
    int REQUEST_PICK_IMAGE = 10001;

    int REQUEST_CAPTURE_IMG = 10002;

    int REQUEST_JOIN_ACTIVITY_PAY = 10003;

    int REQUEST_BUY_GOODS_PAY = 10004;
}
