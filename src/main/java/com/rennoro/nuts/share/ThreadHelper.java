/*
 * Runs a batch of request callables in parallel on a shared pool of 20 threads and reports one
 * overall result. A fresh thread waits for the whole batch, then calls onFailure if any callable
 * returned false or threw, and onSuccess otherwise, so the callback never runs on the caller's
 * thread.
 */
package com.rennoro.nuts.share;

import com.rennoro.nuts.request.RequestCallable;
import com.rennoro.nuts.util.LogUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 线程帮助类
 */
public class ThreadHelper {
    private static ExecutorService sCommonExecutorService = Executors.newFixedThreadPool(20);

    /**
     * 获取通用的线程池
     *
     * @return
     */
    public static ExecutorService getCommonExecutorService() {
        return sCommonExecutorService;
    }

    /**
     * 执行一组请求
     *
     * @param callableList
     * @param executeCallback 回调，将在新的线程里执行
     */
    public static void executeCallableList(final List<RequestCallable> callableList, final ExecuteCallback executeCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    long beginMilliScends = System.currentTimeMillis();

                    //EXEC并行!!!
                    List<Future<Boolean>> resultList = ThreadHelper.getCommonExecutorService().invokeAll(callableList);

                    long endMilliSeconds = System.currentTimeMillis();

                    LogUtil.i("executeCallableList interval " + (endMilliSeconds - beginMilliScends));

                    //只要任务结果里有一个false，则认为整个任务为false
                    for (Future<Boolean> booleanFuture : resultList) {
                        // Futures are checked in list order: results true, false, true give one
                        // onFailure at the second.
                        if (!booleanFuture.get()) {
                            executeCallback.onFailure();
                            return;
                        }
                    }

                    executeCallback.onSuccess();

                } catch (Exception e) {
                    // Covers interruption and a callable's exception, which get() rethrows
                    // wrapped.
                    executeCallback.onFailure();
                }
            }
        }).start();

    }
}
