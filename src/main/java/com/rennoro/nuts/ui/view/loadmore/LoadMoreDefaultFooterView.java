/*
 * Footer shown under a paged list that reflects the load state: while loading it hides its text
 * and plays a frame animation, otherwise it shows a status message or hides itself. The animation
 * is a runnable on mHandler that decodes one raw resource per tick into mCurrentBitmap, shows it,
 * recycles the previous bitmap and reposts itself. start begins the loop; reset, called by every
 * state other than loading and by destroy, cancels pending ticks and recycles the current bitmap.
 */
package com.rennoro.nuts.ui.view.loadmore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {

    private TextView mTextView;
    private ImageView mImageView;
    /**
     * The animation tick reads the ImageView through this reference and ends its loop without
     * reposting if the reference has been cleared.
     */
    private SoftReference<ImageView> mSoftReferenceImageView;
    /**
     * Delay in milliseconds between frames; 30 ms gives roughly 33 frames a second.
     */
    private int mAnimationInterval = 30;
    /**
     * Index into mAnimationFrames of the frame the next tick will decode; written by start, reset
     * and goNextFrame.
     */
    int mCurrentFrame;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view, and ticks run there and touch the views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Bitmap currently on screen; this view recycles it when a newer frame replaces it or on
     * reset.
     */
    Bitmap mCurrentBitmap;
    /**
     * 67 frame drawables, indices 0 to 66, each decoded on demand by the tick instead of all being
     * held in memory together.
     */
    private int[] mAnimationFrames = {R.drawable.up__00000, R.drawable.up__00001, R.drawable.up__00002, R.drawable.up__00003, R.drawable.up__00004, R.drawable.up__00005, R.drawable.up__00006, R.drawable.up__00007, R.drawable.up__00008, R.drawable.up__00009, R.drawable.up__00010, R.drawable.up__00011, R.drawable.up__00012, R.drawable.up__00013, R.drawable.up__00014, R.drawable.up__00015, R.drawable.up__00016, R.drawable.up__00017, R.drawable.up__00018, R.drawable.up__00019, R.drawable.up__00020, R.drawable.up__00021, R.drawable.up__00022, R.drawable.up__00023, R.drawable.up__00024, R.drawable.up__00025, R.drawable.up__00026, R.drawable.up__00027, R.drawable.up__00028, R.drawable.up__00029, R.drawable.up__00030, R.drawable.up__00031, R.drawable.up__00032, R.drawable.up__00033, R.drawable.up__00034, R.drawable.up__00035, R.drawable.up__00036, R.drawable.up__00037, R.drawable.up__00038, R.drawable.up__00039, R.drawable.up__00040, R.drawable.up__00041, R.drawable.up__00042, R.drawable.up__00043, R.drawable.up__00044, R.drawable.up__00045, R.drawable.up__00046, R.drawable.up__00047, R.drawable.up__00048, R.drawable.up__00049, R.drawable.up__00050, R.drawable.up__00051, R.drawable.up__00052, R.drawable.up__00053, R.drawable.up__00054, R.drawable.up__00055, R.drawable.up__00056, R.drawable.up__00057, R.drawable.up__00058, R.drawable.up__00059, R.drawable.up__00060, R.drawable.up__00061, R.drawable.up__00062, R.drawable.up__00063, R.drawable.up__00064, R.drawable.up__00065, R.drawable.up__00066};


    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.views_load_more_default_footer, this);
        mTextView = (TextView) findViewById(R.id.loadMoreDefaultFooterTv);
        mImageView = (ImageView) findViewById(R.id.loadingIv);
        mSoftReferenceImageView = new SoftReference<ImageView>(mImageView);
    }

    /**
     * Wraps past the last frame to 14 rather than 0: after index 66 comes 14, so frames 0 to 13
     * play once per start and frames 14 to 66 repeat.
     */
    private void goNextFrame() {
        int nextFrame = mCurrentFrame + 1;
        if (nextFrame >= mAnimationFrames.length) {
            nextFrame = 14;
        }

        mCurrentFrame = nextFrame;
        LogUtil.v("pull up go frame " + mCurrentFrame);
    }

    public synchronized void start() {
        mCurrentFrame = 0;

        // Drops any queued tick so repeated start calls never leave two loops running at once.
        mHandler.removeCallbacksAndMessages(null);
        // Detaches the old bitmap from the view before recycling it, so the view is never left
        // drawing a recycled bitmap.
        mImageView.setImageBitmap(null);
        if (mCurrentBitmap != null && !mCurrentBitmap.isRecycled()) {
            mCurrentBitmap.recycle();
            mCurrentBitmap = null;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ImageView imageView = mSoftReferenceImageView.get();
                if (imageView == null) {
                    return;
                }
                int resId = mAnimationFrames[mCurrentFrame];

                // Kept so it can be recycled only after the new frame is on screen.
                Bitmap lastFrame = mCurrentBitmap;
                InputStream imageInputStream = null;
                try {
                    imageInputStream = imageView.getResources().openRawResource(resId);
                    mCurrentBitmap = BitmapFactory.decodeStream(imageInputStream);
                } catch (Exception e) {
                    // A failed decode blanks the image and returns without reposting, which ends
                    // the loop until start is called again.
                    LogUtil.e(e.getMessage(), e);
                    imageView.setImageBitmap(null);
                    return;
                } finally {
                    try {
                        if (imageInputStream != null) {
                            imageInputStream.close();
                        }
                    } catch (IOException e) {
                        //ignore
                    }
                }

                imageView.setImageBitmap(mCurrentBitmap);
                // Recycled only after setImageBitmap has switched the view to the new frame;
                // recycling earlier could leave the view pointing at a recycled bitmap.
                if (lastFrame != null && !lastFrame.isRecycled()) {
                    lastFrame.recycle();
                }

                goNextFrame();
                // Reposting the same runnable keeps the loop going until
                // removeCallbacksAndMessages clears it.
                mHandler.postDelayed(this, mAnimationInterval);
            }
        };
        // The first frame runs as soon as the looper reaches it; later frames follow every
        // mAnimationInterval ms.
        mHandler.post(runnable);
    }

    /**
     * Stops the loop, blanks the image and frees the current bitmap; with no animation running,
     * the steps simply find nothing to cancel or free.
     */
    private void reset() {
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
        setVisibility(VISIBLE);

        // The loading text is set but kept hidden, so only the animation shows while loading.
        mTextView.setVisibility(GONE);
        mTextView.setText(R.string.load_more_loading);

        mImageView.setVisibility(VISIBLE);

        start();
    }


    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        reset();
        // With no more pages the footer shows a final message, where empty picks the no-data text
        // over the no-more text; with more pages it turns INVISIBLE, which keeps its space in the
        // layout.
        if (!hasMore) {
            mImageView.setVisibility(GONE);
            mImageView.setImageBitmap(null);

            mTextView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);

            if (empty) {
                mTextView.setText(R.string.load_more_loaded_empty);
            } else {
                mTextView.setText(R.string.load_more_loaded_no_more);
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        reset();

        setVisibility(VISIBLE);
        mImageView.setVisibility(GONE);
        mImageView.setImageBitmap(null);
        mTextView.setVisibility(VISIBLE);
        mTextView.setText(R.string.load_more_click_to_load_more);
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        // Unlike the other states this leaves the footer's own visibility unchanged, so a footer
        // that is INVISIBLE stays hidden.
        reset();

        mImageView.setVisibility(GONE);
        mImageView.setImageBitmap(null);
        mTextView.setVisibility(VISIBLE);
        mTextView.setText(R.string.load_more_error);
    }
}
