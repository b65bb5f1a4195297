package org.litepal;

import android.app.Application;
import android.content.Context;

/** Stand-in for LitePal (not served): an Application that makes itself LitePal's context. */
public class LitePalApplication extends Application {

    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }

    public static Context getContext() {
        if (sContext == null) {
            // Real LitePal throws its own GlobalException here, not IllegalStateException.
            throw new IllegalStateException("LitePal is not initialized: call LitePal.initialize(context) first");
        }
        return sContext;
    }
}
