/*
 * Persists pairs of a goods ID and a text resource ID in GOODS_TEXT_RESOURCE_RELATION via
 * greenDAO's AbstractDao, using the same layout as the image relation table. The key is an
 * auto-assigned Long in the _id column, so an entity may be inserted without an id and receives
 * one afterwards from updateKeyAfterInsert. GOODS_ID and RESOURCE_ID are plain nullable TEXT
 * columns, and the DDL puts no constraint on them.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.GoodsTextResourceRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GOODS_TEXT_RESOURCE_RELATION".
 */
public class GoodsTextResourceRelationDao extends AbstractDao<GoodsTextResourceRelation, Long> {

    public static final String TABLENAME = "GOODS_TEXT_RESOURCE_RELATION";

    /**
     * Properties of entity GoodsTextResourceRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column, which aliases SQLite's rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsId = new Property(1, String.class, "goodsId", false, "GOODS_ID");
        public final static Property ResourceId = new Property(2, String.class, "resourceId", false, "RESOURCE_ID");
    }

    public GoodsTextResourceRelationDao(DaoConfig config) {
        super(config);
    }

    public GoodsTextResourceRelationDao(DaoConfig config, DaoSession daoSession) {
        // No session is kept, so entities loaded through this DAO are not given one.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, running this against an existing table makes execSQL throw. IF
        // NOT EXISTS turns a repeat call into a no-op.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_TEXT_RESOURCE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" TEXT ," + // 1: goodsId
                "\"RESOURCE_ID\" TEXT);"); // 2: resourceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_TEXT_RESOURCE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, GoodsTextResourceRelation entity) {
        // The statement is reused, so the previous entity's bindings are cleared; each null field
        // below then stays NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(2, goodsId);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(3, resourceId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the _id column; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public GoodsTextResourceRelation readEntity(Cursor cursor, int offset) {
        GoodsTextResourceRelation entity = new GoodsTextResourceRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // resourceId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsTextResourceRelation entity, int offset) {
        // Overwrites all three fields in place, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResourceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GoodsTextResourceRelation entity, long rowId) {
        // The rowid that SQLite assigned becomes the entity's id, so after the insert the object
        // and its row share the same key even if the id started as null.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(GoodsTextResourceRelation entity) {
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
