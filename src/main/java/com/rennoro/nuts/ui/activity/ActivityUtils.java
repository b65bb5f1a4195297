/*
 * Static helpers that open a detail screen for an article, event, goods item, user or ticket. Each
 * passes the target id as the intent extra "id". One more helper opens a user's profile in the
 * Weibo app.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.util.ToastUtil;

public final class ActivityUtils {

    /**
     * 显示文章详情
     * @param articleType 文章类型
     * @param articleId 文章Id
     */
    public static final void showArticle(Context context, int articleType, String articleId) {
        // Type 0 opens the text article screen, 1 the image article screen and 2 the video article
        // screen; any other value opens nothing.
        if (articleType == 0) {
            Intent intent = new Intent();
            intent.setClass(context, ArticleDetailsActivityV2.class);
            intent.putExtra("id", articleId);
            context.startActivity(intent);
        } else if (articleType == 1) {
            Intent intent = new Intent();
            intent.setClass(context, ImageArticleDetailsActivity.class);
            intent.putExtra("id", articleId);
            context.startActivity(intent);
        } else if (articleType == 2) {
            Intent intent = new Intent();
            intent.setClass(context, VideoArticleDetailsActivity.class);
            intent.putExtra("id", articleId);
            context.startActivity(intent);
        }
    }

    /**
     * 显示活动详情
     * @param activityId 活动Id
     */
    public static final void showActivity(Context context, String activityId) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityDetailsActivity.class);
        intent.putExtra("id", activityId);
        context.startActivity(intent);
    }

    /**
     * 显示商品详情
     * @param goodsId 商品id
     */
    public static final void showGoods(Context context, String goodsId) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailsActivity.class);
        intent.putExtra("id", goodsId);
        context.startActivity(intent);
    }

    /**
     * 显示用户详情
     * @param userId 用户id
     */
    public static final void showUser(Context context, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, UserProfileActivity.class);
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    /**
     * 电子票
     * @param orderId 订单id
     */
    public static final void showTick(Context context, String orderId) {
        // The order id is sent as "id", the same key the other detail screens use.
        Intent intent = new Intent();
        intent.setClass(context, ShowTicketActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 显示用户微博
     * @param user 用户
     */
    public static final void showUserWeibo(Context context, User user) {
        Uri mUri = Uri.parse(String.format("sinaweibo://userinfo?uid=%s", user.getWeibo()));
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        // startActivity throws when no app handles this URI, and the catch turns that into a
        // toast.
        try {
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.showMessage(context, "没有安装新浪微博客户端");
        }
    }
}
