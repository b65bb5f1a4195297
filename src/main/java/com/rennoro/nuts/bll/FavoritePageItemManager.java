/*
 * Stores favorite page items, each wrapping either an article (type 0) or a topic (type 2).
 * Per-user favorites are kept as ordered id lists in IDListManager under the key
 * "page.item.user.favorite.<userId>". Items go to their own table, and the wrapped article or
 * topic is written through its own manager. The per-user list holds only item ids of the form
 * "<type>_<entityId>". Loading a page reads the id list, cuts the requested slice and fetches
 * those items by id.
 */
package com.rennoro.nuts.bll;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.FavoritePageItemDao;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.FavoritePageItem;
import com.rennoro.nuts.entity.greendao.Topic;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoritePageItemManager extends BaseManager<FavoritePageItem, String> {

	private ArticleManager mArticleManager;
	private TopicManager mTopicManager;
	private static final String KEY_FORMAT_PAGE_ITEM_USE_FAVORITE = "page.item.user.favorite.%s";// +userId
	private IDListManager mIdListManager;

	public FavoritePageItemManager() {
		super(Db.getDefaultDaoSession(MyApp.getContext())
				.getFavoritePageItemDao());
		mArticleManager = new ArticleManager();
		mTopicManager = new TopicManager();
		mIdListManager = new IDListManager();
	}

	/**
	 * Writes the embedded article and topic first, then links them to the item, then derives the
	 * key and ct from the embedded entity. For example, type 0 with article "a1" gets id "0_a1"
	 * and the article's ct. Any other type, or a type whose entity is missing, keeps the id and ct
	 * it already had.
	 */
	@Override
	public long insertOrReplace(FavoritePageItem pageItem) {
		if (pageItem.getArticleField() != null) {
			mArticleManager.insertOrReplace(pageItem.getArticleField());
		}
		pageItem.setArticle(pageItem.getArticleField());
		if (pageItem.getTopicField() != null) {
			mTopicManager.insertOrReplace(pageItem.getTopicField());
		}
		pageItem.setTopic(pageItem.getTopicField());
		if (pageItem.getType() == 0 && pageItem.getArticleField() != null) {
			pageItem.setId(String.format("%d_%s", pageItem.getType(),
					pageItem.getArticleField().getId()));
			pageItem.setCt(pageItem.getArticleField().getCt());
		} else if (pageItem.getType() == 2 && pageItem.getTopicField() != null) {
			pageItem.setCt(pageItem.getTopicField().getCt());
			pageItem.setId(String.format("%d_%s", pageItem.getType(),
					pageItem.getTopicField().getId()));
		}
		return super.insertOrReplace(pageItem);
	}

	/**
	 * Parses a JSON array of items and stores them in one transaction. An item of type 0 without
	 * an article, or of type 2 without a topic, is neither stored nor returned. If any write
	 * throws, the transaction is never marked successful, so it rolls back and the exception
	 * reaches the caller.
	 */
	public List<FavoritePageItem> insertOrReplaceInTxWithJson(String json) {
		List<FavoritePageItem> result = new ArrayList<FavoritePageItem>();
		Type type = new TypeToken<List<FavoritePageItem>>() {
		}.getType();
		result = MyGson.build().fromJson(json, type);

		long t0 = System.currentTimeMillis();
		getDatabase().beginTransaction();
		try {
			List<FavoritePageItem> deleteResult = new ArrayList<FavoritePageItem>();
			for (FavoritePageItem item : result) {
				if (item.getType() == 0 && item.getArticleField() == null) {
					deleteResult.add(item);
				} else if (item.getType() == 2 && item.getTopicField() == null) {
					deleteResult.add(item);
				} else {
					this.insertOrReplace(item);
				}
			}
			// Removal waits until after the loop because removing from result while iterating over
			// it would throw ConcurrentModificationException.
			if (!deleteResult.isEmpty()) {
				for (FavoritePageItem item : deleteResult) {
					result.remove(item);
				}
			}
			getDatabase().setTransactionSuccessful();
		} catch (Exception ex) {
			throw ex;
		} finally {
			getDatabase().endTransaction();
		}
		long t1 = System.currentTimeMillis();
		LogUtil.i("insert [FavoritePageItemListJson] time span " + (t1 - t0));
		return result;
	}

	private String getUserFavoriteKey(String userId) {
		return String.format(KEY_FORMAT_PAGE_ITEM_USE_FAVORITE, userId);
	}

	/**
	 * Returns the items at positions begin to begin+count-1 of the stored id list, clipped to its
	 * end. With 6 ids, begin 4 and count 10 give positions 4 and 5. A begin at or past the end
	 * gives an empty list, and a negative begin or count makes subList throw. The query only
	 * filters by id, so nothing re-sorts the rows into the list's order.
	 */
	private List<FavoritePageItem> getFavoritePageItems(int begin, int count,
			String key) {
		List<String> ids = mIdListManager.loadIds(key);
		List<FavoritePageItem> list = new ArrayList<>();
		if (begin < ids.size()) {
			int end = Math.min(begin + count, ids.size());
			List<String> subIds = ids.subList(begin, end);
			if (subIds.size() > 0) {
				list = queryBuilder()
						.where(new WhereCondition.StringCondition(
								IDListManager.getIdWhereInCondition(
										FavoritePageItemDao.Properties.Id.columnName,
										subIds))).list();
			}
		}
		return list;
	}

	public long updateUserFavoritePageItem(String userId, List<String> ids,
			boolean append) {
		String key = getUserFavoriteKey(userId);
		return mIdListManager.updateIds(key, ids, append);
	}

	public void deleteUserFavoritePageItem(String userId, List<String> ids) {
		String key = getUserFavoriteKey(userId);
		mIdListManager.deleteIds(key, ids);
	}

	public void deleteUserFavoriteArticle(String userId, String articleId) {
		String pageItemId = String.format("%d_%s", 0, articleId);
		String key = getUserFavoriteKey(userId);
		mIdListManager.deleteId(key, pageItemId);
	}

	public void deleteUserFavoriteTopic(String userId, String topicId) {
		String pageItemId = String.format("%d_%s", 2, topicId);
		String key = getUserFavoriteKey(userId);
		mIdListManager.deleteId(key, pageItemId);
	}

	public long prependUserFavoritePageItem(String userId, String id) {
		String key = getUserFavoriteKey(userId);
		return mIdListManager.prependIds(key, id);
	}

	/**
	 * Builds a bare item and stores it through the DAO directly, which skips the overridden
	 * insertOrReplace, so the Article row itself is not written here. The item id is then placed
	 * at the front of the user's list.
	 */
	public long prependUserFavoriteArticle(String userId, Article article) {
		FavoritePageItem pageItem = new FavoritePageItem();
		pageItem.setId(String.format("%d_%s", 0, article.getId()));
		pageItem.setArticleId(article.getId());
		pageItem.setType(0);
		pageItem.setCt(article.getCt());
		mAbstractDao.insertOrReplace(pageItem);
		String key = getUserFavoriteKey(userId);
		return mIdListManager.prependIds(key, pageItem.getId());
	}

	public long prependUserFavoriteTopic(String userId, Topic topic) {
		FavoritePageItem pageItem = new FavoritePageItem();
		pageItem.setId(String.format("%d_%s", 2, topic.getId()));
		pageItem.setTopicId(topic.getId());
		pageItem.setType(2);
		pageItem.setCt(topic.getCt());
		mAbstractDao.insertOrReplace(pageItem);
		String key = getUserFavoriteKey(userId);
		return mIdListManager.prependIds(key, pageItem.getId());
	}

	public List<FavoritePageItem> loadUserFavoritePageItems(String userId,
			int begin, int count) {
		String key = getUserFavoriteKey(userId);
		return getFavoritePageItems(begin, count, key);
	}
}
