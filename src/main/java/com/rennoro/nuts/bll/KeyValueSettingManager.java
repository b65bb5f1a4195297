/*
 * Reads and writes the last located city as one key-value row, looked up by a fixed id.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.KeyValueSettingDao;
import com.rennoro.nuts.entity.greendao.KeyValueSetting;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class KeyValueSettingManager extends BaseManager<KeyValueSetting, String> {
    /**
     * LocationCityManager uses this same key, so both classes read and write one row.
     */
    private static final String LAST_LOCATION_KEY = "location%last_location_city";

    public KeyValueSettingManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getKeyValueSettingDao());
    }

    /**
     * Queries by primary key and returns the first value, or null when no row exists.
     */
    public String getLastLocationCity() {
        QueryBuilder<KeyValueSetting> builder = queryBuilder();
        List<KeyValueSetting> keyValueSettingList = builder.where(KeyValueSettingDao.Properties.Id.eq(LAST_LOCATION_KEY)).list();
        return keyValueSettingList == null || keyValueSettingList.isEmpty() ? null : keyValueSettingList.get(0).getValue();
    }

    /**
     * insertOrReplace overwrites the row with the same id, so only the latest city is kept.
     */
    public void updateLastLocationCity(String city) {
        KeyValueSetting keyValueSetting = new KeyValueSetting();
        keyValueSetting.setId(LAST_LOCATION_KEY);
        keyValueSetting.setValue(city);
        insertOrReplace(keyValueSetting);
    }
}
