/*
 * Stores goods together with their image and text resources, and keeps per-user favorite goods as
 * ordered id lists in IDListManager under the key "goods.u.<userId>.fav". Writing a goods item
 * writes its row, then its resources, then replaces its image and text link rows with ones built
 * from the current resource lists. The JSON entry points wrap this in one transaction. Loading
 * favorites reads the id list, slices it and fetches the matching goods.
 */
package com.rennoro.nuts.bll;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.GoodsDao;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.entity.greendao.GoodsImageResourceRelation;
import com.rennoro.nuts.entity.greendao.GoodsTextResourceRelation;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodsManager extends BaseManager<Goods, String> {

	ResourceManager mResourceManager;

	GoodsImageResourceRelationManager mGoodsImageResourceRelationManager;
	GoodsTextResourceRelationManager mGoodsTextResourceRelationManager;
	IDListManager mIdListManager;
	private static final String GOODS_USER_FAV_FORMAT = "goods.u.%s.fav";

	public GoodsManager() {
		super(Db.getDefaultDaoSession(MyApp.getContext()).getGoodsDao());
		mResourceManager = new ResourceManager();
		mGoodsImageResourceRelationManager = new GoodsImageResourceRelationManager();
		mGoodsTextResourceRelationManager = new GoodsTextResourceRelationManager();
		mIdListManager = new IDListManager();
	}

	/**
	 * Returns the row id of the goods row. Link rows are replaced, not merged: old links for this
	 * goods id are deleted even when the new list is null or empty, so a goods item sent with no
	 * images ends up with no image links. The resource rows themselves are kept.
	 */
	@Override
	public long insertOrReplace(Goods goods) {
		long result = super.insertOrReplace(goods);
		List<GoodsImageResourceRelation> imageTarget = new ArrayList<>();
		if (goods.getImagesField() != null && !goods.getImagesField().isEmpty()) {
			mResourceManager.insertOrReplaceInTx(goods.getImagesField());
			for (Resource resource : goods.getImagesField()) {
				GoodsImageResourceRelation newItem = new GoodsImageResourceRelation();
				newItem.setGoodsId(goods.getId());
				newItem.setResourceId(resource.getId());
				imageTarget.add(newItem);
			}
		}
		// Old links are removed before the new ones are inserted, so the two sets for this goods
		// are never mixed.
		mGoodsImageResourceRelationManager.deleteByGoodsId(goods.getId());
		if (!imageTarget.isEmpty()) {
			mGoodsImageResourceRelationManager.insertOrReplaceInTx(imageTarget);
		}
		List<GoodsTextResourceRelation> textTarget = new ArrayList<>();
		if (goods.getResourceField() != null && !goods.getResourceField().isEmpty()) {
			mResourceManager.insertOrReplaceInTx(goods.getResourceField());
			for (Resource resource : goods.getResourceField()) {
				GoodsTextResourceRelation newItem = new GoodsTextResourceRelation();
				newItem.setGoodsId(goods.getId());
				newItem.setResourceId(resource.getId());
				textTarget.add(newItem);
			}
		}
		mGoodsTextResourceRelationManager.deleteByGoodsId(goods.getId());
		if (!textTarget.isEmpty()) {
			mGoodsTextResourceRelationManager.insertOrReplaceInTx(textTarget);
		}

		return result;
	}

	/**
	 * Parses one goods object and stores it with its resources and links in a single transaction.
	 * A failure rolls all of them back and rethrows the exception.
	 */
	public Goods insertOrReplaceWithJson(String json) {
		Goods result = MyGson.build().fromJson(json, Goods.class);

		long t0 = System.currentTimeMillis();
		getDatabase().beginTransaction();
		try {
			this.insertOrReplace(result);
			getDatabase().setTransactionSuccessful();
		} catch (Exception ex) {
			throw ex;
		} finally {
			getDatabase().endTransaction();
		}
		long t1 = System.currentTimeMillis();
		LogUtil.i("insert [GoodsJson] time span " + (t1 - t0));
		return result;
	}

	/**
	 * Same as the single form, but for a JSON array. Every goods item shares one transaction, so
	 * one failing item undoes the whole batch.
	 */
	public List<Goods> insertOrReplaceInTxWithJson(String json) {
		List<Goods> result = new ArrayList<Goods>();
		Type type = new TypeToken<List<Goods>>() {
		}.getType();
		result = MyGson.build().fromJson(json, type);

		long t0 = System.currentTimeMillis();
		getDatabase().beginTransaction();
		try {
			for (Goods item : result) {
				this.insertOrReplace(item);
			}
			getDatabase().setTransactionSuccessful();
		} catch (Exception ex) {
			throw ex;
		} finally {
			getDatabase().endTransaction();
		}
		long t1 = System.currentTimeMillis();
		LogUtil.i("insert [GoodsListJson] time span " + (t1 - t0));
		return result;
	}

	private String getUserFavoriteGoodsKey(String userId) {
		return String.format(GOODS_USER_FAV_FORMAT, userId);
	}

	/**
	 * update
	 * */
	public long updateUserFavoriteGoods(String userId, List<String> ids, boolean append) {
		String key = getUserFavoriteGoodsKey(userId);
		return mIdListManager.updateIds(key, ids, append);
	}

	/**
	 * delete
	 * */
	public void deleteUserFavoriteGoods(String userId, List<String> ids) {
		String key = getUserFavoriteGoodsKey(userId);
		mIdListManager.deleteIds(key, ids);
	}

	public void deleteUserFavoriteGoods(String userId, String goodsId) {
		String key = getUserFavoriteGoodsKey(userId);
		mIdListManager.deleteId(key, goodsId);
	}

	/**
	 * insert
	 * */
	public long prependUserFavoriteGoods(String userId, String goodsId) {
		String key = getUserFavoriteGoodsKey(userId);
		return mIdListManager.prependIds(key, goodsId);
	}

	/**
	 * load
	 * */
	private List<Goods> getGoods(int begin, int count, String key) {
		List<String> ids = mIdListManager.loadIds(key);
		List<Goods> list = new ArrayList<>();
		if (begin < ids.size()) {
			int end = Math.min(begin + count, ids.size());
			List<String> subIds = ids.subList(begin, end);
			if (subIds.size() > 0) {
				list = queryBuilder()
						.where(new WhereCondition.StringCondition(
								IDListManager.getIdWhereInCondition(
										GoodsDao.Properties.Id.columnName,
										subIds))).list();
			}
		}
		return list;
	}

	public List<Goods> loadUserFavoriteGoods(String userId, int begin, int count) {
		String key = getUserFavoriteGoodsKey(userId);
		return getGoods(begin, count, key);
	}

}
