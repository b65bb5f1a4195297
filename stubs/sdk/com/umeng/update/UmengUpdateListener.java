package com.umeng.update;

/** Stand-in for the Umeng update SDK (not served): receives the outcome of an update check. */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
