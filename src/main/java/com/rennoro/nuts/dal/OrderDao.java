/*
 * Persists Order records in a fifteen-column table keyed by a text ID and, unlike the plain DAOs,
 * hands each attached Order the DaoSession this DAO was built with. Writes go through bindValues,
 * reads through readKey and the readEntity overloads, and attachEntity is the hook the base class
 * calls when it attaches an entity. type, status and age are primitive ints in NOT NULL columns
 * and are bound without checks; every other column except ID is nullable and round-trips as null.
 * Column positions 0 to 14 must match across Properties, the CREATE statement, the binds and the
 * reads.
 */
package com.rennoro.nuts.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.rennoro.nuts.entity.greendao.Order;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ORDER".
 */
public class OrderDao extends AbstractDao<Order, String> {

    /**
     * ORDER is an SQL keyword, so any hand-written SQL using this name has to quote it, as
     * createTable and dropTable do.
     */
    public static final String TABLENAME = "ORDER";

    /**
     * Properties of entity Order.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property Ct = new Property(3, Long.class, "ct", false, "CT");
        /**
         * Stored as REAL; Float is kept boxed so a missing price stays NULL rather than 0.
         */
        public final static Property Price = new Property(4, Float.class, "price", false, "PRICE");
        public final static Property TicketNo = new Property(5, String.class, "ticketNo", false, "TICKET_NO");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(7, String.class, "mobile", false, "MOBILE");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        /**
         * age is a primitive int, so it always has a value to bind, which lets the AGE column be
         * NOT NULL.
         */
        public final static Property Age = new Property(9, int.class, "age", false, "AGE");
        public final static Property Gender = new Property(10, String.class, "gender", false, "GENDER");
        public final static Property Memo = new Property(11, String.class, "memo", false, "MEMO");
        public final static Property UserId = new Property(12, String.class, "userId", false, "USER_ID");
        public final static Property GoodsId = new Property(13, String.class, "goodsId", false, "GOODS_ID");
        public final static Property ActivityId = new Property(14, String.class, "activityId", false, "ACTIVITY_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null to each Order.
     */
    private DaoSession daoSession;

    public OrderDao(DaoConfig config) {
        super(config);
    }

    public OrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is double-quoted, which is what lets the keyword ORDER serve as the
        // table name.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                "\"CT\" INTEGER ," + // 3: ct
                "\"PRICE\" REAL ," + // 4: price
                "\"TICKET_NO\" TEXT ," + // 5: ticketNo
                "\"NAME\" TEXT ," + // 6: name
                "\"MOBILE\" TEXT ," + // 7: mobile
                "\"ADDRESS\" TEXT ," + // 8: address
                "\"AGE\" INTEGER NOT NULL ," + // 9: age
                "\"GENDER\" TEXT ," + // 10: gender
                "\"MEMO\" TEXT ," + // 11: memo
                "\"USER_ID\" TEXT ," + // 12: userId
                "\"GOODS_ID\" TEXT ," + // 13: goodsId
                "\"ACTIVITY_ID\" TEXT);"); // 14: activityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Order entity) {
        // Clearing first makes each skipped null field bind as NULL rather than keep the value the
        // reused statement held for the previous Order.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // type and status go to parameters 2 and 3 with no null check because their getters return
        // primitives.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getStatus());

        Long ct = entity.getCt();
        if (ct != null) {
            stmt.bindLong(4, ct);
        }

        Float price = entity.getPrice();
        if (price != null) {
            // The Float is widened to double for the REAL column; e.g. 9.99f is stored as
            // 9.989999771118164 and readEntity's getFloat narrows it back to 9.99f.
            stmt.bindDouble(5, price);
        }

        String ticketNo = entity.getTicketNo();
        if (ticketNo != null) {
            stmt.bindString(6, ticketNo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
        // Parameter 10 is column position 9; age sits between address and gender, so the fixed
        // indices here and in both readers have to move together if a column is added.
        stmt.bindLong(10, entity.getAge());

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(11, gender);
        }

        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(12, memo);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(13, userId);
        }

        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(14, goodsId);
        }

        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(15, activityId);
        }
    }

    @Override
    protected void attachEntity(Order entity) {
        // Calls the base hook, then gives the Order this DAO's session, so every entity attached
        // through this DAO carries the same session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Order readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 14; e.g. with offset 0 a NULL in cursor column 4
        // yields a null price, while column 9 is read straight into age.
        Order entity = new Order( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // ct
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ticketNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mobile
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
            cursor.getInt(offset + 9), // age
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gender
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // memo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // goodsId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // activityId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Order entity, int offset) {
        // Overwrites every field of an existing Order from the row so the same instance is kept;
        // null-checked columns become null and the three int columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setCt(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setTicketNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAge(cursor.getInt(offset + 9));
        entity.setGender(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMemo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGoodsId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setActivityId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Order entity, long rowId) {
        // Returns the caller-assigned ID; rowId plays no part because ID, not the row number, is
        // the key.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Order entity) {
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
