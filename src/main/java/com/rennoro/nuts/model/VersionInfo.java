/*
 * Holds version data returned by a version request, and getters map missing strings to "".
 * getVersionInfo fetches it through NutsLoading and sends the result to a VesionCallback.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.io.Serializable;
import java.util.List;

/**
 * 版本信息获取模型
 */

public class VersionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String description;

    private String version;

    private String address;

    private int compatible;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getVersion() {
        return CheckTool.isEmpty(version)?"":version;
    }
    public  void  setVersion(String version){
        this.version = version;
    }

    /**
     * Reads and writes the description field. Null or empty gives "".
     */
    public String getDescript() {
        return CheckTool.isEmpty(description)?"":description;
    }
    public  void setDescript(String descript){
        description =descript;
    }

    /**
     * Returns 1 when CheckTool.isEmpty reports the int as empty, and otherwise the stored value.
     */
    public int getCompatible() {
        return CheckTool.isEmpty(compatible)?1:compatible;
    }

    public void setCompatible(int compatible) {
        this.compatible = compatible;
    }

    public String getAddress() {
        return address == null?"":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    /**
     * Any non-OK code passes the server error to onFailed. An OK code always calls onSuccess, even
     * when data is null.
     */
    public static void getVersionInfo(Context context,String qVersion, View processView, final VesionCallback callback){
        NutsLoading.getInstance().getVersion(context,qVersion, processView, new RequestCallback<VersionInfo>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, VersionInfo data, String error) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(error);

                } else {
                    callback.onSuccess(isLocalData, data, null);
                }
            }
        });
    }

    /**
     * onSuccess carries the single info in its second argument. getVersionInfo always passes null
     * for the list.
     */
    public interface VesionCallback{
        void onSuccess(boolean isLocalData, VersionInfo info, List<VersionInfo> infos);
        void onFailed(String msg);
    }
}
