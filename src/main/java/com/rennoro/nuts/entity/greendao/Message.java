/*
 * Holds one message as plain fields with getters and setters; articleId and activityId are kept as
 * strings and never resolved to objects, unlike the lazy relation getters in Order.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * A message to the signed-in user; type tells what it is about (comment reply, order, activity, author application, system).
 */
public class Message {

    private String id;
    /**
     * Primitive int, so a Message built without it has type 0, and this class checks the codes
     * nowhere.
     */
    private int type;
    private String text;
    /**
     * Boxed Long, so it is null when the message was built with the one-argument constructor.
     */
    private Long ct;
    private String articleId;
    private String activityId;

    public Message() {
    }

    public Message(String id) {
        this.id = id;
    }

    public Message(String id, int type, String text, Long ct, String articleId, String activityId) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.ct = ct;
        this.articleId = articleId;
        this.activityId = activityId;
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

}
