/*
 * Comment-list item that pairs a resource type and id with a list of CmtModel entries, reported as
 * RESOURCE_TYPE_CMT.
 */
package com.rennoro.nuts.model.resource;

import com.rennoro.nuts.model.CmtModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 评论列表
 */

public class ResourceCmtModel implements IBaseResourceModel {
    private int type;
    private String tId;
    private List<CmtModel> comment;


    public ResourceCmtModel(int type, String tId, List<CmtModel> comment){
        this.type=type;
        this.tId=tId;
        this.comment=comment;
    }

    public List<CmtModel> getComment() {
        // When the list is null, each call returns a fresh empty ArrayList, so anything added to
        // that result is not kept.
        return comment==null?new ArrayList<CmtModel>():comment;
    }



    public int getType() {
        return type;
    }

    public String gettId() {
        // Returns tId as given, with no empty check.
        return tId;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_CMT;
    }
}
