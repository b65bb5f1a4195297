/*
 * Gives access to article-to-resource link rows through the inherited BaseManager methods, plus a
 * bulk delete of every link that belongs to one article.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ArticleResourceRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ArticleResourceRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ArticleResourceRelationManager extends BaseManager<ArticleResourceRelation, Long> {

    public ArticleResourceRelationManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getArticleResourceRelationDao());
    }


    /**
     * Runs one SQL delete for all rows whose ArticleId equals articleId. Cached entities stay
     * attached to the DAO's identity scope, and the resource rows themselves remain stored.
     */
    public void deleteByArticleId(String articleId) {
        QueryBuilder<ArticleResourceRelation> queryBuilder = this.queryBuilder();
        DeleteQuery<ArticleResourceRelation> deleteQuery =
                queryBuilder.where(ArticleResourceRelationDao.Properties.ArticleId.eq(articleId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }
}
