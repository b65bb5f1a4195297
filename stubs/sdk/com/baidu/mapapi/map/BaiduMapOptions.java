/*
 * Of these settings MapView reads only mapStatus. Controls, gestures and map type change nothing
 * here, unlike the real SDK.
 */
package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK (not served): how a map view starts. */
public class BaiduMapOptions {
    boolean compassEnabled = true;
    boolean zoomControlsEnabled = true;
    boolean zoomGesturesEnabled = true;
    boolean scaleControlEnabled = true;
    int mapType = BaiduMap.MAP_TYPE_NORMAL;
    MapStatus mapStatus;

    public BaiduMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public BaiduMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControlEnabled = enabled;
        return this;
    }

    public BaiduMapOptions mapType(int mapType) {
        this.mapType = mapType;
        return this;
    }

    public BaiduMapOptions mapStatus(MapStatus status) {
        mapStatus = status;
        return this;
    }
}
