/*
 * Holds one order row and lazily links it to its user, goods and activity. Each link keeps a
 * foreign-key string, a held object and a transient resolved key. The getter loads the object
 * through the DaoSession when the resolved key differs from the foreign key, and the setter stores
 * the object with its id and marks it resolved. __setDaoSession must run before any such load or
 * any delete, update or refresh, or those calls throw DaoException.
 */
package com.rennoro.nuts.entity.greendao;

import com.rennoro.nuts.dal.ActivityDao;
import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.GoodsDao;
import com.rennoro.nuts.dal.OrderDao;
import com.rennoro.nuts.dal.UserDao;
import de.greenrobot.dao.DaoException;

/**
 * An order for goods or an activity ticket; status 0 waits for payment, 1 cancelled, 2 paid, 3 delivering, 4 done.
 */
public class Order {

    private String id;
    private int type;
    /**
     * A primitive defaulting to 0, so an Order made by either short constructor starts in the
     * first state the class comment lists; no setter guards the transitions.
     */
    private int status;
    private Long ct;
    private Float price;
    private String ticketNo;
    private String name;
    private String mobile;
    private String address;
    private int age;
    private String gender;
    private String memo;
    /**
     * Foreign key read by getUser; changing it through setUserId leaves the held user in place
     * until the next getUser sees the new key and reloads.
     */
    private String userId;
    private String goodsId;
    private String activityId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderDao myDao;

    /**
     * Not transient, so Gson can fill it from JSON; the matching resolved key is transient and
     * stays null, which makes the first getUser query the DAO and replace whatever was parsed.
     */
    private User user;
    private transient String user__resolvedKey;

    private Goods goods;
    private transient String goods__resolvedKey;

    private Activity activity;
    private transient String activity__resolvedKey;


    public Order() {
    }

    public Order(String id) {
        this.id = id;
    }

    public Order(String id, int type, int status, Long ct, Float price, String ticketNo, String name, String mobile, String address, int age, String gender, String memo, String userId, String goodsId, String activityId) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.ct = ct;
        this.price = price;
        this.ticketNo = ticketNo;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.age = age;
        this.gender = gender;
        this.memo = memo;
        this.userId = userId;
        this.goodsId = goodsId;
        this.activityId = activityId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the order: myDao becomes null, so delete, update and refresh
        // throw, as does any getter that needs to load.
        myDao = daoSession != null ? daoSession.getOrderDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getCt() {
        return ct;
    }

    public void setCt(Long ct) {
        this.ct = ct;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        String __key = this.userId;
        // Compares with != on references rather than equals, so an equal id held in a different
        // String object also causes a reload; a null userId leaves a null resolved key, so every
        // call loads again.
        if (user__resolvedKey == null || user__resolvedKey != __key) {
            // Checked only when a load is needed, so a user given to setUser is still returned
            // with no session attached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            // Loads before taking the lock, so this object's monitor is not held during the query;
            // the object and key are then written together under it.
            User userNew = targetDao.load(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public User getUserField() {
        return user;
    }

    public void setUser(User user) {
        synchronized (this) {
            this.user = user;
            // Takes the id from the given user, so the foreign key matches the held object, and
            // null clears both.
            userId = user == null ? null : user.getId();
            // Reuses the same reference as userId: setUser(u) with u.getId() "7" leaves both
            // holding that "7", so getUser passes the != check and skips the query.
            user__resolvedKey = userId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Goods getGoods() {
        String __key = this.goodsId;
        // Same reference check as getUser: a goodsId changed by setGoodsId, or still null, leads
        // to a load through the goods DAO.
        if (goods__resolvedKey == null || goods__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GoodsDao targetDao = daoSession.getGoodsDao();
            Goods goodsNew = targetDao.load(__key);
            synchronized (this) {
                goods = goodsNew;
                goods__resolvedKey = __key;
            }
        }
        return goods;
    }

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public Goods getGoodsField() {
        return goods;
    }

    public void setGoods(Goods goods) {
        synchronized (this) {
            this.goods = goods;
            goodsId = goods == null ? null : goods.getId();
            goods__resolvedKey = goodsId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Activity getActivity() {
        String __key = this.activityId;
        // As with the other relations, a null activityId sends every call to the activity DAO, and
        // each call throws if detached.
        if (activity__resolvedKey == null || activity__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityDao targetDao = daoSession.getActivityDao();
            Activity activityNew = targetDao.load(__key);
            synchronized (this) {
                activity = activityNew;
                activity__resolvedKey = __key;
            }
        }
        return activity;
    }

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public Activity getActivityField() {
        return activity;
    }

    public void setActivity(Activity activity) {
        synchronized (this) {
            this.activity = activity;
            activityId = activity == null ? null : activity.getId();
            activity__resolvedKey = activityId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession with a non-null session, so an order built by a
        // constructor must be attached before delete, update or refresh.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
