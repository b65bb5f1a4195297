/*
 * Holds the keys under which the app stores settings and login details. PREFERENCE_CHAT_SHOW_TIP,
 * PREFERENCE_CHAT_NEW_MSG and KVDB_CHAT_AUDIO_PLAYED end in a separator, so they serve as prefixes
 * that callers complete with a suffix.
 */
package com.rennoro.nuts.constants;

public interface Preferences {

    String START_FIRST = "start_first";

    String PREFERENCE_ADDRESS = "preference_address";

    String PREFERENCE_CITY = "preference_city";

    String PREFERENCE_CAMPAIGN_BANNER_HEIGHT = "preference_campaign_banner_height";

    String PREFERENCE_CAMPAIGN_BANNER_GRADUAL_HEIGHT = "preference_campaign_banner_gradual_height";

    String PREFERENCE_CAMPAIGN_IMAGE_HEIGHT = "preference_campaign_image_height";

    String PREFERENCE_CAMPAIGN_IMAGE_GRADUAL_HEIGHT = "preference_campaign_image_gradual_height";

    String PREFERENCE_ACTIVITY_DETAIL_IMAGE_GRADUAL_HEIGHT = "preference_activity_detail_image_gradual_height";

    String PREFERENCE_USER_LOGIN = "preference_user_login";

    String PREFERENCE_USER_LOGIN_PHONE = "preference_user_login_phone";
    
    String PREFERENCE_USER_NUTS_ID = "preference_user_nuts_id";

    String PREFERENCE_USER_LOGIN_NAME = "preference_user_login_name";

    String PREFERENCE_USER_LOGIN_ICON = "preference_user_login_icon";

    String PREFERENCE_USER_LOGIN_UID = "preference_user_login_uid";

    /**
     * The trailing underscore marks a prefix; append a suffix to form each stored key.
     */
    String PREFERENCE_CHAT_SHOW_TIP = "preference_chat_show_tip_";

    String PREFERENCE_CHAT_USER_NAME = "preference_chat_user_name";

    String PREFERENCE_CHAT_USER_PWD = "preference_chat_user_pwd";

    /**
     * This is also a prefix, so each completed key is stored separately.
     */
    String PREFERENCE_CHAT_NEW_MSG = "preference_chat_new_msg_";

    String LIVE_MAX_CT = "live_max_ct";

    String PREFERENCE_LAST_LIVE_TIME = "preference_last_live_time";

    /**
     * The trailing hyphen marks a prefix; a suffix is appended to form each key.
     */
    String KVDB_CHAT_AUDIO_PLAYED = "kv-audio-played-";
}
