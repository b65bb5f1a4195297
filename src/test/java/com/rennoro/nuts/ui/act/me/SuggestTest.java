/*
 * Sends feedback from SuggestAct. setUp starts the backend, logs in and builds a fresh activity
 * for each test. Non-blank text sent through the toolbar button closes the screen with a success
 * toast, while whitespace-only text leaves it open.
 */
package com.rennoro.nuts.ui.act.me;

import android.widget.EditText;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.ui.act.me.setting.SuggestAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static com.rennoro.nuts.ui.act.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Feedback (SuggestAct). */
@RunWith(RobolectricTestRunner.class)
public class SuggestTest {

    private SuggestAct act;

    @Before
    public void setUp() {
        TestBackend.start();
        loginAs("13800000004", "secret4");
        // Building the activity after the login gives each test its own screen with a user already
        // stored.
        act = Robolectric.buildActivity(SuggestAct.class).setup().get();
    }

    @Test
    public void feedbackIsSent() {
        ((EditText) act.findViewById(R.id.suggest_ed)).setText("希望增加夜间模式");
        click(act.findViewById(R.id.toolbar_right_btn));

        await(act::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankFeedbackCannotBeSent() {
        ((EditText) act.findViewById(R.id.suggest_ed)).setText("   ");
        click(act.findViewById(R.id.toolbar_right_btn));

        // Checked right after the click with no wait, so this shows only that the screen has not
        // finished by that moment.
        assertFalse(act.isFinishing());
    }
}
