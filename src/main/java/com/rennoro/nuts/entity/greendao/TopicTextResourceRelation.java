/*
 * Stores one link between a topic and a text resource as two string ids plus its own Long key. A
 * topic with several such resources needs one row per resource. Nothing here checks that either id
 * exists or that a pair appears only once.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * Relation row linking topicId to resourceId.
 */
public class TopicTextResourceRelation {

    private Long id;
    private String topicId;
    private String resourceId;

    public TopicTextResourceRelation() {
    }

    public TopicTextResourceRelation(Long id) {
        this.id = id;
    }

    public TopicTextResourceRelation(Long id, String topicId, String resourceId) {
        this.id = id;
        this.topicId = topicId;
        this.resourceId = resourceId;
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

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

}
