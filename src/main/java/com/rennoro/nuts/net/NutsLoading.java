/*
 * Builds and sends the app's HTTP requests. A lazily created singleton holds a table of endpoint
 * URL strings built on BASE_URL (one on LIVE_BASE_URL). Each public method turns its arguments
 * into a query-parameter map or a Gson JsonObject body and fills any %s placeholder with
 * String.format. It then hands the request to NutsRequest.getInstance() with a boolean flag, an
 * optional progress View and the caller's RequestCallback. No method returns a value or keeps
 * per-call state, so results arrive only through the callback; many list methods derive the flag
 * from their paging inputs.
 */
package com.rennoro.nuts.net;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.EasyLog;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.AboutActivityModel;
import com.rennoro.nuts.model.AboutArticleModel;
import com.rennoro.nuts.model.ActivityDistance;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.AllMusicModle;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.model.CityGroup;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.GoodsModel;
import com.rennoro.nuts.model.LiveMessageModel;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.MsgModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.RecommendBlockModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.util.GsonUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Implementing Constants lets every URL field below use BASE_URL and LIVE_BASE_URL without
 * qualification. Apart from the static singleton reference the class has no fields that change, so
 * the one instance only groups the request-building methods and any number of callers can share
 * it.
 */
public class NutsLoading implements Constants {

    /**
     * The one shared instance, created on the first call to getInstance and never replaced
     * afterwards.
     */
    private static NutsLoading loading;
    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "/api/pub/login";
    /**
     * 退出
     */
    public static final String LOGOUT = BASE_URL + "/api/pub/logout";

    /**
     * 注册
     */
    public static final String REG = BASE_URL + "/api/pub/reg";
    /**
     * 重设密码
     */
    private final static String RESET = BASE_URL + "/api/pub/password";


    /**
     * 获取注册验证码
     */
    private static final String CODE_REG = BASE_URL + "/api/pub/mobile/reg/code";

    /**
     * 重设密码 - 验证码
     */
    private final static String CODE_RESET = BASE_URL + "/api/pub/mobile/passwd/reset/code";
    /**
     * 报名活动 - 验证码
     */
    private final static String CODE_ACT = BASE_URL + "/api/pub/mobile/apply/activity/code";
    /**
     * 分享url
     */
    private final static String SHARE_URL = BASE_URL + "/api/pub/share";

    /**
     * 第三方登录
     */
    private static final String LOGIN_THIRD = BASE_URL + "/api/pub/thirdParty/login";

    /**
     * 验证码 - 绑定
     */
    private final static String PHONE_BIND = BASE_URL + "/api/pub/mobile/bind/code";
    /**
     * 验证码登录
     */
    private final static String PHONE_LOGIN = BASE_URL + "/api/pub/mobileLogin/code";

    /**
     * 个人信息 - 我 - 更新
     */
    private static final String PROFILE = BASE_URL + "/api/me";

    /**
     * 用户详情
     */
    private final static String USER_INFO_GET = BASE_URL + "/api/user/%1$s";

    /**
     * 关注作者
     */
    private final static String AUTHOR_ATTENTION = BASE_URL + "/api/user/%1$s/fav";
    /**
     * 取消关注
     */
    private final static String AUTHOR_UNATTENTION = BASE_URL + "/api/user/%1$s/fav";
    /**
     * 批量取消收藏
     */
    private final static String MORE_AUTHOR_UNATTENTION = BASE_URL + "/api/user/remove/fav";
    /**
     * 用户收藏的作者
     */
    private final static String ATTENTION_USERS_GET = BASE_URL + "/api/user/%1$s/fav/users";
    // ================================ 用户 END ================================

    /**
     * 用户坚果
     */
    private final static String USER_NUTS = BASE_URL + "/api/me/integral";

    /**
     * 坚果礼品列表
     */
    private final static String USER_GIFS_LIST = BASE_URL + "/api/integral/goods";

    /**
     * 获得小红点
     */
    private final static String USER_RED_POINT = BASE_URL + "/api/me/unreadColumn";
    /**
     * 判断是否黑名单
     */
    private final static String USER_IN_BLACK = BASE_URL + "/api/order/checkProtect";
    /**
     * 社区
     */
    private final static String USER_IN_FORUM = BASE_URL + "/api/community/user/%1$s";
    /**
     * 城市
     */
    private final static String CITY_LIST_GET = BASE_URL + "/api/cities";

    // ================================ Banner模块 ================================
    /**
     * 获取banner
     */
    private final static String BANNER_GET = BASE_URL + "/api/banner";

    // ================================ 搜索BEGIN ================================
    /**
     * 综合搜索结果
     */
    private final static String SEARCH_ALL = BASE_URL + "/api/search";

    /**
     * 作者结果
     */
    private final static String SEARCH_AUTHOR = BASE_URL + "/api/search/author";

    /**
     * 文章结果
     */
    private final static String SEARCH_ARTICLE = BASE_URL + "/api/search/article";
    /**
     * 文刊搜索
     */
    private final static String SEARCH_COLUMN = BASE_URL + "/api/search/columns";
    /**
     * 活动搜索
     */
    private final static String SEARCH_ACTIVITY = BASE_URL + "/api/search/activity";
    /**
     * 直播搜索
     */
    private final static String SEARCH_LIVE = BASE_URL + "/api/search/live";
    /**
     * 文刊搜索
     */
    private final static String SEARCH_COLUMN_LIST = BASE_URL + "/api/search/columns";

    /**
     * 搜索结果关键词
     */
    private final static String SEARCH_KEYWORD = BASE_URL + "/api/search/q";

    /**
     * 搜索作者关键词
     */
    private final static String SEARCH_AUTHOR_KEYWORD = BASE_URL + "/api/search/author/q";

    // ================================ 搜索END ================================
    /**
     * 推荐作者
     */
    private final static String RECOMMEND_AUTHOR = BASE_URL + "/api/author/recommend";
    /**
     * 全部推荐作者
     */
    private final static String RECOMMEND_ALL_AUTHOR = BASE_URL + "/api/author/recommend/page";

    /**
     * 作者列表
     */
    private final static String ALL_AUTHOR = BASE_URL + "/api/author";
    /**
     * 首页专题
     */
    private final static String HOME_TOPIC = BASE_URL + "/api/advert/homeTopic";
    /**
     * 推荐活动
     */
    private final static String RECOMMEND_ACTIVITY = BASE_URL + "/api/activity/recommend";
    /**
     * 申请成为作者
     */
    private final static String AUTHOR_APPLY = BASE_URL + "/api/author/apply";

    /**
     * 获取小红点数量
     */
    private final static String NUM_UNREAD = BASE_URL + "/api/unread";

    /**
     * 电台未读
     */
    private final static String LIVE_NUM_UNREAD = BASE_URL + "/api/live/unread";


    /**
     * 手机号登录
     */
    private final static String LOGIN_WITH_PHONE = BASE_URL + "/api/user/mobileLogin";

    // ================================ 文章模块 ================================
    /**
     * 获取文章详情
     */
    private final static String ARTICLE_DETAIL_GET = BASE_URL + "/api/article/%1$s";
    /**
     * 发文章评论
     */
    private final static String PUB_ARTICLE_COMMENT = BASE_URL + "/api/article/%1$s/comment";
    /**
     * 删除文章评论
     */
    private final static String COMMENT_DEL = BASE_URL + "/api/article/comment/%1$s";
    /**
     * 点赞文章评论
     */
    private final static String COMMENT_PRAISE = BASE_URL + "/api/article/comment/%1$s/love";

    /**
     * 取消评论点赞
     */
    private final static String COMMENT_UNPRAISE = BASE_URL + "/api/article/comment/%1$s/love";
    /**
     * 文章评论列表
     */
    private final static String ARTICLE_COMMENT_LIST_GET = BASE_URL + "/api/article/%1$s/comments";
    /**
     * 文章评论投诉
     */
    private final static String ARTICLE_COMMENT_REPORT = BASE_URL + "/api/article/comment/%1$s/report";
    /**
     * 获取文章列表
     */
    private final static String ARTICLE_LIST_GET = BASE_URL + "/api/article";
    /**
     * 获取收藏的文章列表
     */
    private final static String COLLECTION_ARTICLE_LIST_GET = BASE_URL + "/api/user/%1$s/fav/articles";
    /**
     * 获取用户发表的文章列表
     */
    private final static String PUB_ARTICLE_LIST_GET = BASE_URL + "/api/user/%1$s/articles";
    /**
     * 文章收藏
     */
    private final static String ARTICLE_COLLECTION = BASE_URL + "/api/article/%1$s/fav";
    /**
     * 批量文章取消收藏
     */
    private final static String MORE_ARTICLE_UNCOLLECTION = BASE_URL + "/api/article/remove/fav";

    /**
     * 相关文章
     */
    private final static String ABOUT_ARTICLES = BASE_URL + "/api/article/%1$s/aboutArticles";
    /**
     * 我关注的专题列表
     */
    private final static String MINE_COLUMNS = BASE_URL + "/api/v2/column/articles";

    /**
     * 专题/文刊/栏目 收藏
     */
    private final static String TOPIC_COLLECTION = BASE_URL + "/api/topic/%1$s/fav";
    /**
     * 专题/文刊/栏目 取消收藏
     */
    private final static String TOPIC_UNCOLLECTION = BASE_URL + "/api/topic/%1$s/fav";
    /**
     * 获取专题/文刊/栏目详情
     */
    private final static String TOPIC_DETAIL_GET = BASE_URL + "/api/topic/%1$s";
    /**
     * 获取专题列表
     */
    private final static String TOPIC_LIST_GET = BASE_URL + "/api/topic";
    /**
     * 获取专题文章列表
     */
    private final static String TOPIC_ARTICLE_LIST_GET = BASE_URL + "/api/v1/column/%1$s/articles";
    /**
     * 获取我关注的专刊列表
     */
    private final static String TOPIC_MY_LIST_GET = BASE_URL + "/api/v1/column/articles";
    /**
     * 获取专刊评论列表
     */
    private final static String TOPIC_COMMENT_GET = BASE_URL + "/api/column/%1$s/comments";


    // ================================ 文章模块 END ================================

    // ================================ 活动模块 ================================
    /**
     * 发活动
     */
    private final static String ACTIVITY_PUB = BASE_URL + "/api/activity";
    /**
     * 活动详情
     */
    private final static String ACTIVITY_DETAIL_GET = BASE_URL + "/api/activity/%1$s";

    /**
     * 相关活动
     */
    private final static String ACTIVITY_ABOUT = BASE_URL + "/api/activity/%1$s/aboutActivities";
    /**
     * 活动提醒
     */
    private final static String ACTIVITY_ALARM_SET = BASE_URL + "/api/activity/%1$s/alarm";
    /**
     * 发评论
     */
    private final static String ACTIVITY_COMMENT_PUB = BASE_URL + "/api/activity/%1$s/comment";
    /**
     * 评论点赞
     */
    private final static String ACTIVITY_COMMENT_PRAISE = BASE_URL + "/api/activity/comment/%1$s/love";
    /**
     * 取消评论点赞
     */
    private final static String ACTIVITY_COMMENT_UNPRAISE = BASE_URL + "/api/activity/comment/%1$s/love";
    /**
     * 删除评论
     */
    private final static String ACTIVITY_COMMENT_DEL = BASE_URL + "/api/activity/comment/%1$s";
    /**
     * 评论列表
     */
    private final static String ACTIVITY_COMMENT_LIST_GET = BASE_URL + "/api/activity/%1$s/comments";
    /**
     * 活动评论投诉
     */
    private final static String ACTIVITY_COMMENT_REPORT = BASE_URL + "/api/activity/comment/%1$s/report";
    /**
     * 活动列表
     */
    private final static String ACTIVITY_LIST_GET = BASE_URL + "/api/activity";
    /**
     * 收藏的活动列表
     */
    private final static String COLLECTION_ACTIVITY_LIST_GET = BASE_URL + "/api/user/%1$s/fav/activities";
    /**
     * 发布的活动列表
     */
    private final static String PUB_ACTIVITY_LIST_GET = BASE_URL + "/api/user/%1$s/activities";
    /**
     * 活动收藏
     */
    private final static String ACTIVITY_COLLECTION = BASE_URL + "/api/activity/%1$s/fav";
    /**
     * 批量活动取消收藏
     */
    private final static String MORE_ACTIVITY_UNCOLLECTION = BASE_URL + "/api/activity/remove/fav";

    /**
     * 附近活动
     */
    private final static String NEAR_ACTIVITY_GET = BASE_URL + "/api/activity/lbs";

    /**
     * 日期活动
     */
    private final static String CALENDAR_ACTIVITY_GET = BASE_URL + "/api/activity/calendar";

    /**
     * 活动日历
     */
    private final static String CALENDAR = BASE_URL + "/api/activity/calendar/date";
    /**
     * 往期
     */
    private final static String PAST_ACTIVITY = BASE_URL + "/api/activity/pastActivities";
    /**
     * 现在
     */
    private final static String NOW_ACTIVITY = BASE_URL + "/api/activity/ongoingActivities";

    // ================================ 活动模块 END ================================

    // ================================ 商品模块 ================================
    /**
     * 商品详情
     */
    private final static String GOODS_DETAIL_GET = BASE_URL + "/api/goods/%1$s";
    /**
     * 商品收藏
     */
    private final static String GOODS_COLLECTION = BASE_URL + "/api/goods/%1$s/fav";
    /**
     * 批量商品取消收藏
     */
    private final static String MORE_GOODS_UNCOLLECTION = BASE_URL + "/api/goods/remove/fav";
    /**
     * 获取收藏的商品列表
     */
    private final static String COLLECTION_GOODS_LIST_GET = BASE_URL + "/api/user/%1$s/fav/goods";
    // ================================ 商品模块 END ================================

    // ================================ 订单 BEGIN ================================
    /**
     * 创建订单
     */
    private final static String ORDER_CREATE = BASE_URL + "/api/order";
    /**
     * 修改订单状态
     */
    private final static String ORDER_STATUS_CHANGE = BASE_URL + "/api/order/%1$s/status";
    /**
     * 获取订单详情
     */
    private final static String ORDER_DETAIL_GET = BASE_URL + "/api/order/%1$s";
    /**
     * 获取活动订单列表
     */
    private final static String ACTIVITY_ORDER_GET = BASE_URL + "/api/activity/%1$s/order";
    /**
     * 获取商品订单列表
     */
    private final static String GOODS_ORDER_GET = BASE_URL + "/api/goods/%1$s/order";
    /**
     * 获取用户(当前用户)订单列表
     */
    private final static String ME_ORDER_LIST_GET = BASE_URL + "/api/me/orders";
    /**
     * 获取用户(当前用户)电台订单列表
     */
    private final static String ME_LIVE_ORDER_LIST_GET = BASE_URL + "/api/me/liveorders";
    /**
     * 获取用户订单列表
     */
    private final static String USER_ORDER_LIST_GET = BASE_URL + "/api/user/%1$s/orders";
    // ================================ 订单 END ================================

    // ================================ 地址 BEGIN ================================
    /**
     * 新增地址
     */
    private final static String ADDRESS_CREATE = BASE_URL + "/api/order/address";
    /**
     * 修改地址
     */
    private final static String ADDRESS_CHANGE = BASE_URL + "/api/order/address/%1$s";
    /**
     * 获取地址列表
     */
    private final static String ADDRESS_LIST_GET = BASE_URL + "/api/order/address";
    /**
     * 删除地址
     */
    private final static String ADDRESS_DEL = BASE_URL + "/api/order/address/remove";
    /**
     * 设置默认地址
     */
    private final static String ADDRESS_DEFAULT = BASE_URL + "/api/order/address/%1$s/default";
    // ================================ 地址 END ================================

    // ================================ 消息 BEGIN ================================
    /**
     * 消息列表
     */
    private final static String MSG_LIST_GET = BASE_URL + "/api/messages";
    // ================================ 消息 END ================================
    /**
     * 用户意见
     */
    private final static String FEEDBACK_POST = BASE_URL + "/api/feedback";


    // ================================ 电台模块 ================================
    /**
     * 电台详情
     */
    private final static String LIVE_DETAIL_GET = BASE_URL + "/api/live/%1$s";
    /**
     * 电台列表
     */
    private final static String LIVE_LIST_GET = BASE_URL + "/api/live";
    /**
     * 我的直播
     */
    private final static String USER_LIVE_LIST_GET = BASE_URL + "/api/user/%1$s/post/lives";
    /**
     * 电台发布列表
     */
    private final static String USER_PUB_LIVE_LIST_GET = BASE_URL + "/api/user/%1$s/post/lives";
    /**
     * 报名用户列表
     */
    private final static String LIVE_ATTENTION_USER_LIST_GET = BASE_URL + "/api/live/%1$s/attendees";
    /**
     * 我收藏的电台
     */
    private final static String COLLECTION_LIVES_LIST_GET = BASE_URL + "/api/user/%1$s/lives";

    // -------------- 直播消息相关BEGIN ---------------
    /**
     * 电台消息列表
     */
    private final static String LIVE_MSG_LIST_GET = LIVE_BASE_URL + "/api/live/%1$s/message";
    /**
     * 用户提问
     */
    private final static String LIVE_MSG_USER_POST = BASE_URL + "/api/live/%1$s/message/ask";
    /**
     * 主播回答
     */
    private final static String LIVE_MSG_AUTHOR_POST = BASE_URL + "/api/live/%1$s/message/answer";
    /**
     * 直播消息相关投诉
     */
    private final static String LIVE_MSG_REPORT = BASE_URL + "/api/live/message/%1$s/report";
    /**
     * 直播消息相关改为已播
     */
    private final static String LIVE_MSG_PLAYED = BASE_URL + "/api/live/message/%1$s/played";
    /**
     * 电台收藏
     */
    private final static String LIVE_COLLECTION = BASE_URL + "/api/live/%1$s/fav";
    // -------------- 直播消息相关END ---------------
    /**
     * 微信支付
     */
    private final static String WECHAT_PAY = BASE_URL + "/weixin/order/%s";
    // ================================ 电台模块 ================================


    /**
     * 首页推荐
     */
    final static private String HOME_RECOMMEND = BASE_URL + "/api/home";

    /**
     * 发现的专刊
     */
    final static private String FIND_COLUMN_LIST = BASE_URL + "/api/column/latestColumn";

    /**
     * 专刊列表
     */
    final static private String COLUMN_LIST = BASE_URL + "/api/columns";
    /**
     * Category listing path read by getCategoryList. It has no placeholder, so it is passed to
     * NutsRequest as it stands.
     */
    final static private String CATEGORY_LIST = BASE_URL + "/api/categorys";
    /**
     * 获取专刊详情
     */
    final static private String COLUMN_GET = BASE_URL + "/api/column/%s";
    /**
     * 用户的专刊列表
     */
    final static private String USER_COLUMN_LIST = BASE_URL + "/api/user/%s/columns";
    /**
     * 专刊文章列表
     */
    final static private String COLUMN_ARTICLE_LIST = BASE_URL + "/api/column/%s/articles";

    /**
     * 活动分类
     */
    final static private String ACTIVITY_CLASS_LIST = BASE_URL + "/api/pub/brandclass";

    /**
     * 订阅的专刊
     **/
    final static private String COLUMN_ORDER_LIST = BASE_URL + "/api/me/columns";

    /**
     * 首页推荐
     */
    final static private String HOME_RECOMMEND_LIST = BASE_URL + "/api/recommendblocks";

    /**
     * 检查优惠券
     */
    private final static String CHECK_CODE = BASE_URL + "/api/coupon/findCode";

    /**
     * 检查版本
     */
    private final static String CHECK_VERSION = BASE_URL + "/api/pub/version";

    /**
     * 开屏广告
     */
    private final static String OPENING_AD = BASE_URL + "/api/advert/openscreen";
    /**
     * 专刊音频列表
     */
    private final static String ALL_COLUMN_AUDIO = BASE_URL + "/api/column/%1$s/audios";
    /**
     * 分享获取奖励
     */
    private final static String USER_SHARE_NUTS = BASE_URL + "/api/share/%s/shareCallback";
    /**
     * 用户操作日志
     **/
    private final static String USER_PRIES = BASE_URL + "/api/pub/syslog";
    /**
     * 每刊一画
     */
    private final static String USER_OPEN_ART = BASE_URL + "/api/pub/userSign";

    /**
     * 查看话题详情
     */
    private final static String USER_LOOK_ART = BASE_URL + "/api/pub/sign";
    /**
     * 获取绘画评论消息列表
     */
    private final static String USER_OPEN_ART_COMMENT_LIST = BASE_URL + "/api/draw/%1$s/comments";

    /**
     * 话题评论
     */
    private final static String USER_OPEN_ART_SEND_COMMENT = BASE_URL + "/api/draw/%1$s/comment";
    /**
     * 话题评论 赞 取消赞
     */
    private final static String USER_OPEN_ART_COMMENT_FAV = BASE_URL + "/api/draw/%1$s/comment/fav";
    /**
     * 话题评论   投诉
     */
    private final static String USER_OPEN_ART_COMMENT_REPORT = BASE_URL + "/api/draw/%1$s/report";
    /**
     * 话题评论   删除
     */
    private final static String USER_OPEN_ART_COMMENT_DELETE = BASE_URL + "/api/draw/%1$s/comment";


    /**
     * 社区
     */
    private final static String FORUM_LIST = BASE_URL + "/api/community";
    /**
     * 获取社区列表
     **/
    private final static String FORUM_LIST_COMMENT = BASE_URL + "/api/community/%1$s/dynamic";
    /**
     * 发表社区留言
     **/
    private final static String FORUM_LIST_CMT_TOP = BASE_URL + "/api/community/%1$s/dynamic";
    /**
     * 删除社区留言
     **/
    private final static String FORUM_LIST_CMT_TOP_DELETE = BASE_URL + "/api/community/%1$s/dynamic";
    /**
     * 举报社区留言
     **/
    private final static String FORUM_LIST_CMT_TOP_REPORT = BASE_URL + "/api/community/%1$s/dynamic/report";
    /**
     * 使社区留言点赞/取消点赞
     **/
    private final static String FORUM_LIST_CMT_TOP_LIKE = BASE_URL + "/api/community/%1$s/dynamic/love";
    /**
     * 使社区留言回复
     **/
    private final static String FORUM_LIST_CMT_CMT = BASE_URL + "/api/community/%1$s/comment";
    /**
     * 社区留言回复点赞/取消点赞
     **/
    private final static String FORUM_LIST_CMT_LOVE = BASE_URL + "/api/community/%1$s/comment/love";
    /**
     * 社区留言回复举报
     **/
    private final static String FORUM_LIST_CMT_REPORT = BASE_URL + "/api/community/%1$s/comment/report";
    /**
     * 社区留言回复删除
     **/
    private final static String FORUM_LIST_CMT_DELETE = BASE_URL + "/api/community/%1$s/comment";


    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private NutsLoading() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two instances. After the first call it returns the same object every time.
     */
    public static synchronized NutsLoading getInstance() {
        if (loading == null) loading = new NutsLoading();
        return loading;
    }

    /**
     * Turns a value into query-string text. A boxed Integer, Double, Float or Long uses its own
     * valueOf, and anything else goes through String.valueOf(Object). Primitive arguments are
     * autoboxed at the call site: stringValue(20) arrives as an Integer and returns "20", a long
     * cursor of 1500000000000 arrives as a Long and returns "1500000000000", and a double
     * longitude of 116.4 returns "116.4".
     */
    private static String stringValue(Object obj) {
        // Placeholder that every branch below overwrites, so the empty string is never what the
        // method returns.
        String value = "";
        if (obj instanceof Integer) {
            value = String.valueOf(((Integer) obj).intValue());
        } else if (obj instanceof Double) {
            value = String.valueOf(((Double) obj).doubleValue());
        } else if (obj instanceof Float) {
            value = String.valueOf(((Float) obj).floatValue());
        } else if (obj instanceof Long) {
            value = String.valueOf(((Long) obj).longValue());
        } else {
            // Fallback for String and every other type. A String comes back unchanged and null
            // becomes the text "null", so values passed through here never trigger the Hashtable
            // null check that a direct put would.
            value = String.valueOf(obj);
        }
        return value;
    }

    // ================================ 用户变更 BEGIN ================================

    /**
     * 登录
     *
     * @param context
     * @param user
     * @param pwd
     * @param requestCallback
     */
    public void login(Context context, String user, String pwd, RequestCallback requestCallback) {
        // The credentials go in a JSON body rather than in query parameters. The body holds
        // exactly the two keys mobile and password.
        JsonObject payload = new JsonObject();
        payload.addProperty("mobile", user);
        payload.addProperty("password", pwd);
        // Posts with the flag set to true and no progress view. The raw RequestCallback leaves the
        // result type to whatever the caller declares.
        NutsRequest.getInstance().post(context, LOGIN, payload, true, null, requestCallback);
    }

    /**
     * 第三方登录
     *
     * @param context
     * @param uId
     * @param unionid
     * @param name
     * @param url
     * @param resourceTP
     * @param callback
     */
    public void loginThird(Context context, String uId, String unionid, String name, String url, int resourceTP, RequestCallback<UserModel> callback) {
        // The third-party login body is made from a profile the caller already holds: the display
        // name goes under nick, the avatar URL under iconUrl, the numeric resourceTP under source
        // and uId under id.
        JsonObject payload = new JsonObject();
        payload.addProperty("nick", name);
        payload.addProperty("iconUrl", url);
        payload.addProperty("source", resourceTP);
        payload.addProperty("id", uId);
        // unionId is optional. It is added only when CheckTool.isEmpty reports the value as not
        // empty, so a missing one leaves the key out of the body entirely instead of sending an
        // empty value.
        if (!CheckTool.isEmpty(unionid)) payload.addProperty("unionId", unionid);
        // The callback is typed to UserModel, so the caller receives the signed-in user directly
        // from this request.
        NutsRequest.getInstance().post(context, LOGIN_THIRD, payload, true, null, callback);
    }


    /**
     * 退出
     *
     * @param context
     * @param requestCallback
     */
    public void logout(Context context, RequestCallback requestCallback) {
        // Uses the shortest post overload, with no body, flag or progress view.
        NutsRequest.getInstance().post(context, LOGOUT, requestCallback);
    }

    /**
     * 注册
     *
     * @param context
     * @param phone           手机号
     * @param code            验证码
     * @param nick            昵称
     * @param psd             密码
     * @param requestCallback
     */
    public void reg(Context context, String phone, String code, String nick, String psd, RequestCallback requestCallback) {
        // Registration sends the SMS code that smsCodeReg asked the server to deliver. The phone,
        // code, nickname and password travel together in one JSON body under mobile, code, nick
        // and password.
        JsonObject payload = new JsonObject();
        payload.addProperty("mobile", phone);
        payload.addProperty("code", code);
        payload.addProperty("nick", nick);
        payload.addProperty("password", psd);
        NutsRequest.getInstance().post(context, REG, payload, true, null, requestCallback);
    }

    /**
     * 重设密码
     *
     * @param context         上下文
     * @param phone           手机号
     * @param code            验证码
     * @param psd             密码
     * @param requestCallback
     */
    public void resetPwd(Context context, String phone, String code, String psd, RequestCallback requestCallback) {
        // Sends the same fields as registration minus nick. The code here must come from
        // smsCodeResetPwd, whose endpoint differs from the registration code endpoint.
        JsonObject payload = new JsonObject();
        payload.addProperty("mobile", phone);
        payload.addProperty("password", psd);
        payload.addProperty("code", code);
        NutsRequest.getInstance().post(context, RESET, payload, true, null, requestCallback);
    }

    /**
     * 获取短信验证码 - 注册
     *
     * @param context
     * @param phone           手机号
     * @param requestCallback
     */
    public void smsCodeReg(Context context, String phone, RequestCallback requestCallback) {
        // Hashtable rejects null keys and values, so a null phone throws NullPointerException at
        // this put, before any request is made.
        Map<String, String> params = new Hashtable<>();
        params.put("mobile", phone);
        // The SMS code requests in this class pass false as the flag and no progress view.
        NutsRequest.getInstance().get(context, CODE_REG, params, false, null, requestCallback);
    }

    /**
     * 获得短信验证码 - 绑定
     *
     * @param context
     * @param phone           手机号
     * @param requestCallback
     */
    public void smsCodeBind(Context context, String phone, RequestCallback requestCallback) {
        // Unlike smsCodeReg, a null phone is checked before the map is built. In that case the
        // method returns without doing anything and the callback is never called.
        if (phone != null) {
            Map<String, String> params = new Hashtable<>();
            params.put("mobile", phone);
            NutsRequest.getInstance().get(context, PHONE_BIND, params, false, null, requestCallback);
        }
    }


    /**
     * 获取短信验证码 - 重设密码
     *
     * @param context
     * @param phone           手机
     * @param requestCallback
     */
    public void smsCodeResetPwd(Context context, String phone, RequestCallback requestCallback) {
        // Requests the reset-password code from its own endpoint. The same null rule as smsCodeReg
        // applies: a null phone throws at the put.
        Map<String, String> params = new Hashtable<>();
        params.put("mobile", phone);
        NutsRequest.getInstance().get(context, CODE_RESET, params, false, null, requestCallback);
    }




    /**
     * 获取短信验证码 - 报名活动
     *
     * @param context
     * @param phone           手机
     * @param requestCallback
     */
    public void smsCodeActivity(Context context, String phone, RequestCallback requestCallback) {
        // Code for signing up to an activity. submitOrder forwards such a code in the body for
        // type 1 orders when one is given.
        Map<String, String> params = new Hashtable<>();
        params.put("mobile", phone);
        NutsRequest.getInstance().get(context, CODE_ACT, params, false, null, requestCallback);
    }

    /**
     * 获取城市列表
     *
     * @param context
     * @param requestCallback
     */
    public void getCities(Context context, RequestCallback<CityGroup> requestCallback) {
        // Passes an explicit null map because the city list takes no parameters. The callback is
        // typed to CityGroup.
        NutsRequest.getInstance().get(context, CITY_LIST_GET, null, true, null, requestCallback);
    }

    /**
     * 获取首页Banner
     *
     * @param context
     * @param requestCallback
     */
    public void getBanner(Context context, RequestCallback requestCallback) {
        // Uses the get overload that has no parameter map at all.
        NutsRequest.getInstance().get(context, BANNER_GET, true, null, requestCallback);
    }

    /**
     * 获取首页轮播活动
     *
     * @param context
     * @param cityCode        城市码
     * @param pageIndex       页码
     * @param requestCallback
     */
    public void getHomeActivities(Context context, String cityCode, int pageIndex, View progressView, RequestCallback<List<ActivityModel>> requestCallback) {
        // Delegates with an empty catId, no type or tag, since, until and count of 0, page size 20
        // and an empty classId. The flag computed in getActivities is therefore true only when
        // pageIndex is 0 or -1, and count goes out as "0".
        getActivities(context, "", cityCode, null, null, 0, 0, 0, pageIndex, 20, "", progressView, requestCallback);
    }

    /**
     * 活动分类获取
     *
     * @param context
     * @param cityCode        城市码
     * @param pageIndex       页码
     * @param classid         分类ID
     * @param requestCallback
     */
    public void getClassActivities(Context context, String cityCode, int pageIndex, String classid, View progressView, RequestCallback<List<ActivityModel>> requestCallback) {
        // Same as getHomeActivities except that classId is forwarded, so the server filters the
        // list by activity class. A null classId would reach the unconditional put in
        // getActivities and throw.
        getActivities(context, "", cityCode, null, null, 0, 0, 0, pageIndex, 20, classid, progressView, requestCallback);
    }

    /**
     * 获取活动列表
     *
     * @param context         上下文
     * @param catId           分类ID
     * @param cityCode        城市码
     * @param type            活动类型
     * @param tagCode         标签码
     * @param since           时间戳，毫秒基准
     * @param until           时间戳，毫秒基准
     * @param count           数量
     * @param page            第几页
     * @param size            页容量
     * @param classId         活动分类
     * @param progressView
     * @param requestCallback
     */
    public void getActivities(Context context, String catId, String cityCode, String type, String tagCode, long since, long until, int count, int page, int size, String classId, View progressView, RequestCallback<List<ActivityModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // city is stored without a check, so cityCode must not be null or the Hashtable throws
        // before the request is built.
        params.put("city", cityCode);
        // Optional text filters are left out when empty, so the server sees no key at all instead
        // of an empty value.
        if (!CheckTool.isEmpty(type)) params.put("type", type);
        if (!CheckTool.isEmpty(tagCode)) params.put("tag", tagCode);
        // Zero means no cursor: since and until are added only when non-zero. A negative timestamp
        // would still be sent.
        if (since != 0) params.put("since", stringValue(since));
        if (until != 0) params.put("until", stringValue(until));
        // count is always sent, even as "0" when it comes from the home and class wrappers.
        params.put("count", stringValue(count));
        // -1 is the value that leaves page out. 0 and any positive page are sent.
        if (page != -1) {
            params.put("page", stringValue(page));
        }
        // -1 also leaves pageSize out. The wrappers pass 20, so they always send it.
        if (size != -1) {
            params.put("pageSize", stringValue(size));
        }
        // classId is stored unconditionally, which is why the wrappers pass an empty string rather
        // than null.
        params.put("classId", classId);
        // catId is added only when not empty, the opposite of the treatment of classId just above.
        if (!CheckTool.isEmpty(catId)) params.put("catId", catId);
        // The flag is true only for a request with no cursor at page 0 or -1. For example since=0,
        // until=0, page=0 gives true; page=2 gives false; and a non-zero since gives false at any
        // page.
        NutsRequest.getInstance().get(context, ACTIVITY_LIST_GET, params, since == 0 && until == 0 && (page == 0 || page == -1), progressView, requestCallback);
    }

    /**
     * 获取作者的活动
     *
     * @param context
     * @param pId
     * @param since
     * @param until
     * @param requestCallback
     */
    public void getAuthorActivities(Context context, String pId, long since, long until, View progressView, RequestCallback<List<ActivityModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // This method pages by cursor instead of page number: since and until are added only when
        // non-zero.
        if (since != 0) {
            params.put("since", stringValue(since));
        }
        if (until != 0) {
            params.put("until", stringValue(until));
        }
        // The count is fixed at 20; the caller cannot change it.
        params.put("count", stringValue(20));
        // The author id fills the placeholder of the author's published-activity path. The flag is
        // true only when neither cursor is set.
        NutsRequest.getInstance().get(context, String.format(PUB_ACTIVITY_LIST_GET, pId), params, since == 0 && until == 0, progressView, requestCallback);
    }

    /**
     * 获取作者的文章
     *
     * @param context
     * @param uId
     * @param pageIndex
     * @param since
     * @param until
     * @param progressView
     * @param requestCallback
     */
    public void getAuthorArticles(Context context, String uId, int pageIndex, long since, long until, View progressView, RequestCallback<List<ArticleModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // Combines both paging styles: optional since and until cursors plus a page number that is
        // always sent.
        if (since != 0) {
            params.put("since", stringValue(since));
        }
        if (until != 0) {
            params.put("until", stringValue(until));
        }
        params.put("page", stringValue(pageIndex));
        // count is fixed at 20, as in getAuthorActivities.
        params.put("count", stringValue(20));
        // The flag ignores pageIndex and depends only on the cursors. For example, page 3 with
        // both cursors at 0 still passes true.
        NutsRequest.getInstance().get(context, String.format(PUB_ARTICLE_LIST_GET, uId), params, since == 0 && until == 0, progressView, requestCallback);
    }

    /**
     * 获取附近活动
     *
     * @param context
     * @param cityCode
     * @param x
     * @param y
     * @param minDistance
     * @param maxDistance
     * @param progressView
     * @param requestCallback
     */
    public void getActivitiesByDistance(Context context, String cityCode, double x, double y, int minDistance, int maxDistance, View progressView, RequestCallback<ActivityDistance> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // city goes in without a null check, so cityCode must be non-null.
        params.put("city", cityCode);
        // x is sent as longitude and y as latitude. Both doubles are turned into text by
        // stringValue's Double branch.
        params.put("longitude", stringValue(x));
        params.put("latitude", stringValue(y));
        // A distance of 0 leaves that bound unset, so the server applies no minimum or maximum for
        // it.
        if (minDistance != 0) {
            params.put("minDistance", stringValue(minDistance));
        }
        if (maxDistance != 0) {
            params.put("maxDistance", stringValue(maxDistance));
        }
        params.put("count", stringValue(20));
        // The flag is true only when neither distance bound is given. The callback receives a
        // single ActivityDistance rather than a list.
        NutsRequest.getInstance().get(context, NEAR_ACTIVITY_GET, params, minDistance == 0 && maxDistance == 0, progressView, requestCallback);
    }

    /**
     * 日期获取活动
     *
     * @param context
     * @param date
     * @param cityCode
     * @param since
     * @param showImmediately
     * @param requestCallback
     */
    public void getActivitiesByDate(Context context, String date, String cityCode, long since, boolean showImmediately, View progressView, RequestCallback<List<ActivityModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // date and city are both stored unchecked, so neither may be null.
        params.put("date", date);
        params.put("city", cityCode);
        // since follows the zero-means-absent rule of the other cursor methods; there is no until
        // here.
        if (since != 0) {
            params.put("since", stringValue(since));
        }
        params.put("count", stringValue(20));
        // The flag is the caller's showImmediately argument passed straight through, rather than
        // being derived from the cursor.
        NutsRequest.getInstance().get(context, CALENDAR_ACTIVITY_GET, params, showImmediately, progressView, requestCallback);
    }

    /**
     * 月份日历
     *
     * @param context
     * @param ciytCode
     * @param requestCallback
     */
    public void getCalendar(Context context, String ciytCode, RequestCallback<String> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // Only the city is sent; the callback receives the response as a plain String.
        params.put("city", ciytCode);
        NutsRequest.getInstance().get(context, CALENDAR, params, false, null, requestCallback);
    }

    /**
     * 获取活动详情
     *
     * @param context
     * @param id
     * @param requestCallback
     */
    public void getActivityById(Context context, String id, View progressView, RequestCallback<ActivityModel> requestCallback) {
        // Fills the single %1$s placeholder with the id. Like the other detail lookups here, it
        // passes true as the flag and forwards the progress view.
        String url = String.format(ACTIVITY_DETAIL_GET, id);
        NutsRequest.getInstance().get(context, url, true, progressView, requestCallback);
    }

    /**
     * 相关活动
     *
     * @param context
     * @param id
     * @param pageIndex
     * @param requestCallback
     */
    public void getAboutActivityById(Context context, String id, int pageIndex, RequestCallback<AboutActivityModel> requestCallback) {
        // The activity id fills the related-activities path.
        String url = String.format(ACTIVITY_ABOUT, id);
        Map<String, String> params = new Hashtable<>();
        // Only page is sent, and the flag is true whatever page is requested.
        params.put("page", stringValue(pageIndex));
        NutsRequest.getInstance().get(context, url, params, true, null, requestCallback);
    }

    /**
     * 收藏活动
     *
     * @param context         上下文
     * @param id              活动ID
     * @param isFav           true 收藏，false 取消收藏
     * @param requestCallback
     */
    public void favoriteActivity(Context context, String id, boolean isFav, RequestCallback requestCallback) {
        // Adding and removing the favorite share one URL, and the HTTP verb decides which happens:
        // POST when isFav is true, DELETE otherwise.
        String url = String.format(ACTIVITY_COLLECTION, id);
        if (isFav) {
            NutsRequest.getInstance().post(context, url, requestCallback);
        } else {
            NutsRequest.getInstance().delete(context, url, requestCallback);
        }
    }

    /**
     * 收藏文章
     *
     * @param context
     * @param id              文章id
     * @param isFav           是否收藏
     * @param requestCallback 回调
     */
    public void favoriteArticle(Context context, String id, boolean isFav, RequestCallback requestCallback) {
        // Same POST/DELETE split on a single URL as favoriteActivity, here for an article.
        String url = String.format(ARTICLE_COLLECTION, id);
        if (isFav) {
            NutsRequest.getInstance().post(context, url, requestCallback);
        } else {
            NutsRequest.getInstance().delete(context, url, requestCallback);
        }
    }

    /**
     * 收藏电台
     *
     * @param context
     * @param id
     * @param isFav
     * @param requestCallback
     */
    public void favoriteLive(Context context, String id, boolean isFav, RequestCallback requestCallback) {
        // Same POST/DELETE split for a live room, on LIVE_COLLECTION.
        String url = String.format(LIVE_COLLECTION, id);
        if (isFav) {
            NutsRequest.getInstance().post(context, url, requestCallback);
        } else {
            NutsRequest.getInstance().delete(context, url, requestCallback);
        }
    }

    /**
     * 获取文章详情
     *
     * @param context         上下文
     * @param id              ID
     * @param requestCallback
     */
    public void getArticleById(Context context, String id, View progressView, RequestCallback<ArticleModel> requestCallback) {
        // The article detail callback is typed to ArticleModel; the flag is true as for the other
        // detail lookups.
        String url = String.format(ARTICLE_DETAIL_GET, id);
        NutsRequest.getInstance().get(context, url, true, progressView, requestCallback);
    }

    /**
     * 获取文章列表
     *
     * @param context         上下文
     * @param catId           分类ID
     * @param isTopic
     * @param pageIndex       页码
     * @param pageSize
     * @param tagCode
     * @param progressView
     * @param requestCallback
     */
    public void getArticleByTag(Context context, String catId, int isTopic, int pageIndex, int pageSize, String tagCode, View progressView, RequestCallback<List<ArticleModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // catId is stored without a check, so it must be non-null. isTopic is always sent, as text
        // from String.valueOf.
        params.put("catId", catId);
        params.put("isTopic", String.valueOf(isTopic));
        // -1 leaves page out, and likewise pageSize in the next check.
        if (pageIndex != -1) {
            params.put("page", stringValue(pageIndex));
        }
        if (pageSize != -1) {
            params.put("pageSize", stringValue(pageSize));
        }
        // The tag filter is added only when tagCode is not empty.
        if (!CheckTool.isEmpty(tagCode)) params.put("tag", tagCode);
        // The flag is true for page 0 or -1, the same page rule as getActivities but without its
        // cursor test.
        NutsRequest.getInstance().get(context, ARTICLE_LIST_GET, params, pageIndex == 0 || pageIndex == -1, progressView, requestCallback);
    }

    /**
     * 获取商品
     *
     * @param context         上下文
     * @param id              ID
     * @param requestCallback
     */
    public void getGoodsById(Context context, String id, View progressView, RequestCallback<GoodsModel> requestCallback) {
        String url = String.format(GOODS_DETAIL_GET, id);
        // Goods detail uses the same placeholder-and-true-flag pattern as the other detail
        // lookups.
        NutsRequest.getInstance().get(context, url, true, progressView, requestCallback);
    }

    /**
     * 收藏商品
     *
     * @param context         上下文
     * @param id              商品id
     * @param isFav           true 收藏，false 取消收藏
     * @param requestCallback
     */
    public void favoriteGoods(Context context, String id, boolean isFav, RequestCallback requestCallback) {
        // Goods favorites follow the same POST to add, DELETE to remove rule on one URL.
        String url = String.format(GOODS_COLLECTION, id);
        if (isFav) {
            NutsRequest.getInstance().post(context, url, requestCallback);
        } else {
            NutsRequest.getInstance().delete(context, url, requestCallback);
        }
    }

    /**
     * 获取收藏的活动列表
     *
     * @param context         上下文
     * @param pageIndex       页码
     * @param requestCallback
     */
    public void getCollectionActivities(Context context, int pageIndex, View progressView, RequestCallback<List<ActivityModel>> requestCallback) {
        // The user id comes from UserModel.getLoginUid rather than from a parameter, so the
        // collection lists always belong to the signed-in user.
        String url = String.format(COLLECTION_ACTIVITY_LIST_GET, UserModel.getLoginUid());
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(pageIndex));
        // Here the flag is true only for page 1, not page 0 as in most list methods of this class.
        // pageSize is fixed at 20.
        NutsRequest.getInstance().get(context, url, params, pageIndex == 1, progressView, requestCallback);
    }

    /**
     * 获取收藏的商品列表
     *
     * @param context         上下文
     * @param pageIndex       页码
     * @param requestCallback
     */
    public void getCollectionGoods(Context context, int pageIndex, View progressView, RequestCallback<List<GoodsModel>> requestCallback) {
        // Collected goods, for the signed-in user, with the same fixed page size.
        String url = String.format(COLLECTION_GOODS_LIST_GET, UserModel.getLoginUid());
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(pageIndex));
        // Same page-1 flag rule as getCollectionActivities.
        NutsRequest.getInstance().get(context, url, params, pageIndex == 1, progressView, requestCallback);
    }

    /**
     * 获取收藏电台列表
     *
     * @param context
     * @param page
     * @param progressView
     * @param requestCallback
     */
    public void getCollectionLives(Context context, int page, View progressView, RequestCallback<List<LiveModel>> requestCallback) {
        // Collected live rooms of the signed-in user, paged the same way.
        String url = String.format(COLLECTION_LIVES_LIST_GET, UserModel.getLoginUid());
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(page));
        // The flag is true only when page is 1.
        NutsRequest.getInstance().get(context, url, params, page == 1, progressView, requestCallback);
    }

    /**
     * 获取收藏的文章列表
     *
     * @param context         上下文
     * @param pageIndex       页码
     * @param requestCallback
     */
    public void getCollectionArticles(Context context, int pageIndex, View progressView, RequestCallback<List<BannerModel>> requestCallback) {
        // Collected articles of the signed-in user; the same page size and page-1 flag rule apply.
        String url = String.format(COLLECTION_ARTICLE_LIST_GET, UserModel.getLoginUid());
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(pageIndex));
        NutsRequest.getInstance().get(context, url, params, pageIndex == 1, progressView, requestCallback);
    }

    /**
     * 获取个人信息
     *
     * @param context         上下文
     * @param requestCallback
     */
    public void getProfile(Context context, View view, RequestCallback requestCallback) {
        // A GET on the PROFILE path, the same URL that updateProfile POSTs to. The view argument
        // is forwarded as the progress view.
        NutsRequest.getInstance().get(context, PROFILE, true, view, requestCallback);
    }

    /**
     * 更新个人信息
     *
     * @param context         上下文
     * @param user            用户对象
     * @param requestCallback
     */
    public void updateProfile(Context context, UserModel user, RequestCallback requestCallback) {
        // The body starts empty. If user is null it stays empty and an empty object is still
        // posted.
        JsonObject payload = new JsonObject();
        if (user != null) {
            // Each text field is included only when not empty, so the server receives just the
            // fields the caller filled in. For example, a UserModel with only a new name set
            // produces a body holding nick alone.
            if (!CheckTool.isEmpty(user.getName()))
                payload.addProperty("nick", user.getName());
            if (!CheckTool.isEmpty(user.getIcon()))
                payload.addProperty("icon", user.getIcon());
            if (!CheckTool.isEmpty(user.getDesc()))
                payload.addProperty("desc", user.getDesc());
            if (!CheckTool.isEmpty(user.getSignature()))
                payload.addProperty("signature", user.getSignature());
            if (!CheckTool.isEmpty(user.getWeibo()))
                payload.addProperty("weibo", user.getWeibo());
            // -1 marks showSocialInfo as unset. Any other value is sent, and it is sent as a
            // string rather than a JSON number.
            if (user.getShowSocialInfo() != -1)
                payload.addProperty("showSocialInfo", String.valueOf(user.getShowSocialInfo()));
            // The password-change fields follow the same skip-if-empty rule, so an edit that
            // leaves them blank does not include them in the body.
            if (!CheckTool.isEmpty(user.getOriginalPassword()))
                payload.addProperty("originalPassword", user.getOriginalPassword());
            if (!CheckTool.isEmpty(user.getPassword()))
                payload.addProperty("password", user.getPassword());
            if (!CheckTool.isEmpty(user.getConfirmPassword()))
                payload.addProperty("confirmPassword", user.getConfirmPassword());
            // code and mobile are also optional, so a profile edit without a phone change sends
            // neither.
            if (!CheckTool.isEmpty(user.getCode()))
                payload.addProperty("code", user.getCode());
            if (!CheckTool.isEmpty(user.getMobile()))
                payload.addProperty("mobile", user.getMobile());
        }

        // POST to the PROFILE path that getProfile and getMeInfo read with GET.
        NutsRequest.getInstance().post(context, PROFILE, payload, true, null, requestCallback);
    }

    /**
     * 获取作者信息
     *
     * @param context         上下文
     * @param id              用户id
     * @param requestCallback
     */
    public void getAuthorInfo(Context context, String id, View progressView, RequestCallback<UserModel> requestCallback) {
        // id may be any user's id, unlike the collection lists, which always use the signed-in id.
        String url = String.format(USER_INFO_GET, id);
        NutsRequest.getInstance().get(context, url, true, progressView, requestCallback);
    }

    /**
     * 搜索关键词
     *
     * @param context
     * @param view
     * @param call
     */
    public void getSearchKeyword(Context context, View view, RequestCallback call) {
        // Keyword suggestions are fetched with no parameters, using the view as the progress view.
        NutsRequest.getInstance().get(context, SEARCH_KEYWORD, true, view, call);
    }

    /**
     * 搜索作者关键词
     *
     * @param context
     * @param view
     * @param call
     */
    public void getSearchAuthorKeyword(Context context, View view, RequestCallback call) {
        // Same request as getSearchKeyword, on the author-keyword path.
        NutsRequest.getInstance().get(context, SEARCH_AUTHOR_KEYWORD, true, view, call);
    }


    // ================================ 电台模块 BEGIN ================================
    public void getLive(Context context, String liveId, View onRequestStartShow, RequestCallback requestCallback) {
        // Uses the overload with an explicit null map. getLiveById reaches the same URL through
        // the shorter overload.
        NutsRequest.getInstance().get(context, String.format(LIVE_DETAIL_GET, liveId), null, true, onRequestStartShow, requestCallback);
    }

    /**
     * Lists live rooms by page number. page and pageSize become text by string concatenation
     * instead of stringValue, with the same result for ints, and the flag is true only for page 0.
     */
    public void getLiveList(Context context, int page, int pageSize, View onRequestStartShow, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        NutsRequest.getInstance().get(context, LIVE_LIST_GET, params, page == 0, onRequestStartShow, requestCallback);
    }

    /**
     * 电台详情
     *
     * @param context
     * @param id
     * @param requestCallback
     */
    public void getLiveById(Context context, String id, View progressView, RequestCallback<LiveModel> requestCallback) {
        // Detail of one live room, typed to LiveModel, with the flag true.
        String url = String.format(LIVE_DETAIL_GET, id);
        NutsRequest.getInstance().get(context, url, true, progressView, requestCallback);
    }

    /**
     * 用户发布的电台列表
     *
     * @param context
     * @param uid
     * @param since
     * @param until
     * @param count
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getAuthorLiveList(Context context, String uid, long since, long until, int count, View onRequestStartShow, RequestCallback requestCallback) {
        // Only positive cursors are sent: a value of 0 or below leaves the key out.
        Map<String, String> params = new Hashtable<>();
        if (since > 0) params.put("since", since + "");
        if (until > 0) params.put("until", until + "");
        // count comes from the caller here, not a fixed 20.
        params.put("count", count + "");
        // The flag depends only on until being 0, so a request with just since set still passes
        // true. USER_PUB_LIVE_LIST_GET names the same path as USER_LIVE_LIST_GET.
        NutsRequest.getInstance().get(context, String.format(USER_PUB_LIVE_LIST_GET, uid), params, until == 0, onRequestStartShow, requestCallback);
    }

    /**
     * 我的直播
     *
     * @param context
     * @param userid
     * @param page
     * @param pageSize
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getUserLiveList(Context context, String userid, int page, int pageSize, View onRequestStartShow, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // This listing is by page number rather than by cursor.
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        // The flag is always true here, whatever page is asked for.
        NutsRequest.getInstance().get(context, String.format(USER_LIVE_LIST_GET, userid), params, true, onRequestStartShow, requestCallback);
    }

    /**
     * 电台报名用户列表
     *
     * @param context
     * @param liveId
     * @param page
     * @param pageSize
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getLiveAttendees(Context context, String liveId, int page, int pageSize, View onRequestStartShow, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // Pages go through stringValue here; the flag is true only for page 0.
        params.put("page", stringValue(page));
        params.put("pageSize", stringValue(pageSize));
        NutsRequest.getInstance().get(context, String.format(LIVE_ATTENTION_USER_LIST_GET, liveId), params, page == 0, onRequestStartShow, requestCallback);
    }

    // -------------- 直播消息相关 ---------------
    public void getLiveMessageList(Context context, String liveId, long since, long until, int count, boolean host, View onRequestStartShow, RequestCallback<List<LiveMessageModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // Each cursor is shifted by one before sending, narrowing the range by one on each side:
        // since=100 is sent as "101" and until=200 as "199". Java evaluates since + 1 before the
        // concatenation with "", so this is numeric addition, not string joining.
        if (since > 0) params.put("since", since + 1 + "");
        if (until > 0) params.put("until", until - 1 + "");
        // count is sent as given, with no default.
        params.put("count", count + "");
        // hostOnly is "1" when host is true and "0" otherwise.
        params.put("hostOnly", host ? "1" : "0");
        // LIVE_MSG_LIST_GET is the only path built on LIVE_BASE_URL instead of BASE_URL. The flag
        // is true exactly when a progress view is supplied.
        NutsRequest.getInstance().get(context, String.format(LIVE_MSG_LIST_GET, liveId), params, onRequestStartShow != null, onRequestStartShow, requestCallback);
    }

    /**
     * 用户提问
     *
     * @param context
     * @param liveId
     * @param text
     * @param requestCallback
     */
    public void sendAskMessage(Context context, String liveId, String text, RequestCallback<LiveMessageModel> requestCallback) {
        JsonObject payload = new JsonObject();
        // The question body holds only the text. It is posted with the flag false and no progress
        // view, and the callback receives the created LiveMessageModel.
        payload.addProperty("text", text);
        NutsRequest.getInstance().post(context, String.format(LIVE_MSG_USER_POST, liveId), payload, false, null, requestCallback);
    }

    /**
     * 主播回复消息
     *
     * @param context
     * @param liveId
     * @param model
     * @param requestCallback
     */
    public void sendAnswerMessage(Context context, String liveId, LiveMessageModel model, RequestCallback<LiveMessageModel> requestCallback) {
        JsonObject payload = new JsonObject();
        model.getQuestionId();
        model.getQuestion();
        // Only one content kind is sent, chosen in the order text, then image, then voice. A model
        // holding both text and an image sends only the text. Image and voice go through
        // GsonUtil.getJson2 and are added as JSON elements rather than strings.
        if (!CheckTool.isEmpty(model.getText())) {
            payload.addProperty("text", model.getText());
        } else if (!CheckTool.isEmpty(model.getImage())) {
            payload.add("image", GsonUtil.getJson2(model.getImage()));
        } else if (!CheckTool.isEmpty(model.getVoice())) {
            payload.add("voice", GsonUtil.getJson2(model.getVoice()));
        }
        // questionId is added whenever it is present, alongside whichever content kind was chosen,
        // which ties the answer to a question.
        if (!CheckTool.isEmpty(model.getQuestionId())) {
            payload.addProperty("questionId", model.getQuestionId());
        }

        // The live id fills the answer path; flag false and no view, as for sendAskMessage.
        NutsRequest.getInstance().post(context, String.format(LIVE_MSG_AUTHOR_POST, liveId), payload, false, null, requestCallback);
    }

    /**
     * 直播消息相关投诉
     *
     * @param context
     * @param msgId
     * @param requestCallback
     */
    public void reportMessage(Context context, String msgId, RequestCallback requestCallback) {
        // A report is a POST with no body; the message id alone identifies it.
        NutsRequest.getInstance().post(context, String.format(LIVE_MSG_REPORT, msgId), requestCallback);
    }

    /**
     * 改为已播
     *
     * @param context
     * @param msgId
     */
    public void changeMsgPlayed(Context context, String msgId) {
        // This method supplies its own callback, which only logs the response code, so callers get
        // no result and no error. The flag is false.
        NutsRequest.getInstance().post(context, String.format(LIVE_MSG_PLAYED, msgId), false, new RequestCallback<String>() {
            @Override
            public void requestCallBack(boolean localData, int code, String result, String err) {
                EasyLog.d("=======played=====", "code :" + code);
            }
        });
    }

    // -------------- 直播消息相关 END ---------------

    /**
     * 搜索结果
     *
     * @param context
     * @param key
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getSearchResult(Context context, String key, View onRequestStartShow, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        // The query goes in a JSON body under q, posted with the flag true.
        payload.addProperty("q", key);
        NutsRequest.getInstance().post(context, SEARCH_ALL, payload, true, null, requestCallback);
    }

    /**
     * Author search posts a body with q, page, a fixed pageSize of 20, and catId carrying tagCode.
     * The caller's boolean is passed straight through as the flag, and no view is given.
     */
    public void getSearchAuthor(Context context, int page, String oName, String tagCode, boolean onRequestStartShow, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        payload.addProperty("q", oName);
        payload.addProperty("page", page);
        payload.addProperty("pageSize", 20);
        payload.addProperty("catId", tagCode);
        NutsRequest.getInstance().post(context, SEARCH_AUTHOR, payload, onRequestStartShow, null, requestCallback);
    }

    /**
     * 搜索活动
     *
     * @param context
     * @param page
     * @param q
     * @param tagCode
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getSearchActivity(Context context, int page, String q, String tagCode, boolean onRequestStartShow, RequestCallback requestCallback) {
        // Same body shape as getSearchAuthor (q, page, pageSize 20, catId), posted to the activity
        // search path.
        JsonObject payload = new JsonObject();
        payload.addProperty("q", q);
        payload.addProperty("page", page);
        payload.addProperty("pageSize", 20);
        payload.addProperty("catId", tagCode);
        // The boolean argument is the flag itself, not a view.
        NutsRequest.getInstance().post(context, SEARCH_ACTIVITY, payload, onRequestStartShow, null, requestCallback);
    }

    /**
     * 电台搜索
     *
     * @param context
     * @param page
     * @param q
     * @param tagCode
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getSearchLive(Context context, int page, String q, String tagCode, boolean onRequestStartShow, RequestCallback requestCallback) {
        // Same body shape again, for live rooms.
        JsonObject payload = new JsonObject();
        payload.addProperty("q", q);
        payload.addProperty("page", page);
        payload.addProperty("pageSize", 20);
        payload.addProperty("catId", tagCode);
        NutsRequest.getInstance().post(context, SEARCH_LIVE, payload, onRequestStartShow, null, requestCallback);
    }

    /**
     * 文刊搜索
     *
     * @param context
     * @param page
     * @param q
     * @param tagCode
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getSearchColumn(Context context, int page, String q, String tagCode, boolean onRequestStartShow, RequestCallback requestCallback) {
        // Same body shape, posted to the column search path.
        JsonObject payload = new JsonObject();
        payload.addProperty("q", q);
        payload.addProperty("page", page);
        payload.addProperty("pageSize", 20);
        payload.addProperty("catId", tagCode);
        // This overload posts to SEARCH_COLUMN_LIST and passes no view. The overload taking a View
        // posts to SEARCH_COLUMN, which holds the same path.
        NutsRequest.getInstance().post(context, SEARCH_COLUMN_LIST, payload, onRequestStartShow, null, requestCallback);
    }

    /**
     * Article search uses the same body as the other searches and also forwards a progress view
     * next to the flag.
     */
    public void getSearchArticle(Context context, int page, String oName, String tagCode, boolean onRequestStartShow, View onRequestStartShow2, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        payload.addProperty("q", oName);
        payload.addProperty("page", page);
        payload.addProperty("pageSize", 20);
        payload.addProperty("catId", tagCode);
        NutsRequest.getInstance().post(context, SEARCH_ARTICLE, payload, onRequestStartShow, onRequestStartShow2, requestCallback);
    }

    /**
     * Overload of getSearchColumn that adds a progress view; the body is identical.
     */
    public void getSearchColumn(Context context, int page, String oName, String tagCode, boolean onRequestStartShow, View onRequestStartShow2, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        payload.addProperty("q", oName);
        payload.addProperty("page", page);
        payload.addProperty("pageSize", 20);
        payload.addProperty("catId", tagCode);
        NutsRequest.getInstance().post(context, SEARCH_COLUMN, payload, onRequestStartShow, onRequestStartShow2, requestCallback);
    }

    /**
     * 获取推荐作者
     *
     * @param context
     * @param pageIndex
     * @param requestCallback
     */
    public void getRecommendAuthor(Context context, int pageIndex, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // Offset-style paging: pageIndex is sent as from, and count is fixed at 10 rather than the
        // 20 used elsewhere.
        params.put("from", pageIndex + "");
        params.put("count", "" + 10);
        NutsRequest.getInstance().get(context, RECOMMEND_AUTHOR, params, true, null, requestCallback);
    }

    /**
     * 个人资料
     *
     * @param context
     * @param view
     * @param requestCallback
     */
    public void getMeInfo(Context context, View view, RequestCallback requestCallback) {
        // The same PROFILE GET as getProfile, made through the overload that takes an explicit
        // null map.
        NutsRequest.getInstance().get(context, PROFILE, null, true, view, requestCallback);
    }

    /**
     * 获取小红点数
     *
     * @param context
     * @param view
     * @param requestCallback
     */
    public void getUnreadNum(Context context, View view, RequestCallback requestCallback) {
        // Unread counts are fetched with the flag false and no parameters.
        NutsRequest.getInstance().get(context, NUM_UNREAD, null, false, view, requestCallback);
    }

    /**
     * 电台未读红点
     *
     * @param context
     * @param ct
     * @param view
     * @param requestCallback
     */
    public void getLiveUnreadNum(Context context, long ct, View view, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // ct is sent exactly as given, with no zero check, so 0 goes out as "0".
        params.put("ct", ct + "");
        NutsRequest.getInstance().get(context, LIVE_NUM_UNREAD, params, false, view, requestCallback);
    }

    /**
     * 专题详情
     *
     * @param context
     * @param tId
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getTopicDetail(Context context, String tId, View onRequestStartShow, RequestCallback requestCallback) {
        // Topic detail uses the explicit-null-map overload with the flag true.
        NutsRequest.getInstance().get(context, String.format(TOPIC_DETAIL_GET, tId), null, true, onRequestStartShow, requestCallback);
    }

    /**
     * Lists topics by cursor: until is sent only when positive, count is fixed at 20, and the flag
     * is always true.
     */
    public void getTopicList(Context context, long until, View onRequestStartShow, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        if (until > 0) params.put("until", until + "");
        params.put("count", 20 + "");
        NutsRequest.getInstance().get(context, TOPIC_LIST_GET, params, true, onRequestStartShow, requestCallback);
    }

    /**
     * 文章评论列表
     *
     * @param context
     * @param id
     * @param until
     * @param requestCallback
     */
    public void getArticleCmtList(Context context, String id, long until, View view, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // until is sent only when positive; count is fixed at 20.
        if (until > 0) params.put("until", until + "");
        params.put("count", 20 + "");
        // The ternary equals until == 0: true for the first load and false once a cursor is given.
        // A negative until is not sent but still yields false.
        NutsRequest.getInstance().get(context, String.format(ARTICLE_COMMENT_LIST_GET, id), params, until != 0 ? false : true, view, requestCallback);
    }

    /**
     * 活动评论列表
     *
     * @param context
     * @param id
     * @param until
     * @param view
     * @param requestCallback
     */
    public void getActivityCmtList(Context context, String id, long until, View view, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        if (until > 0) params.put("until", until + "");
        params.put("count", 20 + "");
        // Same cursor and flag rule as getArticleCmtList, on the activity comment path.
        NutsRequest.getInstance().get(context, String.format(ACTIVITY_COMMENT_LIST_GET, id), params, until != 0 ? false : true, view, requestCallback);
    }

    /**
     * 提交订单
     *
     * @param context
     * @param order
     * @param code            短信验证码
     * @param phone
     * @param message
     * @param requestCallback
     */
    public void submitOrder(Context context, OrderModel order, String code, String phone, String message, RequestCallback<OrderModel> requestCallback) {
        JsonObject payload = new JsonObject();
        // type, gid and price are always sent; the order type then decides which extra fields
        // follow.
        payload.addProperty("type", order.getType());
        payload.addProperty("gid", order.getId());
        payload.addProperty("price", order.getPrice());
        // Quantity rule: types 2 and 3 always order exactly one, and every other type sends
        // order.getQuantity().
        if (order.getType() == 2) {
            // Type 2 also sends subType and uses the phone argument as mobile.
            payload.addProperty("subType", order.getSubType());
            payload.addProperty("quantity", 1);
            payload.addProperty("mobile", phone);
        } else if (order.getType() == 3) {
            payload.addProperty("quantity", 1);
        } else {
            payload.addProperty("quantity", order.getQuantity());
        }
        // Type 1 sends title, subid, ticketid, the phone argument as mobile and the SMS code when
        // one is given.
        if (order.getType() == 1) {
            payload.addProperty("title", order.getTitle());
            payload.addProperty("subid", order.getSubid());
            payload.addProperty("ticketid", order.getTicketid());
            payload.addProperty("mobile", phone);
            if (!CheckTool.isEmpty(code)) payload.addProperty("code", code);
        }
        // Type 0 takes title, name, address and mobile all from the order object, not from the
        // phone argument.
        if (order.getType() == 0) {
            payload.addProperty("title", order.getTitle());
            payload.addProperty("name", order.getName());
            payload.addProperty("address", order.getAddress());
            payload.addProperty("mobile", order.getMobile());
        }
        // Type 3 nests the coupon code under coupon, the same shape checkCode sends. A type 3
        // order therefore posts type, gid, price, quantity 1, mobile equal to phone, and coupon
        // holding couponCode.
        if (order.getType() == 3) {
            payload.addProperty("mobile", phone);
            JsonObject object = new JsonObject();
            object.addProperty("couponCode", order.getCouponCode());
            payload.add("coupon", object);
        }
        // memo is added for any type when message is not empty.
        if (!CheckTool.isEmpty(message)) payload.addProperty("memo", message);
        NutsRequest.getInstance().post(context, ORDER_CREATE, payload, true, null, requestCallback);
    }

    /**
     * 请求订单列表
     *
     * @param context
     * @param type            类型
     * @param until
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getOrderList(Context context, int type, long until, View onRequestStartShow, RequestCallback<List<OrderModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // type is always sent, and until only when non-zero.
        params.put("type", stringValue(type));
        if (until != 0) {
            params.put("until", stringValue(until));
        }
        // count is fixed at 20, and the flag in the next call is always false for this list.
        params.put("count", stringValue(20));
        NutsRequest.getInstance().get(context, ME_ORDER_LIST_GET, params, false, onRequestStartShow, requestCallback);
    }

    /**
     * 获取电台订单列表
     *
     * @param context
     * @param page
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getLiveOrderList(Context context, int page, View onRequestStartShow, RequestCallback<List<OrderModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // Page-number paging with a fixed page size of 20.
        params.put("page", stringValue(page));
        params.put("pageSize", stringValue(20));
        // The flag is true only for page 1.
        NutsRequest.getInstance().get(context, ME_LIVE_ORDER_LIST_GET, params, page == 1, onRequestStartShow, requestCallback);
    }

    /**
     * 请求用户订单列表
     *
     * @param context
     * @param uId
     * @param type            类型
     * @param until
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getUserOrderList(Context context, String uId, int type, long until, View onRequestStartShow, RequestCallback<List<OrderModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // Same parameters as getOrderList, but the listed user is given by uId.
        params.put("type", stringValue(type));
        if (until != 0) {
            params.put("until", stringValue(until));
        }
        params.put("count", stringValue(20));
        // Unlike getOrderList, the flag here is until == 0 rather than always false.
        NutsRequest.getInstance().get(context, String.format(USER_ORDER_LIST_GET, uId), params, until != 0 ? false : true, onRequestStartShow, requestCallback);
    }

    /**
     * 请求订单详情
     *
     * @param context
     * @param id              订单ID
     * @param requestCallback
     */
    public void getOrderById(Context context, String id, View onRequestStartShow, RequestCallback<OrderModel> requestCallback) {
        String url = String.format(ORDER_DETAIL_GET, id);
        // Order detail, typed to OrderModel, with the flag true.
        NutsRequest.getInstance().get(context, url, true, onRequestStartShow, requestCallback);
    }

    /**
     * 请求所有消息列表
     *
     * @param context
     * @param until
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getMsg(Context context, long until, View onRequestStartShow, RequestCallback<List<MsgModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // until is always sent, including "0" on the first load, and the flag is true only in that
        // case.
        params.put("until", stringValue(until));
        params.put("count", stringValue(20));
        NutsRequest.getInstance().get(context, MSG_LIST_GET, params, until == 0, onRequestStartShow, requestCallback);
    }


    /**
     * 文章评论点赞
     *
     * @param context
     * @param cId
     * @param isPraise        已点赞时取消点赞
     * @param requestCallback
     */
    public void articleCmtPraise(Context context, String cId, boolean isPraise, RequestCallback requestCallback) {
        // isPraise describes the current state. true removes the like with DELETE, and false adds
        // it with a POST of an empty JSON object. COMMENT_UNPRAISE and COMMENT_PRAISE hold the
        // same path.
        if (isPraise) {
            NutsRequest.getInstance().delete(context, String.format(COMMENT_UNPRAISE, cId), true, requestCallback);
        } else {
            NutsRequest.getInstance().post(context, String.format(COMMENT_PRAISE, cId), new JsonObject(), true, null, requestCallback);
        }
    }

    /**
     * 删除文章评论
     *
     * @param context
     * @param cId
     * @param requestCallback
     */
    public void articleCmtDel(Context context, String cId, RequestCallback requestCallback) {
        // The comment id alone fills the delete path, and the flag is true.
        NutsRequest.getInstance().delete(context, String.format(COMMENT_DEL, cId), true, requestCallback);
    }

    /**
     * 评论投诉
     *
     * @param context
     * @param cId
     * @param requestCallback
     */
    public void articleCmtReport(Context context, String cId, RequestCallback requestCallback) {
        // A report is a POST with an empty JSON body.
        NutsRequest.getInstance().post(context, String.format(ARTICLE_COMMENT_REPORT, cId), new JsonObject(), true, null, requestCallback);
    }

    /**
     * 发表评论
     *
     * @param context
     * @param aId             文章ID
     * @param txt             评论内容
     * @param img             截图
     * @param parentId        回复的用户ID
     * @param requestCallback
     */
    public void articleNewCmt(Context context, String aId, String txt, List<String> img, String parentId, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        // text is always sent. The image list is added only when not empty, converted by
        // GsonUtil.getListJson, and replyUid only when parentId is set.
        payload.addProperty("text", txt);
        if (!CheckTool.isEmpty(img)) {
            payload.add("image", GsonUtil.getListJson(img));
        }
        if (!CheckTool.isEmpty(parentId)) payload.addProperty("replyUid", parentId);
        // The article id fills the comment path.
        NutsRequest.getInstance().post(context, String.format(PUB_ARTICLE_COMMENT, aId), payload, true, null, requestCallback);
    }

    /**
     * 评论点赞
     *
     * @param context
     * @param cId
     * @param isPraise        是否点赞
     * @param requestCallback
     */
    public void activityCmtPraise(Context context, String cId, boolean isPraise, RequestCallback requestCallback) {
        if (isPraise) {
            // Same like/unlike rule as articleCmtPraise, on the activity comment paths, which are
            // also identical to each other.
            NutsRequest.getInstance().delete(context, String.format(ACTIVITY_COMMENT_UNPRAISE, cId), true, requestCallback);
        } else {
            NutsRequest.getInstance().post(context, String.format(ACTIVITY_COMMENT_PRAISE, cId), new JsonObject(), true, null, requestCallback);
        }
    }

    /**
     * 删除评论
     *
     * @param context
     * @param aId
     * @param cId
     * @param requestCallback
     */
    public void activityCmtDel(Context context, String aId, String cId, RequestCallback requestCallback) {
        // The comment id alone fills the delete path.
        NutsRequest.getInstance().delete(context, String.format(ACTIVITY_COMMENT_DEL, cId), true, requestCallback);
    }

    /**
     * 评论投诉
     *
     * @param context
     * @param cId
     * @param requestCallback
     */
    public void activityCmtReport(Context context, String cId, RequestCallback requestCallback) {
        // Report is a POST of an empty JSON object, as for article comments.
        NutsRequest.getInstance().post(context, String.format(ACTIVITY_COMMENT_REPORT, cId), new JsonObject(), true, null, requestCallback);
    }

    /**
     * 发表评论
     *
     * @param context
     * @param aId             活动ID
     * @param txt             内容
     * @param img             截图
     * @param parentId        回复的用户ID
     * @param requestCallback
     */
    public void activityNewCmt(Context context, String aId, String txt, List<String> img, String parentId, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        // Same body rules as articleNewCmt: optional image list and optional replyUid.
        payload.addProperty("text", txt);
        if (!CheckTool.isEmpty(img)) {
            payload.add("image", GsonUtil.getListJson(img));
        }
        if (!CheckTool.isEmpty(parentId)) payload.addProperty("replyUid", parentId);
        NutsRequest.getInstance().post(context, String.format(ACTIVITY_COMMENT_PUB, aId), payload, true, null, requestCallback);
    }

    /**
     * 新增地址
     *
     * @param context
     * @param uName
     * @param mobile
     * @param details         地址详情
     * @param province        省
     * @param city            市
     * @param region          区
     * @param requestCallback
     */
    public void newAddress(Context context, String uName, String mobile, String details, String province, String city, String region, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        // All six fields are sent as given, with no empty checks. A null value is recorded by
        // Gson's addProperty as a JSON null.
        payload.addProperty("name", uName);
        payload.addProperty("mobile", mobile);
        payload.addProperty("address", details);
        payload.addProperty("province", province);
        payload.addProperty("city", city);
        payload.addProperty("region", region);
        NutsRequest.getInstance().post(context, ADDRESS_CREATE, payload, true, null, requestCallback);
    }

    /**
     * 更新地址
     *
     * @param context
     * @param aId             地址ID
     * @param uName
     * @param mobile
     * @param details         地址详情
     * @param province
     * @param city
     * @param region
     * @param requestCallback
     */
    public void updateAddress(Context context, String aId, String uName, String mobile, String details, String province, String city, String region, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        // Same body as newAddress; the address id goes into the URL, and the change is sent as a
        // POST.
        payload.addProperty("name", uName);
        payload.addProperty("mobile", mobile);
        payload.addProperty("address", details);
        payload.addProperty("province", province);
        payload.addProperty("city", city);
        payload.addProperty("region", region);
        NutsRequest.getInstance().post(context, String.format(ADDRESS_CHANGE, aId), payload, true, null, requestCallback);
    }

    /**
     * 设置默认地址
     *
     * @param context
     * @param aId             地址ID
     * @param requestCallback
     */
    public void setAddressDefault(Context context, String aId, RequestCallback requestCallback) {
        // Posts an empty JSON object; the id in the URL selects which address becomes the default.
        NutsRequest.getInstance().post(context, String.format(ADDRESS_DEFAULT, aId), new JsonObject(), true, null, requestCallback);
    }

    /**
     * 删除地址
     *
     * @param context
     * @param aId             地址ID
     * @param requestCallback
     */
    public void deleteAddress(Context context, String aId, RequestCallback requestCallback) {
        // The single id is wrapped in a one-element list, so the body carries it under ids in list
        // form.
        List<String> ids = new ArrayList<>();
        ids.add(aId);
        JsonObject payload = new JsonObject();
        payload.add("ids", GsonUtil.getListJson(ids));
        NutsRequest.getInstance().post(context, ADDRESS_DEL, payload, true, null, requestCallback);
    }

    /**
     * 获取地址列表
     *
     * @param context         上下文
     * @param requestCallback
     */
    public void getAddressList(Context context, View onRequestStartShow, RequestCallback requestCallback) {
        // Lists addresses with the explicit-null-map overload and the flag true.
        NutsRequest.getInstance().get(context, ADDRESS_LIST_GET, null, true, onRequestStartShow, requestCallback);
    }

    /**
     * 获取推荐作者列表
     *
     * @param pageIndex
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getAllRecommendAuthorList(Context context, int pageIndex, View onRequestStartShow, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // Fixed page size 20; the flag is true only for page 0.
        params.put("page", stringValue(pageIndex));
        params.put("pageSize", stringValue(20));
        NutsRequest.getInstance().get(context, RECOMMEND_ALL_AUTHOR, params, pageIndex == 0, onRequestStartShow, requestCallback);
    }

    /**
     * 获取作者列表
     *
     * @param context            上下文
     * @param authorTP           作者类型，-1 不限
     * @param pageIndex          第几页
     * @param pageSize           每页数量，0 时取 20
     * @param authorAttribute    作者属性，大于 0 时生效
     * @param catId              分类ID
     * @param onRequestStartShow 显示LoadingDialog
     * @param requestCallback    回调
     */
    public void getAllAuthorList(Context context, int authorTP, int pageIndex, int pageSize, int authorAttribute, String catId, View onRequestStartShow, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        params.put("page", stringValue(pageIndex));
        // A pageSize of 0 is replaced by 20. For example, authorTP -1, pageIndex 0, pageSize 0,
        // authorAttribute 0 and an empty catId send only page=0 and pageSize=20, with the flag
        // true.
        if (pageSize == 0) {
            params.put("pageSize", stringValue(20));
        } else {
            params.put("pageSize", stringValue(pageSize));
        }
        // authorTP is sent under the key authorTp.
        if (authorTP != -1) {
            params.put("authorTp", stringValue(authorTP));
        }
        if (!CheckTool.isEmpty(catId)) {
            params.put("catId", catId);
        }
        if (authorAttribute > 0) {
            params.put("authorAttribute", stringValue(authorAttribute));
        }
        // The flag is true only for page 0.
        NutsRequest.getInstance().get(context, ALL_AUTHOR, params, pageIndex == 0, onRequestStartShow, requestCallback);
    }

    /**
     * 关注作者
     *
     * @param context
     * @param id
     * @param isFellow        已关注时取消关注
     * @param requestCallback
     */
    public void authorFellow(Context context, String id, boolean isFellow, RequestCallback requestCallback) {
        // isFellow true means already following, so a DELETE is sent; otherwise a POST of an empty
        // object follows the author. AUTHOR_UNATTENTION and AUTHOR_ATTENTION are the same path.
        if (isFellow) {
            NutsRequest.getInstance().delete(context, String.format(AUTHOR_UNATTENTION, id), true, requestCallback);
        } else {
            NutsRequest.getInstance().post(context, String.format(AUTHOR_ATTENTION, id), new JsonObject(), true, null, requestCallback);
        }
    }

    /**
     * 获取关注的作者列表
     *
     * @param context
     * @param id
     * @param pageIndex       页码
     * @param onRequestStartShow
     * @param requestCallback
     */
    public void getAttentionAuthorList(Context context, String id, int pageIndex, View onRequestStartShow, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        params.put("page", stringValue(pageIndex));
        params.put("pageSize", stringValue(20));
        // id chooses whose followed authors are listed; the flag is true only for page 0.
        NutsRequest.getInstance().get(context, String.format(ATTENTION_USERS_GET, id), params, pageIndex == 0, onRequestStartShow, requestCallback);
    }

    /**
     * 修改订单状态
     *
     * @param context
     * @param orderId
     * @param status          订单状态
     * @param requestCallback
     */
    public void changeOrderStatus(Context context, String orderId, int status, RequestCallback requestCallback) {
        // The URL is concatenated by hand and yields the same path as ORDER_STATUS_CHANGE would
        // with String.format.
        String url = BASE_URL + "/api/order/" + orderId + "/status";
        JsonObject payload = new JsonObject();
        // The new status goes in the body as a JSON number.
        payload.addProperty("status", status);
        NutsRequest.getInstance().post(context, url, payload, true, null, requestCallback);
    }

    /**
     * 用户意见
     *
     * @param context
     * @param suggest         意见
     * @param requestCallback
     */
    public void sendSuggest(Context context, String suggest, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        // The feedback text goes under text, posted with the flag true.
        payload.addProperty("text", suggest);
        NutsRequest.getInstance().post(context, FEEDBACK_POST, payload, true, null, requestCallback);
    }

    /**
     * 微信支付
     *
     * @param context              上下文
     * @param oId                  订单ID
     * @param requestCallBackWX
     */
    public void wechatPay(final Context context, String oId, RequestCallback<JsonObject> requestCallBackWX) {
        // Fills the order id into WECHAT_PAY's %s and posts with no body. The callback receives a
        // JsonObject.
        String url = String.format(WECHAT_PAY, oId);
        NutsRequest.getInstance().post(context, url, true, requestCallBackWX);
    }

    /**
     * 邀请页分享链接
     *
     * @param context
     * @param View
     * @param requestCallback
     */
    public void getShareUrl(Context context, View View, RequestCallback requestCallback) {
        // The parameter named View is an ordinary View variable that shadows the type name inside
        // this method; it is forwarded as the progress view.
        NutsRequest.getInstance().get(context, SHARE_URL, null, true, View, requestCallback);
    }

    /**
     * 首页推荐
     *
     * @param context
     * @param View
     * @param cityCode
     * @param page
     * @param pageSize
     * @param requestCallback
     */
    public void getHomeRecommend(Context context, View View, String cityCode, int page, int pageSize, RequestCallback<List<RecommendBlockModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // city is stored unchecked, so cityCode must be non-null.
        params.put("city", cityCode);
        params.put("page", stringValue(page));
        params.put("pageSize", stringValue(pageSize));
        // The flag is true only for page 0.
        NutsRequest.getInstance().get(context, HOME_RECOMMEND_LIST, params, page == 0, View, requestCallback);
    }

    /**
     * 获取专刊列表
     *
     * @param context
     * @param View
     * @param page
     * @param pageSize
     * @param category
     * @param tagCode
     * @param requestCallback
     */
    public void getColumnList(Context context, View View, int page, int pageSize, int category, String tagCode, RequestCallback<List<ColumnModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        params.put("page", stringValue(page));
        params.put("pageSize", stringValue(pageSize));
        // tagCode is sent under catId, and only when not empty.
        if (!CheckTool.isEmpty(tagCode)) {
            params.put("catId", tagCode);
        }
        // A category of -1 leaves columnType out.
        if (category != -1) params.put("columnType", category + "");
        // The flag is true only for page 0.
        NutsRequest.getInstance().get(context, COLUMN_LIST, params, page == 0, View, requestCallback);
    }

    /**
     * 获取文章列表
     *
     * @param context
     * @param View
     * @param page
     * @param pageSize
     * @param catId
     * @param isTopic
     * @param isColumn
     * @param requestCallback
     */
    public void getArticleList(Context context, View View, int page, int pageSize, String catId, int isTopic, int isColumn, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        params.put("page", stringValue(page));
        params.put("pageSize", stringValue(pageSize));
        // catId is added only when not empty.
        if (!CheckTool.isEmpty(catId)) {
            params.put("catId", catId);
        }
        // isTopic -1 leaves it out. isColumn is sent only when it equals 0, so 0 is the only
        // isColumn value this method can send.
        if (isTopic != -1) params.put("isTopic", stringValue(isTopic));
        if (isColumn == 0) params.put("isColumn", stringValue(isColumn));
        // The flag is true only for page 0.
        NutsRequest.getInstance().get(context, ARTICLE_LIST_GET, params, page == 0, View, requestCallback);
    }

    /**
     * 获取文刊分类
     *
     * @param context
     * @param view
     * @param requestCallback
     */
    public void getCategoryList(Context context, View view, RequestCallback requestCallback) {
        // Categories take no parameters; the flag is true.
        NutsRequest.getInstance().get(context, CATEGORY_LIST, null, true, view, requestCallback);
    }

    /**
     * 获取专刊详情
     *
     * @param context
     * @param cid
     * @param progressView
     * @param requestCallback
     */
    public void getColumnById(Context context, String cid, View progressView, RequestCallback requestCallback) {
        String url = String.format(COLUMN_GET, cid);
        // The column id fills COLUMN_GET's %s placeholder.
        NutsRequest.getInstance().get(context, url, true, progressView, requestCallback);
    }

    /**
     * 用户的专刊列表
     *
     * @param context
     * @param uid
     * @param page
     * @param pageSize
     * @param progressView
     * @param requestCallback
     */
    public void getUserColumn(Context context, String uid, int page, int pageSize, View progressView, RequestCallback requestCallback) {
        String url = String.format(USER_COLUMN_LIST, uid);
        Map<String, String> params = new Hashtable<>();
        params.put("page", stringValue(page));
        params.put("pageSize", stringValue(pageSize));
        // The flag is true only for page 0.
        NutsRequest.getInstance().get(context, url, params, page == 0, progressView, requestCallback);
    }

    /**
     * 获取专刊文章列表
     *
     * @param context
     * @param cid
     * @param page
     * @param pageSize
     * @param progressView
     * @param requestCallback
     */
    public void getColumnArticleList(Context context, String cid, int page, int pageSize, View progressView, RequestCallback requestCallback) {
        // This overload takes its page size from the caller and uses the column path without a
        // version segment. The four-argument overload further down uses the v1 path with a fixed
        // size of 20.
        String url = String.format(COLUMN_ARTICLE_LIST, cid);
        Map<String, String> params = new Hashtable<>();
        params.put("page", stringValue(page));
        params.put("pageSize", stringValue(pageSize));
        // The flag is true only for page 0.
        NutsRequest.getInstance().get(context, url, params, page == 0, progressView, requestCallback);
    }

    /**
     * 活动分类列表
     *
     * @param context
     * @param page
     * @param progressView
     * @param requestCallback
     */
    public void getActivityClassList(Context context, int page, View progressView, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        params.put("page", stringValue(page));
        params.put("pageSize", stringValue(20));
        // Activity classes are paged by 20; the flag is true only for page 0.
        NutsRequest.getInstance().get(context, ACTIVITY_CLASS_LIST, params, page == 0, progressView, requestCallback);
    }

    /**
     * 订阅的专刊
     *
     * @param context
     * @param page
     * @param progressView
     * @param requestCallback
     */
    public void getColumnOrderList(Context context, int page, View progressView, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        params.put("page", stringValue(page));
        params.put("pageSize", stringValue(20));
        // Subscribed columns are paged by 20; the flag is true only for page 0.
        NutsRequest.getInstance().get(context, COLUMN_ORDER_LIST, params, page == 0, progressView, requestCallback);
    }

    /**
     * 获取版本
     *
     * @param context
     * @param version
     * @param progressView
     * @param requestCallback
     */
    public void getVersion(Context context, String version, View progressView, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // version is already a String, so stringValue returns it unchanged, or "null" when it is
        // null, instead of letting the Hashtable throw.
        params.put("version", stringValue(version));
        NutsRequest.getInstance().get(context, CHECK_VERSION, params, false, progressView, requestCallback);
    }

    /**
     * 开屏广告
     *
     * @param context
     * @param type
     * @param progressView
     * @param requestCallback
     */
    public void getOpeningAd(Context context, int type, View progressView, RequestCallback requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // The int type is sent under the key advertkind.
        params.put("advertkind", stringValue(type));
        // The opening ad is requested with the flag false.
        NutsRequest.getInstance().get(context, OPENING_AD, params, false, progressView, requestCallback);
    }

    /**
     * 专刊音频列表
     *
     * @param context
     * @param columnId
     * @param page
     */
    public void getAllAudioList(Context context, String columnId, int page, View progressView, RequestCallback<AllMusicModle> callback) {
        // Uses the overload with no parameter map, and the flag false.
        NutsRequest.getInstance().get(context, String.format(ALL_COLUMN_AUDIO, columnId), false, progressView, callback);
    }

    /**
     * 检查优惠券码
     *
     * @param context
     * @param code
     * @param requestCallback
     */
    public void checkCode(Context context, String code, String gid, float price, int apply, RequestCallback requestCallback) {
        // Builds a body of coupon holding couponCode, plus gid, price and apply. The inner object
        // is the variable payload and the outer one is object, the reverse of the naming used
        // elsewhere in this class.
        JsonObject payload = new JsonObject();
        payload.addProperty("couponCode", code);
        JsonObject object = new JsonObject();
        object.add("coupon", payload);
        object.addProperty("gid", gid);
        // price is a float added as a JSON number, and apply is an int.
        object.addProperty("price", price);
        object.addProperty("apply", apply);
        NutsRequest.getInstance().post(context, CHECK_CODE, object, true, null, requestCallback);
    }

    /**
     * 发现的专刊
     *
     * @param context
     * @param view
     * @param requestCallback
     */
    public void getFindColumn(Context context, View view, RequestCallback requestCallback) {
        // The column discovery list takes no parameters; the flag is true.
        NutsRequest.getInstance().get(context, FIND_COLUMN_LIST, true, view, requestCallback);
    }

    /**
     * 获取首页专题
     *
     * @param context
     * @param requestCallback
     */
    public void getHomeTopic(Context context, RequestCallback requestCallback) {
        NutsRequest.getInstance().get(context, HOME_TOPIC, true, null, requestCallback);
    }

    /**
     * 获取相关文章
     *
     * @param context  上下文
     * @param callback
     */
    public void getAboutArticle(Context context, int page, String aId, RequestCallback<AboutArticleModel> callback) {
        // The article id fills the related-articles path.
        String url = String.format(ABOUT_ARTICLES, aId);
        Map<String, String> params = new Hashtable<>();
        params.put("page", stringValue(page));
        // The flag is true only for page 1, and no progress view is passed.
        NutsRequest.getInstance().get(context, url, params, page == 1, null, callback);
    }

    /**
     * 获取每日一画列表
     *
     * @param context
     * @param callback
     */
    public void getEveryArt(Context context, RequestCallback callback) {
        // Requests the art list with no parameters and the flag false.
        NutsRequest.getInstance().get(context, USER_OPEN_ART, false, null, callback);
    }

    /**
     * 查看话题
     *
     * @param context
     * @param aId
     * @param callback
     */
    public void getLookArt(Context context, String aId, RequestCallback callback) {
        // The id is appended after a slash rather than through a format placeholder.
        String url = USER_LOOK_ART + "/" + aId;
        NutsRequest.getInstance().get(context, url, true, null, callback);
    }

    /**
     * 用户坚果列表
     *
     * @param context
     * @param View
     * @param page
     * @param callback
     */
    public void getUserNuts(Context context, View View, int page, RequestCallback callback) {
        Map<String, String> params = new Hashtable<>();
        // Fixed page size 20.
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(page));
        // The flag is true only for page 0.
        NutsRequest.getInstance().get(context, USER_NUTS, params, page == 0, View, callback);
    }

    /**
     * 坚果礼品列表
     *
     * @param context
     * @param callback
     */
    public void getGiftsList(Context context, RequestCallback callback) {
        // The gift list takes no parameters; the flag is true.
        NutsRequest.getInstance().get(context, USER_GIFS_LIST, true, null, callback);
    }

    /**
     * 分享获得坚果
     *
     * @param context
     * @param aId      话题ID
     * @param title
     * @param callback
     */
    public void getShareNuts(Context context, String aId, String title, RequestCallback callback) {
        // The topic id fills USER_SHARE_NUTS's %s, and the title goes in the body. The flag is
        // false.
        String url = String.format(USER_SHARE_NUTS, aId);
        JsonObject payload = new JsonObject();
        payload.addProperty("title", title);
        NutsRequest.getInstance().post(context, url, payload, false, null, callback);
    }

    /**
     * 用户行为记录
     *
     * @param context
     * @param aId
     * @param flag
     * @param callback
     */
    public void postUserParies(Context context, String aId, int flag, RequestCallback callback) {
        JsonObject payload = new JsonObject();
        // aId is sent under user_id and flag under operation as a JSON number.
        payload.addProperty("user_id", aId);
        payload.addProperty("operation", flag);

        // Posted with the flag false and no progress view.
        NutsRequest.getInstance().post(context, USER_PRIES, payload, false, null, callback);
    }

    /**
     * 获取专刊文章列表
     *
     * @param context
     * @param Id
     * @param page
     * @param callback
     */
    public void getColumnArticleList(Context context, String Id, int page, RequestCallback callback) {
        // Uses the v1 topic article path with a fixed page size of 20. The flag is always false.
        String url = String.format(TOPIC_ARTICLE_LIST_GET, Id);
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(page));
        NutsRequest.getInstance().get(context, url, params, false, null, callback);
    }

    /**
     * 获取我关注的专刊列表
     */
    public void getMyColumnList(Context context, int page, RequestCallback callback) {
        // Uses the v2 path in MINE_COLUMNS with a fixed page size of 20; the flag is always true.
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(page));
        NutsRequest.getInstance().get(context, MINE_COLUMNS, params, true, null, callback);
    }

    /**
     * 获得小红点
     */
    public void getMyColumnRedPoint(Context context, RequestCallback callback) {
        // The red-dot state takes no parameters; the flag is true.
        NutsRequest.getInstance().get(context, USER_RED_POINT, true, null, callback);
    }


    /**
     * 专刊评论列表
     *
     * @param cId
     * @param page
     * @param callback
     */
    public void getColumnCmtList(Context context, String cId, int page, View view, RequestCallback callback) {
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(page));
        // The flag is always true, whatever the page.
        NutsRequest.getInstance().get(context, String.format(TOPIC_COMMENT_GET, cId), params, true, view, callback);
    }

    /**
     * 手机号登录
     *
     * @param context
     * @param phone
     * @param code
     * @param callback
     */
    public void LoginWithPhone(Context context, String phone, String code, RequestCallback callback) {
        // Logs in with a phone number and the SMS code requested through smsCodePhone.
        JsonObject payload = new JsonObject();
        payload.addProperty("mobile", phone);
        payload.addProperty("code", code);
        NutsRequest.getInstance().post(context, LOGIN_WITH_PHONE, payload, true, null, callback);
    }

    /**
     * 获得短信验证码 - 登录
     *
     * @param context
     * @param phone           手机号
     * @param requestCallback
     */
    public void smsCodePhone(Context context, String phone, RequestCallback requestCallback) {
        // A null phone means nothing is sent and the callback never fires, as in smsCodeBind.
        if (phone != null) {
            Map<String, String> params = new Hashtable<>();
            params.put("mobile", phone);
            NutsRequest.getInstance().get(context, PHONE_LOGIN, params, false, null, requestCallback);
        }
    }

    /**
     * 获取往期列表
     *
     * @param context
     * @param page
     * @param callback
     */
    public void getPastActList(Context context, int page, View view, RequestCallback callback) {
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(page));
        // Past activities are paged by 20 with the flag always true.
        NutsRequest.getInstance().get(context, PAST_ACTIVITY, params, true, view, callback);
    }

    /**
     * 判断是否黑名单
     *
     * @param context
     * @param phone
     * @param callback
     */
    public void CheckUserBlack(Context context, String phone, RequestCallback callback) {
        JsonObject payload = new JsonObject();
        // The phone argument is sent in the body under the key id.
        payload.addProperty("id", phone);
        NutsRequest.getInstance().post(context, USER_IN_BLACK, payload, false, null, callback);
    }

    /**
     * 获取进行中的活动
     *
     * @param context
     * @param page
     * @param id
     * @param city
     * @param callback
     */
    public void getNowActList(Context context, int page, String id, String city, View view, RequestCallback callback) {
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(page));
        // id and city go through stringValue, so a null becomes the text "null" instead of making
        // the Hashtable throw.
        params.put("catId", stringValue(id));
        params.put("city", stringValue(city));
        // The flag is always true for ongoing activities.
        NutsRequest.getInstance().get(context, NOW_ACTIVITY, params, true, view, callback);
    }


    /**
     * 获得文章列表
     *
     * @param context         上下文
     * @param isColumn
     * @param valid
     * @param pageIndex       页码
     * @param pageSize        容量
     * @param type            大于 0 时生效
     * @param columnType      为 0 时生效
     * @param showImmediately
     * @param requestCallback
     */
    public void getFindArticles(Context context, int isColumn, int valid, int pageIndex, int pageSize, int type, int columnType, View showImmediately, RequestCallback<List<ArticleModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // isColumn and valid are always sent, as String.valueOf text.
        params.put("isColumn", String.valueOf(isColumn));
        params.put("valid", String.valueOf(valid));
        // -1 leaves page out, and likewise pageSize just below.
        if (pageIndex != -1) {
            params.put("page", stringValue(pageIndex));
        }
        if (pageSize != -1) {
            params.put("pageSize", stringValue(pageSize));
        }
        // type is sent only when positive, and columnType only when it equals exactly 0.
        if (type > 0) {
            params.put("type", String.valueOf(type));
        }
        if (columnType == 0) {
            params.put("columnType", String.valueOf(columnType));
        }
        // Same page rule as getArticleByTag: the flag is true for page 0 or -1. The View parameter
        // named showImmediately is the progress view, not the flag.
        NutsRequest.getInstance().get(context, ARTICLE_LIST_GET, params, pageIndex == 0 || pageIndex == -1, showImmediately, requestCallback);
    }

    /**
     * 参与话题评论列表
     *
     * @param context
     * @param until
     * @param count
     * @param requestCallback
     */
    public void getArtCommentLists(Context context, long until, int count, String id, RequestCallback<List<CmtModel>> requestCallback) {
        Map<String, String> params = new Hashtable<>();
        // until and count are always sent, even when 0.
        params.put("until", stringValue(until));
        params.put("count", stringValue(count));
        // The draw id fills the comment-list path; the flag is always true.
        NutsRequest.getInstance().get(context, String.format(USER_OPEN_ART_COMMENT_LIST, id), params, true, null, requestCallback);
    }

    /**
     * 发表评论
     *
     * @param context
     * @param aId
     * @param txt
     * @param img
     * @param parentId
     * @param requestCallback
     */
    public void artNewCmt(Context context, String aId, String txt, List<String> img, String parentId, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        // Same body rules as the article and activity comments: optional image list and replyUid.
        payload.addProperty("text", txt);
        if (!CheckTool.isEmpty(img)) {
            payload.add("image", GsonUtil.getListJson(img));
        }
        if (!CheckTool.isEmpty(parentId)) payload.addProperty("replyUid", parentId);
        NutsRequest.getInstance().post(context, String.format(USER_OPEN_ART_SEND_COMMENT, aId), payload, true, null, requestCallback);
    }

    /**
     * 参与话题点赞
     *
     * @param context
     * @param cId
     * @param isPraise
     * @param requestCallback
     */
    public void artCmtPraise(Context context, String cId, boolean isPraise, RequestCallback requestCallback) {
        if (isPraise) {
            // Like and unlike share USER_OPEN_ART_COMMENT_FAV; DELETE is used when isPraise is
            // true, and a POST of an empty object otherwise.
            NutsRequest.getInstance().delete(context, String.format(USER_OPEN_ART_COMMENT_FAV, cId), true, requestCallback);
        } else {
            NutsRequest.getInstance().post(context, String.format(USER_OPEN_ART_COMMENT_FAV, cId), new JsonObject(), true, null, requestCallback);
        }
    }

    /**
     * 参与话题投诉
     *
     * @param context
     * @param cId
     * @param requestCallback
     */
    public void artCmtReport(Context context, String cId, RequestCallback requestCallback) {
        // Report is a POST of an empty JSON object.
        NutsRequest.getInstance().post(context, String.format(USER_OPEN_ART_COMMENT_REPORT, cId), new JsonObject(), true, null, requestCallback);
    }

    /**
     * 参与话题删除
     *
     * @param context
     * @param aId
     * @param cId
     * @param requestCallback
     */
    public void artCmtDel(Context context, String aId, String cId, RequestCallback requestCallback) {
        // The comment id alone fills the delete path.
        NutsRequest.getInstance().delete(context, String.format(USER_OPEN_ART_COMMENT_DELETE, cId), true, requestCallback);
    }

    /**
     * 社区列表
     *
     * @param context
     * @param page
     * @param callback
     */

    public void getForumList(Context context, int page, RequestCallback callback) {
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(page));
        // Community boards are paged by 20 with the flag always true.
        NutsRequest.getInstance().get(context, FORUM_LIST, params, true, null, callback);
    }

    /**
     * 获取社区列表
     *
     * @param context
     * @param bId
     * @param page
     * @param type
     * @param status
     * @param callback
     */
    public void getForumListCmt(Context context, String bId, int page, int type, int status, RequestCallback callback) {
        Map<String, String> params = new Hashtable<>();
        params.put("pageSize", stringValue(20));
        params.put("page", stringValue(page));
        // type and status are always sent, whatever their values.
        params.put("type", stringValue(type));
        params.put("status", stringValue(status));
        // The board id fills the dynamic path; the flag is false.
        NutsRequest.getInstance().get(context, String.format(FORUM_LIST_COMMENT, bId), params, false, null, callback);
    }

    /**
     * Posts a top-level community message to board aId, with the same body rules as the comment
     * methods. FORUM_LIST_CMT_TOP is the path that FORUM_LIST_COMMENT reads and
     * FORUM_LIST_CMT_TOP_DELETE deletes on.
     */
    public void sendForumCmtTop(Context context, String aId, String txt, List<String> img, String parentId, RequestCallback requestCallback) {
        JsonObject payload = new JsonObject();
        payload.addProperty("text", txt);
        if (!CheckTool.isEmpty(img)) {
            payload.add("image", GsonUtil.getListJson(img));
        }
        if (!CheckTool.isEmpty(parentId)) payload.addProperty("replyUid", parentId);
        NutsRequest.getInstance().post(context, String.format(FORUM_LIST_CMT_TOP, aId), payload, true, null, requestCallback);
    }

    /**
     * 社区留言点赞 取消点赞
     *
     * @param context
     * @param cId
     * @param isPraise
     * @param requestCallback
     */
    public void sendForumTopPraise(Context context, String cId, boolean isPraise, RequestCallback requestCallback) {
        // Like and unlike share FORUM_LIST_CMT_TOP_LIKE; DELETE is used when isPraise is true.
        if (isPraise) {
            NutsRequest.getInstance().delete(context, String.format(FORUM_LIST_CMT_TOP_LIKE, cId), true, requestCallback);
        } else {
            NutsRequest.getInstance().post(context, String.format(FORUM_LIST_CMT_TOP_LIKE, cId), new JsonObject(), true, null, requestCallback);
        }
    }

    /**
     * 社区留言 举报
     *
     * @param context
     * @param cId
     * @param requestCallback
     */
    public void sendForumTopReport(Context context, String cId, RequestCallback requestCallback) {
        // Report is a POST of an empty JSON object on the dynamic report path.
        NutsRequest.getInstance().post(context, String.format(FORUM_LIST_CMT_TOP_REPORT, cId), new JsonObject(), true, null, requestCallback);
    }

    /**
     * 社区留言 删除留言
     *
     * @param context
     * @param cId
     * @param requestCallback
     */
    public void sendForumTopDel(Context context, String cId, RequestCallback requestCallback) {
        // DELETE on the dynamic path with the message id filled in.
        NutsRequest.getInstance().delete(context, String.format(FORUM_LIST_CMT_TOP_DELETE, cId), true, requestCallback);
    }

    /**
     * 社区留言 回复留言
     *
     * @param context
     * @param aId
     * @param txt
     * @param img
     * @param parentId
     * @param requestCallback
     */
    public void sendForumCmt(Context context, String aId, String txt, List<String> img, String parentId, RequestCallback requestCallback) {
        // Replies use the same body rules as the other comment methods and post to the community
        // comment path.
        JsonObject payload = new JsonObject();
        payload.addProperty("text", txt);
        if (!CheckTool.isEmpty(img)) {
            payload.add("image", GsonUtil.getListJson(img));
        }
        if (!CheckTool.isEmpty(parentId)) payload.addProperty("replyUid", parentId);
        NutsRequest.getInstance().post(context, String.format(FORUM_LIST_CMT_CMT, aId), payload, true, null, requestCallback);
    }

    /**
     * 社区留言 回复 点赞 取消赞
     *
     * @param context
     * @param cId
     * @param isPraise
     * @param requestCallback
     */
    public void sendForumPraise(Context context, String cId, boolean isPraise, RequestCallback requestCallback) {
        // Reply likes follow the same DELETE-when-liked rule on FORUM_LIST_CMT_LOVE.
        if (isPraise) {
            NutsRequest.getInstance().delete(context, String.format(FORUM_LIST_CMT_LOVE, cId), true, requestCallback);
        } else {
            NutsRequest.getInstance().post(context, String.format(FORUM_LIST_CMT_LOVE, cId), new JsonObject(), true, null, requestCallback);
        }
    }

    /**
     * 社区留言 回复评论 投诉
     *
     * @param context
     * @param cId
     * @param requestCallback
     */
    public void sendForumReport(Context context, String cId, RequestCallback requestCallback) {
        // Reply reports post an empty JSON object.
        NutsRequest.getInstance().post(context, String.format(FORUM_LIST_CMT_REPORT, cId), new JsonObject(), true, null, requestCallback);
    }

    /**
     * 社区留言 回复评论 删除
     *
     * @param context
     * @param cId
     * @param requestCallback
     */
    public void sendForumDel(Context context, String cId, RequestCallback requestCallback) {
        // DELETE on the comment path with the reply id filled in.
        NutsRequest.getInstance().delete(context, String.format(FORUM_LIST_CMT_DELETE, cId), true, requestCallback);
    }

    /**
     * 获取用户社区信息
     *
     * @param context
     * @param uId
     * @param callback
     */
    public void getUserForum(Context context, String uId, RequestCallback callback) {
        // Uses the overload with no parameter map; the flag is false.
        NutsRequest.getInstance().get(context, String.format(USER_IN_FORUM, uId), false, null, callback);
    }


}
