/*
 * Deletes every comment link row stored for one activity. Its DAO comes from the app's default
 * greenDAO session.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ActivityActivityCommentRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ActivityActivityCommentRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ActivityActivityCommentRelationManager extends BaseManager<ActivityActivityCommentRelation, Long> {
    public ActivityActivityCommentRelationManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getActivityActivityCommentRelationDao());
    }

    public void deleteByActivityId(String activityId) {
        QueryBuilder<ActivityActivityCommentRelation> qb = queryBuilder();
        DeleteQuery<ActivityActivityCommentRelation> qbd = qb.where(ActivityActivityCommentRelationDao.Properties.ActivityId.eq(activityId)).buildDelete();
        // This issues a single SQL DELETE. Any link entities already loaded in the DAO's identity
        // scope stay there, so they can still be handed out after their rows are gone.
        qbd.executeDeleteWithoutDetachingEntities();
    }
}
