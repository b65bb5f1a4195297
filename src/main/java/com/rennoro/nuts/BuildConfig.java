package com.rennoro.nuts;

/**
 * Build constants the code reads (a Gradle build would generate this class).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.rennoro.nuts";
    public static final String BUILD_TYPE = "release";
}
