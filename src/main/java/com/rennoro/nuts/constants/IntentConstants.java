/*
 * Collects the broadcast action and the Intent extra keys the app's screens pass between each
 * other. Sender and reader must use the same constant, because extras are looked up by exact,
 * case-sensitive string.
 */
package com.rennoro.nuts.constants;

public interface IntentConstants {

    /**
     * Broadcast actions are built by appending a name to this package-style prefix.
     */
    String ACTION_PREFIX = "com.rennoro.nuts.";

    /**
     * Resolves to "com.rennoro.nuts.ACTION_MY_PUB_LIVE". Sender and receiver must both use this
     * constant.
     */
    String ACTION_MY_PUB_LIVE = ACTION_PREFIX + "ACTION_MY_PUB_LIVE";

    /**
     * EXTRA_ARTICLE and EXTRA_ARTICLE_ID are separate keys, so putting one does not satisfy a
     * reader of the other. The same holds for the other object and id pairs below.
     */
    String EXTRA_ARTICLE = "article";

    String EXTRA_ACTIVITY = "activity";

    String EXTRA_ACTIVITY_ORDER_ID = "activity_order_id";

    String EXTRA_LIVE_SHOW = "live_show";

    String EXTRA_TOPIC = "topic";

    String EXTRA_COLUMN = "column";

    String EXTRA_ARTICLE_ID = "article_id";

    String EXTRA_LIVE_ID = "live_id";

    String EXTRA_TOPIC_ID = "topic_id";

    String EXTRA_LIVE_NUM = "live_num";

    String EXTRA_COLUMN_ID = "column_id";

    String EXTRA_ACTIVITY_ID = "activity_id";

    String EXTRA_USER = "user";

    String EXTRA_AUTHOR = "author";

    String EXTRA_ID = "id";

    String EXTRA_LABEL = "label";

    String EXTRA_NAME = "name";

    String EXTRA_COLUMN_NAME = "column_name";

    String EXTRA_CATEGORY = "category";

    String EXTRA_AUTHOR_ID = "author_id";

    String EXTRA_LIVE = "live";

    String EXTRA_GEO = "geo";

    String EXTRA_SEARCH_KEY = "search_key";

    String EXTRA_PRICE = "price";

    String EXTRA_GOODS = "goods";

    String EXTRA_GOODS_ID = "goods_id";

    String EXTRA_NICKNAME = "nickname";

    String EXTRA_PHONE_NUM = "phone_num";

    String EXTRA_PWD = "pwd";

    /**
     * The key text differs from the constant name, so code that builds keys from names would not
     * match it.
     */
    String EXTRA_FREE_READ = "article_free_read";

    String EXTRA_TRY_READ = "article_try_read";

    String EXTRA_POSITION = "position";

    String EXTRA_LOCAL_IMAGE_LIST = "local_image_list";

    String EXTRA_URL_IMAGE_LIST = "url_image_list";

    String EXTRA_IMAGE_INDEX = "image_index";

    /**
     * Several keys carry an "extra_" or "intent_" prefix and others do not. Always use the
     * constant, not a retyped string.
     */
    String EXTRA_NOTIFICATION = "extra_notification";

    String EXTRA_MANAGER_ADDR = "manager_addr";

    String EXTRA_SHOW_CALENDAR = "extra_show_calendar";

    String EXTRA_CUSTOM_URL = "extra_custom_url";

    String EXTRA_CUSTOM_TITLE = "extra_custom_title";

    String EXTRA_CUSTOM_DESC = "extra_custom_desc";

    String EXTRA_CUSTOM_IMG = "extra_custom_img";

    String EXTRA_BUY_NUM = "intent_buy_num";

    String EXTRA_CMT_ID = "intent_cmt_id";

    String EXTRA_CMT_REPLY_USER = "intent_cmt_reply_user";

    String EXTRA_CMT_RESOURCE_TYPE = "intent_cmt_resource_type";

    String EXTRA_CMT_RESOURCE_ID = "intent_cmt_resource_id";

    String EXTRA_FROM_ALL_AUTHOR = "from_all_author";//下载到来源于全部讲师位置

    /**
     * Mixed case in the value is significant to lookups; copy it only through this constant.
     */
    String EXTRA_ORDER_DIRECT = "intent_OREDER_DIRECT";

    //公共地址
    String EXTRA_ADDR_MODEL = "intent_addr_model";
    String EXTRA_ADDR_LIST = "intent_addr_list";
    String EXTRA_ADDR_POSITION = "intent_addr_position";

    //公共详情
    String EXTRA_DETAIL = "intent_detail";

    //公共网页
    String EXTRA_WEB_URL = "web_url";
    String EXTRA_WEB_TITLE = "web_title";


    //自定义的nuts路径
    String EXTRA_NUTS_URL = "extra_nuts_url";
    String EXTRA_NUTS_NUM = "extra_nuts_num";

}
