/*
 * Comment-footer list item that carries a resource type, a resource id and a column flag, and
 * reports RESOURCE_TYPE_CMT_FOOTER as its item type.
 */
package com.rennoro.nuts.model.resource;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.constants.Constants;

/**
 * Description : 评论footer
 */

public class ResourceCmtFooterModel implements IBaseResourceModel,Constants {
    private int type;//资源类型
    private String tId;//资源id
    /**
     * Only the value 1 makes isColumn() true. The two-argument constructor leaves it at 0.
     */
    private int isColumn=0;//0 1 是专题

    public ResourceCmtFooterModel(int type, String tId){
        this.type=type;
        this.tId=tId;
    }

    public ResourceCmtFooterModel(int type, String tId,int isColumn){
        this.type=type;
        this.tId=tId;
        this.isColumn=isColumn;
    }


    public boolean isColumn() {
        return isColumn==1;
    }

    public int getType() {
        return type;
    }


    public String gettId() {
        // Returns "" instead of tId whenever CheckTool.isEmpty reports the id empty.
        return CheckTool.isEmpty(tId)?"":tId;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_CMT_FOOTER;
    }
}
