package com.rennoro.nuts.event;

import com.galvavio.easyui.util.CheckTool;

/**
 * Identifies a delete or report action on a comment or reply, with the target kind, target id,
 * comment id, operation code and list position.
 */
public class CmtOperateEvent {
    private int type;//作用对象：1:活动；2：文章；3：评论
    private String tId;//作用对象id
    private String cmtId;//评论或者回复的id
    private int operate;//操作：0：删除；1：举报；
    private int position;

    public CmtOperateEvent(int type, String tId, String cmtId, int operate, int position) {
        this.type = type;
        this.tId = tId;
        this.cmtId = cmtId;
        this.operate = operate;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    /**
     * Both id getters return an empty string wherever CheckTool.isEmpty flags the stored value.
     */
    public String gettId() {
        return CheckTool.isEmpty(tId)?"":tId;
    }

    /**
     * Codes for operate: 0 deletes and 1 reports; the constructor does not check other ints
     * against them.
     */
    public static final int CMT_DEL=0;
    public static final int CMT_REPORT=1;

    public String getCmtId() {
        return CheckTool.isEmpty(cmtId)?"":cmtId;
    }

    public int getOperate() {
        return operate;
    }

    public int getPosition() {
        return position;
    }
}
