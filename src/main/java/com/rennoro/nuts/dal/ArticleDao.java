/*
 * Stores Article objects in an 18-column SQLite table keyed by a text ID that the caller supplies,
 * using greenDAO's AbstractDao. bindValues writes fields to statement parameters 1 to 18, and both
 * readEntity forms read them back from cursor columns offset + 0 to offset + 17. The property
 * ordinals, CREATE TABLE column order, bind indexes and cursor offsets must therefore stay in
 * step. Nullable reference fields are bound only when non-null, while the int and boolean fields
 * go to NOT NULL columns and are always written. attachEntity gives each entity the session that
 * the two-argument constructor stored.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Article;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE".
 */
public class ArticleDao extends AbstractDao<Article, String> {

    /**
     * The SQL in createTable and dropTable repeats this name literally instead of using the
     * constant.
     */
    public static final String TABLENAME = "ARTICLE";

    /**
     * Properties of entity Article.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a String in column "ID", not the rowid alias "_id", so SQLite never generates
         * it. A row with a null id cannot satisfy the NOT NULL primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        /**
         * Ct is the only numeric field typed as Long, so it is the only one that can be NULL in
         * the table and null on the entity.
         */
        public final static Property Ct = new Property(4, Long.class, "ct", false, "CT");
        public final static Property Favorite = new Property(5, int.class, "favorite", false, "FAVORITE");
        public final static Property Recommended = new Property(6, int.class, "recommended", false, "RECOMMENDED");
        public final static Property CommentCount = new Property(7, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property ShareUrl = new Property(9, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property CopyRight = new Property(10, String.class, "copyRight", false, "COPY_RIGHT");
        /**
         * The boolean is stored as INTEGER 1 or 0; see bindValues and readEntity.
         */
        public final static Property HasVoiceResource = new Property(11, boolean.class, "hasVoiceResource", false, "HAS_VOICE_RESOURCE");
        public final static Property TopImageId = new Property(12, String.class, "topImageId", false, "TOP_IMAGE_ID");
        public final static Property CoverId = new Property(13, String.class, "coverId", false, "COVER_ID");
        public final static Property UserId = new Property(14, String.class, "userId", false, "USER_ID");
        public final static Property GeoId = new Property(15, String.class, "geoId", false, "GEO_ID");
        public final static Property CategoryId = new Property(16, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property AdId = new Property(17, String.class, "adId", false, "AD_ID");
    }

    /**
     * Only the two-argument constructor sets this. After the one-argument constructor it stays
     * null, and attachEntity passes that null to each entity.
     */
    private DaoSession daoSession;

    public ArticleDao(DaoConfig config) {
        super(config);
    }

    public ArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // true makes repeated calls harmless on an existing table; false makes execSQL throw if
        // the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TITLE\" TEXT ," + // 2: title
                "\"DESC\" TEXT ," + // 3: desc
                "\"CT\" INTEGER ," + // 4: ct
                "\"FAVORITE\" INTEGER NOT NULL ," + // 5: favorite
                "\"RECOMMENDED\" INTEGER NOT NULL ," + // 6: recommended
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 7: commentCount
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"SHARE_URL\" TEXT ," + // 9: shareUrl
                "\"COPY_RIGHT\" TEXT ," + // 10: copyRight
                "\"HAS_VOICE_RESOURCE\" INTEGER NOT NULL ," + // 11: hasVoiceResource
                "\"TOP_IMAGE_ID\" TEXT ," + // 12: topImageId
                "\"COVER_ID\" TEXT ," + // 13: coverId
                "\"USER_ID\" TEXT ," + // 14: userId
                "\"GEO_ID\" TEXT ," + // 15: geoId
                "\"CATEGORY_ID\" TEXT ," + // 16: categoryId
                "\"AD_ID\" TEXT);"); // 17: adId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Article entity) {
        // The statement may be reused across entities. Skipped null fields must not keep an
        // earlier entity's values, so every parameter is reset to NULL first.
        stmt.clearBindings();
        String id = entity.getId();
        // If the id is null, parameter 1 stays NULL, and the NOT NULL primary key makes the insert
        // fail.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // TYPE is NOT NULL, so the int is bound unconditionally; a zero is written as 0, not as
        // NULL.
        stmt.bindLong(2, entity.getType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        // Unlike the int fields, ct is checked for null so that a missing value is stored as NULL.
        Long ct = entity.getCt();
        if (ct != null) {
            stmt.bindLong(5, ct);
        }
        // Parameters 6 to 9 carry ordinals 5 to 8; each is a NOT NULL int column, so all four are
        // always bound.
        stmt.bindLong(6, entity.getFavorite());
        stmt.bindLong(7, entity.getRecommended());
        stmt.bindLong(8, entity.getCommentCount());
        stmt.bindLong(9, entity.getStatus());

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(10, shareUrl);
        }

        String copyRight = entity.getCopyRight();
        if (copyRight != null) {
            stmt.bindString(11, copyRight);
        }
        // true is written as 1 and false as 0. On reading, any nonzero value becomes true.
        stmt.bindLong(12, entity.getHasVoiceResource() ? 1L : 0L);

        String topImageId = entity.getTopImageId();
        if (topImageId != null) {
            stmt.bindString(13, topImageId);
        }

        String coverId = entity.getCoverId();
        if (coverId != null) {
            stmt.bindString(14, coverId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }

        String geoId = entity.getGeoId();
        if (geoId != null) {
            stmt.bindString(16, geoId);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(17, categoryId);
        }

        // Parameter 18 pairs with ordinal 17 (AD_ID), the last column. Adding a column means
        // extending every mapping method in this class.
        String adId = entity.getAdId();
        if (adId != null) {
            stmt.bindString(18, adId);
        }
    }

    @Override
    protected void attachEntity(Article entity) {
        // The base behavior runs first, and then the entity receives the stored session, which may
        // be null as noted at the field.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The text key is taken from the first column of the entity's block, and a NULL column
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Article readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, so for example offset 2 reads type
        // from column 3 and adId from column 19.
        Article entity = new Article( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // ct
            cursor.getInt(offset + 5), // favorite
            cursor.getInt(offset + 6), // recommended
            cursor.getInt(offset + 7), // commentCount
            cursor.getInt(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // shareUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // copyRight
            cursor.getShort(offset + 11) != 0, // hasVoiceResource
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // topImageId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // coverId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // geoId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // categoryId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // adId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Article entity, int offset) {
        // Refreshes an existing instance in place, using the same column layout as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // The NOT NULL int columns are read without a null check, unlike the nullable reference
        // columns.
        entity.setType(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Ct is the only numeric column read through an isNull check, so that NULL stays null.
        entity.setCt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFavorite(cursor.getInt(offset + 5));
        entity.setRecommended(cursor.getInt(offset + 6));
        entity.setCommentCount(cursor.getInt(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setShareUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCopyRight(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Reads the stored integer as a short and treats any nonzero value as true, the reverse of
        // the 1/0 binding.
        entity.setHasVoiceResource(cursor.getShort(offset + 11) != 0);
        entity.setTopImageId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCoverId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGeoId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCategoryId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAdId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Article entity, long rowId) {
        // The key is the text ID column rather than the rowid, so rowId is ignored and the
        // entity's existing id is returned unchanged.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Article entity) {
        // A null entity yields a null key instead of an exception.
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
