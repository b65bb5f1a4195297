/*
 * Maps rows of a three-column SQLite table to and from ArticleCommentResourceRelation objects for
 * greenDAO's AbstractDao. The columns are an autoincrement Long key and two nullable text ids.
 * bindValues fills an insert or update statement, and readKey and readEntity read a row back
 * starting at a cursor offset. After an insert, the generated rowid is copied onto the entity as
 * its id. A lazily built, shared query lists the rows whose ARTICLE_COMMENT_ID equals a given
 * value, in ascending _id order.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ArticleCommentResourceRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ARTICLE_COMMENT_RESOURCE_RELATION".
 */
public class ArticleCommentResourceRelationDao extends AbstractDao<ArticleCommentResourceRelation, Long> {

    /**
     * createTable and dropTable spell the table name out themselves, so renaming the table means
     * changing them as well as this constant.
     */
    public static final String TABLENAME = "ARTICLE_COMMENT_RESOURCE_RELATION";

    /**
     * Properties of entity ArticleCommentResourceRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each property ordinal n is read from cursor column offset + n and bound to statement
         * parameter n + 1. For example, ResourceId (ordinal 2) goes to parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleCommentId = new Property(1, String.class, "articleCommentId", false, "ARTICLE_COMMENT_ID");
        public final static Property ResourceId = new Property(2, String.class, "resourceId", false, "RESOURCE_ID");
    }

    /**
     * Built once by the relation query method and then shared by every caller. Threads get their
     * own copies through forCurrentThread.
     */
    private Query<ArticleCommentResourceRelation> articleComment_ArticleCommentResourceRelationListQuery;

    public ArticleCommentResourceRelationDao(DaoConfig config) {
        super(config);
    }

    public ArticleCommentResourceRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, calling this on an existing table does nothing. With false, execSQL throws if
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_COMMENT_RESOURCE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_COMMENT_ID\" TEXT ," + // 1: articleCommentId
                "\"RESOURCE_ID\" TEXT);"); // 2: resourceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_COMMENT_RESOURCE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleCommentResourceRelation entity) {
        // The statement may be reused. Null fields below are skipped, so without this clear they
        // would keep the previous entity's values instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT value, and
        // updateKeyAfterInsert writes it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String articleCommentId = entity.getArticleCommentId();
        if (articleCommentId != null) {
            stmt.bindString(2, articleCommentId);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(3, resourceId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. For example, with offset 3 the id is
        // read from column 3, the comment id from column 4 and the resource id from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ArticleCommentResourceRelation readEntity(Cursor cursor, int offset) {
        ArticleCommentResourceRelation entity = new ArticleCommentResourceRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleCommentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // resourceId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleCommentResourceRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleCommentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResourceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ArticleCommentResourceRelation entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, it is SQLite's rowid alias, so rowId is
        // exactly the stored key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ArticleCommentResourceRelation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returns true because the entity has setters, which the in-place readEntity and
        // updateKeyAfterInsert depend on.
        return true;
    }

    /** Internal query to resolve the "articleCommentResourceRelationList" to-many relationship of ArticleComment. */
    public List<ArticleCommentResourceRelation> _queryArticleComment_ArticleCommentResourceRelationList(String articleCommentId) {
        // Locking on the DAO stops two threads that arrive at the same time from each building the
        // shared query.
        synchronized (this) {
            if (articleComment_ArticleCommentResourceRelationListQuery == null) {
                QueryBuilder<ArticleCommentResourceRelation> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; each call supplies the real comment id
                // through setParameter.
                queryBuilder.where(Properties.ArticleCommentId.eq(null));
                // "T" is the alias the query builder gives this table.
                queryBuilder.orderRaw("T.'_id' ASC");
                articleComment_ArticleCommentResourceRelationListQuery = queryBuilder.build();
            }
        }
        // The copy belongs to the calling thread, so setting its parameter cannot disturb a query
        // that another thread is running.
        Query<ArticleCommentResourceRelation> query = articleComment_ArticleCommentResourceRelationListQuery.forCurrentThread();
        query.setParameter(0, articleCommentId);
        return query.list();
    }
}
