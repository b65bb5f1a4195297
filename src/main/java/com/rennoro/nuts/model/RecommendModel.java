/*
 * Holds one recommended item inside a block: its title, image and sort time, plus one nested
 * entity per content kind. Getters replace null with an empty string or a freshly built empty
 * model, so callers such as convertResource can read and set fields without null checks.
 */
package com.rennoro.nuts.model;

import com.rennoro.nuts.constants.Constants;

public class RecommendModel extends BaseModel implements Constants {

    private int type;
    private long ct;//排序时间
    private String title;//推荐标题
    private ResourceModel image;//推荐图片
    private String gid;


    private ActivityModel activity;//活动实体
    private ArticleModel article;//文章实体
    private LiveModel live;//聊一聊实体

    private ColumnModel column;//松果课堂

    private TopicModel topic;

    public int getType() {
        return type;
    }

    public long getCt() {
        return ct;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public ResourceModel getImage() {
        return image == null ? new ResourceModel() : image;
    }

    public String getGid() {
        return gid == null ? "" : gid;
    }

    /**
     * A null entity gives a new empty model on each call, so convertResource can set a title and
     * cover on it safely, but those edits do not stay on this object.
     */
    public ActivityModel getActivity() {
        return activity == null ? new ActivityModel() : activity;
    }

    public ArticleModel getArticle() {
        return article == null ? new ArticleModel() : article;
    }

    public LiveModel getLive() {
        return live == null ? new LiveModel() : live;
    }

    public ColumnModel getColumn() {
        return column == null ? new ColumnModel() : column;
    }

    public TopicModel getTopic() {
        return topic == null ? new TopicModel() : topic;
    }
}
