/*
 * Maps ArticleComment objects to a seven-column table keyed by a text id the caller supplies, and
 * attaches a DaoSession to each entity the base class takes in. TOP is the only column declared
 * NOT NULL besides the key. It is read and bound as an int with no null check, while every other
 * field can round-trip as null. bindValues fills statements on writes, and readEntity rebuilds or
 * refreshes objects from a cursor starting at a column offset. Only the two-argument constructor
 * stores a session for attachEntity to hand on.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ArticleComment;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_COMMENT".
 */
public class ArticleCommentDao extends AbstractDao<ArticleComment, String> {

    public static final String TABLENAME = "ARTICLE_COMMENT";

    /**
     * Properties of entity ArticleComment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        /**
         * This column's Java type is Long, so it may be null, unlike Top below, which is a
         * primitive int.
         */
        public final static Property Ct = new Property(2, Long.class, "ct", false, "CT");
        public final static Property Top = new Property(3, int.class, "top", false, "TOP");
        public final static Property Love = new Property(4, String.class, "love", false, "LOVE");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property ReplyUserId = new Property(6, String.class, "replyUserId", false, "REPLY_USER_ID");
    }

    /**
     * Set only by the constructor that receives a session. With the config-only constructor it
     * stays null, and attachEntity passes null to each entity.
     */
    private DaoSession daoSession;

    public ArticleCommentDao(DaoConfig config) {
        super(config);
    }

    public ArticleCommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TOP INTEGER NOT NULL matches the primitive int field, which always has a value to store.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_COMMENT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TEXT\" TEXT ," + // 1: text
                "\"CT\" INTEGER ," + // 2: ct
                "\"TOP\" INTEGER NOT NULL ," + // 3: top
                "\"LOVE\" TEXT ," + // 4: love
                "\"USER_ID\" TEXT ," + // 5: userId
                "\"REPLY_USER_ID\" TEXT);"); // 6: replyUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_COMMENT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleComment entity) {
        // The statement is reused. Clearing it makes any nullable field skipped below become NULL
        // instead of the last entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
            stmt.bindString(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }

        Long ct = entity.getCt();
        if (ct != null) {
            stmt.bindLong(3, ct);
        }
        // Bound without a null check because getTop returns an int. A comment whose top was never
        // set is stored as 0.
        stmt.bindLong(4, entity.getTop());

        String love = entity.getLove();
        if (love != null) {
            stmt.bindString(5, love);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        String replyUserId = entity.getReplyUserId();
        if (replyUserId != null) {
            stmt.bindString(7, replyUserId);
        }
    }

    /**
     * Runs after the base class registers the entity, and gives the entity the session it needs
     * for any lookups through other DAOs.
     */
    @Override
    protected void attachEntity(ArticleComment entity) {
        super.attachEntity(entity);
        // The call order matters: the base class is handled first, then the session is attached.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The text key sits at the first column of this entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ArticleComment readEntity(Cursor cursor, int offset) {
        // Example: at offset 0, column 2 holds ct and column 3 holds top; a NULL column 2 gives a
        // null ct, while top is always read as an int.
        ArticleComment entity = new ArticleComment( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ct
            cursor.getInt(offset + 3), // top
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // love
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // replyUserId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleComment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCt(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // Read with no NULL check, because the schema forbids NULL in TOP.
        entity.setTop(cursor.getInt(offset + 3));
        entity.setLove(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReplyUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ArticleComment entity, long rowId) {
        // The SQLite row id is ignored; the caller-supplied text id is the key.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ArticleComment entity) {
        // A null entity gives a null key instead of an exception.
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
