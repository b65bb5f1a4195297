/*
 * Maps Unread entities, each a text id paired with an int value msg, to the UNREAD table via
 * greenDAO's AbstractDao. Keys are supplied by the caller, so inserts leave the id unchanged and
 * the SQLite row id is ignored. The write and read hooks share the column order id then msg,
 * matching the Properties ordinals.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Unread;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "UNREAD".
 */
public class UnreadDao extends AbstractDao<Unread, String> {

    public static final String TABLENAME = "UNREAD";

    /**
     * Properties of entity Unread.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Msg = new Property(1, int.class, "msg", false, "MSG");
    }

    public UnreadDao(DaoConfig config) {
        super(config);
    }

    public UnreadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both columns are NOT NULL. The id must be set before an insert, while msg, being a
        // primitive int, always has a value.
        db.execSQL("CREATE TABLE " + constraint + "\"UNREAD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MSG\" INTEGER NOT NULL);"); // 1: msg
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNREAD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Unread entity) {
        // Clearing stops a skipped null id from reusing the previous entity's binding on this
        // reused statement.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // msg is a primitive int, so it is bound without a null check at index 2, which is column
        // position 1.
        stmt.bindLong(2, entity.getMsg());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string at the start of this entity's columns, offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Unread readEntity(Cursor cursor, int offset) {
        Unread entity = new Unread( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1) // msg
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Unread entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Plain getInt is used because the MSG column is NOT NULL.
        entity.setMsg(cursor.getInt(offset + 1));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Unread entity, long rowId) {
        // rowId is unused. The text id the entity already holds is its key.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Unread entity) {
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
