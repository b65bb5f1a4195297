/*
 * Writes users parsed from JSON and keeps id lists that point at them. There is one favourites
 * list per user, whose key is built from the user id, and one recommendation list, next to a
 * stored offset for the next recommendation request. Each list is changed through IDListManager
 * and read through getUsers, which loads the user rows for a slice of it. The offset lives in
 * KeyValueSettingManager as a decimal string.
 */
package com.rennoro.nuts.bll;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.UserDao;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.KeyValueSetting;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores users, and keeps the id lists of each user's favourite authors and of
 * the recommended authors (with the offset the next recommendation request starts from).
 */
public class UserManager extends BaseManager<User, String> {

    /**
     * Id-list keys. For example, user "u7" favourites become "user.u.u7.fav".
     */
    private static final String USER_FAV_FORMAT = "user.u.%s.fav";
    /**
     * Key of the recommendation id list, shared by its update and load methods.
     */
    private static final String USER_RECOMMEND_KEY = "user.recommend";
    /**
     * Key of the stored offset; it is used as is and never passed to String.format.
     */
    private static final String USER_RECOMMEND_FROM_KEY = "user%recommend_from";

    private IDListManager mIdListManager;
    private KeyValueSettingManager mKeyValueSettingManager;

    public UserManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getUserDao());
        mIdListManager = new IDListManager();
        mKeyValueSettingManager = new KeyValueSettingManager();
    }

    public User insertOrReplaceWithJson(String json) {
        User result = MyGson.build().fromJson(json, User.class);
        long start = System.currentTimeMillis();
        // The write runs in its own transaction; endTransaction in finally rolls back if
        // insertOrReplace throws.
        getDatabase().beginTransaction();
        try {
            insertOrReplace(result);
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
        LogUtil.i("insert [UserJson] time span " + (System.currentTimeMillis() - start));
        return result;
    }

    /**
     * Null list entries are skipped and left out of the returned list. Any failure rolls back the
     * whole batch.
     */
    public List<User> insertOrReplaceInTxWithJson(String json) {
        List<User> result = new ArrayList<>();
        // The anonymous TypeToken subclass keeps the List<User> element type for Gson.
        Type type = new TypeToken<List<User>>() {
        }.getType();
        List<User> cacheList = MyGson.build().fromJson(json, type);
        long start = System.currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            if (cacheList != null) {
                for (User i : cacheList) {
                    if (i != null) {
                        insertOrReplace(i);
                        result.add(i);
                    }
                }
            }
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
        LogUtil.i("insert [UserListJson] time span " + (System.currentTimeMillis() - start));
        return result;
    }

    private String getUserFavoriteKey(String userId) {
        // A null userId is formatted as "null", giving the key "user.u.null.fav".
        return String.format(USER_FAV_FORMAT, userId);
    }

    /**
     * Loads the users of the stored id list from position from, at most count, in list order.
     */
    private List<User> getUsers(String key, int from, int count) {
        List<String> ids = mIdListManager.loadIds(key);
        List<User> list = new ArrayList<>();
        // With 4 stored ids, from 2 and count 5 load ids 2 and 3, and a from of 4 or more loads
        // nothing. Neither from nor count may be negative.
        if (from < ids.size()) {
            List<String> subIds = ids.subList(from, Math.min(from + count, ids.size()));
            if (!subIds.isEmpty()) {
                // The query matches ids with a raw IN condition, so an id with no stored user adds
                // no row.
                list = queryBuilder().where(new WhereCondition.StringCondition(
                        IDListManager.getIdWhereInCondition(UserDao.Properties.Id.columnName, subIds))).list();
            }
        }
        return list;
    }

    public long updateUserFavoriteUsers(String userId, List<String> ids, boolean append) {
        return mIdListManager.updateIds(getUserFavoriteKey(userId), ids, append);
    }

    public List<User> loadUserFavoriteUsers(String userId, int from, int count) {
        return getUsers(getUserFavoriteKey(userId), from, count);
    }

    /**
     * Each favourites change goes to the list of the given user only; other users' lists are
     * untouched.
     */
    public long prependUserFavoriteUser(String userId, String id) {
        return mIdListManager.prependIds(getUserFavoriteKey(userId), id);
    }

    public void deleteUserFavoriteUser(String userId, String id) {
        mIdListManager.deleteId(getUserFavoriteKey(userId), id);
    }

    public void deleteUserFavoriteUsers(String userId, List<String> ids) {
        mIdListManager.deleteIds(getUserFavoriteKey(userId), ids);
    }

    /**
     * Recommendations always replace the stored list.
     */
    public long updateUserRecommendUsers(List<String> ids) {
        return mIdListManager.updateIds(USER_RECOMMEND_KEY, ids, false);
    }

    public List<User> loadUserRecommendUsers(int from, int count) {
        return getUsers(USER_RECOMMEND_KEY, from, count);
    }

    public void updateUserRecommendFrom(int from) {
        // The offset is stored as a decimal string, e.g. 20 becomes "20", which
        // getUserRecommendFrom parses back.
        mKeyValueSettingManager.insertOrReplace(new KeyValueSetting(USER_RECOMMEND_FROM_KEY, String.valueOf(from)));
    }

    /**
     * The offset of the last recommendation request, 0 when none was stored.
     */
    public int getUserRecommendFrom() {
        KeyValueSetting setting = mKeyValueSettingManager.load(USER_RECOMMEND_FROM_KEY);
        if (setting == null || setting.getValue() == null) {
            return 0;
        }
        try {
            // A stored value that is not a whole number also falls back to 0.
            return Integer.parseInt(setting.getValue());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Tells open screens that the current user (un)followed user: favorite is the new sub status,
     * 1 followed.
     */
    public static void sendSubStatusChangedBroadcast(User user, int favorite) {
        // user must not be null, since its id is read for the extra.
        Intent intent = new Intent("com.rennoro.nuts.USER_SUBSTATUS_CHANGED");
        intent.putExtra("id", user.getId());
        intent.putExtra("favorite", favorite);
        MyApp.getContext().sendBroadcast(intent);
    }
}
