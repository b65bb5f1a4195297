/*
 * Serializable, so each CommentModel in data must be serializable too for the whole object to
 * serialize.
 */
package com.rennoro.nuts.model;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛帖子的评论分页结果:{data:[CommentModel]}。
 */
public class ForumCmtModel implements Serializable {

    private List<CommentModel> data;

    public List<CommentModel> getData() {
        return data;
    }

    public void setData(List<CommentModel> data) {
        this.data = data;
    }
}
