package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal (not served): holds the context and opens the SQLite database that the
 * settings in assets/litepal.xml name (dbname, version, the mapped model classes).
 */
public class LitePal {

    private static SQLiteDatabase sDatabase;
    private static List<String> sMappings = new ArrayList<>();

    public static void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LitePal.class) {
            if (LitePalApplication.sContext != app || sDatabase == null) {
                // A new application (a new process, or a new test) gets its own database connection.
                if (sDatabase != null && sDatabase.isOpen()) {
                    sDatabase.close();
                }
                sDatabase = null;
            }
            LitePalApplication.sContext = app;
        }
    }

    /** Names of the model classes litepal.xml maps (their tables are made when the database opens). */
    public static synchronized List<String> getMappedClassNames() {
        return new ArrayList<>(sMappings);
    }

    /** The database, opened on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null || !sDatabase.isOpen()) {
            Context context = LitePalApplication.getContext();
            String dbName = "litepal";
            int version = 1;
            List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName())) {
                        dbName = value;
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(value);
                    } else if ("mapping".equals(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                // No settings: the default name, and tables made as classes are first used.
            }
            if (!dbName.endsWith(".db")) {
                dbName = dbName + ".db";
            }
            sMappings = mappings;
            sDatabase = new SQLiteOpenHelper(context, dbName, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Tables and columns are added as the model classes need them.
                }
            }.getWritableDatabase();
        }
        return sDatabase;
    }
}
