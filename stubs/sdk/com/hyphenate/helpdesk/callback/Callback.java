package com.hyphenate.helpdesk.callback;

/** Stand-in for the customer-service chat SDK (not served): the outcome of an account or login call. */
public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
