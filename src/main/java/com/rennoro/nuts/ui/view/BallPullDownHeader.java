/*
 * Pull-to-refresh header that, once a refresh begins, plays a frame-by-frame bitmap animation in a
 * single ImageView. setUp attaches it to a PtrFrameLayout and installs a tension indicator, after
 * which the layout drives it through the PtrUIHandler callbacks. onUIRefreshBegin calls start,
 * which posts a Runnable on mHandler that decodes one drawable per tick, swaps it into the view,
 * recycles the previous bitmap and reposts itself. onUIReset and destroy both go through reset,
 * which removes pending posts and recycles the current bitmap; after destroy the Runnable stops at
 * its next run.
 */
package com.rennoro.nuts.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class BallPullDownHeader extends LinearLayout implements PtrUIHandler{
    /**
     * Bound to the looper of the thread that constructs the view, so the frame Runnable runs
     * there; start and reset clear all of its pending posts with removeCallbacksAndMessages(null).
     */
    private Handler mHandler = new Handler();

    /**
     * The Runnable reads the view through this reference and stops if it has been cleared.
     */
    private SoftReference<ImageView> mSoftReferenceImageView;
    ImageView mImageIv;
    /**
     * Delay in milliseconds between frames, passed to postDelayed.
     */
    private int mAnimationInterval = 30;
    /**
     * Index into mAnimationFrames of the frame the Runnable decodes next.
     */
    int mCurrentFrame;
    /**
     * The bitmap currently shown; it is recycled when the next frame replaces it, or in start and
     * reset.
     */
    Bitmap mCurrentBitmap;
    /**
     * Set by destroy; makes the Runnable return without decoding or reposting.
     */
    private boolean mIsDestroy;
    private PtrTensionIndicator mPtrTensionIndicator;
    /**
     * 67 drawable ids, indices 0 to 66, played in order; goNextFrame decides how the sequence
     * loops.
     */
    private int[] mAnimationFrames = new int[]{
            R.drawable.down__00000,
            R.drawable.down__00001,
            R.drawable.down__00002,
            R.drawable.down__00003,
            R.drawable.down__00004,
            R.drawable.down__00005,
            R.drawable.down__00006,
            R.drawable.down__00007,
            R.drawable.down__00008,
            R.drawable.down__00009,
            R.drawable.down__00010,
            R.drawable.down__00011,
            R.drawable.down__00012,
            R.drawable.down__00013,
            R.drawable.down__00014,
            R.drawable.down__00015,
            R.drawable.down__00016,
            R.drawable.down__00017,
            R.drawable.down__00018,
            R.drawable.down__00019,
            R.drawable.down__00020,
            R.drawable.down__00021,
            R.drawable.down__00022,
            R.drawable.down__00023,
            R.drawable.down__00024,
            R.drawable.down__00025,
            R.drawable.down__00026,
            R.drawable.down__00027,
            R.drawable.down__00028,
            R.drawable.down__00029,
            R.drawable.down__00030,
            R.drawable.down__00031,
            R.drawable.down__00032,
            R.drawable.down__00033,
            R.drawable.down__00034,
            R.drawable.down__00035,
            R.drawable.down__00036,
            R.drawable.down__00037,
            R.drawable.down__00038,
            R.drawable.down__00039,
            R.drawable.down__00040,
            R.drawable.down__00041,
            R.drawable.down__00042,
            R.drawable.down__00043,
            R.drawable.down__00044,
            R.drawable.down__00045,
            R.drawable.down__00046,
            R.drawable.down__00047,
            R.drawable.down__00048,
            R.drawable.down__00049,
            R.drawable.down__00050,
            R.drawable.down__00051,
            R.drawable.down__00052,
            R.drawable.down__00053,
            R.drawable.down__00054,
            R.drawable.down__00055,
            R.drawable.down__00056,
            R.drawable.down__00057,
            R.drawable.down__00058,
            R.drawable.down__00059,
            R.drawable.down__00060,
            R.drawable.down__00061,
            R.drawable.down__00062,
            R.drawable.down__00063,
            R.drawable.down__00064,
            R.drawable.down__00065,
            R.drawable.down__00066
    };

    public BallPullDownHeader(Context context) {
        super(context);
        initViews();
    }

    /**
     * attachToRoot is true, so the returned view is this header itself and imageIv is looked up
     * inside it.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ball_pull_down_header, this, true);
        mImageIv = (ImageView) view.findViewById(R.id.imageIv);
        mSoftReferenceImageView = new SoftReference<>(mImageIv);
    }

    /**
     * Must be called before onUIReset, which dereferences mPtrFrameLayout.
     */
    public void setUp(PtrFrameLayout ptrFrameLayout) {
        this.mPtrFrameLayout = ptrFrameLayout;
        mPtrTensionIndicator = new PtrTensionIndicator();
        mPtrFrameLayout.setPtrIndicator(mPtrTensionIndicator);
    }

    /**
     * Past the last index it jumps back to 14 rather than 0, so frames 0 to 13 play once per start
     * and 14 to 66 repeat. Example: at 66, next is 67, which is >= 67, so mCurrentFrame becomes
     * 14.
     */
    private void goNextFrame() {
        int next = mCurrentFrame + 1;
        if (next >= mAnimationFrames.length) {
            next = 14;
        }
        this.mCurrentFrame = next;
        LogUtil.v("go frame "+ mCurrentFrame);
    }

    public synchronized void start() {
        this.mCurrentFrame = 0;
        // Removes the Runnable of any earlier start so two loops never run at once.
        mHandler.removeCallbacksAndMessages(null);
        // Detaches the bitmap from the view before recycling it so the view never draws a recycled
        // bitmap.
        mImageIv.setImageBitmap(null);
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
            mCurrentBitmap = null;
        }
        Runnable nextAnimRunnable = new Runnable() {
            @Override
            public void run() {
                ImageView imageView = mSoftReferenceImageView.get();
                if (imageView == null || mIsDestroy) {
                    return;
                }
                int resId = mAnimationFrames[mCurrentFrame];
                InputStream inputStream = null;
                // Kept so the old bitmap is recycled only after the new one is on screen.
                Bitmap oldBitmap = mCurrentBitmap;
                try {
                    inputStream = imageView.getResources().openRawResource(resId);
                    mCurrentBitmap = BitmapFactory.decodeStream(inputStream);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage(), e);
                    imageView.setImageBitmap(null);
                    return;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
                imageView.setImageBitmap(mCurrentBitmap);
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    oldBitmap.recycle();
                }
                goNextFrame();
                // Reposts itself; the loop runs until reset, start or destroy removes it.
                mHandler.postDelayed(this, mAnimationInterval);
            }
        };
        // The first frame is shown on the next handler turn, without the frame delay.
        mHandler.post(nextAnimRunnable);
    }

    /**
     * Shared teardown for onUIReset and destroy; the null check on mImageIv guards the view
     * reference before use.
     */
    private void reset() {
        this.mCurrentFrame = 0;
        mHandler.removeCallbacksAndMessages(null);
        if (mImageIv != null) {
            mImageIv.setImageBitmap(null);
        }
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
            mCurrentBitmap = null;
        }
    }

    /**
     * Restores the background colour, turns off content pinning on the frame layout and stops the
     * animation.
     */
    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
        setBackgroundColor(Color.parseColor("#f7f4f0"));
        mPtrFrameLayout.setPinContent(false);
        reset();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        // Hidden while the refresh is prepared; onUIRefreshBegin shows it again.
        mImageIv.setVisibility(GONE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        mImageIv.setVisibility(VISIBLE);
        start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

    private PtrFrameLayout mPtrFrameLayout;
    /**
     * A later start still posts a Runnable, but it returns at once because mIsDestroy stays true.
     */
    public void destroy() {
        mIsDestroy = true;
        reset();
    }
}
