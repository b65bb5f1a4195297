/*
 * Persists the rows linking an article comment to its image resources and deletes all links of one
 * comment at once. ArticleCommentManager calls that delete before it re-inserts the links each
 * time it saves a comment.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ArticleCommentResourceRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ArticleCommentResourceRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ArticleCommentResourceRelationManager extends BaseManager<ArticleCommentResourceRelation, Long> {
    public ArticleCommentResourceRelationManager() {
        super(com.rennoro.nuts.dal.Db
                .getDefaultDaoSession(MyApp.getContext()).getArticleCommentResourceRelationDao());
    }

    public void deleteByArticleCommentId(String articleCommentId) {
        QueryBuilder<ArticleCommentResourceRelation> query = queryBuilder();
        DeleteQuery<ArticleCommentResourceRelation> dq = query
                .where(ArticleCommentResourceRelationDao.Properties.ArticleCommentId.eq(articleCommentId))
                .buildDelete();
        // One SQL DELETE removes every matching row, and entities already cached by the DAO stay
        // attached.
        dq.executeDeleteWithoutDetachingEntities();
    }

}
