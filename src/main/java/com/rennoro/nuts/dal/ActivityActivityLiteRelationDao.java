/*
 * Maps link rows between activities and lite activities to a table with an autoincrement _id plus
 * ACTIVITY_ID and ACTIVITY_LITE_ID text columns. Writes go through bindValues, and reads go
 * through readKey and the two readEntity methods, which all rely on the column positions 0, 1 and
 * 2 laid down in createTable. Each _query method lazily builds and caches one query, then lists
 * the links of a given activity or lite activity sorted by _id.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ActivityActivityLiteRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ACTIVITY_ACTIVITY_LITE_RELATION".
 */
public class ActivityActivityLiteRelationDao extends AbstractDao<ActivityActivityLiteRelation, Long> {

    public static final String TABLENAME = "ACTIVITY_ACTIVITY_LITE_RELATION";

    /**
     * Properties of entity ActivityActivityLiteRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the createTable column order and the offsets used when reading;
         * changing one means changing all three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityId = new Property(1, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property ActivityLiteId = new Property(2, String.class, "activityLiteId", false, "ACTIVITY_LITE_ID");
    }

    /**
     * Cached queries, created on first use by the two _query methods.
     */
    private Query<ActivityActivityLiteRelation> activity_ActivityActivityLiteRelationListQuery;
    private Query<ActivityActivityLiteRelation> activityLite_ActivityActivityLiteRelationListQuery;

    public ActivityActivityLiteRelationDao(DaoConfig config) {
        super(config);
    }

    public ActivityActivityLiteRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true makes the call harmless when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_ACTIVITY_LITE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTIVITY_ID\" TEXT ," + // 1: activityId
                "\"ACTIVITY_LITE_ID\" TEXT);"); // 2: activityLiteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_ACTIVITY_LITE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActivityActivityLiteRelation entity) {
        // Clearing first matters because the statement is reused across entities; any field left
        // null is then inserted as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // Unset ids are not bound, letting SQLite pick the next _id, which updateKeyAfterInsert
        // writes into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(2, activityId);
        }

        String activityLiteId = entity.getActivityLiteId();
        if (activityLiteId != null) {
            stmt.bindString(3, activityLiteId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which start at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ActivityActivityLiteRelation readEntity(Cursor cursor, int offset) {
        ActivityActivityLiteRelation entity = new ActivityActivityLiteRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // activityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // activityLiteId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityActivityLiteRelation entity, int offset) {
        // Refills an existing entity in place, column by column, with the same null handling as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActivityLiteId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActivityActivityLiteRelation entity, long rowId) {
        // The insert's row id is the _id value, since that column is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ActivityActivityLiteRelation entity) {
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

    /** Internal query to resolve the "activityActivityLiteRelationList" to-many relationship of Activity. */
    public List<ActivityActivityLiteRelation> _queryActivity_ActivityActivityLiteRelationList(String activityId) {
        // Synchronized so concurrent first calls build the query only once.
        synchronized (this) {
            if (activity_ActivityActivityLiteRelationListQuery == null) {
                QueryBuilder<ActivityActivityLiteRelation> queryBuilder = queryBuilder();
                // The null in eq is only a placeholder, replaced as parameter 0 on each call.
                // Sorting by _id keeps links in the order they were added, as AUTOINCREMENT never
                // reuses a lower id.
                queryBuilder.where(Properties.ActivityId.eq(null));
                queryBuilder.orderRaw("T.'_id' ASC");
                activity_ActivityActivityLiteRelationListQuery = queryBuilder.build();
            }
        }
        // The cached query is shared, so each thread works on its own copy before setting the
        // parameter.
        Query<ActivityActivityLiteRelation> query = activity_ActivityActivityLiteRelationListQuery.forCurrentThread();
        query.setParameter(0, activityId);
        return query.list();
    }

    /** Internal query to resolve the "activityActivityLiteRelationList" to-many relationship of ActivityLite. */
    public List<ActivityActivityLiteRelation> _queryActivityLite_ActivityActivityLiteRelationList(String activityLiteId) {
        synchronized (this) {
            if (activityLite_ActivityActivityLiteRelationListQuery == null) {
                QueryBuilder<ActivityActivityLiteRelation> queryBuilder = queryBuilder();
                // Same pattern, filtering on the lite activity id instead.
                queryBuilder.where(Properties.ActivityLiteId.eq(null));
                queryBuilder.orderRaw("T.'_id' ASC");
                activityLite_ActivityActivityLiteRelationListQuery = queryBuilder.build();
            }
        }
        Query<ActivityActivityLiteRelation> query = activityLite_ActivityActivityLiteRelationListQuery.forCurrentThread();
        query.setParameter(0, activityLiteId);
        return query.list();
    }
}
