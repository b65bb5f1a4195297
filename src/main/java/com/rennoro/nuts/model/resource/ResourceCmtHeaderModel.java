/*
 * Comment-header item that holds the resource type and id, a comment count and display flags, and
 * reports RESOURCE_TYPE_CMT_HEADER. The three-argument constructor leaves showCmtBtn and isColumn
 * false and freeRead at 0, so isBuy then reads false.
 */
package com.rennoro.nuts.model.resource;

import com.galvavio.easyui.util.CheckTool;

/**
 * Description : 评论头
 */

public class ResourceCmtHeaderModel implements IBaseResourceModel {
    private int type;
    private String tId;


    private int cmtNum;//评论数
    private boolean showCmtBtn;
    /**
     * isBuy is true only when this is exactly 1. Any other value, such as 0 or 2, reads false.
     */
    private int freeRead;
    private boolean isColumn;//是专题

    public ResourceCmtHeaderModel(int type,String tId,int cmtNum){
        this.type=type;
        this.tId=tId;
        this.cmtNum=cmtNum;
    }

    public ResourceCmtHeaderModel(int type,String tId,int cmtNum,boolean showCmtBtn,int freeRead,boolean isColumn){
        this.type=type;
        this.tId=tId;
        this.cmtNum=cmtNum;
        this.showCmtBtn=showCmtBtn;
        this.freeRead=freeRead;
        this.isColumn=isColumn;
    }

    public boolean isColumn() {
        return isColumn;
    }

    public boolean isShowCmtBtn(){
        return showCmtBtn;
    }


    public int getCmtNum() {
        return cmtNum;
    }

    public int getType() {
        return type;
    }


    public String gettId() {
        // Returns "" instead of tId whenever CheckTool.isEmpty reports the id empty.
        return CheckTool.isEmpty(tId)?"":tId;
    }

    public boolean isBuy(){
        return freeRead==1;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_CMT_HEADER;
    }
}
