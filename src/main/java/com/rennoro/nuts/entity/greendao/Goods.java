package com.rennoro.nuts.entity.greendao;

import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.GoodsDao;
import com.rennoro.nuts.dal.GoodsImageResourceRelationDao;
import com.rennoro.nuts.dal.GoodsTextResourceRelationDao;
import com.rennoro.nuts.dal.ResourceDao;
import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Goods with their picture list (images) and their description pieces (resource), both through relation tables.
 */
public class Goods {

    private String id;
    private String name;
    private String text;
    private Float price;
    private int favorite;
    private String color;
    private String size;
    private String shareUrl;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient GoodsDao myDao;

    private List<Resource> images;
    private List<Resource> resource;

    public Goods() {
    }

    public Goods(String id) {
        this.id = id;
    }

    public Goods(String id, String name, String text, Float price, int favorite, String color, String size, String shareUrl) {
        this.id = id;
        this.name = name;
        this.text = text;
        this.price = price;
        this.favorite = favorite;
        this.color = color;
        this.size = size;
        this.shareUrl = shareUrl;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGoodsDao() : null;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /** To-many relationship through GoodsImageResourceRelation, resolved on first access (and after reset). */
    public List<Resource> getImages() {
        if (images == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            List<Resource> imagesNew = targetDao.queryRawCreate(" LEFT JOIN GOODS_IMAGE_RESOURCE_RELATION K ON T."
                    + ResourceDao.Properties.Id.columnName + "=K."
                    + GoodsImageResourceRelationDao.Properties.ResourceId.columnName + " WHERE K."
                    + GoodsImageResourceRelationDao.Properties.GoodsId.columnName + "=?" + " ORDER BY K." + GoodsImageResourceRelationDao.Properties.Id.columnName + " ASC", id).list();
            synchronized (this) {
                if (images == null) {
                    images = imagesNew;
                }
            }
        }
        return images;
    }

    /** The list held, without loading: what Gson parsed into it, or what was loaded. */
    public List<Resource> getImagesField() {
        return images;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetImages() {
        images = null;
    }

    /** To-many relationship through GoodsTextResourceRelation, resolved on first access (and after reset). */
    public List<Resource> getResource() {
        if (resource == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            List<Resource> resourceNew = targetDao.queryRawCreate(" LEFT JOIN GOODS_TEXT_RESOURCE_RELATION K ON T."
                    + ResourceDao.Properties.Id.columnName + "=K."
                    + GoodsTextResourceRelationDao.Properties.ResourceId.columnName + " WHERE K."
                    + GoodsTextResourceRelationDao.Properties.GoodsId.columnName + "=?" + " ORDER BY K." + GoodsTextResourceRelationDao.Properties.Id.columnName + " ASC", id).list();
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
