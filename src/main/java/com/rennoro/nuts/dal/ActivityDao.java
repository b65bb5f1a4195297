/*
 * Maps Activity objects to rows of the ACTIVITY table, a 24-column table keyed by a text id that
 * the caller must supply. Each Properties ordinal n matches the n-th column in createTable, bind
 * position n+1 in bindValues and cursor column offset+n in both readEntity methods, so adding or
 * moving a field means changing all four in step. Nullable fields (boxed Long, Float and String)
 * are bound only when set and are read back with an isNull check. The int fields map to NOT NULL
 * columns and are always written and read directly. When the DAO is built with a DaoSession, it
 * hands that session to each entity it attaches.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Activity;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ACTIVITY".
 */
public class ActivityDao extends AbstractDao<Activity, String> {

    /**
     * The same table name is repeated as a literal in createTable and dropTable, so a rename has
     * to change all three places.
     */
    public static final String TABLENAME = "ACTIVITY";

    /**
     * Properties of entity Activity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a caller-supplied string stored in column "ID". Unlike the relation tables,
         * nothing assigns it, so getId() must be set before an insert.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Ct = new Property(1, Long.class, "ct", false, "CT");
        public final static Property St = new Property(2, Long.class, "st", false, "ST");
        public final static Property Et = new Property(3, Long.class, "et", false, "ET");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        /**
         * Properties declared with primitive int type correspond to the NOT NULL INTEGER columns,
         * while the boxed types map to nullable columns.
         */
        public final static Property MaxAttendees = new Property(5, int.class, "maxAttendees", false, "MAX_ATTENDEES");
        public final static Property NumAttendees = new Property(6, int.class, "numAttendees", false, "NUM_ATTENDEES");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Text = new Property(8, String.class, "text", false, "TEXT");
        /**
         * The only REAL column. The Float is widened to double on bind and narrowed back by
         * getFloat on read, so a float value survives the round trip unchanged.
         */
        public final static Property Price = new Property(9, Float.class, "price", false, "PRICE");
        public final static Property Favorite = new Property(10, int.class, "favorite", false, "FAVORITE");
        public final static Property Recommended = new Property(11, int.class, "recommended", false, "RECOMMENDED");
        public final static Property CommentCount = new Property(12, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property ShareUrl = new Property(14, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property Reminder = new Property(15, int.class, "reminder", false, "REMINDER");
        public final static Property Attended = new Property(16, int.class, "attended", false, "ATTENDED");
        public final static Property PrivacyUrl = new Property(17, String.class, "privacyUrl", false, "PRIVACY_URL");
        public final static Property TopImageId = new Property(18, String.class, "topImageId", false, "TOP_IMAGE_ID");
        public final static Property CoverId = new Property(19, String.class, "coverId", false, "COVER_ID");
        public final static Property UserId = new Property(20, String.class, "userId", false, "USER_ID");
        public final static Property GeoId = new Property(21, String.class, "geoId", false, "GEO_ID");
        public final static Property CategoryId = new Property(22, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Dt = new Property(23, Long.class, "dt", false, "DT");
    }

    /**
     * Set only by the two-argument constructor and passed to each attached entity. With the
     * one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    public ActivityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Stores the session in addition to passing it to the base class, because attachEntity needs
     * it later.
     */
    public ActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The column order below defines the cursor positions that both readEntity methods assume
        // when the table is read from its first column.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is declared NOT NULL, so inserting an Activity whose id is null fails with a
        // constraint error instead of receiving a key.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CT\" INTEGER ," + // 1: ct
                "\"ST\" INTEGER ," + // 2: st
                "\"ET\" INTEGER ," + // 3: et
                "\"ADDRESS\" TEXT ," + // 4: address
                "\"MAX_ATTENDEES\" INTEGER NOT NULL ," + // 5: maxAttendees
                "\"NUM_ATTENDEES\" INTEGER NOT NULL ," + // 6: numAttendees
                "\"NAME\" TEXT ," + // 7: name
                "\"TEXT\" TEXT ," + // 8: text
                "\"PRICE\" REAL ," + // 9: price
                "\"FAVORITE\" INTEGER NOT NULL ," + // 10: favorite
                "\"RECOMMENDED\" INTEGER NOT NULL ," + // 11: recommended
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 12: commentCount
                "\"STATUS\" INTEGER NOT NULL ," + // 13: status
                "\"SHARE_URL\" TEXT ," + // 14: shareUrl
                "\"REMINDER\" INTEGER NOT NULL ," + // 15: reminder
                "\"ATTENDED\" INTEGER NOT NULL ," + // 16: attended
                "\"PRIVACY_URL\" TEXT ," + // 17: privacyUrl
                "\"TOP_IMAGE_ID\" TEXT ," + // 18: topImageId
                "\"COVER_ID\" TEXT ," + // 19: coverId
                "\"USER_ID\" TEXT ," + // 20: userId
                "\"GEO_ID\" TEXT ," + // 21: geoId
                "\"CATEGORY_ID\" TEXT ," + // 22: categoryId
                "\"DT\" INTEGER);"); // 23: dt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Activity entity) {
        // The statement is reused for every insert, so clearing first turns each nullable field
        // skipped below into NULL rather than a value left over from the last entity.
        stmt.clearBindings();
        // Each nullable field is read once into a local and bound only when non-null. An unbound
        // position stays NULL after clearBindings.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        Long ct = entity.getCt();
        if (ct != null) {
            stmt.bindLong(2, ct);
        }

        Long st = entity.getSt();
        if (st != null) {
            stmt.bindLong(3, st);
        }

        Long et = entity.getEt();
        if (et != null) {
            stmt.bindLong(4, et);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        // Primitive ints have no null, so these fields are bound unconditionally and a value of 0
        // is stored as 0, never as NULL.
        stmt.bindLong(6, entity.getMaxAttendees());
        stmt.bindLong(7, entity.getNumAttendees());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(9, text);
        }

        Float price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(10, price);
        }
        // The position is always the ordinal plus one. For example, favorite has ordinal 10 and
        // binds at 11, and status has ordinal 13 and binds at 14.
        stmt.bindLong(11, entity.getFavorite());
        stmt.bindLong(12, entity.getRecommended());
        stmt.bindLong(13, entity.getCommentCount());
        stmt.bindLong(14, entity.getStatus());

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(15, shareUrl);
        }
        // reminder and attended take positions 16 and 17 between the two URL strings, matching
        // their ordinals 15 and 16.
        stmt.bindLong(16, entity.getReminder());
        stmt.bindLong(17, entity.getAttended());

        String privacyUrl = entity.getPrivacyUrl();
        if (privacyUrl != null) {
            stmt.bindString(18, privacyUrl);
        }

        String topImageId = entity.getTopImageId();
        if (topImageId != null) {
            stmt.bindString(19, topImageId);
        }

        String coverId = entity.getCoverId();
        if (coverId != null) {
            stmt.bindString(20, coverId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }

        String geoId = entity.getGeoId();
        if (geoId != null) {
            stmt.bindString(22, geoId);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(23, categoryId);
        }

        // Position 24 is the last parameter and matches ordinal 23, the final column in
        // createTable.
        Long dt = entity.getDt();
        if (dt != null) {
            stmt.bindLong(24, dt);
        }
    }

    /**
     * Runs the base attach first, then gives the entity the stored session. An instance made with
     * the one-argument constructor passes null.
     */
    @Override
    protected void attachEntity(Activity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at offset. It returns null only for a NULL column, which the NOT NULL
        // constraint rules out for rows of this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Activity readEntity(Cursor cursor, int offset) {
        // Passes all 24 columns to the constructor in ordinal order. The Java arguments are
        // positional, so swapping two same-typed neighbours such as name and text would compile
        // and silently misread. The int fields use getInt with no isNull check and rely on their
        // columns being NOT NULL.
        Activity entity = new Activity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ct
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // st
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // et
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.getInt(offset + 5), // maxAttendees
            cursor.getInt(offset + 6), // numAttendees
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // text
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // price
            cursor.getInt(offset + 10), // favorite
            cursor.getInt(offset + 11), // recommended
            cursor.getInt(offset + 12), // commentCount
            cursor.getInt(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // shareUrl
            cursor.getInt(offset + 15), // reminder
            cursor.getInt(offset + 16), // attended
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // privacyUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // topImageId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // coverId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // userId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // geoId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // categoryId
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23) // dt
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Activity entity, int offset) {
        // Refills an instance the caller already holds, field by field, with the same positions
        // and null handling as the constructor path, so the object identity is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCt(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSt(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEt(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // These fields, like the other int fields below, skip the isNull test because their
        // columns are NOT NULL.
        entity.setMaxAttendees(cursor.getInt(offset + 5));
        entity.setNumAttendees(cursor.getInt(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setText(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The nullable float is read with getFloat only after the isNull test, so a NULL price
        // stays null rather than becoming 0.
        entity.setPrice(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setFavorite(cursor.getInt(offset + 10));
        entity.setRecommended(cursor.getInt(offset + 11));
        entity.setCommentCount(cursor.getInt(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setShareUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReminder(cursor.getInt(offset + 15));
        entity.setAttended(cursor.getInt(offset + 16));
        entity.setPrivacyUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTopImageId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCoverId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGeoId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCategoryId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDt(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Activity entity, long rowId) {
        // The SQLite row id is ignored, because the key is the string the caller set and it is
        // returned unchanged.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Activity entity) {
        // Returns null for a null entity instead of throwing, and otherwise returns the entity's
        // current id.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh existing instances through the second
        // readEntity.
        return true;
    }
}
