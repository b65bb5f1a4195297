/*
 * Keeps links that pair an article id with an article comment id, under an AUTOINCREMENT integer
 * _id, and lists the links that belong to one comment. An entity inserted with a null id gets the
 * row id SQLite returns, written back by updateKeyAfterInsert. The comment lookup caches a single
 * query built lazily under the DAO's lock. It binds the comment id on a thread-local copy and
 * returns the matches sorted by _id. The Properties ordinals tie each field to the same column
 * position for binding and reading.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ArticleArticleCommentRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ARTICLE_ARTICLE_COMMENT_RELATION".
 */
public class ArticleArticleCommentRelationDao extends AbstractDao<ArticleArticleCommentRelation, Long> {

    public static final String TABLENAME = "ARTICLE_ARTICLE_COMMENT_RELATION";

    /**
     * Properties of entity ArticleArticleCommentRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property ArticleCommentId = new Property(2, String.class, "articleCommentId", false, "ARTICLE_COMMENT_ID");
    }

    /**
     * Holds the compiled lookup query once it is first needed; guarded by synchronized(this) while
     * it is being created.
     */
    private Query<ArticleArticleCommentRelation> articleComment_ArticleArticleCommentRelationListQuery;

    public ArticleArticleCommentRelationDao(DaoConfig config) {
        super(config);
    }

    public ArticleArticleCommentRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained. Both link columns accept NULL, and nothing here stops the same
        // pair from being stored twice.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_ARTICLE_COMMENT_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT ," + // 1: articleId
                "\"ARTICLE_COMMENT_ID\" TEXT);"); // 2: articleCommentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_ARTICLE_COMMENT_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleArticleCommentRelation entity) {
        // A cleared statement means a null field below is stored as NULL, not as whatever the last
        // entity bound there.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Binding a set id lets the base class reuse this method for rows that already have
            // keys. A null id lets SQLite pick one.
            stmt.bindLong(1, id);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }

        String articleCommentId = entity.getArticleCommentId();
        if (articleCommentId != null) {
            stmt.bindString(3, articleCommentId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the long key from the first column of this entity's block, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ArticleArticleCommentRelation readEntity(Cursor cursor, int offset) {
        ArticleArticleCommentRelation entity = new ArticleArticleCommentRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // articleCommentId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleArticleCommentRelation entity, int offset) {
        // Unlike the constructor form, this reuses an existing object and replaces all of its
        // fields with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleCommentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ArticleArticleCommentRelation entity, long rowId) {
        // Example: a new relation inserted as row 7 gets id 7 here, so deleting it later removes
        // row 7.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ArticleArticleCommentRelation entity) {
        // A null entity maps to a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "articleArticleCommentRelationList" to-many relationship of ArticleComment. */
    public List<ArticleArticleCommentRelation> _queryArticleComment_ArticleArticleCommentRelationList(String articleCommentId) {
        // Threads that call this at the same time for the first time still end up sharing a single
        // built query.
        synchronized (this) {
            if (articleComment_ArticleArticleCommentRelationListQuery == null) {
                QueryBuilder<ArticleArticleCommentRelation> queryBuilder = queryBuilder();
                // Sets up the condition ARTICLE_COMMENT_ID = ?; the value passed to eq is a
                // placeholder that setParameter replaces.
                queryBuilder.where(Properties.ArticleCommentId.eq(null));
                // Orders the results by the generated _id, which matches insertion order because
                // AUTOINCREMENT ids only grow.
                queryBuilder.orderRaw("T.'_id' ASC");
                articleComment_ArticleArticleCommentRelationListQuery = queryBuilder.build();
            }
        }
        // Parameters are set on this thread's own instance, so callers on different threads do not
        // overwrite each other's comment id.
        Query<ArticleArticleCommentRelation> query = articleComment_ArticleArticleCommentRelationListQuery.forCurrentThread();
        query.setParameter(0, articleCommentId);
        // Returns a list that is empty when the comment has no links.
        return query.list();
    }
}
