/*
 * Stores links that pair an article id with a lite article id, under an integer _id that SQLite
 * assigns, and finds every link for one lite article. bindValues leaves a null id unbound, so
 * SQLite generates the key, and updateKeyAfterInsert copies it back onto the entity. The lookup
 * method builds its query the first time it is called, under the DAO's lock, and keeps it in a
 * field. Each call then takes a per-thread copy, binds the lite article id and returns the matches
 * in _id order.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ArticleArticleLiteRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ARTICLE_ARTICLE_LITE_RELATION".
 */
public class ArticleArticleLiteRelationDao extends AbstractDao<ArticleArticleLiteRelation, Long> {

    public static final String TABLENAME = "ARTICLE_ARTICLE_LITE_RELATION";

    /**
     * Properties of entity ArticleArticleLiteRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property ArticleLiteId = new Property(2, String.class, "articleLiteId", false, "ARTICLE_LITE_ID");
    }

    /**
     * Lazily created by the lookup below and reused afterwards. It is only ever assigned inside
     * the synchronized block.
     */
    private Query<ArticleArticleLiteRelation> articleLite_ArticleArticleLiteRelationListQuery;

    public ArticleArticleLiteRelationDao(DaoConfig config) {
        super(config);
    }

    public ArticleArticleLiteRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite issue ids that are never reused, even after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_ARTICLE_LITE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT ," + // 1: articleId
                "\"ARTICLE_LITE_ID\" TEXT);"); // 2: articleLiteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_ARTICLE_LITE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleArticleLiteRelation entity) {
        // Leftover bindings from the statement's last use are removed, so each skipped null field
        // is written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // When the id is null nothing is bound, and SQLite supplies the next key.
            stmt.bindLong(1, id);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }

        String articleLiteId = entity.getArticleLiteId();
        if (articleLiteId != null) {
            stmt.bindString(3, articleLiteId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Example: at offset 0 the key comes from column 0; at offset 4, from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ArticleArticleLiteRelation readEntity(Cursor cursor, int offset) {
        ArticleArticleLiteRelation entity = new ArticleArticleLiteRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // articleLiteId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleArticleLiteRelation entity, int offset) {
        // Refreshes an existing object field by field, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleLiteId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ArticleArticleLiteRelation entity, long rowId) {
        // The row id returned by the insert becomes both the entity's id and its key, so the
        // object can be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ArticleArticleLiteRelation entity) {
        // A null entity gives a null key.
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

    /** Internal query to resolve the "articleArticleLiteRelationList" to-many relationship of ArticleLite. */
    public List<ArticleArticleLiteRelation> _queryArticleLite_ArticleArticleLiteRelationList(String articleLiteId) {
        // The check and the build happen together under the lock, so two first callers cannot each
        // create a query.
        synchronized (this) {
            if (articleLite_ArticleArticleLiteRelationListQuery == null) {
                QueryBuilder<ArticleArticleLiteRelation> queryBuilder = queryBuilder();
                // The placeholder null stands for ARTICLE_LITE_ID = ?, which is filled in as
                // parameter 0 on each call.
                queryBuilder.where(Properties.ArticleLiteId.eq(null));
                // T is greenDAO's alias for this table. Ascending _id lists the links oldest
                // first.
                queryBuilder.orderRaw("T.'_id' ASC");
                articleLite_ArticleArticleLiteRelationListQuery = queryBuilder.build();
            }
        }
        // Working on this thread's own copy keeps parameter values separate between threads.
        Query<ArticleArticleLiteRelation> query = articleLite_ArticleArticleLiteRelationListQuery.forCurrentThread();
        query.setParameter(0, articleLiteId);
        // Runs the query and returns all matches, or an empty list when there are none.
        return query.list();
    }
}
