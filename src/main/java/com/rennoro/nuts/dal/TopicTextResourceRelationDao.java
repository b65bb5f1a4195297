/*
 * Maps TopicTextResourceRelation entities to the TOPIC_TEXT_RESOURCE_RELATION table via greenDAO's
 * AbstractDao; each entity links a topic id to a resource id, both stored as text. Each row has an
 * autoincrement long key, which is written back into the entity after insert. Bind and read hooks
 * follow the column order of createTable and Properties. A per-topic lookup builds its query once,
 * caches it in a field, and runs a thread-bound copy on each call.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.TopicTextResourceRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "TOPIC_TEXT_RESOURCE_RELATION".
 */
public class TopicTextResourceRelationDao extends AbstractDao<TopicTextResourceRelation, Long> {

    public static final String TABLENAME = "TOPIC_TEXT_RESOURCE_RELATION";

    /**
     * Properties of entity TopicTextResourceRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions shared by createTable, bindValues (plus one)
         * and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TopicId = new Property(1, String.class, "topicId", false, "TOPIC_ID");
        public final static Property ResourceId = new Property(2, String.class, "resourceId", false, "RESOURCE_ID");
    }

    /**
     * Lazily created on the first topic lookup and kept for the DAO's lifetime. Its creation is
     * guarded by the DAO's monitor.
     */
    private Query<TopicTextResourceRelation> topic_TopicTextResourceRelationListQuery;

    public TopicTextResourceRelationDao(DaoConfig config) {
        super(config);
    }

    public TopicTextResourceRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TOPIC_ID and RESOURCE_ID have no NOT NULL or unique constraint, so duplicate pairs and
        // half-empty rows are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_TEXT_RESOURCE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOPIC_ID\" TEXT ," + // 1: topicId
                "\"RESOURCE_ID\" TEXT);"); // 2: resourceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_TEXT_RESOURCE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TopicTextResourceRelation entity) {
        // The statement is reused, and null fields are skipped below. Clearing makes those slots
        // NULL instead of keeping the previous entity's values.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Binding index 1 is column position 0 (_id). A null id leaves the slot NULL, so
            // SQLite's AUTOINCREMENT assigns the key.
            stmt.bindLong(1, id);
        }

        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(2, topicId);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(3, resourceId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0, so this works when the entity's columns start partway
        // through a joined cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TopicTextResourceRelation readEntity(Cursor cursor, int offset) {
        TopicTextResourceRelation entity = new TopicTextResourceRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // topicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // resourceId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TopicTextResourceRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopicId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResourceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TopicTextResourceRelation entity, long rowId) {
        // Copies the SQLite row id into the entity. An insert that lands in row 12 leaves getId()
        // returning 12.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TopicTextResourceRelation entity) {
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

    /** Internal query to resolve the "topicTextResourceRelationList" to-many relationship of Topic. */
    public List<TopicTextResourceRelation> _queryTopic_TopicTextResourceRelationList(String topicId) {
        // Only one thread builds and stores the shared query. Later callers find the field set and
        // skip straight to using it.
        synchronized (this) {
            if (topic_TopicTextResourceRelationListQuery == null) {
                QueryBuilder<TopicTextResourceRelation> queryBuilder = queryBuilder();
                // eq(null) is a placeholder for parameter 0. Each call replaces it with the
                // requested topic id before running the query.
                queryBuilder.where(Properties.TopicId.eq(null));
                // Sorts by ascending _id. T is the table alias used by greenDAO's QueryBuilder.
                queryBuilder.orderRaw("T.'_id' ASC");
                topic_TopicTextResourceRelationListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own instance of the cached query, so the setParameter call below
        // cannot change another thread's running lookup.
        Query<TopicTextResourceRelation> query = topic_TopicTextResourceRelationListQuery.forCurrentThread();
        query.setParameter(0, topicId);
        // Yields an empty list when no row has this topic id.
        return query.list();
    }
}
