/*
 * Pairs an orderDirect flag with an address model, both readable and writable, with no empty or
 * null handling on the address.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.AddressModel;

//订单页面，查看地址，从哪进来
public class OrderAddrEvent {
    private boolean orderDirect;//true:确认订单来
    /**
     * Returned exactly as stored, so it is null whenever it was constructed or set that way.
     */
    private AddressModel addressModel;

    public OrderAddrEvent(boolean orderDirect, AddressModel addressModel) {
        this.orderDirect = orderDirect;
        this.addressModel = addressModel;
    }

    public boolean isOrderDirect() {
        return orderDirect;
    }

    public void setOrderDirect(boolean orderDirect) {
        this.orderDirect = orderDirect;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }
}
