/*
 * Checks the live-browsing screens under Robolectric. LiveListAct, MoreLiveAct and MyLiveAct each
 * host a BasePullRecyclerViewFgm in common_activity_content; listOf fetches it so the tests can
 * poll its data source while network answers arrive through the main looper. The tests check that
 * the list loads a first page of 20 and grows to 24 on scrolling, and that a row keeps its title,
 * price and status inside its bounds. They also check that the author screen holds only that
 * author's lives and that the purchased list loads for a logged-in user.
 */
package com.rennoro.nuts.ui.act.live;

import android.content.Intent;
import android.view.View;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BasePullRecyclerViewFgm;
import com.rennoro.nuts.ui.act.me.live.MyLiveAct;
import com.rennoro.nuts.ui.act.music.AudioTestSupport;
import com.rennoro.nuts.ui.act.recommend.Reading;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.app.FragmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browse lives — the live list with its next page, an author's lives, my purchased lives. */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @Before
    public void setUp() {
        // The backend is started before reset, and the stored user is cleared so each test chooses
        // whether to log in.
        TestBackend.start();
        TestBackend.reset();
        UserModel.clearLoginUser();
    }

    @Test
    public void liveListShowsTheFirstPageThenTheNext() {
        LiveListAct act = Robolectric.buildActivity(LiveListAct.class).setup().get();
        BasePullRecyclerViewFgm<?> fgm = listOf(act);
        // 20 is the first page's size. The later check for 24 means the next page adds four more
        // lives.
        AudioTestSupport.await(() -> fgm.getDataSource().size() == 20);

        // Jumping to position 20 and then scrolling 10000 pixels pushes the list past its last
        // row, which the test counts on to trigger loading the next page.
        fgm.getBaseRecyclerView().scrollToPosition(20);
        fgm.getBaseRecyclerView().smoothScrollBy(0, 10000);
        AudioTestSupport.await(() -> fgm.getDataSource().size() == 24);
    }

    @Test
    public void aLiveRowHoldsItsTitlePriceAndStatus() {
        LiveListAct act = Robolectric.buildActivity(LiveListAct.class).setup().get();
        BasePullRecyclerViewFgm<?> fgm = listOf(act);
        AudioTestSupport.await(() -> fgm.getDataSource().size() > 0);
        // The window is laid out first so getBottom and getHeight hold real values when they are
        // compared.
        Reading.layout(act.getWindow().getDecorView());
        // findViewById on the recycler view returns the first row that carries item_live_layout.
        View row = fgm.getBaseRecyclerView().findViewById(R.id.item_live_layout);
        for (int id : new int[]{R.id.item_live_title, R.id.item_live_price, R.id.item_live_status}) {
            // Each child's bottom is measured relative to the row, so passing means no field
            // reaches below the row's height.
            assertTrue(row.findViewById(id).getBottom() <= row.getHeight());
        }
    }

    @Test
    public void moreLivesShowsOnlyTheAuthorsLives() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreLiveAct.class).putExtra("author_id", "u2");
        MoreLiveAct act = Robolectric.buildActivity(MoreLiveAct.class, intent).setup().get();
        BasePullRecyclerViewFgm<?> fgm = listOf(act);
        AudioTestSupport.await(() -> fgm.getDataSource().size() > 0);
        // Every loaded item is cast to LiveModel and its user id checked, so a single row from
        // another author fails the test.
        for (Object live : fgm.getDataSource()) {
            assertEquals("u2", ((LiveModel) live).getUserId());
        }
    }

    @Test
    public void myLivesListsTheLivesIBought() {
        // MyLiveAct lists purchases for a logged-in user. The final assertion checks that the
        // screen stayed open rather than leaving.
        AudioTestSupport.loginAs("13800000001", "secret1");
        MyLiveAct act = Robolectric.buildActivity(MyLiveAct.class).setup().get();
        BasePullRecyclerViewFgm<?> fgm = listOf(act);
        AudioTestSupport.await(() -> fgm.getDataSource().size() > 0);
        assertFalse(act.isFinishing());
    }

    /**
     * Assumes the activity puts its list fragment in common_activity_content; the cast fails if it
     * does not.
     */
    private static BasePullRecyclerViewFgm<?> listOf(FragmentActivity act) {
        return (BasePullRecyclerViewFgm<?>) act.getSupportFragmentManager().findFragmentById(R.id.common_activity_content);
    }
}
