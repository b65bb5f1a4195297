/*
 * Maps Geo objects to rows of the GEO table through greenDAO's AbstractDao, keyed by a text ID
 * that the caller supplies. bindValues writes fields into a statement by position, the readEntity
 * methods rebuild or refill a Geo from a cursor row, and readKey and getKey expose the ID. Every
 * field except the ID may be null and is stored as SQL NULL. Property ordinal N corresponds to DDL
 * column N, bind position N+1 and cursor offset+N, so changing one of them requires changing all
 * four.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Geo;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GEO".
 */
public class GeoDao extends AbstractDao<Geo, String> {

    public static final String TABLENAME = "GEO";

    /**
     * Properties of entity Geo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        /**
         * The coordinate fields are boxed Float, so an absent value can round-trip as NULL; their
         * columns are REAL.
         */
        public final static Property Latitude = new Property(3, Float.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, Float.class, "longitude", false, "LONGITUDE");
        public final static Property CityName = new Property(5, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityLatitude = new Property(6, Float.class, "cityLatitude", false, "CITY_LATITUDE");
        public final static Property CityLongitude = new Property(7, Float.class, "cityLongitude", false, "CITY_LONGITUDE");
    }

    public GeoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Unlike the DAOs that keep a session field, this one stores no session and gives none to its
     * entities.
     */
    public GeoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All coordinate columns are REAL, SQLite's 8-byte floating point, which is wider than the
        // Java float that fills them.
        db.execSQL("CREATE TABLE " + constraint + "\"GEO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"ADDRESS\" TEXT ," + // 2: address
                "\"LATITUDE\" REAL ," + // 3: latitude
                "\"LONGITUDE\" REAL ," + // 4: longitude
                "\"CITY_NAME\" TEXT ," + // 5: cityName
                "\"CITY_LATITUDE\" REAL ," + // 6: cityLatitude
                "\"CITY_LONGITUDE\" REAL);"); // 7: cityLongitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GEO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Geo entity) {
        // The statement is reused between entities. Clearing it first makes each null field
        // skipped below bind as NULL instead of carrying over the last value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        Float latitude = entity.getLatitude();
        if (latitude != null) {
            // bindDouble widens the float: 31.2f is stored as 31.200000762939453, and getFloat in
            // readEntity narrows it back to exactly 31.2f, so the value survives the round trip
            // unchanged.
            stmt.bindDouble(4, latitude);
        }

        Float longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(5, longitude);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(6, cityName);
        }

        Float cityLatitude = entity.getCityLatitude();
        if (cityLatitude != null) {
            stmt.bindDouble(7, cityLatitude);
        }

        Float cityLongitude = entity.getCityLongitude();
        if (cityLongitude != null) {
            stmt.bindDouble(8, cityLongitude);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the ID from the first column of this entity's range; offset is nonzero when other
        // columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Geo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that a NULL column becomes a null field.
        // What the typed getters return for NULL is left to the cursor implementation.
        Geo entity = new Geo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // latitude
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // longitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cityName
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // cityLatitude
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7) // cityLongitude
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Geo entity, int offset) {
        // Refills an existing Geo in place and sets every field, nulls included, so nothing from
        // its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setCityName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityLatitude(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setCityLongitude(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Geo entity, long rowId) {
        // The ID is text chosen by the caller, so rowId is not used.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Geo entity) {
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
