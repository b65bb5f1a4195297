package com.umeng.message;

/** Stand-in for the Umeng push SDK (not served): told the device token once push is on. */
public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
