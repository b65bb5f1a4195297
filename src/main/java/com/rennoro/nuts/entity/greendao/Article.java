package com.rennoro.nuts.entity.greendao;

import com.rennoro.nuts.dal.ActivityDao;
import com.rennoro.nuts.dal.AdDao;
import com.rennoro.nuts.dal.ArticleActivityRelationDao;
import com.rennoro.nuts.dal.ArticleArticleCommentRelationDao;
import com.rennoro.nuts.dal.ArticleArticleLiteRelationDao;
import com.rennoro.nuts.dal.ArticleCategoryDao;
import com.rennoro.nuts.dal.ArticleCommentDao;
import com.rennoro.nuts.dal.ArticleDao;
import com.rennoro.nuts.dal.ArticleGoodsRelationDao;
import com.rennoro.nuts.dal.ArticleLiteDao;
import com.rennoro.nuts.dal.ArticleResourceRelationDao;
import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.GeoDao;
import com.rennoro.nuts.dal.GoodsDao;
import com.rennoro.nuts.dal.ResourceDao;
import com.rennoro.nuts.dal.UserDao;
import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * An article with its author, images, category and ad as to-one links, and its resources, goods, latest comments, activities and related articles through relation tables, kept in relation order.
 */
public class Article {

    private String id;
    private int type;
    private String title;
    private String desc;
    private Long ct;
    private int favorite;
    private int recommended;
    private int commentCount;
    private int status;
    private String shareUrl;
    private String copyRight;
    private boolean hasVoiceResource;
    private String topImageId;
    private String coverId;
    private String userId;
    private String geoId;
    private String categoryId;
    private String adId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ArticleDao myDao;

    private User user;
    private transient String user__resolvedKey;

    private Geo geo;
    private transient String geo__resolvedKey;

    private Resource topImage;
    private transient String topImage__resolvedKey;

    private Resource cover;
    private transient String cover__resolvedKey;

    private ArticleCategory category;
    private transient String category__resolvedKey;

    private Ad ad;
    private transient String ad__resolvedKey;

    private List<Resource> resource;
    private List<Goods> goods;
    private List<ArticleComment> comments;
    private List<Activity> activities;
    private List<ArticleLite> articles;

    public Article() {
    }

    public Article(String id) {
        this.id = id;
    }

    public Article(String id, int type, String title, String desc, Long ct, int favorite, int recommended, int commentCount, int status, String shareUrl, String copyRight, boolean hasVoiceResource, String topImageId, String coverId, String userId, String geoId, String categoryId, String adId) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.ct = ct;
        this.favorite = favorite;
        this.recommended = recommended;
        this.commentCount = commentCount;
        this.status = status;
        this.shareUrl = shareUrl;
        this.copyRight = copyRight;
        this.hasVoiceResource = hasVoiceResource;
        this.topImageId = topImageId;
        this.coverId = coverId;
        this.userId = userId;
        this.geoId = geoId;
        this.categoryId = categoryId;
        this.adId = adId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getArticleDao() : null;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    public boolean getHasVoiceResource() {
        return hasVoiceResource;
    }

    public void setHasVoiceResource(boolean hasVoiceResource) {
        this.hasVoiceResource = hasVoiceResource;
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

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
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

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public User getUserField() {
        return user;
    }

    public void setUser(User user) {
        synchronized (this) {
            this.user = user;
            userId = user == null ? null : user.getId();
            user__resolvedKey = userId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Geo getGeo() {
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

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public Geo getGeoField() {
        return geo;
    }

    public void setGeo(Geo geo) {
        synchronized (this) {
            this.geo = geo;
            geoId = geo == null ? null : geo.getId();
            geo__resolvedKey = geoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Resource getTopImage() {
        String __key = this.topImageId;
        if (topImage__resolvedKey == null || topImage__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            Resource topImageNew = targetDao.load(__key);
            synchronized (this) {
                topImage = topImageNew;
                topImage__resolvedKey = __key;
            }
        }
        return topImage;
    }

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public Resource getTopImageField() {
        return topImage;
    }

    public void setTopImage(Resource topImage) {
        synchronized (this) {
            this.topImage = topImage;
            topImageId = topImage == null ? null : topImage.getId();
            topImage__resolvedKey = topImageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Resource getCover() {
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

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public Resource getCoverField() {
        return cover;
    }

    public void setCover(Resource cover) {
        synchronized (this) {
            this.cover = cover;
            coverId = cover == null ? null : cover.getId();
            cover__resolvedKey = coverId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ArticleCategory getCategory() {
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

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public ArticleCategory getCategoryField() {
        return category;
    }

    public void setCategory(ArticleCategory category) {
        synchronized (this) {
            this.category = category;
            categoryId = category == null ? null : category.getId();
            category__resolvedKey = categoryId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Ad getAd() {
        String __key = this.adId;
        if (ad__resolvedKey == null || ad__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AdDao targetDao = daoSession.getAdDao();
            Ad adNew = targetDao.load(__key);
            synchronized (this) {
                ad = adNew;
                ad__resolvedKey = __key;
            }
        }
        return ad;
    }

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public Ad getAdField() {
        return ad;
    }

    public void setAd(Ad ad) {
        synchronized (this) {
            this.ad = ad;
            adId = ad == null ? null : ad.getId();
            ad__resolvedKey = adId;
        }
    }

    /** To-many relationship through ArticleResourceRelation, resolved on first access (and after reset). */
    public List<Resource> getResource() {
        if (resource == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            List<Resource> resourceNew = targetDao.queryRawCreate(" LEFT JOIN ARTICLE_RESOURCE_RELATION K ON T."
                    + ResourceDao.Properties.Id.columnName + "=K."
                    + ArticleResourceRelationDao.Properties.ResourceId.columnName + " WHERE K."
                    + ArticleResourceRelationDao.Properties.ArticleId.columnName + "=?" + " ORDER BY K." + ArticleResourceRelationDao.Properties.Id.columnName + " ASC", id).list();
            synchronized (this) {
                if (resource == null) {
                    resource = resourceNew;
                }
            }
        }
        return resource;
    }

    /** The list held, without loading: what Gson parsed into it, or what was loaded. */
    public List<Resource> getResourceField() {
        return resource;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetResource() {
        resource = null;
    }

    /** To-many relationship through ArticleGoodsRelation, resolved on first access (and after reset). */
    public List<Goods> getGoods() {
        if (goods == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GoodsDao targetDao = daoSession.getGoodsDao();
            List<Goods> goodsNew = targetDao.queryRawCreate(" LEFT JOIN ARTICLE_GOODS_RELATION K ON T."
                    + GoodsDao.Properties.Id.columnName + "=K."
                    + ArticleGoodsRelationDao.Properties.GoodsId.columnName + " WHERE K."
                    + ArticleGoodsRelationDao.Properties.ArticleId.columnName + "=?" + " ORDER BY K." + ArticleGoodsRelationDao.Properties.Id.columnName + " ASC", id).list();
            synchronized (this) {
                if (goods == null) {
                    goods = goodsNew;
                }
            }
        }
        return goods;
    }

    /** The list held, without loading: what Gson parsed into it, or what was loaded. */
    public List<Goods> getGoodsField() {
        return goods;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGoods() {
        goods = null;
    }

    /** To-many relationship through ArticleArticleCommentRelation, resolved on first access (and after reset). */
    public List<ArticleComment> getComments() {
        if (comments == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleCommentDao targetDao = daoSession.getArticleCommentDao();
            List<ArticleComment> commentsNew = targetDao.queryRawCreate(" LEFT JOIN ARTICLE_ARTICLE_COMMENT_RELATION K ON T."
                    + ArticleCommentDao.Properties.Id.columnName + "=K."
                    + ArticleArticleCommentRelationDao.Properties.ArticleCommentId.columnName + " WHERE K."
                    + ArticleArticleCommentRelationDao.Properties.ArticleId.columnName + "=?" + " ORDER BY K." + ArticleArticleCommentRelationDao.Properties.Id.columnName + " ASC", id).list();
            synchronized (this) {
                if (comments == null) {
                    comments = commentsNew;
                }
            }
        }
        return comments;
    }

    /** The list held, without loading: what Gson parsed into it, or what was loaded. */
    public List<ArticleComment> getCommentsField() {
        return comments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetComments() {
        comments = null;
    }

    /** To-many relationship through ArticleActivityRelation, resolved on first access (and after reset). */
    public List<Activity> getActivities() {
        if (activities == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityDao targetDao = daoSession.getActivityDao();
            List<Activity> activitiesNew = targetDao.queryRawCreate(" LEFT JOIN ARTICLE_ACTIVITY_RELATION K ON T."
                    + ActivityDao.Properties.Id.columnName + "=K."
                    + ArticleActivityRelationDao.Properties.ActivityId.columnName + " WHERE K."
                    + ArticleActivityRelationDao.Properties.ArticleId.columnName + "=?" + " ORDER BY K." + ArticleActivityRelationDao.Properties.Id.columnName + " ASC", id).list();
            synchronized (this) {
                if (activities == null) {
                    activities = activitiesNew;
                }
            }
        }
        return activities;
    }

    /** The list held, without loading: what Gson parsed into it, or what was loaded. */
    public List<Activity> getActivitiesField() {
        return activities;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetActivities() {
        activities = null;
    }

    /** To-many relationship through ArticleArticleLiteRelation, resolved on first access (and after reset). */
    public List<ArticleLite> getArticles() {
        if (articles == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleLiteDao targetDao = daoSession.getArticleLiteDao();
            List<ArticleLite> articlesNew = targetDao.queryRawCreate(" LEFT JOIN ARTICLE_ARTICLE_LITE_RELATION K ON T."
                    + ArticleLiteDao.Properties.Id.columnName + "=K."
                    + ArticleArticleLiteRelationDao.Properties.ArticleLiteId.columnName + " WHERE K."
                    + ArticleArticleLiteRelationDao.Properties.ArticleId.columnName + "=?" + " ORDER BY K." + ArticleArticleLiteRelationDao.Properties.Id.columnName + " ASC", id).list();
            synchronized (this) {
                if (articles == null) {
                    articles = articlesNew;
                }
            }
        }
        return articles;
    }

    /** The list held, without loading: what Gson parsed into it, or what was loaded. */
    public List<ArticleLite> getArticleLiteField() {
        return articles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetArticles() {
        articles = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
