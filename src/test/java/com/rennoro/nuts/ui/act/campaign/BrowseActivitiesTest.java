/*
 * Covers browsing activities against the test backend started before each test: the activity tab
 * of HomeAct, the category tab fragment, the calendar and CategoryAct. Helpers find a fragment by
 * type in an activity's own fragment manager, tap a header entry and name the screen it starts,
 * and load calendar data before opening CalendarAct. Two more helpers find the month page holding
 * today and click a day with or without activities. Robolectric starts no activity on its own, so
 * opened screens are read from the application's queue of started intents.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.CalendarModel;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.category.HomeAllActivityFgm;
import com.rennoro.nuts.ui.act.campaign.calendar.CalendarAct;
import com.rennoro.nuts.ui.act.campaign.category.CategoryAct;
import com.rennoro.nuts.ui.act.campaign.category.CategoryFgm;
import com.rennoro.nuts.ui.act.campaign.nearby.NearbyAct;
import com.rennoro.nuts.ui.act.topic.TopicListAct;
import com.rennoro.nuts.ui.widget.calendar.adapter.CalendarAdapter;
import com.rennoro.nuts.ui.widget.calendar.utils.DateBean;
import com.rennoro.nuts.ui.widget.calendar.utils.SpecialCalendar;
import com.rennoro.nuts.ui.widget.calendar.view.MonthView;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse activities: the activity tab with its list and entries, the calendar by date, the categories. */
@RunWith(RobolectricTestRunner.class)
public class BrowseActivitiesTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Returns the first top-level fragment of the type, or null. Child fragments are not searched,
     * which the category-tabs test relies on.
     */
    private static <T extends Fragment> T fragment(FragmentActivity act, Class<T> type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Taps an entry of the tab's header and names the screen it opens. */
    private static String opened(HomeCampaignFgm tab, int entry) {
        tab.getView().findViewById(entry).performClick();
        // peek leaves the intent queued so the get below takes it; each call takes exactly one
        // intent, so entries checked in turn don't see earlier ones.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theActivityTabListsActivitiesAndOpensItsEntriesAndADetail() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        ((TabHolder) home.findViewById(R.id.main_tab_bar)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        HomeCampaignFgm tab = fragment(home, HomeCampaignFgm.class);
        // The header entries are tapped only after the tab's list has loaded.
        await(() -> tab.getDataSource().size() > 0);

        assertEquals(CategoryAct.class.getName(), opened(tab, R.id.header_campaign_tab_category));
        assertEquals(NearbyAct.class.getName(), opened(tab, R.id.header_campaign_tab_nearby));
        assertEquals(TopicListAct.class.getName(), opened(tab, R.id.header_campaign_tab_topic));
        // the calendar opens once its dates have come
        assertEquals(CalendarAct.class.getName(), opened(tab, R.id.header_campaign_tab_calendar));

        // Calls the item click directly for the first activity, with a throwaway view.
        tab.onItemClick(new View(home), 0, (ActivityModel) tab.getDataSource().get(0));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CampaignDetailAct.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void theCategoryTabsKeepTheirPagesInTheirOwnFragmentManager() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeActivityFragment tabs = new HomeActivityFragment();
        // commitNow adds the fragment at once, so its child fragment manager can be checked right
        // away.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        await(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeAllActivityFgm));
        // HomeAllActivityFgm must sit in the child manager and not in the activity's own manager.
        assertNull(fragment(act, HomeAllActivityFgm.class));
    }

    @Test
    public void theCategoriesComingAfterTheScreenClosedAreDropped() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeActivityFragment tabs = new HomeActivityFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        // the screen closes while the categories are still on their way
        host.pause().stop().destroy();
        // The loading view still hides when the late answer comes, and the fragment must stay
        // detached afterwards.
        await(() -> tabs.loadingLayout.getVisibility() == View.GONE);
        assertFalse(tabs.isAdded());
    }

    /** The calendar, opened as the activity tab opens it (the dates loaded first), its list filled. */
    private static CalendarAct openCalendar() {
        // the activity tab loads the dates before it opens the calendar
        final boolean[] loaded = new boolean[1];
        // Loads the calendar data first, as the activity tab does; a failure leaves loaded false
        // and await then times out.
        com.rennoro.nuts.model.Calendar.getCalendar(RuntimeEnvironment.getApplication(), new com.rennoro.nuts.model.Calendar.CalendarCallback() {
            @Override
            public void onSuccess(boolean local, com.rennoro.nuts.model.Calendar calendar) {
                loaded[0] = true;
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        await(() -> loaded[0]);
        // Built only after the dates are loaded, then held until its list has entries.
        CalendarAct act = Robolectric.buildActivity(CalendarAct.class).setup().get();
        ListView list = act.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return act;
    }

    /** The month page holding today. */
    private static MonthView thisMonth(CalendarAct act) {
        ViewPager months = act.findViewById(R.id.month_pager);
        MonthView month = null;
        // Scans only the pages the pager has created; the last page that holds today wins, and
        // null comes back if none does.
        for (int i = 0; i < months.getChildCount(); i++) {
            MonthView v = (MonthView) months.getChildAt(i);
            for (DateBean d : ((CalendarAdapter) v.getAdapter()).getDateBeans()) {
                if (SpecialCalendar.isSameDay(d.getDate(), new Date())) month = v;
            }
        }
        return month;
    }

    /** Clicks the first day of this month with (or without) activities; gives its date. */
    private static Date clickDay(MonthView month, boolean withActivities) {
        CalendarAdapter days = (CalendarAdapter) month.getAdapter();
        int pick = -1;
        // The loop runs backwards, so the last assignment is the lowest matching index. With
        // matches at 12 and 5, pick becomes 12 and then 5.
        for (int i = days.getCount() - 1; i >= 0; i--) {
            if (days.getItem(i).isCurrentMonth() && days.hasEvent(days.getItem(i).getDate()) == withActivities) pick = i;
        }
        // The position is passed as both the position and the id.
        month.performItemClick(month.getChildAt(pick), pick, pick);
        return days.getItem(pick).getDate();
    }

    @Test
    public void theCalendarListsTheActivitiesOfItsDatesUnderDateHeaders() {
        CalendarAct act = openCalendar();
        ListView list = act.findViewById(R.id.listview);

        // a day of this month with activities (marked in the grid) lists them under its date
        final String day = DateUtils.getDateStr(clickDay(thisMonth(act), true), DateUtils.FORMATOR_YMD_1);
        // The first list item must be the date header for the clicked day.
        await(() -> day.equals(((CalendarModel) list.getAdapter().getItem(0)).text));
        // More than one item means the header is followed by at least one activity.
        assertTrue(list.getAdapter().getCount() > 1);
        assertTrue(((TextView) act.findViewById(R.id.act_calendar_month)).length() > 0);
    }

    @Test
    public void aDayWithoutActivitiesThenTheListEndKeepsTheCalendarOpen() {
        CalendarAct act = openCalendar();
        ListView list = act.findViewById(R.id.listview);

        // a day of this month with no activities empties the list
        clickDay(thisMonth(act), false);
        shadowOf(Looper.getMainLooper()).idle();
        // the emptied list's end is reached, which asks for more
        ((LoadMoreListViewContainer) act.findViewById(R.id.loadMoreContainer)).tryToPerformLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!act.isFinishing());
    }

    @Test
    public void aCategoryTabListsTheActivitiesOfItsKind() {
        CategoryAct act = Robolectric.buildActivity(CategoryAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryFgm first = fragment(act, CategoryFgm.class);
        // The test passes once the first CategoryFgm found holds data.
        await(() -> first.getDataSource().size() > 0);
    }
}
