/*
 * Wraps a 30-row ListView in a load-more container and reads, by reflection, the scroll listener
 * the container left on the list. It then feeds that listener scroll events by hand and counts how
 * often the load-more handler is called. The field state set in setUp is rebuilt for every test,
 * so the counter starts at 0 each time. Two further tests check that a recycled related-activity
 * row drops its old cover and that the banner gets a real height once laid out.
 */
package com.rennoro.nuts.ui.widget;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ActivityLite;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreContainer;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreHandler;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreListViewContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Load-more rules of the list container: a page is asked for at the list's end only while more pages exist and none is loading; after an error only a tap on the footer asks again. Also the rows of the related-activities strip and the banner's layout. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreListTest {

    private ListView list;
    private Container container;
    private AbsListView.OnScrollListener scroll;
    /**
     * Number of onLoadMore calls the handler has seen. A test reads it after each scroll to see
     * whether a page was asked for.
     */
    private int asked;

    /** Inflation ends with onFinishInflate, which attaches the container to its list. */
    static class Container extends LoadMoreListViewContainer {
        /**
         * Built in code rather than from XML, so onFinishInflate never runs by itself. inflated()
         * calls it by hand after the list is added.
         */
        Container(Activity activity) {
            super(activity);
        }

        void inflated() {
            onFinishInflate();
        }
    }

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            rows.add("row " + i);
        }
        list = new ListView(activity);
        container = new Container(activity);
        container.addView(list);
        // Must follow addView, so the container finds the list it wraps when it attaches.
        container.inflated();
        container.useDefaultFooter();
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        container.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer c) {
                asked++;
            }
        });
        // The platform keeps the listener in a private field. Reading it last picks up whatever
        // the container installed during the setup above.
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        scroll = (AbsListView.OnScrollListener) f.get(list);
    }

    private void scrollToEnd() {
        // First visible 25 plus 6 visible equals the total of 31, so the last item is on screen.
        // Going idle then lets the container decide whether to load.
        scroll.onScroll(list, 25, 6, 31);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void asksForTheNextPageAtTheEndOnlyWhileMoreExist() {
        // Second argument true means more pages exist, which is the precondition for any request.
        container.loadMoreFinish(false, true);
        // With first 0 and 6 visible of 31, the end is not reached, so the count stays 0.
        scroll.onScroll(list, 0, 6, 31);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, asked);

        scrollToEnd();
        assertEquals(1, asked);
        // still loading: no second request
        scrollToEnd();
        assertEquals(1, asked);

        // the last page came: nothing more to ask for
        container.loadMoreFinish(false, false);
        scrollToEnd();
        assertEquals(1, asked);
    }

    @Test
    public void afterAnErrorOnlyTheFooterRetries() {
        container.loadMoreFinish(false, true);
        scrollToEnd();
        // After an error, scrolling to the end no longer asks; the count stays at the one earlier
        // request.
        container.loadMoreError(0, "error");
        scrollToEnd();
        assertEquals(1, asked);

        // The footer's click is the only retry path, so it raises the count from 1 to 2.
        container.getFooterView().performClick();
        assertEquals(2, asked);
    }

    /** Related activities (ActivityLitesView): a row reused for an activity without a cover keeps no earlier cover. */
    @Test
    public void aReusedRowWithoutCoverShowsNoEarlierCover() {
        Activity activity = (Activity) list.getContext();
        ActivityLite withCover = new ActivityLite("a1", "有封面", null, null);
        withCover.setCover(new Resource("r1"));
        ActivityLite withoutCover = new ActivityLite("a2", "无封面", null, null);
        withoutCover.__setDaoSession(Db.getDefaultDaoSession(activity));
        ActivityLitesView strip = new ActivityLitesView(activity);
        strip.setData(Arrays.asList(withCover, withoutCover));
        RecyclerView.Adapter adapter = strip.mDataRv.getAdapter();
        // One holder bound to position 0 and then position 1 mimics a RecyclerView reusing a row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(strip.mDataRv, 0);
        ImageView cover = row.itemView.findViewById(R.id.imageIv);
        adapter.bindViewHolder(row, 0);
        // Idling lets any image work posted to the main looper finish before the drawable is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(cover.getDrawable());
        adapter.bindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Null after rebinding to the coverless item shows the bind cleared the image left from
        // position 0.
        assertNull(cover.getDrawable());
    }

    /** The banner (BannerLayout) lays out the layout it inflates. */
    @Test
    public void theBannerShowsItsInflatedLayout() {
        Activity activity = (Activity) list.getContext();
        BannerLayout banner = new BannerLayout(activity, new ArrayList<BannerModel>());
        // Attaching to the activity and idling runs measure and layout, without which every height
        // would be 0.
        activity.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner.findViewById(R.id.banner).getHeight() > 0);
    }
}
