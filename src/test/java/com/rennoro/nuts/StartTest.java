/*
 * Tests how the program starts, with TestBackend answering the app's requests. launch() builds
 * SplashActivity, runs the main looper until the splash starts another activity, and taps
 * splash_btn if nothing has started. The ad tests first call launch() to get past the first-launch
 * button, then build SplashActivity again while logged in. They wait for the ad's views or stored
 * preferences, then check where a tap, a skip or a missing saved image leads and that home starts
 * only once.
 */
package com.rennoro.nuts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program starts: the Application's start runs; a first launch ends on its start button, a returning one shows the opening ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher; a first launch waits on its splash button, which is tapped. */
    private Intent launch() throws InterruptedException {
        // Started before the activity is built, so the backend can answer the requests the splash
        // sends during setup.
        TestBackend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        // Up to 60 rounds, each a 20 ms sleep plus 100 ms of looper time, checking after each
        // whether the splash started anything.
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(20); // lets the answer of the stand-in arrive
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(app).getNextStartedActivity();
        }
        // Nothing started, so this is a first launch, which waits for its button.
        if (next == null) {
            splash.findViewById(R.id.splash_btn).performClick();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the launcher went nowhere", next);
        return next;
    }

    @Test
    public void applicationStartRuns() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SampleApplication);
        // The static context is set inside SampleApplicationLike's onCreate, so a non-null value
        // shows the Application's start ran under Robolectric.
        assertNotNull("SampleApplicationLike.onCreate ran to its end", SampleApplicationLike.context);
    }

    @Test
    public void returningLaunchShowsTheOpeningAdAndItsTarget() throws Exception {
        // The logged-in state with uid 1 is set before any launch, so the later splash builds in
        // this test run with it.
        UserModel.updateLoginState(true);
        UserModel.setLoginUid("1");
        assertEquals(HomeAct.class.getName(), launch().getComponent().getClassName()); // first launch: start button

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView time = splash.findViewById(R.id.ad_time);
        // Polls up to 100 times until the countdown view becomes visible once the ad answer is
        // handled.
        for (int i = 0; i < 100 && time.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20); // lets the ad's answer arrive
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // The countdown text is one to three seconds followed by s, for example "3s".
        assertTrue(time.getText().toString().matches("[1-3]s")); // the ad's countdown
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bg_pic).getVisibility());
        // Tapping the ad opens its target article, a3 in the backend's seed data, and the splash
        // then waits for that screen's result.
        splash.findViewById(R.id.splash_content).performClick();
        Intent target = shadowOf(splash).getNextStartedActivity();
        assertEquals(ArticleDetailAct.class.getName(), target.getComponent().getClassName());
        assertEquals("a3", target.getStringExtra("article_id"));
        // Returning RESULT_OK from the article is what sends the splash on to HomeAct.
        shadowOf(splash).receiveResult(target, Activity.RESULT_OK, null);
        assertEquals(HomeAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // 跳过 leaves once: the countdown does not start home again afterwards
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.open_adv);
        for (int i = 0; i < 100 && skip.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20); // lets the ad's answer arrive
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        skip.performClick();
        assertEquals(HomeAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Five seconds runs past any 1–3 s countdown, so a second start of HomeAct would be queued
        // by now.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returningLaunchWhoseSavedAdIsGoneLeavesOnce() throws Exception {
        UserModel.updateLoginState(true);
        UserModel.setLoginUid("1");
        launch(); // first launch: start button
        Robolectric.buildActivity(SplashActivity.class).setup(); // shows the ad and notes its image
        // ad_screen stays empty until the ad answer is handled and its image noted.
        for (int i = 0; i < 100 && "".equals(com.rennoro.nuts.util.PreferencesUtils.getPreferences("ad_screen", "")); i++) {
            Thread.sleep(20); // lets the ad's answer arrive
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Ten seconds lets this splash's countdown run out and start its next screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Application app = RuntimeEnvironment.getApplication();
        // Drains every start so far, so the asserts below see only what the next splash does.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }

        com.rennoro.nuts.util.PreferencesUtils.putPreferences("ad_local", ""); // its saved copy is gone
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A fixed 100 rounds rather than a condition, so that a late second start would also be
        // queued before the checks.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20); // lets the ad's answer arrive
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(HomeAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Exactly one start: nothing else is queued after HomeAct.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
