/*
 * Forum-bottom item that pairs a CommentModel list with an id and reports
 * RESOURCE_TYPE_FORUM_BOTTOM.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.CommentModel;

import java.util.List;

/**
 * 类描述:论坛底部
 */
public class ResourceForumBottom implements IBaseResourceModel {

    /**
     * Both fields are public, so callers can replace them directly. The getters return whatever is
     * currently stored, null included.
     */
    public List<CommentModel> commentModels;
    public String id;

    public ResourceForumBottom(List<CommentModel> commentModels, String id) {
        this.commentModels = commentModels;
        this.id = id;
    }

    public List<CommentModel> getCommentModels() {
        return commentModels;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_FORUM_BOTTOM;
    }
}
