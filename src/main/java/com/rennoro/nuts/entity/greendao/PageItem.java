package com.rennoro.nuts.entity.greendao;

import com.rennoro.nuts.dal.ActivityDao;
import com.rennoro.nuts.dal.ArticleDao;
import com.rennoro.nuts.dal.DaoSession;
import com.rennoro.nuts.dal.PageItemDao;
import com.rennoro.nuts.dal.TopicDao;
import de.greenrobot.dao.DaoException;

/**
 * One entry of the home page list: type 0 an article, 1 an activity, 2 a topic.
 */
public class PageItem {

    private String id;
    private int type;
    private Long ct;
    private String articleId;
    private String activityId;
    private String topicId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PageItemDao myDao;

    private Article article;
    private transient String article__resolvedKey;

    private Activity activity;
    private transient String activity__resolvedKey;

    private Topic topic;
    private transient String topic__resolvedKey;


    public PageItem() {
    }

    public PageItem(String id) {
        this.id = id;
    }

    public PageItem(String id, int type, Long ct, String articleId, String activityId, String topicId) {
        this.id = id;
        this.type = type;
        this.ct = ct;
        this.articleId = articleId;
        this.activityId = activityId;
        this.topicId = topicId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPageItemDao() : null;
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

    public Long getCt() {
        return ct;
    }

    public void setCt(Long ct) {
        this.ct = ct;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /** To-one relationship, resolved on first access. */
    public Article getArticle() {
        String __key = this.articleId;
        if (article__resolvedKey == null || article__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArticleDao targetDao = daoSession.getArticleDao();
            Article articleNew = targetDao.load(__key);
            synchronized (this) {
                article = articleNew;
                article__resolvedKey = __key;
            }
        }
        return article;
    }

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public Article getArticleField() {
        return article;
    }

    public void setArticle(Article article) {
        synchronized (this) {
            this.article = article;
            articleId = article == null ? null : article.getId();
            article__resolvedKey = articleId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Activity getActivity() {
        String __key = this.activityId;
        if (activity__resolvedKey == null || activity__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityDao targetDao = daoSession.getActivityDao();
            Activity activityNew = targetDao.load(__key);
            synchronized (this) {
                activity = activityNew;
                activity__resolvedKey = __key;
            }
        }
        return activity;
    }

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public Activity getActivityField() {
        return activity;
    }

    public void setActivity(Activity activity) {
        synchronized (this) {
            this.activity = activity;
            activityId = activity == null ? null : activity.getId();
            activity__resolvedKey = activityId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Topic getTopic() {
        String __key = this.topicId;
        if (topic__resolvedKey == null || topic__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TopicDao targetDao = daoSession.getTopicDao();
            Topic topicNew = targetDao.load(__key);
            synchronized (this) {
                topic = topicNew;
                topic__resolvedKey = __key;
            }
        }
        return topic;
    }

    /** The object held, without loading: what Gson parsed into it, or what was set or resolved. */
    public Topic getTopicField() {
        return topic;
    }

    public void setTopic(Topic topic) {
        synchronized (this) {
            this.topic = topic;
            topicId = topic == null ? null : topic.getId();
            topic__resolvedKey = topicId;
        }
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
