/*
 * Persists article–comment relation rows through the BaseManager operations and removes every
 * relation of one article in a single bulk delete.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ArticleArticleCommentRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ArticleArticleCommentRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ArticleArticleCommentRelationManager extends BaseManager<ArticleArticleCommentRelation, Long> {
    public ArticleArticleCommentRelationManager() {
        super(com.rennoro.nuts.dal.Db
                .getDefaultDaoSession(MyApp.getContext()).getArticleArticleCommentRelationDao());
    }

    public void deleteByArticleId(String articleId) {
        QueryBuilder<ArticleArticleCommentRelation> query = queryBuilder();
        DeleteQuery<ArticleArticleCommentRelation> dq = query
                .where(ArticleArticleCommentRelationDao.Properties.ArticleId.eq(articleId))
                .buildDelete();
        // A single SQL DELETE over every row with this article id; cached entities are not
        // detached from the DAO.
        dq.executeDeleteWithoutDetachingEntities();
    }

}
