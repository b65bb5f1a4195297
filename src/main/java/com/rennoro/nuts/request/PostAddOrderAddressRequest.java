/*
 * Saves a delivery address by posting name, mobile and address as JSON to the order address
 * endpoint. The response is parsed with a plain Gson into an Address, tagged with the current
 * login id from ConfigManager, stored through AddressManager and returned.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.google.gson.Gson;
import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.AddressManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Address;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交地址请求
 */
public class PostAddOrderAddressRequest extends BaseRequest<Address> {
    private String mName;
    private String mMobile;
    private String mAddress;
    AddressManager mAddressManager = new AddressManager();

    public PostAddOrderAddressRequest(Context context, String name, String mobile, String address, ExecuteCallback<Address> executeCallback) {
        super(context, executeCallback);
        mName = name;
        mMobile = mobile;
        mAddress = address;
        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/order/address", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    /**
     * A JSONException is logged and leaves the result null. A null field is dropped rather than
     * sent, because org.json's put removes the key for a null value.
     */
    @Override
    public String getRequestJson() {
        JSONObject jsonParams = new JSONObject();
        String result = null;
        try {
            jsonParams.put("name", mName);
            jsonParams.put("mobile", mMobile);
            jsonParams.put("address", mAddress);

            result = jsonParams.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }
        return result;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public Address processSuccess(Header[] headers, String responseString) {
        Address address = new Gson().fromJson(responseString, Address.class);
        // The user id is set before storing, so the saved row is tied to whoever is logged in when
        // the response arrives.
        address.setUserId(ConfigManager.getInstance().getCurrentLoginId());
        mAddressManager.insertOrReplace(address);
        return address;
    }
}
