/*
 * A title bar with a left slot, a center title and a right text button. The left slot holds either
 * an up arrow or a text button. The three clickable views share this class as their click
 * listener, and onClick maps each view id to one callback of OnEditTileBarListener; taps are
 * ignored while no listener is set. The show and hide methods switch the left slot between arrow
 * and text, so after any of them at most one of the two is visible.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;

public class EditTitleBar extends LinearLayout implements View.OnClickListener {
    private ImageView mUpBtIv;
    private TextView mLeftTextTv;
    private TextView mRightTextTv;
    private TextView mCenterTextTv;
    /**
     * Null until set; onClick checks it before dispatching.
     */
    private OnEditTileBarListener mOnEditTileBarListener;

    public void setOnEditTileBarListener(OnEditTileBarListener onEditTileBarListener) {
        this.mOnEditTileBarListener = onEditTileBarListener;
    }

    public EditTitleBar(Context context) {
        this(context, null);
    }

    public EditTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_title_bar, this, true);
        mUpBtIv = (ImageView) rootView.findViewById(R.id.upBtIv);
        mLeftTextTv = (TextView) rootView.findViewById(R.id.leftTextTv);
        mRightTextTv = (TextView) rootView.findViewById(R.id.rightTextTv);
        mCenterTextTv = (TextView) rootView.findViewById(R.id.centerTextTv);
        // The center text gets no click listener, so only these three views reach onClick.
        mUpBtIv.setOnClickListener(this);
        mLeftTextTv.setOnClickListener(this);
        mRightTextTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mOnEditTileBarListener != null) {
            switch (v.getId()) {
                case R.id.leftTextTv:
                    mOnEditTileBarListener.onLeftTextClick();
                    break;
                case R.id.rightTextTv:
                    mOnEditTileBarListener.onRightTextClick();
                    break;
                case R.id.upBtIv:
                    mOnEditTileBarListener.ontUpButtonClick();
                    break;
            }
        }
    }

    /**
     * Setting the left text also hides the up arrow, so the text takes the arrow's place in the
     * left slot.
     */
    public void setLeftText(String text) {
        mUpBtIv.setVisibility(GONE);
        mLeftTextTv.setVisibility(VISIBLE);
        mLeftTextTv.setText(text);
    }

    public void setRightText(String text) {
        mRightTextTv.setText(text);
    }

    /**
     * Returns what the right button currently displays, as a String.
     */
    public String getRightText() {
        return mRightTextTv.getText().toString();
    }

    /**
     * Also makes the center title visible.
     */
    public void setCenterText(String text) {
        mCenterTextTv.setText(text);
        mCenterTextTv.setVisibility(VISIBLE);
    }

    public TextView getCenterTextTv() {
        return mCenterTextTv;
    }

    /**
     * Shows the arrow and hides the left text, the reverse of hideUpButton.
     */
    public void showUpButton() {
        mUpBtIv.setVisibility(VISIBLE);
        mLeftTextTv.setVisibility(GONE);
    }

    public void hideUpButton() {
        mUpBtIv.setVisibility(GONE);
        mLeftTextTv.setVisibility(VISIBLE);
    }

    /**
     * Hides both left views, leaving the slot empty until showUpButton, hideUpButton or
     * setLeftText is called.
     */
    public void hideLeft() {
        mUpBtIv.setVisibility(GONE);
        mLeftTextTv.setVisibility(GONE);
    }

    public void showRightText() {
        mRightTextTv.setVisibility(VISIBLE);
    }

    public void hideRightText() {
        mRightTextTv.setVisibility(GONE);
    }

    /**
     * Callbacks fired from onClick, on the UI thread, for the up arrow, the left text and the
     * right text.
     */
    public interface OnEditTileBarListener {
        void ontUpButtonClick();

        void onLeftTextClick();

        void onRightTextClick();
    }
}
