package com.rennoro.nuts.entity.greendao;

import com.rennoro.nuts.dal.ActivityActivityLiteRelationDao;
import com.rennoro.nuts.dal.ActivityLiteDao;
import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.ResourceDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Entity with a name and two to-one links to Resource, top image and cover, each loaded lazily by
 * id.
 */
public class ActivityLite {

    private String id;
    private String name;
    private String topImageId;
    private String coverId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ActivityLiteDao myDao;

    private Resource topImage;
    private String topImage__resolvedKey;

    private Resource cover;
    private String cover__resolvedKey;

    // KEEP FIELDS - put your custom fields here

    public Resource getTopImageField()
    {
        // Returns the cached top image without querying. It is null until resolved or set.
        return this.topImage;
    }

    /**
     * Replaces only the cached object and leaves topImageId and the resolved key as they are.
     * getTopImage keeps this value only while topImage__resolvedKey is the same String instance as
     * topImageId; otherwise it reloads over it.
     */
    public void setTopImageField(Resource resource)
    {
        this.topImage = resource;
    }

    public Resource getCoverField()
    {
        return this.cover;
    }

    // KEEP FIELDS END

    public ActivityLite() {
    }

    public ActivityLite(String id) {
        this.id = id;
    }

    public ActivityLite(String id, String name, String topImageId, String coverId) {
        this.id = id;
        this.name = name;
        this.topImageId = topImageId;
        this.coverId = coverId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, and the DAO-backed methods then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getActivityLiteDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        // Identity comparison: a new String equal to the old id still causes a reload. A null id
        // never counts as resolved, so each call queries.
        if (topImage__resolvedKey == null || topImage__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            Resource topImageNew = targetDao.load(__key);
            // The load runs outside the lock. Only the object and its key are assigned together.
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
            // Setting an object also rewrites topImageId and marks it resolved, so no query
            // follows. Null clears both.
            topImageId = topImage == null ? null : topImage.getId();
            topImage__resolvedKey = topImageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Resource getCover() {
        String __key = this.coverId;
        // Same identity rule as getTopImage, applied to coverId.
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
            // Keeps coverId and the resolved key in step with the given cover. Null clears the id.
            coverId = cover == null ? null : cover.getId();
            cover__resolvedKey = coverId;
        }
    }

    private List<ActivityActivityLiteRelation> activityActivityLiteRelationList;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ActivityActivityLiteRelation> getActivityActivityLiteRelationList() {
        if (activityActivityLiteRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityActivityLiteRelationDao targetDao = daoSession.getActivityActivityLiteRelationDao();
            // Queried by the id held at first access and cached until reset.
            List<ActivityActivityLiteRelation> activityActivityLiteRelationListNew = targetDao._queryActivityLite_ActivityActivityLiteRelationList(id);
            synchronized (this) {
                if(activityActivityLiteRelationList == null) {
                    activityActivityLiteRelationList = activityActivityLiteRelationListNew;
                }
            }
        }
        return activityActivityLiteRelationList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetActivityActivityLiteRelationList() {
        activityActivityLiteRelationList = null;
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
