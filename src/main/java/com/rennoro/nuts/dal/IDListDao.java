/*
 * Maps IDList objects to the two-column IDLIST table through greenDAO's AbstractDao: a text ID
 * that the caller supplies serves as the key, alongside a single IDS text value. Writes bind the
 * two fields at positions 1 and 2, reads take them from offset and offset+1 of a cursor row, and
 * the key is never taken from SQLite's rowid.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.IDList;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "IDLIST".
 */
public class IDListDao extends AbstractDao<IDList, String> {

    public static final String TABLENAME = "IDLIST";

    /**
     * Properties of entity IDList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * IDS is one TEXT column, so the whole value for a key is stored and replaced as a single
         * string.
         */
        public final static Property Ids = new Property(1, String.class, "ids", false, "IDS");
    }

    public IDListDao(DaoConfig config) {
        super(config);
    }

    public IDListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so two entities with the same id cannot both be
        // inserted, and an entity without an id cannot be inserted at all.
        db.execSQL("CREATE TABLE " + constraint + "\"IDLIST\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IDS\" TEXT);"); // 1: ids
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDLIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, IDList entity) {
        // Clears the last entity's bindings so that a null ids value is written as NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String ids = entity.getIds();
        if (ids != null) {
            stmt.bindString(2, ids);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public IDList readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the id at offset and the ids value at offset+1; NULL columns
        // become null fields.
        IDList entity = new IDList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // ids
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IDList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(IDList entity, long rowId) {
        // The caller's text id is the key; rowId is not used.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(IDList entity) {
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
