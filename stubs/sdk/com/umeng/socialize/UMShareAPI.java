package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK (not served). isInstall asks the package manager for the platform's
 * app. Third-party sign-in (doOauthVerify, getPlatformInfo) answers on the main thread with the account
 * the settings name: system property {@code nuts.signin.uid} (and optional {@code nuts.signin.name},
 * {@code nuts.signin.avatar}); with no uid set it answers as a cancel.
 */
public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        Context c = activity != null ? activity : context;
        try {
            c.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    /** The platform clients that would return results here do not exist, so nothing is delivered. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final String uid = System.getProperty("nuts.signin.uid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (uid == null || uid.isEmpty()) {
                    listener.onCancel(platform, action);
                    return;
                }
                String name = System.getProperty("nuts.signin.name", "user" + uid);
                String avatar = System.getProperty("nuts.signin.avatar", "");
                Map<String, String> data = new HashMap<>();
                // Weibo keys, then WeChat keys, then the unified ones.
                data.put("uid", uid);
                data.put("id", uid);
                data.put("screen_name", name);
                data.put("profile_image_url", avatar);
                data.put("openid", uid);
                data.put("unionid", uid);
                data.put("nickname", name);
                data.put("headimgurl", avatar);
                data.put("name", name);
                data.put("iconurl", avatar);
                listener.onComplete(platform, action, data);
            }
        });
    }
}
