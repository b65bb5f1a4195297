/*
 * Gathers app-wide constants into one interface that extends the preference-key, intent-key,
 * request-code and payment-method interfaces, so any class implementing Constants sees all of them
 * unqualified. Every field is implicitly public static final. BASE_URL, LIVE_BASE_URL,
 * STATUS_BAR_COLOR and PICTURE_PATH are computed by calls when the interface is first initialized,
 * so ResourceUtil and StorageUtil must be usable by the first access to any of them.
 */
package com.rennoro.nuts.constants;

import android.support.annotation.ColorInt;

import com.rennoro.nuts.BuildConfig;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.util.StorageUtil;

import java.io.File;

public interface Constants extends Preferences, IntentConstants, RequestCodes, PayMethod {

    boolean CUSTOMER_CHAT_SHOW_NICKNAME = false;

    // Requests.
    int PAGE_SIZE = 20;
    // Rights
    String CUSTOMER_NAME = "acme";
    String KEFU_NAME = "acme";

    // Domains
    String HOST_DEV = "http://dev.acme.example";
    String HOST_TEST = "http://192.168.98.254:8080";
    String HOST = "http://acme.example";

    // Urls
    @SuppressWarnings({"ConstantConditions", "unused"})
    private static String getBaseUrl() {
        // Returns HOST for every build type, because the release branch assigns the same value as
        // the default.
        String BASE_URL = HOST;

        // BUILD_TYPE is a compile-time constant, which is why the always-true or always-false
        // condition warning is suppressed.
        if ("release".equals(BuildConfig.BUILD_TYPE))
            BASE_URL = HOST;
        return BASE_URL;
    }

    /**
     * HOST is a compile-time constant, so calling getBaseUrl here works even though the method is
     * declared above the field.
     */
    String BASE_URL = getBaseUrl();

    String LIVE_HOST = "http://live.acme.example";

    @SuppressWarnings({"ConstantConditions", "unused"})
    private static String getLiveBaseUrl() {
        // Like getBaseUrl, returns HOST for every build type, so LIVE_BASE_URL ends up equal to
        // BASE_URL.
        String LIVE_BASE_URL = HOST;

        if ("release".equals(BuildConfig.BUILD_TYPE))
            LIVE_BASE_URL = HOST;
        return LIVE_BASE_URL;
    }

    // Deeplinks
    String NUTS_SCHEME = "acme://acme.example/web_native/";

    String LIVE_BASE_URL = getLiveBaseUrl();

    // WeChat
    String WECHAT_OFFICIAL_ACCOUNT = "acme_official";
    // UIs
    @ColorInt
    int STATUS_BAR_COLOR = ResourceUtil.getColor(R.color.statusBarColor);

    /**
     * Auto turning time in the banner
     */
    long BANNER_TURNING_TIME = 5000;

    int ALPHA_MAX = 0x12;
    int SCROLL_MAX = 300;

    /**
     * Banner indicator drawables: normal, selected
     */
    int[] BANNER_INDICATOR = new int[]{R.drawable.indicator_banner_normal, R.drawable.indicator_banner_selected};

    // Picture
    String PICTURE_PATH = StorageUtil.getCachePath() + File.separator + "picture";

    // User Type
    int TYPE_USER = 0;
    int TYPE_AUTHOR = 1;
    int TYPE_MANAGER = 3;

    // Corner type
    int TYPE_PERSONAL = 0;//个人认证
    /**
     * Values in this group repeat: 2 names both TYPE_SMALL_CORNER and TYPE_EDIT, and 4 names both
     * TYPE_DEFAULT_CORNER and TYPE_FORUM. A switch therefore cannot use both constants of a pair
     * as case labels.
     */
    int TYPE_GROUP = 1;//机构认证
    int TYPE_SMALL_CORNER = 2;//个人角标
    int TYPE_EDIT = 2;//编辑
    int TYPE_BIG_CORNER = 6;//机构角标
    int TYPE_ART = 3;
    int TYPE_DEFAULT_CORNER = 4;//默认角标
    int TYPE_FORUM = 4;
    int TYPE_FORUM_CMT = 5;

    // Article type
    int TYPE_ARTICLE = 1;// "必选值：固定值，文章"
    int TYPE_ACTIVITY = 2;// "必选值：固定值，活动"
    int TYPE_ACTIVITY_NEAR = 3;// "必选值：固定值，同城活动"
    int TYPE_LIVE_NEAR = 5;// "必选值：固定值，同城直播"

    // Topics, recommended type
    int TYPE_RECOMMEND_ACTIVITY = 0;
    int TYPE_RECOMMEND_ARTICLE = 1;
    int TYPE_RECOMMEND_TOPIC = 2;
    int TYPE_RECOMMEND_LIVE = 3;
    int TYPE_RECOMMEND_COMPETITIVE = 4;
    int TYPE_RECOMMEND_COLUMN = 5;

    int TYPE_RECHARGEABLE_COLUMN = 6;//充值专栏
    int TYPE_RECHARGEABLE_COLUMN_ARTICLE = 7;//充值专栏文章


    // Messages type
    int TYPE_REPLY_ARTICLE_COMMENT = 0;
    int TYPE_REPLY_ACTIVITY_COMMENT = 1;
    int TYPE_ORDER_STATUS_CHANGE = 2;
    /**
     * Unlike the other message types, which run 0 to 4, this one is 100.
     */
    int TYPE_SYSTEM_MESSAGE = 100;
    int TYPE_APPLY_AUTHOR_STATUS_UPDATE = 4;

    /**
     * Evaluates to 600,000, which is ten minutes when counted in milliseconds; the product fits in
     * int before it widens to long.
     */
    long LIVE_TIME = 10 * 60 * 1000;
}
