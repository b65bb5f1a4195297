/*
 * Holds links that pair an article id with an article comment id, keyed by a text id the caller
 * assigns, and lists every link for one comment. With a text key SQLite generates nothing, so an
 * entity needs its id before it is inserted, and updateKeyAfterInsert simply returns it. The
 * comment lookup builds one shared query lazily under the DAO's lock, then binds the comment id on
 * a per-thread copy and runs it. Unlike the integer-keyed relation DAOs, this lookup sets no sort
 * order.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ArticleAllArticleCommentRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ARTICLE_ALL_ARTICLE_COMMENT_RELATION".
 */
public class ArticleAllArticleCommentRelationDao extends AbstractDao<ArticleAllArticleCommentRelation, String> {

    public static final String TABLENAME = "ARTICLE_ALL_ARTICLE_COMMENT_RELATION";

    /**
     * Properties of entity ArticleAllArticleCommentRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property ArticleCommentId = new Property(2, String.class, "articleCommentId", false, "ARTICLE_COMMENT_ID");
    }

    /**
     * Created on the first lookup and then kept for the life of this DAO. Every caller shares it
     * through per-thread copies.
     */
    private Query<ArticleAllArticleCommentRelation> articleComment_AllArticleCommentIdQuery;

    public ArticleAllArticleCommentRelationDao(DaoConfig config) {
        super(config);
    }

    public ArticleAllArticleCommentRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS lets schema setup run again on a database that already has this table
        // without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_ALL_ARTICLE_COMMENT_RELATION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ARTICLE_ID\" TEXT ," + // 1: articleId
                "\"ARTICLE_COMMENT_ID\" TEXT);"); // 2: articleCommentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_ALL_ARTICLE_COMMENT_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleAllArticleCommentRelation entity) {
        // Bindings from the previous use of this statement are cleared, so any field skipped below
        // ends up as NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // The id must be non-null when inserting: leaving this slot unbound writes NULL, which
            // the NOT NULL primary key refuses.
            stmt.bindString(1, id);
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
    public String readKey(Cursor cursor, int offset) {
        // The key is plain text at the first column of this entity's block in the cursor, which
        // starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ArticleAllArticleCommentRelation readEntity(Cursor cursor, int offset) {
        ArticleAllArticleCommentRelation entity = new ArticleAllArticleCommentRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // articleCommentId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleAllArticleCommentRelation entity, int offset) {
        // Reloads all three fields in place, and a NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleCommentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ArticleAllArticleCommentRelation entity, long rowId) {
        // The SQLite row id is not used, because the key was already supplied in the id column.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ArticleAllArticleCommentRelation entity) {
        // Returns null for a null entity rather than throwing.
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

    /** Internal query to resolve the "allArticleCommentId" to-many relationship of ArticleComment. */
    public List<ArticleAllArticleCommentRelation> _queryArticleComment_AllArticleCommentId(String articleCommentId) {
        // Only one thread at a time can test and fill the cached query, so it is built exactly
        // once.
        synchronized (this) {
            if (articleComment_AllArticleCommentIdQuery == null) {
                QueryBuilder<ArticleAllArticleCommentRelation> queryBuilder = queryBuilder();
                // The null here is a placeholder for ARTICLE_COMMENT_ID = ?; it is replaced by
                // parameter 0 on each call.
                queryBuilder.where(Properties.ArticleCommentId.eq(null));
                articleComment_AllArticleCommentIdQuery = queryBuilder.build();
            }
        }
        // The per-thread instance keeps one caller's comment id from leaking into another thread's
        // run of the same query.
        Query<ArticleAllArticleCommentRelation> query = articleComment_AllArticleCommentIdQuery.forCurrentThread();
        query.setParameter(0, articleCommentId);
        // No ORDER BY is set, so the list order is whatever SQLite returns. A comment with no
        // links gives an empty list.
        return query.list();
    }
}
