/*
 * Writes topics and what they link to into the default database, and reads back pages of the home
 * feed. insertOrReplace stores the top image, the text resources and the articles through their
 * managers, and rebuilds the two link tables for the topic. The JSON methods parse with MyGson and
 * run those writes inside one database transaction. updateHome and loadHome share the id list kept
 * under one key by IDListManager, and loadHome fetches the topic rows for a slice of that list.
 */
package com.rennoro.nuts.bll;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.dal.TopicArticleRelationDao;
import com.rennoro.nuts.dal.TopicDao;
import com.rennoro.nuts.dal.TopicTextResourceRelationDao;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.entity.greendao.Topic;
import com.rennoro.nuts.entity.greendao.TopicArticleRelation;
import com.rennoro.nuts.entity.greendao.TopicTextResourceRelation;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores topics with their top image, text resources and articles, and keeps the id list of the
 * home topic feed.
 */
public class TopicManager extends BaseManager<Topic, String> {

    /**
     * Key of the home feed id list; updateHome and loadHome must use the same one.
     */
    private static final String TOPIC_HOME_KEY = "topic.home";

    private ResourceManager mResourceManager;
    private IDListManager mIdListManager;
    private TopicArticleRelationDao mTopicArticleRelationDao;
    private TopicTextResourceRelationDao mTopicTextResourceRelationDao;

    public TopicManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getTopicDao());
        mResourceManager = new ResourceManager();
        mIdListManager = new IDListManager();
        mTopicArticleRelationDao = Db.getDefaultDaoSession(MyApp.getContext()).getTopicArticleRelationDao();
        mTopicTextResourceRelationDao = Db.getDefaultDaoSession(MyApp.getContext()).getTopicTextResourceRelationDao();
    }

    /**
     * The topic row is written first, so the topic is attached to the session. Its article list is
     * then the parsed one, or (when the JSON carried none) the one already linked, and both link
     * tables are rebuilt from what it carries.
     */
    @Override
    public long insertOrReplace(Topic entity) {
        // The image row is written before the topic so the resource it refers to is stored too;
        // the link is then set from the parsed field, null included.
        if (entity.getTopImageField() != null) {
            mResourceManager.insertOrReplace(entity.getTopImageField());
        }
        entity.setTopImage(entity.getTopImageField());

        long result = super.insertOrReplace(entity);

        // text resources
        if (entity.getResourceField() != null) {
            // A null resource field leaves the stored text links as they are; a non-null one, even
            // an empty one, replaces them all.
            List<TopicTextResourceRelation> resourceRelations = new ArrayList<>();
            for (Resource i : entity.getResourceField()) {
                mResourceManager.insertOrReplace(i);
                TopicTextResourceRelation relation = new TopicTextResourceRelation();
                relation.setTopicId(entity.getId());
                relation.setResourceId(i.getId());
                resourceRelations.add(relation);
            }
            // Old links are deleted before the new ones go in, so the table holds exactly the
            // current list; without this step each save would add duplicate rows.
            mTopicTextResourceRelationDao.queryBuilder()
                    .where(TopicTextResourceRelationDao.Properties.TopicId.eq(entity.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            mTopicTextResourceRelationDao.insertInTx(resourceRelations);
        }

        // articles
        List<Article> articles = entity.getArticles();
        List<TopicArticleRelation> articleRelations = new ArrayList<>();
        // An ArticleManager is built only when there are articles to store; the loop does not run
        // for an empty list.
        ArticleManager articleManager = articles.isEmpty() ? null : new ArticleManager();
        for (Article i : articles) {
            articleManager.insertOrReplace(i);
            TopicArticleRelation relation = new TopicArticleRelation();
            relation.setTopicId(entity.getId());
            relation.setArticleId(i.getId());
            articleRelations.add(relation);
        }
        // Article links are always rebuilt, so an empty article list removes every link of this
        // topic.
        mTopicArticleRelationDao.queryBuilder()
                .where(TopicArticleRelationDao.Properties.TopicId.eq(entity.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        mTopicArticleRelationDao.insertInTx(articleRelations);
        return result;
    }

    public Topic insertOrReplaceWithJson(String json) {
        Topic result = MyGson.build().fromJson(json, Topic.class);
        long start = System.currentTimeMillis();
        // All writes done by insertOrReplace share this transaction; endTransaction in finally
        // rolls it back unless setTransactionSuccessful was reached.
        getDatabase().beginTransaction();
        try {
            insertOrReplace(result);
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
        LogUtil.i("insert [TopicJson] time span " + (System.currentTimeMillis() - start));
        return result;
    }

    /**
     * Null list entries are skipped and left out of the returned list. Any failure rolls back the
     * whole batch.
     */
    public List<Topic> insertOrReplaceInTxWithJson(String json) {
        List<Topic> result = new ArrayList<>();
        // The anonymous TypeToken subclass keeps the List<Topic> element type, so Gson builds
        // Topic objects instead of maps.
        Type type = new TypeToken<List<Topic>>() {
        }.getType();
        List<Topic> cacheList = MyGson.build().fromJson(json, type);
        long start = System.currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            if (cacheList != null) {
                for (Topic i : cacheList) {
                    if (i != null) {
                        insertOrReplace(i);
                        result.add(i);
                    }
                }
            }
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
        LogUtil.i("insert [TopicListJson] time span " + (System.currentTimeMillis() - start));
        return result;
    }

    /**
     * append false replaces the home list; true adds the ids after the stored ones.
     */
    public long updateHome(List<String> ids, boolean append) {
        return mIdListManager.updateIds(TOPIC_HOME_KEY, ids, append);
    }

    /**
     * The home topics from position from, at most count, in list order.
     */
    public List<Topic> loadHome(int from, int count) {
        List<String> ids = mIdListManager.loadIds(TOPIC_HOME_KEY);
        List<Topic> list = new ArrayList<>();
        // A start past the end gives an empty list. For example, with 5 stored ids, from 3 and
        // count 10 take ids 3 and 4. Neither from nor count may be negative.
        if (from < ids.size()) {
            List<String> subIds = ids.subList(from, Math.min(from + count, ids.size()));
            if (!subIds.isEmpty()) {
                // The ids go into a raw IN condition, so an id with no stored topic simply yields
                // no row.
                list = queryBuilder().where(new WhereCondition.StringCondition(
                        IDListManager.getIdWhereInCondition(TopicDao.Properties.Id.columnName, subIds))).list();
            }
        }
        return list;
    }

    /**
     * Topic favourites travel as type 2 of the FAVORITE_CHANGED broadcast.
     */
    public static void sendFavoriteChangedBroadcast(String id, int favorite) {
        // Sent through the application context, so it needs no running screen.
        Intent intent = new Intent("com.rennoro.nuts.FAVORITE_CHANGED");
        intent.putExtra("id", id);
        intent.putExtra("favorite", favorite);
        intent.putExtra("type", 2);
        MyApp.getContext().sendBroadcast(intent);
    }
}
