package com.rennoro.nuts.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's one greenDAO database: opened on first use from the application context and shared by
 * every manager through the default session.
 */
public class Db {
    public static final String DB_NAME = "nuts-db";

    private static DaoMaster sDaoMaster;
    private static DaoSession sDaoSession;

    public static synchronized DaoMaster getDefaultDaoMaster(Context context) {
        if (sDaoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            sDaoMaster = new DaoMaster(db);
        }
        return sDaoMaster;
    }

    public static synchronized DaoSession getDefaultDaoSession(Context context) {
        if (sDaoSession == null) {
            sDaoSession = getDefaultDaoMaster(context).newSession();
        }
        return sDaoSession;
    }
}
