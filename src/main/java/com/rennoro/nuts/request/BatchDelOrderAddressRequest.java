/*
 * Deletes several order addresses. It POSTs {"ids":[...]} to the address remove endpoint, then on
 * success removes each id from the local address table inside one database transaction.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.AddressManager;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchDelOrderAddressRequest extends BaseRequest<Void> {
    private List<String> mIds;
    AddressManager mAddressManager = new AddressManager();

    public BatchDelOrderAddressRequest(Context context, List<String> ids, ExecuteCallback<Void> callback) {
        super(context, callback);
        mIds = ids;
        // JSON mode makes the handler log getRequestJson rather than the null params on failure.
        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/order/address/remove", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getRequestJson() {
        // For ids 1 and 2 the body is {"ids":["1","2"]}. If building throws, the error is logged
        // and null is returned.
        String requestJson = null;
        JSONObject jsonParams = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String id : mIds) {
                jsonArray.put(id);
            }
            jsonParams.put("ids", jsonArray);
            requestJson = jsonParams.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }
        return requestJson;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public Void processSuccess(Header[] headers, String responseString) {
        // The begin/set-successful/end pattern makes the deletes all or nothing.
        // setTransactionSuccessful is reached only if every deleteByKey returns normally, and
        // endTransaction in finally then commits or rolls back. An empty id list commits an empty
        // transaction.
        try {
            mAddressManager.getDatabase().beginTransaction();
            for (String id : mIds) {
                mAddressManager.deleteByKey(id);
            }
            mAddressManager.getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            // Rethrown so the handler reports onFailure; the finally block still ends the
            // transaction first.
            throw e;
        } finally {
            mAddressManager.getDatabase().endTransaction();
        }

        return null;
    }
}
