/*
 * Exposes one custom push permission name as a compile-time string constant.
 */
package com.rennoro.nuts;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.rennoro.nuts.permission.JPUSH_MESSAGE";
    }
}
