/*
 * Maps SearchKeywordHistory entities to the SEARCH_KEYWORD_HISTORY SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when it saves and loads rows. A row holds an autoincrement
 * long key, a text value and an integer, and all three columns are nullable. On writes, bindValues
 * fills the statement; on inserts, updateKeyAfterInsert copies the generated row id back into the
 * entity. On reads, readKey and the two readEntity overloads must use the same column order as
 * createTable and the Properties ordinals.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.SearchKeywordHistory;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_KEYWORD_HISTORY".
 */
public class SearchKeywordHistoryDao extends AbstractDao<SearchKeywordHistory, Long> {

    public static final String TABLENAME = "SEARCH_KEYWORD_HISTORY";

    /**
     * Properties of entity SearchKeywordHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. It must match the column order in
         * createTable and the offsets used in readEntity, or values end up in the wrong fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
        public final static Property Ct = new Property(2, Long.class, "ct", false, "CT");
    }

    public SearchKeywordHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchKeywordHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_KEYWORD_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA\" TEXT ," + // 1: data
                "\"CT\" INTEGER);"); // 2: ct
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_KEYWORD_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SearchKeywordHistory entity) {
        // The statement is reused across entities, and null fields are skipped below. Clearing
        // first keeps such a slot NULL instead of leaving the previous entity's value bound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // SQLiteStatement indexes start at 1, so column position 0 (_id) binds at index 1.
            // When id is null the slot stays NULL, and SQLite's AUTOINCREMENT assigns the key.
            stmt.bindLong(1, id);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }

        Long ct = entity.getCt();
        if (ct != null) {
            stmt.bindLong(3, ct);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 3, for
        // example, the key is read from column 3, which lets these readers work on rows that also
        // carry other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SearchKeywordHistory readEntity(Cursor cursor, int offset) {
        SearchKeywordHistory entity = new SearchKeywordHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // ct
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchKeywordHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCt(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SearchKeywordHistory entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity. An insert with a null id that lands
        // in row 7 leaves getId() returning 7 and also reports 7 as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SearchKeywordHistory entity) {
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
