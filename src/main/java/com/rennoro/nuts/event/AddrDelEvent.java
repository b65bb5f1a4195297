/*
 * Holds a list position and an address model, with a getter that swaps in a fresh AddressModel
 * when the stored one counts as empty.
 */
package com.rennoro.nuts.event;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.model.AddressModel;

//删除地址
public class AddrDelEvent {
    private int position;
    private AddressModel addressModel;
    public AddrDelEvent(int position,AddressModel addressModel){
        this.position=position;
        this.addressModel=addressModel;
    }

    /**
     * Each empty case builds a new AddressModel, so repeated calls then return separate objects.
     */
    public AddressModel getAddressModel() {
        return CheckTool.isEmpty(addressModel)?new AddressModel():addressModel;
    }

    public int getPosition() {
        return position;
    }
}
