package com.rennoro.nuts.request;

/**
 * Outcome receiver for BaseRequest: the parsed result; a failure whose isHandle is
 * processFailure's return, or false when that step is skipped; or a cancel.
 */
public interface ExecuteCallback<T> {
    void onSuccess(T t);

    void onFailure(boolean isHandle, String responseString, Throwable throwable);

    void onCancel();
}
