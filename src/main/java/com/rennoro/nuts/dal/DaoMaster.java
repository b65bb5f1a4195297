/*
 * Defines the version-1 database schema as 37 generated DAO classes and wires them into greenDAO
 * sessions. An Android SQLiteOpenHelper subclass calls createAllTables from onCreate when the
 * database is new. The development subclass answers a version change by calling dropAllTables and
 * then onCreate, so every stored row is lost. Constructing a DaoMaster on an open SQLiteDatabase
 * registers each DAO class, which builds one DaoConfig per class in the inherited daoConfigMap,
 * and newSession hands that map and the database to a DaoSession. The create list, the drop list,
 * the register list and DaoSession must name the same classes, because DaoSession looks up each
 * config by class.
 */
package com.rennoro.nuts.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Value stored in the database file by SQLiteOpenHelper. For example, if a device holds a
     * version-1 file and this constant becomes 2, DevOpenHelper logs "Upgrading schema from
     * version 1 to 2 by dropping all tables" and rebuilds empty tables. That wipes the JSON row
     * ConfigDao keeps in KEY_VALUE_SETTING, so loadSingle then returns a fresh Config.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ActivityDao.createTable(db, ifNotExists);
        ActivityCommentDao.createTable(db, ifNotExists);
        ActivityLiteDao.createTable(db, ifNotExists);
        ArticleCommentDao.createTable(db, ifNotExists);
        ArticleLiteDao.createTable(db, ifNotExists);
        TopicDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        ResourceDao.createTable(db, ifNotExists);
        ArticleDao.createTable(db, ifNotExists);
        OrderDao.createTable(db, ifNotExists);
        GoodsDao.createTable(db, ifNotExists);
        AddressDao.createTable(db, ifNotExists);
        FavoritePageItemDao.createTable(db, ifNotExists);
        PageItemDao.createTable(db, ifNotExists);
        ArticleCategoryDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        KeyValueSettingDao.createTable(db, ifNotExists);
        GeoDao.createTable(db, ifNotExists);
        UnreadDao.createTable(db, ifNotExists);
        AdDao.createTable(db, ifNotExists);
        SearchKeywordHistoryDao.createTable(db, ifNotExists);
        IDListDao.createTable(db, ifNotExists);
        ActivityResourceRelationDao.createTable(db, ifNotExists);
        ActivityActivityCommentRelationDao.createTable(db, ifNotExists);
        ActivityActivityLiteRelationDao.createTable(db, ifNotExists);
        ActivityCommentResourceRelationDao.createTable(db, ifNotExists);
        ArticleActivityRelationDao.createTable(db, ifNotExists);
        ArticleAllArticleCommentRelationDao.createTable(db, ifNotExists);
        ArticleArticleCommentRelationDao.createTable(db, ifNotExists);
        ArticleArticleLiteRelationDao.createTable(db, ifNotExists);
        ArticleCommentResourceRelationDao.createTable(db, ifNotExists);
        ArticleGoodsRelationDao.createTable(db, ifNotExists);
        ArticleResourceRelationDao.createTable(db, ifNotExists);
        GoodsImageResourceRelationDao.createTable(db, ifNotExists);
        GoodsTextResourceRelationDao.createTable(db, ifNotExists);
        TopicArticleRelationDao.createTable(db, ifNotExists);
        TopicTextResourceRelationDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ActivityDao.dropTable(db, ifExists);
        ActivityCommentDao.dropTable(db, ifExists);
        ActivityLiteDao.dropTable(db, ifExists);
        ArticleCommentDao.dropTable(db, ifExists);
        ArticleLiteDao.dropTable(db, ifExists);
        TopicDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        ResourceDao.dropTable(db, ifExists);
        ArticleDao.dropTable(db, ifExists);
        OrderDao.dropTable(db, ifExists);
        GoodsDao.dropTable(db, ifExists);
        AddressDao.dropTable(db, ifExists);
        FavoritePageItemDao.dropTable(db, ifExists);
        PageItemDao.dropTable(db, ifExists);
        ArticleCategoryDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        KeyValueSettingDao.dropTable(db, ifExists);
        GeoDao.dropTable(db, ifExists);
        UnreadDao.dropTable(db, ifExists);
        AdDao.dropTable(db, ifExists);
        SearchKeywordHistoryDao.dropTable(db, ifExists);
        IDListDao.dropTable(db, ifExists);
        ActivityResourceRelationDao.dropTable(db, ifExists);
        ActivityActivityCommentRelationDao.dropTable(db, ifExists);
        ActivityActivityLiteRelationDao.dropTable(db, ifExists);
        ActivityCommentResourceRelationDao.dropTable(db, ifExists);
        ArticleActivityRelationDao.dropTable(db, ifExists);
        ArticleAllArticleCommentRelationDao.dropTable(db, ifExists);
        ArticleArticleCommentRelationDao.dropTable(db, ifExists);
        ArticleArticleLiteRelationDao.dropTable(db, ifExists);
        ArticleCommentResourceRelationDao.dropTable(db, ifExists);
        ArticleGoodsRelationDao.dropTable(db, ifExists);
        ArticleResourceRelationDao.dropTable(db, ifExists);
        GoodsImageResourceRelationDao.dropTable(db, ifExists);
        GoodsTextResourceRelationDao.dropTable(db, ifExists);
        TopicArticleRelationDao.dropTable(db, ifExists);
        TopicTextResourceRelationDao.dropTable(db, ifExists);
    }

    /**
     * Left abstract because it implements only onCreate. A concrete helper must supply onUpgrade,
     * which SQLiteOpenHelper calls when the stored version is lower than SCHEMA_VERSION.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // Passing SCHEMA_VERSION lets SQLiteOpenHelper compare it with the version in the file
            // and choose between onCreate, onUpgrade or neither when the database is first opened.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate only runs on a database with no tables yet.
            // Plain CREATE TABLE statements are enough there.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps the drop from failing on a table that the older file never had.
            // onCreate then recreates the full current set.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * super keeps db and the version. Each registerDaoClass then builds the DaoConfig describing
     * one DAO's table and stores it in daoConfigMap under the DAO class, which is the key
     * DaoSession reads.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActivityDao.class);
        registerDaoClass(ActivityCommentDao.class);
        registerDaoClass(ActivityLiteDao.class);
        registerDaoClass(ArticleCommentDao.class);
        registerDaoClass(ArticleLiteDao.class);
        registerDaoClass(TopicDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(ResourceDao.class);
        registerDaoClass(ArticleDao.class);
        registerDaoClass(OrderDao.class);
        registerDaoClass(GoodsDao.class);
        registerDaoClass(AddressDao.class);
        registerDaoClass(FavoritePageItemDao.class);
        registerDaoClass(PageItemDao.class);
        registerDaoClass(ArticleCategoryDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(KeyValueSettingDao.class);
        registerDaoClass(GeoDao.class);
        registerDaoClass(UnreadDao.class);
        registerDaoClass(AdDao.class);
        registerDaoClass(SearchKeywordHistoryDao.class);
        registerDaoClass(IDListDao.class);
        registerDaoClass(ActivityResourceRelationDao.class);
        registerDaoClass(ActivityActivityCommentRelationDao.class);
        registerDaoClass(ActivityActivityLiteRelationDao.class);
        registerDaoClass(ActivityCommentResourceRelationDao.class);
        registerDaoClass(ArticleActivityRelationDao.class);
        registerDaoClass(ArticleAllArticleCommentRelationDao.class);
        registerDaoClass(ArticleArticleCommentRelationDao.class);
        registerDaoClass(ArticleArticleLiteRelationDao.class);
        registerDaoClass(ArticleCommentResourceRelationDao.class);
        registerDaoClass(ArticleGoodsRelationDao.class);
        registerDaoClass(ArticleResourceRelationDao.class);
        registerDaoClass(GoodsImageResourceRelationDao.class);
        registerDaoClass(GoodsTextResourceRelationDao.class);
        registerDaoClass(TopicArticleRelationDao.class);
        registerDaoClass(TopicTextResourceRelationDao.class);
    }

    /**
     * The Session identity scope gives each DAO of the new session a cache keyed by primary key.
     * Loading the same row twice in that session returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the scope type. IdentityScopeType.None builds no cache, so every load
     * creates a new entity object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
