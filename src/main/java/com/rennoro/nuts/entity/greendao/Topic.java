/*
 * Holds one topic row and loads the data it points to on demand through the DaoSession attached by
 * __setDaoSession. This covers its top image as a to-one Resource, its articles and text resources
 * reached through two join tables, and the raw relation rows of each join table. Each list is
 * queried once and kept until its reset method clears it. It is stored under a lock with a second
 * null check, so racing callers share one list. The top image is reloaded whenever topImageId no
 * longer matches the key it was loaded for, and without a session every lazy getter and delete,
 * update and refresh throw DaoException.
 */
package com.rennoro.nuts.entity.greendao;

import com.rennoro.nuts.dal.ArticleDao;
import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.ResourceDao;
import com.rennoro.nuts.dal.TopicArticleRelationDao;
import com.rennoro.nuts.dal.TopicDao;
import com.rennoro.nuts.dal.TopicTextResourceRelationDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class Topic {

    private String id;
    private String title;
    private String desc;
    private String text;
    private Long ct;
    private int favorite;
    private int recommended;
    private String shareUrl;
    private String topImageId;

    private transient TopicDao myDao;

    private Resource topImage;
    private String topImage__resolvedKey;

    /**
     * Articles of this topic found through TOPIC_ARTICLE_RELATION; null means not loaded yet or
     * reset.
     */
    private List<Article> articles;
    public List<Article> getArticles()
    {
        if (articles == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleDao targetDao = daoSession.getArticleDao();
            // The DAO's select aliases the Article table as T, so this appends a join on the
            // relation table as K and filters on K's topic id. For id "t1" it returns each Article
            // whose id appears in a relation row with topic id "t1", once per such row.
            String rawSql = " LEFT JOIN " +
                    "TOPIC_ARTICLE_RELATION" +" K ON " +
                    "T." + ArticleDao.Properties.Id.columnName +
                    "=" +
                    "K." + TopicArticleRelationDao.Properties.ArticleId.columnName +
                    " WHERE " +
                    "K." + TopicArticleRelationDao.Properties.TopicId.columnName +
                    "=?";
            // The topic id is bound to the single ? placeholder rather than concatenated into the
            // SQL text.
            List<Article> articlesListNew = targetDao
                    .queryRawCreate(rawSql,  id).list();
            synchronized (this) {
                if (articles == null) {
                    articles = articlesListNew;
                }
            }
        }
        return articles;
    }
    /**
     * Clears the cached articles, so the next getArticles call runs the join query again and picks
     * up relation rows added since.
     */
    public synchronized void resetArticles() {
        articles = null;
    }

    public Resource getTopImageField()
    {
        return this.topImage;
    }

    /**
     * Sets only the cached object; topImageId and its resolved key stay as they were, so
     * getTopImage may reload over it.
     */
    public void setTopImageField(Resource resource)
    {
        this.topImage = resource;
    }

    /**
     * Text resources of this topic found through TOPIC_TEXT_RESOURCE_RELATION; null until
     * getResource loads it.
     */
    private List<Resource> resource;
    /**
     * Returns the cached list without querying, so it is null before getResource runs or after
     * resetResource.
     */
    public List<Resource> getResourceField()
    {
        return this.resource;
    }
    public List<Resource> getResource() {
        if (resource == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            // Same join as getArticles, but over the Resource table and the text-resource relation
            // table, keyed by this topic's id.
            String rawSql = " LEFT JOIN " +
                    "TOPIC_TEXT_RESOURCE_RELATION" +" K ON " +
                    "T." + ResourceDao.Properties.Id.columnName +
                    "=" +
                    "K." + TopicTextResourceRelationDao.Properties.ResourceId.columnName +
                    " WHERE " +
                    "K." + TopicTextResourceRelationDao.Properties.TopicId.columnName +
                    "=?";
            List<Resource> resourceListNew = targetDao
                    .queryRawCreate(rawSql,  id).list();
            synchronized (this) {
                if (resource == null) {
                    resource = resourceListNew;
                }
            }
        }
        return resource;
    }
    /**
     * Makes the next getResource call run its query again.
     */
    public synchronized void resetResource() {
        resource = null;
    }

    private List<TopicArticleRelation> topicArticleRelationList;

    /**
     * Transient like myDao, so the entity must be attached again after deserialization.
     */
    private transient DaoSession daoSession;

    public Topic() {
    }

    public Topic(String id) {
        this.id = id;
    }

    public Topic(String id, String title, String desc, String text, Long ct, int favorite, int recommended, String shareUrl, String topImageId) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.text = text;
        // ct is a boxed Long and may be null, unlike favorite and recommended, which are
        // primitives.
        this.ct = ct;
        this.favorite = favorite;
        this.recommended = recommended;
        this.shareUrl = shareUrl;
        this.topImageId = topImageId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity and clears myDao, so the lazy getters and the
        // persistence calls throw from then on.
        myDao = daoSession != null ? daoSession.getTopicDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getCt() {
        return ct;
    }

    public void setCt(Long ct) {
        this.ct = ct;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getRecommended() {
        return recommended;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTopImageId() {
        return topImageId;
    }

    public void setTopImageId(String topImageId) {
        this.topImageId = topImageId;
    }

    /** To-one relationship, resolved on first access. */
    public Resource getTopImage() {
        String __key = this.topImageId;
        // Reloads when nothing is resolved yet, or when the resolved key is not the same String
        // reference as topImageId. With a null id both are null, so the load runs on every call.
        if (topImage__resolvedKey == null || topImage__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            // Queried outside the lock; the result and its key are then written together under it.
            Resource topImageNew = targetDao.load(__key);
            synchronized (this) {
                topImage = topImageNew;
            	topImage__resolvedKey = __key;
            }
        }
        return topImage;
    }

    public void setTopImage(Resource topImage) {
        synchronized (this) {
            this.topImage = topImage;
            // Takes the id from the given resource and records it as resolved, so the next
            // getTopImage returns this object without a query.
            topImageId = topImage == null ? null : topImage.getId();
            topImage__resolvedKey = topImageId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TopicArticleRelation> getTopicArticleRelationList() {
        if (topicArticleRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TopicArticleRelationDao targetDao = daoSession.getTopicArticleRelationDao();
            // Loads the relation rows whose topic id equals this topic's id.
            List<TopicArticleRelation> topicArticleRelationListNew = targetDao._queryTopic_TopicArticleRelationList(id);
            synchronized (this) {
                // Second check under the lock: if another thread stored a list first, that list is
                // kept and this result is dropped.
                if(topicArticleRelationList == null) {
                    topicArticleRelationList = topicArticleRelationListNew;
                }
            }
        }
        return topicArticleRelationList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTopicArticleRelationList() {
        topicArticleRelationList = null;
    }

    private List<TopicTextResourceRelation> topicTextResourceRelationList;
    public List<TopicTextResourceRelation> getTopicTextResourceRelationList() {
        if (topicTextResourceRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TopicTextResourceRelationDao targetDao = daoSession.getTopicTextResourceRelationDao();
            // Same pattern for the text-resource relation rows of this topic, with its own reset
            // method below.
            List<TopicTextResourceRelation> topicTextResourceRelationListNew =
                    targetDao._queryTopic_TopicTextResourceRelationList(id);
            synchronized (this) {
                if (topicTextResourceRelationList == null) {
                    topicTextResourceRelationList = topicTextResourceRelationListNew;
                }
            }
        }
        return topicTextResourceRelationList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTopicTextResourceRelationList() {
        topicTextResourceRelationList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
