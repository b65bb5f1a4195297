/*
 * Forum-comment item that holds a CommentModel list and an id and reports
 * RESOURCE_TYPE_FORUM_COMMENT.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.CommentModel;

import java.util.List;

/**
 * Description : 论坛评论
 */

public class ResourceForumComment implements IBaseResourceModel {
    private List<CommentModel> commentModel;
    private String id;

    public ResourceForumComment(List<CommentModel> commentModel,String id){
        this.commentModel=commentModel;
        this.id=id;
    }

    public List<CommentModel> getCommentModel() {
        // Returns the list as stored, with no null fallback, unlike the comment-list items that
        // substitute an empty list.
        return commentModel;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_FORUM_COMMENT;
    }
}
