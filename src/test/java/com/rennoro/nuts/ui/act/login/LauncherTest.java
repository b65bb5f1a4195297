/*
 * Starts SplashActivity and reads where it sends the app. launch runs the main looper in 100 ms
 * steps for up to 100 rounds and taps the splash button at round 40. It stops once an activity
 * start is recorded. With no stored user the target must be LoginAct, which opens with its login
 * button. With a user stored through LoginTest.loginAs the target must be HomeAct, which must open
 * with four tabs, be marked foreground and show the user's name on the Me tab.
 */
package com.rennoro.nuts.ui.act.login;

import android.content.Intent;

import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.os.Looper;

import java.time.Duration;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher goes to LoginAct with no stored user and to HomeAct with one; both open. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() {
        // Nothing is cleared here; each test sets up its own stored-user state before launching.
        TestBackend.start();
    }

    @Test
    public void noStoredUserLandsOnLogin() {
        UserModel.clearLoginUser();
        Intent next = launch();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(LoginAct.class, next).setup().get().findViewById(com.rennoro.nuts.R.id.login_login_btn));
    }

    @Test
    public void storedUserLandsOnHomeWithItsTabs() {
        // A user is stored before launching so the splash routes to HomeAct instead of LoginAct.
        LoginTest.loginAs("13800000004", "secret4");
        Intent next = launch();
        assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
        HomeAct home = Robolectric.buildActivity(HomeAct.class, next).setup().get();
        android.view.ViewGroup tabs = home.findViewById(com.rennoro.nuts.R.id.tabbar_tabwidget);
        // Four tabs are expected. The Me tab is the fourth, index 3, which is tapped below.
        assertEquals(4, tabs.getChildCount());
        assertTrue(HomeAct.isForeground);

        // the Me tab shows the stored user
        click(tabs.getChildAt(3));
        // The name view may not exist until the tab's content is loaded, so it is null-checked
        // inside the condition before its text is read.
        await(() -> home.findViewById(com.rennoro.nuts.R.id.user_name) != null
                && "岱岱".equals(((android.widget.TextView) home.findViewById(com.rennoro.nuts.R.id.user_name)).getText().toString()));
    }

    /** A first launch ends on the splash's start button, which is tapped once it shows. */
    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Up to 100 rounds of 100 ms, which is 10 s of looper time. The loop ends as soon as any
        // start is recorded.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The tap comes after 41 idles of 100 ms, about 4.1 s of looper time. The loop keeps
            // going afterwards so the start the tap causes is picked up.
            if (i == 40) {
                click(splash.findViewById(com.rennoro.nuts.R.id.splash_btn));
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Fails with a message instead of a later null pointer when the splash started nothing in
        // 10 s.
        assertNotNull("the launcher went nowhere", next);
        return next;
    }
}
