/*
 * Drives LiveDetailAct under Robolectric through joining a live. Each test logs a user in, then
 * opens the screen for a live id through open. open waits until the join button is visible and
 * enabled and the private mLive field is set; the test then taps join. A free live must finish the
 * screen and start LiveChatAct with the LiveModel and a calendar flag. A paid live must show the
 * pay dialog and, after its confirm tap, neither finish nor start anything. The last test checks
 * that JoinLiveHintDialogFgm hands back its mobile after the host activity is recreated.
 */
package com.rennoro.nuts.ui.act.live;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.music.AudioTestSupport;
import com.rennoro.nuts.ui.dialog.JoinLiveHintDialogFgm;
import com.rennoro.nuts.ui.dialog.JoinLivePayDialogFgm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join a live from its detail screen — free into the chat room, paid through the (unpaid) pay dialog. */
@RunWith(RobolectricTestRunner.class)
public class LiveJoinTest {

    @Before
    public void setUp() {
        // Order matters here: the backend is started before it is reset and before loginAs sends
        // its request. Any stored user is cleared first, so loginAs starts from a logged-out
        // state.
        TestBackend.start();
        AudioTestSupport.clicksEnabled();
        TestBackend.reset();
        UserModel.clearLoginUser();
        AudioTestSupport.loginAs("13800000003", "secret3");
    }

    @Test
    public void joiningAFreeLiveOpensItsChatRoom() {
        // The test relies on the backend data making l9 free for this user and l7 paid.
        LiveDetailAct act = open("l9");
        act.findViewById(R.id.act_live_detail_join_btn).performClick();

        // Joining leaves the detail screen, so waiting for isFinishing means the chat room's start
        // intent is recorded before it is read.
        AudioTestSupport.await(act::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveChatAct.class.getName(), next.getComponent().getClassName());
        assertEquals("l9", ((LiveModel) next.getSerializableExtra(LiveChatAct.LIVE_INTENT)).getId());
        // The false default makes a missing extra_show_calendar fail the assertion instead of
        // passing silently.
        assertTrue(next.getBooleanExtra("extra_show_calendar", false));
    }

    @Test
    public void joiningAPaidLiveShowsThePayDialogAndStaysUnpaid() {
        LiveDetailAct act = open("l7");
        act.findViewById(R.id.act_live_detail_join_btn).performClick();

        // The pay dialog is added asynchronously, so the fragment manager is polled for its tag
        // before the cast.
        AudioTestSupport.await(() -> act.getSupportFragmentManager().findFragmentByTag("pay_dialog") != null);
        JoinLivePayDialogFgm dialog = (JoinLivePayDialogFgm) act.getSupportFragmentManager().findFragmentByTag("pay_dialog");
        dialog.getDialog().findViewById(R.id.join_live_pay_confirm).performClick();
        // With a condition that is already true, await skips its loop and idles the main looper
        // just once. Anything the confirm tap posted has therefore run before the negative checks.
        AudioTestSupport.await(() -> true);

        assertFalse(act.isFinishing());
        // Nothing was started: the confirm tap leaves the live unpaid, so the flow never reaches
        // the chat room.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAttendeeGoesStraightIntoTheRoom() {
        // Switches to another account than the one setUp used, clearing the first user before the
        // second logs in.
        UserModel.clearLoginUser();
        AudioTestSupport.loginAs("13800000004", "secret4");
        LiveDetailAct act = open("l3");
        act.findViewById(R.id.act_live_detail_join_btn).performClick();

        // There is no wait here, so the start intent must already be recorded when the click
        // returns. If it were not, next would be null and the next line would throw.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveChatAct.class.getName(), next.getComponent().getClassName());
        assertEquals("l3", ((LiveModel) next.getSerializableExtra(LiveChatAct.LIVE_INTENT)).getId());
    }

    @Test
    public void theHintKeepsItsMobileWhenRecreated() {
        // a plain host: LiveDetailAct's base drops the fragments it gets back
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The mobile goes in through the constructor. executePendingTransactions commits the show
        // before recreate, so the fragment is part of the state the rebuilt activity gets back.
        new JoinLiveHintDialogFgm("13900000009").show(controller.get().getSupportFragmentManager(), "hint_dialog");
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // recreate destroys and rebuilds the activity, so the fragment found below is the restored
        // instance, not the one built above.
        controller.recreate();

        JoinLiveHintDialogFgm hint = (JoinLiveHintDialogFgm) controller.get().getSupportFragmentManager().findFragmentByTag("hint_dialog");
        final String[] mobile = new String[1];
        // The listener is attached to the restored instance. onDismiss stays empty because only
        // the value passed to continueJoin is checked.
        hint.setContinueListener(new JoinLiveHintDialogFgm.OnContinueJoinListener() {
            @Override
            public void continueJoin(String m) {
                mobile[0] = m;
            }

            @Override
            public void onDismiss() {
            }
        });
        hint.getDialog().findViewById(R.id.join_live_hint_continue).performClick();
        // The continue tap must return the same mobile that was given before recreation.
        assertEquals("13900000009", mobile[0]);
    }

    /**
     * Builds and sets up LiveDetailAct for liveId and blocks until the join button is visible and
     * enabled and mLive is loaded. Without this wait, a tap could come before the live has
     * arrived.
     */
    private static LiveDetailAct open(String liveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("live_id", liveId);
        LiveDetailAct act = Robolectric.buildActivity(LiveDetailAct.class, intent).setup().get();
        AudioTestSupport.await(() -> act.findViewById(R.id.act_live_detail_join_btn).getVisibility() == View.VISIBLE
                && act.findViewById(R.id.act_live_detail_join_btn).isEnabled() && loaded(act));
        return act;
    }

    /**
     * Reads the private mLive field by reflection, since it is the only loaded signal the test
     * uses. A renamed field becomes an AssertionError rather than a silent false, so the wait in
     * open cannot just time out without a cause.
     */
    private static boolean loaded(LiveDetailAct act) {
        try {
            Field f = LiveDetailAct.class.getDeclaredField("mLive");
            f.setAccessible(true);
            return f.get(act) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
