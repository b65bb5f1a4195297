/*
 * Wraps one request so an executor can run it blocking and return its success as a Boolean.
 */
package com.rennoro.nuts.request;

import java.util.concurrent.Callable;

/**
 * 同步执行请求的Callable
 */
public class RequestCallable implements Callable<Boolean>{

    private BaseRequest mRequest;

    public RequestCallable(BaseRequest request) {
        mRequest = request;
        // Cleared before call() hands the request to addSyncRequest.
        mRequest.setIsAsyncExecute(false);
    }

    @Override
    public Boolean call() throws Exception {
        HttpClient.addSyncRequest(mRequest);
        return mRequest.isSuccess();
    }
}
