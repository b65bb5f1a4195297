/*
 * Persists article–activity relation rows through the BaseManager operations and adds a bulk
 * delete of every relation belonging to one article.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ArticleActivityRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ArticleActivityRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ArticleActivityRelationManager extends BaseManager<ArticleActivityRelation, Long> {
    public ArticleActivityRelationManager() {
        super(com.rennoro.nuts.dal.Db
                .getDefaultDaoSession(MyApp.getContext()).getArticleActivityRelationDao());
    }

    public void deleteByArticleId(String articleId) {
        QueryBuilder<ArticleActivityRelation> query = queryBuilder();
        DeleteQuery<ArticleActivityRelation> dq = query
                .where(ArticleActivityRelationDao.Properties.ArticleId.eq(articleId))
                .buildDelete();
        // One SQL DELETE removes all matching rows; entities the DAO has already cached are left
        // attached.
        dq.executeDeleteWithoutDetachingEntities();
    }

}
