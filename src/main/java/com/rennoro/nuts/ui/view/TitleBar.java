/*
 * A title bar built from R.layout.view_title_bar: a left image, a center text, and a right area
 * holding two images and a text. Clicks reach a single TitleBarOnClickListener: the left image
 * reports LEFT, the first right image or the right text reports RIGHT1, and the second right image
 * reports RIGHT2. The first right image and the right text share the RIGHT1 slot, so showing one
 * hides the other.
 */
package com.rennoro.nuts.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;

/**
 * Title bar of the older screens (R.id.title_bar): a back button on the left, a center text, and a
 * right area with two image buttons and a text. Clicks are reported as a TitleButton.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

    public enum TitleButton {
        LEFT, RIGHT1, RIGHT2
    }

    public interface TitleBarOnClickListener {
        /**
         * @return true when the click was consumed
         */
        boolean onClick(TitleButton btnClicked);
    }

    private ImageView mLeftIv;
    private TextView mCenterTv;
    private View mRightArea;
    private ImageView mRight1Iv;
    private ImageView mRight2Iv;
    private TextView mRightTv;
    private TitleBarOnClickListener mTitleBarOnClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout and rootView is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        mLeftIv = (ImageView) rootView.findViewById(R.id.titleLeftIv);
        mCenterTv = (TextView) rootView.findViewById(R.id.titleCenterTv);
        mRightArea = rootView.findViewById(R.id.titleRightArea);
        mRight1Iv = (ImageView) rootView.findViewById(R.id.titleRight1Iv);
        mRight2Iv = (ImageView) rootView.findViewById(R.id.titleRight2Iv);
        mRightTv = (TextView) rootView.findViewById(R.id.titleRightTv);
        mLeftIv.setOnClickListener(this);
        mRight1Iv.setOnClickListener(this);
        mRight2Iv.setOnClickListener(this);
        // the right text acts as the first right button
        mRightTv.setOnClickListener(this);
        // a layout's app:rightText shows the right text as the first right button
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Read only when present, so a bar without the attribute keeps the layout's own defaults
        // for the right image and text.
        if (a.hasValue(R.styleable.TitleBar_rightText)) {
            setRightText(a.getString(R.styleable.TitleBar_rightText));
        }
        a.recycle();
    }

    public void setTitleBarOnClickListener(TitleBarOnClickListener l) {
        mTitleBarOnClickListener = l;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are dropped.
        if (mTitleBarOnClickListener == null) {
            return;
        }
        if (v == mLeftIv) {
            mTitleBarOnClickListener.onClick(TitleButton.LEFT);
        } else if (v == mRight1Iv || v == mRightTv) {
            mTitleBarOnClickListener.onClick(TitleButton.RIGHT1);
        } else if (v == mRight2Iv) {
            mTitleBarOnClickListener.onClick(TitleButton.RIGHT2);
        }
    }

    public void setCenterText(String text) {
        mCenterTv.setText(text);
    }

    /**
     * @param color a color string such as "#cccccc"
     */
    public void setCenterTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, e.g.
        // "cccccc" without the '#'.
        mCenterTv.setTextColor(Color.parseColor(color));
    }

    /**
     * Puts the image in the RIGHT1 slot and hides any right text set earlier.
     */
    public void setRight1ImageResource(int resId) {
        mRightTv.setVisibility(GONE);
        mRight1Iv.setVisibility(VISIBLE);
        mRight1Iv.setImageResource(resId);
    }

    public void setRight2ImageResource(int resId) {
        // Independent of the RIGHT1 slot; only this image's visibility and content change.
        mRight2Iv.setVisibility(VISIBLE);
        mRight2Iv.setImageResource(resId);
    }

    public void setRightText(int resId) {
        // Resolves the string resource and shows it in the RIGHT1 slot, as the String overload
        // does.
        setRightText(getContext().getString(resId));
    }

    public void setRightText(String text) {
        mRight1Iv.setVisibility(GONE);
        mRightTv.setVisibility(VISIBLE);
        mRightTv.setText(text);
    }

    /**
     * Hides both right images and the right text together, since all of them sit inside the right
     * area. Their own visibility settings are kept and come back with showRightArea.
     */
    public void hideRightArea() {
        mRightArea.setVisibility(GONE);
    }

    public void showRightArea() {
        mRightArea.setVisibility(VISIBLE);
    }
}
