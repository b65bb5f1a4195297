/*
 * Pull-to-refresh header that builds a layered scene from pull distance: as the header is dragged,
 * three images rise into place and a light image and cloud layer fade in, and while refreshing two
 * cloud strips scroll left on endless loops. setUp installs a tension indicator on the
 * PtrFrameLayout; onUIPositionChange reads its Y position, converts it to dp, caps it at 90 and
 * feeds it to five mapping methods, each mapping its own dp band to a position, an alpha or both.
 * onUIRefreshBegin starts both scroll animators and onUIReset cancels them and puts the strips
 * back at x = 0.
 */
package com.rennoro.nuts.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.util.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;

public class CloudHeader extends LinearLayout implements PtrUIHandler{

    /**
     * Height in dp of the scene; pull distance is capped at it and the images start this far below
     * their final position.
     */
    private final int TOTAL_HEIGHT_DP = 90;
    private ImageView mFIv;
    private ImageView mMIv;
    private ImageView mBIv;
    private ImageView mLightIv;
    private View mCloudContainer;
    private View mCloud1Container;
    private View mCloud2Container;
    private PtrTensionIndicator mPtrTensionIndicator;
    private ValueAnimator mCloud1MoveAnimator;
    private ValueAnimator mCloud2MoveAnimator;

    public CloudHeader(Context context) {
        super(context);
        initViews();
        initCloudAnimator();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_cloud_header, this, true);
        mFIv = (ImageView) view.findViewById(R.id.fIv);
        mMIv = (ImageView) view.findViewById(R.id.mIv);
        mBIv = (ImageView) view.findViewById(R.id.bIv);
        mLightIv = (ImageView) view.findViewById(R.id.lightIv);
        mCloudContainer = view.findViewById(R.id.cloudContainer);
        mCloud1Container = view.findViewById(R.id.cloud1Container);
        mCloud2Container = view.findViewById(R.id.cloud2Container);
    }

    /**
     * Both animators move a value from 0 to -640 linearly and restart forever; the value is
     * treated as dp and converted to px before setX. Cloud 1 takes 13 s and cloud 2 16 s per
     * cycle, so the strips drift at different speeds.
     */
    private void initCloudAnimator() {
        mCloud1MoveAnimator = ValueAnimator.ofInt(0, -640);
        mCloud1MoveAnimator.setDuration(13000);
        mCloud1MoveAnimator.setInterpolator(new LinearInterpolator());
        mCloud1MoveAnimator.setRepeatMode(ValueAnimator.RESTART);
        mCloud1MoveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mCloud1MoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCloud1Container.setX(DensityUtil.dip2px(MyApp.getContext(), (int)animation.getAnimatedValue()));
            }
        });

        mCloud2MoveAnimator = ValueAnimator.ofInt(0, -640);
        mCloud2MoveAnimator.setDuration(16000);
        mCloud2MoveAnimator.setInterpolator(new LinearInterpolator());
        mCloud2MoveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mCloud2MoveAnimator.setRepeatMode(ValueAnimator.RESTART);
        mCloud2MoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCloud2Container.setX(DensityUtil.dip2px(MyApp.getContext(), (int)animation.getAnimatedValue()));
            }
        });
    }

    public void setUp(PtrFrameLayout ptrFrameLayout) {
        this.mPtrFrameLayout = ptrFrameLayout;
        mPtrTensionIndicator = new PtrTensionIndicator();
        mPtrFrameLayout.setPtrIndicator(mPtrTensionIndicator);
    }


    /**
     * Between 20 and 80 dp of pull the front image slides from 90 dp to 0 and fades in; below the
     * band it is hidden at 90, above it fully shown at 0. Example: posDp 50 gives scale 30/60 =
     * 0.5, top 90 - 45 = 45 dp and alpha 0.5.
     */
    private void setFImageMarginTop(int posDp) {
        float alpha;
        int top;

        if (posDp <= 20) {
            top = TOTAL_HEIGHT_DP;
            alpha = 0;
        } else if (posDp >= 80) {
            top = 0;
            alpha = 1;
        } else {
            float scale = (float) (posDp - 20) / 60;
            top = TOTAL_HEIGHT_DP - (int)(TOTAL_HEIGHT_DP * scale);
            alpha = scale;
        }

        top = DensityUtil.dip2px(MyApp.getContext(), top);

        mFIv.setY(top);
        mFIv.setAlpha(alpha);
    }


    /**
     * Same mapping as the front image shifted by 10 dp, over the band 30 to 90. Example: posDp 60
     * gives scale 0.5, top 45 dp, alpha 0.5.
     */
    private void setMImageMarginTop(int posDp) {
        float alpha;
        int top;

        if (posDp <= 30) {
            top = TOTAL_HEIGHT_DP;
            alpha = 0;
        } else if (posDp >= 90) {
            top = 0;
            alpha = 1;
        } else {
            float scale = (float) (posDp - 30) / 60;
            top = TOTAL_HEIGHT_DP - (int)(TOTAL_HEIGHT_DP * scale);
            alpha = scale;
        }
        top = DensityUtil.dip2px(MyApp.getContext(), top);
        mMIv.setY(top);
        mMIv.setAlpha(alpha);
    }

    /**
     * Position only, alpha untouched; the band 40 to 90 spans 50 dp, so this image moves fastest.
     * Example: posDp 65 gives scale 25/50 = 0.5, top 45 dp.
     */
    private void setBImageMarginTop(int posDp) {
        int top;

        if (posDp <= 40) {
            top = TOTAL_HEIGHT_DP;
        } else if (posDp >= 90) {
            top = 0;
        } else {
            float scale = (float) (posDp - 40) / 50;
            top = TOTAL_HEIGHT_DP - (int)(TOTAL_HEIGHT_DP * scale);
        }
        top = DensityUtil.dip2px(MyApp.getContext(), top);
        mBIv.setY(top);
    }

    /**
     * Alpha rises linearly over the whole 0 to 90 dp range; 45 dp gives 0.5.
     */
    private void setLightAlpha(int posDp) {
        float alpha;
        if (posDp <= 0) {
            alpha = 0;
        } else if (posDp >= 90) {
            alpha = 1;
        } else {
            alpha = (float) posDp / 90;
        }
        mLightIv.setAlpha(alpha);
    }

    /**
     * Fades the cloud container in over 20 to 80 dp, the same band as the front image.
     */
    private void setCloudAlpha(int posDp) {
        float alpha;
        if (posDp <= 20) {
            alpha = 0;
        } else if (posDp >= 80) {
            alpha = 1f;
        } else {
            alpha =  (float) (posDp - 20) / 60;
        }
        mCloudContainer.setAlpha(alpha);
    }


    private PtrFrameLayout mPtrFrameLayout;

    /**
     * cancel leaves the strips wherever they stopped, so their x is reset explicitly.
     */
    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
        mCloud1MoveAnimator.cancel();
        mCloud2MoveAnimator.cancel();
        mCloud2Container.setX(0);
        mCloud1Container.setX(0);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {

        mCloud1MoveAnimator.start();
        mCloud2MoveAnimator.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {

    }

    /**
     * Reads position from the indicator installed in setUp, not from the ptrIndicator argument, so
     * setUp must run before the first position change.
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        int posDp = DensityUtil.px2dip(MyApp.getContext(), mPtrTensionIndicator.getCurrentPosY());
        if (posDp > TOTAL_HEIGHT_DP) {
            posDp = TOTAL_HEIGHT_DP;
        }
        setFImageMarginTop(posDp);
        setMImageMarginTop(posDp);
        setBImageMarginTop(posDp);
        setLightAlpha(posDp);
        setCloudAlpha(posDp);
    }
}
