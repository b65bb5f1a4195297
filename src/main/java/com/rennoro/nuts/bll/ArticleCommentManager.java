/*
 * Caches article comments together with their users, images and article links. insertOrReplace is
 * the core write: it stores the user and reply user, the comment row, its image resources and a
 * rebuilt set of comment–image relation rows. The JSON entry points parse comments with MyGson and
 * run that write inside one database transaction, optionally also linking each comment to an
 * article. Reads work two ways: loadLimitList joins the article link table, and
 * loadArticleComments pages through an id list kept per article by IDListManager.
 */
package com.rennoro.nuts.bll;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ArticleAllArticleCommentRelationDao;
import com.rennoro.nuts.dal.ArticleCommentDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.ArticleAllArticleCommentRelation;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.entity.greendao.ArticleCommentResourceRelation;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArticleCommentManager extends BaseManager<ArticleComment, String> {

    /**
     * IDListManager key per article; article id "a1" gives "article.comment.a1".
     */
    private static final String KEY_FORMAT_ARTICLE_COMMENT = "article.comment.%s";
    private IDListManager mIdListManager = new IDListManager();
    private UserManager mUserManager = new UserManager();
    private ResourceManager mResourceManager = new ResourceManager();
    private ArticleCommentResourceRelationManager mArticleCommentResourceRelationManager = new ArticleCommentResourceRelationManager();
    private ArticleAllArticleCommentRelationManager mArticleAllArticleCommentRelationManager = new ArticleAllArticleCommentRelationManager();

    public ArticleCommentManager() {
        super(com.rennoro.nuts.dal.Db
                .getDefaultDaoSession(MyApp.getContext()).getArticleCommentDao());
    }

    /**
     * The user and reply user parsed into the plain fields are saved first, then copied into the
     * entity's relations with setUser and setReplyUser. These setters run even when a field is
     * null, which leaves the comment without that user.
     */
    @Override
    public long insertOrReplace(ArticleComment articleComment) {
        if (articleComment.getUserField() != null) {
            mUserManager.insertOrReplace(articleComment.getUserField());
        }
        articleComment.setUser(articleComment.getUserField());

        if (articleComment.getReplyUserField() != null) {
            mUserManager.insertOrReplace(articleComment.getReplyUserField());
        }
        articleComment.setReplyUser(articleComment.getReplyUserField());

        super.insertOrReplace(articleComment);
        // Relation rows pair the comment id with each image resource id, and they are built only
        // after the resources themselves have been saved.
        List<ArticleCommentResourceRelation> articleCommentResourceRelationList = new ArrayList<>();
        if (articleComment.getImageField() != null && !articleComment.getImageField().isEmpty()) {
            mResourceManager.insertOrReplaceInTx(articleComment.getImageField());
            for (Resource resource : articleComment.getImageField()) {
                ArticleCommentResourceRelation articleCommentResourceRelation = new ArticleCommentResourceRelation();
                articleCommentResourceRelation.setArticleCommentId(articleComment.getId());
                articleCommentResourceRelation.setResourceId(resource.getId());
                articleCommentResourceRelationList.add(articleCommentResourceRelation);
            }
        }
        // Old image links are cleared every time. A comment saved without images therefore ends
        // with no relation rows, and a changed image list leaves no stale links.
        mArticleCommentResourceRelationManager.deleteByArticleCommentId(articleComment.getId());
        if (!articleCommentResourceRelationList.isEmpty()) {
            mArticleCommentResourceRelationManager.insertOrReplaceInTx(articleCommentResourceRelationList);
        }

        // The returned value comes from this second write of the same comment.
        return super.insertOrReplace(articleComment);
    }

    /**
     * greenDAO's queryRawCreate puts the SELECT over the comment table, aliased T, in front of
     * this clause. The clause joins the link table as K, keeps comments linked to articleId, sorts
     * by Ct largest first and caps the result at limit. Both values are bound as parameters, so
     * limit 3 gives at most the three comments with the largest Ct.
     */
    public List<ArticleComment> loadLimitList(String articleId, int limit) {
        ArticleCommentDao dao = com.rennoro.nuts.dal.Db.getDefaultDaoSession(MyApp.getContext()).getArticleCommentDao();
        return dao.queryRawCreate(
                " LEFT JOIN ARTICLE_ALL_ARTICLE_COMMENT_RELATION K ON T."
                        + ArticleCommentDao.Properties.Id.columnName
                        + "=K."
                        + ArticleAllArticleCommentRelationDao.Properties.ArticleCommentId.columnName
                        + " WHERE K."
                        + ArticleAllArticleCommentRelationDao.Properties.ArticleId.columnName
                        + "=?"
                        + " Order by T."
                        + ArticleCommentDao.Properties.Ct.columnName
                        + " desc"
                        + " limit ?",
                articleId, limit).list();
    }

    /**
     * Saves the comment and then its link to the article. The link id is fixed by the pair:
     * article "a1" and comment "c9" give "a1_c9", so saving again replaces the link rather than
     * adding a second one.
     */
    public void insertOrReplace(String articleId, ArticleComment articleComment) {
        insertOrReplace(articleComment);
        ArticleAllArticleCommentRelation articleAllArticleCommentRelation = new ArticleAllArticleCommentRelation();
        articleAllArticleCommentRelation.setId(String.format("%s_%s", articleId, articleComment.getId()));
        articleAllArticleCommentRelation.setArticleId(articleId);
        articleAllArticleCommentRelation.setArticleCommentId(articleComment.getId());
        mArticleAllArticleCommentRelationManager.insertOrReplace(articleAllArticleCommentRelation);
    }

    public ArticleComment insertOrReplaceWithJson(String json) {
        ArticleComment entity = MyGson.build().fromJson(json, ArticleComment.class);

        long begin = System.currentTimeMillis();
        // The whole multi-table write of insertOrReplace runs in one transaction. On an exception,
        // endTransaction runs without the success mark, everything is rolled back and the
        // exception is rethrown.
        getDatabase().beginTransaction();
        try {
            insertOrReplace(entity);
            getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            throw e;
        } finally {
            getDatabase().endTransaction();
        }
        long end = System.currentTimeMillis();
        LogUtil.i("insert [ArticleCommentListJson] time span " + (end - begin));

        return entity;
    }

    /**
     * Every parsed comment is saved and linked to articleId within a single transaction, so either
     * all comments and links are written or none are.
     */
    public List<ArticleComment> insertOrReplaceInTxWithJson(String articleId, String json) {
        List<ArticleComment> list = new ArrayList<>();
        Type type = new TypeToken<List<ArticleComment>>() {
        }.getType();
        list = MyGson.build().fromJson(json, type);

        long begin = System.currentTimeMillis();

        getDatabase().beginTransaction();
        try {
            for (ArticleComment articleComment : list) {
                insertOrReplace(articleId, articleComment);
            }
            getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            throw e;
        } finally {
            getDatabase().endTransaction();
        }
        long end = System.currentTimeMillis();
        LogUtil.i("insert [ArticleCommentListJson] time span " + (end - begin));
        return list;
    }

    /**
     * Works like the article variant above but writes no article links.
     */
    public List<ArticleComment> insertOrReplaceInTxWithJson(String json) {
        List<ArticleComment> list = new ArrayList<>();
        Type type = new TypeToken<List<ArticleComment>>() {
        }.getType();
        list = MyGson.build().fromJson(json, type);

        long begin = System.currentTimeMillis();

        getDatabase().beginTransaction();
        try {
            for (ArticleComment articleComment : list) {
                insertOrReplace(articleComment);
            }
            getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            throw e;
        } finally {
            getDatabase().endTransaction();
        }
        long end = System.currentTimeMillis();
        LogUtil.i("insert [ArticleCommentListJson] time span " + (end - begin));
        return list;
    }

    private String getArticleCommentKey(String articleId) {
        return String.format(KEY_FORMAT_ARTICLE_COMMENT, articleId);
    }

    /**
     * Pages through the ordered id list stored under key. From 20 with count 10 over 25 ids takes
     * ids 20 to 24. A from at or past the end returns an empty list without a query. The selected
     * ids are fetched through a raw WHERE clause built by IDListManager.
     */
    private List<ArticleComment> getArticleComments(int from, int count, String key) {
        List<String> ids = mIdListManager.loadIds(key);
        List<ArticleComment> list = new ArrayList<>();
        if (from < ids.size()) {
            int end = Math.min(from + count, ids.size());
            List<String> subIds = ids.subList(from, end);
            if (subIds.size() > 0) {
                list = queryBuilder()
                        .where(
                                new WhereCondition.StringCondition(
                                        IDListManager.getIdWhereInCondition(ArticleCommentDao.Properties.Id.columnName, subIds)
                                )
                        )
                        .list();
            }
        }
        return list;
    }

    /**
     * updateArticleComment, prependArticleComment and loadArticleComments all derive the same
     * per-article key, so the ids written by the first two are the ones the paging read sees.
     */
    public long updateArticleComment(String articleId, List<String> ids, boolean append) {
        String key = this.getArticleCommentKey(articleId);
        return mIdListManager.updateIds(key, ids, append);
    }

    public long prependArticleComment(String articleId, String id) {
        String key = this.getArticleCommentKey(articleId);
        return mIdListManager.prependIds(key, id);
    }

    public List<ArticleComment> loadArticleComments(String articleId, int from, int count) {
        String key = this.getArticleCommentKey(articleId);
        return getArticleComments(from, count, key);
    }
}
