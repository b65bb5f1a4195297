/*
 * Gives access to article-to-goods link rows through the inherited BaseManager methods, plus a
 * bulk delete of every link that belongs to one article.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ArticleGoodsRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ArticleGoodsRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ArticleGoodsRelationManager extends BaseManager<ArticleGoodsRelation, Long> {

    public ArticleGoodsRelationManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getArticleGoodsRelationDao());
    }


    /**
     * Runs one SQL delete for all rows whose ArticleId equals articleId. Entities already held in
     * the DAO's identity scope are not detached, and no goods rows are touched.
     */
    public void deleteByArticleId(String articleId) {
        QueryBuilder<ArticleGoodsRelation> queryBuilder = this.queryBuilder();
        DeleteQuery<ArticleGoodsRelation> deleteQuery =
                queryBuilder.where(ArticleGoodsRelationDao.Properties.ArticleId.eq(articleId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }
}
