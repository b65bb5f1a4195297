/*
 * Holds one process-wide instance that caches the last located city in memory. The city is loaded
 * from the key-value table when the instance is built. updateLastLocationCity writes the row and
 * then the cache, so getLastLocationCity answers without a query. The class also maps a city name
 * to a map drawable.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.R;
import com.rennoro.nuts.dal.KeyValueSettingDao;
import com.rennoro.nuts.entity.greendao.KeyValueSetting;
import com.rennoro.nuts.util.StringUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LocationCityManager {
    /**
     * Matches the key in KeyValueSettingManager, so both classes share one row.
     */
    private static final String LAST_LOCATION_KEY = "location%last_location_city";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LocationCityManager instance = null;

    private LocationCityManager() {
    }

    /**
     * This field must stay declared above mCity, because field initializers run in order and
     * mCity's initializer calls the database through this manager.
     */
    KeyValueSettingManager mKeyValueSettingManager = new KeyValueSettingManager();

    private String mCity = getLastLocationCityFromDatabase();

    public static LocationCityManager getInstance() {
        if (instance == null) {
            synchronized (LocationCityManager.class) {
                if (instance == null) {
                    instance = new LocationCityManager();
                }
            }
        }
        return instance;
    }

    public String getLastLocationCityFromDatabase() {
        QueryBuilder<KeyValueSetting> builder = mKeyValueSettingManager.queryBuilder();
        List<KeyValueSetting> keyValueSettingList = builder.where(KeyValueSettingDao.Properties.Id.eq(LAST_LOCATION_KEY)).list();
        return keyValueSettingList == null || keyValueSettingList.isEmpty() ? null : keyValueSettingList.get(0).getValue();
    }

    /**
     * Returns the cached value and does not read the database; this is null if nothing was saved
     * when the instance was built.
     */
    public String getLastLocationCity() {
        return mCity;
    }

    /**
     * The row is written before the cache changes, so a failing write leaves the cached city
     * unchanged.
     */
    public void updateLastLocationCity(String city) {
        KeyValueSetting keyValueSetting = new KeyValueSetting();
        keyValueSetting.setId(LAST_LOCATION_KEY);
        keyValueSetting.setValue(city);
        mKeyValueSettingManager.insertOrReplace(keyValueSetting);

        mCity = city;
    }

    /**
     * Removes the character 市 from the name before matching, so a name with or without that suffix
     * maps to the same image. Blank or unknown names get default_map.
     */
    public int getLocationCityDrawableRes(String city) {
        int drawableRes = R.drawable.default_map;
        if (!StringUtil.isBlank(city)) {
            switch (city.replace("市", "")) {
                case "北京":
                    drawableRes = R.drawable.bj;
                    break;
                case "成都":
                    drawableRes = R.drawable.cd;
                    break;
                case "广州":
                    drawableRes = R.drawable.gz;
                    break;
                case "杭州":
                    drawableRes = R.drawable.hz;
                    break;
                case "上海":
                    drawableRes = R.drawable.sh;
                    break;
                case "西安":
                    drawableRes = R.drawable.sx;
                    break;
                default:
                    break;
            }
        }
        return drawableRes;
    }
}
