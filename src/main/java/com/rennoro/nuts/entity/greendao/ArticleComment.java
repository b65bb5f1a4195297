package com.rennoro.nuts.entity.greendao;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.dal.ArticleAllArticleCommentRelationDao;
import com.rennoro.nuts.dal.ArticleArticleCommentRelationDao;
import com.rennoro.nuts.dal.ArticleCommentDao;
import com.rennoro.nuts.dal.ArticleCommentResourceRelationDao;
import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.ResourceDao;
import com.rennoro.nuts.dal.UserDao;
import com.rennoro.nuts.entity.Config;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Comment entity with lazily resolved author, reply target and images. The love field holds a JSON
 * array of user id strings, which autoLove edits.
 */
public class ArticleComment {

    private String id;
    private String text;
    private Long ct;
    private int top;

    private String love;
    private String userId;
    private String replyUserId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ArticleCommentDao myDao;

    private User user;
    private String user__resolvedKey;

    private User replyUser;
    private String replyUser__resolvedKey;

    private List<Resource> image;

    // KEEP FIELDS - put your custom fields here
    public User getUserField(){
        return user;
    }

    public User getReplyUserField(){
        return replyUser;
    }

    /**
     * Returns the cached image list, or null if it was never loaded or was reset.
     */
    public List<Resource> getImageField(){
        return image;
    }

    // KEEP FIELDS END

    public ArticleComment() {
    }

    public ArticleComment(String id) {
        this.id = id;
    }

    public ArticleComment(String id, String text, Long ct, int top, String love, String userId, String replyUserId) {
        this.id = id;
        this.text = text;
        this.ct = ct;
        this.top = top;
        this.love = love;
        this.userId = userId;
        this.replyUserId = replyUserId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. Query-backed getters and delete, update and refresh
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getArticleCommentDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        String __key = this.userId;
        // The cached user is reused only while the resolved key is the same String object as
        // userId. An equal but distinct String forces a reload, and a null userId triggers a query
        // on every call.
        if (user__resolvedKey == null || user__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User userNew = targetDao.load(__key);
            // The DAO load runs outside the lock. Only the pair assignment is guarded, so
            // synchronized readers see user and key in step.
            synchronized (this) {
                user = userNew;
            	user__resolvedKey = __key;
            }
        }
        return user;
    }

    public void setUser(User user) {
        synchronized (this) {
            this.user = user;
            // Keeps userId and the resolved key matched to the object, so the next getUser returns
            // it without a query. Null clears the id.
            userId = user == null ? null : user.getId();
            user__resolvedKey = userId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getReplyUser() {
        String __key = this.replyUserId;
        // Same identity rule as getUser, applied to replyUserId.
        if (replyUser__resolvedKey == null || replyUser__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User replyUserNew = targetDao.load(__key);
            synchronized (this) {
                replyUser = replyUserNew;
            	replyUser__resolvedKey = __key;
            }
        }
        return replyUser;
    }

    public void setReplyUser(User replyUser) {
        synchronized (this) {
            this.replyUser = replyUser;
            // Rewrites replyUserId from the object and marks it resolved. Null clears it.
            replyUserId = replyUser == null ? null : replyUser.getId();
            replyUser__resolvedKey = replyUserId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Resource> getImage() {
        if (image == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResourceDao targetDao = daoSession.getResourceDao();
            // Resources linked to this comment through the relation table
            List<Resource> imageNew = targetDao.queryRawCreate(" LEFT JOIN ARTICLE_COMMENT_RESOURCE_RELATION K ON T."
                    + ResourceDao.Properties.Id.columnName + "=K."
                    + ArticleCommentResourceRelationDao.Properties.ResourceId.columnName + " WHERE K."
                    + ArticleCommentResourceRelationDao.Properties.ArticleCommentId.columnName + "=?", id).list();
            // Concurrent first calls may each query. The check under the lock keeps the first
            // stored result.
            synchronized (this) {
                if(image == null) {
                    image = imageNew;
                }
            }
        }
        return image;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetImage() {
        image = null;
    }

    private List<ArticleCommentResourceRelation> articleCommentResourceRelationList;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ArticleCommentResourceRelation> getArticleCommentResourceRelationList() {
        if (articleCommentResourceRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleCommentResourceRelationDao targetDao = daoSession.getArticleCommentResourceRelationDao();
            // Queried by the id held at first access. A later id change is ignored until reset.
            List<ArticleCommentResourceRelation> articleCommentResourceRelationListNew = targetDao._queryArticleComment_ArticleCommentResourceRelationList(id);
            synchronized (this) {
                if(articleCommentResourceRelationList == null) {
                    articleCommentResourceRelationList = articleCommentResourceRelationListNew;
                }
            }
        }
        return articleCommentResourceRelationList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetArticleCommentResourceRelationList() {
        articleCommentResourceRelationList = null;
    }

    private List<ArticleArticleCommentRelation> articleArticleCommentRelationList;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ArticleArticleCommentRelation> getArticleArticleCommentRelationList() {
        if (articleArticleCommentRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleArticleCommentRelationDao targetDao = daoSession.getArticleArticleCommentRelationDao();
            List<ArticleArticleCommentRelation> articleArticleCommentRelationListNew = targetDao._queryArticleComment_ArticleArticleCommentRelationList(id);
            synchronized (this) {
                if(articleArticleCommentRelationList == null) {
                    articleArticleCommentRelationList = articleArticleCommentRelationListNew;
                }
            }
        }
        return articleArticleCommentRelationList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetArticleArticleCommentRelationList() {
        articleArticleCommentRelationList = null;
    }

    private List<ArticleAllArticleCommentRelation> allArticleCommentId;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ArticleAllArticleCommentRelation> getAllArticleCommentId() {
        if (allArticleCommentId == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleAllArticleCommentRelationDao targetDao = daoSession.getArticleAllArticleCommentRelationDao();
            // Relation rows keyed by this comment's id, cached until resetAllArticleCommentId.
            List<ArticleAllArticleCommentRelation> allArticleCommentIdNew = targetDao._queryArticleComment_AllArticleCommentId(id);
            synchronized (this) {
                if(allArticleCommentId == null) {
                    allArticleCommentId = allArticleCommentIdNew;
                }
            }
        }
        return allArticleCommentId;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAllArticleCommentId() {
        allArticleCommentId = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails when the entity was never attached or was detached with __setDaoSession(null).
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

    // KEEP METHODS - put your custom methods here

    public boolean isLove() {
        // Example: love ["u1","u2"] with login id "u1" gives true. Auto-login off, a blank login
        // id or a blank love gives false without parsing.
        boolean isLove= false;

        if(!StringUtil.isBlank(this.love)){
            Config config = ConfigManager.getInstance().loadSingle();
            String meId = config.getCurrentLoginId();
            if (config.isAutoLogin()&&!StringUtil.isBlank(meId)) {
                try{
                    JsonArray loves = new JsonParser().parse(this.getLove()).getAsJsonArray();
                    JsonElement likeId = new JsonPrimitive(meId);
                    isLove = loves.contains(likeId);
                }catch (Exception e) {
                    isLove = false;
                }
            }
        }
        return isLove;
    }

    /**
     * Counts raw array entries with org.json, independent of login, so ["u1","u2"] gives 2. Parse
     * errors are logged and give 0.
     */
    public int getLoveCount(){
        int loveCount = 0;

        if(!StringUtil.isBlank(this.getLove())){
            try{
                JSONArray loveArry  =  new JSONArray(this.getLove());
                loveCount = loveArry.length();
            } catch (JSONException e) {
                LogUtil.e(e.getMessage(), e);
            }
        }

        return loveCount;
    }

    /**
     * Toggles the current user's entry: a blank love becomes ["u1"], ["u1","u2"] becomes ["u2"],
     * and ["u2"] becomes ["u2","u1"]. It does nothing unless auto-login is on and the login id is
     * non-blank. Only the field changes; update() persists it.
     */
    public void autoLove(){

        Config config = ConfigManager.getInstance().loadSingle();
        String meId = config.getCurrentLoginId();
        if (config.isAutoLogin() && !StringUtil.isBlank(meId)) {
            if (StringUtil.isBlank(this.getLove())) {

                JsonArray loves = new JsonArray();
                loves.add(meId);
                this.setLove(loves.toString());

            } else {

                // Unlike isLove, a malformed love string throws here and reaches the caller.
                JsonArray loves = new JsonParser().parse(this.getLove()).getAsJsonArray();
                JsonElement likeId = new JsonPrimitive(meId);

                if (loves.contains(likeId)) {
                    // Only the first matching element is removed.
                    loves.remove(likeId);
                } else {
                    loves.add(likeId);
                }
                this.setLove(loves.toString());
            }
        }
    }


    // KEEP METHODS END

}
