/*
 * Persists home-page items, each wrapping an article, activity or topic selected by its type.
 * insertOrReplace saves the wrapped object first, then copies its Ct onto the item, so Ct ordering
 * follows the content. Deleting a type 0 item also deletes its article in the same transaction.
 * The home feed is one IDListManager list under a fixed key, paged and fetched in stored order.
 */
package com.rennoro.nuts.bll;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.PageItemDao;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.PageItem;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PageItemManager extends BaseManager<PageItem, String> {
    ArticleManager mArticleManager = new ArticleManager();
    ActivityManager mActivityManager = new ActivityManager();
    TopicManager mTopicManager = new TopicManager();
    IDListManager mIDListManager = new IDListManager();

    public PageItemManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getPageItemDao());
    }

    /**
     * Saves each non-null child through its own manager before linking it, so the link points at a
     * stored row.
     */
    @Override
    public long insertOrReplace(PageItem entity) {
        if (entity.getArticleField() != null) {
            mArticleManager.insertOrReplace(entity.getArticleField());
        }
        entity.setArticle(entity.getArticleField());

        if (entity.getActivityField() != null) {
            mActivityManager.insertOrReplace(entity.getActivityField());
        }
        entity.setActivity(entity.getActivityField());

        if (entity.getTopicField() != null) {
            mTopicManager.insertOrReplace(entity.getTopicField());
        }
        entity.setTopic(entity.getTopicField());

        // Type 0 takes Ct from the article, type 1 from the activity and type 2 from the topic. If
        // the matching child is null or the type is other, the parsed Ct is kept.
        if (entity.getType() == 0 && entity.getArticleField() != null) {
            entity.setCt(entity.getArticleField().getCt());
        } else if (entity.getType() == 1 && entity.getActivityField() != null) {
            entity.setCt(entity.getActivityField().getCt());
        } else if (entity.getType() == 2 && entity.getTopicField() != null) {
            entity.setCt(entity.getTopicField().getCt());
        }

        return super.insertOrReplace(entity);
    }

    /**
     * The item must be loaded before it is deleted, because the article id is read from it. Only
     * type 0 removes a child row; other types delete just the item. Both deletes commit together
     * or not at all.
     */
    @Override
    public void deleteByKey(String key) {
        getDatabase().beginTransaction();
        try {
            PageItem pageItem = load(key);
            if (pageItem != null) {
                switch (pageItem.getType()) {
                    case 0:
                        mArticleManager.deleteByKey(pageItem.getArticleId());
                        break;
                }
            }
            super.deleteByKey(key);
            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            getDatabase().endTransaction();
        }
    }

    public List<PageItem> loadLimitList(int limit) {
        QueryBuilder<PageItem> builder = queryBuilder();
        builder.orderDesc(PageItemDao.Properties.Ct).limit(limit);
        return builder.list();
    }

    /**
     * Every parsed item goes through the cascading insertOrReplace inside one transaction. A
     * failure is rethrown and nothing from the batch is committed.
     */
    public List<PageItem> insertOrReplaceInTxWithJson(String json) {
        List<PageItem> result = new ArrayList<>();
        Type type = new TypeToken<List<PageItem>>() {
        }.getType();
        result = MyGson.build().fromJson(json, type);

        long start = System.currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            for (PageItem pageItem : result) {
                insertOrReplace(pageItem);
            }
            getDatabase().setTransactionSuccessful();
        } catch (Exception ex) {
            throw ex;
        } finally {
            getDatabase().endTransaction();
        }

        long end = System.currentTimeMillis();
        LogUtil.i("insert [PageItemListJson] time span " + (end - start));
        return result;
    }

    private static final String PAGE_ITEM_HOME_FORMAT = "page.item.home";

    /**
     * The pattern has no format specifiers, so the key is always "page.item.home".
     */
    private String getHomeKey() {
        return String.format(PAGE_ITEM_HOME_FORMAT);
    }

    /**
     * With append false the stored home list is replaced by ids, and duplicates are skipped in
     * either mode.
     */
    public long updateHome(List<String> ids, boolean append) {
        String key = getHomeKey();
        return mIDListManager.updateIds(key, ids, append);
    }

    /**
     * Pages the home list the same way as the other managers: from 2 and count 10 with 5 ids takes
     * indexes 2 to 4, and from past the end gives an empty list.
     */
    public List<PageItem> loadHome(int from, int count) {
        String key = getHomeKey();
        List<String> ids = mIDListManager.loadIds(key);
        List<PageItem> list = new ArrayList<>();
        if (from < ids.size()) {
            int end = Math.min(from + count, ids.size());
            List<String> subIds = ids.subList(from, end);
            if (subIds.size() > 0) {
                list = queryBuilder().where(new WhereCondition.StringCondition(IDListManager.getIdWhereInCondition(PageItemDao.Properties.Id.columnName, subIds))).list();
            }
        }
        return list;
    }
}
