package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK (not served): the share platforms the app names. */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    SINA("com.sina.weibo"),
    QZONE("com.tencent.mobileqq");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package of the platform's own app, which has to be installed for the platform to be usable. */
    public String getAppPackage() {
        return appPackage;
    }
}
