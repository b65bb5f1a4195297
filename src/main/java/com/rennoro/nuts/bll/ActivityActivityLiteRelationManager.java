/*
 * Deletes every activity-to-lite link row stored for one activity. Its DAO comes from the app's
 * default greenDAO session.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ActivityActivityLiteRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ActivityActivityLiteRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ActivityActivityLiteRelationManager extends BaseManager<ActivityActivityLiteRelation, Long> {
    public ActivityActivityLiteRelationManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getActivityActivityLiteRelationDao());
    }

    public void deleteByActivityId(String activityId) {
        QueryBuilder<ActivityActivityLiteRelation> qb = queryBuilder();
        DeleteQuery<ActivityActivityLiteRelation> qbd = qb.where(ActivityActivityLiteRelationDao.Properties.ActivityId.eq(activityId)).buildDelete();
        // This issues one SQL DELETE with no detaching. Link entities already cached in the DAO's
        // identity scope are not removed, even though their rows are gone.
        qbd.executeDeleteWithoutDetachingEntities();
    }
}
