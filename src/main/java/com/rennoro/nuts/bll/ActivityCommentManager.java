/*
 * Stores activity comments parsed from JSON, along with their authors, reply targets and attached
 * images, and serves paged comment lists for each activity. Each save writes the users and images
 * through their own managers first, then the comment row, then rebuilds the comment-to-image link
 * rows. The JSON entry points run those saves inside one database transaction. Paging reads an
 * ordered id list that IDListManager keeps under a per-activity key, then loads the matching
 * comment rows.
 */
package com.rennoro.nuts.bll;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ActivityCommentDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.entity.greendao.ActivityCommentResourceRelation;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActivityCommentManager extends BaseManager<ActivityComment, String> {

    /**
     * The activity id fills the placeholder. For example, activity "42" gives the id-list key
     * "activity.comment.42".
     */
    private static final String KEY_FORMAT_ACTIVITY_COMMENT = "activity.comment.%s";
    private IDListManager mIdListManager;
    private UserManager mUserManager;
    private ResourceManager mResourceManager;
    private ActivityCommentResourceRelationManager mActivityCommentResourceRelationManager;

    public ActivityCommentManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getActivityCommentDao());
        mIdListManager = new IDListManager();
        mUserManager = new UserManager();
        mResourceManager = new ResourceManager();
        mActivityCommentResourceRelationManager = new ActivityCommentResourceRelationManager();
    }

    /**
     * The comment row is written once before its image links are rebuilt and once again at the
     * end. The value returned comes from the second write.
     */
    @Override
    public long insertOrReplace(ActivityComment entity) {
        if (entity.getUserField() != null) {
            mUserManager.insertOrReplace(entity.getUserField());
        }
        // This runs even when the parsed user is null, so the stored link always follows what the
        // JSON carried.
        entity.setUser(entity.getUserField());

        if (entity.getReplyUserField() != null) {
            mUserManager.insertOrReplace(entity.getReplyUserField());
        }
        entity.setReplyUser(entity.getReplyUserField());

        super.insertOrReplace(entity);

        List<ActivityCommentResourceRelation> activityCommentResourceRelationList = new ArrayList<>();
        if (entity.getImageField() != null && !entity.getImageField().isEmpty()) {
            // The image rows are saved before any link is built, so each link points at a resource
            // row that is already stored.
            mResourceManager.insertOrReplaceInTx(entity.getImageField());
            for (Resource i : entity.getImageField()) {
                ActivityCommentResourceRelation arr = new ActivityCommentResourceRelation();
                arr.setActivityCommentId(entity.getId());
                arr.setResourceId(i.getId());
                activityCommentResourceRelationList.add(arr);
            }
        }
        // Old links are deleted every time, even when the new list is empty. If a comment had 3
        // images and now has 1, 3 rows are deleted and 1 is inserted. A comment with no images
        // ends with no links.
        mActivityCommentResourceRelationManager.deleteByActivityCommentId(entity.getId());
        if (!activityCommentResourceRelationList.isEmpty()) {
            mActivityCommentResourceRelationManager.insertOrReplaceInTx(activityCommentResourceRelationList);
        }

        return super.insertOrReplace(entity);
    }

    /**
     * The exception is rethrown after endTransaction runs without setTransactionSuccessful. On
     * Android SQLite that rolls back every write made by the nested saves. The time span is logged
     * only on success.
     */
    public ActivityComment insertOrReplaceWithJson(String json) {
        ActivityComment result = MyGson.build().fromJson(json, ActivityComment.class);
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
        LogUtil.i("insert [ActivityCommentListJson] time span " + (end - start));
        return result;
    }

    /**
     * The whole list is saved inside one transaction, so a failure on any element undoes all of
     * them. The list that is returned is the one Gson built.
     */
    public List<ActivityComment> insertOrReplaceInTxWithJson(String json) {
        List<ActivityComment> result = new ArrayList<>();
        Type type = new TypeToken<List<ActivityComment>>() {
        }.getType();
        result = MyGson.build().fromJson(json, type);

        long start = System.currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            for (ActivityComment i : result) {
                insertOrReplace(i);
            }
            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            getDatabase().endTransaction();
        }
        long end = System.currentTimeMillis();
        LogUtil.i("insert [ActivityCommentListJson] time span " + (end - start));
        return result;
    }

    //////////
    ////////// Id list
    //////////
    private String getActivityCommentKey(String activityId) {
        return String.format(KEY_FORMAT_ACTIVITY_COMMENT, activityId);
    }

    /**
     * Pages over the stored id list. With 12 ids, from 10 and count 5, end becomes 12 and ids 10
     * and 11 are queried. If from is at or past the size, the result is an empty list. A negative
     * from makes subList throw. Ids with no stored row are simply missing from the result. The IN
     * query adds no ORDER BY, so rows come back in database order, not in id-list order.
     */
    private List<ActivityComment> getActivityComments(int from, int count, String key) {
        List<String> ids = mIdListManager.loadIds(key);
        List<ActivityComment> list = new ArrayList<>();

        if (from < ids.size()) {
            int end = Math.min(from + count, ids.size());
            List<String> subIds = ids.subList(from, end);

            if (subIds.size() > 0) {
                list = queryBuilder().where(new WhereCondition.StringCondition(IDListManager.getIdWhereInCondition(
                        ActivityCommentDao.Properties.Id.columnName, subIds))).list();
            }
        }

        return list;
    }

    /**
     * Replaces or appends the comment ids for one activity, depending on the append flag. The
     * IDListManager result is passed through unchanged.
     */
    public long updateActivityComment(String activityId, List<String> ids, boolean append) {
        String key = getActivityCommentKey(activityId);
        return mIdListManager.updateIds(key, ids, append);
    }

    /**
     * Puts one comment id in front of the activity's stored id list, for example after a new
     * comment is posted.
     */
    public long prependActivityComment(String activityId, String id) {
        String key = getActivityCommentKey(activityId);
        return mIdListManager.prependIds(key, id);
    }

    public List<ActivityComment> loadActivityComments(String activityId, int from, int count) {
        String key = getActivityCommentKey(activityId);
        return getActivityComments(from, count, key);
    }
}
