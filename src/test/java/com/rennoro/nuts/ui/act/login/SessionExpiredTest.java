/*
 * Checks what happens on a 401. After logging in, the test logs out on the server through
 * NutsLoading while the app keeps its stored user, then opens MsgAct, whose requests need that
 * user. It waits until the stored user is cleared and searches the recorded activity starts for
 * LoginAct.
 */
package com.rennoro.nuts.ui.act.login;

import android.content.Intent;

import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.me.msg.MsgAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A 401 on a call that needs the user clears the stored user and opens LoginAct. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {

    @Test
    public void unauthorizedAnswerLeadsBackToLogin() {
        TestBackend.start();
        // The backend is started and a user logged in inside the test, since this class has no
        // setUp.
        loginAs("13800000004", "secret4");
        final boolean[] out = new boolean[1];
        // the server forgets the session while the app still holds its user
        NutsLoading.getInstance().logout(RuntimeEnvironment.getApplication(), new RequestCallback() {
            @Override
            public void requestCallBack(boolean local, int code, Object result, String err) {
                out[0] = true;
            }
        });
        await(() -> out[0]);

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Opening MsgAct makes the request that the server now refuses.
        Robolectric.buildActivity(MsgAct.class).setup();
        await(() -> !UserModel.isLogin());
        Intent next = app.getNextStartedActivity();
        // Other activities may have started before LoginAct, so starts are taken until LoginAct or
        // the end. If none is LoginAct, next is null and the assertion below throws.
        while (next != null && !LoginAct.class.getName().equals(next.getComponent().getClassName())) {
            next = app.getNextStartedActivity();
        }
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        assertFalse(UserModel.isLogin());
    }
}
