/*
 * Wraps one greenDAO AbstractDao so that entity managers share a single set of load, insert,
 * replace, delete, update and query calls. Every method except loadFirst passes straight through
 * to the DAO given at construction. Subclasses pass their own DAO to the protected constructor and
 * override single calls such as insertOrReplace to add related writes. T is the entity type and K
 * is its primary-key type.
 */
package com.rennoro.nuts.bll;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collection;
import java.util.List;

public class BaseManager<T, K> {
	/**
	 * Package-private rather than private, so managers in this package can call the DAO directly
	 * and bypass their own overrides of these wrappers.
	 */
	AbstractDao<T, K> mAbstractDao;

	protected BaseManager(AbstractDao<T, K> abstractDao) {
		mAbstractDao = abstractDao;
	}

	public AbstractDao<T, K> getAbstractDao() {
		return mAbstractDao;
	}

	public T load(K key) {
		return mAbstractDao.load(key);
	}

	public List<T> loadAll() {
		return mAbstractDao.loadAll();
	}

	/**
	 * Loads every row of the table and keeps only the first, so the cost grows with the table
	 * size. Returns null when the table is empty. Which row comes first is whatever order loadAll
	 * returns.
	 */
	public T loadFirst() {
		List<T> dataList = loadAll();
		return dataList == null || dataList.isEmpty() ? null : dataList.get(0);
	}

	public boolean detach(T entity) {
		return mAbstractDao.detach(entity);
	}

	public void insertInTx(Iterable<T> entities) {
		mAbstractDao.insertInTx(entities);
	}

	public void insertInTx(T... entities) {
		mAbstractDao.insertInTx(entities);
	}

	public void insertInTx(Iterable<T> entities, boolean setPrimaryKey) {
		mAbstractDao.insertInTx(entities, setPrimaryKey);
	}

	public void insertOrReplaceInTx(Iterable<T> entities, boolean setPrimaryKey) {
		mAbstractDao.insertOrReplaceInTx(entities, setPrimaryKey);
	}

	public void insertOrReplaceInTx(Iterable<T> entities) {
		mAbstractDao.insertOrReplaceInTx(entities);
	}

	public void insertOrReplaceInTx(T... entities) {
		mAbstractDao.insertOrReplaceInTx(entities);
	}

	/**
	 * Returns the row id that the DAO reports for the new row.
	 */
	public long insert(T entity) {
		return mAbstractDao.insert(entity);
	}

	public long insertWithoutSettingPk(T entity) {
		return mAbstractDao.insertWithoutSettingPk(entity);
	}

	public long insertOrReplace(T entity) {
		return mAbstractDao.insertOrReplace(entity);
	}

	public List<T> queryRaw(String where, String... args) {
		return mAbstractDao.queryRaw(where, args);
	}

	public Query<T> queryRawCreate(String where, Object... selectionArg) {
		return mAbstractDao.queryRawCreate(where, selectionArg);
	}

	public Query<T> queryRawCreateListArgs(String where,
			Collection<Object> selectionArg) {
		return mAbstractDao.queryRawCreateListArgs(where, selectionArg);
	}

	public void deleteAll() {
		mAbstractDao.deleteAll();
	}

	public void delete(T entity) {
		mAbstractDao.delete(entity);
	}

	public void deleteByKey(K key) {
		mAbstractDao.deleteByKey(key);
	}

	public void deleteInTx(Iterable<T> entities) {
		mAbstractDao.deleteInTx(entities);
	}

	public void deleteInTx(T... entities) {
		mAbstractDao.deleteInTx(entities);
	}

	public void deleteByKeyInTx(Iterable<K> keys) {
		mAbstractDao.deleteByKeyInTx(keys);
	}

	public void deleteByKeyInTx(K... keys) {
		mAbstractDao.deleteByKeyInTx(keys);
	}

	public void refresh(T entity) {
		mAbstractDao.refresh(entity);
	}

	public void update(T entity) {
		mAbstractDao.update(entity);
	}

	public QueryBuilder<T> queryBuilder() {
		return mAbstractDao.queryBuilder();
	}

	public void updateInTx(Iterable<T> entities) {
		mAbstractDao.updateInTx(entities);
	}

	public void updateInTx(T... entities) {
		mAbstractDao.updateInTx(entities);
	}

	public long count() {
		return mAbstractDao.count();
	}

	/**
	 * The database behind the wrapped DAO. Subclasses use it to begin and end their own
	 * transactions around several writes.
	 */
	public SQLiteDatabase getDatabase() {
		return mAbstractDao.getDatabase();
	}

}
