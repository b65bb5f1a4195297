/*
 * Describes a comment action: the kind of target, the operation, whether it happened on a detail
 * view, and optionally a change flag with the sent text and time.
 */
package com.rennoro.nuts.event;

public class CmtEvent {
    private int type;//1:活动；2：文章；3：评论；
    /**
     * Codes for operate: NEW matches the comment-or-reply code 1, and PRAISE_DEL matches the
     * like-or-unlike code 2.
     */
    public static final int NEW=1;
    public static final int PRAISE_DEL=2;
    private int operate;//1：评论或回复；2：点赞或取消点赞
    private boolean isChange;//true：发生变化，更新数据；false：无变化
    private boolean detail;//是否是详情

    /**
     * This shorter constructor leaves isChange false, and text and date null.
     */
    public CmtEvent(int type, int operate, boolean detail) {
        this.type = type;
        this.operate = operate;
        this.detail = detail;
    }

    private String text;//发送评论文本，若操作为：1

    private String date;//发送评论时间

    public CmtEvent(int type, int operate, boolean detail, boolean isChange, String text, String date) {
        this.type = type;
        this.operate = operate;
        this.detail = detail;
        this.isChange = isChange;
        this.date = date;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public int getOperate() {
        return operate;
    }

    public boolean isDetail() {
        return detail;
    }

    public boolean isChange() {
        return isChange;
    }

    /**
     * The only mutator, which lets a receiver set the change flag after creation.
     */
    public void setChange(boolean change) {
        isChange = change;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }
}
