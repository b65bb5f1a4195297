package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not served): the map controller of a {@link MapView}. It keeps the
 * status and "my location" point and has the view redraw them; there are no map tiles.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private MapStatus status;
    private boolean myLocationEnabled;
    private MyLocationData myLocation;

    BaiduMap(MapView view, MapStatus status) {
        this.view = view;
        this.status = status != null ? status : new MapStatus.Builder().build();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.invalidate();
    }

    public void clear() {
        myLocation = null;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    MyLocationData getShownLocation() {
        return myLocationEnabled ? myLocation : null;
    }
}
