/*
 * Maps link rows between activities and activity comments to a table with an autoincrement _id and
 * two TEXT id columns. bindValues writes an entity into an insert or update statement, and readKey
 * and the two readEntity methods read it back. All of them use the same column positions 0 to 2 as
 * createTable. The two _query methods build a parameterised query on first use, cache it in a
 * field, and return the links of one activity or of one comment ordered by _id.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ActivityActivityCommentRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "ACTIVITY_ACTIVITY_COMMENT_RELATION".
 */
public class ActivityActivityCommentRelationDao extends AbstractDao<ActivityActivityCommentRelation, Long> {

    public static final String TABLENAME = "ACTIVITY_ACTIVITY_COMMENT_RELATION";

    /**
     * Properties of entity ActivityActivityCommentRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and the cursor offset read in
         * readEntity; the bind index is the ordinal plus 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityId = new Property(1, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property ActivityCommentId = new Property(2, String.class, "activityCommentId", false, "ACTIVITY_COMMENT_ID");
    }

    /**
     * Built lazily by the matching _query method and reused afterwards; null until the first call.
     */
    private Query<ActivityActivityCommentRelation> activity_ActivityActivityCommentRelationListQuery;
    private Query<ActivityActivityCommentRelation> activityComment_ActivityActivityCommentRelationListQuery;

    public ActivityActivityCommentRelationDao(DaoConfig config) {
        super(config);
    }

    public ActivityActivityCommentRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_ACTIVITY_COMMENT_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTIVITY_ID\" TEXT ," + // 1: activityId
                "\"ACTIVITY_COMMENT_ID\" TEXT);"); // 2: activityCommentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_ACTIVITY_COMMENT_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActivityActivityCommentRelation entity) {
        // The statement is reused, so old bindings are cleared first. A null field then binds
        // nothing and is stored as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A new link has no id, so nothing is bound and SQLite assigns the next _id;
        // updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(2, activityId);
        }

        String activityCommentId = entity.getActivityCommentId();
        if (activityCommentId != null) {
            stmt.bindString(3, activityCommentId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is not 0 when the row
        // is part of a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ActivityActivityCommentRelation readEntity(Cursor cursor, int offset) {
        ActivityActivityCommentRelation entity = new ActivityActivityCommentRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // activityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // activityCommentId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityActivityCommentRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActivityCommentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActivityActivityCommentRelation entity, long rowId) {
        // _id is the table's INTEGER PRIMARY KEY, so the row id returned by the insert is the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ActivityActivityCommentRelation entity) {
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

    /** Internal query to resolve the "activityActivityCommentRelationList" to-many relationship of Activity. */
    public List<ActivityActivityCommentRelation> _queryActivity_ActivityActivityCommentRelationList(String activityId) {
        // Locking on the DAO lets only one thread build the query; later calls skip the build.
        synchronized (this) {
            if (activity_ActivityActivityCommentRelationListQuery == null) {
                QueryBuilder<ActivityActivityCommentRelation> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder as parameter 0, filled on each call below.
                // Ordering by _id returns links in insertion order because AUTOINCREMENT ids only
                // grow.
                queryBuilder.where(Properties.ActivityId.eq(null));
                queryBuilder.orderRaw("T.'_id' ASC");
                activity_ActivityActivityCommentRelationListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy bound to the calling thread, so setting the parameter does
        // not affect other threads using the cached query.
        Query<ActivityActivityCommentRelation> query = activity_ActivityActivityCommentRelationListQuery.forCurrentThread();
        query.setParameter(0, activityId);
        return query.list();
    }

    /** Internal query to resolve the "activityActivityCommentRelationList" to-many relationship of ActivityComment. */
    public List<ActivityActivityCommentRelation> _queryActivityComment_ActivityActivityCommentRelationList(String activityCommentId) {
        synchronized (this) {
            if (activityComment_ActivityActivityCommentRelationListQuery == null) {
                QueryBuilder<ActivityActivityCommentRelation> queryBuilder = queryBuilder();
                // Same pattern keyed on the comment id: the placeholder gets activityCommentId
                // below.
                queryBuilder.where(Properties.ActivityCommentId.eq(null));
                queryBuilder.orderRaw("T.'_id' ASC");
                activityComment_ActivityActivityCommentRelationListQuery = queryBuilder.build();
            }
        }
        Query<ActivityActivityCommentRelation> query = activityComment_ActivityActivityCommentRelationListQuery.forCurrentThread();
        query.setParameter(0, activityCommentId);
        return query.list();
    }
}
