/*
 * Keeps links that pair an article id with an activity id, under an integer _id that SQLite
 * generates, and returns every link for one activity. bindValues binds the id only when it is set.
 * A new entity therefore gets its key from SQLite, and updateKeyAfterInsert writes that key back
 * onto the entity. The activity lookup builds its query once, keeps it in a field shared by all
 * callers, and gives each thread its own copy for binding the activity id.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ArticleActivityRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ARTICLE_ACTIVITY_RELATION".
 */
public class ArticleActivityRelationDao extends AbstractDao<ArticleActivityRelation, Long> {

    public static final String TABLENAME = "ARTICLE_ACTIVITY_RELATION";

    /**
     * Properties of entity ArticleActivityRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property ActivityId = new Property(2, String.class, "activityId", false, "ACTIVITY_ID");
    }

    /**
     * Null until the first lookup builds it under the DAO's lock; after that it is reused and
     * never rebuilt.
     */
    private Query<ArticleActivityRelation> activity_ArticleActivityRelationListQuery;

    public ArticleActivityRelationDao(DaoConfig config) {
        super(config);
    }

    public ArticleActivityRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite never reuses the _id of a deleted row, so new relations
        // always get ids higher than any issued before.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_ACTIVITY_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT ," + // 1: articleId
                "\"ACTIVITY_ID\" TEXT);"); // 2: activityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_ACTIVITY_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleActivityRelation entity) {
        // Clearing stops a value left over from the previous entity from filling a slot that is
        // skipped below because its field is null.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the slot NULL, so SQLite chooses the next key. A set id is inserted
            // exactly as given.
            stmt.bindLong(1, id);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }

        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(3, activityId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A stored row's INTEGER PRIMARY KEY cannot be NULL, so null comes back only for a cursor
        // that holds no key at this offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ArticleActivityRelation readEntity(Cursor cursor, int offset) {
        ArticleActivityRelation entity = new ArticleActivityRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // activityId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleActivityRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActivityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ArticleActivityRelation entity, long rowId) {
        // Example: inserting with a null id, where SQLite returns row 42, sets the entity's id to
        // 42 and returns 42 as its key. Later updates and deletes then target that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ArticleActivityRelation entity) {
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

    /** Internal query to resolve the "articleActivityRelationList" to-many relationship of Activity. */
    public List<ArticleActivityRelation> _queryActivity_ArticleActivityRelationList(String activityId) {
        // The lock makes threads that race on the first call build only one query. It is released
        // before the query runs.
        synchronized (this) {
            if (activity_ArticleActivityRelationListQuery == null) {
                QueryBuilder<ArticleActivityRelation> queryBuilder = queryBuilder();
                // eq(null) only sets up the condition ACTIVITY_ID = ?; each call supplies the real
                // value as parameter 0.
                queryBuilder.where(Properties.ActivityId.eq(null));
                // T is the alias greenDAO gives this table in its queries. Sorting by _id returns
                // the links in the order they were inserted.
                queryBuilder.orderRaw("T.'_id' ASC");
                activity_ArticleActivityRelationListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands this thread its own instance, so setting the parameter cannot
        // disturb another thread that is running the shared query.
        Query<ArticleActivityRelation> query = activity_ArticleActivityRelationListQuery.forCurrentThread();
        query.setParameter(0, activityId);
        // Runs the query right away; an activity with no links gives an empty list.
        return query.list();
    }
}
