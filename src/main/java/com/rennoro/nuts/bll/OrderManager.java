/*
 * Persists orders together with their user, goods and activity, and pages through per-user order
 * id lists. insertOrReplace first saves each embedded object through its own manager, then links
 * it and saves the order. The JSON entry points parse one order or an array and run those writes
 * inside a database transaction that commits only if every write succeeds. Id lists are kept per
 * user and order type through IDListManager and read back in stored order.
 */
package com.rennoro.nuts.bll;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.OrderDao;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderManager extends BaseManager<Order, String> {
    private UserManager mUserManager = new UserManager();
    private GoodsManager mGoodsManager = new GoodsManager();
    private ActivityManager mActivityManager = new ActivityManager();
    private IDListManager mIdListManager = new IDListManager();

    public OrderManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getOrderDao());
    }

    /**
     * Each embedded object is saved before the order so that the linked row exists. The setters
     * run even when a field is null, so the order's links always follow the parsed fields.
     */
    @Override
    public long insertOrReplace(Order entity) {

        if (entity.getUserField() != null) {
            mUserManager.insertOrReplace(entity.getUserField());
        }
        entity.setUser(entity.getUserField());

        if (entity.getGoodsField() != null) {
            mGoodsManager.insertOrReplace(entity.getGoodsField());
        }
        entity.setGoods(entity.getGoodsField());

        if (entity.getActivityField() != null) {
            mActivityManager.insertOrReplace(entity.getActivityField());
        }
        entity.setActivity(entity.getActivityField());
        return super.insertOrReplace(entity);
    }

    /**
     * Only orders of the given type, newest Ct first, with at most limit rows.
     */
    public List<Order> loadLimitList(int type, int limit) {
        QueryBuilder<Order> builder = queryBuilder();
        builder.where(OrderDao.Properties.Type.eq(type));
        builder.orderDesc(OrderDao.Properties.Ct).limit(limit);
        return builder.list();
    }

    /**
     * Parses one order and saves it with its embedded objects; an exception is rethrown and the
     * transaction ends without being marked successful.
     */
    public Order insertOrReplaceWithJson(String json) {
        Order order = MyGson.build().fromJson(json, Order.class);
        long start = System.currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            insertOrReplace(order);

            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            getDatabase().endTransaction();
        }

        long end = System.currentTimeMillis();
        LogUtil.i("insert [OrderJson] time span " + (end - start));
        return order;
    }

    /**
     * Same flow as the single-order version, but the whole array is saved in one transaction, so
     * one failing order leaves the batch uncommitted.
     */
    public List<Order> insertOrReplaceInTxWithJson(String json) {
        List<Order> result = new ArrayList<>();
        Type type = new TypeToken<List<Order>>() {
        }.getType();
        result = MyGson.build().fromJson(json, type);

        long start = System.currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            for (Order order : result) {
                insertOrReplace(order);
            }
            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            getDatabase().endTransaction();
        }

        long end = System.currentTimeMillis();
        LogUtil.i("insert [OrderListJson] time span " + (end - start));
        return result;
    }

    /**
     * Maps status codes 0 to 4 to fixed display labels. Any other code gives null, so callers must
     * handle a null label.
     */
    public static String getOrderFriendStatus(Order order) {
        String friendStatus;
        switch (order.getStatus()) {
            case 0:
                friendStatus = "待付款";
                break;
            case 1:
                friendStatus = "已取消";
                break;
            case 2:
                friendStatus = "已提交";
                break;
            case 3:
                friendStatus = "已发货";
                break;
            case 4:
                friendStatus = "已确认";
                break;
            default:
                friendStatus = null;
                break;
        }
        return friendStatus;
    }

    private static final String USER_ORDER_FORMAT = "order.u.%s.type.%d";

    /**
     * User "42" with type 1 gives "order.u.42.type.1", so each order type keeps its own id list.
     */
    private String getUserOrderKey(String userId, int type) {
        return String.format(USER_ORDER_FORMAT, userId, type);
    }

    public long updateUserOrder(String userId, int type, List<String> ids, boolean append) {
        String key = getUserOrderKey(userId, type);
        return mIdListManager.updateIds(key, ids, append);
    }

    /**
     * Takes ids from index from up to from+count, clipped to the list size. Orders come back in
     * id-list order, and ids with no stored order are left out.
     */
    private List<Order> getOrders(int from, int count, String key) {
        List<String> ids = mIdListManager.loadIds(key);
        List<Order> list = new ArrayList<>();
        if (from < ids.size()) {
            int end = Math.min(from + count, ids.size());
            List<String> subIds = ids.subList(from, end);
            if (subIds.size() > 0) {
                list = queryBuilder().where(new WhereCondition.StringCondition(IDListManager.getIdWhereInCondition(OrderDao.Properties.Id.columnName, subIds))).list();
            }
        }
        return list;
    }

    public List<Order> loadUserOrders(String userId, int type, int from, int count) {
        String key = getUserOrderKey(userId, type);
        return getOrders(from, count, key);
    }
}
