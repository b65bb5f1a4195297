package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served for the support library): a strip of
 * tabs, one per page of a support ViewPager, titled by the adapter's page titles, with an indicator
 * under the current tab and a hidden badge (MsgView) on each tab. A tab click switches the page unless
 * setIsTabClick(false) was called; the pager's page changes move the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.rgb(0x33, 0x33, 0x33);
    private static final int UNSELECTED_COLOR = Color.rgb(0x99, 0x99, 0x99);

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private boolean isTabClick = true;
    private int currentTab;
    private int tabCount;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes only go to HorizontalScrollView; none of the library's tl_ styling attributes
     * (indicator, colours, text size, tab width) is read, so the fixed colours, 15sp text and
     * equal-width tabs set in this class always apply.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        currentTab = viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    private void addTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = dp(10);
        titleView.setPadding(pad, pad, pad, pad);
        tab.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MsgView msgView = new MsgView(getContext());
        msgView.setVisibility(GONE);
        tab.addView(msgView, new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    if (isTabClick) {
                        viewPager.setCurrentItem(position);
                    }
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Whether a click on a tab switches the pager to its page (the default). */
    public void setIsTabClick(boolean isTabClick) {
        this.isTabClick = isTabClick;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        viewPager.setCurrentItem(position);
        updateTabSelection(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabCount;
    }

    public TextView getTitleView(int position) {
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    public MsgView getMsgView(int position) {
        if (position >= tabCount) {
            position = tabCount - 1;
        }
        return (MsgView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows the tab's badge as a dot, without a number. */
    public void showDot(int position) {
        MsgView msgView = getMsgView(position);
        msgView.setText("");
        msgView.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    /** Places the badge just right of the tab's title, moved by the margins (in dp). */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        final MsgView msgView = getMsgView(position);
        final TextView titleView = getTitleView(position);
        final float left = leftPadding;
        final float bottom = bottomPadding;
        titleView.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msgView.getLayoutParams();
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.leftMargin = titleView.getRight() - titleView.getPaddingRight() + dp(left);
                lp.topMargin = Math.max(0, titleView.getPaddingTop() - dp(bottom));
                msgView.setLayoutParams(lp);
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabCount; i++) {
            TextView title = getTitleView(i);
            boolean selected = i == position;
            title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabsContainer.getChildAt(i).setSelected(selected);
        }
        invalidate();
    }

    /**
     * Empty in this stub: the library moves the indicator along with the swipe and scrolls the
     * strip to keep the current tab in view, while here the indicator jumps only when a page is
     * selected and the strip never scrolls by itself.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount == 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        TextView title = getTitleView(currentTab);
        float inset = title.getLeft() + title.getPaddingLeft();
        float left = tab.getLeft() + inset;
        float right = tab.getLeft() + title.getRight() - title.getPaddingRight();
        // A fixed 2dp bar in the selected title colour; the library's indicator height, width,
        // colour and style attributes have no effect here.
        canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), indicatorPaint);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
