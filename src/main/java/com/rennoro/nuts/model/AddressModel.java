/*
 * AddressModel is a contact address: a name, a mobile number, province, city and region, a street
 * detail, a default flag and a selection flag. Its string getters return "" for empty values.
 * getZone and getAddressDetail build longer strings from them by plain joining. getAddrList loads
 * the user's addresses through NutsLoading, and getTest builds one sample.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.List;

public class AddressModel extends BaseModel {

    private String name;
    private String mobile;
    /**
     * The JSON key isDefault maps to this int. setDefault writes 1 or 0, and isDefault is true
     * only for 1.
     */
    @SerializedName("isDefault")
    private int def;
    private String address;
    private long ct;
    /**
     * Selection state is set through setSelect and has no link to the default flag.
     */
    private boolean isSelect;
    private String province;
    private String city;
    private String region;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getProvince() {
        return CheckTool.isEmpty(province) ? "" : province;
    }

    public String getCity() {
        return CheckTool.isEmpty(city) ? "" : city;
    }

    public String getRegion() {
        return CheckTool.isEmpty(region) ? "" : region;
    }

    public String getName() {
        return CheckTool.isEmpty(name) ? "" : name;
    }


    public String getZone() {
        // The parts are joined with no separator and empty parts drop out: province "A", city "B"
        // and an empty region give "AB".
        return getProvince()+getCity()+getRegion();
    }

    public String getDetail() {
        return CheckTool.isEmpty(address) ? "" : address;
    }

    /**
     * The street detail is added straight after the zone, again with no separator.
     */
    public String getAddressDetail(){ return getZone() + getDetail();}

    public String getMobile() {
        return CheckTool.isEmpty(mobile) ? "" : mobile;
    }


    public boolean isDefault() {
        return def == 1;
    }
    public boolean isSelect(){
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setDefault(boolean isDefault) {
        this.def = isDefault ? 1 : 0;
    }

    public long getCt(){
        return ct;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setMobile(String mobile){
        this.mobile =mobile;
    }
    public void setAddress(String address){this.address = address;}

    public interface AddressRequestCallback {
        void onSuccess(boolean localData, AddressModel address, List<AddressModel> result);

        void onFailed(String message);
    }

    public static void getAddrList(Context context, View processView, final AddressRequestCallback callback) {
        NutsLoading.getInstance().getAddressList(context, processView, new RequestCallback<List<AddressModel>>() {
            @Override
            public void requestCallBack(boolean localData, int code, List<AddressModel> result, String err) {
                // Only a success reaches the callback. For any other code neither onSuccess nor
                // onFailed is called, so a caller gets no notice of the failure.
                if (NutsRequest.REQUEST_OK == code){
                    callback.onSuccess(localData,null,result);
                }
            }
        });
    }

    /**
     * setDefault(true) stores 1. Province, city and region stay unset, so getZone gives "" and
     * getAddressDetail gives only the street text.
     */
    public static AddressModel getTest(){
        AddressModel addressModel = new AddressModel();
        addressModel.name = "张三";
        addressModel.mobile = "13800000000";
        addressModel.setDefault(true);
        addressModel.address = "示例省示例市示例区示例路1号示例大厦101室";
        return addressModel;
    }
}
