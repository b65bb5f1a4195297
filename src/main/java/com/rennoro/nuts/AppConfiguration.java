/*
 * Holds app-wide constants and mutable static settings: host, preference name, image limits, page
 * size and environment codes.
 */
package com.rennoro.nuts;

import com.rennoro.nuts.util.LogUtil;

public class AppConfiguration {

    public static String DEFAULT_PREFERENCE_NAME = "DEFAULT_PREFERENCES_V1";

    public static final int ICON_SIZE = 720;
    public static final int IMAGE_MAX_SIZE =  2048;
    public static final int IMAGE_MAX_LENGTH =  2048;
    public static final int PAGE_SIZE = 15 ;

    public static final int ENVIRN_DEBUG = 1;
    public static final int ENVIRN_RELEASE = 2;

    public static String HTTP_HOST = "http://app.example";

    public static boolean IS_DEBUG;

    static {
        // Runs once when the class is initialized, so logging stays off unless other code
        // reassigns these fields.
        LogUtil.allowLog = false;
        IS_DEBUG = false ;
    }
}
