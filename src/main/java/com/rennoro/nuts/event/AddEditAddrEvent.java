/*
 * Bundles a list position with an address model, both set once since only getters exist; a null
 * address passed in comes back null.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.AddressModel;

//编辑地址，返回成功后发次消息
public class AddEditAddrEvent {
    private int position;
    private AddressModel addressModel;

    public AddEditAddrEvent(int position, AddressModel addressModel) {
        this.position = position;
        this.addressModel = addressModel;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public int getPosition() {
        return position;
    }
}
