/*
 * Stores one link between a topic and an article as two string ids plus its own Long key. A topic
 * with several articles needs one row per article. Nothing here checks that either id exists or
 * that a pair appears only once.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking topicId to articleId.
 */
public class TopicArticleRelation {

    private Long id;
    private String topicId;
    private String articleId;

    public TopicArticleRelation() {
    }

    public TopicArticleRelation(Long id) {
        this.id = id;
    }

    public TopicArticleRelation(Long id, String topicId, String articleId) {
        this.id = id;
        this.topicId = topicId;
        this.articleId = articleId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

}
