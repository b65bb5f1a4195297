/*
 * Stores ArticleCategory objects as two-column rows keyed by a text id the caller supplies. The
 * schema methods create and drop the table, and the Properties ordinals fix the column positions
 * used by binding and reading. On writes the base class calls bindValues, and on reads it calls
 * readKey or readEntity with the column offset where this entity starts. The key is text, so
 * SQLite assigns none, and an entity needs its id before it is inserted.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ArticleCategory;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_CATEGORY".
 */
public class ArticleCategoryDao extends AbstractDao<ArticleCategory, String> {

    /**
     * CREATE and DROP below write the table name as a literal, so this constant does not drive
     * them.
     */
    public static final String TABLENAME = "ARTICLE_CATEGORY";

    /**
     * Properties of entity ArticleCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public ArticleCategoryDao(DaoConfig config) {
        super(config);
    }

    public ArticleCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated schema setup harmless when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_CATEGORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_CATEGORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleCategory entity) {
        // The statement is reused, so clearing first makes every field skipped below land as NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // Bind index 1 is property ordinal 0. A null id leaves the slot NULL, and the NOT NULL
            // primary key then fails the insert.
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            // A null name is stored as NULL, since the NAME column allows it.
            stmt.bindString(2, name);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at offset, so the same code works for a plain cursor and for a joined
        // one.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ArticleCategory readEntity(Cursor cursor, int offset) {
        ArticleCategory entity = new ArticleCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleCategory entity, int offset) {
        // Both fields are overwritten, nulls included, so the object matches its row afterwards.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ArticleCategory entity, long rowId) {
        // No key is taken from the SQLite row id; the caller-supplied text id is returned as it
        // is.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ArticleCategory entity) {
        // A null entity yields a null key rather than an exception.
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
