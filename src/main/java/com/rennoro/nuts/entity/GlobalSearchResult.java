/*
 * Holds the three result lists of one global search as plain fields; each getter returns the very
 * list that was set, so changes made through it show in this object.
 */
package com.rennoro.nuts.entity;

import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.User;

import java.util.List;

/**
 * One answer of the global search: the matching authors, articles and activities.
 */
public class GlobalSearchResult {
    /**
     * Each list stays null until its setter runs, so callers should check for null before
     * iterating.
     */
    private List<User> users;
    private List<Article> articles;
    private List<Activity> activities;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void setActivities(List<Activity> activities) {
        this.activities = activities;
    }
}
