/*
 * Maps ActivityResourceRelation objects to a three-column table that links an activity id to a
 * resource id, with a numeric key that SQLite assigns. Each property's ordinal is its column index
 * in createTable, its bind position minus one, and its offset in cursor reads. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity. The lookup method lazily builds one
 * shared query that selects all relation rows for a given activity id in key order, and gives each
 * calling thread its own copy of that query.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ActivityResourceRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ACTIVITY_RESOURCE_RELATION".
 */
public class ActivityResourceRelationDao extends AbstractDao<ActivityResourceRelation, Long> {

    public static final String TABLENAME = "ACTIVITY_RESOURCE_RELATION";

    /**
     * Properties of entity ActivityResourceRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property maps to column "_id", which is the name the raw ordering in the lookup
         * query refers to.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityId = new Property(1, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property ResourceId = new Property(2, String.class, "resourceId", false, "RESOURCE_ID");
    }

    /**
     * The compiled lookup query, built on the first lookup call and reused afterwards. It is null
     * until then.
     */
    private Query<ActivityResourceRelation> activity_ActivityResourceRelationListQuery;

    public ActivityResourceRelationDao(DaoConfig config) {
        super(config);
    }

    public ActivityResourceRelationDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class, since this DAO keeps no session field and does
        // not override attachEntity.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks the key whenever position 1
        // is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_RESOURCE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTIVITY_ID\" TEXT ," + // 1: activityId
                "\"RESOURCE_ID\" TEXT);"); // 2: resourceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_RESOURCE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActivityResourceRelation entity) {
        // Because the statement is reused, clearing makes each skipped null field bind as NULL
        // instead of keeping an old value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving a null id unbound is what allows SQLite to assign the key, while a non-null id
        // is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(2, activityId);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(3, resourceId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset+0. A NULL there yields a null key, but an INTEGER PRIMARY
        // KEY column cannot hold NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ActivityResourceRelation readEntity(Cursor cursor, int offset) {
        // Reads the three columns in ordinal order from offset and maps each SQL NULL to null.
        ActivityResourceRelation entity = new ActivityResourceRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // activityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // resourceId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityResourceRelation entity, int offset) {
        // The in-place counterpart of the constructor path, used to refill an instance the caller
        // already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResourceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActivityResourceRelation entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id is the key. For example, an insert that lands on
        // row 7 sets id 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ActivityResourceRelation entity) {
        // Returns null for a null entity, and otherwise returns the current id, which stays null
        // until an insert assigns one.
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

    /** Internal query to resolve the "activityResourceRelationList" to-many relationship of Activity. */
    public List<ActivityResourceRelation> _queryActivity_ActivityResourceRelationList(String activityId) {
        // The lock ensures only one thread builds and stores the shared query. Later calls find it
        // set and skip the build.
        synchronized (this) {
            if (activity_ActivityResourceRelationListQuery == null) {
                QueryBuilder<ActivityResourceRelation> queryBuilder = queryBuilder();
                // eq(null) reserves parameter slot 0 in the WHERE clause, and the actual activity
                // id is bound on each call below.
                queryBuilder.where(Properties.ActivityId.eq(null));
                // "T" is the alias that greenDAO's QueryBuilder gives this table. Ordering by _id
                // ascending gives insertion order for AUTOINCREMENT keys.
                queryBuilder.orderRaw("T.'_id' ASC");
                activity_ActivityResourceRelationListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so setParameter below does not disturb a lookup running
        // on another thread.
        Query<ActivityResourceRelation> query = activity_ActivityResourceRelationListQuery.forCurrentThread();
        query.setParameter(0, activityId);
        return query.list();
    }
}
