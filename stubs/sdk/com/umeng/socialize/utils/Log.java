package com.umeng.socialize.utils;

/** Stand-in for the Umeng share SDK (not served): its log switch. */
public class Log {
    public static boolean LOG = true;
}
