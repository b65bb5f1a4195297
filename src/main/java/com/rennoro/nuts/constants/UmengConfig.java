package com.rennoro.nuts.constants;

/**
 * 友盟统计事件
 */

public class UmengConfig {

    /**
     * Banner点击
     */
    public static final String BANNER_CLICK = "Banner_Click";

    /**
     * 文章列表-查看更多号主
     */
    public static final String ALL_AUTHOR_CLICK = "All_Author_Click";

    /**
     * 直播列表-直播订阅点击
     */
    public static final String LIVE_DETAIL_CLICK = "Live_Detail_Click";

    /**
     * APP总点击次数
     */
    public static final String APP_CLICK = "App_Click";

    /**
     * 课堂列表-课堂界面价格点击次数
     */
    public static final String CLASS_LIST = "Class_List";

    /**
     * 课堂文章列表-课堂文章列表价格点击次数
     */
    public static final String CLASS_ARTICLE_LIST = "Class_Article_List";

    /**
     * 课堂文章列表-课堂文章列表价格订阅点击次数
     */
    public static final String CLASS_ARTICLE_DETAIL = "Class_Article_Detail";

    /**
     * 课堂-课堂界面订阅按钮点击次数
     */
    public static final String CLASS_DETAIL = "Class_Detail";

    /**
     * 文章详情点击
     */
    public static final String ARTICLE_DETAIL_CLICK = "Article_Detail_Click";

    /**
     * 发现页活动分类点击
     */
    public static final String DISCOVER_CATEGORY_CLICK = "Discover_Category_Click";

    /**
     * 发现页专栏点击
     */
    public static final String DISCOVER_COLUMN_CLICK = "Discover_Column_Click";

    /**
     * 专栏页点击
     */
    public static final String DISCOVER_COLUMN = "Discover_column";

    /**
     * 讲师详情点击
     */
    public static final String AUTHOR_DETAIL_CLICK = "Author_Detail_Click";

    /**
     * 点击直播聊天
     */
    public static final String LIVE_CHAT_CLICK = "Live_Chat_Click";

    /**
     * 点击广告位
     */
    public static final String ADVERT_TOPIC_CLICK = "Advert_Topic_Click";

    /**
     * 点击活动品牌
     */
    public static final String ACTIVITY_BRAND_CLICK = "Activity_Brand_Click";

    /**
     * 点击活动详情页
     */
    public static final String ACTIVITY_DETAIL_CLICK = "Activity_Detail_Click";

    /**
     * 点击活动分类
     */
    public static final String ACTIVITY_CATEGORY_CLICK = "Activity_Category_Click";

    /**
     * 点击进入用户详情
     */
    public static final String USER_DETAIL_CLICK = "User_Detail_Click";

    /**
     * 点击快捷入口
     */
    public static final String QUICK_LINK_CLICK = "Quick_Link_Click";

    /**
     * 搜索图标点击
     */
    public static final String SEARCH_CLICK = "Search_Click";

    /**
     * 专题详情点击
     */
    public static final String TOPIC_DETAIL_CLICK = "Topic_Detail_Click";

    /**
     * 我的栏目总点击
     */
    public static final String ME_PAGE_CLICK = "Me_Page_Click";

    /**
     * 查看更多文章点击
     */
    public static final String VIEW_MORE_ARTICLE_CLICK = "View_More_Article_Click";

    /**
     * 查看更多活动点击
     */
    public static final String VIEW_MORE_ACTIVITY_CLICK = "View_More_Activity_Click";

    /**
     * 点击APP分享
     */
    public static final String APP_SHARE = "Share_Success";

    /**
     * 统计开机次数
     */
    public static final String APP_OPEN_AD_SHOW = "Advert_OpenScreen_Show";

    /**
     * 统计开机页面广告点击次数
     */
    public static final String APP_OPEN_AD_CLICK = "Advert_OpenScreen_Click";

    /**
     * 购买活动数
     */
    public static final String PURCHASE_ACTIVITY = "Purchase_Activity";

    /**
     * 购买课程数
     */
    public static final String PURCHASE_CLASS = "Purchase_Class";

    /**
     * 购买直播数
     */
    public static final String PURCHASE_LIVE = "Purchase_Live";

    /**
     * 统计活跃用户使用时长
     */
    public static final String APP_LOGIN_TIME = "App_Login_Time";
}
