/*
 * Maps Topic entities to the TOPIC table through greenDAO's AbstractDao. The key is a
 * caller-supplied text id, not a generated number. bindValues writes the nine fields in Properties
 * order, and both readEntity overloads read them back in that order starting from a cursor offset.
 * Entities passing through attachEntity receive the DaoSession stored by the two-argument
 * constructor. Because the key is text, an insert never changes the entity's id.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Topic;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TOPIC".
 */
public class TopicDao extends AbstractDao<Topic, String> {

    public static final String TABLENAME = "TOPIC";

    /**
     * Properties of entity Topic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set. Ordinals 0 to 8 must match the column order in
         * createTable and the cursor offsets used in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property Ct = new Property(4, Long.class, "ct", false, "CT");
        /**
         * Favorite and Recommended are primitive ints, so they have no null state. They map to NOT
         * NULL columns and are always bound.
         */
        public final static Property Favorite = new Property(5, int.class, "favorite", false, "FAVORITE");
        public final static Property Recommended = new Property(6, int.class, "recommended", false, "RECOMMENDED");
        public final static Property ShareUrl = new Property(7, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property TopImageId = new Property(8, String.class, "topImageId", false, "TOP_IMAGE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * to the entity.
     */
    private DaoSession daoSession;

    public TopicDao(DaoConfig config) {
        super(config);
    }

    public TopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column name is double-quoted so that DESC, an SQL keyword, and TEXT can still be
        // used as identifiers.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"DESC\" TEXT ," + // 2: desc
                "\"TEXT\" TEXT ," + // 3: text
                "\"CT\" INTEGER ," + // 4: ct
                "\"FAVORITE\" INTEGER NOT NULL ," + // 5: favorite
                "\"RECOMMENDED\" INTEGER NOT NULL ," + // 6: recommended
                "\"SHARE_URL\" TEXT ," + // 7: shareUrl
                "\"TOP_IMAGE_ID\" TEXT);"); // 8: topImageId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Topic entity) {
        // Nullable fields are skipped below, so clearing first keeps them NULL instead of reusing
        // the previous entity's bindings.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // ID is declared TEXT PRIMARY KEY NOT NULL. An entity with a null id leaves this slot
            // NULL and the insert fails on that constraint, so the id has to be set before saving.
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }

        Long ct = entity.getCt();
        if (ct != null) {
            stmt.bindLong(5, ct);
        }
        // There is no null check here because the getters return primitives. Positions 6 and 7
        // line up with column positions 5 and 6 in createTable.
        stmt.bindLong(6, entity.getFavorite());
        stmt.bindLong(7, entity.getRecommended());

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(8, shareUrl);
        }

        String topImageId = entity.getTopImageId();
        if (topImageId != null) {
            stmt.bindString(9, topImageId);
        }
    }

    @Override
    protected void attachEntity(Topic entity) {
        // The base class calls this for entities it loads or saves. After the base handling runs,
        // the entity is given the session this DAO was built with.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string, matching the TEXT primary key and the String key type of
        // this DAO.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Topic readEntity(Cursor cursor, int offset) {
        // Arguments follow both the Topic constructor's parameter order and the column order.
        // Favorite and recommended use a plain getInt because their columns are NOT NULL, while
        // nullable columns turn SQL NULL into Java null.
        Topic entity = new Topic( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // ct
            cursor.getInt(offset + 5), // favorite
            cursor.getInt(offset + 6), // recommended
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shareUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // topImageId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Topic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // Same rule as in the constructor-based reader: the NOT NULL integer columns are read
        // without a null check.
        entity.setFavorite(cursor.getInt(offset + 5));
        entity.setRecommended(cursor.getInt(offset + 6));
        entity.setShareUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTopImageId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Topic entity, long rowId) {
        // rowId is ignored. The key is the text id the entity already holds, so there is nothing
        // to write back.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Topic entity) {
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
