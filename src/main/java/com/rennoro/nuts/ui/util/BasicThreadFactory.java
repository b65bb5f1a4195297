/*
 * Creates threads through the platform's default factory, then optionally renames them from a
 * counter and sets their daemon flag. A Builder collects the two settings, and a setting left
 * unset keeps the default thread's value.
 */
package com.rennoro.nuts.ui.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 可设线程名格式 (namingPattern, 如 "pool-%d") 和是否守护线程的 ThreadFactory
 */
public class BasicThreadFactory implements ThreadFactory {

    private final AtomicLong mThreadCounter = new AtomicLong();
    private final ThreadFactory mWrapped = Executors.defaultThreadFactory();
    private final String mNamingPattern;
    /**
     * Boxed so that null can mean "not set", leaving the default thread's daemon flag alone.
     */
    private final Boolean mDaemon;

    private BasicThreadFactory(Builder builder) {
        mNamingPattern = builder.namingPattern;
        mDaemon = builder.daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = mWrapped.newThread(r);
        // The counter gives 1 for the first thread, so the pattern "pool-%d" yields pool-1, pool-2
        // and so on; it is atomic because a pool may call newThread from several threads at once.
        long count = mThreadCounter.incrementAndGet();
        if (mNamingPattern != null) {
            thread.setName(String.format(mNamingPattern, count));
        }
        if (mDaemon != null) {
            thread.setDaemon(mDaemon);
        }
        return thread;
    }

    public static class Builder {
        private String namingPattern;
        private Boolean daemon;

        public Builder namingPattern(String pattern) {
            namingPattern = pattern;
            return this;
        }

        public Builder daemon(boolean daemon) {
            this.daemon = daemon;
            return this;
        }

        public BasicThreadFactory build() {
            return new BasicThreadFactory(this);
        }
    }
}
