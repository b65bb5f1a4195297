package com.umeng.socialize;

/** Stand-in for the Umeng share SDK (not served): its debug switch. */
public class Config {
    public static boolean DEBUG = false;
}
