/*
 * Plays a short timed intro and then opens the home screen. onCreate sizes a radial gradient from
 * the display width and sets it as the root background. It then starts two animations together: a
 * ValueAnimator that rebuilds the gradient on every frame, moving from the start colour pair to
 * the end pair over 1200 ms, and the logo's frame animation. Two runnables on the app's shared
 * handler follow: the text fades in at 800 ms and the home activity is launched at 1800 ms.
 * onDestroy removes both runnables so neither runs after the activity is gone.
 */
package com.rennoro.nuts.ui.activity;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.GradientBGEvaluator;
import com.rennoro.nuts.util.ViewUtil;

public class SplashActivity extends BaseActivity {
    ImageView mLogoIv;
    View mRootContainer;
    View mTextContainer;

    /**
     * Gradient radius in pixels, used by every drawable from getGradientDrawable; initVariables
     * must set it before any drawable is built.
     */
    int mRadius;
    /**
     * The start pair seeds both the first background and keyframe 0; the end pair is keyframe 1.
     */
    int mStartCenterColor = 0xfff7f4f0;
    int mStartOutsideColor = 0xfff7f4f0;
    int mEndCenterColor = 0xfff7f4f0;
    int mEndOutsideColor = 0xffeee5d6;

    private Runnable mDoTextAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            doTextAnimation();
        }
    };
    /**
     * Runs once, 1800 ms after onCreate: it starts HomeActivity, finishes the splash so it is not
     * left in the back stack, then calls startFadeAnimation as the last step of the switch.
     */
    private Runnable mGoHomeRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
            startFadeAnimation();
        }
    };

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initVariables sets mRadius before initViews builds the first gradient,
        // and initViews finds mRootContainer and mLogoIv before the animations use them.
        initVariables();
        initViews();
        doBackgroundAnimation();
        doLogoAnimation();
        // Both delays count from this point, so the text fades in 800 ms after the background and
        // logo start, and the home screen opens 1000 ms after that.
        MyApp.globalHandler.postDelayed(mDoTextAnimationRunnable, 800);
        MyApp.globalHandler.postDelayed(mGoHomeRunnable, 1800);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callbacks keeps a runnable from touching views or launching
        // HomeActivity once this activity is destroyed, for example when the user leaves within
        // 1800 ms.
        MyApp.globalHandler.removeCallbacks(mDoTextAnimationRunnable);
        MyApp.globalHandler.removeCallbacks(mGoHomeRunnable);
        super.onDestroy();
    }

    private void initVariables() {
        // Half the diagonal of a square whose side is the display width: for a width of 1080 px,
        // hypot(1080, 1080) ≈ 1527.4, which halves and truncates to 763.
        mRadius = (int) (Math.hypot(ViewUtil.getDisplayWidth(this), ViewUtil.getDisplayWidth(this)) / 2d);
    }

    private void initViews() {
        mTextContainer = findViewById(R.id.textContainer);
        mLogoIv = (ImageView) findViewById(R.id.logoIv);
        mRootContainer = findViewById(R.id.rootContainer);
        // Sets the start gradient as a fixed background so the screen already shows it before the
        // animator's first frame.
        GradientDrawable gradientDrawable = getGradientDrawable(mStartCenterColor, mStartOutsideColor);
        mRootContainer.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Builds a radial gradient centred on the view, running from centerColor in the middle to
     * outsideColor at mRadius.
     */
    private GradientDrawable getGradientDrawable(int centerColor, int outsideColor) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                new int[]{centerColor, outsideColor});
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(mRadius);
        gradientDrawable.setGradientCenter(0.5f, 0.5f);
        return gradientDrawable;
    }

    private void doLogoAnimation() {
        // The logo resource must inflate to an AnimationDrawable, because getDrawable is cast to
        // that type and any other drawable would throw ClassCastException.
        mLogoIv.setImageResource(R.anim.logo_anim);
        AnimationDrawable drawable = (AnimationDrawable) mLogoIv.getDrawable();
        drawable.start();
    }

    private void doTextAnimation() {
        // Fades mTextContainer from transparent to opaque over 500 ms.
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(500);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view's own alpha is raised to 1 when the fade starts, so the animation's
                // 0-to-1 alpha alone decides what is visible.
                mTextContainer.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mTextContainer.startAnimation(alphaAnim);
    }

    private void doBackgroundAnimation() {
        // Keyframes at fractions 0 and 1 hold the start and end colour pairs; GradientBGEvaluator
        // interpolates between them on each frame.
        Keyframe keyframe1 = Keyframe.ofObject(0, new GradientBGEvaluator.GradientDef(mStartCenterColor, mStartOutsideColor));
        Keyframe keyframe4 = Keyframe.ofObject(1, new GradientBGEvaluator.GradientDef(mEndCenterColor, mEndOutsideColor));
        // The value is read back by the same name "gradientDesc" in the update listener below.
        PropertyValuesHolder phv = PropertyValuesHolder.ofKeyframe("gradientDesc", keyframe1, keyframe4);
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(phv);
        valueAnimator.setEvaluator(new GradientBGEvaluator());
        valueAnimator.setTarget(mRootContainer);
        valueAnimator.setDuration(1200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A new drawable is built and set on every frame from the interpolated pair, with
                // startColor at the centre and endColor outside.
                GradientBGEvaluator.GradientDef gradientDef = (GradientBGEvaluator.GradientDef) animation.getAnimatedValue("gradientDesc");
                GradientDrawable gradientDrawable = getGradientDrawable(gradientDef.startColor, gradientDef.endColor);
                mRootContainer.setBackgroundDrawable(gradientDrawable);
            }
        });
        valueAnimator.start();
    }
}
