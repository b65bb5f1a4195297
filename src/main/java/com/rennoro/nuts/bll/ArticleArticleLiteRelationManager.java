/*
 * Persists the relation rows between articles and their lite records through the BaseManager
 * operations, with one bulk delete by article id.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ArticleArticleLiteRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ArticleArticleLiteRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ArticleArticleLiteRelationManager extends BaseManager<ArticleArticleLiteRelation,Long> {
    public ArticleArticleLiteRelationManager(){
        super(Db
                .getDefaultDaoSession(MyApp.getContext()).getArticleArticleLiteRelationDao());
    }

    public void deleteByArticleId(String articleId) {
        QueryBuilder<ArticleArticleLiteRelation> query = queryBuilder();
        DeleteQuery<ArticleArticleLiteRelation> dq = query
                .where(ArticleArticleLiteRelationDao.Properties.ArticleId.eq(articleId))
                .buildDelete();
        // Removes all matching rows in one SQL DELETE and leaves already cached entities attached.
        dq.executeDeleteWithoutDetachingEntities();
    }
}
