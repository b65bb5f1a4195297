package com.rennoro.nuts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application context and main-thread handler that the older classes reach through MyApp. It is
 * the running application that SampleApplicationLike holds, not a second one.
 */
public class MyApp {

    public static final Handler globalHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return SampleApplicationLike.context;
    }
}
