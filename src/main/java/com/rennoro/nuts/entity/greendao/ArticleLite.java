/*
 * Holds one article row with its type, title and the ids of two Resource rows, and turns those ids
 * into Resource objects and relation rows on demand through the DaoSession attached by
 * __setDaoSession. The to-one getters cache the loaded Resource next to the key it was loaded for,
 * and reload when topImageId or coverId no longer matches. The to-many getter caches its list
 * until it is reset. The lazy getters and delete, update and refresh throw DaoException while no
 * session is attached, so a session must be set before any of them is called.
 */
package com.rennoro.nuts.entity.greendao;

import com.rennoro.nuts.dal.ArticleArticleLiteRelationDao;
import com.rennoro.nuts.dal.ArticleLiteDao;
import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.ResourceDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class ArticleLite {

    private String id;
    private int type;
    private String title;
    private String topImageId;
    private String coverId;

    /**
     * Set together with daoSession; both are transient, so a deserialized instance stays detached
     * until a session is attached again.
     */
    private transient ArticleLiteDao myDao;

    private Resource topImage;
    /**
     * The topImageId value the cached topImage was loaded or set for; null means nothing has been
     * resolved yet.
     */
    private String topImage__resolvedKey;

    private Resource cover;
    private String cover__resolvedKey;

    /**
     * Returns the cached Resource with no query, so it is null until getTopImage or a setter has
     * filled it.
     */
    public Resource getTopImageField()
    {
        return this.topImage;
    }

    /**
     * Replaces only the cached object; topImageId and the resolved key are left alone, so a later
     * getTopImage call can reload and overwrite it when its key check fails.
     */
    public void setTopImageField(Resource resource)
    {
        this.topImage = resource;
    }
    /**
     * Reads the cover cache with no query, like getTopImageField.
     */
    public Resource getCoverField()
    {
        return this.cover;
    }

    private List<ArticleArticleLiteRelation> articleArticleLiteRelationList;

    private transient DaoSession daoSession;

    public ArticleLite() {
    }

    public ArticleLite(String id) {
        this.id = id;
    }

    public ArticleLite(String id, int type, String title, String topImageId, String coverId) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.topImageId = topImageId;
        this.coverId = coverId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, and from then on the lazy getters and delete, update
        // and refresh throw.
        myDao = daoSession != null ? daoSession.getArticleLiteDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopImageId() {
        return topImageId;
    }

    public void setTopImageId(String topImageId) {
        this.topImageId = topImageId;
    }

    public String getCoverId() {
        return coverId;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }

    /** To-one relationship, resolved on first access. */
    public Resource getTopImage() {
        String __key = this.topImageId;
        // The key is compared by reference. A null topImageId leaves the resolved key null, so
        // every call with no id goes back to the DAO.
        if (topImage__resolvedKey == null || topImage__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            // The query runs outside the lock; the object and its key are then stored together, so
            // other threads see a matching pair.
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
            // Keeps the id, the object and the resolved key in step, so the next getTopImage
            // returns this object without a query; a null resource clears the id.
            topImageId = topImage == null ? null : topImage.getId();
            topImage__resolvedKey = topImageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Resource getCover() {
        String __key = this.coverId;
        // Same check as getTopImage, applied to coverId and the cover cache.
        if (cover__resolvedKey == null || cover__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            Resource coverNew = targetDao.load(__key);
            synchronized (this) {
                cover = coverNew;
            	cover__resolvedKey = __key;
            }
        }
        return cover;
    }

    public void setCover(Resource cover) {
        synchronized (this) {
            this.cover = cover;
            coverId = cover == null ? null : cover.getId();
            cover__resolvedKey = coverId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ArticleArticleLiteRelation> getArticleArticleLiteRelationList() {
        if (articleArticleLiteRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleArticleLiteRelationDao targetDao = daoSession.getArticleArticleLiteRelationDao();
            // Loads the relation rows whose article-lite id equals this entity's id.
            List<ArticleArticleLiteRelation> articleArticleLiteRelationListNew = targetDao._queryArticleLite_ArticleArticleLiteRelationList(id);
            synchronized (this) {
                // Checked again under the lock so that, when two threads race, the first stored
                // list wins and every caller gets the same instance.
                if(articleArticleLiteRelationList == null) {
                    articleArticleLiteRelationList = articleArticleLiteRelationListNew;
                }
            }
        }
        return articleArticleLiteRelationList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetArticleArticleLiteRelationList() {
        articleArticleLiteRelationList = null;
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
