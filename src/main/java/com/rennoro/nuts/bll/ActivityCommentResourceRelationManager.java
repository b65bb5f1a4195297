/*
 * Deletes every image link row stored for one activity comment. ActivityCommentManager calls it
 * before re-linking a comment's images.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ActivityCommentResourceRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ActivityCommentResourceRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ActivityCommentResourceRelationManager extends BaseManager<ActivityCommentResourceRelation, Long> {
    public ActivityCommentResourceRelationManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getActivityCommentResourceRelationDao());
    }

    public void deleteByActivityCommentId(String activityCommentId) {
        QueryBuilder<ActivityCommentResourceRelation> qb = queryBuilder();
        DeleteQuery<ActivityCommentResourceRelation> qbd = qb.where(ActivityCommentResourceRelationDao.Properties.ActivityCommentId.eq(activityCommentId)).buildDelete();
        // This is a direct SQL delete. Link entities already cached in the DAO's identity scope
        // are not detached.
        qbd.executeDeleteWithoutDetachingEntities();
    }
}
