/*
 * Gives Geo entities, keyed by String, the BaseManager operations on the default session's Geo
 * DAO.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.Geo;

public class GeoManager extends BaseManager<Geo, String> {

	public GeoManager() {
		super(Db.getDefaultDaoSession(MyApp.getContext()).getGeoDao());
	}

}
