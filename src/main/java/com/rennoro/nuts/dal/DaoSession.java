/*
 * Gives one greenDAO session its own set of DAOs, one per table in the schema. The constructor
 * takes the database and the config map built by DaoMaster and clones each DaoConfig, giving each
 * clone an identity scope of the requested type. It then builds each DAO on its clone and
 * registers the DAO under its entity class. Because the configs are cloned, sessions from the same
 * DaoMaster share the database but not their entity caches. clear() empties this session's caches,
 * and the getters return the DAOs created once in the constructor, such as the KeyValueSettingDao
 * that ConfigDao uses to read and write its JSON row.
 */
package com.rennoro.nuts.dal;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.entity.greendao.ActivityLite;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.entity.greendao.ArticleLite;
import com.rennoro.nuts.entity.greendao.Topic;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.Order;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.entity.greendao.Address;
import com.rennoro.nuts.entity.greendao.FavoritePageItem;
import com.rennoro.nuts.entity.greendao.PageItem;
import com.rennoro.nuts.entity.greendao.ArticleCategory;
import com.rennoro.nuts.entity.greendao.Message;
import com.rennoro.nuts.entity.greendao.KeyValueSetting;
import com.rennoro.nuts.entity.greendao.Geo;
import com.rennoro.nuts.entity.greendao.Unread;
import com.rennoro.nuts.entity.greendao.Ad;
import com.rennoro.nuts.entity.greendao.SearchKeywordHistory;
import com.rennoro.nuts.entity.greendao.IDList;
import com.rennoro.nuts.entity.greendao.ActivityResourceRelation;
import com.rennoro.nuts.entity.greendao.ActivityActivityCommentRelation;
import com.rennoro.nuts.entity.greendao.ActivityActivityLiteRelation;
import com.rennoro.nuts.entity.greendao.ActivityCommentResourceRelation;
import com.rennoro.nuts.entity.greendao.ArticleActivityRelation;
import com.rennoro.nuts.entity.greendao.ArticleAllArticleCommentRelation;
import com.rennoro.nuts.entity.greendao.ArticleArticleCommentRelation;
import com.rennoro.nuts.entity.greendao.ArticleArticleLiteRelation;
import com.rennoro.nuts.entity.greendao.ArticleCommentResourceRelation;
import com.rennoro.nuts.entity.greendao.ArticleGoodsRelation;
import com.rennoro.nuts.entity.greendao.ArticleResourceRelation;
import com.rennoro.nuts.entity.greendao.GoodsImageResourceRelation;
import com.rennoro.nuts.entity.greendao.GoodsTextResourceRelation;
import com.rennoro.nuts.entity.greendao.TopicArticleRelation;
import com.rennoro.nuts.entity.greendao.TopicTextResourceRelation;

/**
 * {@inheritDoc}
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One DaoConfig per DAO, each a clone private to this session. A clone carries the table
     * description from DaoMaster plus this session's identity scope. The DAO below is built on it,
     * and clear() reaches the caches through these fields.
     */
    private final DaoConfig activityDaoConfig;
    private final DaoConfig activityCommentDaoConfig;
    private final DaoConfig activityLiteDaoConfig;
    private final DaoConfig articleCommentDaoConfig;
    private final DaoConfig articleLiteDaoConfig;
    private final DaoConfig topicDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig resourceDaoConfig;
    private final DaoConfig articleDaoConfig;
    private final DaoConfig orderDaoConfig;
    private final DaoConfig goodsDaoConfig;
    private final DaoConfig addressDaoConfig;
    private final DaoConfig favoritePageItemDaoConfig;
    private final DaoConfig pageItemDaoConfig;
    private final DaoConfig articleCategoryDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig keyValueSettingDaoConfig;
    private final DaoConfig geoDaoConfig;
    private final DaoConfig unreadDaoConfig;
    private final DaoConfig adDaoConfig;
    private final DaoConfig searchKeywordHistoryDaoConfig;
    private final DaoConfig iDListDaoConfig;
    private final DaoConfig activityResourceRelationDaoConfig;
    private final DaoConfig activityActivityCommentRelationDaoConfig;
    private final DaoConfig activityActivityLiteRelationDaoConfig;
    private final DaoConfig activityCommentResourceRelationDaoConfig;
    private final DaoConfig articleActivityRelationDaoConfig;
    private final DaoConfig articleAllArticleCommentRelationDaoConfig;
    private final DaoConfig articleArticleCommentRelationDaoConfig;
    private final DaoConfig articleArticleLiteRelationDaoConfig;
    private final DaoConfig articleCommentResourceRelationDaoConfig;
    private final DaoConfig articleGoodsRelationDaoConfig;
    private final DaoConfig articleResourceRelationDaoConfig;
    private final DaoConfig goodsImageResourceRelationDaoConfig;
    private final DaoConfig goodsTextResourceRelationDaoConfig;
    private final DaoConfig topicArticleRelationDaoConfig;
    private final DaoConfig topicTextResourceRelationDaoConfig;

    /**
     * DAO instances are created once per session and never replaced. Every caller that gets a DAO
     * from this session works through the same object and so through the same entity cache.
     */
    private final ActivityDao activityDao;
    private final ActivityCommentDao activityCommentDao;
    private final ActivityLiteDao activityLiteDao;
    private final ArticleCommentDao articleCommentDao;
    private final ArticleLiteDao articleLiteDao;
    private final TopicDao topicDao;
    private final UserDao userDao;
    private final ResourceDao resourceDao;
    private final ArticleDao articleDao;
    private final OrderDao orderDao;
    private final GoodsDao goodsDao;
    private final AddressDao addressDao;
    private final FavoritePageItemDao favoritePageItemDao;
    private final PageItemDao pageItemDao;
    private final ArticleCategoryDao articleCategoryDao;
    private final MessageDao messageDao;
    private final KeyValueSettingDao keyValueSettingDao;
    private final GeoDao geoDao;
    private final UnreadDao unreadDao;
    private final AdDao adDao;
    private final SearchKeywordHistoryDao searchKeywordHistoryDao;
    private final IDListDao iDListDao;
    private final ActivityResourceRelationDao activityResourceRelationDao;
    private final ActivityActivityCommentRelationDao activityActivityCommentRelationDao;
    private final ActivityActivityLiteRelationDao activityActivityLiteRelationDao;
    private final ActivityCommentResourceRelationDao activityCommentResourceRelationDao;
    private final ArticleActivityRelationDao articleActivityRelationDao;
    private final ArticleAllArticleCommentRelationDao articleAllArticleCommentRelationDao;
    private final ArticleArticleCommentRelationDao articleArticleCommentRelationDao;
    private final ArticleArticleLiteRelationDao articleArticleLiteRelationDao;
    private final ArticleCommentResourceRelationDao articleCommentResourceRelationDao;
    private final ArticleGoodsRelationDao articleGoodsRelationDao;
    private final ArticleResourceRelationDao articleResourceRelationDao;
    private final GoodsImageResourceRelationDao goodsImageResourceRelationDao;
    private final GoodsTextResourceRelationDao goodsTextResourceRelationDao;
    private final TopicArticleRelationDao topicArticleRelationDao;
    private final TopicTextResourceRelationDao topicTextResourceRelationDao;

    /**
     * daoConfigMap must hold an entry for each of the 37 DAO classes read below, as DaoMaster's
     * constructor provides. If a class were absent, get would return null and the clone call on
     * that line would throw NullPointerException before any DAO is built.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which keeps it for the inherited session-level
        // methods. The DAOs themselves get the database through their configs.
        super(db);

        // The config in the map is shared with DaoMaster and with every other session it creates,
        // so it is cloned before a scope is attached. For example, two sessions from newSession()
        // that each load the Activity row with key 5 get two separate objects, one per session.
        // Initializing the shared config instead would give all sessions one cache, or let a later
        // session replace the scope of an earlier one.
        activityDaoConfig = daoConfigMap.get(ActivityDao.class).clone();
        // With IdentityScopeType.Session this creates the per-DAO cache that maps primary keys to
        // loaded entities. With None no scope is created and every load builds a new object.
        activityDaoConfig.initIdentityScope(type);

        activityCommentDaoConfig = daoConfigMap.get(ActivityCommentDao.class).clone();
        activityCommentDaoConfig.initIdentityScope(type);

        activityLiteDaoConfig = daoConfigMap.get(ActivityLiteDao.class).clone();
        activityLiteDaoConfig.initIdentityScope(type);

        articleCommentDaoConfig = daoConfigMap.get(ArticleCommentDao.class).clone();
        articleCommentDaoConfig.initIdentityScope(type);

        articleLiteDaoConfig = daoConfigMap.get(ArticleLiteDao.class).clone();
        articleLiteDaoConfig.initIdentityScope(type);

        topicDaoConfig = daoConfigMap.get(TopicDao.class).clone();
        topicDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        resourceDaoConfig = daoConfigMap.get(ResourceDao.class).clone();
        resourceDaoConfig.initIdentityScope(type);

        articleDaoConfig = daoConfigMap.get(ArticleDao.class).clone();
        articleDaoConfig.initIdentityScope(type);

        orderDaoConfig = daoConfigMap.get(OrderDao.class).clone();
        orderDaoConfig.initIdentityScope(type);

        goodsDaoConfig = daoConfigMap.get(GoodsDao.class).clone();
        goodsDaoConfig.initIdentityScope(type);

        addressDaoConfig = daoConfigMap.get(AddressDao.class).clone();
        addressDaoConfig.initIdentityScope(type);

        favoritePageItemDaoConfig = daoConfigMap.get(FavoritePageItemDao.class).clone();
        favoritePageItemDaoConfig.initIdentityScope(type);

        pageItemDaoConfig = daoConfigMap.get(PageItemDao.class).clone();
        pageItemDaoConfig.initIdentityScope(type);

        articleCategoryDaoConfig = daoConfigMap.get(ArticleCategoryDao.class).clone();
        articleCategoryDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        // Scope for the KeyValueSetting table. When ConfigDao runs on a session created with the
        // Session type, the KeyValueSetting objects it loads by key go through this cache.
        keyValueSettingDaoConfig = daoConfigMap.get(KeyValueSettingDao.class).clone();
        keyValueSettingDaoConfig.initIdentityScope(type);

        geoDaoConfig = daoConfigMap.get(GeoDao.class).clone();
        geoDaoConfig.initIdentityScope(type);

        unreadDaoConfig = daoConfigMap.get(UnreadDao.class).clone();
        unreadDaoConfig.initIdentityScope(type);

        adDaoConfig = daoConfigMap.get(AdDao.class).clone();
        adDaoConfig.initIdentityScope(type);

        searchKeywordHistoryDaoConfig = daoConfigMap.get(SearchKeywordHistoryDao.class).clone();
        searchKeywordHistoryDaoConfig.initIdentityScope(type);

        iDListDaoConfig = daoConfigMap.get(IDListDao.class).clone();
        iDListDaoConfig.initIdentityScope(type);

        // The remaining 15 configs, whose classes end in Relation, get the same clone-then-scope
        // treatment as the 22 entity configs above. Each session therefore also caches relation
        // rows separately.
        activityResourceRelationDaoConfig = daoConfigMap.get(ActivityResourceRelationDao.class).clone();
        activityResourceRelationDaoConfig.initIdentityScope(type);

        activityActivityCommentRelationDaoConfig = daoConfigMap.get(ActivityActivityCommentRelationDao.class).clone();
        activityActivityCommentRelationDaoConfig.initIdentityScope(type);

        activityActivityLiteRelationDaoConfig = daoConfigMap.get(ActivityActivityLiteRelationDao.class).clone();
        activityActivityLiteRelationDaoConfig.initIdentityScope(type);

        activityCommentResourceRelationDaoConfig = daoConfigMap.get(ActivityCommentResourceRelationDao.class).clone();
        activityCommentResourceRelationDaoConfig.initIdentityScope(type);

        articleActivityRelationDaoConfig = daoConfigMap.get(ArticleActivityRelationDao.class).clone();
        articleActivityRelationDaoConfig.initIdentityScope(type);

        articleAllArticleCommentRelationDaoConfig = daoConfigMap.get(ArticleAllArticleCommentRelationDao.class).clone();
        articleAllArticleCommentRelationDaoConfig.initIdentityScope(type);

        articleArticleCommentRelationDaoConfig = daoConfigMap.get(ArticleArticleCommentRelationDao.class).clone();
        articleArticleCommentRelationDaoConfig.initIdentityScope(type);

        articleArticleLiteRelationDaoConfig = daoConfigMap.get(ArticleArticleLiteRelationDao.class).clone();
        articleArticleLiteRelationDaoConfig.initIdentityScope(type);

        articleCommentResourceRelationDaoConfig = daoConfigMap.get(ArticleCommentResourceRelationDao.class).clone();
        articleCommentResourceRelationDaoConfig.initIdentityScope(type);

        articleGoodsRelationDaoConfig = daoConfigMap.get(ArticleGoodsRelationDao.class).clone();
        articleGoodsRelationDaoConfig.initIdentityScope(type);

        articleResourceRelationDaoConfig = daoConfigMap.get(ArticleResourceRelationDao.class).clone();
        articleResourceRelationDaoConfig.initIdentityScope(type);

        goodsImageResourceRelationDaoConfig = daoConfigMap.get(GoodsImageResourceRelationDao.class).clone();
        goodsImageResourceRelationDaoConfig.initIdentityScope(type);

        goodsTextResourceRelationDaoConfig = daoConfigMap.get(GoodsTextResourceRelationDao.class).clone();
        goodsTextResourceRelationDaoConfig.initIdentityScope(type);

        topicArticleRelationDaoConfig = daoConfigMap.get(TopicArticleRelationDao.class).clone();
        topicArticleRelationDaoConfig.initIdentityScope(type);

        topicTextResourceRelationDaoConfig = daoConfigMap.get(TopicTextResourceRelationDao.class).clone();
        topicTextResourceRelationDaoConfig.initIdentityScope(type);

        // DAOs are constructed only after every config is cloned and scoped, so each DAO starts
        // with its final scope. Passing this gives each DAO a reference to the session and,
        // through its getters, to the other DAOs.
        activityDao = new ActivityDao(activityDaoConfig, this);
        activityCommentDao = new ActivityCommentDao(activityCommentDaoConfig, this);
        activityLiteDao = new ActivityLiteDao(activityLiteDaoConfig, this);
        articleCommentDao = new ArticleCommentDao(articleCommentDaoConfig, this);
        articleLiteDao = new ArticleLiteDao(articleLiteDaoConfig, this);
        topicDao = new TopicDao(topicDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        resourceDao = new ResourceDao(resourceDaoConfig, this);
        articleDao = new ArticleDao(articleDaoConfig, this);
        orderDao = new OrderDao(orderDaoConfig, this);
        goodsDao = new GoodsDao(goodsDaoConfig, this);
        addressDao = new AddressDao(addressDaoConfig, this);
        favoritePageItemDao = new FavoritePageItemDao(favoritePageItemDaoConfig, this);
        pageItemDao = new PageItemDao(pageItemDaoConfig, this);
        articleCategoryDao = new ArticleCategoryDao(articleCategoryDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        // This instance is what getKeyValueSettingDao returns and what ConfigDao keeps in its
        // mKeyValueSettingDao field for load and insertOrReplace.
        keyValueSettingDao = new KeyValueSettingDao(keyValueSettingDaoConfig, this);
        geoDao = new GeoDao(geoDaoConfig, this);
        unreadDao = new UnreadDao(unreadDaoConfig, this);
        adDao = new AdDao(adDaoConfig, this);
        searchKeywordHistoryDao = new SearchKeywordHistoryDao(searchKeywordHistoryDaoConfig, this);
        iDListDao = new IDListDao(iDListDaoConfig, this);
        activityResourceRelationDao = new ActivityResourceRelationDao(activityResourceRelationDaoConfig, this);
        activityActivityCommentRelationDao = new ActivityActivityCommentRelationDao(activityActivityCommentRelationDaoConfig, this);
        activityActivityLiteRelationDao = new ActivityActivityLiteRelationDao(activityActivityLiteRelationDaoConfig, this);
        activityCommentResourceRelationDao = new ActivityCommentResourceRelationDao(activityCommentResourceRelationDaoConfig, this);
        articleActivityRelationDao = new ArticleActivityRelationDao(articleActivityRelationDaoConfig, this);
        articleAllArticleCommentRelationDao = new ArticleAllArticleCommentRelationDao(articleAllArticleCommentRelationDaoConfig, this);
        articleArticleCommentRelationDao = new ArticleArticleCommentRelationDao(articleArticleCommentRelationDaoConfig, this);
        articleArticleLiteRelationDao = new ArticleArticleLiteRelationDao(articleArticleLiteRelationDaoConfig, this);
        articleCommentResourceRelationDao = new ArticleCommentResourceRelationDao(articleCommentResourceRelationDaoConfig, this);
        articleGoodsRelationDao = new ArticleGoodsRelationDao(articleGoodsRelationDaoConfig, this);
        articleResourceRelationDao = new ArticleResourceRelationDao(articleResourceRelationDaoConfig, this);
        goodsImageResourceRelationDao = new GoodsImageResourceRelationDao(goodsImageResourceRelationDaoConfig, this);
        goodsTextResourceRelationDao = new GoodsTextResourceRelationDao(goodsTextResourceRelationDaoConfig, this);
        topicArticleRelationDao = new TopicArticleRelationDao(topicArticleRelationDaoConfig, this);
        topicTextResourceRelationDao = new TopicTextResourceRelationDao(topicTextResourceRelationDaoConfig, this);

        // registerDao records, inside AbstractDaoSession, which DAO handles which entity class.
        // The inherited entity-typed methods can then find the DAO from the object passed in. For
        // example, passing a User to the session's generic insert looks up User.class and reaches
        // userDao. An entity class not registered here cannot be handled through those generic
        // methods.
        registerDao(Activity.class, activityDao);
        registerDao(ActivityComment.class, activityCommentDao);
        registerDao(ActivityLite.class, activityLiteDao);
        registerDao(ArticleComment.class, articleCommentDao);
        registerDao(ArticleLite.class, articleLiteDao);
        registerDao(Topic.class, topicDao);
        registerDao(User.class, userDao);
        registerDao(Resource.class, resourceDao);
        registerDao(Article.class, articleDao);
        registerDao(Order.class, orderDao);
        registerDao(Goods.class, goodsDao);
        registerDao(Address.class, addressDao);
        registerDao(FavoritePageItem.class, favoritePageItemDao);
        registerDao(PageItem.class, pageItemDao);
        registerDao(ArticleCategory.class, articleCategoryDao);
        registerDao(Message.class, messageDao);
        registerDao(KeyValueSetting.class, keyValueSettingDao);
        registerDao(Geo.class, geoDao);
        registerDao(Unread.class, unreadDao);
        registerDao(Ad.class, adDao);
        registerDao(SearchKeywordHistory.class, searchKeywordHistoryDao);
        registerDao(IDList.class, iDListDao);
        // Relation entities are registered the same way, so relation rows can also be passed
        // straight to the session's generic methods rather than through their own DAO getters.
        registerDao(ActivityResourceRelation.class, activityResourceRelationDao);
        registerDao(ActivityActivityCommentRelation.class, activityActivityCommentRelationDao);
        registerDao(ActivityActivityLiteRelation.class, activityActivityLiteRelationDao);
        registerDao(ActivityCommentResourceRelation.class, activityCommentResourceRelationDao);
        registerDao(ArticleActivityRelation.class, articleActivityRelationDao);
        registerDao(ArticleAllArticleCommentRelation.class, articleAllArticleCommentRelationDao);
        registerDao(ArticleArticleCommentRelation.class, articleArticleCommentRelationDao);
        registerDao(ArticleArticleLiteRelation.class, articleArticleLiteRelationDao);
        registerDao(ArticleCommentResourceRelation.class, articleCommentResourceRelationDao);
        registerDao(ArticleGoodsRelation.class, articleGoodsRelationDao);
        registerDao(ArticleResourceRelation.class, articleResourceRelationDao);
        registerDao(GoodsImageResourceRelation.class, goodsImageResourceRelationDao);
        registerDao(GoodsTextResourceRelation.class, goodsTextResourceRelationDao);
        registerDao(TopicArticleRelation.class, topicArticleRelationDao);
        registerDao(TopicTextResourceRelation.class, topicTextResourceRelationDao);
    }

    /**
     * Empties each of the 37 identity scopes without touching any database row. After clear, a
     * load reads the row from the database again and returns a new object. Objects handed out
     * earlier stay usable but are no longer the cached instances, so later changes made through
     * the DAO do not reach them. Calling this after rows were changed outside this session stops
     * stale cached objects from being returned.
     */
    public void clear() {
        activityDaoConfig.getIdentityScope().clear();
        activityCommentDaoConfig.getIdentityScope().clear();
        activityLiteDaoConfig.getIdentityScope().clear();
        articleCommentDaoConfig.getIdentityScope().clear();
        articleLiteDaoConfig.getIdentityScope().clear();
        topicDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        resourceDaoConfig.getIdentityScope().clear();
        articleDaoConfig.getIdentityScope().clear();
        orderDaoConfig.getIdentityScope().clear();
        goodsDaoConfig.getIdentityScope().clear();
        addressDaoConfig.getIdentityScope().clear();
        favoritePageItemDaoConfig.getIdentityScope().clear();
        pageItemDaoConfig.getIdentityScope().clear();
        articleCategoryDaoConfig.getIdentityScope().clear();
        messageDaoConfig.getIdentityScope().clear();
        keyValueSettingDaoConfig.getIdentityScope().clear();
        geoDaoConfig.getIdentityScope().clear();
        unreadDaoConfig.getIdentityScope().clear();
        adDaoConfig.getIdentityScope().clear();
        searchKeywordHistoryDaoConfig.getIdentityScope().clear();
        iDListDaoConfig.getIdentityScope().clear();
        activityResourceRelationDaoConfig.getIdentityScope().clear();
        activityActivityCommentRelationDaoConfig.getIdentityScope().clear();
        activityActivityLiteRelationDaoConfig.getIdentityScope().clear();
        activityCommentResourceRelationDaoConfig.getIdentityScope().clear();
        articleActivityRelationDaoConfig.getIdentityScope().clear();
        articleAllArticleCommentRelationDaoConfig.getIdentityScope().clear();
        articleArticleCommentRelationDaoConfig.getIdentityScope().clear();
        articleArticleLiteRelationDaoConfig.getIdentityScope().clear();
        articleCommentResourceRelationDaoConfig.getIdentityScope().clear();
        articleGoodsRelationDaoConfig.getIdentityScope().clear();
        articleResourceRelationDaoConfig.getIdentityScope().clear();
        goodsImageResourceRelationDaoConfig.getIdentityScope().clear();
        goodsTextResourceRelationDaoConfig.getIdentityScope().clear();
        topicArticleRelationDaoConfig.getIdentityScope().clear();
        topicTextResourceRelationDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the DAO built in the constructor. Repeated calls give the same instance
     * and run no query.
     */
    public ActivityDao getActivityDao() {
        return activityDao;
    }

    public ActivityCommentDao getActivityCommentDao() {
        return activityCommentDao;
    }

    public ActivityLiteDao getActivityLiteDao() {
        return activityLiteDao;
    }

    public ArticleCommentDao getArticleCommentDao() {
        return articleCommentDao;
    }

    public ArticleLiteDao getArticleLiteDao() {
        return articleLiteDao;
    }

    public TopicDao getTopicDao() {
        return topicDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ResourceDao getResourceDao() {
        return resourceDao;
    }

    public ArticleDao getArticleDao() {
        return articleDao;
    }

    public OrderDao getOrderDao() {
        return orderDao;
    }

    public GoodsDao getGoodsDao() {
        return goodsDao;
    }

    public AddressDao getAddressDao() {
        return addressDao;
    }

    public FavoritePageItemDao getFavoritePageItemDao() {
        return favoritePageItemDao;
    }

    public PageItemDao getPageItemDao() {
        return pageItemDao;
    }

    public ArticleCategoryDao getArticleCategoryDao() {
        return articleCategoryDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    /**
     * ConfigDao obtains its DAO through this getter on the session it opens, so the config row
     * shares this session's KeyValueSetting cache.
     */
    public KeyValueSettingDao getKeyValueSettingDao() {
        return keyValueSettingDao;
    }

    public GeoDao getGeoDao() {
        return geoDao;
    }

    public UnreadDao getUnreadDao() {
        return unreadDao;
    }

    public AdDao getAdDao() {
        return adDao;
    }

    public SearchKeywordHistoryDao getSearchKeywordHistoryDao() {
        return searchKeywordHistoryDao;
    }

    public IDListDao getIDListDao() {
        return iDListDao;
    }

    public ActivityResourceRelationDao getActivityResourceRelationDao() {
        return activityResourceRelationDao;
    }

    public ActivityActivityCommentRelationDao getActivityActivityCommentRelationDao() {
        return activityActivityCommentRelationDao;
    }

    public ActivityActivityLiteRelationDao getActivityActivityLiteRelationDao() {
        return activityActivityLiteRelationDao;
    }

    public ActivityCommentResourceRelationDao getActivityCommentResourceRelationDao() {
        return activityCommentResourceRelationDao;
    }

    public ArticleActivityRelationDao getArticleActivityRelationDao() {
        return articleActivityRelationDao;
    }

    public ArticleAllArticleCommentRelationDao getArticleAllArticleCommentRelationDao() {
        return articleAllArticleCommentRelationDao;
    }

    public ArticleArticleCommentRelationDao getArticleArticleCommentRelationDao() {
        return articleArticleCommentRelationDao;
    }

    public ArticleArticleLiteRelationDao getArticleArticleLiteRelationDao() {
        return articleArticleLiteRelationDao;
    }

    public ArticleCommentResourceRelationDao getArticleCommentResourceRelationDao() {
        return articleCommentResourceRelationDao;
    }

    public ArticleGoodsRelationDao getArticleGoodsRelationDao() {
        return articleGoodsRelationDao;
    }

    public ArticleResourceRelationDao getArticleResourceRelationDao() {
        return articleResourceRelationDao;
    }

    public GoodsImageResourceRelationDao getGoodsImageResourceRelationDao() {
        return goodsImageResourceRelationDao;
    }

    public GoodsTextResourceRelationDao getGoodsTextResourceRelationDao() {
        return goodsTextResourceRelationDao;
    }

    public TopicArticleRelationDao getTopicArticleRelationDao() {
        return topicArticleRelationDao;
    }

    /**
     * Last of the per-table pieces. Adding a table to the schema means adding a config field, a
     * DAO field, a clone-and-scope step, a DAO construction, a registerDao call, a clear line and
     * a getter here. The same class must also be added to DaoMaster's create, drop and register
     * lists.
     */
    public TopicTextResourceRelationDao getTopicTextResourceRelationDao() {
        return topicTextResourceRelationDao;
    }
}
