/*
 * Tests LoginAct's mobile-and-password login and holds the static helpers the other login tests
 * import. await and awaitToast poll the main looper with 25 ms real sleeps between rounds, because
 * network answers are delivered through it. click idles the looper around a tap, and loginAs logs
 * in through NutsLoading and stores the user. The tests cover a login that stores the user and
 * opens HomeAct, a wrong password that stores no user, and the rules that enable the login button.
 */
package com.rennoro.nuts.ui.act.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.HomeAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with mobile and password on LoginAct (LoginFgm) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginAct act;

    @Before
    public void setUp() {
        TestBackend.start();
        UserModel.clearLoginUser();
        // The screen is built after the stored user is cleared, so each test starts logged out.
        act = Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    @Test
    public void loginWithMobileAndPasswordStoresTheUserAndOpensHome() {
        type(R.id.login_input_login_phone_num, "13800000001");
        type(R.id.login_input_login_pwd, "secret1");
        click(act.findViewById(R.id.login_login_btn));

        // The user is stored only once the answer has been handled on the main looper, so the
        // login state is polled for.
        await(UserModel::isLogin);
        assertEquals("u1", UserModel.getLoginUid());
        assertEquals("13800000001", UserModel.getLoginPhone());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStoresNoUser() {
        type(R.id.login_input_login_phone_num, "13800000001");
        type(R.id.login_input_login_pwd, "wrong-pass");
        click(act.findViewById(R.id.login_login_btn));

        // awaitToast is used because a start-up toast can be the latest one before the error
        // answer arrives.
        awaitToast("手机号或密码错误");
        assertFalse(UserModel.isLogin());
        assertFalse(act.isFinishing());
    }

    @Test
    public void loginButtonNeedsElevenDigitsAndSixCharactersAndAValidNumber() {
        TextView btn = act.findViewById(R.id.login_login_btn);
        // Ten digits keep the button disabled even with a valid password.
        type(R.id.login_input_login_phone_num, "1380000000");
        type(R.id.login_input_login_pwd, "secret1");
        assertFalse(btn.isEnabled());
        type(R.id.login_input_login_phone_num, "13800000001");
        // A five-character password keeps the button disabled even with eleven digits.
        type(R.id.login_input_login_pwd, "12345");
        assertFalse(btn.isEnabled());
        // Eleven digits starting with 2 plus six characters enable the button. Whether the number
        // is valid is only checked on tap, as the toast below shows.
        type(R.id.login_input_login_phone_num, "23800000001");
        type(R.id.login_input_login_pwd, "123456");
        assertTrue(btn.isEnabled());

        click(btn);
        // The toast is read directly because click has already idled the looper after the tap.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    private void type(int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** Logs in through the app's own call and stores the user as LoginFgm does. */
    public static UserModel loginAs(String mobile, String password) {
        // A one-element array lets the anonymous callback hand its result back to this method.
        final UserModel[] user = new UserModel[1];
        NutsLoading.getInstance().login(RuntimeEnvironment.getApplication(), mobile, password, new RequestCallback<UserModel>() {
            @Override
            public void requestCallBack(boolean local, int code, UserModel result, String err) {
                // The callback ignores code and err and stores whatever result arrives; the await
                // below waits for a non-null result.
                UserModel.updateLoginUser(result);
                user[0] = result;
            }
        });
        await(() -> user[0] != null);
        return user[0];
    }

    /** Taps a view the way a user does: ButterKnife drops a tap that comes before its re-enable post has run. */
    public static void click(View view) {
        // Idling before the tap runs pending posts, such as a re-enable from an earlier tap, so
        // performClick is not dropped. Idling after the tap runs whatever the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the latest toast reads text (an earlier toast of the start-up may come first). */
    public static void awaitToast(String text) {
        // At most 200 rounds, each one idle of the looper through await plus a 25 ms sleep, which
        // is about 5 s of real time.
        for (int i = 0; i < 200 && !text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            await(() -> true);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails showing both texts if the latest toast never matched.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the condition holds (network answers come back through it). */
    public static void await(BooleanSupplier condition) {
        // Up to 1200 rounds with 25 ms real sleeps, about 30 s. The sleeps give background threads
        // time to post their answers between idles.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and a final check let a condition that turned true on the last round pass.
        // With a condition that is always true, this is all await does: a single idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
