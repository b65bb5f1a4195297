package com.umeng.update;

/** Stand-in for the Umeng update SDK (not served): what an update check found. */
public class UpdateResponse {
    public boolean hasUpdate;
    public String version;
    public String updateLog;
    public String path;
}
