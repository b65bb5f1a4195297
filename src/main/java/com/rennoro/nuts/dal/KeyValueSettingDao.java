/*
 * Maps KeyValueSetting objects to a two-column SQLite table keyed by a caller-supplied text ID, as
 * a greenDAO AbstractDao. The static createTable and dropTable manage the schema. bindValues
 * copies an entity into a prepared statement, and readKey and both readEntity overloads copy a
 * cursor row back. All of them rely on one column order, ID at position 0 and VALUE at 1, shared
 * by Properties, the CREATE statement, the 1-based binds and the 0-based cursor reads; changing
 * one without the others moves values into the wrong fields.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.KeyValueSetting;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "KEY_VALUE_SETTING".
 */
public class KeyValueSettingDao extends AbstractDao<KeyValueSetting, String> {

    public static final String TABLENAME = "KEY_VALUE_SETTING";

    /**
     * Properties of entity KeyValueSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor position relative to offset, and the bind index is the ordinal
         * plus one, so Value at ordinal 1 is read from offset + 1 and bound at 2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public KeyValueSettingDao(DaoConfig config) {
        super(config);
    }

    public KeyValueSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_VALUE_SETTING\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_VALUE_SETTING\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, KeyValueSetting entity) {
        // The statement may be reused from an earlier entity; clearing it first makes every
        // skipped null field bind as SQL NULL instead of keeping the previous value.
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves parameter 1 as NULL, and the ID column's NOT NULL constraint then makes
        // the insert fail.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public KeyValueSetting readEntity(Cursor cursor, int offset) {
        KeyValueSetting entity = new KeyValueSetting( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyValueSetting entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(KeyValueSetting entity, long rowId) {
        // rowId is ignored because the key is the text ID the caller set, not SQLite's row number.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(KeyValueSetting entity) {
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
