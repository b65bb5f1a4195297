package com.lz.easyhttp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lz.easyhttp.request.Easy;

/**
 * A persistent key-value store (one SQLite table), opened with the context given to Easy.init.
 * deleteLike takes an SQL LIKE pattern, e.g. "kv-audio-played-%".
 */
public class EasyKvDb extends SQLiteOpenHelper {
    private static final String DB_NAME = "easy_kv.db";
    private static final String TABLE = "kv";
    private static EasyKvDb instance;
    private final Context mContext;

    private EasyKvDb(Context context) {
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    /**
     * The store follows the context of the latest Easy.init, so a new Application gets its own.
     */
    private static synchronized SQLiteDatabase db() {
        Context context = Easy.getContext();
        if (instance == null || instance.mContext != context) {
            instance = new EasyKvDb(context);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (k TEXT PRIMARY KEY, v TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores value under key, replacing an older value; a null value removes the key.
     */
    public static void save(String key, String value) {
        if (value == null) {
            db().delete(TABLE, "k = ?", new String[]{key});
            return;
        }
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", value);
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return the value stored under key, or null
     */
    public static String read(String key) {
        Cursor cursor = db().query(TABLE, new String[]{"v"}, "k = ?", new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Removes every key matching the LIKE pattern.
     */
    public static void deleteLike(String pattern) {
        db().delete(TABLE, "k LIKE ?", new String[]{pattern});
    }

}
