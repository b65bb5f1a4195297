/*
 * Maps Goods objects to rows of the GOODS table through greenDAO's AbstractDao, keyed by a text ID
 * that the caller supplies. Inserts and updates go through bindValues, which writes each field at
 * its 1-based position. Reads go through readKey and the two readEntity methods, which pick
 * columns relative to a cursor offset. FAVORITE is the one primitive column: it is declared NOT
 * NULL and is bound and read without a null check, while every other field may round-trip as NULL.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Goods;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GOODS".
 */
public class GoodsDao extends AbstractDao<Goods, String> {

    public static final String TABLENAME = "GOODS";

    /**
     * Properties of entity Goods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        /**
         * Price is a boxed Float in a REAL column, so a missing price comes back as null rather
         * than as a number.
         */
        public final static Property Price = new Property(3, Float.class, "price", false, "PRICE");
        /**
         * Primitive int, matching the NOT NULL FAVORITE column; there is no way to store an absent
         * value here.
         */
        public final static Property Favorite = new Property(4, int.class, "favorite", false, "FAVORITE");
        public final static Property Color = new Property(5, String.class, "color", false, "COLOR");
        public final static Property Size = new Property(6, String.class, "size", false, "SIZE");
        public final static Property ShareUrl = new Property(7, String.class, "shareUrl", false, "SHARE_URL");
    }

    /**
     * Set only by the two-argument constructor. Otherwise it stays null, and attachEntity then
     * hands null to each entity.
     */
    private DaoSession daoSession;

    public GoodsDao(DaoConfig config) {
        super(config);
    }

    public GoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the cursor offsets used in readEntity: NAME is offset+1,
        // FAVORITE is offset+4 and SHARE_URL is offset+7.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"TEXT\" TEXT ," + // 2: text
                "\"PRICE\" REAL ," + // 3: price
                "\"FAVORITE\" INTEGER NOT NULL ," + // 4: favorite
                "\"COLOR\" TEXT ," + // 5: color
                "\"SIZE\" TEXT ," + // 6: size
                "\"SHARE_URL\" TEXT);"); // 7: shareUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Goods entity) {
        // Clearing the reused statement first makes every null field skipped below bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }

        Float price = entity.getPrice();
        if (price != null) {
            // The float is widened to double for the REAL column. For example, 9.99f is stored as
            // 9.989999771118164 and read back by getFloat as exactly 9.99f.
            stmt.bindDouble(4, price);
        }
        // Bound unconditionally, matching the NOT NULL FAVORITE column.
        stmt.bindLong(5, entity.getFavorite());

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(7, size);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(8, shareUrl);
        }
    }

    @Override
    protected void attachEntity(Goods entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base class has attached it. The session is
        // null if this DAO was built with the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Goods readEntity(Cursor cursor, int offset) {
        // FAVORITE is read with plain getInt because its column is NOT NULL; the other columns go
        // through isNull so that NULL becomes a null field.
        Goods entity = new Goods( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // price
            cursor.getInt(offset + 4), // favorite
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // color
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // size
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // shareUrl
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Goods entity, int offset) {
        // Overwrites every field of an existing entity, nulls included, so nothing from its
        // earlier state remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setFavorite(cursor.getInt(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShareUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Goods entity, long rowId) {
        // The text ID is the key, so the rowId that SQLite returns is discarded.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Goods entity) {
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
