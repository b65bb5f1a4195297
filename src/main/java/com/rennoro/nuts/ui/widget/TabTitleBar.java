/*
 * Title bar built from an inflated layout with a left slot (up button or left text), a right text,
 * and a middle slot that holds either a title or two tab labels. Every clickable child reports to
 * this view's onClick, which forwards to the single registered OnTabTileBarListener; tab clicks
 * also restyle both tabs and record the chosen index. The show and hide methods keep each slot's
 * alternatives exclusive: showing one of a pair hides the other.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;

public class TabTitleBar extends LinearLayout implements View.OnClickListener {
    private ImageView mUpBtIv;
    private TextView mRightTextTv;
    private TextView mLeftTextTv;
    private TextView mCenterTextTv;
    private TextView mTab1TextTv;
    private TextView mTab2TextTv;
    private LinearLayout mTabContainer;
    private OnTabTileBarListener mOnTabTileBarListener;
    /**
     * 0 for the first tab, 1 for the second; it starts at 0 and only tab clicks or
     * setCurrentSelectIndex change it.
     */
    private int mCurrentSelectIndex;

    public int getCurrentSelectIndex() {
        return mCurrentSelectIndex;
    }

    /**
     * Only stores the index; tab colors and backgrounds are left as they are, so the highlighted
     * tab can differ from this value.
     */
    public void setCurrentSelectIndex(int currentSelectIndex) {
        this.mCurrentSelectIndex = currentSelectIndex;
    }

    public void setOnTabTileBarListener(OnTabTileBarListener onTabTileBarListener) {
        this.mOnTabTileBarListener = onTabTileBarListener;
    }

    public TabTitleBar(Context context) {
        this(context, null);
    }

    public TabTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_title_bar, this, true);
        mUpBtIv = (ImageView) view.findViewById(R.id.upBtIv);
        mLeftTextTv = (TextView) view.findViewById(R.id.leftTextTv);
        mRightTextTv = (TextView) view.findViewById(R.id.rightTextTv);
        mCenterTextTv = (TextView) view.findViewById(R.id.centerTextTv);
        mTab1TextTv = (TextView) view.findViewById(R.id.tab1TextTv);
        mTab2TextTv = (TextView) view.findViewById(R.id.tab2TextTv);
        mTabContainer = (LinearLayout) view.findViewById(R.id.tabContainer);

        // All five listeners point to this view, so onClick tells the sources apart by view id.
        mUpBtIv.setOnClickListener(this);
        mLeftTextTv.setOnClickListener(this);
        mRightTextTv.setOnClickListener(this);
        mTab1TextTv.setOnClickListener(this);
        mTab2TextTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set every click is dropped, including the tab restyling below, so the
        // selected tab cannot change.
        if (mOnTabTileBarListener != null) {
            switch (v.getId()) {
                case R.id.upBtIv:
                    mOnTabTileBarListener.ontUpButtonClick();
                    break;
                case R.id.rightTextTv:
                    mOnTabTileBarListener.onRightTextClick();
                    break;
                case R.id.leftTextTv:
                    mOnTabTileBarListener.onLeftTextClick();
                    break;
                case R.id.tab1TextTv:
                    // The clicked tab takes the focus color and background and the other tab the
                    // unfocused ones before the index is updated and the listener is told, so the
                    // listener already sees the new index through getCurrentSelectIndex.
                    mTab1TextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_focus_font_color));
                    mTab1TextTv.setBackgroundResource(R.drawable.tab_focus_bg_drawable);
                    mTab2TextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_unfocus_font_color));
                    mTab2TextTv.setBackgroundResource(R.drawable.tab_unfocus_bg_drawable);
                    mCurrentSelectIndex = 0;
                    mOnTabTileBarListener.onTab1IndicatorClick();
                    break;
                case R.id.tab2TextTv:
                    mTab2TextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_focus_font_color));
                    mTab2TextTv.setBackgroundResource(R.drawable.tab_focus_bg_drawable);
                    mTab1TextTv.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_unfocus_font_color));
                    mTab1TextTv.setBackgroundResource(R.drawable.tab_unfocus_bg_drawable);
                    mCurrentSelectIndex = 1;
                    mOnTabTileBarListener.ontTab2IndicatorClick();
                    break;
            }
        }
    }

    /**
     * Switches the left slot from the up button to text.
     */
    public void setLeftText(String text) {
        mUpBtIv.setVisibility(GONE);
        mLeftTextTv.setVisibility(VISIBLE);
        mLeftTextTv.setText(text);
    }

    public void setRightText(String text) {
        mRightTextTv.setText(text);
    }

    public String getRightText() {
        return mRightTextTv.getText().toString();
    }

    /**
     * Setting a title also hides the tab container, so showTabIndicator is needed later to bring
     * the tabs back.
     */
    public void setCenterText(String text) {
        mCenterTextTv.setText(text);
        mCenterTextTv.setVisibility(VISIBLE);
        mTabContainer.setVisibility(GONE);
    }

    public void setTab1IndicatorText(String text) {
        mTab1TextTv.setText(text);
    }

    public void setTab2IndicatorText(String text) {
        mTab2TextTv.setText(text);
    }

    public void showUpButton() {
        mUpBtIv.setVisibility(VISIBLE);
        mLeftTextTv.setVisibility(GONE);
    }

    public void hideUpButton() {
        mUpBtIv.setVisibility(GONE);
        mLeftTextTv.setVisibility(VISIBLE);
    }

    /**
     * Hides both left alternatives, unlike hideUpButton, which falls back to the left text.
     */
    public void hideLeft() {
        mUpBtIv.setVisibility(GONE);
        mLeftTextTv.setVisibility(GONE);
    }

    /**
     * Tabs and the center title share the middle; each method of this pair shows one and hides the
     * other.
     */
    public void showTabIndicator() {
        mTabContainer.setVisibility(VISIBLE);
        mCenterTextTv.setVisibility(GONE);
    }

    public void hideTabIndicator() {
        mTabContainer.setVisibility(GONE);
        mCenterTextTv.setVisibility(VISIBLE);
    }

    public void showRightText() {
        mRightTextTv.setVisibility(VISIBLE);
    }

    public void hideRightText() {
        mRightTextTv.setVisibility(GONE);
    }


    /**
     * Callbacks for the bar's five clickable children; onClick calls the matching method once per
     * click on its child.
     */
    public interface OnTabTileBarListener {
        void ontUpButtonClick();

        void onLeftTextClick();

        void onRightTextClick();

        void onTab1IndicatorClick();

        void ontTab2IndicatorClick();
    }
}
