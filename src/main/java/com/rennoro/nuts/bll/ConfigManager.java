/*
 * Keeps one process-wide Config record, read lazily through ConfigDao and cached in a static
 * field, and builds login state on top of it. Every write goes through saveSingle, so the cache
 * and the stored record stay the same.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.dal.ConfigDao;
import com.rennoro.nuts.entity.Config;

public class ConfigManager {
	private static volatile ConfigManager sInstance = null;

	private ConfigDao mConfigDao;
	private static Config sConfig;

	/**
	 * Double-checked locking. The volatile field makes the instance visible to other threads only
	 * once it is fully constructed.
	 */
	public static ConfigManager getInstance() {
		if (sInstance == null) {
			synchronized (ConfigManager.class) {
				if (sInstance == null) {
					sInstance = new ConfigManager();
				}
			}

		}

		return sInstance;
	}

	private ConfigManager() {
		mConfigDao = new ConfigDao();
	}

	/**
	 * Drops only the cache; the next loadSingle reads the record again from the DAO.
	 */
	public void reset() {
		sConfig = null;
	}

	public Config loadSingle() {
		if (sConfig == null) {
			sConfig = mConfigDao.loadSingle();
		}
		return sConfig;
	}

	public Config saveSingle(Config config) {
		mConfigDao.saveSingle(config);
		sConfig = config;
		return config;
	}

	/**
	 * Stores the user id and turns auto-login on in one save.
	 */
	public Config login(String uid) {
		Config config = loadSingle();
		config.setCurrentLoginId(uid);
		config.setIsAutoLogin(true);
		return saveSingle(config);
	}

	public Config login(long uid) {
		Config config = loadSingle();
		config.setCurrentLoginId(String.valueOf(uid));
		config.setIsAutoLogin(true);
		return saveSingle(config);
	}

	/**
	 * Clears only the auto-login flag. The current login id stays stored.
	 */
	public Config logout() {
		Config config = loadSingle();
		config.setIsAutoLogin(false);
		return saveSingle(config);
	}

	public String getCurrentLoginId() {
		Config config = loadSingle();
		return config.getCurrentLoginId();
	}

	public boolean checkIsAutoLogin() {
		Config config = loadSingle();
		return config.getIsAutoLogin();
	}

}
