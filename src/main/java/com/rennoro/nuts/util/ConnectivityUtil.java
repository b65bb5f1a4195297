/*
 * Reports whether the device has an active network connection, and whether that connection is
 * Wi-Fi. Both checks ask a ConnectivityManager that is fetched once, when the class loads. Each
 * returns false when the manager or the active network info is null.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rennoro.nuts.MyApp;

/**
 * Util class to acquire network connectivity status.
 */
public class ConnectivityUtil {

    /**
     * Set during class initialisation, so MyApp.getContext() must already return a context before
     * either method is first called.
     */
    private static ConnectivityManager mConnMgr = (ConnectivityManager) MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Utility class, no constructor exposed.
     */
    private ConnectivityUtil() {

    }

    /**
     * @return connection status
     */
    public static boolean isConnected() {
        boolean rs = false;

        if (mConnMgr != null) {
            NetworkInfo ni = mConnMgr.getActiveNetworkInfo();
            if (ni != null && ni.isConnected()) {
                rs = true;
            }
        }
        return rs;
    }

    /**
     * @return wifi connection status
     */
    public static boolean isWifiConnected() {
        boolean rs = true;

        if (mConnMgr != null) {
            NetworkInfo ni = mConnMgr.getActiveNetworkInfo();
            // Any one of these turns the default true into false: no active network, a network
            // that is not connected, or a type other than TYPE_WIFI.
            if (!(ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI)) {
                rs = false;
            }
        } else {
            rs = false;
        }
        return rs;
    }
}
