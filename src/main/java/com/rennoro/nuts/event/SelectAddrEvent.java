/*
 * Wraps one address model; unlike AddrDelEvent, its getter returns the stored value with no empty
 * check.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.AddressModel;

//选择地址场景
public class SelectAddrEvent {
    private AddressModel addressModel;
    public SelectAddrEvent(AddressModel addressModel){
        this.addressModel=addressModel;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }
}
