/*
 * Manages the rows linking goods to their image resources. deleteByGoodsId removes every link of
 * one goods with a single delete query, which GoodsManager runs before writing a new set of links.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.GoodsImageResourceRelationDao;
import com.rennoro.nuts.entity.greendao.GoodsImageResourceRelation;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class GoodsImageResourceRelationManager extends BaseManager<GoodsImageResourceRelation, Long> {

	public GoodsImageResourceRelationManager() {
		super(Db.getDefaultDaoSession(MyApp.getContext()).getGoodsImageResourceRelationDao());
	}

	public void deleteByGoodsId(String goodsId) {
		QueryBuilder<GoodsImageResourceRelation> qb = queryBuilder();
		DeleteQuery<GoodsImageResourceRelation> bd = qb
				.where(GoodsImageResourceRelationDao.Properties.GoodsId.eq(goodsId)).buildDelete();
		// Deletes in the database without detaching already-loaded entities from the DAO's
		// identity scope.
		bd.executeDeleteWithoutDetachingEntities();
	}
}
