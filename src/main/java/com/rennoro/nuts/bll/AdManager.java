/*
 * Gives ads the generic BaseManager persistence, keyed by String, through the ad DAO of the
 * default DAO session.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.Ad;

public class AdManager extends BaseManager<Ad, String> {
    public AdManager() {

        super(Db.getDefaultDaoSession(MyApp.getContext()).getAdDao());
    }

}
