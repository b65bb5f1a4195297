/*
 * Carries one id string behind a getter.
 */
package com.rennoro.nuts.event;

import com.galvavio.easyui.util.CheckTool;

public class PayLiveSuccessEvent {
    private String lId;

    public PayLiveSuccessEvent(String lId) {
        this.lId = lId;
    }

    /**
     * Gives an empty string instead whenever CheckTool.isEmpty flags the stored id.
     */
    public String getlId() {
        return CheckTool.isEmpty(lId)?"":lId;
    }
}
