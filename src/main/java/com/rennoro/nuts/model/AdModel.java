/*
 * AdModel is an ad record: a title, text, image, link, type and kind codes, a time window, a
 * nested ad, and nested content of several model kinds (article, activity, topic, live, column).
 * The title, text, image and url getters return "" when empty. Each nested-content getter returns
 * a new empty model when its field is null, so callers never see null from them. Other getters,
 * including getAd, return fields as stored.
 */
package com.rennoro.nuts.model;

import com.galvavio.easyui.util.CheckTool;

import java.io.Serializable;

public class AdModel implements Serializable {

    private String title;
    private String id;
    private String image;
    private String url;
    private String gid;
    private int type;
    private String text;
    /**
     * Start and end are stored exactly as given; nothing here checks how they relate.
     */
    private long st,et;
    /**
     * Held as a String, unlike the long ct in other models here, so it is kept in whatever form it
     * arrives.
     */
    private String ct;
    /**
     * 广告类型
     */
    private int advertkind;

    /**
     * The nested ad is returned as is by getAd and may be null, unlike the content getters below.
     */
    private AdModel ad;//原始广告

    private ArticleModel article;

    private ActivityModel activity;

    private TopicModel topic;

    private LiveModel live;

    private ColumnModel column;

    private String name;

    /**
     * Typed as Object, so any value can be stored here and callers must check its type before
     * using it.
     */
    private Object imageId;

    public String getTitle() {
        return CheckTool.isEmpty(title) ? "" : title;
    }

    public String getText() {
        return CheckTool.isEmpty(text) ? "" : text;
    }

    public String getImage() {
        return CheckTool.isEmpty(image) ? "" : image;
    }

    public String getUrl() {
        return CheckTool.isEmpty(url) ? "" : url;
    }

    /**
     * id, gid, name and ct are returned raw and may be null, unlike title, text, image and url.
     */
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

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getAdvertkind() {
        return advertkind;
    }

    public void setAdvertkind(int advertkind) {
        this.advertkind = advertkind;
    }

    public AdModel getAd() {
        return ad;
    }

    public void setAd(AdModel ad) {
        this.ad = ad;
    }

    public ArticleModel getArticle() {
        // This and the other content getters build a new instance on each call when the field is
        // null. Edits to that instance are lost unless it is passed back through the matching
        // setter.
        return article == null ? new ArticleModel() : article;
    }

    public void setArticle(ArticleModel article) {
        this.article = article;
    }

    public ActivityModel getActivity() {
        return activity == null ? new ActivityModel() : activity;
    }

    public void setActivity(ActivityModel activity) {
        this.activity = activity;
    }

    public TopicModel getTopic() {
        return topic == null ? new TopicModel() : topic;
    }

    public void setTopic(TopicModel topic) {
        this.topic = topic;
    }

    public LiveModel getLive() {
        return live == null ? new LiveModel() : live;
    }

    public void setLive(LiveModel live) {
        this.live = live;
    }

    public ColumnModel getColumn() {
        return column == null ? new ColumnModel() : column;
    }

    public void setColumn(ColumnModel column) {
        this.column = column;
    }

    public Object getImageId() {
        return imageId;
    }

    public void setImageId(Object imageId) {
        this.imageId = imageId;
    }

    public long getSt() {
        return st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public long getEt() {
        return et;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }
}
