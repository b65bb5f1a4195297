/*
 * Holds one change flag that is set when the object is constructed.
 */
package com.rennoro.nuts.event;

//社区变化  添加 ，删除，内容变化
public class ForumStatusEvent {
    /**
     * Package-private and without a setter, so only code in the same package can change it.
     */
    boolean isChange;

    public ForumStatusEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }
}
