/*
 * Holds one activity row as a greenDAO entity. Plain fields mirror table columns, and relation
 * fields cache objects loaded lazily through the DaoSession that __setDaoSession attaches. To-one
 * relations (top image, cover, user, geo, category) are loaded from their id fields and cached
 * together with the key they were loaded for. To-many relations are loaded once per reset, either
 * by join-table queries or by generated relation DAO queries keyed on this entity's id. Setters
 * for to-one objects keep the id field and the cached key in step, and delete, update and refresh
 * pass this object to the ActivityDao. Relation getters that must load, and the three active
 * operations, throw DaoException until a session is attached.
 */
package com.rennoro.nuts.entity.greendao;

import com.rennoro.nuts.dal.ActivityActivityCommentRelationDao;
import com.rennoro.nuts.dal.ActivityActivityLiteRelationDao;
import com.rennoro.nuts.dal.ActivityCommentDao;
import com.rennoro.nuts.dal.ActivityDao;
import com.rennoro.nuts.dal.ActivityLiteDao;
import com.rennoro.nuts.dal.ActivityResourceRelationDao;
import com.rennoro.nuts.dal.ArticleActivityRelationDao;
import com.rennoro.nuts.dal.ArticleCategoryDao;
import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.GeoDao;
import com.rennoro.nuts.dal.ResourceDao;
import com.rennoro.nuts.dal.UserDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Constructing an instance does not attach it to any session, so relation getters that need to
 * load, and delete/update/refresh, fail until a DAO or __setDaoSession attaches one.
 */
public class Activity {

    /**
     * These values are meant for the status field, but nothing in this class checks status against
     * them, so any int can be stored.
     */
    public static final int STATUS_AUDIT = 0;
    public static final int STATUS_POST = 1;
    public static final int STATUS_DENY = 2;
    /**
     * This is the primary key. It is also the bound parameter of every to-many query below, so it
     * must be set before those lists are first read.
     */
    private String id;
    private Long ct;
    private Long st;
    private Long et;
    private String address;
    private int maxAttendees;
    private int numAttendees;
    private String name;
    private String text;
    private Float price;
    private int favorite;
    private int recommended;
    private int commentCount;
    private int status;
    private String shareUrl;
    private int reminder;
    private int attended;
    private String privacyUrl;
    private String topImageId;
    private String coverId;
    private String userId;
    private String geoId;
    private String categoryId;
    private Long dt;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ActivityDao myDao;

    /**
     * The cached object and the key it was loaded for form a pair, which lets getTopImage tell
     * whether topImageId has moved since the last load; the same scheme holds for cover, user, geo
     * and category.
     */
    private Resource topImage;
    private String topImage__resolvedKey;

    private Resource cover;
    private String cover__resolvedKey;

    private User user;
    private String user__resolvedKey;

    private Geo geo;
    private String geo__resolvedKey;

    private ArticleCategory category;
    private String category__resolvedKey;

    /**
     * The to-many caches stay null until first read and go back to null on reset, so null here
     * means the next access will query, not that there are no rows.
     */
    private List<Resource> resource;

    private List<ActivityComment> comments;

    private List<ActivityLite> activities;

    private List<ActivityResourceRelation> activityResourceRelationList;

    private List<ActivityActivityCommentRelation> activityActivityCommentRelationList;

    private List<ActivityActivityLiteRelation> activityActivityLiteRelationList;

    private List<ArticleActivityRelation> articleActivityRelationList;

    public Activity() {
    }

    public Activity(String id) {
        this.id = id;
    }

    /**
     * Copies every column value but leaves daoSession and myDao null and all relation caches
     * empty, so the first relation read loads from the ids given here.
     */
    public Activity(String id, Long ct, Long st, Long et, String address, int maxAttendees, int numAttendees, String name, String text, Float price, int favorite, int recommended, int commentCount, int status, String shareUrl, int reminder, int attended, String privacyUrl, String topImageId, String coverId, String userId, String geoId, String categoryId, Long dt) {
        this.id = id;
        this.ct = ct;
        this.st = st;
        this.et = et;
        this.address = address;
        this.maxAttendees = maxAttendees;
        this.numAttendees = numAttendees;
        this.name = name;
        this.text = text;
        this.price = price;
        this.favorite = favorite;
        this.recommended = recommended;
        this.commentCount = commentCount;
        this.status = status;
        this.shareUrl = shareUrl;
        this.reminder = reminder;
        this.attended = attended;
        this.privacyUrl = privacyUrl;
        this.topImageId = topImageId;
        this.coverId = coverId;
        this.userId = userId;
        this.geoId = geoId;
        this.categoryId = categoryId;
        this.dt = dt;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao as well, which detaches the entity; delete, update and refresh
        // then throw.
        myDao = daoSession != null ? daoSession.getActivityDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getCt() {
        return ct;
    }

    public void setCt(Long ct) {
        this.ct = ct;
    }

    public Long getSt() {
        return st;
    }

    public void setSt(Long st) {
        this.st = st;
    }

    public Long getEt() {
        return et;
    }

    public void setEt(Long et) {
        this.et = et;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getMaxAttendees() {
        return maxAttendees;
    }

    public void setMaxAttendees(int maxAttendees) {
        this.maxAttendees = maxAttendees;
    }

    public int getNumAttendees() {
        return numAttendees;
    }

    public void setNumAttendees(int numAttendees) {
        this.numAttendees = numAttendees;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    public int getAttended() {
        return attended;
    }

    public void setAttended(int attended) {
        this.attended = attended;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGeoId() {
        return geoId;
    }

    public void setGeoId(String geoId) {
        this.geoId = geoId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Long getDt() {
        return dt;
    }

    public void setDt(Long dt) {
        this.dt = dt;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Resource getTopImage() {
        String __key = this.topImageId;
        // Reloads when nothing has been resolved yet or when the cached key is not the same String
        // reference as the current topImageId. A null topImageId leaves the resolved key null, so
        // every call with a null id takes this branch and needs a session.
        if (topImage__resolvedKey == null || topImage__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            // The load runs outside the lock; only the two assignments below are synchronized, so
            // the cached object and its key always change together.
            Resource topImageNew = targetDao.load(__key);
            synchronized (this) {
                topImage = topImageNew;
                topImage__resolvedKey = __key;
            }
        }
        return topImage;
    }

    /**
     * Returns whatever is cached without touching the session or loading; the result is null
     * before the first load and can lag behind topImageId after that id changes.
     */
    public Resource getTopImageField() {
        return topImage;
    }

    /**
     * Derives the id from the object, so the next getTopImage call skips the load. For example, a
     * Resource with id "r1" sets topImageId and the resolved key to "r1". Passing null clears
     * topImageId.
     */
    public void setTopImage(Resource topImage) {
        synchronized (this) {
            this.topImage = topImage;
            topImageId = topImage == null ? null : topImage.getId();
            topImage__resolvedKey = topImageId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Resource getCover() {
        // Uses the same reference check on coverId as getTopImage; an unattached entity throws
        // here unless a cover was already resolved for this exact key object.
        String __key = this.coverId;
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

    public Resource getCoverField() {
        return cover;
    }

    /**
     * Keeps coverId in step with the object, so a later update() persists the new cover link
     * through the coverId column.
     */
    public void setCover(Resource cover) {
        synchronized (this) {
            this.cover = cover;
            coverId = cover == null ? null : cover.getId();
            cover__resolvedKey = coverId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public User getUser() {
        // The resolved key is compared with userId in the same way, so assigning a new userId
        // string through setUserId triggers a fresh load on the next call.
        String __key = this.userId;
        if (user__resolvedKey == null || user__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User userNew = targetDao.load(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    public User getUserField() {
        return user;
    }

    /**
     * Setting a user with id "u1" stores "u1" as both userId and the resolved key; a null user
     * clears both.
     */
    public void setUser(User user) {
        synchronized (this) {
            this.user = user;
            userId = user == null ? null : user.getId();
            user__resolvedKey = userId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Geo getGeo() {
        // Follows the same resolve-and-cache steps through the GeoDao; a missing session throws
        // only when a load is actually needed.
        String __key = this.geoId;
        if (geo__resolvedKey == null || geo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GeoDao targetDao = daoSession.getGeoDao();
            Geo geoNew = targetDao.load(__key);
            synchronized (this) {
                geo = geoNew;
                geo__resolvedKey = __key;
            }
        }
        return geo;
    }

    public Geo getGeoField() {
        return geo;
    }

    /**
     * Writes geoId from the given Geo, so the cached object and the column never disagree after
     * this call.
     */
    public void setGeo(Geo geo) {
        synchronized (this) {
            this.geo = geo;
            geoId = geo == null ? null : geo.getId();
            geo__resolvedKey = geoId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ArticleCategory getCategory() {
        // Loads through the ArticleCategoryDao, keyed on categoryId; the check and caching match
        // the other to-one getters.
        String __key = this.categoryId;
        if (category__resolvedKey == null || category__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleCategoryDao targetDao = daoSession.getArticleCategoryDao();
            ArticleCategory categoryNew = targetDao.load(__key);
            synchronized (this) {
                category = categoryNew;
                category__resolvedKey = __key;
            }
        }
        return category;
    }

    public ArticleCategory getCategoryField() {
        return category;
    }

    /**
     * A null category clears categoryId, so the link is removed from the row on the next update().
     */
    public void setCategory(ArticleCategory category) {
        synchronized (this) {
            this.category = category;
            categoryId = category == null ? null : category.getId();
            category__resolvedKey = categoryId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Resource> getResource() {
        if (resource == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Unlike the to-one getters, this list is keyed only on being null, so changing id
            // later does not reload it; call resetResource first. The raw clause extends
            // greenDAO's select over resources aliased T, joins relation rows K on the resource
            // id, and binds id to K's activity id column. There is no ORDER BY, so row order is up
            // to the database.
            ResourceDao targetDao = daoSession.getResourceDao();
            // Resources are linked through the ACTIVITY_RESOURCE_RELATION join table
            List<Resource> resourceNew = targetDao.queryRawCreate(" LEFT JOIN ACTIVITY_RESOURCE_RELATION K ON T."
                    + ResourceDao.Properties.Id.columnName + "=K."
                    + ActivityResourceRelationDao.Properties.ResourceId.columnName + " WHERE K."
                    + ActivityResourceRelationDao.Properties.ActivityId.columnName + "=?", id).list();
            // The null test is repeated inside the lock so that, when two threads load at once,
            // the list stored first is kept and later results are dropped.
            synchronized (this) {
                if (resource == null) {
                    resource = resourceNew;
                }
            }
        }
        return resource;
    }

    public List<Resource> getResourceField() {
        return resource;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetResource() {
        // Only clears the cache; the next getResource re-runs the join query. Use it after
        // relation rows or id change.
        resource = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ActivityComment> getComments() {
        if (comments == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Rows are filtered on K's activity id but sorted on K's own id. For example, relation
            // rows with ids 7, 3 and 5 yield their comments in the order 3, 5, 7, whatever the
            // comment ids are.
            ActivityCommentDao targetDao = daoSession.getActivityCommentDao();
            // Comments are linked through the ACTIVITY_ACTIVITY_COMMENT_RELATION join table, in relation order
            List<ActivityComment> commentsNew = targetDao.queryRawCreate(" LEFT JOIN ACTIVITY_ACTIVITY_COMMENT_RELATION K ON T."
                    + ActivityCommentDao.Properties.Id.columnName + "=K."
                    + ActivityActivityCommentRelationDao.Properties.ActivityCommentId.columnName + " WHERE K."
                    + ActivityActivityCommentRelationDao.Properties.ActivityId.columnName + "=? ORDER BY K."
                    + ActivityActivityCommentRelationDao.Properties.Id.columnName + " ASC", id).list();
            // The second null check keeps a list that another thread installed while this one was
            // querying.
            synchronized (this) {
                if (comments == null) {
                    comments = commentsNew;
                }
            }
        }
        return comments;
    }

    public List<ActivityComment> getCommentsField() {
        return comments;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetComments() {
        // After new comment relation rows are written, this reset is needed, or getComments keeps
        // returning the earlier list.
        comments = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ActivityLite> getActivities() {
        if (activities == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Joins ActivityLite rows T to relation rows K on the lite id and filters by this
            // activity's id. The result has no explicit ordering, and ActivityLite rows are
            // returned rather than full Activity entities.
            ActivityLiteDao targetDao = daoSession.getActivityLiteDao();
            // Related activities are linked through the ACTIVITY_ACTIVITY_LITE_RELATION join table
            List<ActivityLite> activitiesNew = targetDao.queryRawCreate(" LEFT JOIN ACTIVITY_ACTIVITY_LITE_RELATION K ON T."
                    + ActivityLiteDao.Properties.Id.columnName + "=K."
                    + ActivityActivityLiteRelationDao.Properties.ActivityLiteId.columnName + " WHERE K."
                    + ActivityActivityLiteRelationDao.Properties.ActivityId.columnName + "=?", id).list();
            synchronized (this) {
                if (activities == null) {
                    activities = activitiesNew;
                }
            }
        }
        return activities;
    }

    public List<ActivityLite> getActivitiesField() {
        return activities;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetActivities() {
        // Clears only the cached list; the relation rows and ActivityLite rows in the database are
        // unaffected.
        activities = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ActivityResourceRelation> getActivityResourceRelationList() {
        if (activityResourceRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityResourceRelationDao targetDao = daoSession.getActivityResourceRelationDao();
            // Calls the relation DAO's generated query for rows whose activity id equals id; the
            // list holds relation rows, not the Resources that getResource returns.
            List<ActivityResourceRelation> activityResourceRelationListNew = targetDao._queryActivity_ActivityResourceRelationList(id);
            synchronized (this) {
                if (activityResourceRelationList == null) {
                    activityResourceRelationList = activityResourceRelationListNew;
                }
            }
        }
        return activityResourceRelationList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetActivityResourceRelationList() {
        // Resetting this list does not reset the resource list built from the same relation rows;
        // each cache has to be cleared on its own.
        activityResourceRelationList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ActivityActivityCommentRelation> getActivityActivityCommentRelationList() {
        if (activityActivityCommentRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityActivityCommentRelationDao targetDao = daoSession.getActivityActivityCommentRelationDao();
            // Returns the relation rows themselves. These are the rows getComments joins against,
            // so their ids decide the comment order there.
            List<ActivityActivityCommentRelation> activityActivityCommentRelationListNew = targetDao._queryActivity_ActivityActivityCommentRelationList(id);
            synchronized (this) {
                if (activityActivityCommentRelationList == null) {
                    activityActivityCommentRelationList = activityActivityCommentRelationListNew;
                }
            }
        }
        return activityActivityCommentRelationList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetActivityActivityCommentRelationList() {
        // Pair this with resetComments when relation rows change, since the two caches are filled
        // independently.
        activityActivityCommentRelationList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ActivityActivityLiteRelation> getActivityActivityLiteRelationList() {
        if (activityActivityLiteRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityActivityLiteRelationDao targetDao = daoSession.getActivityActivityLiteRelationDao();
            // Loads the join rows that link this activity to ActivityLite rows, filtered by id
            // through the generated relation DAO query.
            List<ActivityActivityLiteRelation> activityActivityLiteRelationListNew = targetDao._queryActivity_ActivityActivityLiteRelationList(id);
            synchronized (this) {
                if (activityActivityLiteRelationList == null) {
                    activityActivityLiteRelationList = activityActivityLiteRelationListNew;
                }
            }
        }
        return activityActivityLiteRelationList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetActivityActivityLiteRelationList() {
        // Nulls the cache; the next getActivityActivityLiteRelationList queries again with the
        // current id.
        activityActivityLiteRelationList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ArticleActivityRelation> getArticleActivityRelationList() {
        if (articleActivityRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleActivityRelationDao targetDao = daoSession.getArticleActivityRelationDao();
            // Here this activity is the target of an article link; the generated query selects
            // relation rows whose activity column equals id.
            List<ArticleActivityRelation> articleActivityRelationListNew = targetDao._queryActivity_ArticleActivityRelationList(id);
            synchronized (this) {
                if (articleActivityRelationList == null) {
                    articleActivityRelationList = articleActivityRelationListNew;
                }
            }
        }
        return articleActivityRelationList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetArticleActivityRelationList() {
        // Like the other resets, this is synchronized on the entity, so it cannot interleave with
        // the locked store in the matching getter.
        articleActivityRelationList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity built through a constructor and never
        // attached throws here rather than reaching the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Only column fields are written, so a relation change made through setCover or setUser is
        // saved through its id field, while edits to cached lists are not.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Reads the stored row back into this object's column fields by primary key, replacing any
        // local edits not yet saved with update().
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
