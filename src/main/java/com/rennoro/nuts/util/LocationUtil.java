/*
 * Wraps an AMap location client in a single shared instance that reports one location session to a
 * caller-supplied listener. startLocation configures and starts the client, then posts a start
 * message. Each non-null fix the client delivers is posted as a finish message. The handler logs a
 * readable summary, picks success or error, and then calls stopLocation, which stops the client
 * and posts a stop message. All listener callbacks run from that handler, never directly from the
 * client callback, and only the listener passed to the latest startLocation is notified.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galvavio.easyui.util.EasyLog;

public class LocationUtil implements AMapLocationListener {
    /**
     * Created lazily by getInstance. The client inside is built from the application context, not
     * from the context passed in.
     */
    private static LocationUtil locationUtil;

    private static final String TAG = LocationUtil.class.getSimpleName();
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Replaced on every startLocation call and null until the first one, which is why each handler
     * branch checks it.
     */
    private OnLocationListener locationListener;

    private LocationUtil(Context context) {
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Client results come back through onLocationChanged below, which only forwards them to
        // the handler.
        locationClient.setLocationListener(this);
    }

    public static LocationUtil getInstance(Context context) {
        if (locationUtil == null) {
            locationUtil = new LocationUtil(context);
        }
        return locationUtil;
    }

    /**
     * A positive interval_time, in milliseconds, asks for repeated fixes; zero or a negative value
     * asks for a single fix. Example: 5000 sets a five-second interval, while 0 switches to
     * once-location mode. The option object is shared and reconfigured on each call, so settings
     * from an earlier call are overwritten.
     */
    public void startLocation(long interval_time, OnLocationListener locationListener) {
        this.locationListener = locationListener;

        if (interval_time > 0) {
            locationOption.setOnceLocation(false);
            locationOption.setInterval(interval_time);
        } else {
            locationOption.setOnceLocation(true);
        }
        locationOption.setNeedAddress(true);

        // Disables the client's location cache so a result is not served from a stored earlier
        // fix.
        locationOption.setLocationCacheEnable(false);

        locationOption.setOnceLocationLatest(false);

        locationClient.setLocationOption(locationOption);

        locationClient.startLocation();

        // The start notice goes through the handler, so the listener hears it on the handler's
        // thread, queued ahead of any result.
        mHandler.sendEmptyMessage(MSG_LOCATION_START);
    }

    public void stopLocation() {
        locationClient.stopLocation();
        mHandler.sendEmptyMessage(MSG_LOCATION_STOP);
    }

    public static final int MSG_LOCATION_START = 0;
    public static final int MSG_LOCATION_FINISH = 1;
    public static final int MSG_LOCATION_STOP = 2;

    /**
     * Uses the no-argument constructor, so it is bound to the looper of the thread that first
     * calls getInstance, and every listener callback runs there.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_LOCATION_START:
                    EasyLog.d(TAG, "正在定位...");
                    if (locationListener != null) {
                        locationListener.onLocationStart();
                    }
                    break;
                case MSG_LOCATION_FINISH:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    String result = getLocationStr(loc);
                    EasyLog.d(TAG, "result: " + result);

                    if (locationListener != null) {
                        // A fix counts as success only when it is non-null and its error code is
                        // LOCATION_SUCCESS; anything else reaches onLocationError.
                        if(loc != null && loc.getErrorCode()==AMapLocation.LOCATION_SUCCESS){
                            locationListener.onLocationChanged(loc);
                        } else {
                            locationListener.onLocationError();
                        }
                    }

                    // Stops after the first delivered result, so even with a positive interval the
                    // session ends here, and onLocationStop follows through another message.
                    stopLocation();
                    break;
                case MSG_LOCATION_STOP:
                    EasyLog.d(TAG, "定位停止");
                    if (locationListener != null) {
                        locationListener.onLocationStop();
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void onLocationChanged(AMapLocation loc) {
        // Null results are dropped, so the listener gets neither success nor error for them.
        if (null != loc) {
            Message msg = mHandler.obtainMessage();
            msg.obj = loc;
            msg.what = MSG_LOCATION_FINISH;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Builds the multi-line log text. On success it lists coordinates, accuracy and provider, then
     * speed, bearing and satellite count for the GPS provider, or the address fields for any other
     * provider. On failure it lists the error code, info and detail. Returns null for a null
     * location.
     */
    private synchronized static String getLocationStr(AMapLocation loc) {
        if (null == loc) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + loc.getLocationType() + "\n");
            sb.append("经    度    : " + loc.getLongitude() + "\n");
            sb.append("纬    度    : " + loc.getLatitude() + "\n");
            sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + loc.getProvider() + "\n");

            if (loc.getProvider().equalsIgnoreCase(
                    android.location.LocationManager.GPS_PROVIDER)) {
                sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + loc.getBearing() + "\n");
                sb.append("星    数    : " + loc.getSatellites() + "\n");
            } else {
                sb.append("国    家    : " + loc.getCountry() + "\n");
                sb.append("省            : " + loc.getProvince() + "\n");
                sb.append("市            : " + loc.getCity() + "\n");
                sb.append("城市编码 : " + loc.getCityCode() + "\n");
                sb.append("区            : " + loc.getDistrict() + "\n");
                sb.append("区域 码   : " + loc.getAdCode() + "\n");
                sb.append("地    址    : " + loc.getAddress() + "\n");
                sb.append("兴趣点    : " + loc.getPoiName() + "\n");
            }
        } else {
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + loc.getErrorCode() + "\n");
            sb.append("错误信息:" + loc.getErrorInfo() + "\n");
            sb.append("错误描述:" + loc.getLocationDetail() + "\n");


        }
        return sb.toString();
    }

    public interface OnLocationListener {
        public void onLocationStart();

        public void onLocationChanged(AMapLocation aMapLocation);

        public void onLocationError();

        public void onLocationStop();
    }

    /**
     * Empty implementations so a caller can override only the callbacks it needs.
     */
    public abstract static class OnLocationAdapter implements OnLocationListener {
        @Override
        public void onLocationStart() {
        }

        @Override
        public void onLocationChanged(AMapLocation loc) {
        }

        @Override
        public void onLocationStop() {
        }

        @Override
        public void onLocationError() {
        }
    }
}
