/*
 * Keeps full activities parsed from JSON in the local database and serves cached lists of them. A
 * save writes the user, geo, images and category first, then the activity row. After that it
 * replaces the link tables that tie the activity to extra resources, nested lite activities and
 * comments, using the sibling managers. Named id lists (home feed by type, a user's posts and
 * favorites, city recommendations) live in IDListManager under formatted keys. Reads slice those
 * lists and load the matching rows. Static helpers broadcast favorite changes, and fullDelete
 * removes an activity with its image resources.
 */
package com.rennoro.nuts.bll;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ActivityDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.ActivityActivityCommentRelation;
import com.rennoro.nuts.entity.greendao.ActivityActivityLiteRelation;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.entity.greendao.ActivityLite;
import com.rennoro.nuts.entity.greendao.ActivityResourceRelation;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActivityManager extends BaseManager<Activity, String> {

    /**
     * Each format takes one value. For example, type null becomes "activity.home.all", user "u7"
     * becomes "activity.u.u7.fav", and city "sh" becomes "activity.city.sh.recommend".
     */
    private static final String ACTIVITY_HOME_FORMAT = "activity.home.%s";
    private static final String ACTIVITY_USER_POST_FORMAT = "activity.u.%s.post";
    private static final String ACTIVITY_USER_FAV_FORMAT = "activity.u.%s.fav";
    private static final String ACTIVITY_RECOMMEND_FORMAT = "activity.city.%s.recommend";

    private UserManager mUserManager;
    private GeoManager mGeoManager;
    private ActivityLiteManager mActivityLiteManager;
    private ActivityCommentManager mActivityCommentManager;
    private ResourceManager mResourceManager;
    private ArticleCategoryManager mArticleCategoryManager;
    private ActivityResourceRelationManager mActivityResourceRelationManager;
    private ActivityActivityLiteRelationManager mActivityActivityLiteRelationManager;
    private ActivityActivityCommentRelationManager mActivityActivityCommentRelationManager;
    private IDListManager mIdListManager;

    public ActivityManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getActivityDao());

        mUserManager = new UserManager();
        mGeoManager = new GeoManager();
        mResourceManager = new ResourceManager();
        mActivityResourceRelationManager = new ActivityResourceRelationManager();
        mActivityLiteManager = new ActivityLiteManager();
        mActivityActivityLiteRelationManager = new ActivityActivityLiteRelationManager();
        mActivityCommentManager = new ActivityCommentManager();
        mActivityActivityCommentRelationManager = new ActivityActivityCommentRelationManager();
        mArticleCategoryManager = new ArticleCategoryManager();
        mIdListManager = new IDListManager();
    }

    /**
     * Referenced rows are written before the activity row, then each link table is cleared and
     * rebuilt. Nested lites and comments go through their own managers, which also save their own
     * images and users.
     */
    @Override
    public long insertOrReplace(Activity entity) {
        if (entity.getUserField() != null) {
            mUserManager.insertOrReplace(entity.getUserField());
        }
        entity.setUser(entity.getUserField());

        if (entity.getGeoField() != null) {
            // The geo id comes from the activity id. Activity "a1" gets geo id "activity_a1", so
            // each activity has one geo row and saving it again overwrites that row.
            entity.getGeoField().setId("activity_" + entity.getId());
            mGeoManager.insertOrReplace(entity.getGeoField());
        }
        entity.setGeo(entity.getGeoField());

        if (entity.getTopImageField() != null) {
            mResourceManager.insertOrReplace(entity.getTopImageField());
        }
        entity.setTopImage(entity.getTopImageField());
        if (entity.getCoverField() != null) {
            mResourceManager.insertOrReplace(entity.getCoverField());
        }
        entity.setCover(entity.getCoverField());

        if (entity.getCategoryField() != null) {
            mArticleCategoryManager.insertOrReplace(entity.getCategoryField());
        }
        entity.setCategory(entity.getCategoryField());

        // This result is what the method returns. The link writes that follow do not change it.
        long result = super.insertOrReplace(entity);

        // Resource
        List<ActivityResourceRelation> activityResourceRelationList = new ArrayList<>();
        if (entity.getResourceField() != null && !entity.getResourceField().isEmpty()) {
            mResourceManager.insertOrReplaceInTx(entity.getResourceField());
            for (Resource i : entity.getResourceField()) {
                ActivityResourceRelation arr = new ActivityResourceRelation();
                arr.setActivityId(entity.getId());
                arr.setResourceId(i.getId());
                activityResourceRelationList.add(arr);
            }
        }
        // Existing resource links are removed even when the new list is empty. An activity saved
        // without resources therefore ends with no resource links.
        mActivityResourceRelationManager.deleteByActivityId(entity.getId());
        if (!activityResourceRelationList.isEmpty()) {
            mActivityResourceRelationManager.insertOrReplaceInTx(activityResourceRelationList);
        }

        // Activities
        List<ActivityActivityLiteRelation> activityActivityLiteRelationList = new ArrayList<>();
        if (entity.getActivitiesField() != null && !entity.getActivitiesField().isEmpty()) {
            for (ActivityLite i : entity.getActivitiesField()) {
                // Each lite is saved through ActivityLiteManager, which also stores the lite's top
                // image and cover.
                mActivityLiteManager.insertOrReplace(i);
                ActivityActivityLiteRelation aalr = new ActivityActivityLiteRelation();
                aalr.setActivityId(entity.getId());
                aalr.setActivityLiteId(i.getId());
                activityActivityLiteRelationList.add(aalr);
            }
        }
        mActivityActivityLiteRelationManager.deleteByActivityId(entity.getId());
        if (!activityActivityLiteRelationList.isEmpty()) {
            mActivityActivityLiteRelationManager.insertOrReplaceInTx(activityActivityLiteRelationList);
        }

        // Comments
        List<ActivityActivityCommentRelation> activityActivityCommentRelationList = new ArrayList<>();
        if (entity.getCommentsField() != null && !entity.getCommentsField().isEmpty()) {
            for (ActivityComment i : entity.getCommentsField()) {
                // Each comment is saved through ActivityCommentManager, which also stores its
                // users and image links.
                mActivityCommentManager.insertOrReplace(i);
                ActivityActivityCommentRelation aacr = new ActivityActivityCommentRelation();
                aacr.setActivityId(entity.getId());
                aacr.setActivityCommentId(i.getId());
                activityActivityCommentRelationList.add(aacr);
            }
        }
        mActivityActivityCommentRelationManager.deleteByActivityId(entity.getId());
        if (!activityActivityCommentRelationList.isEmpty()) {
            mActivityActivityCommentRelationManager.insertOrReplaceInTx(activityActivityCommentRelationList);
        }
        return result;
    }

    /**
     * Rebuilds the activity's comment links so the new comment comes first, followed by at most 4
     * of the comments the activity currently returns. Count starts at 1 for the new comment and
     * the loop stops when it reaches 5. With 7 existing comments, the new one plus the first 4 are
     * kept. All old links are deleted before the insert.
     */
    public void addNewCmt(Activity act, String newCmtId) {
        List<ActivityActivityCommentRelation> activityActivityCommentRelationList = new ArrayList<>();
        ActivityActivityCommentRelation aacr = new ActivityActivityCommentRelation();
        aacr.setActivityId(act.getId());
        aacr.setActivityCommentId(newCmtId);
        activityActivityCommentRelationList.add(aacr);
        int count = 1;
        if (act.getComments() != null)
            for (ActivityComment i : act.getComments()) {
                ActivityActivityCommentRelation arr = new ActivityActivityCommentRelation();
                arr.setActivityId(act.getId());
                arr.setActivityCommentId(i.getId());
                activityActivityCommentRelationList.add(arr);
                if (++count >= 5)
                    break;
            }
        mActivityActivityCommentRelationManager.deleteByActivityId(act.getId());
        mActivityActivityCommentRelationManager.insertInTx(activityActivityCommentRelationList);
        // The entity's cached comment list is dropped, so later reads do not return the list that
        // was built before this change.
        act.resetComments();
    }

    /**
     * Parses one activity and saves it with all its related rows in a single transaction. The
     * rethrow after endTransaction without setTransactionSuccessful rolls the whole save back.
     */
    public Activity insertOrReplaceWithJson(String json) {
        Activity result = MyGson.build().fromJson(json, Activity.class);
        long start = System.currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            insertOrReplace(result);
            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            getDatabase().endTransaction();
        }
        long end = System.currentTimeMillis();
        LogUtil.i("insert [ActivityJson] time span " + (end - start));
        return result;
    }

    /**
     * Null elements in the parsed array are skipped, so the returned list holds only the
     * activities that were actually saved. Any exception rolls back every save in the batch.
     */
    public List<Activity> insertOrReplaceInTxWithJson(String json) {
        List<Activity> result = new ArrayList<>();
        Type type = new TypeToken<List<Activity>>() {
        }.getType();
        List<Activity> cacheList = MyGson.build().fromJson(json, type);
        long start = System.currentTimeMillis();

        getDatabase().beginTransaction();
        try {
            for (Activity i : cacheList) {
                if (i != null) {
                    insertOrReplace(i);
                    result.add(i);
                }
            }
            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            getDatabase().endTransaction();
        }
        long end = System.currentTimeMillis();
        LogUtil.i("insert [PageItemListJson] time span " + (end - start));
        return result;
    }

    /**
     * Returns up to limit activities, ordered by Ct with the highest first. This reads the table
     * directly, not an id list.
     */
    public List<Activity> loadLimitList(int limit) {
        QueryBuilder<com.rennoro.nuts.entity.greendao.Activity> qb = queryBuilder();
        qb.orderDesc(ActivityDao.Properties.Ct).limit(limit);
        return qb.list();
    }

    /**
     * A null type maps to the key "all", so the unfiltered home feed has its own id list.
     */
    private String getHomeKey(String type) {
        return String.format(ACTIVITY_HOME_FORMAT, type == null ? "all" : type);
    }

    private String getUserPostActivityKey(String userId) {
        return String.format(ACTIVITY_USER_POST_FORMAT, userId);
    }

    private String getUserFavoriteActivityKey(String userId) {
        return String.format(ACTIVITY_USER_FAV_FORMAT, userId);
    }

    private String getRecommendActivityKey(String city) {
        return String.format(ACTIVITY_RECOMMEND_FORMAT, city);
    }

    public long updateActivityHome(String type, List<String> ids, boolean append) {
        String key = getHomeKey(type);
        return mIdListManager.updateIds(key, ids, append);
    }

    public long updateUserPostActivity(String userId, List<String> ids, boolean append) {
        String key = getUserPostActivityKey(userId);
        return mIdListManager.updateIds(key, ids, append);
    }

    public long updateUserFavoriteActivity(String userId, List<String> ids, boolean append) {
        String key = getUserFavoriteActivityKey(userId);
        return mIdListManager.updateIds(key, ids, append);
    }

    /**
     * Recommendations are always replaced, never appended, because append is fixed to false.
     */
    public long updateRecommendActivity(String city, List<String> ids) {
        String key = getRecommendActivityKey(city);
        return mIdListManager.updateIds(key, ids, false);
    }

    /**
     * Takes the slice [from, min(from+count, size)) of the stored ids. With 8 ids, from 5 and
     * count 10, ids 5 to 7 are loaded. If from is at or past the end, the result is empty. A
     * negative from makes subList throw. The IN query has no ORDER BY, so rows are not guaranteed
     * to follow the id-list order.
     */
    @NonNull
    private List<Activity> getActivities(int from, int count, String key) {
        List<String> ids = mIdListManager.loadIds(key);
        List<Activity> list = new ArrayList<>();

        if (from < ids.size()) {
            int end = Math.min(from + count, ids.size());
            List<String> subIds = ids.subList(from, end);

            if (subIds.size() > 0) {
                list = queryBuilder().where(new WhereCondition.StringCondition(IDListManager.getIdWhereInCondition(ActivityDao.Properties.Id.columnName, subIds))).list();
            }
        }

        return list;
    }

    public List<Activity> loadHomeActivities(String type, int from, int count) {
        String key = getHomeKey(type);
        return getActivities(from, count, key);
    }

    public List<Activity> loadUserPostActivities(String userId, int from, int count) {
        String key = getUserPostActivityKey(userId);
        return getActivities(from, count, key);
    }

    public List<Activity> loadUserFavoriteActivities(String userId, int from, int count) {
        String key = getUserFavoriteActivityKey(userId);
        return getActivities(from, count, key);
    }

    public List<Activity> loadRecommendActivities(String city, int from, int count) {
        String key = getRecommendActivityKey(city);
        return getActivities(from, count, key);
    }

    /**
     * Removes several activity ids from one user's favorite id list. The activity rows themselves
     * are kept.
     */
    public void deleteUserFavoriteActivity(String userId, List<String> ids) {
        String key = getUserFavoriteActivityKey(userId);
        mIdListManager.deleteIds(key, ids);
    }

    /**
     * Removes a single activity id from one user's favorite id list.
     */
    public void deleteUserFavoriteActivity(String userId, String activityId) {
        String key = getUserFavoriteActivityKey(userId);
        mIdListManager.deleteId(key, activityId);
    }

    /**
     * Puts a newly favorited activity at the front of the user's favorite id list.
     */
    public long prependUserFavoriteActivity(String userId, String id) {
        String key = getUserFavoriteActivityKey(userId);
        return mIdListManager.prependIds(key, id);
    }

    /**
     * Sends an app-wide broadcast with the activity id and type 1. No favorite state is attached.
     */
    public static void sendFavoriteChangedBroadcast(String id) {
        Intent intent = new Intent("com.rennoro.nuts.FAVORITE_CHANGED");
        intent.putExtra("id", id);
        intent.putExtra("type", 1);
        MyApp.getContext().sendBroadcast(intent);
    }

    /**
     * Same broadcast as the variant above, with the new favorite value added as an extra.
     */
    public static void sendFavoriteChangedBroadcast(String id, int favorite) {
        Intent intent = new Intent("com.rennoro.nuts.FAVORITE_CHANGED");
        intent.putExtra("id", id);
        intent.putExtra("favorite", favorite);
        intent.putExtra("type", 1);
        MyApp.getContext().sendBroadcast(intent);
    }

    /**
     * Deletes the cover, the top image and the extra resources by key, and then the activity row.
     * Each image is deleted only when the entity resolves it to a non-null object.
     */
    public void fullDelete(Activity act) {
        if (act.getCover() != null) {
            LogUtil.e("del cover " + act.getCoverId());
            mResourceManager.deleteByKey(act.getCoverId());
        }

        if (act.getTopImage() != null) {
            LogUtil.e("del top image" + act.getTopImage());
            mResourceManager.deleteByKey(act.getTopImageId());
        }

        if (act.getResource() != null) {
            for (Resource i : act.getResource()) {
                LogUtil.e("del resource " + i.getId());
                mResourceManager.deleteByKey(i.getId());
            }
        }

        LogUtil.e("del act " + act.getId());
        deleteByKey(act.getId());
    }
}
