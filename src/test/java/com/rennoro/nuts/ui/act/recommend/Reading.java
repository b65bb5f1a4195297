package com.rennoro.nuts.ui.act.recommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;

import in.srain.cube.views.ptr.PtrFrameLayout;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the reading tests: the backend, a logged-in user, waiting on the main looper. */
public final class Reading {

    private Reading() {
    }

    /** Logs in through the app's own request, stores the user the way LoginFgm does. */
    public static void login(String mobile, String password) {
        TestBackend.start();
        final UserModel[] user = new UserModel[1];
        NutsLoading.getInstance().login(RuntimeEnvironment.getApplication(), mobile, password, new RequestCallback<UserModel>() {
            @Override
            public void requestCallBack(boolean local, int code, UserModel data, String message) {
                if (!local && code == 200) {
                    user[0] = data;
                }
            }
        });
        await(() -> user[0] != null);
        UserModel.updateLoginUser(user[0]);
    }

    /**
     * Runs the main looper until the condition holds. The clock moves in 16 ms steps and only the
     * tasks due by then run, a bounded number per step, so animations that repost themselves
     * (pull-to-refresh scrollers, progress spinners) cannot spin the looper forever.
     */
    public static void await(BooleanSupplier condition) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int k = 0; k < 200 && !looper.isIdle(); k++) {
                looper.runOneTask();
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Runs the main looper until no pull-to-refresh in the activity is refreshing and no task is
     * due. Setting up a screen runs the looper without moving the clock, so a header that scrolls
     * back then (a refresh ending) would repost its scroller forever.
     */
    public static void settle(Activity activity) {
        await(() -> shadowOf(Looper.getMainLooper()).isIdle() && !refreshing(activity.getWindow().getDecorView()));
    }

    private static boolean refreshing(View view) {
        if (view instanceof PtrFrameLayout && ((PtrFrameLayout) view).isRefreshing()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (refreshing(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays a list out at phone size so its rows are created and bound. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The next screen started from activity, or else from the application context; null if none. */
    public static Intent nextStarted(Activity activity) {
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
