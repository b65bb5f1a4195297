/*
 * Logs in with a mobile and an SMS code on LoginWithPhoneAct. Once the code request has reached
 * TestBackend, a wrong code must bring the error toast, and the backend's code must store user u3
 * and finish the screen.
 */
package com.rennoro.nuts.ui.act.login;

import android.widget.EditText;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static com.rennoro.nuts.ui.act.login.LoginTest.awaitToast;
import static com.rennoro.nuts.ui.act.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with mobile and SMS code (LoginWithPhoneAct). */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPhoneTest {

    @Before
    public void setUp() {
        TestBackend.start();
        UserModel.clearLoginUser();
    }

    @Test
    public void loginWithSmsCodeStoresTheUser() {
        LoginWithPhoneAct act = Robolectric.buildActivity(LoginWithPhoneAct.class).setup().get();
        // both start disabled: the screen enables them at 11 digits and 6 code characters
        assertFalse(act.findViewById(R.id.forget_pwd_get_sms_code).isEnabled());
        assertFalse(act.findViewById(R.id.login_login_btn).isEnabled());
        ((EditText) act.findViewById(R.id.edit_verify_phone_et)).setText("13800000003");
        // The eleven-digit mobile typed above enables the code button, so this tap is not ignored.
        click(act.findViewById(R.id.forget_pwd_get_sms_code));
        // The code exists only after the request reaches the backend, so it is polled for.
        await(() -> TestBackend.smsCode("13800000003") != null);
        ((EditText) act.findViewById(R.id.edit_verify_pwd_et)).setText("0");
        click(act.findViewById(R.id.login_login_btn));
        awaitToast("验证码错误"); // the error answer's message, not its JSON
        ((EditText) act.findViewById(R.id.edit_verify_pwd_et)).setText(TestBackend.smsCode("13800000003"));
        click(act.findViewById(R.id.login_login_btn));

        await(UserModel::isLogin);
        assertEquals("u3", UserModel.getLoginUid());
        // The screen finishes once the login succeeds.
        assertTrue(act.isFinishing());
    }
}
