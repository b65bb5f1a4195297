/*
 * A RelativeLayout that holds a week ViewPager pinned at the top and a month pager layout the user
 * drags up to collapse into week mode or down to expand into month mode, using a ViewDragHelper.
 * The drag callbacks clamp the month layout between orignalY and -marginTop, keep layoutTop for
 * onLayout, and switch mMode once the drag passes the row of the shown date (causeRate). Day
 * clicks, backToToday and scrollToDay all run through onWeekCalendarClick or onMonthCalendarClick,
 * which update mChoosedDate and mShowDate and move or re-mark both pagers so they stay on the same
 * date. When a pager comes to rest on a page, its handler recomputes mShowDate, syncs the other
 * pager and notifies the listener. initCalendar must run after inflation and before the navigation
 * methods, because it creates the adapters they use.
 */
package com.rennoro.nuts.ui.widget.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.calendar.adapter.CalendarAdapter;
import com.rennoro.nuts.ui.widget.calendar.adapter.MonthViewPagerAdapter;
import com.rennoro.nuts.ui.widget.calendar.adapter.WeekViewPagerAdapter;
import com.rennoro.nuts.ui.widget.calendar.utils.DateBean;
import com.rennoro.nuts.ui.widget.calendar.utils.OtherUtils;
import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar;
import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar.CalendarType;
import com.rennoro.nuts.ui.widget.calendar.view.CalendarView;
import com.rennoro.nuts.ui.widget.calendar.view.MonthView;
import com.rennoro.nuts.ui.widget.calendar.view.WeekView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StickyCalendar extends RelativeLayout {


    protected Date mShowDate;//当前页面显示的日期，切换月的时候可能会改变
    protected Date mChoosedDate;//当前选择的日期，月历手动点击一个日期的时候，额可能会改变
    /**
     * The week pager is always laid out at the top; it is hidden in month mode and shown once the
     * month layout is dragged up past the threshold.
     */
    ViewPager mWeekPager, mMonthPager;
    /**
     * The only child the drag helper captures; its current top is kept in layoutTop.
     */
    LinearLayout mMonthPagerLayout;
    Context context;
    ListView listview;
    private MonthViewPagerAdapter mMonthViewPagerAdapter;
    private WeekViewPagerAdapter mWeekViewPagerAdapter;
    private IStickyCalendarListener mListener;
    private CalendarType mMode = CalendarType.MONTH;
    /**
     * Start pages for both pagers, so there are pages to swipe back to before the first page
     * shown.
     */
    private int INIT_MONTH_PAGER_INDEX = 120;
    private int INIT_WEEK_PAGER_INDEX = 480;
    private int CALENDAR_ANIMATION_TIME = 100;
    /**
     * Row height in dp; after a month page settles, the month pager's height is rows times this,
     * e.g. 6 rows give 240dp.
     */
    private int CALENDAR_LINE_ITEM_HEIGHT = 40;
    private List<View> monthViews = new ArrayList<View>();
    private List<View> weekViews = new ArrayList<View>();

    /**
     * Set while a click handler moves the pagers, so the page handlers skip recomputing the shown
     * date for those moves.
     */
    private boolean mIsClick = false;
    /**
     * 当前月历占几行（4~6）
     */
    private float lineCount = 6;

    /**
     * Current top of the month layout (0 or negative); onLayout reapplies it so a relayout keeps
     * the dragged position.
     */
    private int layoutTop = 0;
    private ViewDragHelper viewDragHelper;
    /**
     * Month pager top, read in onFinishInflate; it is the lowest the month layout may be dragged.
     */
    private int orignalY;

    /**
     * Distance the layout moves up to show only one row, e.g. a 240px pager with 6 rows gives
     * 200px.
     */
    private int marginTop;

    private float offsetDistance;
    /**
     * Fraction of the month pager height the layout must move up before week mode turns on, e.g.
     * zero-based row 2 of 5 rows gives 0.4.
     */
    private float causeRate;

    private int mTouchSlop;
    /**
     * Down-event coordinates; they are not updated on MOVE, so distances are measured from where
     * the gesture began.
     */
    private int lastX, lastY;
    /**
     * Shared by all six month and week views; the calendar type picks which pager leads the
     * update.
     */
    CalendarView.OnCalendarClickListener mCalendarClickListener = new CalendarView.OnCalendarClickListener() {

        @Override
        public void onCalendarClick(CalendarType type, int row, DateBean dateBean) {
            if (type == CalendarType.WEEK) {
                onWeekCalendarClick(dateBean, true);
            } else {

                onMonthCalendarClick(dateBean, true);
            }

        }
    };

    public StickyCalendar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StickyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StickyCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * May be null; every notification checks for null first.
     */
    public void setCalendarListener(IStickyCalendarListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;

        switch (ev.getAction()) {
            // Record where the gesture starts for the MOVE checks below.
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getX();
                lastY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // With the list scrolled away from its first item and the touch begun below the
                // week pager, a downward move is left uncaptured so the list can scroll back up.
                if (layoutTop <= 0) {
                    if (listview.getFirstVisiblePosition() != 0 && lastY > mWeekPager.getHeight() + mWeekPager.getY()) {
                        if (lastY - ev.getY() < 0) {
                            return ret;
                        }
                    }
                }

                // horizontal moves are left to the pagers
                if ((int) Math.abs(lastX - ev.getX()) >= mTouchSlop) {
                    return ret;
                }
                break;
            default:
                break;
        }

        // Anything not excluded above goes to the drag helper, which starts intercepting once a
        // vertical drag passes the slop.
        ret = viewDragHelper.shouldInterceptTouchEvent(ev);
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the release.
        viewDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After the normal layout, the week pager is put back at the top and the month layout at
        // layoutTop; without this, a relayout triggered by setLayoutParams in the drag callback
        // would snap the layout back.
        super.onLayout(changed, l, t, r, b);
        mWeekPager.layout(0, 0, mWeekPager.getWidth(), mWeekPager.getHeight());
        mMonthPagerLayout.layout(0, layoutTop, mMonthPagerLayout.getWidth(), mMonthPagerLayout.getHeight());
    }

    @Override
    public void computeScroll() {
        // Drives the settle animation started in onViewReleased, repainting until the helper
        // reports it is done.
        if (viewDragHelper.continueSettling(true)) {
            postInvalidate();
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Touch slop separates horizontal page swipes from vertical drags in
        // onInterceptTouchEvent.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        viewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the month layout can be dragged; touches on the week pager or list start no
                // drag.
                return child == mMonthPagerLayout;
            }


            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The layout never moves sideways.
                return 0;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Keeps top within [-marginTop, orignalY]; e.g. with a 240px pager, 6 rows and
                // orignalY 0, a top of -250 becomes -200 and 30 becomes 0.
                marginTop = (int) (mMonthPager.getHeight() * ((lineCount - 1) / lineCount));
                if (top >= orignalY) {
                    top = orignalY;
                } else if (top < -marginTop) {
                    top = -marginTop;
                }
                return top;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                marginTop = (int) (mMonthPager.getHeight() * ((lineCount - 1) / lineCount));
                // Recorded for onLayout, never above the collapsed position.
                layoutTop = top <= -marginTop ? -marginTop : top;

                // Threshold is -height * causeRate; e.g. 240px and 0.4 give -96, so moving up past
                // -96 enters week mode and moving down past it returns to month mode.
                if (top <= -mMonthPager.getHeight() * causeRate && dy < 0) {//周模式
                    mWeekPager.setVisibility(VISIBLE);
                    mMode = CalendarType.WEEK;

                } else if (top >= -mMonthPager.getHeight() * causeRate && dy > 0) {
                    mWeekPager.setVisibility(INVISIBLE);
                    mMode = CalendarType.MONTH;

                }

                // The month layout is stretched to this view's full height, and the list container
                // gets that height minus the week pager, e.g. 1000 - 120 = 880px, so the list
                // fills the space as the layout rises.
                RelativeLayout.LayoutParams paramsPage = (LayoutParams) mMonthPagerLayout.getLayoutParams();
                paramsPage.height = StickyCalendar.this.getHeight();
                mMonthPagerLayout.setLayoutParams(paramsPage);

                LoadMoreListViewContainer container = findViewById(R.id.loadMoreContainer);
                if (container != null) {
                    ViewGroup.LayoutParams params = container.getLayoutParams();
                    params.height = paramsPage.height - mWeekPager.getHeight();
                    container.setLayoutParams(params);
                }


            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                marginTop = (int) (mMonthPager.getHeight() * ((lineCount - 1) / lineCount));
                // A release anywhere above the collapsed limit settles by fling direction:
                // downward or still goes back to month mode, upward collapses to one row. A
                // release exactly at -marginTop starts no settle.
                if (releasedChild.getTop() > -marginTop && yvel >= 0) {
                    mMode = CalendarType.MONTH;
                    viewDragHelper.settleCapturedViewAt(0, orignalY);
                    // Invalidating starts the computeScroll loop that animates the settle.
                    invalidate();
                } else if (releasedChild.getTop() > -marginTop && yvel < 0) {
                    mMode = CalendarType.WEEK;
                    viewDragHelper.settleCapturedViewAt(0, -marginTop);
                    invalidate();
                }
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // A non-zero range lets the helper begin vertical drags.
                return mMonthPager.getHeight();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain these ids; the fields are used later without null checks.
        mMonthPagerLayout = (LinearLayout) findViewById(R.id.month_pager_layout);
        listview = (ListView) findViewById(R.id.listview);
        mMonthPager = (ViewPager) findViewById(R.id.month_pager);
        mWeekPager = (ViewPager) findViewById(R.id.week_pager);
        offsetDistance = OtherUtils.dp2px(context, CALENDAR_LINE_ITEM_HEIGHT * 5);
        orignalY = mMonthPager.getTop();
    }

    /**
     * Does nothing before initCalendar, since the adapters are still null.
     */
    public void updateEventDates(List<Date> eventDates) {
        if (mMonthViewPagerAdapter != null) {
            mMonthViewPagerAdapter.updateEvents(eventDates);
        }
        if (mWeekViewPagerAdapter != null) {
            mWeekViewPagerAdapter.updateEvents(eventDates);
        }
    }

    /**
     * Sets both dates to now, then builds three month and three week views; these are found
     * elsewhere as monthViews.get(position % 3). Both pagers start at their initial index with
     * today's calendar.
     */
    public void initCalendar(List<Date> dateList) {
        Calendar calendar = Calendar.getInstance();
        mChoosedDate = java.util.Calendar.getInstance().getTime();

        mShowDate = java.util.Calendar.getInstance().getTime();
        // Sets the drag threshold for today's row before any drag can happen.
        updateCauseRate(SpecialCalendar.getWeekOfMonthPage(mChoosedDate));
        updateCalendarTitle(calendar.getTime());
        int year = calendar.get(calendar.YEAR);
        int month = calendar.get(calendar.MONTH);
        int day = calendar.get(calendar.DATE);


        //月历
        for (int i = 0; i < 3; i++) {
            MonthView monthView = new MonthView(context, dateList, i, year, month);
            monthView.setOnCalendarClickListener(mCalendarClickListener);
            monthViews.add(monthView);
            WeekView weeView = new WeekView(context, dateList, i, year, month, day);
            weeView.setOnCalendarClickListener(mCalendarClickListener);
            weekViews.add(weeView);
        }

        mMonthViewPagerAdapter = new MonthViewPagerAdapter(context, monthViews, dateList, INIT_MONTH_PAGER_INDEX, calendar, mMonthPager);
        mMonthPager.setAdapter(mMonthViewPagerAdapter);
        mMonthPager.setCurrentItem(INIT_MONTH_PAGER_INDEX);
        mMonthPager.setOnPageChangeListener(new OnMonthPagerChangeListener());


        mWeekViewPagerAdapter = new WeekViewPagerAdapter(context, weekViews, dateList, INIT_WEEK_PAGER_INDEX, calendar, mWeekPager);
        mWeekPager.setAdapter(mWeekViewPagerAdapter);
        mWeekPager.setCurrentItem(INIT_WEEK_PAGER_INDEX);
        mWeekPager.setOnPageChangeListener(new OnWeekChangeListener());
    }

    /**
     * Treated as a user click, so the listener also gets onChooseDate for today.
     */
    public void backToToday() {
        DateBean dateBean = new DateBean();
        dateBean.setDate(Calendar.getInstance().getTime());

        if (mMode == CalendarType.WEEK) {
            onWeekCalendarClick(dateBean, true);
        } else {
            onMonthCalendarClick(dateBean, true);
        }
    }

    /**
     * Returns early on the same day as the shown one; otherwise moves without onChooseDate, though
     * onPageSelected still fires if the leading pager changes page.
     */
    public void scrollToDay(Date date) {
        if (date != null) {
            if (date.equals(getCurShowDate()) || SpecialCalendar.isSameDay(getCurShowDate(), date)) {
                return;
            }

            DateBean dateBean = new DateBean();
            dateBean.setDate(date);

            if (mMode == CalendarType.WEEK) {
                onWeekCalendarClick(dateBean, false);
            } else {
                onMonthCalendarClick(dateBean, false);
            }
        }
    }

    /**
     * Acts on the pager of the current mode and never goes below page 0; the move is animated.
     */
    public void lastMonthOrWeek() {
        if (mMode == CalendarType.MONTH) {
            int page = mMonthPager.getCurrentItem();
            if (page > 0) {
                page--;
            }
            mMonthPager.setCurrentItem(page, true);
        } else {
            int page = mWeekPager.getCurrentItem();
            if (page > 0) {
                page--;
            }
            mWeekPager.setCurrentItem(page, true);
        }
    }

    /**
     * Acts on the pager of the current mode, moving one page forward with animation.
     */
    public void nextMonthOrWeek() {
        if (mMode == CalendarType.MONTH) {
            int page = mMonthPager.getCurrentItem();
            if (page < mMonthPager.getAdapter().getCount()) {
                page++;
            }
            mMonthPager.setCurrentItem(page, true);
        } else {
            int page = mWeekPager.getCurrentItem();
            if (page < mWeekPager.getAdapter().getCount()) {
                page++;
            }
            mWeekPager.setCurrentItem(page, true);
        }
    }

    private void checkTodayBtn() {
    }

    /**
     * position is a zero-based row; e.g. row 3 of 6 rows gives 0.5.
     */
    private void updateCauseRate(int position) {
        causeRate = position / lineCount;
    }

    private void updateCalendarTitle(Date date) {
    }

    /**
     * mShowDate is copied before it is overwritten so the change checks compare the old shown date
     * with the new one. The clicked pager is updated first and reports onPageSelected; the other
     * pager is only synced.
     */
    private void onWeekCalendarClick(DateBean dateBean, boolean userClick) {
        mIsClick = true;
        // Copy of the old shown date, used by both change checks below.
        Date tmpDate = SpecialCalendar.deepCopyDate(mShowDate);

        mChoosedDate = SpecialCalendar.deepCopyDate(dateBean.getDate());

        // If the new date falls in another week, the pager moves to that page; otherwise the
        // current page only re-marks the chosen day.
        if (SpecialCalendar.needChangeWeek(tmpDate, mChoosedDate)) {
            mWeekViewPagerAdapter.go2Date(mChoosedDate);
            if (mListener != null) {
                mListener.onPageSelected(CalendarType.WEEK, mWeekPager.getCurrentItem(), mChoosedDate);
            }
        } else {
            mWeekViewPagerAdapter.chooseDate2(mChoosedDate);
        }

        if (SpecialCalendar.needChangeMonth(tmpDate, mChoosedDate)) {
            mMonthViewPagerAdapter.go2Date(mChoosedDate);
        } else {
            mMonthViewPagerAdapter.chooseDate2(mChoosedDate);
        }


        // The shown date follows the choice, and the drag threshold is recomputed for its row.
        mShowDate = SpecialCalendar.deepCopyDate(mChoosedDate);
        checkTodayBtn();
        updateCalendarTitle(mChoosedDate);
        updateCauseRate(SpecialCalendar.getWeekOfMonthPage(mShowDate));

        // onChooseDate goes out only for user-driven choices, not for scrollToDay.
        if (mListener != null && userClick) {
            mListener.onChooseDate(mChoosedDate);
        }
        mIsClick = false;
    }

    /**
     * Same as the week version with the roles swapped: the month pager leads and reports
     * onPageSelected, and the week pager follows.
     */
    private void onMonthCalendarClick(DateBean dateBean, boolean userClick) {
        mIsClick = true;
        Date tmpDate = SpecialCalendar.deepCopyDate(mShowDate);

        mChoosedDate = SpecialCalendar.deepCopyDate(dateBean.getDate());
        if (SpecialCalendar.needChangeMonth(tmpDate, mChoosedDate)) {
            mMonthViewPagerAdapter.go2Date(mChoosedDate);
            if (mListener != null) {
                mListener.onPageSelected(CalendarType.MONTH, mMonthPager.getCurrentItem(), mChoosedDate);
            }
        } else {
            mMonthViewPagerAdapter.chooseDate2(mChoosedDate);
        }

        if (SpecialCalendar.needChangeWeek(tmpDate, mChoosedDate)) {
            mWeekViewPagerAdapter.go2Date(mChoosedDate);
        } else {
            mWeekViewPagerAdapter.chooseDate2(mChoosedDate);
        }


        mShowDate = SpecialCalendar.deepCopyDate(mChoosedDate);
        checkTodayBtn();
        updateCalendarTitle(mChoosedDate);
        updateCauseRate(SpecialCalendar.getWeekOfMonthPage(mShowDate));

        if (mListener != null && userClick) {
            mListener.onChooseDate(mChoosedDate);
        }
        mIsClick = false;
    }

    private void onWeekPageSelected(int position) {
        // Page moves caused by a click handler already updated the dates.
        if (mIsClick) return;
        Date tmpDate = SpecialCalendar.deepCopyDate(mShowDate);
        Calendar cur = mWeekViewPagerAdapter.getFirstDay(position);

        Calendar showDate = Calendar.getInstance();
        showDate.setTime(mShowDate);
        // Keeps the weekday of the previous shown date, e.g. a Wednesday shown, then a swipe to
        // the next week, gives that week's Wednesday.
        cur.set(cur.DAY_OF_WEEK, showDate.get(showDate.DAY_OF_WEEK));

        mShowDate = cur.getTime();
        updateCalendarTitle(mShowDate);
        checkTodayBtn();


        //刷新页面
        mWeekViewPagerAdapter.refreshPage(position, mChoosedDate);
        // WEEK_OF_MONTH is 1-based, so 1 is subtracted to get the zero-based row updateCauseRate
        // expects.
        updateCauseRate(cur.get(Calendar.WEEK_OF_MONTH) - 1);

        // The month pager follows only when the new week's shown day is in another month.
        if (SpecialCalendar.needChangeMonth(tmpDate, mShowDate)) {
            mMonthViewPagerAdapter.go2DatePage(mShowDate);
        }

        // Notifies only in week mode, so a week pager that is just being synced while hidden sends
        // nothing.
        if (mListener != null && mMode == CalendarType.WEEK) {
            mListener.onPageSelected(CalendarType.WEEK, position, mShowDate);
        }
    }

    private void onMonthPageSelected(int position) {


        // Counts grid rows with Sunday as column 0: a 31-day month starting Friday gives (31 + 5)
        // / 7 = 5 remainder 1, so 6 rows; a 28-day month starting Sunday gives exactly 4.
        Calendar cal = mMonthViewPagerAdapter.getFirstDay(position);
        int daySizeThisMonth = cal.getActualMaximum(Calendar.DATE);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int weekdayOfMonth = cal.get(Calendar.DAY_OF_WEEK) - 1;
        int week = (daySizeThisMonth + weekdayOfMonth) / 7;
        int remainder = (daySizeThisMonth + weekdayOfMonth) % 7;
        if (remainder != 0) {
            ++week;
        }
        lineCount = week;

        // In week mode the collapsed offset depends on the row count, so marginTop and the
        // layout's top margin are reset to keep one row showing, e.g. 5 rows of 40dp give a 200dp
        // pager and a 160dp offset.
        if (mMode == CalendarType.WEEK) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMonthPager.getLayoutParams();
            params.height = (int) lineCount * NumberUtil.dip2px(CALENDAR_LINE_ITEM_HEIGHT);
            mMonthPager.setLayoutParams(params);

            marginTop = (int) (NumberUtil.dip2px(CALENDAR_LINE_ITEM_HEIGHT) * (lineCount - 1));
            layoutTop = -marginTop;
            LayoutParams paramsPage = (LayoutParams) mMonthPagerLayout.getLayoutParams();
            paramsPage.topMargin = layoutTop;
            mMonthPagerLayout.setLayoutParams(paramsPage);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMonthPager.getLayoutParams();
            params.height = (int) lineCount * NumberUtil.dip2px(CALENDAR_LINE_ITEM_HEIGHT);
            mMonthPager.setLayoutParams(params);
        }

        // The resizing above always runs, even when a click caused the page change, because the
        // row count changes with the month.
        if (mIsClick) return;
        Date tmpDate = SpecialCalendar.deepCopyDate(mShowDate);
        Calendar cur = mMonthViewPagerAdapter.getFirstDay(position);

        Calendar showDate = Calendar.getInstance();
        showDate.setTime(mShowDate);
        // Keeps the previous day of month, clamped to the new month's length, e.g. the 31st shown
        // and a swipe to a 30-day month gives the 30th.
        if (showDate.get(Calendar.DAY_OF_MONTH) > cur.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            cur.set(Calendar.DAY_OF_MONTH, cur.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            cur.set(Calendar.DAY_OF_MONTH, showDate.get(Calendar.DAY_OF_MONTH));
        }


        mShowDate = cur.getTime();
        updateCalendarTitle(mShowDate);
        checkTodayBtn();

        //刷新页面
        mMonthViewPagerAdapter.refreshPage(position, mChoosedDate);
        DateBean[] dateBeans = ((CalendarAdapter) ((CalendarView) monthViews.get(position % 3)).getAdapter())
                .getDateBeans();
        for (DateBean d : dateBeans) {
            if (SpecialCalendar.isSameDay(mChoosedDate, d.getDate())) {
                break;
            }
        }

        // Zero-based row of the new shown date for the drag threshold.
        updateCauseRate(cur.get(Calendar.WEEK_OF_MONTH) - 1);

        // The week pager follows only when the new shown date is in another week.
        if (SpecialCalendar.needChangeWeek(tmpDate, mShowDate)) {
            mWeekViewPagerAdapter.go2DatePage(mShowDate);
        }

        // Notifies only in month mode, like the week handler.
        if (mListener != null && mMode == CalendarType.MONTH) {
            mListener.onPageSelected(CalendarType.MONTH, position, mShowDate);
        }

    }


    /**
     * Null until initCalendar runs.
     */
    public Date getCurShowDate() {
        return mShowDate;
    }

    /**
     * onChooseDate reports user-chosen days; onPageSelected reports page changes of the pager
     * matching the current mode, and click-driven page moves of the leading pager.
     */
    public interface IStickyCalendarListener {
        void onChooseDate(Date date);

        void onPageSelected(CalendarType type, int position, Date date);
    }

    /**
     * Handles a page once the pager rests on it (scroll offset exactly 0), not through
     * onPageSelected.
     */
    class OnWeekChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (positionOffset == 0)
                onWeekPageSelected(position);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Same resting-page rule as the week listener, applied to the month pager.
     */
    class OnMonthPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (positionOffset == 0)
                onMonthPageSelected(position);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
