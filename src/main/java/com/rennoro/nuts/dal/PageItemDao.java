/*
 * Persists PageItem rows in a six-column table keyed by a text ID and, like OrderDao, passes the
 * DaoSession to each attached PageItem. bindValues writes the fields in column order, readKey and
 * the readEntity overloads read them back from a cursor offset, and attachEntity gives the entity
 * the session. Only type is a primitive in a NOT NULL column; ct, articleId, activityId and
 * topicId are nullable.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.PageItem;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PAGE_ITEM".
 */
public class PageItemDao extends AbstractDao<PageItem, String> {

    public static final String TABLENAME = "PAGE_ITEM";

    /**
     * Properties of entity PageItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (fourth argument true), matching the ID
         * column's PRIMARY KEY.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Ct = new Property(2, Long.class, "ct", false, "CT");
        public final static Property ArticleId = new Property(3, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property ActivityId = new Property(4, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property TopicId = new Property(5, String.class, "topicId", false, "TOPIC_ID");
    }

    /**
     * Assigned only in the two-argument constructor; the one-argument constructor leaves it null,
     * which attachEntity then passes on.
     */
    private DaoSession daoSession;

    public PageItemDao(DaoConfig config) {
        super(config);
    }

    public PageItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_ITEM\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"CT\" INTEGER ," + // 2: ct
                "\"ARTICLE_ID\" TEXT ," + // 3: articleId
                "\"ACTIVITY_ID\" TEXT ," + // 4: activityId
                "\"TOPIC_ID\" TEXT);"); // 5: topicId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PageItem entity) {
        // Clearing first so a null ct, articleId, activityId or topicId is sent as NULL instead of
        // the previous PageItem's value on the reused statement.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // type goes to parameter 2 without a check because getType returns a primitive.
        stmt.bindLong(2, entity.getType());

        Long ct = entity.getCt();
        if (ct != null) {
            // Parameter 3 holds ct, column position 2; in this table ct directly follows type,
            // unlike MessageDao where text sits between them.
            stmt.bindLong(3, ct);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(4, articleId);
        }

        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(5, activityId);
        }

        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(6, topicId);
        }
    }

    @Override
    protected void attachEntity(PageItem entity) {
        super.attachEntity(entity);
        // Runs after the base hook so that each PageItem this DAO attaches carries this DAO's
        // session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PageItem readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; e.g. with offset 2, type comes from cursor
        // column 3 and topicId from column 7.
        PageItem entity = new PageItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ct
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // articleId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // activityId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // topicId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PageItem entity, int offset) {
        // Updates an existing PageItem in place from the same positions, so a caller's reference
        // keeps pointing at the refreshed data.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setCt(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setArticleId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActivityId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopicId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(PageItem entity, long rowId) {
        // The key is the ID set before insert, so rowId is ignored.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(PageItem entity) {
        // Returns null for a null entity instead of throwing.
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
}
