/*
 * Footer for load-more lists that shows a frame animation while loading, and a text or end marker
 * otherwise. LoadMoreUIHandler callbacks switch which child views are visible. onLoading calls
 * start, which posts a self-reposting Runnable that decodes each frame, swaps the bitmap and
 * advances with goNextFrame, looping to index 14 after the last frame. The other callbacks and
 * closeAllView begin with reset, which cancels pending callbacks and recycles the bitmap, so the
 * animation stops before the views change.
 */
package com.rennoro.nuts.ui.widget.loadmore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvavio.easyui.util.EasyLog;
import com.rennoro.nuts.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {

    private TextView mTextView;
    private ImageView mImageView;
    private View mLoadingBottomView;

    /**
     * The frame runnable reposts itself only while this reference still yields the view, so
     * clearing it ends the animation.
     */
    private SoftReference<ImageView> mSoftReferenceImageView;

    Bitmap mCurrentBitmap;
    int mCurrentFrame;

    private Handler mHandler = new Handler();
    /**
     * Milliseconds between frames.
     */
    private int mAnimationInterval = 30;

    /**
     * 67 frames. The first pass plays 0 to 66; later passes loop 14 to 66.
     */
    private int[] mAnimationFrames = new int[] {
            R.drawable.up__00000, R.drawable.up__00001, R.drawable.up__00002,
            R.drawable.up__00003, R.drawable.up__00004, R.drawable.up__00005,
            R.drawable.up__00006, R.drawable.up__00007, R.drawable.up__00008,
            R.drawable.up__00009, R.drawable.up__00010, R.drawable.up__00011,
            R.drawable.up__00012, R.drawable.up__00013, R.drawable.up__00014,
            R.drawable.up__00015, R.drawable.up__00016, R.drawable.up__00017,
            R.drawable.up__00018, R.drawable.up__00019, R.drawable.up__00020,
            R.drawable.up__00021, R.drawable.up__00022, R.drawable.up__00023,
            R.drawable.up__00024, R.drawable.up__00025, R.drawable.up__00026,
            R.drawable.up__00027, R.drawable.up__00028, R.drawable.up__00029,
            R.drawable.up__00030, R.drawable.up__00031, R.drawable.up__00032,
            R.drawable.up__00033, R.drawable.up__00034, R.drawable.up__00035,
            R.drawable.up__00036, R.drawable.up__00037, R.drawable.up__00038,
            R.drawable.up__00039, R.drawable.up__00040, R.drawable.up__00041,
            R.drawable.up__00042, R.drawable.up__00043, R.drawable.up__00044,
            R.drawable.up__00045, R.drawable.up__00046, R.drawable.up__00047,
            R.drawable.up__00048, R.drawable.up__00049, R.drawable.up__00050,
            R.drawable.up__00051, R.drawable.up__00052, R.drawable.up__00053,
            R.drawable.up__00054, R.drawable.up__00055, R.drawable.up__00056,
            R.drawable.up__00057, R.drawable.up__00058, R.drawable.up__00059,
            R.drawable.up__00060, R.drawable.up__00061, R.drawable.up__00062,
            R.drawable.up__00063, R.drawable.up__00064, R.drawable.up__00065,
            R.drawable.up__00066
    };

    /**
     * Set only by the boolean constructor and false otherwise. When true, a finished load with
     * nothing more shows a gray icon.
     */
    private boolean showBottomIcon;

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    public LoadMoreDefaultFooterView(Context context) {
        // Chains through the two-argument constructor to the three-argument one, which inflates
        // the views.
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, boolean showBottomIcon) {
        this(context, null);
        // Assigned after setupViews has already run through the chained constructor; it is only
        // read later, in onLoadFinish.
        this.showBottomIcon = showBottomIcon;
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setupViews() {
        // With a non-null root, the layout is attached to this view, so the lookups below search
        // its children.
        LayoutInflater.from(getContext()).inflate(R.layout.views_load_more_default_footer, this);
        mTextView = (TextView) findViewById(R.id.loadMoreDefaultFooterTv);
        mImageView = (ImageView) findViewById(R.id.loadingIv);
        mLoadingBottomView = findViewById(R.id.loading_bottom_view);
        mSoftReferenceImageView = new SoftReference<>(mImageView);
    }

    /**
     * 准备跑下一帧了
     */
    private void goNextFrame() {
        // Example: after frame 66 the index becomes 67, which equals the length, so it wraps to
        // 14.
        int currentFrame = mCurrentFrame + 1;
        if (currentFrame >= mAnimationFrames.length) {
            currentFrame = 14;
        }
        mCurrentFrame = currentFrame;
        EasyLog.d("pull up go frame " + mCurrentFrame);
    }

    /**
     * 开始帧动画
     */
    public synchronized void start() {
        // Removing callbacks first ensures only one runnable chain advances mCurrentFrame. The old
        // bitmap is cleared from the view and recycled before frame 0 is decoded.
        mCurrentFrame = 0;
        mHandler.removeCallbacksAndMessages(null);
        mImageView.setImageBitmap(null);
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
            mCurrentBitmap = null;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // If the view is gone, run returns without reposting and the animation ends.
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
                        // Returning here skips goNextFrame and postDelayed, so a decode failure
                        // stops the loop.
                        return;
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    // The new frame is shown before the previous bitmap is recycled, so the view
                    // never draws a recycled bitmap.
                    imageView.setImageBitmap(mCurrentBitmap);
                    if (preBitmap != null && !preBitmap.isRecycled()) {
                        preBitmap.recycle();
                    }
                    goNextFrame();
                    mHandler.postDelayed(this, mAnimationInterval);
                }
            }
        };
        mHandler.post(runnable);
    }

    /**
     * 重置到原始状态
     */
    private void reset(){
        // Removing all handler callbacks stops any running frame chain. The view is cleared before
        // the bitmap is recycled.
        mCurrentFrame = 0;
        mHandler.removeCallbacksAndMessages(null);
        if (mImageView != null) {
            mImageView.setImageBitmap(null);
        }
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
            mCurrentBitmap = null;
        }
    }

    public void destroy() {
        reset();
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.GONE);
        mLoadingBottomView.setVisibility(View.GONE);
        mTextView.setText(R.string.load_more_loading);
        mImageView.setVisibility(View.VISIBLE);
        start();
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // When nothing more remains, the bottom marker is shown. Otherwise the footer becomes
        // INVISIBLE, which still keeps its layout space. The empty flag is not read here.
        reset();
        if (!hasMore) {
            mImageView.setVisibility(View.GONE);
            mImageView.setImageBitmap(null);
            mTextView.setVisibility(GONE);
            mLoadingBottomView.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);

            if (showBottomIcon) {
                mImageView.setVisibility(View.VISIBLE);
                // Runs after reset has stopped the animation, so the static icon is not
                // overwritten by a later frame.
                mImageView.setImageResource(R.drawable.nut_icon_gray);
            }
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 停止动画并隐藏所有的视图
     */
    public void closeAllView() {
        // Hides the children but leaves this footer's own visibility unchanged.
        reset();
        mImageView.setVisibility(GONE);
        mTextView.setVisibility(GONE);
        mLoadingBottomView.setVisibility(GONE);
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        // Stops any animation and shows a text prompt in place of the image.
        reset();
        setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.GONE);
        mImageView.setImageBitmap(null);
        mTextView.setVisibility(VISIBLE);
        mTextView.setText(R.string.load_more_click_to_load_more);
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        // Leaves the footer's own visibility as it was and shows the error text.
        reset();
        mImageView.setVisibility(View.GONE);
        mImageView.setImageBitmap(null);
        mTextView.setVisibility(VISIBLE);
        mTextView.setText(R.string.load_more_error);
    }
}
