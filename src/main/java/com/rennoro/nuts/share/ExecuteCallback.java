package com.rennoro.nuts.share;

/**
 * 异步请求回调
 */
public interface ExecuteCallback {
    /**
     * 请求成功
     */
    public void onSuccess();

    /**
     * 请求失败
     */
    public void onFailure();
}
