/*
 * Runs location lookups one after another on a single background looper thread. requestLocation
 * queues a listener in LocationHandler and posts start and request messages, and the handler
 * drives the location client, polling it or restarting it according to the code its
 * requestLocation returns. When the client calls MyLocationListener, the listener sorts the result
 * type and posts MSG_DONE. Handling MSG_DONE records the city, broadcasts a change intent, gives
 * the same result (null if rejected) to every queued listener and clears the queue. Each result
 * cancels any pending stop and schedules a new stop five minutes later.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.bll.LocationCityManager;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Contract:
 * 1. call requestLocation with a listener, which will be trigger when get the result,
 * just call once, the listener will be removed after trigger.
 *
 */
public class MyLocationManager {
    public static final int MSG_START = 1;
    public static final int MSG_STOP = 2;
    public static final int MSG_DONE = 3;
    public static final int MSG_REQUEST_LOCATION = 4;



    /**
     * Called on the background looper thread, not the main thread. It receives the caller's token
     * and the location, which is null when the result was rejected.
     */
    public static interface OnCompletedListener {
        public void onComplete(long token, BDLocation result);
    }

    private static MyLocationManager mInstance;

    /**
     * Synchronized so that concurrent first calls create only one instance and start only one
     * HandlerThread.
     */
    public static synchronized MyLocationManager getInstance() {
        if (mInstance == null) {
            mInstance = new MyLocationManager(MyApp.getContext());
        }
        return mInstance;
    }

    private Looper mLooper;
    private LocationHandler mHandler;

    private MyLocationManager(Context context) {
        HandlerThread thread = new HandlerThread("bd-loc-mgr-thread", Process.THREAD_PRIORITY_DEFAULT);
        thread.start();
        mLooper = thread.getLooper();
        mHandler = new LocationHandler(context, mLooper, new MyLocationListener());
    }

    public long requestLocation(@NonNull OnCompletedListener completedListener) {
        // The token is the current time in milliseconds, so two requests made in the same
        // millisecond get the same token.
        final long token = System.currentTimeMillis();

        mHandler.newRequest(new LocReqParam(token, completedListener));

        return token;
    }

    public void cancelRequest(long token) {

    }


    /**
     * Holds a listener and its token until dispatchResult delivers the result and drops the entry.
     */
    private class LocReqParam {
        final long token;
        final OnCompletedListener listener;

        public LocReqParam(long token, OnCompletedListener listener) {
            this.token = token;
            this.listener = listener;
        }
    }


    private static class LocationHandler extends Handler {
        private static final long STOP_SERVICE_TIME_OUT = 1000 * 60 * 5L;// 5 min

        /**
         * Set once the client accepts a request and cleared on MSG_DONE. While it is set, further
         * MSG_REQUEST_LOCATION messages are ignored and queued listeners wait for the pending
         * result. Only the looper thread reads or writes it.
         */
        private boolean isRequesting = false;
        private List<LocReqParam> mLocReqParams;
        private final LocationClient mLocationClient;

        public LocationHandler(Context context, Looper looper, BDLocationListener listner) {
            super(looper);

            mLocReqParams = new ArrayList<LocReqParam>();

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 设置定位模式 省电
            option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
            option.setAddrType("all");
            option.setCoorType("bd09ll");// 设置坐标类型为百度坐标
            option.setOpenGps(false);// 设置是否使用gps
            option.setNeedDeviceDirect(false);// 设置是否需要位置相关的方向信息
            mLocationClient = new LocationClient(context, option);
            mLocationClient.registerLocationListener(listner);
        }

        /**
         * Runs on the requester's thread while dispatchResult runs on the looper thread, so both
         * lock the handler around the list.
         */
        public synchronized void newRequest(LocReqParam locRequest) {
            mLocReqParams.add(locRequest);
            start();
        }

        /**
         * Every queued listener gets the same result, so requests made while a lookup is in flight
         * share its answer. Null entries are skipped, and the list is emptied afterwards.
         */
        public synchronized void dispatchResult(BDLocation result) {
            for (LocReqParam locReq : mLocReqParams) {
                if (locReq == null || locReq.listener == null) {
                    continue;
                }
                locReq.listener.onComplete(locReq.token, result);
            }
            mLocReqParams.clear();
        }


        /**
         * Start is posted only if the client is not running yet. Messages are handled in order, so
         * the start runs before the request.
         */
        public void start() {
            if (!mLocationClient.isStarted()) {
                sendEmptyMessage(MSG_START);
            }

            sendEmptyMessage(MSG_REQUEST_LOCATION);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START: {
                    if (!mLocationClient.isStarted()) {
                        mLocationClient.start();
                    }
                    break;
                }
                case MSG_STOP: {
                    if (mLocationClient.isStarted()) {
                        mLocationClient.stop();
                    }
                    break;
                }
                case MSG_REQUEST_LOCATION: {
                    if (isRequesting) break;// can only handle one request

                    // Return codes: 1 drops queued request messages and retries only the start
                    // after 500 ms. 2 does nothing. 6 polls again each second. Any other code
                    // marks a request as in flight and waits for the listener.
                    final int ret = mLocationClient.requestLocation();
                    switch (ret) {
                        case 1: {// service not started
                            removeMessages(MSG_REQUEST_LOCATION);
                            sendEmptyMessageDelayed(MSG_START, 500);
                            break;
                        }
                        case 2: {
                            break;
                        }
                        case 6: {// the request has requested
                            removeMessages(MSG_REQUEST_LOCATION);
                            sendEmptyMessageDelayed(MSG_REQUEST_LOCATION, 1000);// check every 1 sec
                            break;
                        }
                        default: {// wait
                            isRequesting = true;
                        }
                    }
                    break;
                }
                case MSG_DONE: {
                    // Cleared first so that the next MSG_REQUEST_LOCATION is acted on again.
                    isRequesting = false;
                    BDLocation bdLocation = (BDLocation) msg.obj;
                    // Only a result with a non-blank city updates the stored city and broadcasts
                    // com.rennoro.nuts.LOCATION_CHANGED. Listeners are notified either way,
                    // possibly with null.
                    if (bdLocation != null
                            && !StringUtil.isBlank(bdLocation.getCity())) {
                        LocationCityManager.getInstance().updateLastLocationCity(bdLocation.getCity());

                        Intent intent = new Intent("com.rennoro.nuts.LOCATION_CHANGED");
                        if (!StringUtil.isBlank(bdLocation.getCity())) {
                            intent.putExtra("city", bdLocation.getCity());
                        }
                        MyApp.getContext().sendBroadcast(intent);
                    }
                    dispatchResult(bdLocation);

                    // Together with the removal in MyLocationListener, this keeps the client
                    // running until five minutes pass without a new result.
                    sendEmptyMessageDelayed(MSG_STOP, STOP_SERVICE_TIME_OUT);// stop service after 5 min
                    break;
                }
            }
        }
    }


	/**
	 * Not static, so it can reach mHandler. It does no work on the callback thread beyond sorting
	 * the result; all state changes happen on the looper.
	 */
	private class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null callback posts no MSG_DONE, so isRequesting stays set and queued listeners
			// keep waiting for a later callback.
			if (location == null) {
				return;
			}

            boolean isValid = false;
			// Receive Location
			final int code = location.getLocType();
			// Only types 61, 65, 66, 68 and 161 are valid. Every other branch, including unknown
			// types, makes listeners receive null.
			if (code >= 502) {
				// Key error.
                isValid = false;
                Log.d("[BDLoc]", " KEY error : " + code);
			} else if (code >= 162 && code <= 167) {
				// The service has failed.
                isValid = false;
                Log.d("[BDLoc]", "Server failed: " + code);
			} else if (code == 67) {
				// Offline location failed.
                isValid = false;
                Log.d("[BDLoc]", "Offline location failed!");
			} else if (code == BDLocation.TypeCriteriaException || code == 63) {
				// Network or criteria exception.
                isValid = false;
                Log.d("[BDLoc]", "Exception occurred: (network-63, criteria-62): " + code);
			} else if (code == 66)  {
				// Success(offline).
                isValid = true;
                Log.d("[BDLoc]", "Success(offline)");
			} else if (code == 68)  {
				// Success(offline after network failure).
                isValid = true;
                Log.d("[BDLoc]", "Success(offline after network failure)");
			} else if (code == 65)  {
				// Success(from cache).
                isValid = true;
                Log.d("[BDLoc]", "Success(from cache)");
			} else if (code == 161)  {
				// Success(Network).
                isValid = true;
                Log.d("[BDLoc]", "Success(Network)");
			} else if (code == 61)  {
				// Success(GPS).
                isValid = true;
                Log.d("[BDLoc]", "Success(GPS)");
			} else {
                isValid = false;
                Log.d("[BDLoc]", "Unknown type " + code);
            }

            // Cancels the pending stop so the client is not stopped while this result is handled;
            // MSG_DONE schedules a fresh one.
            mHandler.removeMessages(MSG_STOP);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_DONE, isValid ? location : null));
		}
	}
}
