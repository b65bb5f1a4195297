/*
 * Persists messages and pages through a per-user list of message ids. JSON arrays are parsed into
 * Message objects and written in one database transaction. A user's id list is kept by
 * IDListManager under a key built from the user id. loadUserMessages slices that list and fetches
 * the matching messages in list order with a raw SQL condition.
 */
package com.rennoro.nuts.bll;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.MessageDao;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.Message;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageManager extends BaseManager<Message, String> {
    private UserManager mUserManager = new UserManager();
    private ArticleManager mArticleManager = new ArticleManager();
    private ActivityManager mActivityManager = new ActivityManager();
    private OrderManager mOrderManager = new OrderManager();
    private IDListManager mIdListManager = new IDListManager();

    public MessageManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getMessageDao());
    }

    @Override
    public long insertOrReplace(Message entity) {
        return super.insertOrReplace(entity);
    }

    /**
     * All rows are written in one transaction. An exception is rethrown, and endTransaction then
     * runs without setTransactionSuccessful, so nothing from the batch is committed. Returns the
     * parsed list and logs the elapsed milliseconds.
     */
    public List<Message> insertOrReplaceInTxWithJson(String json) {
        List<Message> result = new ArrayList<>();
        Type type = new TypeToken<List<Message>>() {
        }.getType();
        result = MyGson.build().fromJson(json, type);

        long start = System.currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            for (Message message : result) {
                insertOrReplace(message);
            }
            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            getDatabase().endTransaction();
        }

        long end = System.currentTimeMillis();
        LogUtil.i("insert [MessageListJson] time span " + (end - start));
        return result;
    }

    /**
     * Newest first by Ct, with at most limit rows.
     */
    public List<Message> loadLimitList(int limit) {
        QueryBuilder<Message> builder = queryBuilder();
        builder.orderDesc(MessageDao.Properties.Ct).limit(limit);
        return builder.list();
    }

    private static final String USER_MESSAGE_FORMAT = "message.u.%s.fav";

    /**
     * User "42" gives the key "message.u.42.fav".
     */
    private String getUserMessageKey(String userId) {
        return String.format(USER_MESSAGE_FORMAT, userId);
    }

    public long updateUserMessages(String userId, List<String> ids, boolean append) {
        String key = getUserMessageKey(userId);
        return mIdListManager.updateIds(key, ids, append);
    }

    /**
     * Pages through the stored ids. For example, from 10 and count 5 with 12 ids takes ids 10 and
     * 11. A from value at or past the end gives an empty list. Ids with no stored message are
     * simply absent, so the result can be shorter than the slice.
     */
    private List<Message> getMessages(int from, int count, String key) {
        List<String> ids = mIdListManager.loadIds(key);
        List<Message> list = new ArrayList<>();
        if (from < ids.size()) {
            int end = Math.min(from + count, ids.size());
            List<String> subIds = ids.subList(from, end);
            if (subIds.size() > 0) {
                list = queryBuilder().where(new WhereCondition.StringCondition(IDListManager.getIdWhereInCondition(MessageDao.Properties.Id.columnName, subIds))).list();
            }
        }
        return list;
    }

    public List<Message> loadUserMessages(String userId, int from, int count) {
        String key = getUserMessageKey(userId);
        return getMessages(from, count, key);
    }
}
