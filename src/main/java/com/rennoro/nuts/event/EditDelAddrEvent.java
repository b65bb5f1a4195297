/*
 * Pairs an operation code, either EDIT or DEL, with the affected address, and setters can change
 * both after construction.
 */
package com.rennoro.nuts.event;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.model.AddressModel;

//编辑页面删除地址
public class EditDelAddrEvent {

    /**
     * Meant to hold EDIT (1) or DEL (2), but any other int is stored without a check.
     */
    private int operate;
    private AddressModel addressModel;

    public EditDelAddrEvent(int operate, AddressModel addressModel) {
        this.operate = operate;
        this.addressModel = addressModel;
    }

    public static final int EDIT=1;
    public static final int DEL=2;

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    /**
     * Falls back to a new AddressModel when CheckTool.isEmpty flags the stored one; the setter
     * performs no such check.
     */
    public AddressModel getAddressModel() {
        return CheckTool.isEmpty(addressModel)?new AddressModel():addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }
}
