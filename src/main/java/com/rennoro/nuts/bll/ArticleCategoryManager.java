/*
 * Caches article categories. A JSON list is parsed and written in bulk, and the ordered list of
 * category ids is kept separately through IDListManager under one fixed key. loadLocalCache reads
 * that id list back and fetches the matching category rows. It returns only categories whose ids
 * were recorded with updateAllArticleCategory, even when more category rows are stored.
 */
package com.rennoro.nuts.bll;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ArticleCategoryDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.ArticleCategory;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArticleCategoryManager extends BaseManager<ArticleCategory, String> {
    private static final String ALL_ARTICLE_CATEGORY = "ALL_ARTICLE_CATEGORY";
    private IDListManager mIDListManager = new IDListManager();

    public ArticleCategoryManager() {

        super(Db.getDefaultDaoSession(MyApp.getContext()).getArticleCategoryDao());
    }

    public List<ArticleCategory> insertOrReplaceInTxWithJson(String json) {
        List<ArticleCategory> list = new ArrayList<>();
        Type type = new TypeToken<List<ArticleCategory>>() {
        }.getType();
        list = MyGson.build().fromJson(json, type);

        long begin = System.currentTimeMillis();

        insertOrReplaceInTx(list);
        long end = System.currentTimeMillis();
        LogUtil.i("insert [ArticleCategoryList] time span " + (end - begin));

        return list;
    }

    public long updateAllArticleCategory(List<String> ids) {
        return mIDListManager.updateIds(ALL_ARTICLE_CATEGORY, ids, false);
    }

    public List<ArticleCategory> loadLocalCache() {
        List<String> ids = mIDListManager.loadIds(ALL_ARTICLE_CATEGORY);
        // A null or empty id list returns an empty list without a query. Otherwise a raw WHERE
        // clause, built by IDListManager over the Id column, selects the rows.
        return ids == null || ids.isEmpty() ? new ArrayList<ArticleCategory>() :
                queryBuilder().where(new WhereCondition.StringCondition(
                        IDListManager.getIdWhereInCondition(ArticleCategoryDao.Properties.Id.columnName ,  ids)
                )).list();
    }
}
