/*
 * Holds a user profile with plain getters and setters, plus greenDAO hooks. __setDaoSession stores
 * the session and caches its UserDao. delete, update and refresh then pass this object to that
 * DAO, and throw DaoException while no session is set. The resource list is an ordinary field, set
 * by the constructor or setResource; User itself loads no relations.
 */
package com.rennoro.nuts.entity.greendao;

import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.UserDao;
import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * A user or author (tp 0 user, 1 author, 3 manager); icon is the avatar URL. subStatus 1 means the viewer follows this user.
 */
public class User {

    private String id;
    private int tp;
    private String nick;
    private String icon;
    private String signature;
    private String desc;
    private String weibo;
    private int showSocialInfo;
    private int authorApplied;
    private int subStatus;
    private int favCount;
    private String shareUrl;
    /**
     * Kept as a plain reference: getResource returns this same list, so a caller that changes it
     * changes this object too.
     */
    private List<Resource> resource;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDao myDao;


    public User() {
    }

    public User(String id) {
        this.id = id;
    }

    public User(String id, int tp, String nick, String icon, String signature, String desc, String weibo, int showSocialInfo, int authorApplied, int subStatus, int favCount, String shareUrl, List<Resource> resource) {
        this.id = id;
        this.tp = tp;
        this.nick = nick;
        this.icon = icon;
        this.signature = signature;
        this.desc = desc;
        this.weibo = weibo;
        this.showSocialInfo = showSocialInfo;
        this.authorApplied = authorApplied;
        this.subStatus = subStatus;
        this.favCount = favCount;
        this.shareUrl = shareUrl;
        this.resource = resource;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are transient, so Java serialization drops them and a deserialized User
        // stays detached until this runs again.
        this.daoSession = daoSession;
        // Passing null clears myDao as well, so a later delete, update or refresh throws
        // DaoException instead of reaching a stale DAO.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTp() {
        return tp;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public int getShowSocialInfo() {
        return showSocialInfo;
    }

    public void setShowSocialInfo(int showSocialInfo) {
        this.showSocialInfo = showSocialInfo;
    }

    public int getAuthorApplied() {
        return authorApplied;
    }

    public void setAuthorApplied(int authorApplied) {
        this.authorApplied = authorApplied;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public int getFavCount() {
        return favCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<Resource> getResource() {
        return resource;
    }

    public void setResource(List<Resource> resource) {
        this.resource = resource;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The detached check comes first, so a User created with new fails with a DaoException
        // rather than a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // greenDAO deletes by the entity's key, so id must be set; the other fields play no part.
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes every mapped column to the row whose key equals id.
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the row with this id and overwrites this object's fields with the stored values.
        myDao.refresh(this);
    }

}
