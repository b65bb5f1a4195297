/*
 * Shows a calendar above a pinned-section list of activities, and loads the activities one date at
 * a time from a shared date list. Setup or a tapped day picks an index into sDateList, and
 * refresh() clears the paging cursor before getData fetches that date. Each response either sets
 * the cursor for another page of the same date or moves on to the next date. The load-more footer
 * triggers the next fetch. Scrolling the list moves the calendar to the date of the top visible
 * item, and the month label follows the calendar's current page.
 */
package com.rennoro.nuts.ui.act.campaign.calendar;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.galvavio.easyui.util.EasyLog;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.Calendar;
import com.rennoro.nuts.model.CalendarModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.adapter.campaign.CalendarApt;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.calendar.StickyCalendar;
import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarAct extends BaseAct implements StickyCalendar.IStickyCalendarListener, AbsListView.OnScrollListener {

    /**
     * Date strings, filled by initDates and indexed both by mDateIndex and by each loaded item's
     * mDateIndex. A tapped day is found in this list by formatting it with
     * DateUtils.FORMATOR_YMD_1. The field is static, so every instance of this screen shares it.
     */
    static List<String> sDateList;

    @BindView(R.id.loadMoreContainer)
    LoadMoreListViewContainer mLoadMoreContainer;
    private PinnedSectionListView pinnedSectionListView;

    @BindView(R.id.act_calendar_month)
    TextView calendarMonth;
    private StickyCalendar mCalendar;


    /**
     * Last first-visible row seen by onScroll, so the calendar is only moved when this changes.
     */
    private int mListFirstVisiblePos;
    /**
     * Index into sDateList of the date being loaded. -1 means no date, and a value equal to the
     * list size means the last date has been passed.
     */
    private int mDateIndex;
    /**
     * Paging cursor within the current date. 0 starts the date from its first item; otherwise it
     * is one past the st value of the last item received.
     */
    private long mLastSt;
    CalendarApt apt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_calendar);
        ButterKnife.bind(this);

        addExtraViews();
    }

    @Override
    protected void setHeader() {
        setLeftDefaultBack();
        setTitle("日历");
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        mCalendar = (StickyCalendar) findViewById(R.id.calendar);
        mCalendar.initCalendar(Calendar.getDateList());

        // The list is looked up here and used by setWidgetState, so this method must run first.
        // mLoadMoreContainer must already be bound by ButterKnife.bind in onCreate.
        pinnedSectionListView = (PinnedSectionListView) findViewById(R.id.listview);

        mCalendar.setCalendarListener(this);
        mLoadMoreContainer.setOnScrollListener(this);
        mLoadMoreContainer.useDefaultFooter();
    }

    @Override
    protected void setWidgetState() {
        // The adapter only exists from here on, which is why onScroll checks it for null.
        apt = new CalendarApt(this);
        pinnedSectionListView.setAdapter(apt);

        // Load-more never counts as a refresh. It continues from whatever mDateIndex and mLastSt
        // the last response left behind.
        LoadMoreHandler loadMoreHandler = new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                getData(false);
            }
        };
        mLoadMoreContainer.setLoadMoreHandler(loadMoreHandler);

        initDates();
    }

    @OnClick(R.id.act_calendar_last_btn)
    public void lastBtnOnClick() {
        mCalendar.lastMonthOrWeek();
    }

    @OnClick(R.id.act_calendar_next_btn)
    public void nextBtnOnClick() {
        mCalendar.nextMonthOrWeek();
    }

    private void addExtraViews() {

    }

    @Override
    public void onChooseDate(Date date) {
        EasyLog.d("日期:" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + " 被点击");
        String selectDay = DateUtils.getDateStr(date, DateUtils.FORMATOR_YMD_1);
        // indexOf gives -1 for a day not in sDateList, and refresh turns that into an empty list
        // plus a toast.
        mDateIndex = sDateList.indexOf(selectDay);
        refresh();
    }

    @Override
    public void onPageSelected(SpecialCalendar.CalendarType monthOrWeek, int position, Date pageDate) {
        calendarMonth.setText(DateUtils.getDateStr(pageDate, new SimpleDateFormat("yyyy年MM月", Locale.CHINA)));
        EasyLog.d(monthOrWeek.name() + "选择:" + position + " " + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(pageDate));
    }

    private void initDates() {
        sDateList = Calendar.getDateStrList();
        // An empty list leaves the index at -1, so refresh shows the toast instead of sending a
        // request.
        if (CheckTool.isEmpty(sDateList)) {
            mDateIndex = -1;
        } else {
            mDateIndex = 0;
        }
        refresh();
    }

    private void refresh() {
        if (mDateIndex < 0) {
            apt.setData(null);
            NutsToastUtil.toast(this, "该日期无活动");
        } else {
            // With the cursor at 0, the first response replaces the adapter's data instead of
            // adding to it.
            mLastSt = 0;
            getData(true);
        }
    }

    private void getData(final boolean isRefresh) {
        // No date, or past the last date: end loading without requesting anything.
        if (mDateIndex < 0 || mDateIndex >= sDateList.size()) {
            mLoadMoreContainer.loadMoreFinish(false, false);
        } else {
            // The current date's index is sent along with its date string and cursor; no progress
            // view is passed.
            CalendarModel.getActivitiesByDate(this, sDateList.get(mDateIndex), mDateIndex, mLastSt, null, new CalendarModel.CalendarRequestCallback() {
                @Override
                public void onSuccess(boolean isLocal, List<CalendarModel> activities) {
                    // mLastSt is read when the response arrives. Only a refresh still at cursor 0
                    // replaces the data, and every other page is appended.
                    if (isRefresh && mLastSt == 0) {
                        apt.setData(activities);
                        // Stack-from-bottom is switched on if it was off and then switched off, so
                        // it always ends up false after a fresh load.
                        if (!pinnedSectionListView.isStackFromBottom()) {
                            pinnedSectionListView.setStackFromBottom(true);
                        }
                        pinnedSectionListView.setStackFromBottom(false);
                    } else {
                        apt.addData(activities);
                    }

                    // A full page means more items for this date; otherwise move on to the next date
                    if (activities.size() >= 20) {
                        // Example: 20 items whose last st is 1500 give a cursor of 1501 for the
                        // same date. 7 items instead reset the cursor and move the index from,
                        // say, 2 to 3.
                        mLastSt = activities.get(activities.size() - 1).mActivityModel.getSt() + 1;
                    } else {
                        mLastSt = 0;
                        mDateIndex++;
                    }
                    mLoadMoreContainer.loadMoreFinish(false, true);
                }

                @Override
                public void onFailed(String errorMsg) {
                    // Neither index nor cursor changes on failure, so the next load-more repeats
                    // the same request.
                    mLoadMoreContainer.loadMoreError(0, "error");
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When the first visible row has not changed, nothing else happens.
        if (mListFirstVisiblePos == firstVisibleItem) {
            mListFirstVisiblePos = firstVisibleItem;
        } else {
            mListFirstVisiblePos = firstVisibleItem;
            // Nothing happens until the adapter exists and the list has more than one row.
            if (apt != null && totalItemCount > 1) {
                CalendarModel item = apt.getItem(firstVisibleItem);
                if (item != null) {
                    // The item's own mDateIndex picks its date string, which is parsed back to a
                    // Date for the calendar.
                    mCalendar.scrollToDay(DateUtils.getDate(sDateList.get(item.mDateIndex), DateUtils.FORMATOR_YMD_1));
                    EasyLog.d("on scroll -> " + sDateList.get(item.mDateIndex));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the footer only if it is the default footer type, and does so before the base
        // class is torn down.
        if (mLoadMoreContainer != null && mLoadMoreContainer.getFooterView() != null
                && mLoadMoreContainer.getFooterView() instanceof LoadMoreDefaultFooterView)
            ((LoadMoreDefaultFooterView) mLoadMoreContainer.getFooterView()).destroy();
        super.onDestroy();
    }
}
