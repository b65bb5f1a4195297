/*
 * Tests two library base classes through the small subclasses Fgm and Apt. Fgm records the order
 * in which LibraryBaseFragment calls its three hooks, and the test checks that a detach and attach
 * neither rebuilds the view nor calls the hooks again. Apt records the item and index each bind
 * receives, so the test can see how the adapter maps positions across one header, its data and one
 * footer, before and after the footer is hidden.
 */
package com.galvavio.easyui;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.galvavio.easyui.activity.LibraryBaseFragment;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The rules the list screens and every fragment rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryBasesTest {

    @Test
    public void fragmentRunsItsHooksOnceOnTheInflatedView() {
        // setup() brings the activity to resumed, so commitNow takes the fragment straight through
        // creating its view.
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fgm fgm = new Fgm();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fgm).commitNow();
        assertEquals(Arrays.asList("initWidget", "setWidgetState", "initData"), fgm.calls);
        assertNotNull(fgm.getBaseFgmView().findViewById(R.id.easy_dialog_loading_txt));

        // detached and attached again (as a pager does): same view, no second load
        View root = fgm.getView();
        // commitNow applies each transaction before returning, so the checks below see the state
        // after the reattach.
        act.getSupportFragmentManager().beginTransaction().detach(fgm).commitNow();
        act.getSupportFragmentManager().beginTransaction().attach(fgm).commitNow();
        assertSame(root, fgm.getView());
        assertEquals(3, fgm.calls.size());
    }

    @Test
    public void adapterPutsDataBetweenHeadersAndFooters() {
        Context ctx = RuntimeEnvironment.getApplication();
        Apt apt = new Apt(ctx);
        apt.addHeader(new View(ctx));
        apt.addFooter(new View(ctx));
        apt.resetData(Arrays.asList("a", "b", "c"));
        // One header, three data items and one footer give 5.
        assertEquals(5, apt.getItemCount());
        // Header and footer report fixed types: -1000 at position 0 and -2000 at the last
        // position, 4.
        assertEquals(-1000, apt.getItemViewType(0));
        assertEquals(-2000, apt.getItemViewType(4));

        // adapter position 2 binds data item 1
        RecyclerView.ViewHolder holder = apt.onCreateViewHolder(new FrameLayout(ctx), apt.getItemViewType(2));
        // Position 2 minus one header is data index 1, and the subclass hook receives that index
        // rather than the adapter position, hence "b@1".
        apt.onBindViewHolder(holder, 2);
        assertEquals("b@1", apt.bound);

        // the hidden load-more footer leaves the count, page 2 is appended
        apt.setFooterVisibility(false);
        apt.addData(Arrays.asList("d"));
        // One header plus four data items, with the hidden footer no longer counted, give 5 again.
        assertEquals(5, apt.getItemCount());
        // Counts data only: the three from resetData plus the one appended.
        assertEquals(4, apt.getDataSourceCount());
        // getItem takes a data index, so index 3 is the appended "d".
        assertEquals("d", apt.getItem(3));
    }

    /**
     * Reuses the progress dialog layout so that the lookup of easy_dialog_loading_txt has a known
     * view to find.
     */
    public static class Fgm extends LibraryBaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getContentViewId() {
            return R.layout.easy_dialog_progressbar;
        }

        @Override
        public void initWidget(View root) {
            calls.add("initWidget");
        }

        @Override
        public void setWidgetState() {
            calls.add("setWidgetState");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }
    }

    /**
     * Keeps the last bind as data@index so the test can read what the base class handed over.
     */
    static class Apt extends LibraryBaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {
        String bound;

        Apt(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.easy_dialog_progressbar;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(View view) {
            // The subclass is empty because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, String data, int position) {
            bound = data + "@" + position;
        }
    }
}
