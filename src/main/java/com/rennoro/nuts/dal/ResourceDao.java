/*
 * Persists Resource rows in a fourteen-column table keyed by a text ID, converting between
 * Resource objects and SQLite through greenDAO's statement binding and cursor reading. Unlike
 * OrderDao and PageItemDao it keeps no session and does not override attachEntity. Eight fields,
 * tp, isSubTitle, width, height, x, y, w and h, are primitive ints in NOT NULL columns, bound and
 * read without null checks; desc, txt, url, poster and duration are nullable. Column positions 0
 * to 13 must stay aligned across Properties, the CREATE statement, the binds and the reads.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Resource;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "RESOURCE".
 */
public class ResourceDao extends AbstractDao<Resource, String> {

    public static final String TABLENAME = "RESOURCE";

    /**
     * Properties of entity Resource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Tp = new Property(1, int.class, "tp", false, "TP");
        /**
         * DESC is an SQL keyword; the quoted column name in createTable is what lets it be used,
         * and hand-written SQL must quote it as well.
         */
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Txt = new Property(3, String.class, "txt", false, "TXT");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Poster = new Property(5, String.class, "poster", false, "POSTER");
        /**
         * Float so that a missing duration can be NULL; it is written with bindDouble and read
         * with getFloat.
         */
        public final static Property Duration = new Property(6, Float.class, "duration", false, "DURATION");
        /**
         * An int, not a boolean, stored as INTEGER NOT NULL, so any int value round-trips
         * unchanged.
         */
        public final static Property IsSubTitle = new Property(7, int.class, "isSubTitle", false, "IS_SUB_TITLE");
        public final static Property Width = new Property(8, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(9, int.class, "height", false, "HEIGHT");
        public final static Property X = new Property(10, int.class, "x", false, "X");
        public final static Property Y = new Property(11, int.class, "y", false, "Y");
        public final static Property W = new Property(12, int.class, "w", false, "W");
        public final static Property H = new Property(13, int.class, "h", false, "H");
    }

    public ResourceDao(DaoConfig config) {
        super(config);
    }

    public ResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TP\" INTEGER NOT NULL ," + // 1: tp
                "\"DESC\" TEXT ," + // 2: desc
                "\"TXT\" TEXT ," + // 3: txt
                "\"URL\" TEXT ," + // 4: url
                "\"POSTER\" TEXT ," + // 5: poster
                "\"DURATION\" REAL ," + // 6: duration
                "\"IS_SUB_TITLE\" INTEGER NOT NULL ," + // 7: isSubTitle
                "\"WIDTH\" INTEGER NOT NULL ," + // 8: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 9: height
                "\"X\" INTEGER NOT NULL ," + // 10: x
                "\"Y\" INTEGER NOT NULL ," + // 11: y
                "\"W\" INTEGER NOT NULL ," + // 12: w
                "\"H\" INTEGER NOT NULL);"); // 13: h
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Resource entity) {
        // Clearing first makes each null among desc, txt, url, poster and duration bind as NULL
        // rather than the last Resource's value on the reused statement.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // tp is a primitive, so parameter 2 is always bound.
        stmt.bindLong(2, entity.getTp());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }

        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(4, txt);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(6, poster);
        }

        Float duration = entity.getDuration();
        if (duration != null) {
            // Widened to double for the REAL column; e.g. 0.1f is stored as 0.10000000149011612
            // and getFloat narrows it back to 0.1f.
            stmt.bindDouble(7, duration);
        }
        // The seven remaining int fields fill parameters 8 to 14 in a fixed run; inserting a
        // column anywhere before them shifts all seven indices here and in both readers.
        stmt.bindLong(8, entity.getIsSubTitle());
        stmt.bindLong(9, entity.getWidth());
        stmt.bindLong(10, entity.getHeight());
        stmt.bindLong(11, entity.getX());
        stmt.bindLong(12, entity.getY());
        stmt.bindLong(13, entity.getW());
        stmt.bindLong(14, entity.getH());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID at the offset, so a key can be taken from a row without building the
        // whole Resource.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Resource readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 13; e.g. with offset 0 the int read from cursor
        // column 12 becomes w and column 13 becomes h.
        Resource entity = new Resource( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // tp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // txt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // poster
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // duration
            cursor.getInt(offset + 7), // isSubTitle
            cursor.getInt(offset + 8), // width
            cursor.getInt(offset + 9), // height
            cursor.getInt(offset + 10), // x
            cursor.getInt(offset + 11), // y
            cursor.getInt(offset + 12), // w
            cursor.getInt(offset + 13) // h
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Resource entity, int offset) {
        // Overwrites all fourteen fields of an existing Resource from the row, keeping the
        // caller's instance; only the nullable ones map NULL to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTp(cursor.getInt(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTxt(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoster(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuration(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setIsSubTitle(cursor.getInt(offset + 7));
        entity.setWidth(cursor.getInt(offset + 8));
        entity.setHeight(cursor.getInt(offset + 9));
        entity.setX(cursor.getInt(offset + 10));
        entity.setY(cursor.getInt(offset + 11));
        entity.setW(cursor.getInt(offset + 12));
        entity.setH(cursor.getInt(offset + 13));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Resource entity, long rowId) {
        // The caller-assigned ID is the key, so the rowId from insert is not used.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Resource entity) {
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
