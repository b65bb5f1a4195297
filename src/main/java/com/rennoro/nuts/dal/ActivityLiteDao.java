/*
 * Maps ActivityLite objects to the ACTIVITY_LITE table, which has four text columns (an id plus
 * name, top image id and cover id) and is keyed by a caller-supplied string. Properties ordinals,
 * the CREATE TABLE order, bind positions (ordinal plus one) and cursor reads (offset plus ordinal)
 * line up column for column. All four fields are nullable Strings that are bound only when set and
 * read back with isNull checks. A DaoSession given at construction is passed to each entity this
 * DAO attaches.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ActivityLite;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ACTIVITY_LITE".
 */
public class ActivityLiteDao extends AbstractDao<ActivityLite, String> {

    public static final String TABLENAME = "ACTIVITY_LITE";

    /**
     * Properties of entity ActivityLite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is "ID" and holds a string chosen by the caller, so no key is assigned on
         * insert.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property TopImageId = new Property(2, String.class, "topImageId", false, "TOP_IMAGE_ID");
        public final static Property CoverId = new Property(3, String.class, "coverId", false, "COVER_ID");
    }

    /**
     * Filled only by the two-argument constructor. Otherwise attachEntity hands entities a null
     * session.
     */
    private DaoSession daoSession;

    public ActivityLiteDao(DaoConfig config) {
        super(config);
    }

    public ActivityLiteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity with a null id is rejected on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_LITE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"TOP_IMAGE_ID\" TEXT ," + // 2: topImageId
                "\"COVER_ID\" TEXT);"); // 3: coverId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_LITE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActivityLite entity) {
        // Clearing first matters because the statement is reused, and any field skipped below must
        // go in as NULL, not as the previous row's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String topImageId = entity.getTopImageId();
        if (topImageId != null) {
            stmt.bindString(3, topImageId);
        }

        String coverId = entity.getCoverId();
        if (coverId != null) {
            stmt.bindString(4, coverId);
        }
    }

    /**
     * Attaches through the base class and then gives the entity the session kept by the
     * constructor.
     */
    @Override
    protected void attachEntity(ActivityLite entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset+0, the first column of this entity's slice of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ActivityLite readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order 0 to 3, and each SQL NULL becomes a Java
        // null.
        ActivityLite entity = new ActivityLite( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // topImageId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // coverId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityLite entity, int offset) {
        // Refills an existing instance with the same column positions as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTopImageId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ActivityLite entity, long rowId) {
        // The row id is not used, because the caller's string key is the identity and is returned
        // as is.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ActivityLite entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh existing instances in place through the
        // second readEntity.
        return true;
    }
}
