/*
 * Fetches the saved order addresses and returns the list AddressManager stores from the response
 * JSON in one transaction.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.AddressManager;
import com.rennoro.nuts.entity.greendao.Address;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;

public class GetOrderAddressListRequest extends BaseRequest<List<Address>> {


    private AddressManager mAddressManager = new AddressManager();

    public GetOrderAddressListRequest(Context context,  ExecuteCallback<List<Address>> executeCallback) {
        super(context, executeCallback);

    }



    @Override
    public String getUrl() {
        return String.format("%s/api/order/address",
                AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        // No query parameters are sent; the list is not paged.
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }

    @Override
    public List<Address> processSuccess(Header[] headers, String response) {

        // Only stores and returns the parsed addresses; unlike the list requests here, it records
        // no id list afterwards.
        return mAddressManager.insertOrReplaceInTxWithJson(response);
    }
}
