/*
 * Persists Message rows in a six-column table keyed by a text ID, using the same greenDAO mapping:
 * schema statements, bindValues for writes and cursor readers for loads. type is a primitive int
 * in an INTEGER NOT NULL column, so it is bound and read with no null check, while text, ct,
 * articleId and activityId are nullable and round-trip as null. Column positions 0 to 5 must stay
 * aligned across Properties, the CREATE statement, bindValues (positions plus one) and the
 * readers.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Message;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE".
 */
public class MessageDao extends AbstractDao<Message, String> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        /**
         * Declared as Long rather than long so a missing value can be stored as NULL; the CT
         * column is INTEGER without NOT NULL to match.
         */
        public final static Property Ct = new Property(3, Long.class, "ct", false, "CT");
        public final static Property ArticleId = new Property(4, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property ActivityId = new Property(5, String.class, "activityId", false, "ACTIVITY_ID");
    }

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TEXT\" TEXT ," + // 2: text
                "\"CT\" INTEGER ," + // 3: ct
                "\"ARTICLE_ID\" TEXT ," + // 4: articleId
                "\"ACTIVITY_ID\" TEXT);"); // 5: activityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Message entity) {
        // Clearing first means a null text, ct, articleId or activityId is written as NULL rather
        // than whatever the reused statement held from the last entity.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Bound unconditionally because getType returns a primitive, so there is no null case; it
        // lands in parameter 2 for column position 1.
        stmt.bindLong(2, entity.getType());

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }

        Long ct = entity.getCt();
        if (ct != null) {
            // bindLong unboxes ct here; the check just above keeps a null Long from reaching it.
            stmt.bindLong(4, ct);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(5, articleId);
        }

        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(6, activityId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Builds a new Message with constructor arguments in column order; e.g. with offset 3 the
        // id is read from cursor column 3 and activityId from column 8.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // ct
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // articleId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // activityId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Fills an existing Message in place instead of creating one, so callers keep the same
        // object; it reads the same positions as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCt(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setArticleId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActivityId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Message entity, long rowId) {
        // The row's key is the ID the caller assigned before insert; the SQLite rowId is not used.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Message entity) {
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
