/*
 * Column comment-list item that pairs a resource type and id with CommentModel entries. It reports
 * RESOURCE_TYPE_COLUMN_CMT, not the RESOURCE_TYPE_CMT used for CmtModel lists.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.CommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 评论列表
 */

public class ResourceCommentModle implements IBaseResourceModel{
    private int type;
    private String tId;
    private List<CommentModel> comment;


    public ResourceCommentModle(int type, String tId,List<CommentModel> comment){
        this.type=type;
        this.tId=tId;
        this.comment=comment;
    }

    public List<CommentModel> getComment() {
        // When the list is null, each call returns a fresh empty ArrayList, so additions to it are
        // not stored.
        return comment==null?new ArrayList<CommentModel>():comment;
    }



    public int getType() {
        return type;
    }

    public String gettId() {
        return tId;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_COLUMN_CMT;
    }
}
