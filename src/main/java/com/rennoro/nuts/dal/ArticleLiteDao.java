/*
 * Stores ArticleLite objects in a five-column SQLite table keyed by a caller-supplied text ID,
 * using greenDAO's AbstractDao. Its columns repeat the ID, TYPE, TITLE, TOP_IMAGE_ID and COVER_ID
 * columns of the ARTICLE table, but in a separate table with its own ordinals. bindValues writes
 * parameters 1 to 5 and readEntity reads cursor columns offset to offset + 4, in the same order.
 * attachEntity passes the DAO's session to each entity it attaches.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ArticleLite;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_LITE".
 */
public class ArticleLiteDao extends AbstractDao<ArticleLite, String> {

    /**
     * The SQL in createTable and dropTable spells this name out rather than using the constant.
     */
    public static final String TABLENAME = "ARTICLE_LITE";

    /**
     * Properties of entity ArticleLite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is text in column "ID", not the rowid alias "_id", so SQLite never generates it
         * and the entity must carry it before insert.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TopImageId = new Property(3, String.class, "topImageId", false, "TOP_IMAGE_ID");
        public final static Property CoverId = new Property(4, String.class, "coverId", false, "COVER_ID");
    }

    /**
     * Set only by the two-argument constructor; otherwise attachEntity hands entities a null
     * session.
     */
    private DaoSession daoSession;

    public ArticleLiteDao(DaoConfig config) {
        super(config);
    }

    public ArticleLiteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // true turns a repeated call into a no-op; false makes execSQL throw if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_LITE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TITLE\" TEXT ," + // 2: title
                "\"TOP_IMAGE_ID\" TEXT ," + // 3: topImageId
                "\"COVER_ID\" TEXT);"); // 4: coverId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_LITE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleLite entity) {
        // Resets every parameter to NULL so that null fields skipped below do not inherit values
        // from a previously bound entity.
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // TYPE is a NOT NULL int column, so it is always bound, zero included.
        stmt.bindLong(2, entity.getType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String topImageId = entity.getTopImageId();
        if (topImageId != null) {
            stmt.bindString(4, topImageId);
        }

        String coverId = entity.getCoverId();
        if (coverId != null) {
            stmt.bindString(5, coverId);
        }
    }

    @Override
    protected void attachEntity(ArticleLite entity) {
        // The base behavior runs first; then the entity receives the session stored by the
        // constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ArticleLite readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. For example, with offset 1, coverId is
        // read from column 5.
        ArticleLite entity = new ArticleLite( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // topImageId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // coverId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleLite entity, int offset) {
        // Refreshes an existing instance using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTopImageId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ArticleLite entity, long rowId) {
        // The key is the text ID column, not the rowid, so rowId is ignored and the id already on
        // the entity is returned.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ArticleLite entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returns true because the entity has setters, which the in-place readEntity relies on.
        return true;
    }
}
