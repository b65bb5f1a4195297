package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK (not served). There is no location service here: once started,
 * each request is answered on the main thread with a result that has no fix (type 62, no city).
 */
public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final LocationClientOption option;
    private boolean started;

    public LocationClient(Context context, LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** @return 1 when the client is not started, else 0 (the result follows through the listeners) */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(new BDLocation());
                }
            }
        });
        return 0;
    }
}
