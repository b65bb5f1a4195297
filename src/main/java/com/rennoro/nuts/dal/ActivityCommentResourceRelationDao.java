/*
 * Maps ActivityCommentResourceRelation objects to rows of a three-column SQLite table that pairs
 * an activity comment id with a resource id under a numeric key that SQLite assigns. The
 * Properties ordinals, the CREATE TABLE column order, the bind positions in bindValues and the
 * cursor reads must line up: property ordinal n is bound at position n+1 and read at offset+n. The
 * greenDAO base class calls bindValues on insert, then updateKeyAfterInsert, and calls the
 * readEntity methods when loading rows. The extra query method returns the relation rows whose
 * comment id equals a given value.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ActivityCommentResourceRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ACTIVITY_COMMENT_RESOURCE_RELATION".
 */
public class ActivityCommentResourceRelationDao extends AbstractDao<ActivityCommentResourceRelation, Long> {

    public static final String TABLENAME = "ACTIVITY_COMMENT_RESOURCE_RELATION";

    /**
     * Properties of entity ActivityCommentResourceRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, and its column is named "_id" rather than "ID", so raw
         * SQL such as the ordering in the relation query must use that name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityCommentId = new Property(1, String.class, "activityCommentId", false, "ACTIVITY_COMMENT_ID");
        public final static Property ResourceId = new Property(2, String.class, "resourceId", false, "RESOURCE_ID");
    }

    /**
     * Holds the compiled per-comment lookup. It stays null until the lookup method first runs and
     * is then reused by every later call.
     */
    private Query<ActivityCommentResourceRelation> activityComment_ActivityCommentResourceRelationListQuery;

    public ActivityCommentResourceRelationDao(DaoConfig config) {
        super(config);
    }

    public ActivityCommentResourceRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the CREATE statement fails when the table already exists, and
        // execSQL reports that failure as an exception.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on an INTEGER PRIMARY KEY lets SQLite choose the key whenever _id is left
        // unbound on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_COMMENT_RESOURCE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTIVITY_COMMENT_ID\" TEXT ," + // 1: activityCommentId
                "\"RESOURCE_ID\" TEXT);"); // 2: resourceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_COMMENT_RESOURCE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActivityCommentResourceRelation entity) {
        // The statement is reused across entities, so clearing it first makes every field skipped
        // below go in as NULL rather than as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns a new key, while an id that is already set is
        // inserted exactly as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String activityCommentId = entity.getActivityCommentId();
        if (activityCommentId != null) {
            stmt.bindString(2, activityCommentId);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(3, resourceId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor, so offset must point
        // at the slice start, for example 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ActivityCommentResourceRelation readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns at offset to offset+2 and turns each SQL NULL into
        // a Java null.
        ActivityCommentResourceRelation entity = new ActivityCommentResourceRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // activityCommentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // resourceId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityCommentResourceRelation entity, int offset) {
        // Overwrites every field of an instance the caller already holds, using the same positions
        // and null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityCommentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResourceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActivityCommentResourceRelation entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the row id is the key itself. For example, a row
        // inserted as row 42 gets setId(42) and 42 is returned.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ActivityCommentResourceRelation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refill existing instances in place through the second
        // readEntity.
        return true;
    }

    /** Internal query to resolve the "activityCommentResourceRelationList" to-many relationship of ActivityComment. */
    public List<ActivityCommentResourceRelation> _queryActivityComment_ActivityCommentResourceRelationList(String activityCommentId) {
        // The query is built once under the DAO's lock, so two first callers cannot each build and
        // store their own copy. Only the build step runs under the lock.
        synchronized (this) {
            if (activityComment_ActivityCommentResourceRelationListQuery == null) {
                QueryBuilder<ActivityCommentResourceRelation> queryBuilder = queryBuilder();
                // eq(null) only reserves a placeholder at parameter index 0. The real comment id
                // is bound on each call below.
                queryBuilder.where(Properties.ActivityCommentId.eq(null));
                // Ordering by _id ascending returns relations in key order, which for
                // AUTOINCREMENT keys follows insertion order.
                queryBuilder.orderRaw("T.'_id' ASC");
                activityComment_ActivityCommentResourceRelationListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands this thread its own copy of the shared query, so setting the
        // parameter here cannot clash with a lookup running on another thread.
        Query<ActivityCommentResourceRelation> query = activityComment_ActivityCommentResourceRelationListQuery.forCurrentThread();
        query.setParameter(0, activityCommentId);
        return query.list();
    }
}
