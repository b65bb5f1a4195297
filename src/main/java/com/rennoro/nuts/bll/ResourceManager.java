/*
 * Binds the Resource entity to its DAO from the default session and adds only BaseManager's
 * inherited operations.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.Resource;

public class ResourceManager extends BaseManager<Resource, String> {
    public ResourceManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getResourceDao());
    }
}
