/*
 * Carries a single address id string with a read-only getter.
 */
package com.rennoro.nuts.event;

import com.galvavio.easyui.util.CheckTool;

//地址默认属性改变
public class AddrDefaultEvent {
    private String addrId;
    public AddrDefaultEvent(String addrId){
        this.addrId=addrId;
    }

    /**
     * Substitutes an empty string whenever CheckTool.isEmpty flags the stored id.
     */
    public String getAddrId() {
        return CheckTool.isEmpty(addrId)?"":addrId;
    }
}
