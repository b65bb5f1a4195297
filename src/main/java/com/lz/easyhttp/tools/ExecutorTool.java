/*
 * Runs submitted tasks on one static cached pool, which reuses idle threads and otherwise creates
 * new ones without a limit.
 */
package com.lz.easyhttp.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One shared pool for background work.
 */
public class ExecutorTool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static Future<?> submitExecutor(Runnable runnable) {
        return EXECUTOR.submit(runnable);
    }
}
