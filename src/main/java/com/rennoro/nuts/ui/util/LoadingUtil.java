/*
 * Drives a two-frame loading animation on the main thread. startAnimator posts a runnable that
 * hands the next drawable id to the callback and reposts itself every FRAME_TIME ms, until
 * closeAnimator removes it. The shared instance holds only one callback at a time.
 */
package com.rennoro.nuts.ui.util;

import android.os.Handler;
import android.os.Looper;

import com.rennoro.nuts.R;

/**
 * 列表加载中的逐帧动画: startAnimator 后每隔 FRAME_TIME 毫秒把下一帧图片交给回调, closeAnimator 停止
 */
public class LoadingUtil {

    private static final long FRAME_TIME = 120;

    private static final int[] FRAMES = {R.drawable.common_loading_frame_1, R.drawable.common_loading_frame_2};

    private static LoadingUtil sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LoadingCallBack mCallBack;
    private int mIndex;

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCallBack == null) {
                return;
            }
            // The index keeps growing and the modulus picks the frame, giving 0, 1, 0, 1 and so
            // on.
            mCallBack.callBack(FRAMES[mIndex % FRAMES.length]);
            mIndex++;
            mHandler.postDelayed(this, FRAME_TIME);
        }
    };

    public static LoadingUtil getInstance() {
        if (sInstance == null) {
            sInstance = new LoadingUtil();
        }
        return sInstance;
    }

    /**
     * 开始动画; 之前的动画 (和它的回调) 被替换
     */
    public void startAnimator(LoadingCallBack callBack) {
        // Closing first removes any pending frame, so two loops never run on the same runnable and
        // the old callback gets no further frames.
        closeAnimator();
        mCallBack = callBack;
        mIndex = 0;
        mHandler.post(mFrameRunnable);
    }

    public void closeAnimator() {
        mHandler.removeCallbacks(mFrameRunnable);
        mCallBack = null;
    }

    public interface LoadingCallBack {
        void callBack(int pic);
    }
}
