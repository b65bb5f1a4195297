/*
 * Checks the common header and content frame that MoreActivityAct gets from its base classes,
 * opening the screen with the author_id extra it needs. The tests cover the title, divider,
 * content container and status bar spacer height, and that back finishes the screen. They also
 * check that right text keeps the back arrow, that showing the empty view hides the search-empty
 * view, and that the screen finishes when opened without its extra.
 */
package com.rennoro.nuts.ui.act.base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.ui.act.campaign.more.MoreActivityAct;
import com.rennoro.nuts.ui.widget.StatusBarUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The common header every screen gets from LibBaseAct / BaseAct. */
@RunWith(RobolectricTestRunner.class)
public class BaseActTest {

    @Before
    public void setUp() {
        // Started before each test so the screen's loading has a backend.
        TestBackend.start();
    }

    @Test
    public void screenLayoutSitsUnderTheCommonHeaderAndBackFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivityAct.class);
        intent.putExtra("author_id", "u1");
        MoreActivityAct act = Robolectric.buildActivity(MoreActivityAct.class, intent).setup().get();

        TextView title = act.findViewById(R.id.toolbar_title_text);
        assertEquals(act.getString(R.string.more_act), title.getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.title_line).getVisibility());
        // the screen's own layout is there, below the header
        assertNotNull(act.findViewById(R.id.common_activity_content));
        // the status bar spacer keeps the full-screen content below the status bar
        int statusBar = StatusBarUtil.getStatusBarHeight(act);
        // Must be positive, otherwise the height check below would pass with a zero-height spacer.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, act.findViewById(R.id.common_status_view).getLayoutParams().height);

        act.findViewById(R.id.toolbar_left_btn).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void rightTextWithArrowKeepsTheBackButtonAndEmptyHidesSearchEmpty() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivityAct.class);
        intent.putExtra("author_id", "u1");
        MoreActivityAct act = Robolectric.buildActivity(MoreActivityAct.class, intent).setup().get();

        // With the flag true, the right text must show and the left image must stay visible.
        act.setRightText("分享", true, null);
        assertEquals(View.VISIBLE, act.findViewById(R.id.toolbar_right_text).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.toolbar_left_img).getVisibility());

        BaseRecyclerViewFgm list = (BaseRecyclerViewFgm) act.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
        // Search-empty is shown first and the empty view after it; the later call must leave the
        // search-empty layout GONE.
        list.showSearchEmptyView(true);
        list.showEmptyView(true);
        assertEquals(View.GONE, list.getView().findViewById(R.id.common_search_empty_layout).getVisibility());
    }

    @Test
    public void screenOpenedWithoutItsExtraFinishes() {
        MoreActivityAct act = Robolectric.buildActivity(MoreActivityAct.class).setup().get();
        // Without an author_id extra the screen must finish during setup.
        assertTrue(act.isFinishing());
    }
}
