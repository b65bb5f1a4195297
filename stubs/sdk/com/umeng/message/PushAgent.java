package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK (not served). No push service is reachable: enable hands out a
 * local device token, disable withdraws it; no message ever arrives.
 */
public class PushAgent {

    private static PushAgent sInstance;

    private UmengMessageHandler messageHandler;
    private boolean debugMode;
    private String registrationId = "";

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /**
     * The flag is only stored here, while in the library it switches on the SDK's log output.
     */
    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void enable(final IUmengRegisterCallback callback) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        final String id = registrationId;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onRegistered(id);
                }
            });
        }
    }

    public void disable(final IUmengUnregisterCallback callback) {
        final String id = registrationId;
        registrationId = "";
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onUnregistered(id);
                }
            });
        }
    }

    /**
     * The body is empty here, while the Umeng library records each app launch for its push
     * statistics on this call.
     */
    public void onAppStart() {
    }
}
