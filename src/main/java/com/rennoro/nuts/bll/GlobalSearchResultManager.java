/*
 * Parses a global search response and saves its users, articles and activities, each through its
 * own manager's insertOrReplace. All of this runs inside one transaction opened on the default
 * session's database, and the parsed result is returned.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.GlobalSearchResult;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.util.LogUtil;

public class GlobalSearchResultManager {
    private UserManager mUserManager;
    private ArticleManager mArticleManager;
    private ActivityManager mActivityManager;

    public GlobalSearchResultManager() {
        mUserManager = new UserManager();
        mArticleManager = new ArticleManager();
        mActivityManager = new ActivityManager();
    }

    public GlobalSearchResult insertWithJson(String json) {
        GlobalSearchResult result = new MyGson().build().fromJson(json, GlobalSearchResult.class);
        long t0 = System.currentTimeMillis();
        Db.getDefaultDaoSession(MyApp.getContext()).getDatabase().beginTransaction();
        try {


            // A null or empty list is skipped; otherwise each entry is written one at a time.
            if (result.getUsers() != null && !result.getUsers().isEmpty()) {
                for (User user : result.getUsers()) {
                    mUserManager.insertOrReplace(user);
                }
            }

            if (result.getArticles() != null && !result.getArticles().isEmpty()) {
                for (Article article : result.getArticles()) {
                    mArticleManager.insertOrReplace(article);
                }
            }

            if (result.getActivities() != null && !result.getActivities().isEmpty()) {
                for (Activity activity : result.getActivities()) {
                    mActivityManager.insertOrReplace(activity);
                }
            }
            // Reached only if every write succeeded. An exception skips this line, so
            // endTransaction in finally rolls back all three groups together and the exception is
            // rethrown.
            Db.getDefaultDaoSession(MyApp.getContext()).getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            Db.getDefaultDaoSession(MyApp.getContext()).getDatabase().endTransaction();
        }
        long t1 = System.currentTimeMillis();
        // Logs the milliseconds spent inside the transaction; JSON parsing is not counted.
        LogUtil.i("insert [GlobalSearchResult] time span " + (t1 - t0));
        return result;
    }
}
