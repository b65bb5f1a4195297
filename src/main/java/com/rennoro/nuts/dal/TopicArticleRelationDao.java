/*
 * Maps TopicArticleRelation entities to the TOPIC_ARTICLE_RELATION table via greenDAO's
 * AbstractDao; each entity pairs a topic id with an article id, both stored as text. Rows carry an
 * autoincrement long key, which updateKeyAfterInsert copies back after inserts. The bind and read
 * hooks share one column order with createTable and Properties. The DAO also looks up every
 * relation for a given topic id, building that query once and caching it in a field so later calls
 * reuse it.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.TopicArticleRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "TOPIC_ARTICLE_RELATION".
 */
public class TopicArticleRelationDao extends AbstractDao<TopicArticleRelation, Long> {

    public static final String TABLENAME = "TOPIC_ARTICLE_RELATION";

    /**
     * Properties of entity TopicArticleRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions in createTable and the cursor offsets read in
         * readEntity, so they must stay aligned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TopicId = new Property(1, String.class, "topicId", false, "TOPIC_ID");
        public final static Property ArticleId = new Property(2, String.class, "articleId", false, "ARTICLE_ID");
    }

    /**
     * Built on the first lookup and then reused for every later call; it is created under the
     * DAO's monitor, so concurrent first calls share one instance.
     */
    private Query<TopicArticleRelation> topic_TopicArticleRelationListQuery;

    public TopicArticleRelationDao(DaoConfig config) {
        super(config);
    }

    public TopicArticleRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Neither TOPIC_ID nor ARTICLE_ID is NOT NULL or unique. The table therefore accepts the
        // same pair more than once, and it accepts rows where either side is missing.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_ARTICLE_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOPIC_ID\" TEXT ," + // 1: topicId
                "\"ARTICLE_ID\" TEXT);"); // 2: articleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_ARTICLE_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TopicArticleRelation entity) {
        // Null ids are skipped below, so clearing first makes those slots NULL instead of keeping
        // values bound for the previous entity on this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the _id column. A null id leaves it NULL, so AUTOINCREMENT picks the key.
            stmt.bindLong(1, id);
        }

        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(2, topicId);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(3, articleId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, so the same reader works when this entity's columns start
        // partway through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TopicArticleRelation readEntity(Cursor cursor, int offset) {
        TopicArticleRelation entity = new TopicArticleRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // topicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // articleId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TopicArticleRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopicId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TopicArticleRelation entity, long rowId) {
        // Copies the new SQLite row id into the entity, so a saved relation immediately has a
        // usable key for later updates or deletes.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TopicArticleRelation entity) {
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

    /** Internal query to resolve the "topicArticleRelationList" to-many relationship of Topic. */
    public List<TopicArticleRelation> _queryTopic_TopicArticleRelationList(String topicId) {
        // The lock makes sure only one thread builds and stores the shared query. Once the field
        // is set, later calls skip the build.
        synchronized (this) {
            if (topic_TopicArticleRelationListQuery == null) {
                QueryBuilder<TopicArticleRelation> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 in the cached query. The actual topic id
                // is supplied on each call through setParameter below.
                queryBuilder.where(Properties.TopicId.eq(null));
                // Results come back in ascending _id order. T is the alias that greenDAO's
                // QueryBuilder gives the entity table.
                queryBuilder.orderRaw("T.'_id' ASC");
                topic_TopicArticleRelationListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance bound to the calling thread, so setting the
        // parameter here does not change the value another thread is using with the same cached
        // query.
        Query<TopicArticleRelation> query = topic_TopicArticleRelationListQuery.forCurrentThread();
        query.setParameter(0, topicId);
        // Returns an empty list when no row carries this topic id.
        return query.list();
    }
}
