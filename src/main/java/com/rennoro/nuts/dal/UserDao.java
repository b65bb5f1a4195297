/*
 * Maps User entities to the USER table via greenDAO's AbstractDao, keyed by a caller-supplied text
 * id. The int fields are stored in NOT NULL columns and always bound, while the text fields are
 * nullable. The entity's list of Resource objects is stored in the single RESOURCE text column
 * through a ResourceListConverter, which turns it into a string on write and back into a list on
 * read. Entities attached by the base class receive the DaoSession stored by the two-argument
 * constructor. Every hook uses the same column order as createTable and the Properties ordinals.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.entity.greendao.User;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, String> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 must match the column order in createTable and the cursor offsets used
         * in both readEntity methods.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Tp = new Property(1, int.class, "tp", false, "TP");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Signature = new Property(4, String.class, "signature", false, "SIGNATURE");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Weibo = new Property(6, String.class, "weibo", false, "WEIBO");
        public final static Property ShowSocialInfo = new Property(7, int.class, "showSocialInfo", false, "SHOW_SOCIAL_INFO");
        public final static Property AuthorApplied = new Property(8, int.class, "authorApplied", false, "AUTHOR_APPLIED");
        public final static Property SubStatus = new Property(9, int.class, "subStatus", false, "SUB_STATUS");
        public final static Property FavCount = new Property(10, int.class, "favCount", false, "FAV_COUNT");
        public final static Property ShareUrl = new Property(11, String.class, "shareUrl", false, "SHARE_URL");
        /**
         * Declared as String because the column holds the converter's string form, while the
         * entity itself holds a List of Resource.
         */
        public final static Property Resource = new Property(12, String.class, "resource", false, "RESOURCE");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * to the entity.
     */
    private DaoSession daoSession;

    /**
     * One converter per DAO is used in both directions. Its string output defines what the
     * RESOURCE column holds, so changing it affects how rows that are already stored are read
     * back.
     */
    private final ResourceListConverter resourceConverter = new ResourceListConverter();

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column names are double-quoted so that DESC, an SQL keyword, can serve as an identifier.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TP\" INTEGER NOT NULL ," + // 1: tp
                "\"NICK\" TEXT ," + // 2: nick
                "\"ICON\" TEXT ," + // 3: icon
                "\"SIGNATURE\" TEXT ," + // 4: signature
                "\"DESC\" TEXT ," + // 5: desc
                "\"WEIBO\" TEXT ," + // 6: weibo
                "\"SHOW_SOCIAL_INFO\" INTEGER NOT NULL ," + // 7: showSocialInfo
                "\"AUTHOR_APPLIED\" INTEGER NOT NULL ," + // 8: authorApplied
                "\"SUB_STATUS\" INTEGER NOT NULL ," + // 9: subStatus
                "\"FAV_COUNT\" INTEGER NOT NULL ," + // 10: favCount
                "\"SHARE_URL\" TEXT ," + // 11: shareUrl
                "\"RESOURCE\" TEXT);"); // 12: resource
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Nullable fields are skipped below, so clearing keeps them NULL instead of leaving the
        // previous entity's bindings on the reused statement.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // ID is NOT NULL, so a User with a null id leaves this slot NULL and the insert fails.
            // The id must be set before saving.
            stmt.bindString(1, id);
        }
        // tp is a primitive int and is always bound, matching its NOT NULL column.
        stmt.bindLong(2, entity.getTp());

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(5, signature);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        String weibo = entity.getWeibo();
        if (weibo != null) {
            stmt.bindString(7, weibo);
        }
        // The four primitive ints go to binding positions 8 to 11, which are column positions 7 to
        // 10. They need no null check.
        stmt.bindLong(8, entity.getShowSocialInfo());
        stmt.bindLong(9, entity.getAuthorApplied());
        stmt.bindLong(10, entity.getSubStatus());
        stmt.bindLong(11, entity.getFavCount());

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(12, shareUrl);
        }

        List<Resource> resource = entity.getResource();
        // A null list leaves RESOURCE as NULL. A non-null list, even an empty one, goes through
        // the converter and is stored as whatever string it returns.
        if (resource != null) {
            stmt.bindString(13, resourceConverter.convertToDatabaseValue(resource));
        }
    }

    @Override
    protected void attachEntity(User entity) {
        // Runs the base class's attach handling for loaded or saved users, then gives the entity
        // the session kept from the constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key comes from the TEXT ID column at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments are positional. They must follow the User constructor's parameter order as
        // well as the column order, and both must change together if a field is added.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // tp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nick
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // signature
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // weibo
            cursor.getInt(offset + 7), // showSocialInfo
            cursor.getInt(offset + 8), // authorApplied
            cursor.getInt(offset + 9), // subStatus
            cursor.getInt(offset + 10), // favCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shareUrl
            cursor.isNull(offset + 12) ? null : resourceConverter.convertToEntityProperty(cursor.getString(offset + 12)) // resource
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTp(cursor.getInt(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignature(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeibo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShowSocialInfo(cursor.getInt(offset + 7));
        entity.setAuthorApplied(cursor.getInt(offset + 8));
        entity.setSubStatus(cursor.getInt(offset + 9));
        entity.setFavCount(cursor.getInt(offset + 10));
        entity.setShareUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL column becomes a null list without calling the converter, so a null list and a
        // stored list stay distinguishable across a save and load.
        entity.setResource(cursor.isNull(offset + 12) ? null : resourceConverter.convertToEntityProperty(cursor.getString(offset + 12)));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(User entity, long rowId) {
        // rowId is ignored because the key is the text id the entity already carries.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(User entity) {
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
