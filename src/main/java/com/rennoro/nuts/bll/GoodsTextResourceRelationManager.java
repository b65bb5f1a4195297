/*
 * Manages the rows linking goods to their text resources. deleteByGoodsId drops every link of one
 * goods through a single delete query, which GoodsManager runs before writing a new set of links.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.GoodsTextResourceRelationDao;
import com.rennoro.nuts.entity.greendao.GoodsTextResourceRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class GoodsTextResourceRelationManager extends BaseManager<GoodsTextResourceRelation, Long> {

    public GoodsTextResourceRelationManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getGoodsTextResourceRelationDao());
    }

    public void deleteByGoodsId(String goodsId) {
        QueryBuilder<GoodsTextResourceRelation> qb = queryBuilder();
        DeleteQuery<GoodsTextResourceRelation> bd = qb
                .where(GoodsTextResourceRelationDao.Properties.GoodsId.eq(goodsId)).buildDelete();
        // Rows are deleted in the database only; entities already loaded stay attached to the
        // DAO's identity scope.
        bd.executeDeleteWithoutDetachingEntities();
    }
}
