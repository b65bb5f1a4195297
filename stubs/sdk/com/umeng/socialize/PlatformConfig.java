package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng share SDK (not served): keeps the platform keys the app registers. */
public class PlatformConfig {

    private static final Map<String, String[]> sKeys = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        sKeys.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sKeys.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setQQZone(String appId, String appKey) {
        sKeys.put("QZONE", new String[]{appId, appKey});
    }
}
