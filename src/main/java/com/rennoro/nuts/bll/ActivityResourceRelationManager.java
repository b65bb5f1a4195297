/*
 * Deletes rows of the activity–resource relation table by activity id, or by activity id and
 * resource id together. The generic BaseManager operations are bound to the relation DAO taken
 * from the default DAO session.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ActivityResourceRelationDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ActivityResourceRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class ActivityResourceRelationManager extends BaseManager<ActivityResourceRelation, Long> {
    public ActivityResourceRelationManager() {
        super(com.rennoro.nuts.dal.Db
                .getDefaultDaoSession(MyApp.getContext()).getActivityResourceRelationDao());
    }

    public void deleteByActivityId(String activityId) {
        QueryBuilder<ActivityResourceRelation> query = queryBuilder();
        DeleteQuery<ActivityResourceRelation> dq = query
                .where(ActivityResourceRelationDao.Properties.ActivityId.eq(activityId))
                .buildDelete();
        // Runs one SQL DELETE over every matching row and leaves any entities the DAO has already
        // cached attached, instead of detaching them one by one.
        dq.executeDeleteWithoutDetachingEntities();
    }

    public void deleteByActivityIdAndResourceId(String activityId,String resourceId) {
        QueryBuilder<ActivityResourceRelation> query = queryBuilder();
        // Both conditions are ANDed, so only the rows pairing this activity with this resource are
        // removed; other resources of the activity stay linked.
        DeleteQuery<ActivityResourceRelation> dq = query
                .where(ActivityResourceRelationDao.Properties.ActivityId.eq(activityId),ActivityResourceRelationDao.Properties.ResourceId.eq(resourceId))
                .buildDelete();
        dq.executeDeleteWithoutDetachingEntities();
    }
}
