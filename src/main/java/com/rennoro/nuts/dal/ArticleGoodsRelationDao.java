/*
 * Maps ArticleGoodsRelation objects to a three-column SQLite table through greenDAO's AbstractDao.
 * The columns are an autoincrement Long key plus nullable ARTICLE_ID and GOODS_ID text columns.
 * bindValues turns an entity into statement parameters 1 to 3, and readKey and readEntity rebuild
 * it from cursor columns offset to offset + 2. After an insert, the rowid that SQLite generated is
 * copied back into the entity.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.ArticleGoodsRelation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_GOODS_RELATION".
 */
public class ArticleGoodsRelationDao extends AbstractDao<ArticleGoodsRelation, Long> {

    /**
     * createTable and dropTable write this name out literally, so a rename must be made in all
     * three places.
     */
    public static final String TABLENAME = "ARTICLE_GOODS_RELATION";

    /**
     * Properties of entity ArticleGoodsRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is "_id" declared INTEGER PRIMARY KEY, which makes it SQLite's rowid
         * alias. Ordinal n maps to cursor column offset + n and bind parameter n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property GoodsId = new Property(2, String.class, "goodsId", false, "GOODS_ID");
    }

    public ArticleGoodsRelationDao(DaoConfig config) {
        super(config);
    }

    public ArticleGoodsRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_GOODS_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT ," + // 1: articleId
                "\"GOODS_ID\" TEXT);"); // 2: goodsId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_GOODS_RELATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleGoodsRelation entity) {
        // Clearing first makes any null field below become NULL on a reused statement instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // When the id is null, parameter 1 is left NULL and SQLite assigns the next
            // AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }

        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(3, goodsId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For example, with offset 4 the key comes from column 4 and the goods id from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ArticleGoodsRelation readEntity(Cursor cursor, int offset) {
        // A NULL in any column becomes null in the matching constructor argument.
        ArticleGoodsRelation entity = new ArticleGoodsRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // goodsId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleGoodsRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ArticleGoodsRelation entity, long rowId) {
        // rowId equals the new _id because that column is the rowid alias, so the entity gets the
        // key SQLite chose.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ArticleGoodsRelation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returns true because the entity has setters, which updateKeyAfterInsert and the in-place
        // readEntity depend on.
        return true;
    }
}
