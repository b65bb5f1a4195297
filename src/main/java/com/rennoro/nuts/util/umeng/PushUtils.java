/*
 * Wraps the push agent behind static methods. init must run before enable or disable, since those
 * use the agent it stores, and it also copies the current registration id into DEVICE_TOKEN. After
 * that, the register and unregister callbacks keep DEVICE_TOKEN in step. An empty handler drops
 * custom messages. The enabled flag starts false and tracks only calls made through this class.
 */
package com.rennoro.nuts.util.umeng;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class PushUtils {
    public static String DEVICE_TOKEN = null;

    private static PushAgent mPushAgent;
    private static boolean enabled;
    private static final IUmengRegisterCallback mRegistrationCallback = new IUmengRegisterCallback() {
        @Override
        public void onRegistered(String regId) {
            DEVICE_TOKEN = regId;
        }
    };
    private static final IUmengUnregisterCallback mUnRegisterCallback = new IUmengUnregisterCallback() {
        @Override
        public void onUnregistered(String regId) {
            DEVICE_TOKEN = null;
        }
    };

    private static final UmengMessageHandler mMessageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithCustomMessage(Context context, UMessage msg) {
            // custom messages are ignored
        }
    };

    public static void init(@NonNull Context context) {
        // Only the first call fetches and configures the agent; later calls just refresh
        // DEVICE_TOKEN.
        if (mPushAgent == null) {
            mPushAgent = PushAgent.getInstance(context);
            mPushAgent.setDebugMode(false);
            mPushAgent.setMessageHandler(mMessageHandler);
        }

        DEVICE_TOKEN = mPushAgent.getRegistrationId();
    }

    public synchronized static void enable() {
        // Repeated enable calls register only once, while disable has no such check and calls the
        // agent every time.
        if (!isEnabled()) {
            mPushAgent.enable(mRegistrationCallback);
            enabled = true;
        }
    }

    public synchronized static void disable() {
        mPushAgent.disable(mUnRegisterCallback);
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Fetches the agent from the given activity rather than using the stored one, so it does not
     * depend on init having run.
     */
    public static void onAppStart(@NonNull Activity contextActivity) {
        PushAgent.getInstance(contextActivity).onAppStart();
    }
}
