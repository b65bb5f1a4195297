package com.rennoro.nuts.dal;

import com.google.gson.Gson;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.entity.Config;
import com.rennoro.nuts.entity.greendao.KeyValueSetting;

/**
 * Keeps the single Config row as JSON in the KEY_VALUE_SETTING table under one key.
 */
public class ConfigDao {
    private static final String KEY = "config%single";

    private final KeyValueSettingDao mKeyValueSettingDao;

    public ConfigDao() {
        mKeyValueSettingDao = Db.getDefaultDaoSession(MyApp.getContext()).getKeyValueSettingDao();
    }

    /** The stored config, or a fresh one (auto-login off, no login id) when none was saved yet. */
    public Config loadSingle() {
        KeyValueSetting setting = mKeyValueSettingDao.load(KEY);
        Config config = setting == null || setting.getValue() == null ? null
                : new Gson().fromJson(setting.getValue(), Config.class);
        return config == null ? new Config() : config;
    }

    public void saveSingle(Config config) {
        mKeyValueSettingDao.insertOrReplace(new KeyValueSetting(KEY, new Gson().toJson(config)));
    }
}
