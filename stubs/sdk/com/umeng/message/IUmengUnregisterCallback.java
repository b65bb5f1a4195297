package com.umeng.message;

/** Stand-in for the Umeng push SDK (not served): told when push is off. */
public interface IUmengUnregisterCallback {
    void onUnregistered(String registrationId);
}
