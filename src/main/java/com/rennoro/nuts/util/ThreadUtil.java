package com.rennoro.nuts.util;

public class ThreadUtil {

    /**
     * get the stack trace element of caller from the current thread
     * @return trace element
     */
    public static StackTraceElement getCallerStackTraceElement() {
        // The depth is counted from the top of the trace, so wrapping this call in another method
        // shifts which frame is returned.
        return Thread.currentThread().getStackTrace()[4];
    }

}
