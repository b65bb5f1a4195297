/*
 * Shows a frame-by-frame image animation as a pull-to-refresh header, driven by PtrFrameLayout's
 * UI callbacks. While the user drags, onUIPositionChange picks a frame from the pull distance and
 * decodes it at once. When refreshing begins, start posts a self-reposting Runnable that shows a
 * frame, advances it with goNextFrame and loops back to index 14 after the last frame. The drag
 * path and the timed loop share mCurrentFrame and mCurrentBitmap. reset cancels every posted
 * callback and recycles the bitmap. setUp must run before the layout raises reset or drag events,
 * since those read mPtrFrameLayout and mPtrTensionIndicator.
 */
package com.rennoro.nuts.ui.widget.loadmore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvavio.easyui.util.EasyLog;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class BallPullDownHeader extends LinearLayout implements PtrUIHandler {

    /**
     * Bitmap now shown in the ImageView; it is recycled once a newer frame replaces it, or on
     * reset.
     */
    Bitmap mCurrentBitmap;
    int mCurrentFrame;

    ImageView mImageIv;

    private PtrFrameLayout mPtrFrameLayout;
    private PtrTensionIndicator mPtrTensionIndicator;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds this view, and frame runnables run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Delay in milliseconds between frames; 30 ms gives roughly 33 frames per second.
     */
    private int mAnimationInterval = 30;
    /**
     * setImage does nothing once this reference has been cleared.
     */
    private SoftReference<ImageView> mSoftReferenceImageView;

    /**
     * 67 frame resources, indices 0 to 66. Dragging selects from the low indices; the timed loop
     * cycles through 14 to 66.
     */
    private int[] mAnimationFrames = new int[] {
            R.drawable.down__00000, R.drawable.down__00001, R.drawable.down__00002,
            R.drawable.down__00003, R.drawable.down__00004, R.drawable.down__00005,
            R.drawable.down__00006, R.drawable.down__00007, R.drawable.down__00008,
            R.drawable.down__00009, R.drawable.down__00010, R.drawable.down__00011,
            R.drawable.down__00012, R.drawable.down__00013, R.drawable.down__00014,
            R.drawable.down__00015, R.drawable.down__00016, R.drawable.down__00017,
            R.drawable.down__00018, R.drawable.down__00019, R.drawable.down__00020,
            R.drawable.down__00021, R.drawable.down__00022, R.drawable.down__00023,
            R.drawable.down__00024, R.drawable.down__00025, R.drawable.down__00026,
            R.drawable.down__00027, R.drawable.down__00028, R.drawable.down__00029,
            R.drawable.down__00030, R.drawable.down__00031, R.drawable.down__00032,
            R.drawable.down__00033, R.drawable.down__00034, R.drawable.down__00035,
            R.drawable.down__00036, R.drawable.down__00037, R.drawable.down__00038,
            R.drawable.down__00039, R.drawable.down__00040, R.drawable.down__00041,
            R.drawable.down__00042, R.drawable.down__00043, R.drawable.down__00044,
            R.drawable.down__00045, R.drawable.down__00046, R.drawable.down__00047,
            R.drawable.down__00048, R.drawable.down__00049, R.drawable.down__00050,
            R.drawable.down__00051, R.drawable.down__00052, R.drawable.down__00053,
            R.drawable.down__00054, R.drawable.down__00055, R.drawable.down__00056,
            R.drawable.down__00057, R.drawable.down__00058, R.drawable.down__00059,
            R.drawable.down__00060, R.drawable.down__00061, R.drawable.down__00062,
            R.drawable.down__00063, R.drawable.down__00064, R.drawable.down__00065,
            R.drawable.down__00066
    };

    public BallPullDownHeader(Context context) {
        super(context);
        initViews();
    }

    private void initViews(){
        // attachToRoot is true, so the layout becomes this view's child and the lookup runs on
        // this view.
        mImageIv = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_ball_pull_down_header,this,true).findViewById(R.id.imageIv);
        mSoftReferenceImageView = new SoftReference<>(mImageIv);
    }

    /**
     * Installs a tension indicator on the frame layout, so getCurrentPosY here reads the same
     * offset the layout tracks.
     */
    public void setUp(PtrFrameLayout ptrFrameLayout){
        mPtrFrameLayout = ptrFrameLayout;
        mPtrTensionIndicator = new PtrTensionIndicator();
        mPtrFrameLayout.setPtrIndicator(mPtrTensionIndicator);
    }

    /**
     * 准备跑下一帧了
     */
    private void goNextFrame() {
        // Example: from frame 66 the next index is 67, which is at least the length of 67, so it
        // wraps to 14. Frames 0 to 13 appear only while dragging.
        int currentFrame = mCurrentFrame + 1;
        if (currentFrame >= mAnimationFrames.length) {
            currentFrame = 14;
        }
        mCurrentFrame = currentFrame;
        EasyLog.d("go frame " + mCurrentFrame);
    }

    /**
     * 开始帧动画
     */
    public synchronized void start() {
        // Each run shows the current frame, advances it and posts itself again. The chain
        // continues until reset removes the handler's callbacks.
        mCurrentFrame = 14;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                setImage();
                goNextFrame();
                mHandler.postDelayed(this, mAnimationInterval);
            }
        };
        mHandler.post(runnable);
    }

    /**
     * 设置当前帧图片
     */
    private void setImage() {
            // The caller must keep mCurrentFrame within 0 to 66; the array lookup is outside the
            // try block. The new bitmap is set on the view before the old one is recycled, so the
            // view never draws a recycled bitmap. If decoding throws, the view is cleared and the
            // previous bitmap is left unrecycled.
            ImageView imageView = mSoftReferenceImageView.get();
            if (imageView != null) {
                int resourceId = mAnimationFrames[mCurrentFrame];
                InputStream is = null;
                Bitmap preBitmap = mCurrentBitmap;
                try {
                    is = imageView.getResources().openRawResource(resourceId);
                    mCurrentBitmap = BitmapFactory.decodeStream(is);
                } catch (Exception e) {
                    EasyLog.e("", e.getMessage(), e);
                    imageView.setImageBitmap(null);
                    return;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                imageView.setImageBitmap(mCurrentBitmap);
                if (preBitmap != null && !preBitmap.isRecycled()) {
                    preBitmap.recycle();
                }
            }
    }

    /**
     * 重置到原始状态
     */
    private void reset(){
        // A null token removes every pending callback and message, which stops the frame loop. The
        // view is cleared before the bitmap is recycled.
        mCurrentFrame = 14;
        mHandler.removeCallbacksAndMessages(null);
        if (mImageIv != null){
            mImageIv.setImageBitmap(null);
        }
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
            mCurrentBitmap = null;
        }
    }

    /**
     * When resume to default status, this method will be invoked.
     * Header view should be reset to default status
     *
     * @param frame
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Restores the header background and unpins the content before stopping the animation.
        this.setBackgroundColor(Color.parseColor("#f7f4f0"));
        mPtrFrameLayout.setPinContent(false);
        reset();
    }

    /**
     * prepare for loading
     *
     * @param frame
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mImageIv.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mImageIv.setVisibility(VISIBLE);
        // The timed loop replaces the drag-driven frames once refreshing starts.
        start();
    }

    /**
     * Refreshing is complete, stop the animation
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Stops the frame loop and frees the current bitmap through reset.
        destroy();
    }

    /**
     * While the user is pulling, show the frame that matches the pull distance.
     *
     * @param isUnderTouch
     * @param status
     * @param ptrIndicator
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (isUnderTouch){
            mImageIv.setVisibility(VISIBLE);
            // Frame = pull offset divided by a step of 75dp over 15. Example: if dip2px(75) gives
            // 150 px, the step is 10, so a 55 px pull shows frame 5 and a 75dp pull reaches frame
            // 15.
            mCurrentFrame = mPtrTensionIndicator.getCurrentPosY() / (int)(NumberUtil.dip2px(75.0F) / 15.0F);
            setImage();
        }
    }

    /**
     * Public entry to reset, so owners can stop the animation and free the bitmap.
     */
    public void destroy() {
        reset();
    }

}
