package com.mrocker.push;

/** Stand-in for the mrocker push SDK (not served): keeps the alias the app sets; no push arrives. */
public class PushManager {

    private static String sAlias = "";

    public static void setAlias(String alias) {
        sAlias = alias == null ? "" : alias;
    }

    public static void setAlias(long alias) {
        setAlias(String.valueOf(alias));
    }

    public static String getAlias() {
        return sAlias;
    }
}
